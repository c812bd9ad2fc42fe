/*
 * Groups a list of Files under a type, together with the id of the media entry and the id of its
 * event, all under the JSON keys shown. The no-arg constructor leaves every field null and the
 * one-argument constructor sets only the type. getFiles returns the stored list itself, so it can
 * be null.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Media {
    @SerializedName("type")
    String type;
    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String event_id;
    @SerializedName("files")
    ArrayList<Files> files;

    public Media() { }

    public Media(String type) {
        this.type = type;
    }

    public Media(String type, String id, String event_id, ArrayList<Files> files) {
        this.type = type;
        this.id = id;
        this.event_id = event_id;
        this.files = files;
    }

    public String getEvent_id() {
        return event_id;
    }
    public ArrayList<Files> getFiles() {
        return files;
    }
    public String getId() {
        return id;
    }
    public String getType() {
        return type;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
    public void setFiles(ArrayList<Files> files) {
        this.files = files;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setType(String type) {
        this.type = type;
    }
}
