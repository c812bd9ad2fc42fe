package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A group chat an attendee belongs to, stored in chatGrupalTable. id, name and image_url come from
 * the server; the event and attendee ids are set locally. The constructor takes the values in the
 * table's column order: id, name, image url, event id, attendee id.
 */
public class ChatGroup implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * These two are not sent by the server, so a ChatGroup parsed by Gson has them null; only the
     * constructor sets them.
     */
    String eventId;

    String attendeeId;

    public ChatGroup(String id, String name, String imageUrl, String eventId, String attendeeId) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.eventId = eventId;
        this.attendeeId = attendeeId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
