/*
 * Queues a speaker list fetch for an event when ORMCache allows a "C_SPEAKERS" refresh.
 * ORMSpeakers' listeners store the reply and report to the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.SpeakerRequest;

public class ECSpeakerService {
    public static void handleRequestShortList(Context context, String event_id, VolleyResponseListener callback) {
        // A false check means no request and no callback from this method. The caller must then
        // read stored speakers itself.
        if(ORMCache.getInstance(context).doRefreshTable("C_SPEAKERS", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(SpeakerRequest.getSpeakerListRequest(
                                                                           ORMSpeakers.getInstance(context).insertSpeakerListSuccessListener(callback),
                                                                           ORMSpeakers.getInstance(context).createErrorListener(callback), context, event_id
            ));
    }
}
