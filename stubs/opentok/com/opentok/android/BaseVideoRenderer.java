// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

/** Holds the style keys and values passed to setStyle. */
public abstract class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";
}
