/*
 * Loads the meeting chat messages from the chat repository, which delivers them through the
 * supplied response callback; the use case passes no meeting or event id.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

public class GetAllChatMessagesUseCase {

    private String eventId;
    private FirebaseMeetChatRepository repository;


    public GetAllChatMessagesUseCase(FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getMeetMeessages(repositoryResponse);
    }
}
