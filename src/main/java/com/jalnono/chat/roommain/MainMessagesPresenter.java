/*
 * Holds the chat screen's decisions and drives the IMainMessagesView it is given. OnViewCreated
 * works out the other side's Firebase uid, fetching it through ECAttendeesService when it is
 * missing, and hands the combined conversation key to readyForSend. Other methods choose the
 * organizer or attendee layout, the screen to return to, the emoji popup state, and whether a
 * tapped link opens a meet. mUid2 starts as the constructor value and is overwritten by a
 * successful lookup.
 */
package com.jalnono.chat.roommain;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.useCases.meet.GetMeetIdFromValidURL;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.myleads.LeadsDetail;

public class MainMessagesPresenter {

    private String mUser2Id;
    private Context mContext;
    private String mEventId;
    private IMainMessagesView mMainMessagesView;
    private int from;
    private String mUid2;
    private final GetMeetIdFromValidURL getMeetIdFromValidURL = new GetMeetIdFromValidURL();


    public MainMessagesPresenter(String mUser2Id, String mUid2, Context mContext,  IMainMessagesView callback, int from) {
        this.mMainMessagesView = callback;
        this.mContext = mContext;
        this.mUser2Id = mUser2Id;
        this.mUid2  = mUid2;
        this.from = from;
        mEventId = Preferences.getString("eventId","", mContext);
    }


    /**
     * The action bar is set up first, because the view reads the other user's name from state it
     * already holds.
     */
    public void OnViewCreated() {
        mMainMessagesView.setUpActionBar();
        if(mUid2 == null ){
            // Uid unknown: it is fetched asynchronously. On error a toast is shown and
            // readyForSend is never called, so no message list is loaded.
            ECAttendeesService.handleRequestAttendeeFirebaseInfo(mContext, mUser2Id, new VolleyResponseListener() {
                @Override
                public void onError(String error) {
                    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object response, int requestType) {
                    Attendee attendee = (Attendee)response;
                    mUid2 = attendee.getUid();
                    // The conversation key is derived from the other side's uid alone through
                    // Utils.getCombinedMessagesKey.
                    mMainMessagesView.readyForSend(Utils.getCombinedMessagesKey(mUid2),mUid2);
                }
            });
        } else {
            mMainMessagesView.readyForSend(Utils.getCombinedMessagesKey(mUid2),mUid2);
        }
        // Runs synchronously after either branch, without waiting for the lookup.
        mMainMessagesView.clearUnreadAndPendingNode();
    }

    public void setUpOrganizerView() {
        // mUser2Id must be non-null here because equals is called on it.
        if(mUser2Id.equals("organizer")) {
            mMainMessagesView.setUpOrganizerView();
        } else {
            mMainMessagesView.setUpAttendeeChatView();
        }
    }
    public void setUpMenuTopBar(){
    }
    /**
     * Returns null when no user is stored; otherwise returns the attendee row for the current user
     * in the event.
     */
    public Attendee getUserAttendee(){
        if(ORMUser.getInstance(mContext).getUser()==null)
            return null;
        Attendee attendee = ORMAttendee.getInstance(mContext)
                .getAttendeeInfoFromEvent(ORMUser.getInstance(mContext).getUser().getId());
        return attendee;
    }
    public void onBackPressed(){
        Intent intent;
        // from 11 returns to the attendee detail and 13 to the leads detail, both with the
        // attendee and event id as extras. Any other value opens the room list in a new task and
        // returns early without extras.
        switch (from){
            case 11:
                intent = new Intent(mContext, AttendeesDetail.class);
                break;
            case 13:
                intent = new Intent(mContext, LeadsDetail.class);
                break;
            default:
                intent = new Intent(mContext, MainListRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return;
        }
        intent.putExtra("attendee", ORMAttendee.getInstance(mContext).getAttendeeInfo(mUser2Id));
        intent.putExtra("eventID", mEventId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public void onMessageSent() {
        mMainMessagesView.restoreMessageEditText();
        mMainMessagesView.setListViewAtLastPosition();
    }

    /**
     * Inverts the current state, so a showing popup (true) is dismissed and a hidden one (false)
     * is shown.
     */
    public void emojiKeyboardStatus(boolean isShowing) {
        mMainMessagesView.showEmojiKeyBoard(!isShowing);
    }

    public boolean shouldInterruptLinkOnClick(String url, int userType) {
        try{
            // Any exception, from parsing the URL or from showMeet, yields false; true only after
            // showMeet has been called.
            String meetId  = getMeetIdFromValidURL.execute(url);
            mMainMessagesView.showMeet(meetId, userType,mUser2Id,mEventId);
            return true;
        }catch (Exception e){
            return false;
        }
    }
}
