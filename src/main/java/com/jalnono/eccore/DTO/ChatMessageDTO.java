/*
 * Plain data holder for a single chat message: its creation time, text, sender and receiver.
 */
package com.jalnono.eccore.DTO;

import java.io.Serializable;

/**
 * One chat message. Like ChatConversationDTO it is Serializable, so a conversation holding
 * one can be serialized.
 */
public class ChatMessageDTO implements Serializable {

    /**
     * Typed as Object, so any value is accepted and readers must cast it. The fields are
     * package-private, so classes in this package can set them without going through the setters.
     */
    Object createdAt;
    String message;
    ChatUserDTO sender;
    ChatUserDTO receiver;

    public ChatMessageDTO() {
    }

    /**
     * Stores each argument as given; any of them may be null.
     */
    public ChatMessageDTO(Object createdAt, String message, ChatUserDTO sender, ChatUserDTO receiver) {
        this.createdAt = createdAt;
        this.message = message;
        this.sender = sender;
        this.receiver = receiver;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public ChatUserDTO getReceiver() {
        return receiver;
    }

    public ChatUserDTO getSender() {
        return sender;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiver(ChatUserDTO receiver) {
        this.receiver = receiver;
    }

    public void setSender(ChatUserDTO sender) {
        this.sender = sender;
    }
}
