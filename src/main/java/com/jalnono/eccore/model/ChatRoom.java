/*
 * Chat room record built from a Firebase snapshot whose key becomes the room id, with the last
 * message supplied separately by the caller. Getters smooth over missing data: sender and receiver
 * come back as empty strings and a missing last message is replaced by a placeholder.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;

import java.util.Date;

public class ChatRoom {

    String id;

    String sender;

    String receiver;

    ChatMessage lastMessage;

    String type;

    public ChatRoom() {
    }

    /**
     * lastMessage is taken as given, not read from this snapshot, so the caller builds it first,
     * for example with ChatMessage's snapshot constructor.
     */
    public ChatRoom(DataSnapshot snapshot, ChatMessage lastMessage) {
        this.id = Utils.checkObjectForNull(snapshot.getKey());
        this.sender = Utils.checkObjectForNull(snapshot.child("sender").getValue());
        this.receiver = Utils.checkObjectForNull(snapshot.child("receiver").getValue());
        this.lastMessage = lastMessage;
        this.type = Utils.checkObjectForNull(snapshot.child("type").getValue());
    }


    public ChatRoom(String id, String sender, String receiver, ChatMessage lastMessage, String type) {
        this.id = id;
        this.sender = sender;
        this.receiver = receiver;
        this.lastMessage = lastMessage;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * The placeholder is made anew on each call and never stored: receiver as user, empty text and
     * topics, unread, current time, so two calls give different timestamps.
     */
    public ChatMessage getLastMessage() {

        if (lastMessage==null) {
            ChatMessage temp = new ChatMessage(receiver, "", new Date().getTime(), false, "", "");
            return temp;
        }

        return lastMessage;
    }

    public String getReceiver() {
        return (receiver == null ) ? "" : receiver;
    }

    public String getSender() {
        return (sender == null ) ? "" : sender;
    }

    public String getType() {
        return type;
    }

    @Exclude
    public boolean isGroupRoom() {
        return (getType()!=null) && (getType().equals("group"))==true;
    }

    @Exclude
    public boolean isOrganizerRoom() {
        // True only when the id equals the fixed id string below; a null id gives false.
        return (getId()!=null) && (getId().equals("00000000"))==true;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setType(String type) {
        this.type = type;
    }
}
