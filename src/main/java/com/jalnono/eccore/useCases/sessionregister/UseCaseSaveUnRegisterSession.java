package com.jalnono.eccore.useCases.sessionregister;

import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;

/**
 * Cancels the attendee's seat in a session of the event; the outcome comes back through the given
 * response.
 */
public class UseCaseSaveUnRegisterSession {

    private final String eventId;
    private final DefaultRegistrerRepository repository;

    public UseCaseSaveUnRegisterSession(String eventId, DefaultRegistrerRepository repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    /**
     * The event is fixed per instance; the session and attendee are given per call.
     */
    public void execute(Session session, String attendeeId, IECRepositoryResponse response) {
        // As for booking: event id first, attendee id second, the order of the leave_session URL.
        repository.doUnRegisrerOnSession(session, eventId, attendeeId, response);
    }
}
