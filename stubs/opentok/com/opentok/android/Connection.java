// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

/** A participant's connection; the app only receives it in listener calls, which never come. */
public final class Connection {

    private Connection() {
    }
}
