/*
 * Callback for terms requests, with a done result and a failed result that each carry a payload
 * and an action code.
 */
package com.jalnono.eccore.interfaces;

public interface ITermsRequest {
    public void OnTermsRequstDone(Object object, final int action);
    public void OnTermsRequestFailed(Object object, final int action);
}
