package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMTerm;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.request.TermRequest;

public class ECTermsService {

    /**
     * Always fetches and stores every term list for the event.
     */
    public static void getTermsListsRequest(Context context, String event_id, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.getTermsListsRequest(
                ORMTerm.getInstance(context).insertTermListSuccessListener(callback),
                ORMTerm.getInstance(context).createErrorListener(callback), context, event_id));
    }

    /**
     * The same term object is sent to the request and to the success listener, which marks it
     * accepted only after the server responds.
     */
    public static void postAcceptTermRequest(Context context, String event_id, Term term, String userAtendee, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.postAcceptTermRequest(
                ORMTerm.getInstance(context).updateAcceptedTermSuccessListener(term, callback),
                ORMTerm.getInstance(context).createErrorListener(callback), context, event_id, term, userAtendee
        ));
    }

    /**
     * The success listener receives event_id so it can evaluate which terms this event still needs
     * accepted.
     */
    public static void getTermsNeedToAccepRequest(Context context, String event_id, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.getTermsNeedToAccepRequest(
                ORMTerm.getInstance(context).evaluateTermListSuccessListener(callback, event_id),
                ORMTerm.getInstance(context).createErrorListener(callback), context, event_id
        ));
    }
}
