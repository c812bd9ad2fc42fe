/*
 * Queues a sponsor list fetch for an event when ORMCache allows a "C_SPON" refresh. ORMSponsors
 * stores the result and notifies the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.SponsorRequest;

public class ECSponsorsService {
    public static void handleRequestSponsorList(Context context, String event_id, VolleyResponseListener callback) {
        // The braceless if governs only the single queue call below it. When it is false, the
        // callback is never invoked here.
        if (ORMCache.getInstance(context).doRefreshTable("C_SPON", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(SponsorRequest.getSponsorListRequest(
                                                                           ORMSponsors.getInstance(context).insertSponsorListSuccessListener(callback),
                                                                           ORMSponsors.getInstance(context).createErrorListener(callback),context, event_id
            ));
    }
}
