/*
 * Repository contract for event registration settings: one event's configuration through a
 * listener, or a list DTO returned directly while also taking a listener.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.EventRegistrationConfiguration;

public interface IEventRegistrationRepository<T> extends IRepository<T> {
    void getEventConfiguration(final String eventId, final IRepositoryResponse responseListener);
    EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO getEventRegistrationConfigurationList(final IRepositoryResponse responseListener);
}
