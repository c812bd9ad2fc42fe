/*
 * Serializable callback that requests a refresh for the given event id.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;

public interface IRefreshFilterEventBack extends Serializable {
    public void onRefreshRequest(String eventId);
}
