/*
 * Queues event-related requests whose replies are stored by ECORMEvent or
 * ORMEventRegistrationConfiguration. Neither method consults ORMCache, so each call that passes
 * its guard hits the network.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ECORMEvent;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.EventRequest;

public class ECEventService {
    /**
     * event_id is passed to the request, but it is not used for any cache check.
     */
    public static void handleRequestEventList(Context context, String event_id, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(EventRequest.getEventListRequest(ECORMEvent.getInstance(context).insertEventListSuccessListener(callback),
                ECORMEvent.getInstance(context).createErrorListener(callback), context, event_id));
    }

    /**
     * A userId of "-1" means no user is known; in that case nothing is sent and the
     * callback is not called.
     */
    public static void handleRequestEventRegistrationList(Context context, String userId, VolleyResponseListener callback){
        // userId must not be null, since equals is called on it directly.
        if(!userId.equals("-1")){
            // The success listener comes from ORMEventRegistrationConfiguration, but the error
            // listener comes from ECORMEvent. userId is not passed to the request builder, only
            // context.
            VolleyConnector.getInstance(context).addToRequestQueue(EventRequest.getUserRegistrationInfoRequest(
                    ORMEventRegistrationConfiguration.getInstance(context).insertUserEventRegistrationListSuccessListener(callback),
                    ECORMEvent.getInstance(context).createErrorListener(callback), context
            ));
        }
    }
}
