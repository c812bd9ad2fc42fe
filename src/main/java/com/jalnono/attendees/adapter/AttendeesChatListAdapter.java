package com.jalnono.attendees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnono.attendees.fragment.AttendeesChatFragment;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

import java.util.ArrayList;

/**
 * Attendees the user can open a chat with. Rows show name, role, company and the online flag;
 * there is no favourite star here, a tap on the row (handled by the fragment) opens the chat.
 */
public class AttendeesChatListAdapter extends BaseEcAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Attendee> attendees = new ArrayList<>();
    private ArrayList<String> onlineUserIds = new ArrayList<>();

    public AttendeesChatListAdapter(FirebaseUserOnlineRepository firebaseUser, Context context, String eventID, AttendeesChatFragment fragment) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
        // The fragment answers the login prompts raised from this list.
        mListenerUserback = fragment;
        // onlineUserIds is handed to AttendeesListAdapter.followOnlineUsers together with this
        // adapter; getView only reads it.
        AttendeesListAdapter.followOnlineUsers(firebaseUser, onlineUserIds, this);
    }

    @Override
    public int getCount() {
        return attendees.size();
    }

    @Override
    public Attendee getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are hash codes, so they need not be unique and can change with the row's contents.
        return attendees.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Attendee attendee = getItem(position);
        convertView = AttendeesListAdapter.row(mInflater, convertView);
        AttendeesListAdapter.AttendeeHolder holder = (AttendeesListAdapter.AttendeeHolder) convertView.getTag();
        AttendeesListAdapter.bind(mContext, convertView, attendee, onlineUserIds.contains(attendee.getUser_id()), mEventID);

        // These run after bind on every row, so they override whatever bind set on a recycled
        // view. Moving them above bind would let bind show the star parts again.
        holder.favouriteIcon.setVisibility(View.GONE);
        holder.starredLayout.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Replaces the rows with a copy of the list; a null list empties the adapter. fromLocalStore
     * tells whether the rows come from the local store or search (true) or from a fresh download
     * (false); both are shown the same way.
     */
    public void refresh(ArrayList<Attendee> list, boolean fromLocalStore) {
        // The adapter keeps its own list, so later changes to the caller's list do not show until
        // the next refresh.
        attendees.clear();
        if (list != null) {
            attendees.addAll(list);
        }
        notifyDataSetChanged();
    }
}
