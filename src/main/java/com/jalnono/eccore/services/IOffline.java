package com.jalnono.eccore.services;

import android.content.Context;

/**
 *
 * Interface to define how the service should check the offline state.
 *
 */

interface IOffline {
    /**
     * Implementations decide how an offline state is detected and handled for the given context.
     */
    public void checkOfflineState(Context context);
}
