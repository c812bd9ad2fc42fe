/*
 * Builds Volley GET requests that download an event's sponsors and sponsor categories, store them
 * locally and hand the parsed lists to a VolleyResponseListener. Each cached variant asks ORMCache
 * whether its table key needs refreshing for the event. Only then does it build the plain request
 * and record the current timestamp; otherwise it returns null, which callers must handle. Success
 * callbacks parse the body with Gson, write it to the database, then notify the listener. Parse or
 * storage exceptions and Volley errors go to onError, and a null listener is tolerated in every
 * callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SponsorService extends BaseService {

    /**
     * Devuelve la petición usando la caché local, o null si no hay que refrescar.
     */
    public static CustomStringRequestContext getCachedSponsorRequest(
            final Context context,
            final VolleyResponseListener responseListener,
            final String igualEventID){
        CustomStringRequestContext request = null;
        // The key "C_SPON" together with the event id identifies this cache entry, separate from
        // the "C_SPON_CAT" entry used for categories.
        if(ORMCache.getInstance(context).doRefreshTable("C_SPON", igualEventID)){
            request = getRequest(context, responseListener, igualEventID);
            // The timestamp is written when the request is built, before it is queued or answered,
            // so the cache records the attempt rather than a successful download.
            ORMCache.getInstance(context).inserTimestampActual("C_SPON", igualEventID);
        }
        return request;
    }

    /**
     * Devuelve la petición
     */
    public static CustomStringRequestContext getRequest(final Context context,
                                                        final VolleyResponseListener responseListener,
                                                        final String eventID) {
        JSONObject params = new JSONObject();

        // The handler is captured by the success callback below, which stores the list through it.
        final DatabaseHandler db = new DatabaseHandler(context);

        String URL = String.format("https://events.example/api/v2/events/%s/sponsors", eventID);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();

                    // An anonymous TypeToken subclass keeps the generic List<Sponsor> type at
                    // runtime, so Gson builds Sponsor elements instead of maps.
                    Type listType = new TypeToken<List<Sponsor>>(){}.getType();
                    ArrayList<Sponsor> items = gson.fromJson(response.toString(), listType);

                    // Storage happens before the listener is notified. If storage throws, the
                    // onResponse callback is skipped and the exception text goes to onError
                    // instead.
                    db.insertSponsorList(items, eventID);

                    if(responseListener != null){
                        responseListener.onResponse(items, 2);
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
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Utils.getHeaders gets null as the user here, unlike the user requests, which
                // pass the stored User.
                return Utils.getHeaders(null, context);
            }
        };

        return request;
    }

    /**
     * Devuelve la petición de categorías de sponsors usando la caché local, o null si no hay que refrescar.
     */
    public static CustomJsonArrayRequestContext getCachedSponsorCategoriesRequest(final Context context,
                                                                                  final VolleyResponseListener responseListener,
                                                                                  final String eventId){
        CustomJsonArrayRequestContext request = null;
        // Same refresh-then-stamp pattern as getCachedSponsorRequest, keyed by "C_SPON_CAT" and
        // the event id.
        if(ORMCache.getInstance(context).doRefreshTable("C_SPON_CAT", eventId)){
            request = getSponsorCategoriesRequest(context, responseListener, eventId);
            ORMCache.getInstance(context).inserTimestampActual("C_SPON_CAT", eventId);
        }
        return request;
    }

    public static CustomJsonArrayRequestContext getSponsorCategoriesRequest(final Context context,
                                                                            final VolleyResponseListener responseListener,
                                                                            final String eventId) {
        JSONObject params = new JSONObject();

        String URL = String.format("https://events.example/api/v2/events/%s/sponsors_categories", eventId);

        // This request class also takes the listener directly as a constructor argument besides
        // the two callbacks. The body arrives already parsed as a JSONArray, so it is turned back
        // into text for Gson.
        CustomJsonArrayRequestContext request = new CustomJsonArrayRequestContext(context, Request.Method.GET, URL, params, responseListener, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    Gson gson = new Gson();

                    Type listType = new TypeToken<List<SponsorCategory>>(){}.getType();
                    ArrayList<SponsorCategory> items = gson.fromJson(response.toString(), listType);

                    // The categories are stored for the event through ORMSponsors. The listener
                    // then receives the list exactly as Gson parsed it.
                    ORMSponsors.getInstance(context).insertSponsorCatListWithDefaultCategory(items, eventId);

                    if(responseListener != null){
                        responseListener.onResponse(items, 36);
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
        // HIGH priority lets Volley dispatch this ahead of normal-priority requests waiting in the
        // same queue.
        request.setPriority(Request.Priority.HIGH);
        return request;
    }
}
