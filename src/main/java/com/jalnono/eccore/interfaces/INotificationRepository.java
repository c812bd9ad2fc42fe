/*
 * Repository contract that sends a notification for one chat message and reports through a
 * listener.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

public interface INotificationRepository<T> extends IRepository<T> {
    void doNotification(ChatMessageDTO messageDTO, IRepositoryResponse repositoryResponse);
}
