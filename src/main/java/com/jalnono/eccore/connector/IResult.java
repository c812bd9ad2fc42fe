/*
 * Callbacks VolleyService uses to report a POST's text, a PATCH's JSON reply, or an error.
 */
package com.jalnono.eccore.connector;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResult {
    void notifySuccessPost(String response);
    void notifySuccessPatch(JSONObject response);
    void notifyError(VolleyError error);
}
