package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the share_url requests: the item's public page under the "url" key.
 */
public class ShareUrl implements Serializable {

    @SerializedName("url")
    String url;

    /**
     * Null when the answer has no url key.
     */
    public String getUrl() {
        return url;
    }
}
