package com.jalnono.meet.chat;

import com.jalnono.eccore.model.MeetChat;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to drive the chat screen.
 */
public interface MeetChatView {
    void showNoMessagesview();
    void hideNoMessagesview();
    void initAdapter();
    void refreshEditText();
    void initViews();
    void fillWithComments(ArrayList<MeetChat> meetChats);
    void onOpenSoftKeyBoard();
    void onCloseSoftKeyBoard();
}
