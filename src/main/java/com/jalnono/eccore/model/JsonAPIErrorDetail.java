package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of the JSON:API "errors" array of JsonAPIError; only its human-readable "detail" text
 * is read. It is null when the item has no "detail" key.
 */
public class JsonAPIErrorDetail implements Serializable {

    @SerializedName("detail")
    String detail;

    /**
     * Check for null before display, since string concatenation would print "null".
     */
    public String getDetail() {
        return detail;
    }
}
