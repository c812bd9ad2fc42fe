package com.jalnono.eccore.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A file attached to a speaker, sponsor, session or exhibitor ({"id", "title", "url", "mime"}),
 * also stored in mediaTable. The constructor takes the values in that table's column order: id,
 * title, url, mime.
 */
public class Files implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    @SerializedName("url")
    String url;

    @SerializedName("mime")
    String mime;

    public Files(String id, String title, String url, String mime) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.mime = mime;
    }

    public String getId() {
        return id;
    }

    public String getMime() {
        return mime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        // Returns the stored URL without the user parameter.
        return url;
    }

    /**
     * The link to open for the given user: the file URL with the user's id added as the user_id
     * query parameter. With no user (or no user id) the plain URL is returned; a null URL stays
     * null.
     */
    public String getUrl(User user) {
        if (url == null || user == null || user.getId() == null || user.getId().isEmpty()) {
            return url;
        }
        // For example, "a.pdf" with user id "7" gives "a.pdf?user_id=7", and "a.pdf?v=2" gives
        // "a.pdf?v=2&user_id=7". Uri.encode escapes characters such as & or = in the id.
        return url + (url.contains("?") ? "&" : "?") + "user_id=" + Uri.encode(user.getId());
    }
}
