// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

import android.content.Context;

/** A camera publisher; with no camera here, camera calls change nothing. */
public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution { MEDIUM }

    public enum CameraCaptureFrameRate { FPS_30 }

    Publisher(Context context, String name) {
        super(context, name);
    }

    /** Kept for the API; no camera exists, so it is never called. */
    public void setCameraListener(CameraListener listener) {
    }

    /** No camera to cycle. */
    public void cycleCamera() {
    }

    public interface CameraListener {
        void onCameraChanged(Publisher publisher, int newCameraId);

        void onCameraError(Publisher publisher, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted and not driven: there is no video pipeline to feed. */
        public Builder capturer(BaseVideoCapturer capturer) {
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }
}
