/*
 * Plain data holder for one exhibitor group as read by Gson: the event it belongs to, its
 * identifier and its display name.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class ExhibitorGroup {

    @SerializedName("event_id")
    String eventId;

    /**
     * The JSON key "id" lands in groupId, so code reads it through getGroupId while the serialized
     * form keeps the short key.
     */
    @SerializedName("id")
    String groupId;

    @SerializedName("name")
    String name;

    public ExhibitorGroup(String eventId, String groupId, String name) {
        this.eventId = eventId;
        this.groupId = groupId;
        this.name = name;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
