/*
 * Volley error listener that adds onRegistrationClosedShowExit, so implementers also handle
 * onErrorResponse.
 */
package com.jalnono.eccore.interfaces;

import com.android.volley.Response;

public interface IRegistrationClose extends Response.ErrorListener {
    public void onRegistrationClosedShowExit();
}
