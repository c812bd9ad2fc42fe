/*
 * Builds the Volley request that downloads an event's additional tabs, stores them, and then
 * reports the event's menu rather than the tab list. getCachedRequest gates it on the "C_TABS"
 * cache entry for the event and returns null when no refresh is due. It stamps the cache as soon
 * as the request is built. On success the body is parsed with Gson, written through ORMTabs, and
 * the menu is read back through ORMMenu and forwarded; exceptions and Volley errors reach onError.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.model.Tabs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabService extends BaseService {

    /**
     * Devuelve la petición de getRequest si la caché de pestañas debe refrescarse, o null.
     */
    public static CustomStringRequestContext getCachedRequest(
            final Context context,
            final VolleyResponseListener responseListener,
            final String eventID){
        CustomStringRequestContext request = null;
        if(ORMCache.getInstance(context).doRefreshTable("C_TABS", eventID)){
            request = getRequest(context, responseListener, eventID);
            // Stamped at build time, so the cache records the attempt whether or not the download
            // later succeeds.
            ORMCache.getInstance(context).inserTimestampActual("C_TABS", eventID);
        }
        return request;
    }

    public static CustomStringRequestContext getRequest(final Context context,
                                                        final VolleyResponseListener responseListener,
                                                        final String eventID) {
        // The handler is created and not kept; the callbacks reach storage only through ORMTabs
        // and ORMMenu.
        new DatabaseHandler(context);

        // The path takes the app identifier literal first and the event id second.
        String URL = String.format("https://events.example/api/v2/apps/%s/additional_tabs/%s", "YOUR_APP_ID", eventID);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();

                    Type listType = new TypeToken<List<Tabs>>(){}.getType();
                    // The parsed tabs are stored for the event; a bad body ends up in onError.
                    ArrayList<Tabs> items = gson.fromJson(response.toString(), listType);
                    ORMTabs.getInstance(context).insertList(items);

                    // The menu is read only after insertList has returned.
                    Menu menu = ORMMenu.getInstance(context).getMenu(eventID);

                    // When no menu is found for the event, neither onResponse nor onError is
                    // called, so the listener hears nothing after a successful download.
                    if(responseListener != null && menu != null){
                        responseListener.onResponse(menu, 16);
                    }
                } catch (Exception e) {
                    if(responseListener != null)
                        responseListener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(responseListener != null)
                    responseListener.onError(error.toString());
            }
        });
        return request;
    }

}
