/*
 * Holds the filter options for an exhibitor list: one list of categories and one of groups, filled
 * from the JSON keys "categories" and "groups" by Gson or through the constructor and setters.
 * Either list stays null when its key is absent.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExhibitorFilter {

    @SerializedName("categories")
    ArrayList<ExhibitorCategory> categories;

    @SerializedName("groups")
    ArrayList<ExhibitorGroup> groups;

    public ExhibitorFilter(ArrayList<ExhibitorCategory> categories, ArrayList<ExhibitorGroup> groups) {
        this.categories = categories;
        this.groups = groups;
    }

    public ArrayList<ExhibitorCategory> getCategories() {
        return categories;
    }

    public ArrayList<ExhibitorGroup> getGroups() {
        return groups;
    }

    public void setCategories(ArrayList<ExhibitorCategory> categories) {
        this.categories = categories;
    }

    public void setGroups(ArrayList<ExhibitorGroup> groups) {
        this.groups = groups;
    }
}
