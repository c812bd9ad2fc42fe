package com.jalnono.eccore.custom;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;

import com.jalnono.eccore.utilities.Preferences;
import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Publisher;

/**
 * Plain stand-in for the meeting's camera capturer. The video service and the camera are hosts
 * that are not rebuilt here (the OpenTok classes are themselves a stand-in, see stubs/opentok), so
 * no camera is opened and no frame is produced: this class only keeps the state the app reads
 * and writes through it, namely which camera is selected and whether capture is running. The
 * selected camera index is the one the app stores under the preference "MEET_CAMERA".
 */
public class CustomVideoCapturer extends BaseVideoCapturer {

    /** Index of the front camera, the one a meeting starts with. */
    public static final int FRONT_CAMERA_INDEX = 0;
    /** Index of the back camera. */
    public static final int BACK_CAMERA_INDEX = 1;

    private final Activity activity;
    private final Publisher.CameraCaptureResolution resolution;
    private final Publisher.CameraCaptureFrameRate frameRate;
    /**
     * Not checked against the two indexes; a value stored under "MEET_CAMERA" is taken as it is.
     */
    private int cameraIndex;
    /**
     * False until onResume is first called.
     */
    private boolean capturing;

    /**
     * A capturer built while a meeting connection already exists (keepCamera true) goes on with
     * the camera stored under "MEET_CAMERA"; otherwise it starts on the front camera.
     */
    public CustomVideoCapturer(Activity activity, Publisher.CameraCaptureResolution resolution,
                               Publisher.CameraCaptureFrameRate frameRate, boolean keepCamera) {
        this.activity = activity;
        this.resolution = resolution;
        this.frameRate = frameRate;
        // With keepCamera false the stored preference is ignored, so a new meeting starts on the
        // front camera even when the last one ended on the back.
        this.cameraIndex = keepCamera
                ? Preferences.getInt("MEET_CAMERA", FRONT_CAMERA_INDEX, activity)
                : FRONT_CAMERA_INDEX;
    }

    /**
     * The id of the front camera, as a string like camera ids are. Declared to throw as the camera
     * service would when a camera cannot be reached; the stand-in never does.
     */
    public String selectCameraFront() throws CameraAccessException {
        // This is always "0", whichever camera is selected, and the selection is not changed.
        return String.valueOf(FRONT_CAMERA_INDEX);
    }

    /**
     * Selects the front camera.
     */
    public void swapToFront() {
        // The choice is not stored under "MEET_CAMERA"; release returns the index so the caller
        // can store it.
        cameraIndex = FRONT_CAMERA_INDEX;
    }

    /**
     * Selects the camera stored under "MEET_CAMERA" (front when none is stored), as saved when
     * the meeting screen went to the background.
     */
    public void setCameraId(Activity activity) {
        // Reads through the activity passed in, not the one given to the constructor.
        cameraIndex = Preferences.getInt("MEET_CAMERA", FRONT_CAMERA_INDEX, activity);
    }

    public int getCameraIndex() {
        return cameraIndex;
    }

    /**
     * Capture runs again on the selected camera.
     */
    public void onResume() {
        // The selection stays as it is; "MEET_CAMERA" is not reread here, so call setCameraId
        // first to pick up the stored camera.
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    /**
     * Stops capture and returns the index of the camera that was in use, so it can be stored and
     * picked again later.
     */
    public int release() {
        // cameraIndex is kept, so a later onResume goes on with the same camera.
        capturing = false;
        return cameraIndex;
    }
}
