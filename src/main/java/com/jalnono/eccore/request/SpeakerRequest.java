/*
 * Builds the Volley GET for an event's speakers, decoded into Speaker.ListSpeakerDTO.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Speaker;

import java.util.HashMap;

public class SpeakerRequest implements IRequest {

    /**
     * eventId fills the only variable path segment, and an empty query map is passed.
     */
    public static GsonGETRequest<Speaker.ListSpeakerDTO> getSpeakerListRequest(final Response.Listener<Speaker.ListSpeakerDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/speakers", eventId);
        return new GsonGETRequest<Speaker.ListSpeakerDTO>(url, Speaker.ListSpeakerDTO.class, null, new HashMap<String,String>(), successListener, errorListener, context);

    }

    /**
     * Returns null; speakers are requested through the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
