/*
 * Synchronous lookup of an event's configuration by event id, without IRepository.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.EventConfig;

public interface IConfigEventRepository {
    
    EventConfig getConfigFromRepository(String eventId);
}
