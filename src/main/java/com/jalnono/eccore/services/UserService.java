/*
 * Builds Volley requests for the stored user: fetching the attendee's registration questionnaire,
 * updating the profile with a PUT, and refreshing the user record. Each method reads the stored
 * User when the request is built and captures it for getHeaders, so headers use the user as it was
 * at build time. Success callbacks parse with Gson, write the result through ORMRegistration or
 * ORMUser, then call the listener; failures reach onError as text. None of these callbacks checks
 * the listener for null, so callers must always supply one.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserService extends BaseService {

    /**
     * Devuelve la petición del cuestionario de registro del asistente, o null si no hay usuario o asistente.
     */
    public static CustomStringRequestContext getMyRegistrationRequest(final Context context,
                                                                      final VolleyResponseListener responseListener,
                                                                      final String eventID, final boolean noRefresh) {
        new DatabaseHandler(context);

        // If the user id is empty, or no attendee id exists for this user and event, the method
        // returns null and the caller has nothing to queue.
        String user_id = ORMUser.getInstance(context).getUserId(context);
        final User user = ORMUser.getInstance(context).getUser();

        Map<String, String> params = new HashMap<String, String>();

        if (!user_id.equals("")) {
            final String attendee_id = ORMAttendee.getInstance(context).getAttendeeId(user_id, eventID);
            if(attendee_id != null && !attendee_id.equals("")) {
                String URL = String.format("https://events.example/api/v2/events/%s/attendees/%s/registration_questionarie", eventID, attendee_id);

                // When noRefresh is true, the public_registration_questionarie path replaces the
                // default one. Both paths take the event id and the attendee id.
                if(noRefresh)
                    URL = String.format("https://events.example/api/v2/events/%s/attendees/%s/public_registration_questionarie", eventID, attendee_id);

                CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.GET, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body containing the text "status" is treated as an error reply and
                        // reported with the error_on_login string; any other body is parsed as a
                        // list of Registration. This is a plain substring test, so it matches the
                        // word anywhere in the body, including inside field values.
                        if (!response.contains("status")) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Registration>>() {
                            }.getType();
                            ArrayList<Registration> items = gson.fromJson(response.toString(), listType);

                            // Answers are stored under the attendee id, not the event id.
                            ORMRegistration.getInstance(context).insertRegistrationList(items, attendee_id);

                            responseListener.onResponse(items, 23);
                        } else {
                            responseListener.onError(context.getString(R.string.error_on_login));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return Utils.getHeaders(user, context);
                    }
                };
                request.setParams(params);

                return request;
            }
        }
        return null;
    }


    /**
     * Actualiza información de usuario.
     */
    public static CustomJsonRequestContext getPutUpdateUserRequest(final Context context,
                                                                   final VolleyResponseListener responseListener,
                                                                   final String firstName,
                                                                   final String lastName,
                                                                   final String company,
                                                                   final String role,
                                                                   final String phone,
                                                                   final String siteURL,
                                                                   final String motto,
                                                                   final String facebookURL,
                                                                   final String twitterUser,
                                                                   final String linkedinURL,
                                                                   final String noRefresh,
                                                                   final Double latitude,
                                                                   final Double longitude,
                                                                   final String userID,
                                                                   final String attendeeID) {
        final DatabaseHandler db = new DatabaseHandler(context);

        JSONObject params = new JSONObject();

        try {

            // Android's JSONObject.put removes the key when the value is null, so any field passed
            // as null is left out of the body rather than sent as null.
            params.put("first_name", firstName);
            params.put("last_name", lastName);
            params.put("company", company);

            params.put("facebook_url", facebookURL);
            // Latitude and longitude are Double objects. put throws for NaN or infinite numbers,
            // which jumps to the catch and skips every field after that point.
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            params.put("linkedin_url", linkedinURL);
            params.put("motto", motto);
            params.put("phone", phone);
            params.put("site_url", siteURL);
            params.put("user_id", userID);
            params.put("twitter_user", twitterUser);
            params.put("role", role);

            params.put("attendee_id", attendeeID);
        } catch (Exception e) {
            // The error is reported, but the method continues and returns a request carrying
            // whatever fields were added before the exception.
            responseListener.onError("params error");
        }

        // The user is read from the database once here and captured for getHeaders.
        final User user = db.getUser();

        String URL = String.format("https://events.example/api/v2/users/%s/update_profile", "");

        CustomJsonRequestContext request = new CustomJsonRequestContext(context, Request.Method.PUT, URL, params, responseListener, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response is read as a UserInfo wrapper. Its inner User is both saved
                    // through ORMUser and passed to the listener.
                    UserInfo currentUserInfo = new Gson().fromJson(String.valueOf(response), UserInfo.class);

                    new DatabaseHandler(context);
                    ORMUser.getInstance(context).updateUser(currentUserInfo.getUser());

                    responseListener.onResponse(currentUserInfo.getUser(), 18);
                } catch (Exception e) {
                    Utils.printMessage(e.toString());
                    responseListener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.printMessage(error.toString());
                responseListener.onError(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return Utils.getHeaders(user, context);
            }
        };

        Map<String, String> jParams = new HashMap<String, String>();
        request.setParams(jParams);

        // This custom policy fixes the timeout of the single attempt and never retries: retry
        // rethrows the error, so Volley gives up after the first failure.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // The cast applies only to 5.0, giving int 5, so the timeout is 5 * 60 * 1000 =
                // 300000 milliseconds, which is five minutes.
                return (int) 5.0 * 60 * 1000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 1;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        request.setPriority(Request.Priority.HIGH);

        return request;
    }

    /**
     * Pide la información del usuario al servidor y la guarda en la base de datos local.
     */
    public static CustomJsonRequestContext getUserInfoRequest(final Context context, final VolleyResponseListener responseListener) {
        final DatabaseHandler db = new DatabaseHandler(context);

        final User user = db.getUser();
        // The id stays empty when there is no stored user or the user has no id. In that case
        // onError is called right away, and the method still builds and returns a request whose
        // URL has an empty id segment.
        String userID = "";
        if(user != null && user.getId() != null){
            userID = user.getId();
        }else{
            responseListener.onError("USER ERROR");
        }

        String URL = String.format("https://events.example/api/v2/users/%s", userID);

        // The body is null, so this GET sends no JSON.
        CustomJsonRequestContext request = new CustomJsonRequestContext(context, Request.Method.GET, URL, null, responseListener, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    UserInfo currentUserInfo = new Gson().fromJson(String.valueOf(response), UserInfo.class);

                    // The user is updated through ORMUser before the listener is called, so the
                    // callback runs after the database write.
                    ORMUser.getInstance(context).updateUser(currentUserInfo.getUser());
                    responseListener.onResponse(currentUserInfo.getUser(), 38);
                } catch (Exception e) {
                    Utils.printMessage(e.toString());
                    responseListener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(error.toString());
                responseListener.onError(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return Utils.getHeaders(user, context);
            }
        };

        Map<String, String> jParams = new HashMap<String, String>();
        request.setParams(jParams);

        // Same HIGH priority as the profile update, so it is dispatched ahead of normal-priority
        // requests in the queue.
        request.setPriority(Request.Priority.HIGH);

        return request;
    }
}
