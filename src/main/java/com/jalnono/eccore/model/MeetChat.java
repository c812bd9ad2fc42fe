/*
 * Holds one chat message from a meeting: the text, the sender's name and uuid, an instance value
 * and a timestamp, mapped to the JSON keys shown. It also has a local flag that marks the message
 * as new.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class MeetChat {
    @SerializedName("message")
    String message;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives here in its own default type.
     * Callers must check the runtime type before they use it.
     */
    @SerializedName("timestamp")
    Object timestamp;
    @SerializedName("userName")
    String userName;
    @SerializedName("userUuid")
    String userUuid;
    @SerializedName("instance")
    String instance;
    /**
     * This field has no SerializedName, so Gson also reads and writes it under the key
     * "isNewMessage". It starts false and changes only through setNewMessage.
     */
    boolean isNewMessage = false;

    public MeetChat() { }
    public MeetChat(String message, Object timestamp, String userName, String userUuid, String instance) {
        this.message = message;
        this.timestamp = timestamp;
        this.userName = userName;
        this.userUuid = userUuid;
        this.instance = instance;
    }

    public String getInstance() {
        return instance;
    }
    public String getMessage() {
        return message;
    }
    public Object getTimestamp() {
        return timestamp;
    }
    public String getUserName() {
        return userName;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public boolean isNewMessage() {
        return isNewMessage;
    }
    public void setInstance(String instance) {
        this.instance = instance;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setNewMessage(boolean newMessage) {
        isNewMessage = newMessage;
    }
    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
