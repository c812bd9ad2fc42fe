package com.jalnono.eccore.model;

/**
 * A device calendar picked for adding sessions: its display name and its calendar id. Both are
 * null when no calendar could be read.
 */
public class CalendarModel {

    String name;

    String id;

    /**
     * Name comes before id; both are strings, so swapped arguments still compile.
     */
    public CalendarModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
