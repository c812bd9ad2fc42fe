// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

/** An error report; the stand-in raises none. */
public class OpentokError {

    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
