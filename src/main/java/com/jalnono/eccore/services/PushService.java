/*
 * Builds a form POST to the push endpoint carrying a recipient, notification text and event id,
 * with headers for the stored user. It returns null without building anything when event_id is
 * null or no user with an id is stored. In the latter case a registration alert is shown if
 * registerBack is given. A successful response is not forwarded to responseListener; only network
 * errors and a missing user at send time reach onError. The caller must queue the returned
 * request.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;

import java.util.HashMap;
import java.util.Map;

public class PushService extends BaseService {


    public static CustomStringRequestContext getPostRequest(final Context context, final VolleyResponseListener responseListener, final String to, final String notification, IUserRegistrationBack registerBack, final String event_id) {

        final DatabaseHandler dbHandler = new DatabaseHandler(context);
        if(event_id == null) {
            return null;
        }
        final User u = ORMUser.getInstance(context).getUser();
        if(u == null || u.getId() == null) {
            if(registerBack != null) {
                BaseService.showAlertUserLogged(context.getString(R.string.user_registration_required), registerBack, context);
            }
            return null;
        }

        String url = "https://events.example/api/v2/push";
        // This map, given to setParams, holds the sender's user_id and the event id. The form
        // fields from getParams below carry to, notification, event_id and data.
        HashMap<String, String> params = new HashMap<>();

            if(u != null) {
                params.put("user_id", u.getId());
                params.put("event_id", event_id);
            }

        final CustomStringRequestContext req = new CustomStringRequestContext(
                context,
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(responseListener != null) {
                            responseListener.onError(error.toString());
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley reads getParams when it builds the body, so the user is checked again
                // then. The notification text is sent twice, under notification and under data.
                Map<String, String>  params = new HashMap<String, String>();

                User u = dbHandler.getUser();
                if(u != null && u.getId() != null) {

                    params.put("to", to);
                    params.put("notification", notification);
                    params.put("event_id", event_id);
                    params.put("data",  notification);

                } else {
                    if(responseListener != null) {
                        responseListener.onError("USER ERROR");
                    }
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers come from the user read before the request was built, not the one
                // re-read in getParams.
                return Utils.getHeaders(u, context);

            }
        };

        req.setParams(params);

        return req;
    }
}
