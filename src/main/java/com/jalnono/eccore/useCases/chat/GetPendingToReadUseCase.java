/*
 * Forwards a per-call user id and a response callback to the conversation repository to fetch that
 * user's pending-to-read entries.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetPendingToReadUseCase {

    private IConversationRepository repository;

    public GetPendingToReadUseCase(IConversationRepository repository) {
        this.repository = repository;
    }


    public void execute(String userId, IRepositoryResponse response) {
         repository.getAllPendingToRead(userId, response);
    }
}
