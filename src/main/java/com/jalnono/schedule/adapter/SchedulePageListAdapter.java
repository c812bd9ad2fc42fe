/*
 * List adapter behind one schedule page. The constructor loads the sessions once: the current
 * ("now") sessions when the day id is null or empty, otherwise that day's sessions, in both cases
 * filtered by the stream filter. It also loads the favourite session ids and the user status for
 * the event. getView draws each card from those lists. Favourite taps go through FavoriteManager
 * with this adapter as the reply listener, so replies come back to the onResponse methods, which
 * update the favourites and redraw. refresh and refreshFavs reload the lists from outside and from
 * inside.
 */
package com.jalnono.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchedulePageListAdapter extends BaseEcAdapter implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Holds this adapter so the click listeners inside getView can pass it to FavoriteManager as
     * the reply listener.
     */
    private SchedulePageListAdapter mAdapter;
    /**
     * Read once in the constructor; getView compares it with 2 to decide whether the favourite,
     * register and online icons are considered at all.
     */
    private int userStatus;
    private String language;
    private String mEventId = "";
    private String mEventDayID = "";
    private IUserRegistrationBack mListenerUserBack;

    ArrayList<Session> sessions = new ArrayList<>();
    ArrayList<String> favouriteSessionIds = new ArrayList<>();
    ArrayList<String> sessionIdsWithNotes = new ArrayList<>();

    public SchedulePageListAdapter(Context context, String eventDayId, String eventId, IUserRegistrationBack listener, String streamFilter) {

        mContext = context;
        mInflater = LayoutInflater.from(context);

        // Kept as given, so it can be null or empty when this page shows current sessions;
        // getPosition relies on the empty value.
        mEventDayID = eventDayId;

        if(eventDayId == null || eventDayId.equals("") ){
            sessions.addAll(ORMSchedule.getInstance(mContext).getNowSessionsbyEventDayBySearchWordByStream("", streamFilter));
        }else{
            DatabaseHandler db = new DatabaseHandler(mContext);
            sessions.addAll(db.getSessionsbyEventDayBySearchWordByStream("", eventDayId, streamFilter));
        }

        mEventId = eventId;
        sessionIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("session"));
        mAdapter = this;
        // Reloaded from FavoriteManager the same way refreshFavs does, so the first getView
        // already marks favourites.
        if (favouriteSessionIds != null) {
            favouriteSessionIds.clear();
            favouriteSessionIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSessionAsArray());
        }
        mListenerUserBack = listener;
        language = Utils.getISOLanguage(context);
        userStatus = UserManager.getInstance(mContext).userStatus(eventId);
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Session getItem(int i) {
        return sessions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the session object's hashCode, not a value read from the session's own fields.
        return getItem(i).hashCode();
    }

    /**
     * Gives the row to scroll to: 0 unless this page's day falls on today's date in the device's
     * default time zone. On today it is the highest index whose start time, stored in seconds, is
     * before now. Example: starts at 9:00, 10:00 and 11:00 with now at 10:30 give 1. An empty day
     * id skips all of this and returns 0.
     */
    public int getPosition(Context context){
        int positiontoscroll = 0;


        if (!mEventDayID.equals("")){
            DatabaseHandler db = new DatabaseHandler(context);

            // The day is stored as a string of seconds since the epoch, so it is parsed and
            // multiplied by 1000 to get a Date.
            Long l = Long.parseLong(db.getDaybyEventDay(mEventDayID).getDay());
            Date lDate = new Date( l * 1000 );

            Long now = new java.util.Date().getTime();

            SimpleDateFormat sdfformat = new SimpleDateFormat("dd-MM-yyyy");
            if (sdfformat.format(now).equals(sdfformat.format(lDate))){
                for (int i=0;i<sessions.size();i++){
                    if (now > Long.parseLong(sessions.get(i).getTime()) * 1000) positiontoscroll = i;
                }
            }
        }

        return positiontoscroll;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Session session = getItem(i);

        SessionHolder holderObj;
        holderObj = new SessionHolder();
        // A new card is inflated on every call, ignoring the recycled view, so every field below
        // is set again for each row.
        view = mInflater.inflate(R.layout.item_session_cardview, null);

        holderObj.title = (TextView) view.findViewById(R.id.session_tittle);
        holderObj.schedule = (TextView) view.findViewById(R.id.session_schedule);
        holderObj.room = (TextView) view.findViewById(R.id.session_room);
        holderObj.speakers = (TextView) view.findViewById(R.id.session_ponents);
        holderObj.mainLayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        holderObj.favourite = (CustomImageView) view.findViewById(R.id.session_favourite);
        holderObj.online = (CustomImageView) view.findViewById(R.id.session_online);
        holderObj.register = (CustomImageView) view.findViewById(R.id.session_register);
        holderObj.streamLayout = view.findViewById(R.id.rlstream);
        holderObj.main = (RelativeLayout) view.findViewById(R.id.main);
        holderObj.stream = (TextView) view.findViewById(R.id.session_stream);
        holderObj.separator = (View) view.findViewById(R.id.separator_line);

        holderObj.main.setBackgroundColor(Color.WHITE);

        view.setTag(holderObj);

        holderObj.mainLayout.setBackgroundColor(Color.WHITE);

        // favoritas
        holderObj.favourite.setTag(session);

        holderObj.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Session session = (Session) view.getTag();
                // This adapter is passed as the listener, so the server reply arrives in
                // onResponse(Object, int, String). refreshFavs then redraws straight away from the
                // favourites FavoriteManager already holds.
                FavoriteManager.getInstance(view.getContext()).manageFavourites(session.getEventId(), 0, session.getId(), mAdapter, mListenerUserBack, null);
                refreshFavs();
            }
        });

        holderObj.title.setText(session.getTitle());
        holderObj.title.setTypeface(holderObj.title.getTypeface(), Typeface.BOLD);
        if (favouriteSessionIds.contains(session.getId())) {
            holderObj.favourite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventId);
        } else {
            holderObj.favourite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), mEventId);
        }
        // An empty opening-and-closing text hides the time line instead of showing a blank row.
        if (session.getFormattedOpeningCLose(language).equals("")){
            holderObj.schedule.setVisibility(View.GONE);
        }
        else {
            holderObj.schedule.setText(session.getFormattedOpeningCLose(language));
        }

        // número de speakers
        if (!session.getNumspeakers().equals("0") && mContext.getResources().getBoolean(R.bool.show_num_speakers)){
            // "1" takes the singular label and any other count the plural one, e.g. "3" becomes "3
            // " plus the plural label. A count of "0", or the show_num_speakers flag being off,
            // hides the line.
            if (session.getNumspeakers().equals("1")) holderObj.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speaker));
            else holderObj.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speakers));
        } else {
            holderObj.speakers.setVisibility(View.GONE);
        }

        // sala y stream
        if (session.getRoom() != null && !session.getRoom().equals("")){
            holderObj.room.setVisibility(View.VISIBLE);
            ORMRooms ormRooms = ORMRooms.getInstance(view.getContext());
            // The session stores a room id; ORMRooms turns it into a display name for this event.
            String roomName = ormRooms.getRoomName(session.getRoom(), mEventId);
            holderObj.room.setText(roomName);
        } else {
            holderObj.room.setVisibility(View.GONE);
        }
        Utils.setStreamColors(session.getStream(), holderObj.stream, holderObj.title, holderObj.streamLayout);

        holderObj.separator.setVisibility(View.GONE);
        // sessiones para registrarse
        holderObj.online.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_session_online_24dp), mEventId);
        // Any status other than 2 hides the favourite, online and register icons. With status 2, a
        // registrable session shows the selected register icon when the user is registered and the
        // plain one otherwise. A non-registrable session leaves the register icon as the layout
        // inflates it.
        if (userStatus == 2) {
            holderObj.favourite.setVisibleByPrivileges(getEventPrivileges(mEventID, mContext).getFavs());
            if (Boolean.TRUE.equals(session.isRegistrable()) && Boolean.TRUE.equals(session.isUserRegister())) {
                holderObj.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register_selected), mEventId);
                holderObj.register.setVisibility(View.VISIBLE);
            } else if (Boolean.TRUE.equals(session.isRegistrable())) {
                holderObj.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register), mEventId);
                holderObj.register.setVisibility(View.VISIBLE);
            }
            // sessiones online
            if (session.isRegistrable() && session.isUserRegister() && session.isOnlineSession().equals("1") ||
                    !session.isRegistrable() && session.isOnlineSession().equals("1"))
                holderObj.online.setVisibleByPrivileges(session.isOnlineSession().equals("1"));
            else {
                // Otherwise the online icon is hidden. It is shown only for online sessions ("1")
                // that are either not registrable, or registrable with the user registered.
                holderObj.online.setVisibility(View.GONE);
            }
        } else {
            holderObj.favourite.setVisibility(View.GONE);
            holderObj.online.setVisibility(View.GONE);
            holderObj.register.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onError(String identifier) {

    }

    @Override
    public void onResponse(Object response, int origin) {
        // A reply without a session id just reloads the favourite ids and redraws.
        refreshFavs();
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    @Override
    public void onResponse(Object response, int origin, String sessionId) {

        // Origin 1 removes the session from the stored favourites and origin 0 adds it. Any other
        // origin changes nothing but still redraws.
        FavoriteManager manager = FavoriteManager.getInstance(mContext);
        if (origin == 1)
            manager.removeSessionFromFavorites(sessionId);
        else if (origin == 0)
            manager.addSessionToFavorites(sessionId, "0");

        notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
    }

    static class SessionHolder {
        TextView title;
        TextView schedule;
        TextView room;
        TextView speakers;
        TextView stream;
        RelativeLayout main, mainLayout;
        View streamLayout;
        CustomImageView favourite, online,register;
        View separator;
    }

    /**
     * Replaces the rows with the given list, reloads the favourites and redraws. The else branch
     * recreates the list if the field has become null.
     */
    public void refresh(ArrayList<Session> current) {
        if (sessions != null) {
            sessions.clear();
            sessions.addAll(current);
        } else {
            sessions = new ArrayList<>();
            sessions.addAll(current);
        }
        refreshFavs();
        notifyDataSetChanged();
    }

    /**
     * Reloads the favourite ids and redraws, so the heart icons in getView follow FavoriteManager.
     */
    public void refreshFavs() {
        if (favouriteSessionIds != null) {
            favouriteSessionIds.clear();
            favouriteSessionIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSessionAsArray());
        }
        notifyDataSetChanged();
    }
}
