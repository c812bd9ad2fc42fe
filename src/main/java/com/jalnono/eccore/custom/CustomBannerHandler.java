package com.jalnono.eccore.custom;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread Handler that also remembers the id of the last banner shown, so the next one can be
 * a different banner.
 */
public class CustomBannerHandler extends Handler {

    /**
     * "" until the first banner is shown, so getId never returns null.
     */
    private String id = "";

    public CustomBannerHandler() {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread builds
        // the handler.
        super(Looper.getMainLooper());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
