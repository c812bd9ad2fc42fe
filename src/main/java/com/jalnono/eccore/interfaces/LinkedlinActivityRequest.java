/*
 * Callback that reports a success flag through linkedinSetUp.
 */
package com.jalnono.eccore.interfaces;

public interface LinkedlinActivityRequest {
    void linkedinSetUp(boolean success);


}
