/*
 * Builds Volley GETs for an event's points classification: one page of the whole list, and the
 * classification endpoint of a single attendee. Both send order_by_points=ASC and pass a
 * List<LeaderboardAttendee> type token instead of a model class, so the JSON array decodes into an
 * ArrayList.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardRequest implements IRequest {

    /**
     * Page size is fixed at 20. The offset comes from the leaderclassification preference, default
     * 0, so paging moves only when that preference is written elsewhere; with a stored 40 the
     * query sends limit=20 and offset=40.
     */
    public static GsonGETRequest<ArrayList<LeaderboardAttendee>> getClassificationList(final Response.Listener<ArrayList<LeaderboardAttendee>> successListener, final IErrorListener errorListener, Context context, String eventId) {

        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees/classification", eventId);
        int offset = Preferences.getInt("leaderclassification", 0, context);
        Map<String, String> getParam = new HashMap<>();
        getParam.put("order_by_points", "ASC");
        getParam.put("limit", 20 + "");
        getParam.put("offset", offset + "");
        Type responseType = new TypeToken<List<LeaderboardAttendee>>() {
        }.getType();
        return new GsonGETRequest<ArrayList<LeaderboardAttendee>>(url, null, getParam, successListener, errorListener, context, responseType);
    }

    /**
     * The limit argument is sent as "limit". For example, limit=15 asks for at most 15 rows.
     * The attendee id appears both in the path and as the "attendeeId" parameter.
     */
    public static GsonGETRequest<ArrayList<LeaderboardAttendee>> getMyClassificationList(final Response.Listener<ArrayList<LeaderboardAttendee>> successListener, final IErrorListener errorListener, Context context, String eventId, String attendeeId, int limit) {
        // Unlike the full list, this request sends no offset.
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees/%s/classification", eventId, attendeeId);
        Map<String, String> getParam = new HashMap<>();
        getParam.put("attendeeId", attendeeId);
        getParam.put("order_by_points", "ASC");
        getParam.put("limit", limit + "");
        Type responseType = new TypeToken<List<LeaderboardAttendee>>() {
        }.getType();
        return new GsonGETRequest<ArrayList<LeaderboardAttendee>>(url, null, getParam, successListener, errorListener, context, responseType);
    }

    /**
     * Returns null; both leaderboard requests are built by static factories.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
