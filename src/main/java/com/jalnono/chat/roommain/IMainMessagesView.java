package com.jalnono.chat.roommain;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * View contract for a single chat room screen.
 */
public interface IMainMessagesView extends IBaseView {
    void setListViewAtLastPosition();

    void showEmojiKeyBoard(boolean showIcon);

    void readyForSend(String uidSender, String uidReceiver);

    void setUpOrganizerView();

    void clearUnreadAndPendingNode();

    void restoreMessageEditText();
    void setUpAttendeeChatView();

    /**
     * Supplies the meeting link, numeric meeting id, title and password to open a meeting.
     */
    void showMeet(String testVideoLink, int UidMeeting, String titleMeet, String passMeet);
}
