/*
 * Tells the chat repository to remove the meeting chat messages through a call that takes no
 * arguments, so which chat is cleared depends on the repository's own state.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

public class RemoveMeetChatUseCase {
    private FirebaseMeetChatRepository repository;

    public RemoveMeetChatUseCase(FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.removeMeetMessagesChat();
    }
}
