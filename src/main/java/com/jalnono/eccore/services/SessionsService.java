/*
 * Builds Volley requests for an event's session list and for adding an attendee to, or removing
 * them from, a session. The list fetch is tied to ORMCache: getCachedRequest asks ORMCache whether
 * the C_SESSIONS table for the event slug is due for refresh, and getRequest stores the fetched
 * sessions through ORMSchedule, then writes or deletes the cache entry depending on the outcome.
 * The two membership requests POST a JSON session_id body and report to an IECRepositoryResponse,
 * with errors delivered from parseNetworkError.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.JsonAPIError;
import com.jalnono.eccore.model.Session;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionsService extends BaseService {

    /**
     * Returns null when ORMCache reports no refresh is needed for this slug, so callers must check
     * for null before adding the request to a queue.
     */
    public static CustomStringRequestContext getCachedRequest(Context context, VolleyResponseListener listener, String slug){
        CustomStringRequestContext request = null;
        boolean doRequest = ORMCache.getInstance(context).doRefreshTable("C_SESSIONS",slug);
        if(doRequest){
            request = getRequest(context,listener,slug);
            // doRefreshTable has recorded the timestamp; getRequest clears it again when the
            // fetch fails, so the table stays due for refresh.
        }

        return request;
    }

    /**
     * Fetches the sessions of the event named by slug. On success the sessions are inserted with
     * the event's timezone, the cache timestamp is written, and then the listener gets the DTO
     * with the constant 13; on any network or parsing failure the C_SESSIONS entry for this slug
     * is deleted.
     */
    public static CustomStringRequestContext getRequest(final Context context, final VolleyResponseListener listener, final String slug){
        final HashMap<String, String> params = new HashMap<String, String>();
        String URL = String.format("https://portal.example/api/v2/events/%s/sessions", slug);
        ORMUser.getInstance(context).getUser();
        // The event is looked up once, at build time; if it is not stored locally, the sessions
        // are inserted with "" as their timezone.
        final Event event = ORMEvents.getInstance(context).getEventById(slug);
        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    Session.ListSessionDTO sessionDTO = gson.fromJson(String.valueOf(response), Session.ListSessionDTO.class);
                    ORMSchedule.getInstance(context).insertSessionList(sessionDTO.getSessions(),slug, event != null ? event.getTimezone() : "");
                    // The timestamp is written only after the insert returns, so an insert that
                    // throws skips it and falls into the catch that deletes the cache entry.
                    ORMCache.getInstance(context).inserTimestampActual("C_SESSIONS", slug);

                   if(listener!= null) {
                       // This call is inside the try, so an exception thrown by the listener also
                       // deletes the cache entry and leads to onError after onResponse.
                       listener.onResponse(sessionDTO, 13);
                   }
                }
                catch (Exception e)
                {
                    ORMCache.getInstance(context).deleteCache("C_SESSIONS", slug);
                    if(listener != null) {
                        listener.onError(e.toString());
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ORMCache.getInstance(context).deleteCache("C_SESSIONS", slug);
                if(listener!=null) {
                    listener.onError(error.toString());
                }
            }
        });
        customStringRequestContext.setParams(params);
        return customStringRequestContext;
    }

    /**
     * Removes the attendee from a session by POSTing {"session_id": n} to the leave_session path.
     * id must parse as an int, e.g. "57" gives {"session_id":57}; parseInt's NumberFormatException
     * is not caught here, while a JSONException makes the method return null. A non-null reply
     * gives callback.onResponse(false, 64); the error listener is empty, so failures reach the
     * callback only through parseNetworkError.
     */
    public static CustomStringRequestContext saveUnRegisterToSessionRequest(final Context context, final IECRepositoryResponse callback, String event_slug , String attendeeUserId, String id){
        final HashMap<String, String> params = new HashMap<String, String>();
        String URL = String.format("https://portal.example/api/v2//events/%s/attendees/%s/leave_session", event_slug, attendeeUserId);


        JSONObject send_jsonData = new JSONObject();
        try {
            send_jsonData.put("session_id", Integer.parseInt(id));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        final String requestBody = send_jsonData.toString();
        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.POST,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response!= null) {
                    callback.onResponse(false, 64);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is encoded as UTF-8 to match the charset named in
                    // getBodyContentType.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // This runs for every network error; networkResponse is null on timeouts or when there
            // is no connection, and the caller then gets an empty JsonAPIError.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                String json = null;
                if (volleyError.networkResponse == null) {
                    callback.onError(new JsonAPIError());
                    return volleyError;
                }

                try {
                    // Volley calls parseNetworkError on its network thread, so callback.onError
                    // runs there rather than on the main thread. The body is decoded with the
                    // charset from Content-Type, or ISO-8859-1 when none is given, but unlike the
                    // register request it is not parsed: the callback gets a new, empty
                    // JsonAPIError.
                    json = new String(
                            volleyError.networkResponse.data,
                            HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                    Gson gson = new Gson();
                    JsonAPIError error = new JsonAPIError();
                    callback.onError(error);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The result of super.parseNetworkError is discarded; the original volleyError is
                // returned and passed on to the empty error listener.
                super.parseNetworkError(volleyError);
                return volleyError;
            }
        };



        return customStringRequestContext;
    }

    /**
     * Adds the attendee to a session with the same {"session_id": n} POST and the same id rules as
     * the leave request, sent to the register_session path; a non-null reply gives
     * callback.onResponse(true, 63).
     */
    public static CustomStringRequestContext saveRegisterToSessionRequest(final Context context, final IECRepositoryResponse callback, String event_slug ,String attendeeUserId, String id){
        final HashMap<String, String> params = new HashMap<String, String>();
        String URL = String.format("https://portal.example/api/v2//events/%s/attendees/%s/register_session", event_slug, attendeeUserId);


        JSONObject send_jsonData = new JSONObject();
        try {
            send_jsonData.put("session_id", Integer.parseInt(id));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        final String requestBody = send_jsonData.toString();
        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.POST,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response!= null) {
                    callback.onResponse(true, 63);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                String json = null;
                // With no network response, as on a timeout or a lost connection, the callback
                // gets an empty JsonAPIError.
                if (volleyError.networkResponse == null) {
                    callback.onError(new JsonAPIError());
                    return volleyError;
                }

                try {
                    // Decoded with the Content-Type charset, or Volley's ISO-8859-1 default, then
                    // parsed. An empty body makes Gson return null, so onError then receives null
                    // rather than an object.
                    json = new String(
                            volleyError.networkResponse.data,
                            HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                    Gson gson = new Gson();
                    // The error body is parsed into JsonAPIError; a body that is not JSON throws
                    // JsonSyntaxException, and the caller then gets an empty JsonAPIError.
                    JsonAPIError error = gson.fromJson(json, JsonAPIError.class);
                    callback.onError(error);
                } catch (JsonSyntaxException e) {
                    callback.onError(new JsonAPIError());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                super.parseNetworkError(volleyError);
                return volleyError;
            }
        };



        return customStringRequestContext;
    }



}
