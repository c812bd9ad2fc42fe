/*
 * Builds a high-priority Volley GET for one map by id. On success it turns the JSON array into
 * Maps objects with Gson, stores them through ORMMaps and hands the list to the listener. The
 * request is returned unqueued, so the caller must add it to a request queue. Parse or storage
 * failures and network errors all end in the listener's onError with the exception or error text.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMMaps;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Maps;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapsService {

    public static CustomJsonArrayRequestContext getRequest(final Context context, final VolleyResponseListener responseListener, String map_id) {
        JSONObject obj = new JSONObject();
        final DatabaseHandler dbHandler = new DatabaseHandler(context);
        String url = String.format("https://events.example/api/v2/apps/%s/maps/%s", "YOUR_APP_ID", map_id);

        CustomJsonArrayRequestContext req = new CustomJsonArrayRequestContext(
                context,
                Request.Method.GET,
                url,
                obj,
                responseListener,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            Gson gson = new Gson();
                            // The TypeToken keeps the generic List<Maps> type at runtime so Gson
                            // can fill the list. Gson builds an ArrayList for a List target, which
                            // the cast in the next step depends on.
                            Type type = new TypeToken<List<Maps>>(){}.getType();
                            List<Maps> list = gson.fromJson(response.toString(), type);
                            ORMMaps.getInstance(context).insertMapsList((ArrayList<Maps>) list);
                            // The list is stored before the listener hears of it, so a listener
                            // reading ORMMaps already sees the new rows; the request code passed
                            // is 8.
                            responseListener.onResponse(list, 8);

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                });

        req.setPriority(Request.Priority.HIGH);

        return req;

    }

}
