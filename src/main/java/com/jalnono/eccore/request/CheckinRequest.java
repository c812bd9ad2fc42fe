/*
 * Builds a Volley POST that checks one attendee into one session, sending the session id and a
 * checkin flag as post parameters along with headers built for the stored user.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.CheckinResult;
import com.jalnono.eccore.model.SessionDTO;

import java.util.HashMap;

public class CheckinRequest implements IRequest {
    /**
     * The event id in the path comes from the session itself, and the attendeeId argument fills
     * the second path segment.
     */
    public static GsonPOSTRequest<CheckinResult> postCheckinOnSessionRequest(final Response.Listener<CheckinResult> successListener, final IErrorListener errorListener, Context context, SessionDTO session, String attendeeId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees/%s/checkin_session", session.getEventId(), attendeeId);
        HashMap<String, String> postParam = new HashMap<>();
        // The checkin flag is sent as the string "1".
        postParam.put("checkin", 1 + "");
        postParam.put("session_id", session.getId());

        // Headers come from Utils.getHeaders, called with the user ORMUser holds and the context;
        // the response decodes into CheckinResult.
        return new GsonPOSTRequest<>(false, url, CheckinResult.class, Utils.getHeaders(ORMUser.getInstance(context).getUser(), context), postParam, successListener, errorListener, context, null);
    }

    /**
     * Returns null; check-ins are built by the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
