package com.jalnono.eccore.useCases.token;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.services.ECTokenService;

/**
 * Requests a new client-credentials token, used when the current token or its refresh token can no
 * longer be used (and after logout). The token is stored by ORMToken and then passed to the
 * listener.
 */
public class GetNewTokenUseCase {

    private ECError error;
    private Context context;
    private VolleyResponseListener listener;

    /**
     * error is the server error that made the new token necessary; it is null when no error
     * caused the request, as after logout.
     */
    public GetNewTokenUseCase(ECError error, Context context, VolleyResponseListener listener) {
        this.error = error;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The listener may be null, in which case the token is only stored.
     */
    public void execute() {
        if (error != null) {
            // This only logs. The request below is made whatever the error says, so any error
            // leads to a fresh token.
            Utils.printMessage("New token requested after: " + error.getMsg());
        }
        // A client-credentials token is not tied to a user, so this call does not restore a
        // logged-in session.
        ECTokenService.handleRequestToken(context, listener);
    }
}
