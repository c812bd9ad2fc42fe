/*
 * Serializable callback with four outcomes: a result with a user flag, action code and attendee
 * object; a not-user case with a context; an error; or a rooted device.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

import java.io.Serializable;

public interface IRefreshIsUserAttendeeBack  extends Serializable {
    public void onRefreshRequest(boolean isUser, int action, Object attendee);
    public void onRefreshRequestIsNotUser(int action, Context context);
    public void onRefreshErrorRequest();
    public void onRootedDevice() ;
}
