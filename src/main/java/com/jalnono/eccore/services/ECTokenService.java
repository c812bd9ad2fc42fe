/*
 * Obtains and refreshes the auth token. Both requests are queued on every call and stored through
 * ORMToken's listeners.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.TokenRequest;

public class ECTokenService {

    public static void handleRequestToken(Context context, VolleyResponseListener callback) {
        // Only context is passed, with no user or event argument. insertTokenSuccessListener
        // handles the reply.
        VolleyConnector.getInstance(context).addToRequestQueue(TokenRequest.getTokenRequest(
                ORMToken.getInstance(context).insertTokenSuccessListener(callback),
                ORMToken.getInstance(context).createErrorListener(callback), context));
    }

    public static void handleRequestRefreshToken(Context context, VolleyResponseListener callback) {
        // This method differs from handleRequestToken only in the request built and the listener
        // used, insertRefreshTokenSuccessListener. The error listener is the same kind.
        VolleyConnector.getInstance(context).addToRequestQueue(TokenRequest.getRefreshTokenRequest(
                ORMToken.getInstance(context).insertRefreshTokenSuccessListener(callback),
                ORMToken.getInstance(context).createErrorListener(callback), context));
    }

}
