/*
 * Callback that delivers a feed count as an int.
 */
package com.jalnono.eccore.interfaces;

public interface IFirebaseFeedResponse {

    public void onFeedResponse(int count);

}
