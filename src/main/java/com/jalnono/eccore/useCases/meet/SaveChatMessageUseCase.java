package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

/**
 * Saves a chat message and then signals success straight away.
 */
public class SaveChatMessageUseCase {

    private String eventId;
    private FirebaseMeetChatRepository repository;


    public SaveChatMessageUseCase(FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
    }

    public void execute(MeetChat meetChat, IRepositoryResponse repositoryResponse) {
        this.repository.saveMeetMeessages(meetChat, repositoryResponse);
        // Runs right after the save call, so the caller gets true with job 58 whatever the save
        // reports.
        repositoryResponse.onResponse(true, 58);
    }
}
