/*
 * Builds one Volley GET request per kind of shareable item, each asking the portal for the public
 * share URL of one item within an event. The methods follow the same path: the reply is parsed
 * into ShareUrl, stored through ORMShare.updateShare as a Share built from the kind and the item
 * id, and the URL is then handed to the listener with the constant 14. Exceptions during parsing
 * or storing, and network errors, go to listener.onError as text. The requests are returned
 * unsent, and no headers or params are set here.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.ShareUrl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Builds GET requests for public share URLs of sessions, sponsors, speakers, attendees and exhibitors, caching
 * each result in ORMShare.
 */
public class ShareService {

    /**
     * slug names the event and shareId the session; shareId is final because the response listener
     * reuses it to build the Share.
     */
    public static CustomStringRequestContext getShareSessionRequest(final Context context, final VolleyResponseListener listener, String slug, final String shareId){
        final DatabaseHandler db = new DatabaseHandler(context);
        String URL = String.format("https://portal.example/api/v2/events/%s/sessions/%s/share_url",slug,shareId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    // The TypeToken yields the plain ShareUrl type, so this parse behaves like
                    // gson.fromJson(response, ShareUrl.class).
                    Type shareUrlType = new TypeToken<ShareUrl>() {}.getType();
                    // An empty body makes Gson return null, so share.getUrl() throws and the catch
                    // reports it through onError; a body that is not a JSON object throws
                    // JsonSyntaxException into the same catch.
                    ShareUrl share = gson.fromJson(response.toString(), shareUrlType);

                    // The Share is built from "session_" plus shareId, the returned URL, shareId
                    // and the kind "session"; shareId "42" gives "session_42". The store happens
                    // before the listener is called.
                    ORMShare.getInstance(context).updateShare(new Share("session_"+shareId,share.getUrl(),shareId,"session"));

                    // listener.onResponse is inside the try, so an exception it throws is reported
                    // once more through onError.
                    listener.onResponse(share.getUrl(), 14);
                }
                catch (Exception e)
                {
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network errors, HTTP error codes included, reach the listener as the
                // VolleyError's toString text.
                listener.onError(error.toString());
            }
        });

        return customStringRequestContext;
    }

    /**
     * Same flow as the session request, for a sponsor; the Share uses the prefix "sponsor_" and
     * the kind "sponsor".
     */
    public static CustomStringRequestContext getShareSponsorRequest(final Context context, final VolleyResponseListener listener, String slug, final String shareId){
        final DatabaseHandler db = new DatabaseHandler(context);
        String URL = String.format("https://portal.example/api/v2/events/%s/sponsors/%s/share_url",slug,shareId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    Type shareUrlType = new TypeToken<ShareUrl>() {}.getType();
                    ShareUrl share = gson.fromJson(response.toString(), shareUrlType);

                    ORMShare.getInstance(context).updateShare(new Share("sponsor_"+shareId,share.getUrl(),shareId,"sponsor"));

                    listener.onResponse(share.getUrl(), 14);
                }
                catch (Exception e)
                {
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onError(error.toString());
            }
        });

        return customStringRequestContext;
    }


    /**
     * Same flow for a speaker, with the prefix "speaker_" and the kind "speaker".
     */
    public static CustomStringRequestContext getShareSpeakerRequest(final Context context, final VolleyResponseListener listener, String slug, final String shareId){

        String URL = String.format("https://portal.example/api/v2/events/%s/speakers/%s/share_url",slug,shareId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    Type shareUrlType = new TypeToken<ShareUrl>() {}.getType();
                    ShareUrl share = gson.fromJson(response.toString(), shareUrlType);

                    ORMShare.getInstance(context).updateShare(new Share("speaker_" + shareId, share.getUrl(), shareId, "speaker"));
                    listener.onResponse(share.getUrl(), 14);
                }
                catch (Exception e)
                {
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            // Network errors for speaker shares are reported to the listener, as for the other
            // share types.
            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onError(error.toString());
            }
        });

        return customStringRequestContext;
    }

    /**
     * Same flow for an attendee: shareId "7" is stored with "attendee_7" and the kind "attendee".
     */
    public static CustomStringRequestContext getShareAttendeeRequest(final Context context, final VolleyResponseListener listener, String slug, final String shareId){

        String URL = String.format("https://portal.example/api/v2/events/%s/attendees/%s/share_url",slug,shareId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    Type shareUrlType = new TypeToken<ShareUrl>() {}.getType();
                    ShareUrl share = gson.fromJson(response.toString(), shareUrlType);

                    ORMShare.getInstance(context).updateShare(new Share("attendee_"+shareId,share.getUrl(),shareId,"attendee"));
                    listener.onResponse(share.getUrl(), 14);
                }
                catch (Exception e)
                {
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onError(error.toString());
            }
        });

        return customStringRequestContext;
    }

    /**
     * Same flow for an exhibitor, stored with the prefix "exhibitor_" and the kind "exhibitor"; a
     * network error reaches onError with the VolleyError's text.
     */
    public static CustomStringRequestContext getShareExhibitorRequest(final Context context, final VolleyResponseListener listener, String slug, final String shareId){

        String URL = String.format("https://portal.example/api/v2/events/%s/exhibitors/%s/share_url",slug,shareId);

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    Gson gson = new Gson();
                    Type shareUrlType = new TypeToken<ShareUrl>() {}.getType();
                    ShareUrl share = gson.fromJson(response.toString(), shareUrlType);

                    ORMShare.getInstance(context).updateShare(new Share("exhibitor_"+shareId,share.getUrl(),shareId,"exhibitor"));
                    listener.onResponse(share.getUrl(), 14);
                }
                catch (Exception e)
                {
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onError(error.toString());
            }
        });

        return customStringRequestContext;
    }
}
