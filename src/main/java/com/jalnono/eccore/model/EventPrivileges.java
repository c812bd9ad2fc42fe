/*
 * Holds per-event switches read from the JSON keys favs, rate and note, plus an event id and a
 * LinkedIn flag. The constructor takes hasLinkendin before eventId, so argument order differs from
 * field order; EventConfig.getDefault passes false, then -1.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public  class EventPrivileges{

    @SerializedName("favs")
    boolean favs;

    @SerializedName("rate")
    boolean rate;

    @SerializedName("note")
    boolean note;
    /**
     * Unannotated, so Gson reads these under their field names; the primitive boolean stays false
     * when its key is absent.
     */
    String eventId;
    boolean hasLinkendin;

    public EventPrivileges(boolean favs, boolean rate, boolean note, boolean hasLinkendin, String eventId) {
        this.favs = favs;
        this.rate = rate;
        this.note = note;
        this.eventId = eventId;
        this.hasLinkendin = hasLinkendin;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean getFavs() {
        return favs;
    }

    public boolean getNote() {
        return note;
    }

    public boolean getRate() {
        return rate;
    }

    public boolean gethasLinkendin() {
        return hasLinkendin;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFavs(boolean favs) {
        this.favs = favs;
    }

    public void setHasLinkendin(boolean hasLinkendin) {
        this.hasLinkendin = hasLinkendin;
    }

    public void setNote(boolean note) {
        this.note = note;
    }

    public void setRate(boolean rate) {
        this.rate = rate;
    }

}
