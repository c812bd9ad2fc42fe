/*
 * Serializable record of one message tied to a topic, a user, a real flag and a timestamp. Two
 * getters return something other than the raw field: the message getter turns null into an empty
 * string, and the timestamp getter scales the stored value.
 */
package com.jalnono.eccore.DTO;

import java.io.Serializable;

public class ChatOrganizerDTO implements Serializable {

    private String message;
    private boolean real;
    private Long timeStamp;
    private String topic;
    private Long topic_id;
    private String user;

    public ChatOrganizerDTO() {
    }

    public ChatOrganizerDTO(String message, boolean real, Long timeStamp, String topic, Long topic_id, String user) {
        this.message = message;
        this.real = real;
        this.timeStamp = timeStamp;
        this.topic = topic;
        this.topic_id = topic_id;
        this.user = user;
    }

    /**
     * Writes the empty string back into the field when it is null, so later reads also see an
     * empty string rather than null.
     */
    public String getMessage() {
        if(message == null) message = "";
        return message;
    }

    public Long getTimeStamp() {
        // Returns the stored value times 1000, so after setTimeStamp(1500) this gives 1500000.
        // Null stays null, and passing the result back to setTimeStamp scales it a second time.
        return timeStamp != null ? Long.valueOf(timeStamp * 1000L) : timeStamp;
    }

    public String getTopic() {
        return topic;
    }

    public Long getTopic_id() {
        return topic_id;
    }

    public String getUser() {
        return user;
    }

    public boolean isReal() {
        return real;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopic_id(Long topic_id) {
        this.topic_id = topic_id;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
