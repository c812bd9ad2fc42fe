/*
 * Raw IRepository extended with registering and unregistering a session for an event; each call
 * takes a token and reports through IECRepositoryResponse.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Session;

public interface IScheduleRepository  extends IRepository {
    void doRegistrerOnSession(Session session, String token, String eventId, IECRepositoryResponse memailsAdapter);
    void doUnRegisrerOnSession(Session session, String token, String eventId, IECRepositoryResponse memailsAdapter);
}
