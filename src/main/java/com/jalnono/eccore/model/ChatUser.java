/*
 * Chat user profile with name, photo, user id and uid; the getters marked @Exclude are skipped by
 * the Firebase database mapper.
 */
package com.jalnono.eccore.model;

import com.google.firebase.database.Exclude;

public class ChatUser {

    private String userId;

    private String name;

    private String photo_profile;

    private String uid;

    public ChatUser() {
    }

    public ChatUser( String name, String photo_profile, String userId,  String uid) {
        this.name = name;
        this.photo_profile = photo_profile;
        this.userId = userId;
        this.uid = uid;
    }

    @Exclude
    public String getName() {
        return name;
    }

    /**
     * Always returns a full address: a null photo gives the fixed base address alone, a value
     * containing "http" is returned as is, and any other value is treated as a path and appended
     * to the base, so "/u/1.png" becomes the base followed by "/u/1.png".
     */
    @Exclude
    public String getPhoto_profile() {
        if (photo_profile == null){
            return "https://client.example";
        }else {
            if (photo_profile.contains("http")){
                return photo_profile;
            }else {
                return "https://client.example"+ photo_profile;
            }
        }
    }

    @Exclude
    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_profile(String photo_profile) {
        this.photo_profile = photo_profile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
