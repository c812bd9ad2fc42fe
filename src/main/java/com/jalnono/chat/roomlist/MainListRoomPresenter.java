/*
 * Presenter for the room list screen, holding the event id, the context and the view interface it
 * drives. OnViewCreated asks the view to set up its action bar and analytics. doShowAllChats works
 * out whether the all-chats entry should show and passes that decision to the view along with the
 * menu.
 */
package com.jalnono.chat.roomlist;

import android.content.Context;
import android.view.Menu;

import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.useCases.chat.RemoveUnreadMessagesFromNodeUseCase;
import com.jalnono.main.R;

public class MainListRoomPresenter {

    private IMainListRoomView mMainListRoomView;

    private Context mContext;
    private String mEventId;

    private RemoveUnreadMessagesFromNodeUseCase removeUnreadMessagesFromNodeUseCase;


    public MainListRoomPresenter(String eventId, Context context, IMainListRoomView mainListRoomView) {
        this.mMainListRoomView = mainListRoomView;
        this.mContext = context;
        this.mEventId = eventId;
    }

    public void OnViewCreated(){
        mMainListRoomView.setUpActionBar();
        mMainListRoomView.setFirebaseAnalitics();
    }

    /**
     * Shows only when all three hold: the event's menu has the "attendees" item, the stored user
     * has attendee chat rights for this event, and the allchats resource is true. Example:
     * attendees on the menu but no stored user gives false, so the entry is hidden.
     */
    public void doShowAllChats(Menu menu){

        boolean showUsers =
                ORMMenu.getInstance(mContext).isItemOnMenu(mEventId, "attendees");

        User user = ORMUser.getInstance(mContext).getUser();

        boolean flagAtendee = false;
        // The attendee lookup is skipped when there is no stored user or the event id is empty,
        // leaving the flag false.
        if (user!=null && !mEventId.equals(""))
            flagAtendee = ORMAttendee.getInstance(mContext).hasAttendeeRightForChat(user.getId(), mEventId);

        boolean show = showUsers && flagAtendee && mContext.getResources().getBoolean(R.bool.allchats);

        mMainListRoomView.showAllChats(menu, show);


    }


}
