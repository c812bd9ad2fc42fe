/*
 * Lead record read by Gson, with the id, user, attendee, rating and note all held as strings.
 * getNote turns a missing note into "", while the other getters return stored values as they are.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Lead {

    @SerializedName("id")
    String id;

    @SerializedName("user_id")
    String userId;

    @SerializedName("attendee_id")
    String attendeeId;

    @SerializedName("rate")
    String rate;

    @SerializedName("note")
    String note;

    /**
     * No constructor or setter in this class assigns it, so it stays null unless Gson finds an
     * "eventId" key.
     */
    String eventId;


    /**
     * Leaves eventId unset. The empty constructor serves Gson and code that fills the fields
     * through setters.
     */
    public Lead(String id, String userId, String attendeeId, String rate, String note) {
        this.id = id;
        this.userId = userId;
        this.attendeeId = attendeeId;
        this.rate = rate;
        this.note = note;
    }

    public Lead() {
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        if (note == null){
            return "";
        }else {
            return note;
        }
    }

    public String getRate() {
        return rate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
