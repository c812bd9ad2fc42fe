// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

import java.util.UUID;

/** A published stream with a fresh random id. */
public final class Stream {

    public enum StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }

    /**
     * Made up locally; OpenTok's stream ids come from its server.
     */
    private final String streamId = UUID.randomUUID().toString();
    private final String name;
    private final boolean hasVideo;
    private final boolean hasAudio;
    private final StreamVideoType videoType;

    Stream(String name, boolean hasVideo, boolean hasAudio, StreamVideoType videoType) {
        this.name = name;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.videoType = videoType;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public StreamVideoType getStreamVideoType() {
        return videoType;
    }
}
