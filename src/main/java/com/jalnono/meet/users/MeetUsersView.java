package com.jalnono.meet.users;

import com.jalnono.eccore.model.MeetUser;

import java.util.ArrayList;

/**
 * Contract between the users dialog and its presenter.
 */
public interface MeetUsersView {
    void initViews();
    void fillWithUsers(ArrayList<MeetUser> users, String eventId);
}
