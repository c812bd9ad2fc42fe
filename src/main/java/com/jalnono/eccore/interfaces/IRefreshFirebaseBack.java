/*
 * Serializable callback that requests a refresh and is handed an Android Context.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

import java.io.Serializable;

public interface IRefreshFirebaseBack extends Serializable {
    public void onRefreshRequest(Context activity);
}
