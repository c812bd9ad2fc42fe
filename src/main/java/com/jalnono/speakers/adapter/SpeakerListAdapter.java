/*
 * Lists an event's speakers with photo, name, role and company, and lets an allowed user toggle
 * each speaker as a favourite. favouriteIds is a local copy of the favourite ids: getView reads it
 * to draw the heart and the click handler flips it. refresh swaps in the speakers and reloads that
 * copy from FavoriteManager. Favourite changes go through FavoriteManager with this adapter as the
 * response listener, so confirmed adds and removes come back to onResponse. The heart is shown
 * only when the user's status for the event, read once in the constructor, equals 2.
 */
package com.jalnono.speakers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;

import java.util.ArrayList;

public class SpeakerListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private LayoutInflater mInflater;
    ArrayList<Speaker> speakers = new ArrayList<>();
    /**
     * Filled by refreshNotes; getView never reads it and hides the notes icon on every row.
     */
    ArrayList<String> notesIds = new ArrayList<>();
    /**
     * Ids of favourite speakers; only refreshFav fills it, so it stays empty until refresh runs.
     */
    ArrayList<String> favouriteIds = new ArrayList<>();
    private DatabaseHandler database;
    private VolleyResponseListenerLike listener;
    private boolean mWithBackground;


    /**
     * Registration requests are forwarded to the listener given here. The user's status is read
     * only once, so a later change in status shows only in a new adapter.
     */
    public SpeakerListAdapter(Context context, String eventID, boolean withBackground, IUserRegistrationBack listener, ArrayList<String> notesIds) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
        database = new DatabaseHandler(mContext);
        this.listener = this;
        mListenerUserback = listener;
        mWithBackground = withBackground;
        // Copies notesIds into the field; the list passed in is not kept.
        refreshNotes(notesIds);
        status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(mEventID, mContext);

    }

    @Override
    public int getCount() {
        return speakers.size();
    }

    @Override
    public Speaker getItem(int position) {
        return speakers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return speakers.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        final Speaker speaker = getItem(position);
        PonentsHolder holder = null;

        if (view != null && view.getTag() instanceof PonentsHolder) {
            holder = (PonentsHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_user_view, null);
            holder = new PonentsHolder();
            holder.speakerImage = CustomImageView.class.cast(view.findViewById(com.jalnono.main.R.id.item_image));
            holder.nameText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text1));
            holder.roleText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text2));
            holder.companyText = TextView.class.cast(view.findViewById(com.jalnono.main.R.id.item_text3));
            holder.favouriteIcon = CustomImageView.class.cast(view.findViewById(com.jalnono.main.R.id.item_favourite));
            holder.hasNotesIcon = CustomImageView.class.cast(view.findViewById(com.jalnono.main.R.id.item_has_notes));
            view.setTag(holder);
        }

        // Hidden on every bind, so no row shows the notes icon.
        holder.hasNotesIcon.setVisibility(View.GONE);
        holder.favouriteIcon.setTag(speaker);

        // Applied on every bind when enabled at construction.
        if(mWithBackground){
            view.setBackground(mContext.getResources().getDrawable(com.jalnono.main.R.drawable.bg_default_inverse_third_color_button_unsel));
        }

        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Speaker sp = (Speaker) view.getTag();
                CustomImageView imgFav = (CustomImageView) view;
                // Nothing happens unless isUserAllowed passes. Both branches make the same
                // manageFavourites call; only the icon drawn and the change to favouriteIds depend
                // on whether the id was already a favourite. For example, a tap on a favourite
                // draws the empty heart and removes its id.
                if (isUserAllowed(view.getContext())) {
                    if (favouriteIds.contains(sp.getId())) {
                        imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
                        FavoriteManager.getInstance(mContext).manageFavourites(mEventID, 1, sp.getId(), listener, mListenerUserback, null);
                        favouriteIds.remove(sp.getId());
                    } else {
                        imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp),mEventID);
                        FavoriteManager.getInstance(mContext).manageFavourites(mEventID, 1, sp.getId(), listener, mListenerUserback, null);
                        favouriteIds.add(sp.getId());
                    }
                }
            }
        });

        // Hearts are drawn only when status is 2; for any other status the icon is hidden.
        if (status == 2) {
            if (favouriteIds.contains(speaker.getId())) {
                holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp),mEventID);
            } else {
                holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
            }
        }else{
            holder.favouriteIcon.setVisibility(View.GONE);
        }


        holder.nameText.setText(speaker.getFullName());
        holder.roleText.setText(speaker.getRoleString());
        holder.companyText.setText(speaker.getCompanyString());
        holder.nameText.setMaxLines(2);
        holder.roleText.setMaxLines(2);
        holder.companyText.setMaxLines(2);
        String photo_url = speaker.getPhoto_url();
        // This exact path is replaced with an empty string before loading; the photo is loaded
        // with an event-tinted placeholder and cropped to a circle.
        if (photo_url.equals("/img/user2.png")) {
            photo_url = "";
        }
        Glide.with(mContext).load("" + photo_url).placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(com.jalnono.main.R.drawable.img_user_default), mEventID)).bitmapTransform(new CropCircleTransformation(mContext)).into(holder.speakerImage);
        return view;
    }

    @Override
    public void onResponse(Object response, int type, String userId) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
        switch (type) {
            case 2:
                favoriteManager.addPonentToFavorites(userId, "0");
                break;
            case 3:
                favoriteManager.removePonentFromFavorites(userId);
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Forwards to the listener passed to the constructor.
        mListenerUserback.onUserRegistrationRequest(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * A null argument yields an empty list; otherwise items are copied into the existing list. The
     * favourite ids are reloaded after notifyDataSetChanged is called.
     */
    public void refresh(ArrayList<Speaker> speakers) {
        if (speakers != null) {
            if (this.speakers != null) {
                this.speakers.clear();
            } else {
                this.speakers = new ArrayList<Speaker>();
            }
            this.speakers.addAll(speakers);
        } else {
            this.speakers = new ArrayList<>();
        }
        notifyDataSetChanged();
        refreshFav();
    }

    /**
     * Replaces favouriteIds with the ids from FavoriteManager, discarding local toggles made since
     * the last load.
     */
    public void refreshFav() {
        if (favouriteIds != null) {
            favouriteIds.clear();
            favouriteIds.addAll(FavoriteManager.getInstance(mContext).getFavouritePonentsAsArray());
        }
    }

    /**
     * Clears the field and copies the items in; the caller's list is not kept.
     */
    public void refreshNotes(ArrayList<String> notesIds) {
        if (this.notesIds != null) {
            this.notesIds.clear();
            this.notesIds.addAll(notesIds);
        }
    }

    /**
     * Cached child views of one speaker row.
     */
    static class PonentsHolder {
        CustomImageView speakerImage;
        TextView nameText;
        TextView roleText;
        TextView companyText;
        CustomImageView favouriteIcon;
        CustomImageView hasNotesIcon;
    }

}
