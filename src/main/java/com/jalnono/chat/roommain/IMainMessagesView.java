package com.jalnono.chat.roommain;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * View contract for a single chat room screen.
 */
public interface IMainMessagesView extends IBaseView {
    void setListViewAtLastPosition();

    void showEmojiKeyBoard(boolean showIcon);

    void readyForSend(String conversationKey, String otherUid);

    void setUpOrganizerView();

    void clearUnreadAndPendingNode();

    void restoreMessageEditText();
    void setUpAttendeeChatView();

    /**
     * Supplies the meet id, the meet origin type (meetFrom), the other user's id and the event id
     * to open a meeting.
     */
    void showMeet(String meetId, int meetFrom, String otherUserId, String eventId);
}
