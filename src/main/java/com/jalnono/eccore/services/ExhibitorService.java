/*
 * Builds three Volley requests about exhibitors for one event: the exhibitor list, the exhibitors
 * the current attendee has visited, and a POST that records a visit to one exhibitor. Each request
 * is returned unqueued. Each success handler parses with Gson, writes through ORMExhibitor for the
 * eventId, and then calls the listener with service identifier 43. The two visited requests need
 * the current user's attendee record from ORMAttendee to build the path and return null when it
 * cannot be found, so callers must check for null before queuing.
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
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.ExhibitorVisited;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Exhibitor service.
 *
 */
public class ExhibitorService extends BaseService {


    /**
     * Gets exhibitors request.
     *
     * @param context the context
     * @param listener the listener
     * @return the exhibitor request
     */
    public static CustomStringRequestContext getShortRequest (final Context context, final VolleyResponseListener listener, final String eventId){

        Map<String, String> params;
        params = new HashMap<>();

        String url = String.format("https://portal.example/api/v2//events/%s/exhibitors", eventId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson;
                gson = new Gson();

                // Any exception thrown while parsing or storing is turned into onError with its
                // toString text, and onResponse is skipped.
                try {
                    // The body is parsed as a single Exhibitor.ListExhibitor wrapper. Only its
                    // getExhibitors() list is stored, while the whole wrapper is passed to the
                    // listener.
                    Exhibitor.ListExhibitor ListExhibitor = gson.fromJson(String.valueOf(response), Exhibitor.ListExhibitor.class);
                    //call to insert exhibitors request
                    ORMExhibitor.getInstance(context).insertExhibitorList(ListExhibitor.getExhibitors(), true, eventId);

                    listener.onResponse(ListExhibitor, 43);

                } catch (Exception ex) {
                    if(listener != null) {
                        listener.onError(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listener != null) {
                    listener.onError(error.toString());
                }
            }
        }) {
        };

        // The parameter map is empty, so no fields are sent with this GET.
        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }

    /**
     * Gets visited exhibitor list request.
     *
     * @param context the context
     * @param listener the listener
     * @param eventId the event id
     * @return the visited
     */
    public static CustomStringRequestContext getVisitedRequest (final Context context, final VolleyResponseListener listener, final String eventId){

        Map<String, String> params;
        params = new HashMap<>();

        // The user id from ORMUser is used to look up this user's attendee record, and the
        // attendee's id, not the user id, goes into the path.
        String userId = ORMUser.getInstance(context).getUserId(context);

        Attendee myAttendeeInfo = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(userId);

        // Without an attendee record no path can be built, so null is returned instead of a
        // request.
        if (myAttendeeInfo == null) return null;

        String url = String.format("https://portal.example/api/v2/events/%s/attendees/%s/exhibitors_visited", eventId, myAttendeeInfo.getId());

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson mGson = new Gson();
                    Type listType = new TypeToken<List<ExhibitorVisited>>() {}.getType();
                    // The TypeToken keeps the List<ExhibitorVisited> element type for Gson, and
                    // the parsed list is stored for this event through ORMExhibitor before the
                    // listener receives it.
                    ArrayList<ExhibitorVisited> exhibitorsVisited = mGson.fromJson(response.toString(), listType);

                    ORMExhibitor.getInstance(context).insertExhibitorVisitedList(exhibitorsVisited, eventId);

                    listener.onResponse(exhibitorsVisited, 43);

                } catch (Exception ex) {
                    if(listener != null) {
                        listener.onError(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listener != null) {
                    listener.onError(error.toString());
                }
            }
        }) {

        };

        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }


    /**
     * Sets exhibitor Visited post request.
     *
     * @param context the context
     * @param listener the listener
     * @param eventId the event id
     * @param exhibitorId the exhibitor id
     * @return the visited post
     */
    public static CustomStringRequestContext setVisitedPostRequest (final Context context, final VolleyResponseListener listener, final String eventId, final String exhibitorId){
        // Unlike getVisitedRequest, the user comes from a new DatabaseHandler, and the attendee
        // lookup uses user.getId().
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        Map<String, String> params;
        params = new HashMap<>();
        //Get logged user
        final User user =databaseHandler.getUser();
        // The ternary avoids dereferencing a null user. The check below then returns null if the
        // attendee, the user or the user id is missing.
        Attendee myAttendeeInfo = user != null ? ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()) : null;

        if (myAttendeeInfo == null || user == null || user.getId() == null) return null;

        String url = String.format("https://portal.example/api/v2/events/%s/attendees/%s/visit_exhibitor/%s" , eventId, myAttendeeInfo.getId(), exhibitorId);

        // The stored preference decides whether sharing is allowed. With no stored value it
        // defaults to false, so the parameter is sent as "0".
        boolean shareMyInfo = Preferences.getBoolean("givedetailswhenscan", false, context);

        params.put("allowed_information_sharing",  shareMyInfo ? "1" : "0");

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.POST, url , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson mGson = new Gson();
                    Type listType = new TypeToken<List<ExhibitorVisited>>() {}.getType();
                    // The POST response is read as a visited list with the same shape as in
                    // getVisitedRequest, and stored the same way for the event.
                    ArrayList<ExhibitorVisited> exhibitorsVisited = mGson.fromJson(response.toString(), listType);

                    ORMExhibitor.getInstance(context).insertExhibitorVisitedList(exhibitorsVisited, eventId);

                    if(listener != null) {
                        listener.onResponse(exhibitorsVisited, 43);
                    }
                } catch (Exception ex) {
                    if(listener != null) {
                        listener.onError(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listener != null) {
                    listener.onError(error.toString());
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }

            @Override
            protected Map<String, String> getParams() {
                return Utils.getHeaders(user, context);
            }
        };

        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }

}
