/*
 * Pairs a User with the session values sent alongside it; firebase_token and client_uuid fill
 * firebaseToken and clientUuid.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("user")
    User user;
    /**
     * Named user_token but bound to the refresh_token key, so getUser_token returns the refresh
     * token value from the payload.
     */
    @SerializedName("refresh_token")
    String user_token;
    @SerializedName("firebase_token")
    String firebaseToken;
    @SerializedName("client_uuid")
    String clientUuid;

    public UserInfo(User user) {
        this.user = user;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public User getUser() {
        return user;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
