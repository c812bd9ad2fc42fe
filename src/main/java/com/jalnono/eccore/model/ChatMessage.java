/*
 * Chat message built from a Firebase DataSnapshot or from plain values, holding sender, text,
 * timestamp, read flag and topic. The snapshot constructors differ in where the fields sit, under
 * a "lastMessage" child or at the snapshot root, and in whether the read flag comes from the data
 * or from the caller. Raw values pass through the Utils helpers before being stored.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseModel;
import com.google.firebase.database.DataSnapshot;

public class ChatMessage extends BaseModel {

    /**
     * No constructor fills this; only setId assigns it.
     */
    private String id;

    private String message;

    private long timeStamp;

    private String user;

    private boolean isRead;

    private String topic;

    private String topicId;

    public ChatMessage() {
    }

    /**
     * Reads the room-level "lastMessage" child, including its stored "read" value.
     */
    public ChatMessage(DataSnapshot snapshot) {
        this.user = Utils.checkObjectForNull(snapshot.child("lastMessage/user").getValue());
        this.message = Utils.checkObjectForNull(snapshot.child("lastMessage/message").getValue());
        this.timeStamp = Utils.getLongFromObject(snapshot.child("lastMessage/timeStamp").getValue());
        // After the Utils check, Boolean.parseBoolean yields true only for the text true in any
        // letter case and false for everything else.
        this.isRead = Boolean.parseBoolean(Utils.checkForNull(String.valueOf(snapshot.child("lastMessage/read").getValue())));
        this.topic = Utils.checkObjectForNull(snapshot.child("lastMessage/topic").getValue());
        this.topicId = Utils.checkObjectForNull(snapshot.child("lastMessage/topic_id").getValue());
    }

    /**
     * Type 0 reads the same "lastMessage" paths as the one-argument constructor and type 1 reads
     * the keys at the snapshot root; in both the read flag is the isread argument. Any other type
     * matches no case and leaves every field at its default: null strings, timestamp 0 and unread.
     */
    public ChatMessage(DataSnapshot snapshot,boolean isread,int type) {
        switch (type){
            case 0:
                this.user = Utils.checkObjectForNull(snapshot.child("lastMessage/user").getValue());
                this.message = Utils.checkObjectForNull(snapshot.child("lastMessage/message").getValue());
                this.timeStamp = Utils.getLongFromObject(snapshot.child("lastMessage/timeStamp").getValue());
                this.isRead = isread;
                this.topic = Utils.checkObjectForNull(snapshot.child("lastMessage/topic").getValue());
                this.topicId = Utils.checkObjectForNull(snapshot.child("lastMessage/topic_id").getValue());
                break;
            case 1:
                this.user = Utils.checkObjectForNull(snapshot.child("user").getValue());
                this.message = Utils.checkObjectForNull(snapshot.child("message").getValue());
                this.timeStamp = Utils.getLongFromObject(snapshot.child("timeStamp").getValue());
                this.isRead = isread;
                this.topic = Utils.checkObjectForNull(snapshot.child("topic").getValue());
                this.topicId = Utils.checkObjectForNull(snapshot.child("topic_id").getValue());
                break;
        }

    }

    public ChatMessage(String user, String message, long timeStamp, boolean isRead, String topic, String topicId) {
        this.user = user;
        this.message = message;
        this.timeStamp = timeStamp;
        this.isRead = isRead;
        this.topic = topic;
        this.topicId = topicId;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTopic() {
        // Passed through the inherited checkforNull, unlike getMessage and getUser, which return
        // the raw field.
        return checkforNull(topic);
    }

    public String getTopicId() {
        return checkforNull(topicId);
    }

    public String getUser() {
        return user;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
