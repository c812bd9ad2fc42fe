/*
 * Detaches two listeners in one call: the main room list listener on the conversation repository
 * and the organizer value listener on the messages repository.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IMessagesRepository;

public class DeleteListenerMainListRoomUseCase {


    private IConversationRepository repository;
    private IMessagesRepository messageRepository;

    public DeleteListenerMainListRoomUseCase(IConversationRepository repository, IMessagesRepository messageRepository) {
        this.repository = repository;
        this.messageRepository = messageRepository;
    }

    public void execute() {
        // Each repository is null-checked on its own, so if one is absent the other listener is
        // still removed.
        if (repository != null) {
            repository.deleteMainListRoomListener();
        }

        if (messageRepository != null) {
            messageRepository.deleteOrganizerValueListener();
        }
    }
}
