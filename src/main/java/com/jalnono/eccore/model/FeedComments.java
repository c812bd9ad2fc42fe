/*
 * Serializable record of one comment on a feed post: its text, the author's id, first and last
 * name and photo URL, a time stamp and a hidden flag, each under a JSON key that matches the field
 * name. The empty constructor lets a deserializer create the object and then fill its fields. The
 * full constructor sets every field at once.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedComments implements Serializable{

    @SerializedName("message")
    private String message;

    /**
     * Boxed Long, so this id and the time stamp below can be null when the source leaves them out.
     * Unboxing a missing value into a long would throw.
     */
    @SerializedName("userId")
    private Long userId;

    @SerializedName("timeStamp")
    private Long timeStamp;

    /**
     * Primitive, so a comment with no "hidden" key reads as visible (false).
     */
    @SerializedName("hidden")
    private boolean hidden;

    @SerializedName("userFirstName")
    private String userFirstName;

    @SerializedName("userLastName")
    private String userLastName;

    @SerializedName("userPhotoUrl")
    private String userPhotoUrl;

    public FeedComments() {
    }

    public FeedComments(String message, Long userId, Long timeStamp, boolean hidden, String userFirstName, String userLastName, String userPhotoUrl) {
        this.message = message;
        this.userId = userId;
        this.timeStamp = timeStamp;
        this.hidden = hidden;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userPhotoUrl = userPhotoUrl;
    }

    public String getMessage() {
        return message;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }
}
