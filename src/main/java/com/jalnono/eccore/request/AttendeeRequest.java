/*
 * Static factories that build Volley GET requests for an event's attendee data: attendee lists,
 * single attendees, question filters and their responses, a user's firebase_uid, and the
 * matchmaking highlighted and starred lists. Each factory formats the endpoint URL from its ids
 * and optionally fills a query map. It then hands the URL, the query map and the caller's success
 * and error listeners to GsonGETRequest or GsonGETOBJECTRequest, which decode into the given model
 * class. The two matchmaking factories read the stored user from ORMUser and that user's attendee
 * record from ORMAttendee, and return null when no user is stored, so callers must check the
 * result before queuing it.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETOBJECTRequest;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeHightlighted;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeHightLighted;
import com.jalnono.eccore.model.AttendeeQuestion;
import com.jalnono.eccore.model.AttendeeQuestionResponse;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.model.UidClass;
import com.jalnono.eccore.model.User;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AttendeeRequest implements IRequest {

    /**
     * Returns null when ORMUser holds no user. Otherwise the path ends in the id of the attendee
     * record that ORMAttendee keeps for that user. The query carries local matchmaking progress
     * from ORMAttendeeHightlighted unless reviewedAndSkipped is true.
     */
    public static GsonGETRequest<AttendeeHightLighted.ListAttendeesHightlightedDTO> getAttendeeHightlightedRequest(final Response.Listener<AttendeeHightLighted.ListAttendeesHightlightedDTO> successListener, final IErrorListener errorListener, Context context, String eventId, boolean reviewedAndSkipped) {
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            String url = String.format("https://api.platform.example/api/v2/%s/events/%s/matchmaking/%s/highlighted", "", eventId, ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()).getId());
            HashMap<String, String> getParam = new HashMap<>();
            int skipped = ORMAttendeeHightlighted.getInstance(context).getAttendeesSkippedCount();
            String reviewed = ORMAttendeeHightlighted.getInstance(context).getAttendeesRecommendedAsString();
            // Boolean.FALSE.equals autoboxes the flag, so this is true exactly when
            // reviewedAndSkipped is false; the reviewed string is then sent only if
            // ORMAttendeeHightlighted returned one.
            if (Boolean.FALSE.equals(reviewedAndSkipped) && reviewed != null) {
                getParam.put("reviewed", reviewed);
            }
            // The skip count is sent only when it is positive: with 3 skipped attendees and the
            // flag false the query gets skip=3, and with 0 nothing is added.
            if (Boolean.FALSE.equals(reviewedAndSkipped) && skipped > 0) {
                getParam.put("skip", skipped + "");
            }
            Type responseType = new TypeToken<List<AttendeeHightLighted>>() {
            }.getType();
            return new GsonGETRequest<>(url, AttendeeHightLighted.ListAttendeesHightlightedDTO.class, null, getParam, successListener, errorListener, context);
        } else {
            return null;
        }
    }

    /**
     * Adds user_id as a query parameter when a user is stored; without one the query map is sent
     * empty.
     */
    public static GsonGETRequest<Attendee.ListAttendeesDTO> getUserAttendeeInfoRequest(final Response.Listener<Attendee.ListAttendeesDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees", eventId);
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        return new GsonGETRequest<>(url, Attendee.ListAttendeesDTO.class, null, getParam, successListener, errorListener, context);
    }

    /**
     * Uses the same attendees endpoint with an empty query map, so no user_id is attached whatever
     * user is stored.
     */
    public static GsonGETRequest<Attendee.ListAttendeesDTO> getBasicAttendeeListRequest(final Response.Listener<Attendee.ListAttendeesDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees", eventId);
        return new GsonGETRequest<>(url, Attendee.ListAttendeesDTO.class, null, new HashMap<String,String>(), successListener, errorListener, context);
    }

    /**
     * Also hits the attendees endpoint with a freshly built, empty query map.
     */
    public static GsonGETRequest<Attendee.ListAttendeesDTO> getAttendeeListRequest(final Response.Listener<Attendee.ListAttendeesDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees", eventId);
        HashMap<String, String> getParam = new HashMap<>();
        return new GsonGETRequest<>(url, Attendee.ListAttendeesDTO.class, null, getParam, successListener, errorListener, context);
    }

    /**
     * Decodes the event's question filters as a single AttendeeQuestion object through
     * GsonGETOBJECTRequest.
     */
    public static GsonGETOBJECTRequest<AttendeeQuestion> getAttendeeQuestionRequest(Response.Listener<AttendeeQuestion> successListener, IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/questions_filters", eventId);
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        return new GsonGETOBJECTRequest<>(url, AttendeeQuestion.class, null, null, successListener, errorListener, context);
    }

    /**
     * Decodes into AttendeeQuestionResponse; a List<String> type token is passed as the extra last
     * argument of GsonGETOBJECTRequest.
     */
    public static GsonGETOBJECTRequest<AttendeeQuestionResponse> getAttendeeQuestionResponsesRequest(Response.Listener<AttendeeQuestionResponse> successListener, IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/questions_filters_responses", eventId);
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        Type responseType = new TypeToken<List<String>>() {
        }.getType();
        return new GsonGETOBJECTRequest<>(url, AttendeeQuestionResponse.class, null, null, successListener, errorListener, context, responseType);
    }

    /**
     * Both ids go into the path, eventId first and then attendeeId, and the response decodes into
     * one Attendee.
     */
    public static GsonGETRequest<Attendee> getAttendeeInfoRequest(final Response.Listener<Attendee> successListener, final IErrorListener errorListener, Context context, String eventId, String attendeeId) {
        String url = String.format("https://api.platform.example/api/v2/events/%s/attendees/%s", eventId, attendeeId);
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        return new GsonGETRequest<>(url, Attendee.class, null, null, successListener, errorListener, context);
    }



    /**
     * The path takes the userId argument, not the stored user's id, and the response decodes into
     * UidClass.
     */
    public static GsonGETRequest<UidClass> getAttendeeFirebaseInfoRequest(final Response.Listener<UidClass> successListener, final IErrorListener errorListener, Context context, String userId) {
        String url = String.format("https://api.platform.example/api/v2/users/%s/firebase_uid/", userId);
        HashMap<String, String> getParam = new HashMap<>();
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            getParam.put("user_id", user.getId());
        }
        return new GsonGETRequest<>(url, UidClass.class, null, null, successListener, errorListener, context);
    }

    /**
     * Works like the highlighted request but for the starred list: null when no user is stored,
     * otherwise the path holds the stored user's attendee id and no query map is passed.
     */
    public static GsonGETRequest<AttendeeStarred.ListAttendeesStarredDTO> getAttendeeStarredRequest(final Response.Listener<AttendeeStarred.ListAttendeesStarredDTO> successListener, final IErrorListener errorListener, Context context, String eventId) {
        User user = ORMUser.getInstance(context).getUser();
        if (user != null) {
            String url = String.format("https://api.platform.example/api/v2/%s/events/%s/matchmaking/%s/starred", "", eventId, ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(user.getId()).getId());
            return new GsonGETRequest<>(url, AttendeeStarred.ListAttendeesStarredDTO.class, null, null, successListener, errorListener, context);
        } else {
            return null;
        }
    }

    /**
     * Requests come from the static factories; this IRequest instance method returns null.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
