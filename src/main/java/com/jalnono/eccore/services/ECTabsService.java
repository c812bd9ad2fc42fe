/*
 * Queues a tab list fetch for an event when ORMCache allows a "C_TABS" refresh. ORMTabs stores the
 * tabs and notifies the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.TabRequest;

public class ECTabsService {

    public static void handleRequestTabList(Context context, String event_id, VolleyResponseListener callback) {
        // ECMenuService queues this same tab request under its own "C_MENU" check, so tabs can be
        // refreshed through either path.
        if(ORMCache.getInstance(context).doRefreshTable("C_TABS", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(TabRequest.getTabListRequest(
                                                                           ORMTabs.getInstance(context).insertTabListSuccessListener(callback),
                                                                           ORMTabs.getInstance(context).createErrorListener(callback),context, event_id
            ));
    }
}
