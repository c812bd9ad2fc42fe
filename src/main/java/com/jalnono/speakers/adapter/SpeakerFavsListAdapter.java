/*
 * Shows the event's favourite speakers, loaded from the local database, and lets the user drop one
 * by tapping its heart. A tap first checks the database. When online it queues a delete request
 * with this adapter as listener; in every case it removes the favourite locally and reloads the
 * rows through refresh. The delete response comes back to onResponse, which removes the favourite
 * again and asks IRefreshBack to refresh. Each row's child views are cached in an AttendeeHolder
 * kept as the row's tag.
 */
package com.jalnono.speakers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class SpeakerFavsListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing rows for getCount, getItem and getView; refresh replaces their contents.
     */
    ArrayList<Speaker> favSpeakers = new ArrayList<>();
    private DatabaseHandler database;
    private String mEventID = "";
    private VolleyResponseListenerLike listener;
    private IRefreshBack mListenerBack;
    private IUserRegistrationBack mListenerUserback;


    /**
     * The favourites for eventID are read from the database here, so the list is filled before the
     * first getView; listenerBack is told to refresh after each delete response.
     */
    public SpeakerFavsListAdapter(Context context, String eventID, IRefreshBack listenerBack) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
        // The adapter is its own network listener, so delete responses return to onResponse below.
        listener = this;
        mListenerUserback = this;
        mListenerBack = listenerBack;
        database = new DatabaseHandler(mContext);
        favSpeakers.clear();
        favSpeakers.addAll(database.getMyFavsPonentsList(mEventID));
    }

    @Override
    public int getCount() {
        return favSpeakers.size();
    }

    @Override
    public Speaker getItem(int position) {
        return favSpeakers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the Speaker's hashCode, so it is only as stable as that method.
        return favSpeakers.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        final Speaker speaker = getItem(position);
        SpeakerFavsListAdapter.AttendeeHolder holder = null;

        // A recycled row is reused only when its tag is this holder type; otherwise a fresh row is
        // inflated and its child views are cached in a new holder.
        if (view != null && view.getTag() instanceof SpeakerFavsListAdapter.AttendeeHolder) {
            holder = (SpeakerFavsListAdapter.AttendeeHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_user_view, null);
            holder = new SpeakerFavsListAdapter.AttendeeHolder();
            holder.imageView = CustomImageView.class.cast(view.findViewById(com.jalnono.main.R.id.item_image));
            holder.nameText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text1));
            holder.roleText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text2));
            holder.companyText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text3));
            holder.favouriteIcon = CustomImageView.class.cast(view.findViewById(com.jalnono.main.R.id.item_favourite));
            holder.itemContainer = (LinearLayout) view.findViewById(com.jalnono.main.R.id.cw_ll);
            view.setTag(holder);
        }

        holder.itemContainer.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));
        // The speaker is stored on the icon so the click handler reads the speaker this row was
        // last bound to.
        holder.favouriteIcon.setTag(speaker);
        // Every row here is a favourite, so the filled heart is always drawn.
        holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Speaker speakerTagged = (Speaker) view.getTag();
                boolean isOnline = Utils.isOnline(view.getContext());
                // The database decides: a tap on a speaker no longer stored as a favourite does
                // nothing.
                Boolean isFav = database.isPonentFavourite(speakerTagged.getId());
                if (Boolean.TRUE.equals(isFav)) {
                    // Online, the delete request is queued tagged with type 3, which onResponse
                    // handles, and the local favourite is dropped at once without waiting for the
                    // reply; offline only the local removal happens.
                    if (isOnline) {
                        VolleyConnector.getInstance(view.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(view.getContext(), listener, speaker.getId(), "https://api.example/api/v2/users/%s/like_speaker/%s", 3));
                        FavoriteManager.getInstance(mContext).removePonentFromFavorites(speaker.getId(), "2");
                    } else {
                        FavoriteManager.getInstance(view.getContext()).removePonentFromFavorites(speakerTagged.getId(), "2");
                    }
                    // Reloads from the database instead of removing a single row, so the rows
                    // match the stored state after the removal.
                    refresh(database.getMyFavsPonentsList(mEventID));

                }
            }
        });
        holder.nameText.setText(speaker.getFullName());
        holder.roleText.setText(speaker.getRoleString());
        holder.companyText.setText(speaker.getCompanyString());
        holder.nameText.setMaxLines(2);
        holder.roleText.setMaxLines(2);
        holder.companyText.setMaxLines(2);
        // The placeholder is the default user image tinted for the event, and the loaded photo is
        // cropped to a circle.
        Glide.with(mContext).load("" + speaker.getPhoto_url()).placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(com.jalnono.main.R.drawable.img_user_default), mEventID)).bitmapTransform(new CropCircleTransformation(mContext)).into(holder.imageView);

        return view;
    }

    @Override
    public void onResponse(Object response, int type, String userId) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
        switch (type) {
            case 3:
                favoriteManager.removePonentFromFavorites(userId);
                break;
        }

        mListenerBack.onRefreshRequest();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Ignores the context passed in and opens the main activity with login using the adapter's
        // own context.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * A null argument leaves an empty list; otherwise the items are copied into the existing list,
     * so later changes to the caller's list do not reach the rows. notifyDataSetChanged makes the
     * list view rebind.
     */
    public void refresh(ArrayList<Speaker> favSpeakers) {
        if (favSpeakers != null) {
            if (this.favSpeakers != null) {
                this.favSpeakers.clear();
            } else {
                this.favSpeakers = new ArrayList<Speaker>();
            }
            this.favSpeakers.addAll(favSpeakers);
        } else {
            this.favSpeakers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Child views of one row, kept as the row's tag so findViewById runs only when a row is
     * inflated.
     */
    static class AttendeeHolder {
        CustomImageView imageView;
        TextView nameText;
        TextView roleText;
        TextView companyText;
        CustomImageView favouriteIcon;
        LinearLayout itemContainer;
    }

}
