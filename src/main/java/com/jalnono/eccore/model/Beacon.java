/*
 * Beacon record keyed by uuid, major and minor, with the Gson key "placeId" mapped onto id and an
 * eventId outside the JSON mapping. getUuidmm joins the three identifier parts into one key.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Beacon {

    @SerializedName("placeId")
    String id;

    @SerializedName("major")
    String major;

    @SerializedName("minor")
    String minor;

    @SerializedName("uuid")
    String uuid;

    String uuidmm;

    String eventId;

    public Beacon(String uuid, String major, String minor,String id, String eventId, String uuidmm) {
        this.uuid = uuid;
        this.id = id;
        this.eventId = eventId;
        this.major = major;
        this.minor = minor;
        this.minor = minor;
        this.uuidmm = uuidmm;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUuidmm() {
        // Built fresh on each call from the current uuid, major and minor, not from the uuidmm
        // field, so "abc", "1", "2" gives "abc_1_2"; a null part appears as the text "null".
        return uuid+"_"+major+"_"+minor;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    /**
     * Writes the id field, which is the one Gson fills from "placeId".
     */
    public void setName(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuidmm(String uuidmm) {
        this.uuidmm = uuidmm;
    }
}
