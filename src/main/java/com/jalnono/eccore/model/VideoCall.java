/*
 * Groups the two parts of a video call payload: the videoCall key decodes into a VideoCallInfo and
 * the vonage key into a VideoCallSession holding session id, token and duration.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCall extends BaseModel implements Serializable {

    /**
     * Field names differ from their JSON keys; renaming a field is harmless, while changing an
     * annotation breaks decoding.
     */
    @SerializedName("videoCall")
    VideoCallInfo videoCallUserConfig;

    @SerializedName("vonage")
    VideoCallSession videoCallSessionConfig;

    public VideoCall(VideoCallInfo videoCallUserConfig, VideoCallSession videoCallSessionConfig) {
        this.videoCallUserConfig = videoCallUserConfig;
        this.videoCallSessionConfig = videoCallSessionConfig;
    }

    public VideoCallSession getVideoCallSessionConfig() {
        return videoCallSessionConfig;
    }

    public VideoCallInfo getVideoCallUserConfig() {
        return videoCallUserConfig;
    }

    public void setVideoCallSessionConfig(VideoCallSession videoCallSessionConfig) {
        this.videoCallSessionConfig = videoCallSessionConfig;
    }

    public void setVideoCallUserConfig(VideoCallInfo videoCallUserConfig) {
        this.videoCallUserConfig = videoCallUserConfig;
    }
}
