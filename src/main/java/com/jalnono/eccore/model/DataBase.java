/*
 * Holds an untyped payload read from the "data" JSON key.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class DataBase {

    @SerializedName("data")
    Object data;

    public DataBase(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
