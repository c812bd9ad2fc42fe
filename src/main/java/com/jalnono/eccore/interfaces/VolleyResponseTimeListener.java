/*
 * Network callback that also reports the end of a request with an object and a time value.
 */
package com.jalnono.eccore.interfaces;

public interface VolleyResponseTimeListener {
    void onResponse(Object response, int action);
    void onError(String volleyError);
    void onRequestEnd(Object object,long time);
}
