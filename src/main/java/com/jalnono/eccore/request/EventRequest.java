/*
 * Builds Volley GETs for a set of events chosen by id and for the event registration
 * configuration, each decoded into a list DTO.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.model.User;

import java.util.HashMap;

public class EventRequest implements IRequest {

    /**
     * eventsId is sent unchanged as the id_where_in value, so the caller formats any list of ids
     * itself. String.format has no arguments here and yields the URL as written.
     */
    public static GsonGETRequest<Event.ListEventDTO> getEventListRequest(final Response.Listener<Event.ListEventDTO> successListener, final IErrorListener errorListener, Context context, String eventsId) {
        String url = String.format("https://api.platform.example/api/v2/events");
        HashMap<String, String> getParam = new HashMap<>();
        getParam.put("id_where_in", eventsId);
        return new GsonGETRequest<>(url, Event.ListEventDTO.class, null, getParam, successListener, errorListener, context);

    }

    /**
     * The URL is fixed, with no ids in the path, and the response decodes into
     * ListEvenRegistrationCongiftDTO.
     */
    public static GsonGETRequest<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO> getUserRegistrationInfoRequest(final Response.Listener<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO> successListener, final IErrorListener errorListener, Context context) {
        String url = String.format("https://api.platform.example/api/v2//events/configuration");
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        return new GsonGETRequest<>(url, EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO.class, null, null, successListener, errorListener, context);
    }

    /**
     * Returns null; requests come from the static factories.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
