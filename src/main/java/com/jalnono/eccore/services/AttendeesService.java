/*
 * Builds an authenticated GET for an attendee's public registration questionnaire. It stores the
 * decoded Registration list under that attendee id through ORMRegistration and passes the list to
 * the listener with code 23. Headers come from the user read from ORMUser when the request is
 * built, which the anonymous subclass captures for getHeaders.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendeesService extends BaseService {


    public static CustomStringRequestContext getRegistrationRequest(final Context context, final VolleyResponseListener responseListener, final String eventID, final String myAttendeeId){
        DatabaseHandler db = new DatabaseHandler(context);

        final HashMap<String, String> params = new HashMap<String, String>();

        final User currentUser = ORMUser.getInstance(context).getUser();

        // An empty attendee id returns null with no request built. A null one throws
        // NullPointerException from equals.
        if ( !myAttendeeId.equals("")){

        String url = String.format("https://portal.example/api/v2/events/%s/attendees/%s/public_registration_questionarie", eventID, myAttendeeId);
        CustomStringRequestContext mRequest = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {

                // Any body containing the text "status" is treated as a failure and reported with
                // the error_on_login string. Any other body is decoded as a JSON array of
                // Registration.
                if ( ! response.contains("status")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<Registration>>() {
                    }.getType();
                    ArrayList<Registration> keyList = gson.fromJson(response.toString(), type);
                    DatabaseHandler db = new DatabaseHandler(context);
                    // Rows are saved before the listener is called, so storage is updated even if
                    // the callback then fails.
                    ORMRegistration.getInstance(context).insertRegistrationList(keyList, myAttendeeId);

                    responseListener.onResponse(keyList, 23);
                } else {
                    responseListener.onError(context.getString(R.string.error_on_login));
                }
            }
        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                // responseListener is called without a null check here and in onResponse, so this
                // request needs a listener.
                responseListener.onError(error.toString());

            }

        })
        {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {

                // Volley calls this when it sends the request. It uses currentUser as captured at
                // build time, so a user change after building is not reflected.
                return Utils.getHeaders(currentUser, context);

            }
        };

        mRequest.setParams(params);

            return mRequest;
        } else return null;

    }

}
