package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Event category from events/categories, also stored in eventsCategoryTable. The constructor
 * takes the values in that table's column order: id, status, name.
 */
public class EventCategory implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("status")
    String status;

    /**
     * Status sits between id and name, unlike the field order, so a call passing (id, name,
     * status) compiles and swaps two values.
     */
    public EventCategory(String id, String status, String name) {
        this.id = id;
        this.status = status;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
