/*
 * Shows the user's favourite sessions for one event day and one stream as cards in a list. The
 * constructor loads these sessions and the ids of sessions that have notes from the local
 * database. getView builds each card, and its favourite button unfavourites the session and
 * reloads the list. The adapter is also the callback for like requests, and reloads the list again
 * when one answers. Every reload goes through refresh, which swaps the contents of sessions and
 * notifies the list. getPosition picks the row that matches the current time when the day is
 * today.
 */
package com.jalnono.myschedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The adapter implements the listener interfaces itself, so it can pass itself as the callback for
 * like requests and user registration.
 */
public class MySchedulePageListAdapter extends BaseEcAdapter implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack {


    private Context mContext;
    private LayoutInflater mInflater;
    private IUserRegistrationBack mListenerUserBack;

    /**
     * Groups the child views that getView looks up for one card. The holder is stored as that
     * card's tag.
     */
    static class SessionHolder {
        TextView title;
        TextView speakers;
        TextView schedule;
        TextView room;
        TextView stream;
        RelativeLayout mainCard;
        View streamLayout;
        RelativeLayout mainLayout;
        CustomImageView favourite;
        CustomImageView register;
        CustomImageView online;
    }

    /**
     * These are the rows shown. refresh replaces the contents, so getCount, getItem and getItemId
     * always read the latest list.
     */
    ArrayList<Session> sessions = new ArrayList<>();
    /**
     * Holds the ids of session resources that have notes. It is filled once, in the constructor.
     */
    ArrayList<String> sessionIdsWithNotes = new ArrayList<>();
    /**
     * Assigned in the favourite click handler, and read again in onResponse when the like request
     * answers.
     */
    private DatabaseHandler database;
    /**
     * Set to this adapter and handed to LikeService, so like responses come back to
     * onResponse(Object, int, String).
     */
    private VolleyResponseListenerLike likelistener;
    private String mEventId = "";
    private String mEventDayID = "";
    /**
     * The stream filter is reused on every reload, so a refreshed list keeps showing the same
     * stream.
     */
    private String mFilteredStreamId;
    private String language = "";
    private Stream mStream;

    public MySchedulePageListAdapter(Context context, String eventDayID, String eventID, IUserRegistrationBack listener, String streamNumber) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mEventDayID = eventDayID;
        DatabaseHandler databaseInstance = new DatabaseHandler(mContext);

        sessions.addAll(databaseInstance.getFavsSessionsbyEventDayBySearchWordByStream("", eventDayID,
                streamNumber));

        this.mEventId = eventID;
        this.mFilteredStreamId = streamNumber;

        new DatabaseHandler(context);
        sessionIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("session"));

        likelistener = this;
        this.mListenerUserBack = listener;

        // refresh clears sessions before copying the argument in. Passing sessions itself would
        // therefore empty the list, which is why a copy is passed.
        refresh(new ArrayList<>(sessions));
        notifyDataSetChanged();

        // This ISO language code is later passed to getFormattedOpeningCLose for each card.
        language = Utils.getISOLanguage(context);

    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Session getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the Session's hashCode, so it depends on how Session defines
        // hashCode.
        return sessions.get(position).hashCode();
    }

    /**
     * Both the day and the session times are stored as Unix seconds in strings, and are multiplied
     * by 1000 to get milliseconds. The two dates count as the same day when their dd-MM-yyyy forms
     * match in the device's default time zone. The result is 0 unless the day is today. Otherwise
     * it is the last index whose start time has passed. For example, with starts at 9:00, 10:00
     * and 11:00 and the time now 10:30, it returns 1.
     */
    public int getPosition(Context context) {
        DatabaseHandler dbInstance = new DatabaseHandler(context);
        Long timestamp = Long.parseLong(dbInstance.getDaybyEventDay(mEventDayID).getDay());
        Date sessionDate = new Date(timestamp * 1000L);
        Long now = new Date().getTime();
        boolean isToday = new SimpleDateFormat("dd-MM-yyyy").format(now).equals(new SimpleDateFormat("dd-MM-yyyy").format(sessionDate));
        int current = 0;
        if (isToday) {
            for (int i = 0; i < sessions.size(); i++) {
                long time = Long.parseLong(sessions.get(i).getTime());
                if (now > time * 1000L) {
                    current = i;
                }
            }
        }
        return current;
    }

    /**
     * Inflates a new card from item_session_cardview on every call, then fills it from the session
     * at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Session session = getItem(position);

        View view;
        SessionHolder holder;
        view = mInflater.inflate(R.layout.item_session_cardview, null);
        holder = new SessionHolder();
        holder.title = (TextView) view.findViewById(R.id.session_tittle);
        TextView startTime = (TextView) view.findViewById(R.id.session_date);
        holder.schedule = (TextView) view.findViewById(R.id.session_schedule);
        holder.room = (TextView) view.findViewById(R.id.session_room);
        holder.speakers = (TextView) view.findViewById(R.id.session_ponents);
        holder.mainCard = (RelativeLayout) view.findViewById(R.id.main);
        holder.favourite = (CustomImageView) view.findViewById(R.id.session_favourite);
        holder.streamLayout = (View) view.findViewById(R.id.rlstream);
        holder.stream = (TextView) view.findViewById(R.id.session_stream);
        holder.mainLayout = view.findViewById(R.id.mainlayout);
        holder.online = view.findViewById(R.id.session_online);
        holder.register = view.findViewById(R.id.session_register);
        holder.mainLayout.setBackgroundColor(Color.WHITE);
        view.setTag(holder);
        // Normal opening session
        holder.mainLayout.setBackgroundColor(Color.WHITE);
        holder.mainCard.setBackgroundColor(Color.WHITE);

        // The session is stored on the button so the click handler reads it from the clicked view.
        holder.favourite.setTag(session);
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                database = new DatabaseHandler(v.getContext());
                Session session = (Session) v.getTag();

                // The unlike request is only queued when the device is online. The local removal
                // from favourites and the reload below run either way, so the card disappears even
                // when offline.
                if (Utils.isOnline(v.getContext())) {
                    Request requestLike = null;
                    VolleyResponseListenerLike volleyResponseListener = likelistener;
                    requestLike = LikeService.getDeleteLikeRequest(v.getContext(),
                            volleyResponseListener, session.getId(), "https://events.example/api/v2/users/%s/like_session/%s", 1);
                    VolleyConnector.getInstance(v.getContext()).addToRequestQueue(requestLike);
                }
                FavoriteManager.getInstance(mContext).removeSessionFromFavorites(session.getId(), "2");
                // The reload uses the clicked session's event day together with the adapter's
                // stream filter.
                refresh(database.getFavsSessionsbyEventDayBySearchWordByStream("", session.getEvent_day_id(),
                        mFilteredStreamId));

            }
        });

        holder.title.setText(session.getTitle());
        holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        // Meetings never show the favourite button. Other sessions show it according to the
        // event's favourites privilege.
        if (session.isMeeting()) {
            holder.favourite.setVisibility(View.GONE);
        } else {
            holder.favourite.setVisibleByPrivileges(getEventPrivileges(mEventId, mContext).getFavs());
            holder.favourite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventId);
        }
        // The schedule line is hidden when the formatted opening and closing text is empty.
        if (session.getFormattedOpeningCLose(language).equals("")) {
            holder.schedule.setVisibility(View.GONE);
        } else {
            holder.schedule.setText(session.getFormattedOpeningCLose(language));
        }

        // The speaker count is hidden when it is "0" or when the show_num_speakers resource is
        // false. A count of "1" uses label_speaker, and any other count uses label_speakers.
        if (session.getNumspeakers().equals("0") || !mContext.getResources().getBoolean(R.bool.show_num_speakers)) {
            holder.speakers.setVisibility(View.GONE);
        } else {
            if (session.getNumspeakers().equals("1")) {
                holder.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speaker));
            } else {
                holder.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speakers));
            }
        }

        // The room line is hidden for a null or empty room. Otherwise the room id is turned into a
        // name through ORMRooms for this event.
        if (session.getRoom() == null || session.getRoom().equals("")) {

            holder.room.setVisibility(View.GONE);
        } else {
            holder.room.setVisibility(View.VISIBLE);
            ORMRooms dbRooms = ORMRooms.getInstance(view.getContext());
            String roomName = dbRooms.getRoomName(session.getRoom(), mEventId);
            holder.room.setText(roomName);
        }
        Utils.setStreamColors(session.getStream(), holder.stream, holder.title, holder.streamLayout);
        holder.online.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_session_online_24dp), mEventId);

        // A registrable session shows the selected icon when the user is registered and the plain
        // icon when not. Neither branch hides the register view, so for other sessions its
        // visibility comes from the layout.
        if (Boolean.TRUE.equals(session.isRegistrable()) && Boolean.TRUE.equals(session.isUserRegister())) {
            holder.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register_selected), mEventId);
            holder.register.setVisibility(View.VISIBLE);
        } else if (Boolean.TRUE.equals(session.isRegistrable())) {
            holder.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register), mEventId);
            holder.register.setVisibility(View.VISIBLE);
        }


        // Because && binds tighter than ||, the online icon is used in two cases. The first is an
        // online session ("1") that is registrable with the user registered. The second is an
        // online session that is not registrable. A registrable online session the user has not
        // joined hides the icon. Inside this branch the privilege argument always works out to
        // true.
        if (session.isRegistrable() && session.isUserRegister() && session.isOnlineSession().equals("1") ||
                !session.isRegistrable() && session.isOnlineSession().equals("1") ) {
            holder.online.setVisibleByPrivileges(session.isOnlineSession() == null || !session.isOnlineSession().equals("1") ? false : true);

        } else {
            holder.online.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onResponse(Object object, int action) {

    }

    /**
     * Action 1 removes the session from favourites and action 0 adds it with "0". Any other value
     * only reloads. The session is then fetched by id to find the event day to reload.
     */
    @Override
    public void onResponse(Object object, int action, String itemId) {
        FavoriteManager mDB = FavoriteManager.getInstance(mContext);
        if (action == 1) {
            mDB.removeSessionFromFavorites(itemId);

        } else if (action == 0) {
            mDB.addSessionToFavorites(itemId, "0");
        }
        ORMSchedule dbInstance = ORMSchedule.getInstance(mContext);
        Session s = dbInstance.getSessionsbyId(itemId);
        // database here is the handler assigned in the favourite click handler, the path that
        // sends the like request this method answers.
        refresh(database.getFavsSessionsbyEventDayBySearchWordByStream("", s.getEvent_day_id(),
                mFilteredStreamId));
        notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {

    }

    /**
     * A null list leaves an empty list. Otherwise the items are copied into the existing sessions
     * list, so the list object stays the same. Either way the view is notified.
     */
    public void refresh(ArrayList<Session> list) {
        if (list != null) {
            if (sessions != null) {
                sessions.clear();
                sessions.addAll(list);
            } else {
                sessions = new ArrayList<>();
                sessions.addAll(list);
            }
        } else {
            sessions = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Opens the main activity for login using the adapter's own context rather than the
        // context passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

}
