/*
 * Callbacks the chat room list screen adds to IBaseView: the show-all-chats menu setup and
 * analytics.
 */
package com.jalnono.chat.roomlist;

import android.view.Menu;

import com.jalnono.eccore.interfaces.IBaseView;

public interface IMainListRoomView extends IBaseView {
    void showAllChats(Menu menu, boolean showFilterAll);

    void setFirebaseAnalitics();
}
