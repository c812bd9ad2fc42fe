/*
 * Plain Gson-mapped holder for a room's id, name and owning event id, with getters and setters
 * that neither check nor convert values.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Room {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("event_id")
    String event_id;

    /**
     * Stores the three values as given; none is checked for null.
     */
    public Room(String id, String name, String event_id) {


        this.id = id;
        this.name = name;
        this.event_id = event_id;

    }


    public String getEvent_id() {
        return event_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}
