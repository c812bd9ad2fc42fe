/*
 * Carries the id of another attendee, read and written under the JSON key "user2_id", along with
 * an optional status.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class LikeAttendees {
    @SerializedName("user2_id")
    String event_attendee_id;
    /**
     * This field has no SerializedName, so Gson maps it under the key "status". The one-argument
     * constructor leaves it null.
     */
    String status;

    //<editor-fold desc="Constructor">
    public LikeAttendees(String event_attendee_id) {
        this.event_attendee_id = event_attendee_id;
    }
    public LikeAttendees(String event_attendee_id, String status) {
        this.event_attendee_id = event_attendee_id;
        this.status = status;
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getEventAttendeeId() {
        return event_attendee_id;
    }
    public String getStatus() {
        return status;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setEventAttendeeId(String event_attendee_id) {
        this.event_attendee_id = event_attendee_id;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    //</editor-fold>
}
