/*
 * Pairs an exhibitor id with a user id. The id is stored in event_speaker_id but uses the JSON key
 * "exhibitor_id". The "likes" key holds a nested list of this same type, so one response object
 * can carry many pairs.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LikeExhibitors {
    @SerializedName("exhibitor_id")
    String event_speaker_id;
    @SerializedName("likes")
    ArrayList<LikeExhibitors> list;
    /**
     * Gson maps this under "user_id", its field name. It stays null unless the two-argument
     * constructor or the setter fills it.
     */
    String user_id;
    //<editor-fold desc="Constructor">
    public LikeExhibitors(String event_speaker_id) {
        this.event_speaker_id = event_speaker_id;
    }
    public LikeExhibitors(String event_speaker_id, String user_id){
        this.event_speaker_id = event_speaker_id;
        this.user_id = user_id;
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getEventSpeakerId() {
        return event_speaker_id;
    }
    public ArrayList<LikeExhibitors> getList() {
        return list;
    }
    public String getUser_id() {
        return user_id;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setEventSpeakerId(String event_speaker_id) {
        this.event_speaker_id = event_speaker_id;
    }
    public void setList(ArrayList<LikeExhibitors> list) {
        this.list = list;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;

    }
    //</editor-fold>
}
