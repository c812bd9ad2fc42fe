/*
 * Queues a stream fetch for an event when ORMCache allows a "C_STREAMS" refresh. ORMStream's
 * listeners store the reply and report to the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.StreamRequest;

public class ECStreamService {

    public static void getRequestStream(Context context, String event_id, VolleyResponseListener callback) {
        // When the check returns false, the method returns without queueing anything or calling
        // the callback.
        if (ORMCache.getInstance(context).doRefreshTable("C_STREAMS", event_id)) {
            VolleyConnector.getInstance(context).addToRequestQueue(StreamRequest.getStreamRequest(
                                                                           ORMStream.getInstance(context).insertStreamSuccessListener(callback),
                                                                           ORMStream.getInstance(context).createErrorListener(callback),
                                                                           context, event_id));
        }
    }
}
