/*
 * Builds the Volley GET for an event's sponsors, decoded into Sponsor.ListSponsorDTO, and also
 * holds a listener factory that logs the class of a received event list.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Sponsor;

import java.util.ArrayList;
import java.util.HashMap;

public class SponsorRequest implements IRequest {

    /**
     * @return a success listener that prints the class of the received list
     */
    private Response.Listener<ArrayList<Event>> createSuccessListener () {
        // Each call creates a new anonymous listener.
        Response.Listener<ArrayList<Event>> listener = new Response.Listener<ArrayList<Event>>() {
            @Override
            public void onResponse(ArrayList<Event> events) {
                // Prints the runtime class of the list, such as java.util.ArrayList, to standard
                // output; a null list throws a NullPointerException here.
                System.out.println(events.getClass());
            }
        };
        return listener;
    }

    /**
     * eventId fills the path, and a new, empty query map is passed.
     */
    public static GsonGETRequest<Sponsor.ListSponsorDTO> getSponsorListRequest(final Response.Listener<Sponsor.ListSponsorDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/sponsors", eventId);
        return new GsonGETRequest<Sponsor.ListSponsorDTO>(url, Sponsor.ListSponsorDTO.class, null, new HashMap<String,String>(), successListener, errorListener, context);

    }

    /**
     * Returns null; sponsors are requested through the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
