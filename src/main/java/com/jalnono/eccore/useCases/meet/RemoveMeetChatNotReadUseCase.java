/*
 * Tells the chat repository to remove the unread meeting chat messages through a call that takes
 * no arguments; the meeting id is fixed when the object is built.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;

public class RemoveMeetChatNotReadUseCase {
    private String meetId;
    private FirebaseMeetChatRepository repository;

    public RemoveMeetChatNotReadUseCase(String meet_id, FirebaseMeetChatRepository chatRepository) {
        this.repository = chatRepository;
        this.meetId = meet_id;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.removeChatNotRead();
    }
}
