/*
 * Builds Volley GET requests for an event's speakers: the speakers of one session, the event's
 * speaker list, and the sessions of one speaker. Each success handler parses the JSON array with
 * Gson into the matching model list and writes it through a DatabaseHandler method. It then passes
 * the list to the listener with code 1, while parse, storage and network errors go to onError.
 * Only the speaker-sessions request adds headers, taken from the user stored in ORMUser when the
 * request is built. All three requests are returned unqueued with high priority.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Speaker;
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

public class PonentsService extends BaseService {

    /**
     * Stores the parsed speakers against both the event id and the session id given. The listener
     * is called without a null check, so callers must pass one.
     */
    public static CustomJsonArrayRequestContext getPonentsOfSession(final Context context, final VolleyResponseListener responseListener, final String event_id, final String session_id) {

        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        String url = String.format("https://events.example/api/v2/events/%s/sessions/%s/speakers", event_id, session_id);

        CustomJsonArrayRequestContext req = new CustomJsonArrayRequestContext(
                context,
                Request.Method.GET,
                url,
                null,
                responseListener,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<Speaker>>(){}.getType();
                            List<Speaker> list = gson.fromJson(response.toString(), type);
                            // The DatabaseHandler built outside the callback is reused here, and
                            // the list is written before the listener sees it.
                            dbHandler.insertPonentsSessionsList((ArrayList<Speaker>) list, event_id, session_id);
                            responseListener.onResponse(list, 1);

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures reach onError as VolleyError.toString(), the same
                        // channel as the parse failures above.
                        responseListener.onError(error.toString());
                    }
                });

        req.setPriority(Request.Priority.HIGH);

        return req;

    }

    /**
     * Builds a JSON object with paging and ordering values and passes it as the request body
     * argument, with order stored under the key "id". Any exception while filling it is ignored,
     * which leaves the object partly filled.
     */
    public static CustomJsonArrayRequestContext getRequest(final Context context, final VolleyResponseListener responseListener, int offset, int limit, String order, String search, String type, final String event_id, final boolean fromSearch) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("limit", limit);
            obj.put("offset", offset);
            obj.put("type", type);
            obj.put("id", order);
            obj.put("event_id", event_id);
        } catch (Exception e) {
        }

        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        String url = String.format("https://events.example/api/v2/events/%s/speakers", event_id);

        //SOLO MANDAMOS LOS PONENTES DE TIPO SPEAKER
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "speaker");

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
                            Type type = new TypeToken<List<Speaker>>(){}.getType();
                            List<Speaker> list = gson.fromJson(response.toString(), type);
                            DatabaseHandler handler = new DatabaseHandler(context);
                            // A new DatabaseHandler is built here. fromSearch and event_id,
                            // captured as final parameters, are handed to insertPonentsList
                            // unchanged.
                            handler.insertPonentsList((ArrayList<Speaker>) list, fromSearch, event_id);
                            responseListener.onResponse(list, 1);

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
        // The speaker type filter is attached after construction through setParams.
        req.setParams(params);

        return req;

    }

    /**
     * Fetches the sessions a speaker takes part in, parsed as SessionPonent objects and stored
     * keyed by event id and speaker id.
     */
    public static CustomJsonArrayRequestContext getSessionOfPonentsRequest(final Context context, final VolleyResponseListener responseListener, final String event_id, final String ponent_id) {


        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        String url = String.format("https://events.example/api/v2/events/%s/speakers/%s/sessions", event_id, ponent_id);

        // params is left empty when given to setParams, so this request carries no extra
        // parameters.
        final HashMap<String, String> params = new HashMap<>();

        // The user is read once, at build time, and the getHeaders override reuses it for each
        // send. A null user is passed to Utils.getHeaders as it is.
        final User u = ORMUser.getInstance(context).getUser();

        CustomJsonArrayRequestContext req = new CustomJsonArrayRequestContext(
                context,
                Request.Method.GET,
                url,
                null,
                responseListener,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<SessionPonent>>(){}.getType();
                            // Gson builds an ArrayList for the List target, which the cast in the
                            // next step depends on.
                            List<SessionPonent> list = gson.fromJson(response.toString(), type);
                            new DatabaseHandler(context).insertPonentsSessionList((ArrayList<SessionPonent>) list, event_id, ponent_id);
                            responseListener.onResponse(list, 1);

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
                }) {
            @Override
            public Map<String, String> getHeaders() {

                return Utils.getHeaders(u, context);

            }
        };

        req.setParams(params);
        req.setPriority(Request.Priority.HIGH);

        return req;

    }
}
