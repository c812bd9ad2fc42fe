/*
 * Builds, but does not queue, a GET request for the list of event categories. The response handler
 * parses the JSON array with Gson into EventCategory objects, stores them through ORMEvents, and
 * then passes the same list to the listener with service identifier 6. Parse or storage exceptions
 * and Volley errors both reach listener.onError as their toString text.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Events web services class.
 *
 */

public class EventsService extends BaseService{

    /**
     * Gets event categories list request.
     *
     * @param context the context
     * @param listener the listener
     * @return the event category list request
     */
    public static CustomStringRequestContext getEventCategoryListRequest(final Context context, final VolleyResponseListener listener ){
        String url = String.format("https://portal.example/api/v2/events/categories");
        return new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson mGson = new Gson();
                    // The TypeToken subclass keeps the generic List<EventCategory> type at
                    // runtime, so Gson builds EventCategory elements rather than untyped maps.
                    Type listType = new TypeToken<List<EventCategory>>() {}.getType();
                    ArrayList<EventCategory> categoryEvents = mGson.fromJson(response.toString(), listType);

                    // Storage runs before the callback, so a listener that reads ORMEvents sees
                    // the new categories. An exception here skips onResponse and goes to onError
                    // instead.
                    ORMEvents.getInstance(context).insertCategoryEventsList(categoryEvents);

                    listener.onResponse(categoryEvents, 6);
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError(volleyError.toString());
            }
        });
    }

}
