/*
 * Sends a check-in of an attendee to a session and turns the reply into calls on an
 * IRepositoryResponse. The success path forwards the server's boolean. Failures are reduced to the
 * fixed message "error". No local storage is touched.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.CheckinResult;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.request.CheckinRequest;

public class ECCheckinService {

    /**
     * repositoryResponse must be final so the anonymous listeners can call it. It is invoked
     * later, from the Volley listeners, not within this method.
     */
    public static void postRequestChecking(Context context, SessionDTO sessionDTO, String attendeeId, final IRepositoryResponse repositoryResponse){
        VolleyConnector.getInstance(context).addToRequestQueue(CheckinRequest.postCheckinOnSessionRequest(
                        new Response.Listener<CheckinResult>() {
                            @Override
                            public void onResponse(CheckinResult response) {
                                // The boolean from CheckinResult.isResult() is passed on with the
                                // constant 47 as the second argument. response must not be null,
                                // or this line throws.
                                repositoryResponse.onResponse(response.isResult(), 47);
                            }
                        },new IErrorListener() {
                            // Network errors arrive below as an ECError; only an unreadable answer
                            // comes here alone, and it is forwarded with the same fixed message.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (error instanceof ParseError)
                                    repositoryResponse.onError("error");
                            }

                            @Override
                            public void onErrorResponse(ECError error) {
                                repositoryResponse.onError("error");
                            }
                        },
                        context,
                        sessionDTO,
                        attendeeId)
        );
    }

}
