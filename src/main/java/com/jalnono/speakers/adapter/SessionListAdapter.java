package com.jalnono.speakers.adapter;

import android.content.Context;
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
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * Binds speaker-session items to card rows showing title, date, time, room and stream colours. For
 * users with status 2 for the event, each row also shows register, online and favourite icons.
 * Favourite ids are cached in the constructor, and favourite taps go through FavoriteManager with
 * this adapter as the response listener. onResponse updates the stored favourites for request
 * codes 0 and 1, then reloads the ids and redraws. refresh replaces the rows, and userStatus is
 * read once, so the icons' visibility stays fixed for the adapter's lifetime.
 */
public class SessionListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private DatabaseHandler database;
    private String mEventId;
    private String language;


    /**
     * Checked for each row to pick the filled or outlined heart. refreshFavs reloads it after each
     * tap and each response.
     */
    ArrayList<String> favouriteIds = new ArrayList<>();
    ArrayList<String> noteResourceIds = new ArrayList<>();
    IUserRegistrationBack registrationCallback;
    /**
     * Kept so the click listener can pass the adapter itself, since inside the listener "this"
     * means the listener.
     */
    private SessionListAdapter mAdapter;
    private LayoutInflater mInflater;
    ArrayList<SessionPonent> sessions = new ArrayList<SessionPonent>();
    int userStatus;


    public SessionListAdapter(Context context, String eventID) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        database = new DatabaseHandler(context);
        this.mEventId = eventID;
        this.favouriteIds.addAll(FavoriteManager.getInstance(context).getFavouriteSessionAsArray());
        noteResourceIds.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("session"));
        registrationCallback = this;
        mAdapter = this;
        notifyDataSetChanged();
        language = Utils.getISOLanguage(mContext);
        userStatus = UserManager.getInstance(mContext).userStatus(mEventId);

    }

    private void refreshFavs() {
        if (favouriteIds != null) {
            favouriteIds.clear();
            favouriteIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSessionAsArray());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public SessionPonent getItem(int i) {
        return sessions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is taken from hashCode, so it is only as stable and distinct as SessionPonent's
        // hashCode.
        return sessions.get(i).hashCode();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SessionPonent session = getItem(position);
        // A new row is inflated on every call, so the holder and all the visibilities below start
        // from the layout defaults each time.
        convertView = mInflater.inflate(R.layout.item_session_cardview, null);
        SessionHolder holder = new SessionHolder();

        holder.title = (TextView) convertView.findViewById(R.id.session_tittle);
        holder.date = (TextView) convertView.findViewById(R.id.session_date);
        holder.schedule = (TextView) convertView.findViewById(R.id.session_schedule);
        holder.room = (TextView) convertView.findViewById(R.id.session_room);
        holder.stream = (TextView) convertView.findViewById(R.id.session_stream);
        holder.ponents = (TextView) convertView.findViewById(R.id.session_ponents);

        holder.favourite = (CustomImageView) convertView.findViewById(R.id.session_favourite);
        holder.streamLayout = convertView.findViewById(R.id.rlstream);
        RelativeLayout mainlayout = convertView.findViewById(R.id.mainlayout);
        RelativeLayout main = convertView.findViewById(R.id.main);

        holder.online = (CustomImageView) convertView.findViewById(R.id.session_online);
        holder.register = (CustomImageView) convertView.findViewById(R.id.session_register);


        // Storing the item on the favourite view lets the click listener read that row's own
        // session.
        holder.favourite.setTag(session);

        convertView.setTag(holder);


        holder.favourite.setVisibleByPrivileges(getEventPrivileges(mEventID, mContext).getFavs());
        holder.title.setText(session.getTitle());

        holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        holder.date.setText(session.getFormattedDate());

        // An empty opening/closing string hides the time line. Otherwise the line shows the
        // variant that also includes the day.
        String schedule = session.getFormattedOpeningCLose(this.language);
        if (schedule.equals("")) {
            holder.schedule.setVisibility(View.GONE);
        } else {
            holder.schedule.setText(session.getFormattedDayPlusOpeningCLose(this.language));
        }

        holder.ponents.setVisibility(View.GONE);

        // The room id is resolved to a display name for each row; a null or empty id hides the
        // room line.
        if (session.getRoom() != null && !session.getRoom().equals("")) {
            holder.room.setVisibility(View.VISIBLE);
            String room_name = ORMRooms.getInstance(convertView.getContext()).getRoomName(session.getRoom(), mEventId);
            holder.room.setText(room_name);
        } else {
            holder.room.setVisibility(View.GONE);
        }

        Stream stream = (Stream) ORMStream.getInstance(mContext).getById(session.getEvent_stream_id());
        Utils.setStreamColors(stream, holder.stream, holder.title, holder.streamLayout);

        // For a registrable session the user is registered for, the row shows the selected
        // register icon and shows the online icon only when the flag equals "1". For a registrable
        // session without registration, it shows the plain icon and hides online. If neither
        // applies, both icons keep their layout defaults.
        if (userStatus == 2) {

            if (Boolean.TRUE.equals(session.isRegistrable()) && Boolean.TRUE.equals(session.isUserRegister())) {
                holder.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register_selected), mEventId);
                holder.register.setVisibility(View.VISIBLE);

                // The flag is compared as a string, and equals is called on it, so it must be
                // non-null.
                boolean isOnline = session.isOnlineSession().equals("1");
                holder.online.setVisibleByPrivileges(isOnline);


            } else if (Boolean.TRUE.equals(session.isRegistrable())) {
                holder.register.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register), mEventId);
                holder.register.setVisibility(View.VISIBLE);
                holder.online.setVisibility(View.GONE);
            }


            holder.online.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_session_online_24dp), mEventId);

            if (favouriteIds.contains(session.getId())) {
                holder.favourite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventId);
            } else {
                holder.favourite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), mEventId);
            }
        }else {
            holder.online.setVisibility(View.GONE);
            holder.favourite.setVisibility(View.GONE);
            holder.register.setVisibility(View.GONE);
        }
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionPonent item = (SessionPonent) view.getTag();
                // Request code 0 is passed along with this adapter as the response listener.
                // refreshFavs runs at once with the ids FavoriteManager already holds, and
                // onResponse refreshes again when the response arrives.
                FavoriteManager.getInstance(view.getContext()).manageFavourites(item.getEventId(), 0, item.getId(), mAdapter, registrationCallback, null);
                refreshFavs();
            }
        });

        return convertView;

    }

    @Override
    public void onResponse(Object response, int requestCode, String resourceId) {
        FavoriteManager manager = FavoriteManager.getInstance(mContext);

        // Code 1 removes the session and code 0 adds it, with "0" as the second argument. Any
        // other code only reloads and redraws.
        if (requestCode == 1) {
            manager.removeSessionFromFavorites(resourceId);

        } else if (requestCode == 0) {
            manager.addSessionToFavorites(resourceId, "0");
        }

        refreshFavs();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {
        // Not needed here
    }


    @Override
    public void onUserRegistrationRequest(Context context) {

        // Uses the adapter's own context and ignores the one passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }



    /**
     * A non-null list is copied into this adapter's own list, so later changes to the caller's
     * list are not reflected; null clears the rows. The adapter always notifies afterwards.
     */
    public void refresh(ArrayList<SessionPonent> sessions) {
        if (sessions != null && this.sessions != null) {
            this.sessions.clear();
            this.sessions.addAll(sessions);
        } else if (sessions != null && this.sessions != null) {
            this.sessions.clear();
            this.sessions.addAll(sessions);
        } else if (this.sessions != null && sessions == null) {
            this.sessions.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the views found for one row. It is set as the row's tag, but getView rebuilds it on
     * every call.
     */
    static class SessionHolder {
        TextView title;
        TextView date;
        TextView ponents;
        TextView room;
        TextView stream;
        TextView schedule;


        CustomImageView favourite;
        CustomImageView online;
        CustomImageView register;
        View streamLayout;


    }
}
