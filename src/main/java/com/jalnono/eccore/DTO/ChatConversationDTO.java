/*
 * Serializable holder for one chat conversation seen from one user: the local participant, the
 * other participant, the latest message, an unread count and a map of unread messages. Every field
 * is a plain reference set through the constructor or the setters, with no validation.
 */
package com.jalnono.eccore.DTO;

import java.io.Serializable;
import java.util.HashMap;

public class ChatConversationDTO implements Serializable {

    private ChatUserDTO me;
    private ChatUserDTO other;
    private ChatMessageDTO lastMessage;
    /**
     * Stored separately from unreadMessages; nothing here keeps it equal to that map's size.
     */
    private int pendingToRead;
    private HashMap<String,ChatMessageDTO> unreadMessages;

    public ChatConversationDTO() {
    }

    public ChatConversationDTO(ChatUserDTO me, ChatUserDTO other, ChatMessageDTO lastMessage, int pendingToRead, HashMap<String, ChatMessageDTO> unreadMessages) {
        this.me = me;
        this.other = other;
        this.lastMessage = lastMessage;
        this.pendingToRead = pendingToRead;
        this.unreadMessages = unreadMessages;
    }

    public ChatMessageDTO getLastMessage() {
        return lastMessage;
    }

    public ChatUserDTO getMe() {
        return me;
    }

    public ChatUserDTO getOther() {
        return other;
    }

    public int getPendingToRead() {
        return pendingToRead;
    }

    /**
     * Returns the stored map itself, so changes the caller makes show up in this object.
     */
    public HashMap<String, ChatMessageDTO> getUnreadMessages() {
        return unreadMessages;
    }

    public void setLastMessage(ChatMessageDTO lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setMe(ChatUserDTO me) {
        this.me = me;
    }

    public void setOther(ChatUserDTO other) {
        this.other = other;
    }

    public void setPendingToRead(int pendingToRead) {
        this.pendingToRead = pendingToRead;
    }

    public void setUnreadMessages(HashMap<String, ChatMessageDTO> unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
