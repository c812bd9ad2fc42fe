/*
 * Builds Volley requests that read, add, remove and sync the current user's likes of sessions,
 * speakers, sponsors, exhibitors and attendees for an event. The read builders send a GET for a
 * per-event like list, parse it with Gson, store the ids locally with status "0", and most of them
 * pass the list to a VolleyResponseListener with code 3. The getCached wrappers send a read only
 * when ORMCache says its table is due, and then stamp that table's timestamp. The single like and
 * delete builders take a URL template and a type code that picks the model class parsed from the
 * answer. They close the favorite progress dialog and call a VolleyResponseListenerLike with the
 * object, the type and the item id; when offline, some types update FavoriteManager instead. The
 * builders never queue anything themselves, so callers must enqueue the result and handle null,
 * which comes back when there is no usable user, no connection, no refresh due or an unhandled
 * user status.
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
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.LikePonents;
import com.jalnono.eccore.model.LikePostSession;
import com.jalnono.eccore.model.LikeResource;
import com.jalnono.eccore.model.LikeSponsor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Declares only static builders and helpers and no fields of its own, so shared state lives in the
 * local database, ORMCache, ORMUser, ORMToken, FavoriteManager and the listeners passed in.
 */
public class LikeService extends BaseService {

    /**
     * Each hideProgressOn... helper just calls BaseService.dismissProgressFavoriteDialog.
     * getPostLikeRequest uses this one for type 0, the next for type 1, the unknown-type helper
     * for any unmatched type, the error helper in its error listener and the exhibitor helper for
     * type 9. Editing one helper changes only the path that calls it.
     */
    static void hideProgressOnSessionLiked() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnSessionLikeSaved() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnUnknownLike() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnLikeError() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnExhibitorLike() {
        BaseService.dismissProgressFavoriteDialog();
    }
    //DELETE
    static void hideProgressOnSessionDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnSpeakerDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnSponsorDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnExhibitorDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnAttendeeDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }
    static void hideProgressOnUnknownDelete() {
        BaseService.dismissProgressFavoriteDialog();
    }

    /**
     * Builds the GET for the attendees the current user follows in one event. For example, event
     * "12" and user "34" give .../events/12/attendees/follows/34. The user is read from ORMUser,
     * not from DatabaseHandler as most other builders here do.
     */
    private static CustomJsonArrayRequestContext getAttendeeLikeRequest(final Context m_context, final VolleyResponseListener responseListener, final String eventIdLocal) {
        CustomJsonArrayRequestContext m_jsonArrayRequest = null;
        DatabaseHandler m_db = new DatabaseHandler(m_context);
        final User m_user = ORMUser.getInstance(m_context).getUser();
        // Stays empty and is handed to setParams below; nothing in this method adds to it.
        Map<String, String> m_params = new HashMap<String, String>();

        // With no stored user, or a user without an id, no request is built. The else branch
        // reports "USER ERROR" synchronously and the method returns null, so the caller has
        // nothing to queue.
        if(m_user != null && m_user.getId() != null) {
            String url = String.format("https://app.example/api/v2/events/%s/attendees/follows/%s", eventIdLocal,m_user.getId());

            m_jsonArrayRequest = new CustomJsonArrayRequestContext(m_context, Request.Method.GET,
                    url,
                    null,
                    responseListener,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                Gson m_gson = new Gson();
                                // The TypeToken keeps the generic element type
                                // List<LikeAttendees>. Without it, Gson could not build each array
                                // element as a LikeAttendees object.
                                Type collectionType = new TypeToken<List<LikeAttendees>>(){}.getType();
                                // The JSONArray is turned back into text so Gson can parse it. An
                                // empty array "[]" gives an empty list, which is still stored and
                                // reported as a success.
                                ArrayList<LikeAttendees> mLikesAttendees = m_gson.fromJson(response.toString(), collectionType);
                                // Stored with status "0", the same status the exhibitor, speaker,
                                // session and sponsor reads use for lists that came from the
                                // server.
                                ORMAttendee.getInstance(m_context).insertAttendeeLikeList(mLikesAttendees, "0");
                                // Code 3 is the same code the exhibitor, speaker and sponsor reads
                                // pass with their id lists. The listener runs only after the local
                                // insert has finished.
                                responseListener.onResponse(mLikesAttendees, 3);

                            } catch (Exception e) {
                                // Any exception from parsing, from the insert or from the
                                // listener's own onResponse ends up here. It is reported through
                                // onError with the exception text, so an exception thrown inside a
                                // listener turns the callback into an error.
                                System.out.println(e.toString());
                                responseListener.onError(e.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            // Network and HTTP failures arrive as a VolleyError and are forwarded
                            // as its toString text; nothing is stored on this path.
                            responseListener.onError(error.toString());
                        }
                    })
            {
                @Override
                public Map<String, String> getHeaders() {
                    // Uses the captured user for the headers. The exhibitor, speaker, session and
                    // sponsor reads pass null here instead.
                    return Utils.getHeaders(m_user, m_context);
                }
            };

            // HIGH priority lets Volley's queue dispatch this read ahead of requests with normal
            // priority. No other builder in this class sets a priority.
            m_jsonArrayRequest.setPriority(Request.Priority.HIGH);
            m_jsonArrayRequest.setParams(m_params);
        } else {
            // This error is raised while the builder is still running, before the caller receives
            // its null return.
            responseListener.onError("USER ERROR");
        }


        return m_jsonArrayRequest;
    }

    /**
     * Returns a request only when ORMCache reports that the C_LIKES_ATTENDEES table is due for
     * this event. Otherwise it returns null without calling the listener. A null can also come
     * from the builder when there is no user, and in that case "USER ERROR" has already been
     * reported.
     */
    public static CustomJsonArrayRequestContext getCachedAttendeesRequest(final Context context, final VolleyResponseListener listener, final String eventId){
        CustomJsonArrayRequestContext request = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_LIKES_ATTENDEES", eventId)){
            request = LikeService.getAttendeeLikeRequest(context, listener, eventId);
            // The timestamp is stamped as soon as the builder returns, not when the request
            // succeeds, and it is stamped even when the builder returned null. A request that
            // fails, or is never queued, therefore still counts as the latest refresh for this
            // table and event.
            ORMCache.getInstance(context).inserTimestampActual("C_LIKES_ATTENDEES",eventId);
        }
        return request;
    }

    /**
     * Same gate and stamping as the attendee wrapper, using the C_LIKES_EXHIBITORS table key and
     * getExhibitorsLikeRequest.
     */
    public static CustomStringRequestContext getCachedExhibitorsRequest(final Context context, final VolleyResponseListener listener, final String eventId){
        CustomStringRequestContext request = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_LIKES_EXHIBITORS", eventId)){
            request = LikeService.getExhibitorsLikeRequest(context, listener, eventId);
            ORMCache.getInstance(context).inserTimestampActual("C_LIKES_EXHIBITORS",eventId);
        }
        return request;
    }

    /**
     * Same gate and stamping, using C_LIKES_SESSIONS. getSessionLikeRequest stores its result
     * without calling the listener on success, so callers of this wrapper hear back only on
     * errors.
     */
    public static CustomStringRequestContext getCachedSessionsRequest(final Context context, final VolleyResponseListener listener, final String eventId){
        CustomStringRequestContext request = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_LIKES_SESSIONS", eventId)){
            request = LikeService.getSessionLikeRequest(context, listener, eventId);
            ORMCache.getInstance(context).inserTimestampActual("C_LIKES_SESSIONS",eventId);
        }
        return request;
    }

    /**
     * The C_LIKES_SPEAKERS key is paired with getPonentsLikeRequest. The key and the builder use
     * different words, so keep them together when renaming either one.
     */
    public static CustomStringRequestContext getCachedSpeakersRequest(final Context context, final VolleyResponseListener listener, final String eventId){
        CustomStringRequestContext request = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_LIKES_SPEAKERS", eventId)){
            request = LikeService.getPonentsLikeRequest(context, listener, eventId);
            ORMCache.getInstance(context).inserTimestampActual("C_LIKES_SPEAKERS",eventId);
        }
        return request;
    }

    /**
     * Same gate and stamping, using C_LIKES_SPONSORS. getNoCachedSponsorsRequest skips the gate
     * but stamps the same key.
     */
    public static CustomStringRequestContext getCachedSponsorsRequest(final Context context, final VolleyResponseListener listener, final String eventId){
        CustomStringRequestContext request = null;

        if(ORMCache.getInstance(context).doRefreshTable("C_LIKES_SPONSORS", eventId)){
            request = LikeService.getSponsorsLikeRequest(context, listener, eventId);
            ORMCache.getInstance(context).inserTimestampActual("C_LIKES_SPONSORS",eventId);
        }
        return request;
    }

    /**
     * Builds a DELETE that removes one like. url_command is a format template that receives the
     * user id first and the item id second; for example, "a/%s/b/%s" with user "34" and id "7"
     * gives "a/34/b/7". type decides how the answer is parsed and which dialog helper runs.
     */
    public static CustomStringRequestContext getDeleteLikeRequest(final Context m_context, final VolleyResponseListenerLike responseListener, final String id, String url_command, final int type) {
        final DatabaseHandler m_db = new DatabaseHandler(m_context);
        // The user is read from DatabaseHandler. Without a user or id, the listener gets "USER
        // ERROR" synchronously and null is returned before the connection is checked.
        final User m_user = m_db.getUser();

        if(m_user == null || m_user.getId() == null) {
            responseListener.onError("USER ERROR");
            return null;
        }

        final String userId = m_user.getId();
        // A template with fewer than two %s simply leaves the extra values out. A template with
        // more makes String.format throw before any request exists.
        final String url = String.format(url_command, userId, id);
        final Map<String, String> m_params = new HashMap<String, String>();
        CustomStringRequestContext m_jsonArrayRequest;

        // Connectivity is checked when the request is built, not when Volley sends it, so a
        // request built while online can still fail later through the error listener.
        if (Utils.isOnline(m_context)) {
            m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.DELETE,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Object mResponse;
                            Gson gson = new Gson();
                            // type selects the Gson target: 0 and 1 give Session, 2 and 3 give
                            // Speaker, 4 and 5 give Sponsor, 6 and 7 give Attendee, and 8 and 9
                            // give Exhibitor. The chain checks 7 last, but the mapping is the
                            // same.
                            if(type == 0) {
                                mResponse = gson.fromJson(String.valueOf(response), Session.class);
                                hideProgressOnSessionDelete();
                            }else if(type == 1) {
                                mResponse = gson.fromJson(String.valueOf(response), Session.class);
                                dismissProgressFavoriteDialog();
                            }else if(type == 2) {
                                mResponse = gson.fromJson(String.valueOf(response), Speaker.class);
                                hideProgressOnSpeakerDelete();
                            }else if(type == 3) {
                                mResponse = gson.fromJson(String.valueOf(response), Speaker.class);
                                dismissProgressFavoriteDialog();
                            }else if(type == 4) {
                                mResponse = gson.fromJson(String.valueOf(response), Sponsor.class);
                                hideProgressOnSponsorDelete();
                            }else if(type == 5) {
                                mResponse = gson.fromJson(String.valueOf(response), Sponsor.class);
                                dismissProgressFavoriteDialog();
                            }else if(type == 6) {
                                mResponse = gson.fromJson(String.valueOf(response), Attendee.class);
                                dismissProgressFavoriteDialog();
                            }else if(type == 8) {
                                mResponse = gson.fromJson(String.valueOf(response), Exhibitor.class);
                                hideProgressOnExhibitorDelete();
                            }else if(type == 9) {
                                mResponse = gson.fromJson(String.valueOf(response), Exhibitor.class);
                                dismissProgressFavoriteDialog();
                            }else if(type == 7) {
                                mResponse = gson.fromJson(String.valueOf(response), Attendee.class);
                                hideProgressOnAttendeeDelete();
                            }else {
                                // Unmatched types still close the dialog and still call back, with
                                // the string "NONE" in place of a parsed object. The early return
                                // keeps the listener from being called a second time below.
                                hideProgressOnUnknownDelete();
                                mResponse =  "NONE";
                                responseListener.onResponse(mResponse, type, id);
                                return;
                            }

                            // Runs after the dialog is closed and passes back the original type
                            // and item id, so the listener can match the answer to the item it
                            // removed.
                            responseListener.onResponse(mResponse, type, id);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            // The dialog is closed before the error is reported, so it does not
                            // stay open after a failed delete.
                            dismissProgressFavoriteDialog();
                            responseListener.onError(error.toString());
                        }
                    })
            {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Uses the user captured when the builder ran, not a fresh read at send time.
                    return Utils.getHeaders(m_user, m_context);
                }

            };

            m_jsonArrayRequest.setParams(m_params);
        }else {
            // When offline, the speaker types 2 and 3 remove the id from speaker favorites before
            // the error is reported. No request is built, so null is returned.
            if(type == 2 || type == 3) {
                FavoriteManager.getInstance(m_context).removePonentFromFavorites(id);
            }
            // Offline types other than the speaker ones change no local state before this error is
            // reported.
            responseListener.onError("NOT CONNECTION ERROR");
            m_jsonArrayRequest = null;
        }

        return m_jsonArrayRequest;
    }

    /**
     * Builds the GET for the event's exhibitor likes; for example, event "12" gives
     * .../events/12/exhibitors/likes. The template has one %s, so only the event id reaches the
     * URL.
     */
    private static CustomStringRequestContext getExhibitorsLikeRequest(final Context m_context, final VolleyResponseListener responseListener, final String eventIdLocal) {
        CustomStringRequestContext m_jsonArrayRequest = null;
        final DatabaseHandler m_db = new DatabaseHandler(m_context);
        final User m_user = m_db.getUser();

        // A user with an id is required here even though neither the URL nor the headers use it.
        // Without one, the listener gets "USER ERROR" synchronously and null is returned.
        if(m_user == null || m_user.getId() == null) {
            responseListener.onError("USER ERROR");
            return null;
        }

        final String userId = m_user.getId();
        final Map<String, String> m_params = new HashMap<String, String>();
        final String  url = String.format("https://app.example/api/v2/events/%s/exhibitors/likes", eventIdLocal, userId);

        m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson m_gson = new Gson();
                            // The body is parsed as a LikeResource and only its exhibitor id list
                            // is used. A body of JSON null parses to null, so the getter throws
                            // and the catch below reports the error.
                            LikeResource mApiResponseResources = m_gson.fromJson(String.valueOf(response), LikeResource.class);
                            // A new DatabaseHandler is opened inside the callback. The ids are
                            // stored with status "0" before the same list goes to the listener
                            // with code 3.
                            new DatabaseHandler(m_context).insertExhibitorsLikeList(mApiResponseResources.getExhibitorsIdLikesList(), "0");
                            responseListener.onResponse(mApiResponseResources.getExhibitorsIdLikesList(), 3);

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            if(responseListener != null) responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(responseListener != null) responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Passes null as the user, unlike the attendee read and the like, delete and sync
                // builders, which pass their captured user.
                return Utils.getHeaders(null, m_context);
            }

        };

        m_jsonArrayRequest.setParams(m_params);

        return m_jsonArrayRequest;
    }

    /**
     * Builds the sponsor likes request without checking the cache, then stamps the
     * "C_LIKES_SPONSORS" timestamp. This pushes back the next cached sponsor refresh for the
     * event. If the user is missing, the returned request is null but the timestamp is still
     * written.
     */
    public static CustomStringRequestContext getNoCachedSponsorsRequest(final Context context, final VolleyResponseListener listener, final String eventId) {
        CustomStringRequestContext request = LikeService.getSponsorsLikeRequest(context, listener, eventId);
        ORMCache.getInstance(context).inserTimestampActual("C_LIKES_SPONSORS",eventId);
        return request;
    }

    /**
     * Builds the GET for the event's speaker likes; for example, event "12" gives
     * .../events/12/speakers/likes. The stored user is only checked for presence and is not used
     * in the URL or the headers.
     */
    private static CustomStringRequestContext getPonentsLikeRequest(final Context m_context, final VolleyResponseListener responseListener, final String eventIdLocal) {
        DatabaseHandler m_db = new DatabaseHandler(m_context);
        final Map<String, String> m_params = new HashMap<String, String>();

        CustomStringRequestContext m_jsonArrayRequest = null;
        final User m_user = m_db.getUser();

        if(m_user == null || m_user.getId() == null) {
            responseListener.onError("USER ERROR");
            return null;
        }

        final String  url = String.format("https://app.example/api/v2/events/%s/speakers/likes", eventIdLocal);

        m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {
                            Gson m_gson = new Gson();
                            // Only the speaker id list of the LikeResource is used. A failure to
                            // parse it or to insert it is reported through onError with the
                            // exception text.
                            LikeResource mApiResponseResources = m_gson.fromJson(String.valueOf(response), LikeResource.class);
                            // Speaker ids go through insertPonentLikeList with status "0",
                            // matching the "0" that the online like path writes to FavoriteManager
                            // for type 2.
                            new DatabaseHandler(m_context).insertPonentLikeList(mApiResponseResources.getSpeakersIdLikesList(), "0");
                            responseListener.onResponse(mApiResponseResources.getSpeakersIdLikesList(), 3);

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            if(responseListener != null) responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(responseListener != null) responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Null user for the headers, as in the exhibitor and sponsor reads.
                return Utils.getHeaders(null, m_context);
            }
        };

        m_jsonArrayRequest.setParams(m_params);

        return m_jsonArrayRequest;
    }
    /**
     * POSTs the attendee follows collected locally for the current user; for example, user "34"
     * gives .../users/follows_users/34. Without a user or id it returns null and does not call the
     * listener, unlike the read builders, which report "USER ERROR".
     */
    public static CustomStringRequestContext getPostAddSincroAttendeesRequest(final Context m_context, final VolleyResponseListenerLike responseListener, final ArrayList<LikeAttendees> listLike) {
        DatabaseHandler m_db = new DatabaseHandler(m_context);
        final Map<String, String> m_params = new HashMap<String, String>();

        final User m_user = m_db.getUser();

        if(m_user == null || m_user.getId() == null) {
            return null;
        }
        final String userId = m_user.getId();
        final String  url = String.format("https://app.example/api/v2/users/follows_users/%s", userId);

        CustomStringRequestContext m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // The success body is never read and nothing is passed to the listener, so
                        // a caller hears back from this request only through onError.
                        Gson m_gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson m_gson = new Gson();
                String m_like = m_gson.toJson(listLike);
                likeParams.put("likes", m_like);
                likeParams.put("user_id", m_user.getId());
                // The token is fetched through getUser_token with the context each time getParams
                // runs.
                likeParams.put("user_token", m_user.getUser_token(m_context));
                return likeParams;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(m_user, m_context);
            }
        };
        m_jsonArrayRequest.setParams(m_params);
        return m_jsonArrayRequest;
    }

    /**
     * POSTs locally collected speaker likes; for example, user "34" gives
     * .../users/34/likes_speakers. It has the same null-user rule and the same body fields as the
     * attendee add sync.
     */
    public static CustomStringRequestContext getPostAddSincroPonentsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikePonents> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = dbHandler.getUser();
        if(user == null || user.getId() == null) {
            return null;
        }

        final String user_id = user.getId();
        final String url = String.format("https://app.example/api/v2/users/%s/likes_speakers", user_id);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Only a body that is not exactly {"likes":[]} enters the block, and the
                        // block does nothing with the response. In both cases the listener is not
                        // called on success.
                        if(!response.toString().equals("{\"likes\":[]}")) {
                            Gson gson = new Gson();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                likeParams.put("user_id", user.getId());
                likeParams.put("user_token", user.getUser_token(context));
                return likeParams;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }
    /**
     * POSTs locally collected session likes; for example, user "34" gives
     * .../users/likes_sessions/34. The user comes from ORMUser, not from DatabaseHandler.
     */
    public static CustomStringRequestContext getPostAddSincroSessionsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikePostSession> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = ORMUser.getInstance(context).getUser();
        if(user == null || user.getId() == null) {
            return null;
        }

        final String user_id = user.getId();
        final String url = String.format("https://app.example/api/v2/users/likes_sessions/%s", user_id);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                // Only likes goes into this body, with no user_id or user_token. The user appears
                // only in the URL and in the headers from Utils.
                return likeParams;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }
    /**
     * POSTs locally collected sponsor likes. The user id fills both placeholders, so user "34"
     * gives .../users/34/likes_sponsors/34.
     */
    public static CustomStringRequestContext getPostAddSincroSponsorsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikeSponsor> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = dbHandler.getUser();
        if(user == null || user.getId() == null) {
            return null;
        }

        final String user_id = user.getId();
        // user_id is placed in the map given to setParams, and getParams below also adds it to its
        // own body map.
        params.put("user_id", user.getId());
        final String url = String.format("https://app.example/api/v2/users/%s/likes_sponsors/%s", user_id, user_id);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                likeParams.put("user_id", user.getId());
                likeParams.put("user_token", user.getUser_token(context));
                return likeParams;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }

    /**
     * POSTs the attendee follows to remove. The user comes from ORMUser, and the template has one
     * %s, so user "34" gives .../users/34/delete_follows_users.
     */
    public static CustomStringRequestContext getPostDeleteSincroAttendeesRequest(final Context m_context, final VolleyResponseListenerLike responseListener, final ArrayList<LikeAttendees> listLike) {
        DatabaseHandler m_db = new DatabaseHandler(m_context);
        final Map<String, String> m_params = new HashMap<String, String>();
        final User m_user = ORMUser.getInstance(m_context).getUser();

        if(m_user == null || m_user.getId() == null) {
            return null;
        }


        // user_id goes into the map given to setParams as well as into the body that getParams
        // builds.
        m_params.put("user_id", m_user.getId());

        final String userId = m_user.getId();

        final String  url = String.format("https://app.example/api/v2/users/%s/delete_follows_users", userId, userId);

        CustomStringRequestContext m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson m_gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson m_myGson = new Gson();
                String m_myLike = m_myGson.toJson(listLike);
                // This body carries likes and user_id but no user_token. The token travels in the
                // User-Token header built below instead.
                likeParams.put("likes", m_myLike);
                likeParams.put("user_id", m_user.getId());
                return likeParams;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // These headers are built here instead of through Utils: a form-urlencoded
                // Content-Type, User-Token, a Bearer authorization header and a signature header.
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/x-www-form-urlencoded");
                // The preference is read with an empty default, so the signature header is added
                // even when that preference was never written.
                String userSignature = Preferences.getString("aut","",m_context);
                // m_user cannot be null at this point because the builder returns early without a
                // user, so this check only guards the put.
                if(m_user != null) mHeaders.put("User-Token", m_user.getUser_token(m_context));
                // The token is read from ORMToken each time Volley asks for headers, so a token
                // stored after the request was built is still used.
                mHeaders.put("authorization",  "Bearer "+ ORMToken.getInstance(m_context).getToken());
                mHeaders.put("signature", userSignature);

                return mHeaders;
            }
        };

        m_jsonArrayRequest.setParams(m_params);
        return m_jsonArrayRequest;
    }
    /**
     * POSTs the speaker likes to remove; user "34" gives .../users/34/delete_likes_speakers. The
     * body holds likes, user_id and user_token.
     */
    public static CustomStringRequestContext getPostDeleteSincroPonentsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikePonents> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = dbHandler.getUser();
        if(user == null || user.getId() == null) {
            return null;
        }

        final String user_id = user.getId();
        final String url = String.format("https://app.example/api/v2/users/%s/delete_likes_speakers", user_id, user_id);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                likeParams.put("user_id", user.getId());
                likeParams.put("user_token", user.getUser_token(context));
                return likeParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }
    /**
     * POSTs the session likes to remove. The user comes from ORMUser, so user "34" gives
     * .../users/delete_likes_sessions/34.
     */
    public static CustomStringRequestContext getPostDeleteSincroSessionsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikePostSession> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = ORMUser.getInstance(context).getUser();
        if(user == null || user.getId() == null) {
            return null;
        }

        final String user_id = user.getId();
        final String url = String.format("https://app.example/api/v2/users/delete_likes_sessions/%s", user_id, user_id);

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                // As in the session add sync, the body holds only likes, and the user appears in
                // the URL and the headers.
                return likeParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }
    /**
     * POSTs the sponsor likes to remove. The user id fills both placeholders, so user "34" gives
     * .../users/34/delete_likes_sponsors/34.
     */
    public static CustomStringRequestContext getPostDeleteSincroSponsorsRequest(final Context context, final VolleyResponseListenerLike responseListener, final ArrayList<LikeSponsor> listLike, final String eventId) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        final Map<String, String> params = new HashMap<String, String>();

        final User user = dbHandler.getUser();
        if(user == null || user.getId() == null) {
            return null;
        }
        final String user_id = user.getId();

        final String url = String.format("https://app.example/api/v2/users/%s/delete_likes_sponsors/%s", user_id, user_id);

        // user_id also goes into the setParams map, as in the sponsor add sync.
        params.put("user_id", user.getId());

        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Gson gson = new Gson();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> likeParams = new HashMap<String, String>();
                Gson gson = new Gson();
                String my_likes = gson.toJson(listLike);
                likeParams.put("likes", my_likes);
                likeParams.put("user_id", user.getId());
                likeParams.put("user_token", user.getUser_token(context));
                return likeParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        request.setParams(params);
        return request;
    }

    /**
     * POSTs one like, with url_command receiving the user id and then the item id, as in
     * getDeleteLikeRequest. The user's status for the event is checked first. Status 0 reports
     * "USER ERROR" and shows the registration alert wired to back; 1 reports "USER ERROR" and
     * shows the not-attendee alert; 2 builds the request. Any other status returns null with no
     * callback at all.
     */
    public static CustomStringRequestContext getPostLikeRequest(final String eventId, final Context m_context, final VolleyResponseListenerLike responseListener, final String id, String url_command, final int type, final IUserRegistrationBack back) {
        // Only the status 2 branch uses this user, and it calls getId without a null check. That
        // branch therefore requires that status 2 is reported only when ORMUser holds a user.
        final User m_user = ORMUser.getInstance(m_context).getUser();

        CustomStringRequestContext m_jsonArrayRequest = null;

        int status_user = ORMUser.getInstance(m_context).statusOfUserForThisEvent(eventId, m_context);
        final Map<String, String> m_params = new HashMap<String, String>();

        if(status_user == 0) {
            // The error callback fires before the alert is shown, and both happen synchronously
            // inside this call.
            responseListener.onError("USER ERROR");
            BaseService.showAlertUserLogged(m_context.getString(R.string.user_registration_required), back, m_context);
        }else if(status_user == 1) {
            responseListener.onError("USER ERROR");
            BaseService.showAlertNotAttendee(m_context);
        }else if(status_user == 2) {

            final String  url = String.format(url_command, m_user.getId(), id);

            // Checked at build time, so a request built while online can still fail later through
            // the error listener.
            if (Utils.isOnline(m_context)) {

                m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.POST,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(final String response) {
                                Object obj_get_response;
                                Gson m_gson = new Gson();
                                // The type maps to a class in the same way as in
                                // getDeleteLikeRequest: 0 and 1 give Session, 2 and 3 Speaker, 4
                                // and 5 Sponsor, 6 and 7 Attendee, and 8 and 9 Exhibitor. Types 2,
                                // 6 and 9 also write a local favorite with status "0".
                                if(type == 0) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Session.class);
                                    hideProgressOnSessionLiked();
                                }else if(type == 1) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Session.class);
                                    hideProgressOnSessionLikeSaved();
                                }else if(type == 2) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Speaker.class);
                                    dismissProgressFavoriteDialog();
                                    // The speaker favorite is written before the listener runs.
                                    // For types 6 and 9 the favorite is written after the listener
                                    // has returned.
                                    FavoriteManager.getInstance(m_context).addPonentToFavorites(id, "0");
                                }else if(type == 3) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Speaker.class);
                                    dismissProgressFavoriteDialog();
                                }else if(type == 4) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Sponsor.class);
                                    dismissProgressFavoriteDialog();
                                }else if(type == 5) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Sponsor.class);
                                    dismissProgressFavoriteDialog();
                                }else if(type == 6) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Attendee.class);
                                    dismissProgressFavoriteDialog();
                                    // The early return keeps the listener from being called again
                                    // below, so type 6 gets exactly one onResponse, followed by
                                    // the local favorite write.
                                    responseListener.onResponse(obj_get_response, type, id);
                                    FavoriteManager.getInstance(m_context).addAttendeeToFavorites(id, "0");
                                    return;
                                }else if(type == 7) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Attendee.class);
                                    dismissProgressFavoriteDialog();
                                }else if(type == 9) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Exhibitor.class);
                                    hideProgressOnExhibitorLike();
                                    // Same order as type 6: listener first, then the exhibitor
                                    // favorite with status "0", then an early return.
                                    responseListener.onResponse(obj_get_response, type, id);
                                    FavoriteManager.getInstance(m_context).addExhibitorToFavorites(id, "0");
                                    return;
                                }else if(type == 8) {
                                    obj_get_response = m_gson.fromJson(String.valueOf(response), Exhibitor.class);
                                    dismissProgressFavoriteDialog();
                                }else {
                                    // Unmatched types close the dialog and receive "NONE" in place
                                    // of a parsed object, with the same single callback.
                                    hideProgressOnUnknownLike();
                                    obj_get_response =  "NONE";
                                    responseListener.onResponse(obj_get_response, type, id);
                                    return;
                                }

                                // Reached by types 0 to 5, 7 and 8. Of these, only type 2 has
                                // touched FavoriteManager.
                                responseListener.onResponse(obj_get_response, type, id);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError error) {
                                // The dialog is closed before the error is reported, and no local
                                // favorite is written on this path.
                                hideProgressOnLikeError();
                                responseListener.onError(error.toString());
                            }
                        })
                {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return Utils.getHeaders(m_user, m_context);
                    }
                };

                m_jsonArrayRequest.setParams(m_params);
            }else {
                // Offline: remember the like locally so it can be synced later
                if(type == 2) {
                    // Offline likes are stored with status "1", whereas a confirmed server answer
                    // stores "0". Only types 2, 9 and 6 are recorded, and other types leave no
                    // local trace.
                    FavoriteManager.getInstance(m_context).addPonentToFavorites(id, "1");
                }else if(type == 9) {
                    FavoriteManager.getInstance(m_context).addExhibitorToFavorites(id, "1");
                }else if(type == 6) {
                    FavoriteManager.getInstance(m_context).addAttendeeToFavorites(id, "1");
                }
                // This error follows the local write, so a listener reacting to it can already
                // read the stored favorite.
                responseListener.onError("NOT CONNECTION ERROR");
                m_jsonArrayRequest = null;
            }
        }

        return m_jsonArrayRequest;
    }

    /**
     * Builds the GET for the event's session likes; for example, event "12" gives
     * .../events/12/sessions/likes. It is public while the other read builders are private, and it
     * is the only one that also null-checks the listener on the USER ERROR path.
     */
    public static CustomStringRequestContext getSessionLikeRequest(final Context m_context, final VolleyResponseListener responseListener, final String eventIdLocal) {
        CustomStringRequestContext m_jsonArrayRequest = null;
        DatabaseHandler m_db = new DatabaseHandler(m_context);
        final Map<String, String> m_params = new HashMap<String, String>();
        final User m_user = m_db.getUser();

        if(m_user == null || m_user.getId() == null) {
            if(responseListener != null) responseListener.onError("USER ERROR");
            return null;
        }

        final String  url = String.format("https://app.example/api/v2/events/%s/sessions/likes", eventIdLocal, m_user.getId());

         m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {

                            Gson m_gson = new Gson();
                            // The body is parsed as a LikeResource, and only its session id list
                            // is used.
                            LikeResource mApiRatingResponse = m_gson.fromJson(String.valueOf(response), LikeResource.class);
                            // Success stores the session ids with status "0" and calls no listener
                            // method, so callers learn only of failures from this request.
                            new DatabaseHandler(m_context).insertSessionLikeList(mApiRatingResponse.getSesionesIdLikesList(), "0");

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            if(responseListener != null) responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(responseListener != null) responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Null user for the headers, as in the other event-scoped reads.
                return Utils.getHeaders(null, m_context);
            }
        };

        m_jsonArrayRequest.setParams(m_params);

        return m_jsonArrayRequest;
    }

    /**
     * Builds the GET for the event's sponsor likes; for example, event "12" gives
     * .../events/12/sponsors/likes. The template has one %s, so the user id is left out. A user
     * with an id is still required, and without one the listener gets "USER ERROR" and null is
     * returned.
     */
    private static CustomStringRequestContext getSponsorsLikeRequest(final Context m_context, final VolleyResponseListener responseListener, final String eventIdLocal) {
        CustomStringRequestContext m_jsonArrayRequest = null;
        DatabaseHandler m_db = new DatabaseHandler(m_context);

        final User m_user = m_db.getUser();

        if(m_user == null || m_user.getId() == null) {
            responseListener.onError("USER ERROR");
            return null;
        }

        final String userId = m_user.getId();
        final Map<String, String> m_params = new HashMap<String, String>();

        final String url = String.format("https://app.example/api/v2/events/%s/sponsors/likes", eventIdLocal, userId);

        m_jsonArrayRequest = new CustomStringRequestContext(m_context, Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {

                            Gson m_gson = new Gson();
                            LikeResource mApiRatingResponse = m_gson.fromJson(String.valueOf(response), LikeResource.class);
                            // Sponsor ids are stored with status "0", then passed to the
                            // listener with code 3.
                            new DatabaseHandler(m_context).insertSponsorLikeList(mApiRatingResponse.getSponsorsIdLikesList(), "0");
                            responseListener.onResponse(mApiRatingResponse.getSponsorsIdLikesList(), 3);

                        } catch (Exception e) {
                            System.out.println(e.toString());
                            // A body of JSON null, or a failed insert, ends here and is reported
                            // with the exception text.
                            if(responseListener != null) responseListener.onError(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(responseListener != null) responseListener.onError(error.toString());
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Null user for the headers, matching the exhibitor and speaker reads.
                return Utils.getHeaders(null, m_context);
            }
        };

        m_jsonArrayRequest.setParams(m_params);

        return m_jsonArrayRequest;
    }
}
