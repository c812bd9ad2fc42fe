/*
 * Builds Volley StringGETRequests for three survey endpoints of an event, each under a webview
 * path: the post-event survey, a session survey and a speaker survey. All three pass String.class
 * with a new, empty query map and are typed for String results. The survey kind is chosen only by
 * which path is formatted.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.StringGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SurveyRequest implements IRequest {

    /**
     * Only eventId varies here; the path ends in webview_post_event_survey.
     */
    public static StringGETRequest<String> getPostEventSurveyRequest(final Response.Listener<String> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/webview_post_event_survey", eventId);
        Type responseType = new TypeToken<String>() {
        }.getType();
        return new StringGETRequest<String>(url, String.class, null, new HashMap<String,String>(), successListener, errorListener, context);
    }

    /**
     * eventId and then sessionId fill the path, in that order, before webview_session_survey.
     */
    public static StringGETRequest<String> getEventSessionSurveyRequest(final Response.Listener<String> successListener, final IErrorListener errorListener, Context context, String eventId, String sessionId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/sessions/%s/webview_session_survey", eventId, sessionId);
        Type responseType = new TypeToken<String>() {
        }.getType();
        return new StringGETRequest<String>(url, String.class, null, new HashMap<String,String>(), successListener, errorListener, context);
    }

    /**
     * eventId and then speakerId fill the path, in that order, before webview_speaker_survey.
     */
    public static StringGETRequest<String> getSpeakerSurveyRequest(final Response.Listener<String> successListener, final IErrorListener errorListener, Context context, String eventId, String speakerId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/speakers/%s/webview_speaker_survey", eventId, speakerId);
        Type responseType = new TypeToken<String>() {
        }.getType();
        return new StringGETRequest<String>(url, String.class, null, new HashMap<String,String>(), successListener, errorListener, context);
    }

    /**
     * Returns null; surveys are requested through the static factories.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
