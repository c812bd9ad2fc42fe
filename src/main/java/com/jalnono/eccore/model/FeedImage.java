package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The picture of a feed post: its URL and the size in pixels of the picked bitmap (the feed row
 * uses the height). An empty URL with size 0 x 0 means a post without a picture. It is stored in
 * Firebase inside FeedMessage, so it has a no-argument constructor and a setter per property.
 */
public class FeedImage implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public FeedImage() {
    }

    public FeedImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
