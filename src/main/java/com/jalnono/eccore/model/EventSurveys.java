/*
 * Flags for which surveys are enabled (speakers, sessions and post-event), read from JSON keys or
 * built by one of two constructors.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public  class EventSurveys {


    @SerializedName("speakers")
    boolean speakers;

    @SerializedName("sessions")
    boolean sessions;

    @SerializedName("post_event")
    boolean postEvent;


    /**
     * Text form: only the exact string 1 gives true; 0, true or an empty string give false, and a
     * null argument throws NullPointerException.
     */
    public EventSurveys(String speakers, String sessions, String postEvent) {
        this.speakers = speakers.equals("1")?true:false;
        this.sessions =  sessions.equals("1")?true:false;;
        this.postEvent = postEvent.equals("1")?true:false;;
    }

    /**
     * Direct form; EventConfig.getDefault uses it with all three set to false.
     */
    public EventSurveys(boolean speakers, boolean sessions, boolean postEvent) {
        this.speakers = speakers;
        this.sessions = sessions;
        this.postEvent = postEvent;
    }


    public boolean getPostEvent() {
        return postEvent;
    }

    public boolean getSessions() {
        return sessions;
    }

    public boolean getSpeakers() {
        return speakers;
    }


    public void setPostEvent(boolean postEvent) {
        this.postEvent = postEvent;
    }

    public void setSessions(boolean sessions) {
        this.sessions = sessions;
    }

    public void setSpeakers(boolean speakers) {
        this.speakers = speakers;
    }

}
