/*
 * Fetches the confirmed one-to-one meetings of an event and files them in the local schedule store
 * under that event's days. getCachedRequest asks ORMCache whether a refresh is due and only then
 * builds a request with getRequest, stamping the cache time at once. Storing meetings needs the
 * day map, so the response handler either uses the days already in DatabaseHandler or first queues
 * the agenda request from AgendaDataService and stores the meetings once that answers. Every path
 * reports through the listener, with code 30 or onError, and each is guarded against a null
 * listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Meeting;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class MeetingsService extends BaseService {

    /**
     * Returns null when ORMCache says the table is not due for refresh, so the caller must check
     * for null before queueing. The cache key pairs a fixed table name with the event id.
     */
    public static CustomJsonArrayRequestContext getCachedRequest(Context context, VolleyResponseListener responseListener, String event_id, User user) {

        CustomJsonArrayRequestContext r = null;
        if(ORMCache.getInstance(context).doRefreshTable("C_ONE", event_id)) {
            // The refresh time is stamped right after this call, before the request is sent, so a
            // failed fetch still counts as fresh until ORMCache next reports the table as due.
            r = getRequest(context, responseListener, event_id, user);

            //Update the time in cache
            ORMCache.getInstance(context).inserTimestampActual("C_ONE", event_id);
        }
        return r;
    }

    public static CustomJsonArrayRequestContext getRequest(final Context context, final VolleyResponseListener responseListener, final String event_id, final User user) {
        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        String url = String.format("https://events.example/api/v2/events/%s/onetoone/confirmed_meetings", event_id);

        final HashMap<String, String> params = new HashMap<>();

        // The fields list is handed to the request through setParams after construction.
        params.put("fields", "attendance.user_id,attendance.id,users.public_account");

        CustomJsonArrayRequestContext req = new CustomJsonArrayRequestContext(
                context,
                Request.Method.GET,
                url,
                null,
                responseListener,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<Meeting>>(){}.getType();
                            final List<Meeting> list = gson.fromJson(response.toString(), type);
                            // Meetings are filed under the event's days. Until the agenda has been
                            // opened no day is stored, so the days are fetched first.
                            HashMap<String, String> days = dbHandler.getHashDaysbyEventId(event_id);
                            if (days.isEmpty()) {
                                // The days are read again from DatabaseHandler inside onResponse
                                // instead of reusing the empty map, so whatever the agenda request
                                // stored is picked up.
                                VolleyConnector.getInstance(context).addToRequestQueue(AgendaDataService.getSessionDataReq(context, new VolleyResponseListener() {
                                    @Override
                                    public void onResponse(Object response, int requestCode) {
                                        // The cast holds because Gson builds an ArrayList for a
                                        // List target.
                                        ORMSchedule.getInstance(context).insertMeetingList((ArrayList<Meeting>) list, event_id, dbHandler.getHashDaysbyEventId(event_id));
                                        if(responseListener != null) {
                                            responseListener.onResponse(list, 30);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // If the agenda fetch fails, the meetings parsed above are
                                        // not stored, and only the agenda error reaches the
                                        // caller.
                                        if(responseListener != null) {
                                            responseListener.onError(error);
                                        }
                                    }
                                }, event_id));
                            } else {
                                ORMSchedule.getInstance(context).insertMeetingList((ArrayList<Meeting>) list, event_id, days);

                                if(responseListener != null) {
                                    responseListener.onResponse(list, 30);
                                }
                            }
                        } catch (Exception e) {
                            if(responseListener != null) {
                                responseListener.onError(e.toString());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(responseListener != null) {
                            responseListener.onError(error.toString());
                        }
                    }
                });

        req.setParams(params);
        req.setPriority(Request.Priority.HIGH);

        return req;

    }


}
