// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A meeting session that never reaches a server. Connecting, disconnecting and publishing report
 * back to the listeners on the main looper; no other participant ever joins, so no remote stream
 * is ever received.
 */
public class Session {

    private final String sessionId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SessionListener sessionListener;
    private boolean connected;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /** Kept for the API; no other participant connects, so it is never called. */
    public void setConnectionListener(ConnectionListener listener) {
    }

    /** Kept for the API; no remote stream exists to change, so it is never called. */
    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
    }

    /** The token is not checked; onConnected follows on the main looper. */
    public void connect(String token) {
        connected = true;
        post(() -> {
            if (sessionListener != null) sessionListener.onConnected(this);
        });
    }

    /** Reports onDisconnected once, and only after a connect. */
    public void disconnect() {
        if (!connected) return;
        connected = false;
        post(() -> {
            if (sessionListener != null) sessionListener.onDisconnected(this);
        });
    }

    /** Gives the publisher its stream and reports onStreamCreated to its listener. */
    public void publish(PublisherKit publisher) {
        // No check that connect was called; OpenTok reports an error when publishing on a session
        // that is not connected.
        publisher.published(this);
    }

    /** Drops the publisher's stream and reports onStreamDestroyed to its listener. */
    public void unpublish(PublisherKit publisher) {
        if (publisher != null) publisher.unpublished(this);
    }

    /** Nothing to receive: no remote streams exist here. */
    public void subscribe(SubscriberKit subscriber) {
    }

    public void unsubscribe(SubscriberKit subscriber) {
    }

    void post(Runnable event) {
        main.post(event);
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        /**
         * This stub never calls it; OpenTok reports session failures here, such as a rejected
         * token.
         */
        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType type);
    }

    /** Options the app may override; the stand-in renders nothing, so they are not read. */
    public abstract static class SessionOptions {
        public boolean useTextureViews() {
            return false;
        }
    }

    public static class Builder {
        private final String sessionId;

        /** The API key is accepted and not used: there is no server to present it to. */
        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * The options are dropped; OpenTok applies them, for instance useTextureViews changes how
         * video views are created.
         */
        public Builder sessionOptions(SessionOptions options) {
            return this;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }
}
