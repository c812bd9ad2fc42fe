package com.jalnono.meet.users;

import android.content.Context;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.useCases.meet.GetAllMeetUsersOnlineUseCase;
import com.jalnono.meet.mainscreen.MainScreenView;

import java.util.ArrayList;

/**
 * Loads the users online in a meeting for the current event and passes them to the dialog.
 */
public class MeetUsersPresenter {

    public MeetUsersView view;
    private int mainlayoutHeight;
    public Context context;
    private String eventId;
    private GetAllMeetUsersOnlineUseCase getAllMeetUsersOnlineUseCase;
    private MainScreenView mainView;

    public MeetUsersPresenter(Context context, MeetUsersView view, GetAllMeetUsersOnlineUseCase getAllMeetUsersOnlineUseCase, MainScreenView mainView) {
        this.context = context;
        this.view = view;
        // The event id is read once, when the presenter is built.
        this.eventId = ORMInfo.getInstance(context).getEventActual();
        this.getAllMeetUsersOnlineUseCase = getAllMeetUsersOnlineUseCase;
        this.mainView = mainView;
    }

    public String getEventId() {
        return eventId;
    }

    public void onViewCreated() {
        view.initViews();
    }

    public void readUsers() {
        getAllMeetUsersOnlineUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int code) {
                ArrayList<MeetUser> users = (ArrayList<MeetUser>) object;
                view.fillWithUsers(users,eventId);
            }

            // On error an empty list is shown, so the list is cleared instead of keeping old rows.
            @Override
            public void onError(String error) {
                ArrayList<MeetUser> users = new ArrayList<>();
                view.fillWithUsers(users,eventId);
            }

        });
    }

    public void setHeighOfLayout(int heightPixels) {
        this.mainlayoutHeight = heightPixels;
    }

}
