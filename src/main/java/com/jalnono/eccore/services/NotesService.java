/*
 * Builds Volley requests for a user's notes against the events API: a cached list fetch, the plain
 * list fetch, a POST that creates a note and a PUT that edits one. Each request reads the current
 * user from the local store to fill the user segment of the URL, and the writes also use it for
 * headers through Utils.getHeaders. Successful responses are parsed with Gson and written to
 * ORMNotes before the listener is called with code 10, so local storage is updated first. The
 * requests are returned unqueued, and getPostRequest and getCachedNotesRequest may return null.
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
import com.jalnono.eccore.connector.CustomJsonRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotesService extends BaseService {


    /**
     * Returns null when ORMCache reports the notes table for this user as fresh. Otherwise it
     * builds getRequest and stamps the time at once, before any response arrives. user_id here
     * only keys the cache, while getRequest reads the user from DatabaseHandler again.
     */
    public static CustomJsonArrayRequestContext getCachedNotesRequest(Context context, VolleyResponseListener responseListener, String user_id) {

        CustomJsonArrayRequestContext r = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_NOTES", user_id)) {
            r = getRequest(context, responseListener);
            ORMCache.getInstance(context).inserTimestampActual("C_NOTES", user_id);
        }

        return r;

    }


    /**
     * With no stored user or user id, no request is built. The registration alert is shown only if
     * registerBack is given, and null is returned in both cases.
     */
    public static CustomStringRequestContext getPostRequest(final Context context, final VolleyResponseListener responseListener, final String note, final String resource_type, final String resource_id, IUserRegistrationBack registerBack) {

        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        // This map stays empty when passed to setParams; the note fields are supplied by the
        // getParams override.
        final HashMap<String, String> params = new HashMap<>();

        final User u = ORMUser.getInstance(context).getUser();

        if(u == null || u.getId() == null) {
            if(registerBack != null) {
                BaseService.showAlertUserLogged(context.getString(R.string.user_registration_required), registerBack, context);
            }
            return null;
        }

        String url = String.format("https://events.example/api/v2/users/%s/notes", u.getId());
        final CustomStringRequestContext req = new CustomStringRequestContext(
                context,
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        Note n = null;
                        try {
                            // String.valueOf turns a null body into the text "null", which Gson
                            // parses to null, so n can stay null here.
                            n = gson.fromJson(String.valueOf(response), Note.class);
                            // setContext runs only after the null check, so a null parse result is
                            // skipped here.
                            if (n != null) {
                                n.setContext(context);

                                DatabaseHandler dbHandler = new DatabaseHandler(context);
                                ArrayList<Note> noteList = new ArrayList<>();
                                noteList.add(n);
                                // The single note is wrapped in a list because ORMNotes takes
                                // lists. It is keyed by the user read when the request was built.
                                ORMNotes.getInstance(context).insertNotesListWithNoDelete(noteList, u.getId(), "0");

                            }
                        } catch (JsonSyntaxException ex) {
                            Utils.printMessage(ex.getMessage());
                        }


                        // The listener is called even when parsing failed, and then it receives a
                        // null note with code 10.
                        if(responseListener != null) {
                            responseListener.onResponse(n, 10);
                        }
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
                // Volley calls getParams when it encodes the POST body, so the user is checked
                // again at send time. If the user has gone, the body has no fields and onError is
                // raised from inside getParams.
                Map<String, String>  params = new HashMap<String, String>();

                User u = dbHandler.getUser();
                if(u != null && u.getId() != null) {
                    params.put("note", note);
                    params.put("resource_type", resource_type);
                    params.put("resource_id", resource_id);
                } else {
                    if(responseListener != null) {
                        responseListener.onError("USER ERROR");
                    }
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers use the user captured when the request was built, not the one re-read in
                // getParams.
                return Utils.getHeaders(u, context);

            }

        };

        req.setParams(params);

        return req;

    }

    /**
     * Builds a PUT carrying the note fields as a JSON object. Unlike getPostRequest, it still
     * returns a request when no user is stored, after reporting USER ERROR. In that case the URL
     * has an empty user segment, for example users//notes/42/ for note id 42.
     */
    public static CustomJsonRequestContext getPutRequest(final Context context, final VolleyResponseListener responseListener, final String note, final String resource_type, final String resource_id, String note_id) {

        final DatabaseHandler dbHandler = new DatabaseHandler(context);

        JSONObject obj = new JSONObject();

        try {
            obj.put("note", note);
            obj.put("resource_type", resource_type);
            obj.put("resource_id", resource_id);
        } catch (Exception e) {
            // A failure in JSONObject.put is reported to the listener, but construction continues
            // with whatever keys were already added.
            responseListener.onError("params error");
        }

        String user_id = "";
        final User u = dbHandler.getUser();
        if(u != null && u.getId() != null) {
            user_id = u.getId();
        } else {
            if(responseListener != null) {
                responseListener.onError("USER ERROR");
            }
        }
        String url = String.format("https://events.example/api/v2/users/%s/notes/%s/", user_id, note_id);

        HashMap<String, String> params = new HashMap<>();

        // user_id is sent as a request parameter only when a user is stored; otherwise the map
        // stays empty.
        if(u != null && u.getId() != null) {
            params.put("user_id", u.getId());
        }
        CustomJsonRequestContext req = new CustomJsonRequestContext(
                context,
                Request.Method.PUT,
                url,
                obj,
                responseListener,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            Gson gson = new Gson();

                            Note n = gson.fromJson(String.valueOf(response), Note.class);
                            // The note is updated in ORMNotes before its context is set. A null
                            // parse result ends in the catch block and reaches onError.
                            ORMNotes.getInstance(context).updateNote(n, "0");
                            n.setContext(context);

                            if(responseListener != null) {
                                responseListener.onResponse((Object) n, 10);
                            }

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            if(responseListener != null) {
                                responseListener.onError(e.toString());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println(error.toString());
                        if(responseListener != null) {
                            responseListener.onError(error.toString());
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
            Map<String, String>  params = new HashMap<String, String>();

            User u = dbHandler.getUser();
            if(u != null && u.getId() != null) {
                params.put("note", note);
                params.put("resource_type", resource_type);
                params.put("resource_id", resource_id);
            } else {
                if(responseListener != null) {
                    responseListener.onError("USER ERROR");
                }
            }

            return params;
        }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return Utils.getHeaders(u, context);

            }
        };

        req.setPriority(Request.Priority.HIGH);
        req.setParams(params);

        return req;

    }

    /**
     * Fetches all notes of the stored user. As with the PUT, a missing user is reported through
     * onError and the request is still built with an empty user segment.
     */
    public static CustomJsonArrayRequestContext getRequest(final Context context, final VolleyResponseListener responseListener) {


        JSONObject obj = new JSONObject();

        String user_id = "";
        final User u = new DatabaseHandler(context).getUser();
        if(u != null && u.getId() != null) {
            user_id = u.getId();
        } else {
            if(responseListener != null) {
                responseListener.onError("USER ERROR");
            }
        }
        // A final copy is needed so the anonymous listener can key the stored notes by the same
        // user id used in the URL.
        final String finalUser_id = user_id;
        String url = String.format("https://events.example/api/v2/users/%s/notes", user_id);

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
                            Type type = new TypeToken<List<Note>>(){}.getType();
                            List<Note> list = gson.fromJson(response.toString(), type);
                            // The cast relies on Gson building an ArrayList for a List target; the
                            // list is stored before the listener is called.
                            ORMNotes.getInstance(context).insertNotesList((ArrayList<Note>) list, finalUser_id, "0");

                            if(responseListener != null) {
                                responseListener.onResponse(list, 10);
                            }
                        } catch (Exception e) {
                            System.out.println(e.toString());
                            if(responseListener != null) {
                                responseListener.onError(e.toString());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(responseListener != null) {
                            responseListener.onError(error.toString());
                        }
                    }
                });

        req.setPriority(Request.Priority.HIGH);


        return req;

    }
}
