/*
 * Loads video call details from the repository and checks them before the caller sees them. A
 * result whose session id is empty is turned into an error, and a repository error is passed to
 * the error listener instead of the response callback. The same error listener also goes to the
 * repository.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IVideoCallRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.VideoCall;

public class FetchVideoCallInfo {

    public FetchVideoCallInfo(IVideoCallRepository sourceRepository) {
        this.sourceRepository = sourceRepository;
    }

    private IVideoCallRepository sourceRepository;

    public void execute(String videoCallId, IRepositoryResponse repositoryResponse, IErrorListener errorListener) {
        // Wraps the caller's callback so that the result can be checked before it is passed on.
        this.sourceRepository.getVideoCallInfo(videoCallId, new IRepositoryResponse() {
            @Override
            public void onError(String job) {
                errorListener.onErrorResponse(new ECError("","",job,""));
            }

            @Override
            public void onResponse(Object o, int job) {
                VideoCall videoCall = (VideoCall) o;
                // Casts the result to VideoCall. Only a non-empty session id lets the object and
                // job code reach the caller unchanged.
                if (videoCall.getVideoCallSessionConfig().getSessionId().isEmpty()) {
                    errorListener.onErrorResponse(new ECError("","","",""));
                } else {
                    repositoryResponse.onResponse(o, job);
                }
            }
        }, errorListener);
    }
}
