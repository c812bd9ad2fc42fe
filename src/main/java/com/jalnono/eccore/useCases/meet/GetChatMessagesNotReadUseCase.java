/*
 * Asks the chat repository for the meeting chat messages that are not yet read, passing only the
 * response callback, through which the repository returns them.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

public class GetChatMessagesNotReadUseCase {

    private String eventId;
    private FirebaseMeetChatRepository repository;


    public GetChatMessagesNotReadUseCase(FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getMeetMeessagesNotRead(repositoryResponse);
    }


}
