package com.jalnono.eccore.interfaces;

/**
 * ScreenSharing Event Listener
 */


public interface IScreenSharing {
    /**
     * Fired when the screen sharing control is clicked.
     */
    public void onScreenSharingClicked();
}
