/*
 * Groups the ids a user has liked into four lists, one for each kind of item, under the JSON keys
 * "sessions", "sponsors", "exhibitors" and "speakers". Each getter returns the stored list rather
 * than a copy, so adding to a returned list changes this object.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LikeResource {

    @SerializedName("sessions")
    ArrayList <String> sesionesIdLikesList;
    @SerializedName("sponsors")
    ArrayList <String> sponsorsIdLikesList;
    @SerializedName("exhibitors")
    ArrayList <String> exhibitorsIdLikesList;
    @SerializedName("speakers")
    ArrayList<String> speakersIdLikesList;

    /**
     * All four lists start null. Gson also leaves a list null when its key is missing from the
     * response.
     */
    public LikeResource (){}

    /**
     * The arguments come in the order sessions, sponsors, exhibitors, speakers. Since every
     * parameter has the same type, swapping two of them still compiles but puts the ids under the
     * wrong key.
     */
    public LikeResource (ArrayList <String> sesiones , ArrayList <String> sponsors, ArrayList <String> expositores, ArrayList <String> speakers) {
        this.sesionesIdLikesList = sesiones;
        this.sponsorsIdLikesList = sponsors;
        this.exhibitorsIdLikesList = expositores;
        this.speakersIdLikesList = speakers;
    }

    //<editor-fold desc="Getter">
    public ArrayList<String> getExhibitorsIdLikesList() {
        return exhibitorsIdLikesList;
    }
    public ArrayList<String> getSesionesIdLikesList() {
        return sesionesIdLikesList;
    }
    public ArrayList<String> getSpeakersIdLikesList() {
        return speakersIdLikesList;
    }
    public ArrayList<String> getSponsorsIdLikesList() {
        return sponsorsIdLikesList;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setExhibitorsIdLikesList(ArrayList<String> exhibitorsIdLikesList) {
        this.exhibitorsIdLikesList = exhibitorsIdLikesList;
    }
    public void setSesionesIdLikesList(ArrayList<String> sesionesIdLikesList) {
        this.sesionesIdLikesList = sesionesIdLikesList;
    }
    public void setSpeakersIdLikesList(ArrayList<String> speakersIdLikesList) {
        this.speakersIdLikesList = speakersIdLikesList;
    }
    public void setSponsorsIdLikesList(ArrayList<String> sponsorsIdLikesList) {
        this.sponsorsIdLikesList = sponsorsIdLikesList;
    }
    //</editor-fold>
}
