/*
 * Fetches the event leaderboard and the attendee's own leaderboard view. The two use separate
 * cache keys, so one can refresh while the other is skipped. ORMLeaderBoard supplies distinct
 * insert listeners and a shared kind of error listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMLeaderBoard;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.LeaderboardRequest;

public class ECLeaderboardService {

    public static void handleRequestClassificationList(Context context, String eventId, VolleyResponseListener callback){
        // "C_LEADERBOARD" is independent of "C_MY_LEADERBOARD". A fresh general board does not
        // stop the personal one from loading.
        if(ORMCache.getInstance(context).doRefreshTable("C_LEADERBOARD", eventId)){
            VolleyConnector.getInstance(context).addToRequestQueue(LeaderboardRequest.getClassificationList(
               ORMLeaderBoard.getInstance(context).insertClassificationSuccessListener(callback),
               ORMLeaderBoard.getInstance(context).createErrorListener(callback), context, eventId
            ));
        }
    }

    /**
     * The personal leaderboard is cached per event only, so a fresh cache suppresses it for every
     * attendeeId and limit.
     */
    public static void handleRequestMyClassificationList(Context context, String eventId, String attendeeId, int limit, VolleyResponseListener callback){
        if(ORMCache.getInstance(context).doRefreshTable("C_MY_LEADERBOARD", eventId)){
            // attendeeId and limit reach only the request, not the cache key or the success
            // listener.
            VolleyConnector.getInstance(context).addToRequestQueue(LeaderboardRequest.getMyClassificationList(
               ORMLeaderBoard.getInstance(context).insertMyClassificationSuccessListener(callback),
               ORMLeaderBoard.getInstance(context).createErrorListener(callback), context, eventId, attendeeId, limit
            ));
        }
    }

}
