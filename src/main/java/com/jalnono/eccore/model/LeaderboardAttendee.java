/*
 * Holds one leaderboard row: a person's name, photo, points and rank. Gson fills it from the
 * SerializedName keys, or the full constructor builds it directly. Some values are worked out on
 * read: initials come from the trimmed names, points are turned into text, and the classification
 * flag never comes back null.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderboardAttendee extends BaseModel implements Serializable, IDTO {

    /**
     * Strings start as "" and numbers as -1, so an instance from the no-arg constructor has no
     * name, points or rank until something sets them. Gson uses that constructor, so any key
     * missing from the JSON keeps these defaults.
     */
    @SerializedName("id")
    String id = "";
    @SerializedName("first_name")
    String first_name = "";
    @SerializedName("last_name")
    String last_name = "";
    @SerializedName("photo_url")
    String photo_url = "";
    @SerializedName("points")
    Integer points = -1;
    @SerializedName("rank")
    Integer rank = -1;
    @SerializedName("user_id")
    String user_id;
    /**
     * These two fields have no SerializedName, so Gson reads and writes them under their own field
     * names.
     */
    String eventId = "";
    Boolean isFromClassification = false;

    public LeaderboardAttendee() {
    }

    public LeaderboardAttendee(String id, String first_name, String last_name, String photo_url, Integer points, Integer rank, String event_id, Integer user_id) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.photo_url = photo_url;
        this.points = points;
        this.rank = rank;
        this.eventId = event_id;
    }

    /**
     * Returns null without reading the Cursor.
     */
    @Override
    public Object getEntity(Cursor c) {
        return null;
    }


    //<editor-fold desc="Getter">
    public String getFirst_name() {
        return first_name;
    }
    public Boolean getFromClassification() {
        // A null flag, for example one stored by setFromClassification(null), is turned into false
        // and stored, so callers can unbox the result safely.
        if (isFromClassification == null) isFromClassification = false;
        return isFromClassification;
    }
    public String getId() {
        return id;
    }
    /**
     * Takes the first character of each trimmed name, so " Ana " and "lopez" give "Al". An empty
     * or null name adds nothing, and "" comes back when both are missing. Case is kept as written.
     */
    public String getInitials() {
        // trim() runs only on a non-null name; a null name stays null and is skipped by the checks
        // below.
        String first = this.getFirst_name() == null ? null : this.getFirst_name().trim();
        String last = this.getLast_name() == null ? null : this.getLast_name().trim();
        String intials = "";

        if (first != null)
            if (first.length() > 0)
                intials = intials + first.substring(0, 1);

        if (last != null)
            if (last.length()>0)
                intials = intials + last.substring(0, 1);

        return intials;
    }
    public String getLast_name() {
        return last_name;
    }
    public String getPhoto_url() {
        return photo_url;
    }
    public Integer getPoints() {
        return points;
    }
    /**
     * String.valueOf gives "-1" for the default points and "null" when points was set to null.
     */
    public String getPointsAsString() {
        return String.valueOf(points);
    }
    public Integer getRank() {
        return rank;
    }
    public String getUser_id() {return user_id;}

    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
    public void setFromClassification(Boolean classification) {
        isFromClassification = classification;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }
    public void setPoints(Integer points) {
        this.points = points;
    }
    public void setRank(Integer rank) {
        this.rank = rank;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    //</editor-fold>
}
