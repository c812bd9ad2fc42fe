/*
 * Has the same shape as LikeExhibitors: a speaker id under the JSON key "speaker_id", an optional
 * user id, and a "likes" list of this same type, so one response can wrap many entries.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LikePonents {
    @SerializedName("speaker_id")
    String event_speaker_id;
    /**
     * Stays null until it is set or filled from a "likes" key. getList returns this stored
     * reference, so changes made through it show up in this object.
     */
    @SerializedName("likes")
    ArrayList<LikePonents> list;
    String user_id;
    //<editor-fold desc="Constructor">
    public LikePonents(String event_speaker_id) {
        this.event_speaker_id = event_speaker_id;
    }
    public LikePonents(String event_speaker_id, String user_id){
        this.event_speaker_id = event_speaker_id;
        this.user_id = user_id;
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getEventSpeakerId() {
        return event_speaker_id;
    }
    public ArrayList<LikePonents> getList() {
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
    public void setList(ArrayList<LikePonents> list) {
        this.list = list;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;

    }
    //</editor-fold>
}
