/*
 * Loads both the menu and the tab list for an event in one call, gated by the "C_MENU" cache check
 * and network availability. When either test fails, it answers the callback immediately instead.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.MenuRequest;
import com.jalnono.eccore.request.TabRequest;

public class ECMenuService {

    public static void handleRequestMenu(Context context, String event_id, VolleyResponseListener callback) {
        // The && short-circuits, so Utils.isOnline is only evaluated when doRefreshTable returns
        // true. Both must hold for any request to be queued.
        if (ORMCache.getInstance(context).doRefreshTable("C_MENU", event_id) && Utils.isOnline(context)){
            VolleyConnector.getInstance(context).addToRequestQueue(MenuRequest.getMenuListRequest(
                                                                           ORMMenu.getInstance(context).insertMenuSuccessListener(callback),
                                                                           ORMMenu.getInstance(context).createErrorListener(callback), context, event_id
            ));

            // The tab list is queued under the "C_MENU" check here, separately from the "C_TABS"
            // gate in ECTabsService. The same callback is handed to both listeners.
            VolleyConnector.getInstance(context).addToRequestQueue(TabRequest.getTabListRequest(
                    ORMTabs.getInstance(context).insertTabListSuccessListener(callback),
                    ORMTabs.getInstance(context).createErrorListener(callback),context, event_id
            ));

        } else{
            // Reached when the cache is fresh or the device is offline. For example, a fresh cache
            // while online still yields onResponse(null, 46). A null callback is tolerated only on
            // this branch.
            if(callback != null)callback.onResponse(null, 46);
        }
    }
}
