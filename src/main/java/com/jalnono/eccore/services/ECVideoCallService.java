/*
 * Fetches one video call's data by id through VideoCallRequest and the shared Volley queue, after
 * first checking connectivity with Utils.isOnline. A parsed VideoCall goes to responseListener
 * with service identifier 65, and failures go to errorListener unchanged.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.request.VideoCallRequest;

public class ECVideoCallService {

    /**
     * Handle get video call info request.
     *
     * @param context Current Context
     * @param call_id Video call data id.
     */

    public static void handleRequestVideoCallInfo(final Context context, final VolleyResponseListener responseListener, final IErrorListener errorListener, String call_id){

        // When offline, errorListener receives a new ECError and the method returns without
        // queuing any request.
        if (!Utils.isOnline(context)){
            errorListener.onErrorResponse(new ECError("", "", "", ""));
            return;
        }

        VolleyConnector.getInstance(context).addToRequestQueue(VideoCallRequest.getVideoCallRequest(new Response.Listener<VideoCall>() {
            @Override
            public void onResponse(VideoCall response) {
                responseListener.onResponse(response, 65);
            }
        }, errorListener, context, call_id));
    }
}
