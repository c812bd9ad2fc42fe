/*
 * Back-navigation hook that is handed an Activity.
 */
package com.jalnono.eccore.interfaces;

import android.app.Activity;

public interface OnFragmentBack {
    public void OnFragmentBack(Activity activity);
}
