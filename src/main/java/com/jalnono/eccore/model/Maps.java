/*
 * Holds an event map record: its id, an image path and the event id, mapped from the JSON keys
 * shown.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Maps {

    @SerializedName("id")
    String id;
    @SerializedName("image")
    String image;
    @SerializedName("event_id")
    String event_id;

    public Maps (String id, String imagen, String event_id) {
        this.id = id;
        this.image = imagen;
        this.event_id = event_id;
    }

    public String getEvent_id() {
        return event_id;
    }
    public String getId() {
        return id;
    }
    /**
     * Builds a full URL from the stored image. A null image gives the bare host. A value
     * containing "http" anywhere is returned unchanged. Anything else is appended to the host, so
     * "/maps/1.png" becomes the host followed by "/maps/1.png".
     */
    public String getImage() {
        if (image == null){
            return "https://app-host.example";
        }
        else if (image.contains("http")){
            return image;
        }else {
            return "https://app-host.example" + image;
        }
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImage(String image) {
        this.image = image;
    }
}
