/*
 * Builds a GET request for one event's exhibitor filter data, with eventId in the path. The
 * logged-in user is read from ORMUser once, when the request is built, and the header and
 * parameter overrides both use that captured user. On success the body is parsed with Gson into an
 * ExhibitorFilter, saved through ORMExhibitor for that event, and handed to the listener with
 * service identifier 39. JSON syntax errors and Volley errors go to listener.onError.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ExhibitorFilter;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Exhibitor filter service.
 *
 */

public class ExhibitorFilterService extends BaseService {

    /**
     * Gets exhibitors categories request.
     *
     * @param context the context
     * @param listener the listener
     * @return the exhibitor filter request
     */

    public static CustomStringRequestContext getRequest (final Context context, final VolleyResponseListener listener, final String eventId){

        String api_url_param = "https://portal.example/api/v2/events/%s/exhibitors/categories";

        String url = String.format(api_url_param, eventId);

        Map<String, String> params = new HashMap<>();
        params = new HashMap<String, String>();

        // Captured as final so the anonymous overrides below use the user as it was at build time;
        // if the login changes after the request is built, this request does not see it.
        final User user = ORMUser.getInstance(context).getUser();

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();

                try {
                    // Only a JsonSyntaxException from this step is caught and reported; other
                    // exception types, including any thrown by the insert, are not caught here.
                    ExhibitorFilter mExhibitorFilter = gson.fromJson(String.valueOf(response), ExhibitorFilter.class);
                    //call to insert exhibitors request
                    ORMExhibitor.getInstance(context).insertExhibitorFilterList(mExhibitorFilter, eventId);

                    if(listener != null) {
                        listener.onResponse(mExhibitorFilter, 39);
                    }
                } catch (JsonSyntaxException ex) {
                    listener.onError(ex.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Gson mGson = new Gson();

                // user_token is added only when there is a user with an id; otherwise the
                // parameter map is empty.
                if(user!=null && user.getId()!=null) {
                    params.put("user_token", user.getUser_token(context));
                }

                return params;
            }

        };

        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }


}
