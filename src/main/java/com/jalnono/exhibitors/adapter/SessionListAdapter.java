/*
 * Shows an event's sessions as cards with title, date, schedule, room and a favourite heart.
 * Hearts are drawn from favouriteSessionIds, a copy that refreshFavs reloads from FavoriteManager.
 * A tap decides add or remove from FavoriteManager's current list. Offline, it edits
 * FavoriteManager directly. Online, it queues a LikeService request through Volley with request
 * code 1 for delete and 0 for post, and onResponse uses that code to update FavoriteManager and
 * redraw. Room names are resolved through ORMRooms on each bind, and the schedule text uses the
 * language read once at construction.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.services.LikeService;

import java.util.ArrayList;

public class SessionListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    ArrayList<SessionPonent> sessions = new ArrayList<>();
    private LayoutInflater mInflater;
    private DatabaseHandler database;
    private String mEventId;
    /**
     * A snapshot used only to draw hearts. The click handler reads FavoriteManager instead.
     */
    ArrayList<String> favouriteSessionIds = new ArrayList<>();
    ArrayList<String> sessionIdsWithNotes = new ArrayList<>();

    private Context mContext;

    VolleyResponseListenerLike volleyListener;
    IUserRegistrationBack userRegistrationListener;
    private String language;


    public SessionListAdapter(Context c, ArrayList<SessionPonent> sessions, String eventId) {
        this.mContext = c;
        this.mInflater = LayoutInflater.from(c);
        // The constructor copies the given sessions.
        this.sessions.addAll(sessions);
        this.database = new DatabaseHandler(mContext);
        this.mEventId = eventId;
        volleyListener = this;
        this.favouriteSessionIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSessionAsArray());
        new DatabaseHandler(mContext);
        this.sessionIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("session"));
        userRegistrationListener = this;

        notifyDataSetChanged();

        // Read once, so a later language change shows only in a new adapter.
        this.language = Utils.getISOLanguage(c);
    }

    /**
     * Runs after each click, after offline changes and from onResponse, keeping the drawn hearts
     * in line with FavoriteManager.
     */
    private void refreshFavs() {
        if (this.favouriteSessionIds != null) {
            this.favouriteSessionIds.clear();
            this.favouriteSessionIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSessionAsArray());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public SessionPonent getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sessions.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SessionPonent session = getItem(position);
        SessionHolder holder;

        // A recycled view is reused only when its tag is a SessionHolder; otherwise a card is
        // inflated and given the background once.
        if (convertView != null && convertView.getTag() instanceof SessionHolder) {
            holder = (SessionHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_session_cardview, null);
            holder = new SessionHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.session_tittle);
            holder.dateView = (TextView) convertView.findViewById(R.id.session_date);
            holder.scheduleView = (TextView) convertView.findViewById(R.id.session_schedule);
            holder.roomView = (TextView) convertView.findViewById(R.id.session_room);
            holder.ponentsView = (TextView) convertView.findViewById(R.id.session_ponents);
            holder.favouriteIcon = (ImageView) convertView.findViewById(R.id.session_favourite);
            convertView.findViewById(R.id.rlstream);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.main);

            convertView.setTag(holder);
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_default_inverse_third_color_button_unsel));

        }

        // The row may be recycled, so bind the current session every time
        holder.favouriteIcon.setTag(session);

        // Re-derived on each bind, so a recycled card matches its session.
        if (this.favouriteSessionIds.contains(session.getId())) {
            holder.favouriteIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp));
        } else {
            holder.favouriteIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp));
        }

        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionPonent session = (SessionPonent) v.getTag();

                boolean isOnline = Utils.isOnline(v.getContext());

                // Until onResponse updates FavoriteManager, a second tap on the same session takes
                // this same branch again.
                if(FavoriteManager.getInstance(v.getContext()).getFavouriteSessionAsArray().contains(session.getId()))
                {
                    //Eliminar de favoritos
                    if (!isOnline) {
                        // Offline removal writes straight to FavoriteManager and redraws.
                        FavoriteManager.getInstance(v.getContext()).removeSessionFromFavorites(session.getId(), "2");
                        refreshFavs();
                    } else {
                        // Online removal queues a delete request with code 1. The heart changes
                        // only when onResponse arrives with that code.
                        VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
                                LikeService.getDeleteLikeRequest(
                                        v.getContext(),
                                        SessionListAdapter.this.volleyListener,
                                        session.getId(),
                                        "https://events.example/api/v2/users/%s/like_session/%s",
                                        1
                                )
                        );
                    }
                }
                else {


                    // Offline addition writes straight to FavoriteManager; the redraw after the
                    // branches shows it.
                    if (!isOnline) {
                        FavoriteManager.getInstance(v.getContext()).addSessionToFavorites(session.getId(), "1");
                    } else {
                        // Online addition queues a post request with code 0, passing this
                        // adapter's registration listener, whose callbacks do nothing.
                        VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
                                LikeService.getPostLikeRequest(
                                        mEventId,
                                        v.getContext(),
                                        SessionListAdapter.this.volleyListener,
                                        session.getId(),
                                        "https://events.example/api/v2/users/%s/like_session/%s",
                                        0,
                                        SessionListAdapter.this.userRegistrationListener
                                )
                        );
                    }
                }


                // Runs for every branch. For online taps it redraws the unchanged state, since
                // FavoriteManager is updated only in onResponse.
                refreshFavs();
            }
        });

        holder.titleView.setText(session.getTitle());
        holder.dateView.setText(session.getFormattedDate());

        // An empty schedule string hides the line; otherwise it is shown in the stored language.
        if (session.getFormattedOpeningCLose(language).equals("")) {
            holder.scheduleView.setVisibility(View.GONE);
        } else {
            holder.scheduleView.setVisibility(View.VISIBLE);
            holder.scheduleView.setText(session.getFormattedOpeningCLose(language));
        }

        // The speakers line is always hidden in this list.
        holder.ponentsView.setVisibility(View.GONE);
        // A null or empty room hides the room line; otherwise the room id is turned into a name
        // for this event.
        if (session.getRoom() != null && !session.getRoom().equals("")) {
            holder.roomView.setVisibility(View.VISIBLE);
            String roomName = ORMRooms.getInstance(convertView.getContext()).getRoomName(session.getRoom(), mEventId);
            holder.roomView.setText(roomName);
        } else {
            holder.roomView.setVisibility(View.GONE);
        }

        // Set on every bind, unlike the card background, which is set only when a card is
        // inflated.
        holder.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_default_inverse_third_color_button_unsel));

        return convertView;
    }

    /**
     * Example: a delete request for session S7 returns with code 1, so S7 leaves FavoriteManager;
     * code 0 adds it back. Any other code only redraws.
     */
    @Override
    public void onResponse(Object response, int requestCode, String elementid) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);

        if(requestCode == 1)
        {
            favoriteManager.removeSessionFromFavorites(elementid);
        }
        else if(requestCode == 0)
        {
            favoriteManager.addSessionToFavorites(elementid, "0");
        }

        refreshFavs();
    }

    /**
     * Errors are ignored, so after a failed request both FavoriteManager and the heart keep their
     * earlier state.
     */
    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Caches the card's child views in its tag so getView skips repeated lookups.
     */
    static class SessionHolder {
        TextView titleView;
        TextView dateView;
        TextView scheduleView;
        TextView roomView;
        TextView ponentsView;
        ImageView favouriteIcon;
        RelativeLayout rootLayout;
    }

    /**
     * A non-null argument is appended to the current sessions rather than replacing them: 3
     * sessions refreshed with 2 gives 5 rows. A null argument clears the list.
     */
    public void refresh(ArrayList<SessionPonent> agendaArray) {
        if (agendaArray != null && this.sessions != null) {
            this.sessions.addAll(agendaArray);
        } else if (agendaArray != null && this.sessions != null){
            this.sessions.clear();
            this.sessions.addAll(agendaArray);
        }
        else if (agendaArray == null && this.sessions != null)
        {
            this.sessions.clear();
        }

        notifyDataSetChanged();

    }
}
