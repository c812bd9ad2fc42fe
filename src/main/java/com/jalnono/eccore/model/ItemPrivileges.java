/*
 * Pairs a privilege id with an active flag as read by Gson. The flag is a boxed Boolean, so it is
 * null when the key is absent, and unboxing it then throws.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemPrivileges implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("active")
    Boolean active;


    public ItemPrivileges(String id, Boolean active) {
        this.id = id;
        this.active = active;
    }

    public Boolean getActive() {
        return active;
    }

    public String getId() {
        return id;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setId(String id) {
        this.id = id;
    }
}
