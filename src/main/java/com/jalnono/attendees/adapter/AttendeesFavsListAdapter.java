/*
 * Lists the user's favourite attendees, starting from the list given to the constructor, and draws
 * each row with the row, holder and bind helpers of AttendeesListAdapter. A tap on a row's heart
 * removes that row at once and, when FavoriteManager still counts the attendee as a favourite,
 * sends the removal with this adapter as listener. The answer comes back in onResponse, which
 * deletes the local favourite on request type 7 and asks the IRefreshBack to reload.
 * notifyDataSetChanged is overridden so that every change, removals included, also shows or hides
 * the no-results view.
 */
package com.jalnono.attendees.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * The user's favourite attendees. Every row is a favourite, so its star only removes: the row
 * leaves the list at once and the empty view is shown when none is left. Online users carry the
 * online flag, as in AttendeesListAdapter.
 */
public class AttendeesFavsListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter's own list: the constructor adds the given items to it, so removing a row here
     * leaves the caller's list as it was.
     */
    private ArrayList<AttendeeStarred> attendees = new ArrayList<>();
    private ArrayList<String> onlineUserIds = new ArrayList<>();
    private VolleyResponseListenerLike listener;
    private IRefreshBack mListenerBack;
    private RelativeLayout mNoResultsView;

    public AttendeesFavsListAdapter(FirebaseUserOnlineRepository firebaseUser,
                                    ArrayList<AttendeeStarred> list,
                                    Activity activity,
                                    String eventID,
                                    IRefreshBack listenerBack,
                                    RelativeLayout noResultsView) {
        super();
        mContext = activity;
        mInflater = LayoutInflater.from(activity);
        mEventID = eventID;
        // The adapter answers both the favourite request callbacks (onResponse) and the login
        // prompts (onUserRegistrationRequest) itself.
        listener = this;
        mListenerUserback = this;
        mListenerBack = listenerBack;
        mNoResultsView = noResultsView;
        if (list != null) {
            attendees.addAll(list);
        }
        // getView reads onlineUserIds to decide each row's online flag.
        AttendeesListAdapter.followOnlineUsers(firebaseUser, onlineUserIds, this);
    }

    @Override
    public int getCount() {
        return attendees.size();
    }

    @Override
    public AttendeeStarred getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return attendees.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendeeStarred attendeeStarred = getItem(position);
        Attendee attendee = attendeeStarred.getAttendee();
        convertView = AttendeesListAdapter.row(mInflater, convertView);
        AttendeesListAdapter.AttendeeHolder holder = (AttendeesListAdapter.AttendeeHolder) convertView.getTag();
        // bind fills name, role and company, and shows the online flag when the attendee's user id
        // is in onlineUserIds.
        AttendeesListAdapter.bind(mContext, convertView, attendee, onlineUserIds.contains(attendee.getUser_id()), mEventID);

        // The starred mark shows only for rows whose AttendeeStarred has an id.
        holder.starredLayout.setVisibility(attendeeStarred.getId() != null ? View.VISIBLE : View.GONE);
        holder.notesIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_star_24), mEventID);

        holder.favouriteIcon.setVisibility(View.VISIBLE);
        holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        // The tag carries the row's object, so the click removes whatever row this reused view
        // shows now.
        holder.favouriteIcon.setTag(attendeeStarred);
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendeeStarred tagged = (AttendeeStarred) v.getTag();
                String userId = tagged.getAttendee().getUser_id();
                // The attendee is a favourite, so the toggle removes it (local state "2" and the
                // DELETE request, answered in onResponse with type 7).
                if (FavoriteManager.getInstance(v.getContext()).isFavouriteAttendees(userId)) {
                    FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID, 2, userId, listener, mListenerUserback, null);
                }
                // The row is dropped whether or not a request went out, and before any answer
                // arrives.
                attendees.remove(tagged);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // A null view is allowed and only skips this step; with one row left, removing it gives
        // size 0 and shows the view.
        if (mNoResultsView != null) {
            mNoResultsView.setVisibility(attendees.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response, int requestType, String userId) {
        // Type 7 answers the DELETE of a follow: the local row goes as well.
        if (requestType == 7) {
            // Other request types only trigger the reload below.
            FavoriteManager.getInstance(mContext).removeAttendeeFromFavorites(userId);
        }
        if (mListenerBack != null) {
            mListenerBack.onRefreshRequest();
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Opens login with the activity given to the constructor, not with the context argument.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }
}
