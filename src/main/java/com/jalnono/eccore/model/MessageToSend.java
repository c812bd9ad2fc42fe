/*
 * Bundles a topic, a message body and an event id into one plain object. It has no JSON
 * annotations, so any serializer that goes by field name uses these names as keys, including the
 * lower-case "eventid".
 */
package com.jalnono.eccore.model;

public class MessageToSend {
    String topic;
    String body;
    String eventid;

    public MessageToSend(String topic, String body, String eventid) {
        this.topic = topic;
        this.body = body;
        this.eventid = eventid;
    }

    public String getBody() {
        return body;
    }
    public String getEventid() {
        return eventid;
    }
    public String getTopic() {
        return topic;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }
}
