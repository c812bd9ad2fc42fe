/*
 * Handles user terms: fetching the lists, posting an acceptance, and checking which terms remain
 * to accept. Each request is queued on every call, without a cache check, and its reply goes to an
 * ORMTerm listener that reports to the callback.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMTerm;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.request.TermRequest;

public class ECTermsService {

    /**
     * Always fetches and stores every term list for the user.
     */
    public static void getTermsListsRequest(Context context, String userId, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.getTermsListsRequest(
                ORMTerm.getInstance(context).insertTermListSuccessListener(callback),
                ORMTerm.getInstance(context).createErrorListener(callback), context, userId));
    }

    /**
     * term is given to both the request and updateAcceptedTermSuccessListener, so the stored copy
     * of that same term is updated on success. accepted is passed on as a String, unchanged.
     */
    public static void postAcceptTermRequest(Context context, String userId, Term term, String accepted, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.postAcceptTermRequest(
                ORMTerm.getInstance(context).updateAcceptedTermSuccessListener(term, callback),
                ORMTerm.getInstance(context).createErrorListener(callback), context, userId, term, accepted
        ));
    }

    /**
     * The success listener receives userId so it can evaluate which terms this user still needs
     * accepted.
     */
    public static void getTermsNeedToAccepRequest(Context context, String userId, VolleyResponseListener callback){
        VolleyConnector.getInstance(context).addToRequestQueue(TermRequest.getTermsNeedToAccepRequest(
                ORMTerm.getInstance(context).evaluateTermListSuccessListener(callback, userId),
                ORMTerm.getInstance(context).createErrorListener(callback), context, userId
        ));
    }
}
