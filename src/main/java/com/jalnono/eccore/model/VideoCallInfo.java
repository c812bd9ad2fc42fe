package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "videoCall" part of a video call answer; only the room's participant limit is read. It is 0
 * when the key is absent.
 */
public class VideoCallInfo implements Serializable {

    @SerializedName("max_participants")
    int maxParticipants;

    /**
     * An absent key and a real limit of 0 both read as 0.
     */
    public int getMaxParticipants() {
        return maxParticipants;
    }
}
