/*
 * Wraps a single photo_url value and returns it as a full address, prefixing the site base to
 * relative paths.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class photoUrl {

    @SerializedName("photo_url") String photo_url;

    public photoUrl(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhoto_url() {
        // Unlike User.getPhoto_url, the default placeholder path gets no special case; only null
        // falls back to the bare site base.
        if(photo_url == null) return "https://events.example";
        return  photo_url.contains("http")? photo_url : "https://events.example" + photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }
}
