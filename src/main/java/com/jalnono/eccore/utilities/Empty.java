/*
 * Holds two shared listeners whose every method body is empty, for passing where a
 * VolleyResponseListenerLike or IUserRegistrationBack is required.
 */
package com.jalnono.eccore.utilities;

import android.content.Context;

import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;

/**
 * Listeners that do nothing, for callers that do not need the outcome of a call.
 */
public class Empty {

    /**
     * Neither listener holds state, so one instance of each serves every caller.
     */
    public static final VolleyResponseListenerLike responseListener = new VolleyResponseListenerLike() {
        @Override
        public void onResponse(Object response, int state, String id) {
        }

        @Override
        public void onError(String volleyError) {
        }
    };

    public static final IUserRegistrationBack backListener = new IUserRegistrationBack() {
        @Override
        public void onUserRegistrationRequest(Context context) {
        }

        @Override
        public void onUserRegistrationRequestWithEventId(Context context, String token) {
        }
    };

    /**
     * The private constructor stops other classes from creating an Empty.
     */
    private Empty() {
    }
}
