package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of users/{id}/firebase_uid: the user's Firebase uid under the "uid" key.
 */
public class UidClass implements Serializable {

    @SerializedName("uid")
    String uid;

    /**
     * Null when the answer has no uid key.
     */
    public String getUid() {
        return uid;
    }
}
