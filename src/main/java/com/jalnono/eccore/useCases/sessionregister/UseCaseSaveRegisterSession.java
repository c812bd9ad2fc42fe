package com.jalnono.eccore.useCases.sessionregister;

import android.content.Context;

import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;

/**
 * Books a seat for the attendee in a session of the event; the outcome comes back through the
 * given response.
 */
public class UseCaseSaveRegisterSession {

    private final Context context;
    private final String eventId;
    private final DefaultRegistrerRepository repository;

    public UseCaseSaveRegisterSession(Context context, String eventId, DefaultRegistrerRepository repository) {
        this.context = context;
        this.eventId = eventId;
        this.repository = repository;
    }

    /**
     * The event is fixed at construction and the attendee is given per call, so one instance
     * serves several attendees of the same event.
     */
    public void execute(Session session, String attendeeId, IECRepositoryResponse response) {
        // The repository hands its two ids on to SessionsService in the order of the URL
        // events/<event>/attendees/<attendee>/register_session: the event id goes first.
        repository.doRegistrerOnSession(session, eventId, attendeeId, response);
    }
}
