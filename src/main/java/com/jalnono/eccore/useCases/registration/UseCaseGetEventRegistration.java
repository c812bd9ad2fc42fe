package com.jalnono.eccore.useCases.registration;

import com.jalnono.eccore.interfaces.IEventRegistrationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Reads the stored registration configuration of one event. The response gets the
 * EventRegistrationConfiguration, or null when none is stored for the event.
 */
public class UseCaseGetEventRegistration {

    /**
     * The event id is fixed at construction, so use a new instance for another event.
     */
    private String eventId;
    private IEventRegistrationRepository repository;

    public UseCaseGetEventRegistration(String eventId, IEventRegistrationRepository repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        // Having no configuration is not an error: onResponse gets null instead of onError being
        // called.
        repository.getEventConfiguration(eventId, response);
    }
}
