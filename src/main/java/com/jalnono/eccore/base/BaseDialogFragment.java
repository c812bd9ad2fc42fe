/*
 * Gives dialog fragments a progress-dialog field that dismissProgress closes and clears, so repeat
 * calls do nothing, plus a helper that builds a new database handler on each call.
 */
package com.jalnono.eccore.base;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.jalnono.eccore.database.DatabaseHandler;

public class BaseDialogFragment extends DialogFragment {
    private ProgressDialog mProgressDialog;

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public DatabaseHandler getDatabaseHandler(Context context){
        return new DatabaseHandler(context);
    }


}
