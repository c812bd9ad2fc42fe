/*
 * Base network callback that receives either a response object with an action code or an error
 * string.
 */
package com.jalnono.eccore.interfaces;

public interface VolleyResponseListener {
    void onResponse(Object response, int action);
    void onError(String volleyError);
}
