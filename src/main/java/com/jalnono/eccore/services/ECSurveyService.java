/*
 * Requests three kinds of survey for an event: post-event, per session and per speaker. None
 * consults ORMCache, so every call queues a request. Each kind gets its own routing success
 * listener from ORMSurvey, while all three use ORMSurvey's error listener. The caller's callback
 * is the only result channel.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSurvey;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.SurveyRequest;

public class ECSurveyService {

    /**
     * Only event_id identifies this survey. The reply is handled by
     * routingSurveyPostEventSuccessListener.
     */
    public static void handleRequestPostEventSurvey(Context context, String event_id, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(SurveyRequest.getPostEventSurveyRequest(
                                                                       ORMSurvey.getInstance(context).routingSurveyPostEventSuccessListener(callback),
                                                                       ORMSurvey.getInstance(context).createErrorListener(callback),
                                                                       context, event_id
        ));
    }

    /**
     * sessionId reaches only the request. The session routing listener receives just the callback.
     */
    public static void handleRequestEventSessionSurvey(Context context, String event_id, String sessionId, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(SurveyRequest.getEventSessionSurveyRequest(
                                                                       ORMSurvey.getInstance(context).routingSurveySessionSuccessListener(callback),
                                                                       ORMSurvey.getInstance(context).createErrorListener(callback),
                                                                       context, event_id, sessionId
        ));
    }

    /**
     * speakerId reaches only the request. The speaker routing listener receives just the callback.
     */
    public static void handleRequestEventSpeakerSurvey(Context context, String event_id, String speakerId, VolleyResponseListener callback) {
        VolleyConnector.getInstance(context).addToRequestQueue(SurveyRequest.getSpeakerSurveyRequest(
                                                                       ORMSurvey.getInstance(context).routingSurveySpeakerSuccessListener(callback),
                                                                       ORMSurvey.getInstance(context).createErrorListener(callback),
                                                                       context, event_id, speakerId
        ));
    }

}
