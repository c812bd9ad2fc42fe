/*
 * Row callback for taps on a feed item's image.
 */
package com.jalnono.feed.adapter;

import android.view.View;

public interface ClickListenerFeedFirebase {
    void clickImageChat(View v, int position, String chatId, String chatName, String imageUrl);
}
