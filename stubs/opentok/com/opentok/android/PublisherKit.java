// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/** The local participant's outgoing stream; its view is a black box, as no camera feeds it. */
public class PublisherKit {

    private final View view;
    private final String name;
    private boolean publishVideo = true;
    private boolean publishAudio = true;
    private Stream stream;
    private PublisherListener publisherListener;

    PublisherKit(Context context, String name) {
        this.name = name;
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.BLACK);
        view = box;
    }

    public View getView() {
        return view;
    }

    /** Null until the publisher is published, and again after it is unpublished. */
    public Stream getStream() {
        return stream;
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    /** Kept for the API; no audio is captured here, so no level is ever reported. */
    public void setAudioLevelListener(AudioLevelListener listener) {
    }

    /** Nothing is rendered, so the style has no effect. */
    public void setStyle(String key, String value) {
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    void published(Session session) {
        Stream created = new Stream(name, publishVideo, publishAudio, Stream.StreamVideoType.StreamVideoTypeCamera);
        stream = created;
        session.post(() -> {
            if (publisherListener != null) publisherListener.onStreamCreated(this, created);
        });
    }

    void unpublished(Session session) {
        Stream dropped = stream;
        if (dropped == null) return;
        stream = null;
        session.post(() -> {
            if (publisherListener != null) publisherListener.onStreamDestroyed(this, dropped);
        });
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        /**
         * This stub never calls it; OpenTok reports publishing failures here.
         */
        void onError(PublisherKit publisher, OpentokError error);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(PublisherKit publisher, float audioLevel);
    }
}
