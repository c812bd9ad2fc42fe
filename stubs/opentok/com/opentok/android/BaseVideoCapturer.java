// Plain stand-in for the OpenTok Android SDK: the served classes drive a native video SDK that
// cannot run on a JVM, and no video service or camera is rebuilt here. Only the members the app
// uses; everything stays local to this process.
package com.opentok.android;

/**
 * The type Publisher.Builder.capturer accepts. The app's capturer class
 * (com.jalnono.eccore.custom.CustomVideoCapturer) is not in the sources, so no member of this
 * class is known to be used.
 */
public abstract class BaseVideoCapturer {
}
