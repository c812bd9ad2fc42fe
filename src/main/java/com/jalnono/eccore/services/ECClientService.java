/*
 * Fetches client data on every call, with no cache check, and stores it through ORMClient's
 * success listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMClient;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.ClientRequest;

public class ECClientService {

    public static void HandleRequestClient(Context context, VolleyResponseListener callback) {
        // The last request argument is an empty string, since this request takes no event id.
        VolleyConnector.getInstance(context).addToRequestQueue(ClientRequest.getClientRequest(
                ORMClient.getInstance(context).insertClientSuccessListener(callback),
                ORMClient.getInstance(context).createErrorListener(callback), context, ""));
    }
}
