package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

/**
 * Saves a chat message; the repository reports the outcome once the save ends.
 */
public class SaveChatMessageUseCase {

    private String eventId;
    private FirebaseMeetChatRepository repository;


    public SaveChatMessageUseCase(FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
    }

    public void execute(MeetChat meetChat, IRepositoryResponse repositoryResponse) {
        this.repository.saveMeetMeessages(meetChat, repositoryResponse);
    }
}
