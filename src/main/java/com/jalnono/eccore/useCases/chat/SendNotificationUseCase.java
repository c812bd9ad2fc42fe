/*
 * Sends a notification for the chat message DTO given at construction through the notification
 * repository. It builds its own callback for that call, so execute returns nothing to its caller.
 */
package com.jalnono.eccore.useCases.chat;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.interfaces.INotificationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class SendNotificationUseCase {




    private INotificationRepository repository;
    private ChatMessageDTO messageDTO;

    private String mEventId;

    public SendNotificationUseCase(INotificationRepository repository, String mEventId, ChatMessageDTO dto) {
        this.repository = repository;
        this.mEventId = mEventId;
        this.messageDTO = dto;

    }

    public void execute(Context context) {
        // Both callback methods are empty, so success data and error messages from the repository
        // are dropped here.
        repository.doNotification(messageDTO, new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object data, int int_value) {


                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
    }
}
