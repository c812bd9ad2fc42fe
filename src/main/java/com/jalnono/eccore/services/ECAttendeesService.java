/*
 * Static entry points that load attendee data for an event. Each method builds an AttendeeRequest,
 * attaches a success listener and an error listener taken from an ORM singleton, and queues the
 * request on the shared VolleyConnector. The ORM listeners write the reply to local storage and
 * report to the caller's VolleyResponseListener. Several methods first ask ORMCache.doRefreshTable
 * with the "C_ATTENDEES" or "C_ATTENDEEQUESTION" key for the event, and queue nothing when it
 * returns false. Others skip that check and hit the network on every call. No method returns a
 * result directly; all outcomes reach the caller through the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeHightlighted;
import com.jalnono.eccore.database.ORMAttendeeQuestions;
import com.jalnono.eccore.database.ORMAttendeeQuestionsResponses;
import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.request.AttendeeRequest;

public class ECAttendeesService {
    /**
     * Always queues a request, with no cache check; the success listener updates the stored
     * attendee with the returned token data for userId.
     */
    public static void handleRequestAttendeeFirebaseInfo(Context context, String userId, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeFirebaseInfoRequest(
                                                                       ORMAttendee.getInstance(context).updateAttendeeWithFirebaseTokenSuccessListener(userId, callback),
                                                                       ORMAttendee.getInstance(context).createErrorListener(callback),context, userId
        ));
    }

    /**
     * Only fetches token data when the attendee has no uid yet. For example, uid null or "" queues
     * a request for attendee.getUser_id(). Any other uid calls callback.onResponse(null, 0) right
     * away on the calling thread, so the caller is answered in both cases.
     */
    public static void handleRequestAttendeeFirebaseInfoIfNeeded(Context context, Attendee attendee, VolleyResponseListener callback){
        // attendee must not be null. The null test comes before equals, so a null uid never throws
        // here.
        if(attendee.getUid() == null || attendee.getUid().equals(""))
            handleRequestAttendeeFirebaseInfo(context, attendee.getUser_id(), callback);
        else
            callback.onResponse(null, 0);
    }

    /**
     * Same as the overload below with star set to false. That false is passed both to the success
     * listener and to the request.
     */
    public static void handleRequestAttendeeHightlighted(Context context, String event_id, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeHightlightedRequest(
                                                                       ORMAttendeeHightlighted.getInstance(context).insertAttendeeListHightlightedSuccessListener(callback, false),
                                                                       ORMAttendeeHightlighted.getInstance(context).createErrorListener(callback), context, event_id, false
        ));
    }

    /**
     * star goes to both the request and ORMAttendeeHightlighted's insert listener, so the listener
     * knows which kind of list it stores. No cache check is made, so every call queues a request.
     */
    public static void handleRequestAttendeeHightlighted(Context context, String event_id, boolean star, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeHightlightedRequest(
                                                                       ORMAttendeeHightlighted.getInstance(context).insertAttendeeListHightlightedSuccessListener(callback, star),
                                                                       ORMAttendeeHightlighted.getInstance(context).createErrorListener(callback), context, event_id, star
        ));
    }

    /**
     * Uses the same "C_ATTENDEES" key as the list methods, so one check governs both the
     * single-attendee fetch and the full list fetch for the event. When the check returns false,
     * neither a request nor the callback happens.
     */
    public static void handleRequestAttendeeInfo(Context context, String event_id, String attendee_id, VolleyResponseListener callback) {
        if (ORMCache.getInstance(context).doRefreshTable("C_ATTENDEES", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeInfoRequest(
                                                                           ORMAttendee.getInstance(context).updateAttendeeSuccessListener(callback),
                                                                           ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id, attendee_id
            ));
    }

    /**
     * On a false cache check, nothing is queued and the callback is never invoked by this method.
     * Callers must not wait on it in that case.
     */
    public static void handleRequestAttendeeList(Context context, String event_id, VolleyResponseListener callback) {
        if(ORMCache.getInstance(context).doRefreshTable("C_ATTENDEES", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeListRequest(
                                                                           ORMAttendee.getInstance(context).insertAttendeeListSuccessListener(callback),
                                                                           ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id
            ));
    }

    /**
     * The cache entry is deleted before the normal gated path runs. The order matters: the
     * doRefreshTable check inside handleRequestAttendeeList then sees the state left by the
     * delete.
     */
    public static void handleRequestAttendeeListWithNoCache(Context context, String event_id, VolleyResponseListener callback) {
        ORMCache.getInstance(context).deleteCache("C_ATTENDEES", event_id);
        handleRequestAttendeeList(context, event_id, callback);
    }

    /**
     * Questions use their own "C_ATTENDEEQUESTION" key, so they refresh independently of the
     * attendee list for the same event.
     */
    public static void handleRequestAttendeeQuestions(Context context, String event_id, VolleyResponseListener callback) {
        if (ORMCache.getInstance(context).doRefreshTable("C_ATTENDEEQUESTION", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeQuestionRequest(
                                                                           ORMAttendeeQuestions.getInstance(context).insertAtendeeQuestionSuccessListener(callback),
                                                                           ORMAttendeeQuestions.getInstance(context).createErrorListener(callback), context, event_id
            ));
    }

    /**
     * Unlike the questions fetch above, responses have no cache check and are requested on every
     * call.
     */
    public static void handleRequestAttendeeQuestionsResponse(Context context, String event_id, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeQuestionResponsesRequest(
                                                                       ORMAttendeeQuestionsResponses.getInstance(context).insertAtendeeQuestionResponseSuccessListener(callback),
                                                                       ORMAttendeeQuestionsResponses.getInstance(context).createErrorListener(callback), context, event_id
        ));
    }

    /**
     * Starred attendees are fetched on every call; no cache key is consulted.
     */
    public static void handleRequestAttendeeStarred(Context context, String event_id, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeStarredRequest(
                                                                       ORMAttendeeStarred.getInstance(context).insertAttendeeListStarredSuccessListener(callback),
                                                                       ORMAttendeeStarred.getInstance(context).createErrorListener(callback), context, event_id
        ));
    }


    /**
     * This request differs from handleRequestAttendeeList only in the request built. It shares the
     * "C_ATTENDEES" key and the insert listener, so a fresh cache suppresses both.
     */
    public static void handleRequestBasicAttendeeList(Context context, String event_id, VolleyResponseListener callback) {
        if(ORMCache.getInstance(context).doRefreshTable("C_ATTENDEES", event_id))
                VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getBasicAttendeeListRequest(
                        ORMAttendee.getInstance(context).insertAttendeeListSuccessListener(callback),
                        ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id
                ));
    }

    /**
     * No cache check. The reply goes through attendeeListSuccessListener rather than one of the
     * insert listeners used elsewhere in this class.
     */
    public static void handleRequestGetUserAttendeeInfo(Context context, String event_id, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getUserAttendeeInfoRequest(
                                                                       ORMAttendee.getInstance(context).attendeeListSuccessListener(callback),
                                                                       ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id
        ));
    }

    /**
     * Fetches the full attendee list and also picks out myUserId from it; this call is skipped
     * when the cache is fresh.
     */
    public static void handleRequestMyAttendeeAndInsert(Context context,String event_id, VolleyResponseListener callback, String myUserId) {
        if(ORMCache.getInstance(context).doRefreshTable("C_ATTENDEES", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeListRequest(
                                                                           ORMAttendee.getInstance(context).insertAndMyAttendeeSuccessListener(callback, myUserId),
                                                                           ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id
            ));
    }

    /**
     * forceRefresh is tested first and the || short-circuits. For example, forceRefresh true
     * queues the request without calling doRefreshTable. forceRefresh false falls back to the same
     * gate as handleRequestMyAttendeeAndInsert.
     */
    public static void handleRequestMyAttendeeAndInsertIfFound(Context context, String event_id, VolleyResponseListener callback, String myUserId, boolean forceRefresh) {
        if(forceRefresh || ORMCache.getInstance(context).doRefreshTable("C_ATTENDEES", event_id))
            VolleyConnector.getInstance(context).addToRequestQueue(AttendeeRequest.getAttendeeListRequest(
                                                                           ORMAttendee.getInstance(context).insertAndMyAttendeeSuccessListener(callback, myUserId),
                                                                           ORMAttendee.getInstance(context).createErrorListener(callback),context, event_id
            ));
    }
}
