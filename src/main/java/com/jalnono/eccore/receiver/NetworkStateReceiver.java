/*
 * Logs connectivity broadcasts. When the intent carries extras, it asks ConnectivityManager for
 * the active network and logs its type if that network is connected or connecting. Otherwise it
 * logs that there is no network when the intent's no-connectivity extra is true.
 */
package com.jalnono.eccore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.jalnono.eccore.interfaces.INetworkStateChanged;

public class NetworkStateReceiver extends BroadcastReceiver {

    public INetworkStateChanged mListener = null;

    private  static final  String TAG = "NetworkStateReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "*******   Network connectivity change  *******   ");
        if(intent.getExtras() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // A null active network and a disconnected one both fall through to the extra check,
            // and when neither branch matches nothing is logged.
            if(ni != null && ni.isConnectedOrConnecting()) {
                Log.i(TAG, "Network " + ni.getTypeName() + " connected");
            }
            else if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                Log.d(TAG, "There's no network connectivity");
            }
        }
    }

}
