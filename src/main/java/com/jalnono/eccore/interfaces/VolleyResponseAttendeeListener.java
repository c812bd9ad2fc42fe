/*
 * Adds an onError overload taking the raw VolleyError, alongside the inherited string form.
 */
package com.jalnono.eccore.interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponseAttendeeListener extends VolleyResponseListener {
    void onError(VolleyError volleyError);
}
