/*
 * Passes a request for every conversation straight to the conversation repository, which reports
 * results through the response callback given to execute.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetAllConversationsUseCase {



    private IConversationRepository repository;
    private String eventId;


    public GetAllConversationsUseCase(IConversationRepository repository) {
        this.repository = repository;
    }


    public void execute(IRepositoryResponse response) {
         repository.getAllConversations(response);
    }
}
