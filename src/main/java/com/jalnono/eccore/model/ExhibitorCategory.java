/*
 * Carries one category's id, group id, name and description under the JSON keys named in its
 * annotations. With no constructor or setter, Gson fills the fields when parsing, and a key absent
 * from the JSON leaves its getter returning null.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An exhibitor filter category of ExhibitorFilter's "categories" list; group_id links it to an
 * ExhibitorGroup.
 */
public class ExhibitorCategory implements Serializable {

    @SerializedName("category_id")
    String categoryId;

    @SerializedName("group_id")
    String groupId;

    @SerializedName("name")
    String name;

    @SerializedName("description")
    String description;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
