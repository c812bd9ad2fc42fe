/*
 * Queues a banner fetch for an event, but only when ORMCache allows a refresh of "C_BANNERS".
 * ORMBanner's listeners store the reply and report to the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.BannerRequest;

public class ECBannerService {

    public static void getRequestBanner(Context context, String event_id, VolleyResponseListener callback) {
        // When the check returns false, the method returns without queueing anything or calling
        // the callback.
        if (ORMCache.getInstance(context).doRefreshTable("C_BANNERS", event_id)) {
            VolleyConnector.getInstance(context).addToRequestQueue(BannerRequest.getBannerRequest(
                                                                           ORMBanner.getInstance(context).insertBannerSuccessListener(callback),
                                                                           ORMBanner.getInstance(context).createErrorListener(callback),
                                                                           context, event_id));
        }
    }
}
