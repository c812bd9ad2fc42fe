/*
 * Repository contract for chat messages. It saves one remotely under an event and organizer, and
 * reads a conversation's or an organizer's messages, both returned as a list and reported through
 * a listener. It also removes the pending-to-notify, unread and pending-to-read nodes and drops
 * the organizer and conversation value listeners.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

import java.util.ArrayList;

public interface IMessagesRepository<T> extends IRepository<T> {

    void saveMessageRemotely(ChatMessageDTO chatMessageDTO, String eventId, String organizerId,IRepositoryResponse repositoryResponse);
    ArrayList<ChatMessageDTO> getMessagesFromConversation(String conversationID, IRepositoryResponse responseListener);
    ArrayList<ChatMessageDTO> getMessagesFromOrganizer(String organizerID, IRepositoryResponse responseListener);
    void deleteOrganizerValueListener();
    void deleteConversationValueListener();
    void removePendingToNotifyNode(final String organizerID, final String eventId, IRepositoryResponse responseListener);
    void removeUnreadMessagesNode(final String userIdToChat, final String eventId, final IRepositoryResponse responseListener);
    void removePendingToReadNode(final String organizerID, final String conversationId, final IRepositoryResponse responseListener);
}
