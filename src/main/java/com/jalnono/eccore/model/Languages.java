package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an event's "languages" array; only its language id (for example "EN") is kept.
 */
public class Languages implements Serializable {

    @SerializedName("id")
    String id;

    /**
     * Returned as sent, with no case folding, so "en" and "EN" differ.
     */
    public String getId() {
        return id;
    }
}
