/*
 * Asks the conversation repository for organizer conversations of the event id fixed at
 * construction, with results going to the callback passed to execute.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetOrganizerConversationsUseCase {

    private IConversationRepository repository;
    private String eventId;

    public GetOrganizerConversationsUseCase(String eventId, IConversationRepository repository) {
        this.repository = repository;
        this.eventId = eventId;
    }

    public void execute(IRepositoryResponse response) {
        repository.getOrganizerConversations(response, eventId);
    }
}
