/*
 * Holds the session id, token and duration of a video call, each as a string read from its
 * annotated key.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCallSession extends BaseModel implements Serializable {

    @SerializedName("token")
    String token;

    /**
     * Bound to the duration key even though the field is called timePreview.
     */
    @SerializedName("duration")
    String timePreview;

    @SerializedName("sessionId")
    String sessionId;

    /**
     * Parameters run sessionId, timePreview, token, the reverse of the field declaration order.
     */
    public VideoCallSession(String sessionId, String timePreview, String token) {
        this.sessionId = sessionId;
        this.timePreview = timePreview;
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTimePreview() {
        return timePreview;
    }

    public String getToken() {
        return token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimePreview(String timePreview) {
        this.timePreview = timePreview;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
