/*
 * Removes the pending-to-read listener from the conversation repository; the repository must be
 * non-null when execute runs.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;

public class DeleteListenerPendingToReadUseCase {

     private IConversationRepository repository;

    public DeleteListenerPendingToReadUseCase(IConversationRepository repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.deletePendingToReadListener();
    }
}
