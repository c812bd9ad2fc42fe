/*
 * Process-wide singleton holding the current event id, empty until setEventId is called.
 */
package com.jalnono.eccore.base;

/**
 * Base Info
 */
public class BaseInfo {
    private static final BaseInfo ourInstance = new BaseInfo();

    /**
     * "" means no event has been chosen yet.
     */
    private String eventId = "";    // current event id from app


    public static BaseInfo getInstance() {
        return ourInstance;
    }

    private BaseInfo() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

}
