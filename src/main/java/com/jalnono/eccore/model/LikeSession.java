/*
 * Wraps one session id under the JSON key "event_session_id". That key is the only difference from
 * LikePostSession, which writes the same kind of value as "session_id".
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class LikeSession {
    @SerializedName("event_session_id")
    String event_session_id;

    //<editor-fold desc="Constructor">
    public LikeSession(String event_session_id) {
        this.event_session_id = event_session_id;
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getEventSessionId() {
        return event_session_id;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setEventSessionId(String event_session_id) {
        this.event_session_id = event_session_id;
    }
    //</editor-fold>
}
