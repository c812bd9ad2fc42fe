/*
 * Builds a high-priority GET for the app configuration, decodes the JSON object into ConfigApp
 * with Gson, and passes it to the listener with code 5. The listener is also handed to
 * CustomJsonRequest itself. Parse failures and network errors are each printed to stdout and
 * forwarded to onError.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.connector.CustomJsonRequest;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ConfigApp;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ConfigService {

    public static CustomJsonRequest getRequest(final Context context, final VolleyResponseListener listener){
        DatabaseHandler db = new DatabaseHandler(context);

        String url = "https://www.json-generator.com/api/json/get/bHDCBHXwUi?indent=2";

        CustomJsonRequest mRequest = new CustomJsonRequest(Request.Method.GET, url, null, listener, new Response.Listener<JSONObject>() {

            @Override

            public void onResponse(JSONObject response) {

                try {

                    Gson gson= new Gson();

                    // The JSONObject is turned back into text so Gson can map it onto ConfigApp.
                    String jsonInString = String.valueOf(response.toString());


                    ConfigApp config = gson.fromJson(jsonInString, ConfigApp.class);

                    listener.onResponse(config, 5);

                } catch (Exception e) {

                    System.out.println(e.toString());

                    // listener is not null-checked on either path, so this request requires one.
                    listener.onError(e.toString());

                }
            }
        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                System.out.println(error.toString());

                listener.onError(error.toString());

            }

        });

        // HIGH priority lets Volley dispatch this ahead of normal-priority requests waiting in the
        // same queue.
        mRequest.setPriority(Request.Priority.HIGH);

        return mRequest;
    }
}
