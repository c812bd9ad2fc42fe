/*
 * Network callback whose response carries a state and an id instead of an action code.
 */
package com.jalnono.eccore.interfaces;

public interface VolleyResponseListenerLike {
    void onResponse(Object response, int state, String id );
    void onError(String volleyError);
}
