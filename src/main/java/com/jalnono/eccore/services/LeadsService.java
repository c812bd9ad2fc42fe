/*
 * Creates lead requests for an event: a POST that saves one lead and a GET that fetches all leads.
 * Both store the leads from the response locally through ORMLeads. The POST has three overloads;
 * the two that take a LeadDTO unpack it and adapt a VolleyResponseListener onto an ICompletion,
 * which receives true on any response and false on any error. Requests are returned, not queued,
 * and the main POST returns null when no logged-in user is found, after showing a registration
 * alert if a callback was given.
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
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeadsService extends BaseService {

    //Post Leads get request.

    public static CustomStringRequestContext getPostRequest (final Context context, final VolleyResponseListener listener, final String event_id, final String attendee_id,
                                                             final String note, final String rate, final boolean swap_and_save, IUserRegistrationBack callback){
        // The user is read from a DatabaseHandler created here. getParams captures the same
        // handler and reads the user again when Volley asks for the body.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        //Get logged user
        final User user = databaseHandler.getUser();

        Map<String, String> params;
        params = new HashMap<>();

        // With no user or user id, the alert is shown only if a callback was given, and null is
        // returned, so the overloads that pass a null callback simply get null back.
        if (user == null || user.getId() == null) {

            if (callback != null) showAlertUserLogged(context.getString(R.string.user_registration_required), callback, context);

            return null;
        }

        String url = String.format("https://portal.example/api/v2/events/%s/leads", event_id, user.getId());

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson mGson = new Gson();

                Type listType = new TypeToken<List<Lead>>() {
                }.getType();
                ArrayList<Lead> mListLeads = mGson.fromJson(response.toString(), listType);

                ORMLeads.getInstance(context).insertLeadsList(mListLeads, event_id);

                if (listener != null) {
                    // On success the listener receives the note text rather than the parsed leads,
                    // with service identifier 29.
                    listener.onResponse(note, 29);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The user is read again when the body is built, so the fields are sent only if a
                // user with an id exists at that moment. Otherwise the map is empty and
                // listener.onError receives USER ERROR.
                final User user = databaseHandler.getUser();

                if (user != null && user.getId() != null) {
                    params.put("attendee_id", attendee_id);
                    params.put("rate", rate);
                    params.put("note", note);
                    // swap_and_save is sent as the text true or false produced by String.valueOf.
                    params.put("swap_and_save", String.valueOf(swap_and_save));
                } else {
                    if (listener != null) {
                        listener.onError("USER ERROR");
                    }
                }

                return params;
            }

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };

        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }

    /**
     * Uses the DTO's own share-my-contact flag as swap_and_save.
     */
    public static CustomStringRequestContext getPostRequest (final Context context, LeadDTO lead, final ICompletion callback) {
        return getPostRequest(context, lead, lead.getShareMyContact(), callback);
    }

    public static CustomStringRequestContext getPostRequest (final Context context, LeadDTO lead, boolean share_contact, final ICompletion callback){
        // The adapter maps any onResponse to completion(true) and any onError to
        // completion(false). Passing a null IUserRegistrationBack means no alert is shown when no
        // user is logged in, and the caller gets null back.
        return getPostRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int service_identifier) {
                callback.completion(true);
            }

            @Override
            public void onError(String error) {
                callback.completion(false);
            }
        }, lead.getEventId(), lead.getAttendeeId(), lead.getNote(), lead.getRate(), share_contact, null);
    }

    public static CustomJsonArrayRequestContext getRequest(final Context context, final String event_id, final VolleyResponseListener listener ) {

        JSONObject params = new JSONObject();

        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        //Get logged user
        final User user = ORMUser.getInstance(context).getUser();
        String user_id = "";

        // A missing user or id reports USER ERROR to the listener, but the request is still built,
        // with user_id left empty.
        if (user != null && user.getId() != null) {
            user_id = user.getId();
        } else {
            listener.onError("USER ERROR");
        }

        String url = String.format("https://portal.example/api/v2/events/%s/leads", event_id, user_id);

        databaseHandler = new DatabaseHandler(context);
        Map<String, String> headers = new HashMap<>();

        // A user_id entry is added only when a user exists. This map is passed to setParams, while
        // the headers Volley sends come from the getHeaders override.
        if (user != null) {
            headers.put("user_id", user.getId());
        }


        CustomJsonArrayRequestContext customJsonRequestContext = new CustomJsonArrayRequestContext(context, Request.Method.GET, url, params,
                listener, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    Gson mGson = new Gson();

                    Type listType = new TypeToken<List<Lead>>() {
                    }.getType();
                    // The JSON array is turned back into a string for Gson, and any parse or
                    // storage exception is caught and sent to onError.
                    ArrayList<Lead> mListLeads = mGson.fromJson(response.toString(), listType);

                    ORMLeads.getInstance(context).insertLeadsList(mListLeads, event_id);

                    if (listener != null) {
                        listener.onResponse(mListLeads, 29);
                    }
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return Utils.getHeaders(user, context);
            }
        };

        customJsonRequestContext.setParams(headers);

        // HIGH priority lets Volley dispatch this fetch ahead of queued requests with lower
        // priority.
        customJsonRequestContext.setPriority(Request.Priority.HIGH);

        return customJsonRequestContext;

    }
}
