/*
 * Feed post model that maps both to JSON through Gson keys and to a Firebase Realtime Database
 * record. IgnoreExtraProperties makes unknown stored properties be skipped instead of failing the
 * mapping. A post carries its author's id and display data, a title and text, an optional image,
 * likes as a list of strings and comments keyed by string. The long constructor sets content
 * fields only, so id, position, comments and reference are filled later through setters.
 * getMessage and getTitle go through checkForNull so callers get "" rather than null, while the
 * other getters return stored values as they are.
 */
package com.jalnono.eccore.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@IgnoreExtraProperties
public class FeedMessage implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * Not set by either constructor, so it stays 0 until setPosition is called.
     */
    @SerializedName("position")
    private int position;

    @SerializedName("userId")
    private long userId;

    @SerializedName("message")
    private String message;

    @SerializedName("timeStamp")
    private long timeStamp;

    @SerializedName("image")
    FeedImage image;

    /**
     * Left null by both constructors until setComments or deserialization fills it, so callers of
     * getComments must handle null.
     */
    @SerializedName("comments")
    private HashMap<String,FeedComments> comments;

    @SerializedName("title")
    private String title;

    @SerializedName("isHidden")
    private boolean isHidden;

    @SerializedName("likes")
    private ArrayList<String> likes;

    @SerializedName("userFirstName")
    private String userFirstName;

    @SerializedName("userLastName")
    private String userLastName;

    @SerializedName("userPhotoUrl")
    private String userPhotoUrl;

    /**
     * Read and written only through getCommentReference and setCommentReference, which do not
     * follow the field's name.
     */
    @SerializedName("reference")
    String reference;

    public FeedMessage() {
    }

    public FeedMessage(String title, long userId, String message, long timeStamp, FeedImage image, boolean isHidden, ArrayList<String> likes, String userFirstName, String userLastName, String userPhotoUrl) {
        this.userId = userId;
        this.message = message;
        this.timeStamp = timeStamp;
        this.image = image;
        this.title = title;
        this.isHidden = isHidden;
        this.likes = likes;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userPhotoUrl = userPhotoUrl;
    }

    ////////////////////////////////////////////////////////////////////////////
    ////GETTERS

    public String checkForNull(String value){
        // Maps null to "" and returns any other value, "" included, unchanged. getMessage and
        // getTitle rely on this.
        if (value == null){
            return "";
        }else{
            return value;
        }
    }

    public String getCommentReference(){
        return reference;
    }

    public HashMap<String, FeedComments> getComments() {
        return comments;
    }

    public String getId() {
        return id;
    }

    public FeedImage getImage() {
        return image;
    }

    public ArrayList<String> getLikes() {
        return likes;
    }

    public String getMessage() {
        return checkForNull(message);
    }

    public int getPosition() {
        return position;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return checkForNull(title);
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Returns the same flag as isHidden under a second accessor name.
     */
    public boolean isisHidden() {
        return isHidden;
    }

    ////////////////////////////////////////////////////////////////////////////
    ///SETTERS

    public void setCommentReference(String reference){
        this.reference = reference;
    }

    public void setComments(HashMap<String, FeedComments> comments) {
        this.comments = comments;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(FeedImage image) {
        this.image = image;
    }

    public void setLikes(ArrayList<String> likes) {
        this.likes = likes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }
}
