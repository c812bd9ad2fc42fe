// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/** A view of someone else's stream; its view is a black box, as no video arrives. */
public class SubscriberKit {

    private final Stream stream;
    private final View view;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.BLACK);
        view = box;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    /** Kept for the API; no video arrives, so it is never called. */
    public void setVideoListener(VideoListener listener) {
    }

    /** Kept for the API; no audio arrives, so it is never called. */
    public void setAudioLevelListener(AudioLevelListener listener) {
    }

    /** Nothing is rendered, so the style has no effect. */
    public void setStyle(String key, String value) {
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface StreamListener {
        void onDisconnected(SubscriberKit subscriber);

        void onReconnected(SubscriberKit subscriber);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
    }
}
