package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An additional tab of an event's menu: a name, an optional header image and HTML content. It is
 * Serializable so it can travel in an Intent and inside a menu Item.
 */
public class Tabs implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("event_id")
    String eventId;

    @SerializedName("name")
    String name;

    /**
     * Optional, so expect null or empty and show the tab without a header.
     */
    @SerializedName("header_image")
    String headerImage;

    @SerializedName("content")
    String content;

    /**
     * Five strings in field order, id first; eventId comes before name, so a swapped call still
     * compiles.
     */
    public Tabs(String id, String eventId, String name, String headerImage, String content) {
        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.headerImage = headerImage;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getEventId() {
        return eventId;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
