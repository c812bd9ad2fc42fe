package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An id and its display value, such as an exhibitor filter group or category and its name.
 */
public class Dupla implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("value")
    String value;

    /**
     * The id comes first, then the display value; Gson fills both from the keys id and value.
     */
    public Dupla(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
