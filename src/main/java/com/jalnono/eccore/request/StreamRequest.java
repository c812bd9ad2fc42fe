/*
 * Builds the Volley GET for an event's streams, decoded from a JSON array into an ArrayList of
 * Stream.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Stream;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StreamRequest implements IRequest {

    /**
     * The argument named eventId fills the events segment of the path.
     */
    public static GsonGETRequest<ArrayList<Stream>> getStreamRequest(final Response.Listener<ArrayList<Stream>> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/streams", eventId);
        // The List<Stream> token, passed last instead of a model class, tells GsonGETRequest how
        // to decode the array.
        Type responseType = new TypeToken<List<Stream>>() {
        }.getType();
        return new GsonGETRequest<ArrayList<Stream>>(url, null, null, successListener, errorListener, context, responseType);
    }

    /**
     * Returns null; streams are requested through the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
