/*
 * Shows the exhibitors of one event, each row with company, stand, photo, a favourite heart and an
 * optional visited marker. refresh copies a new list in and reloads favourite and note ids from
 * FavoriteManager and ORMNotes before redrawing. Tapping the heart flips the local favourite set
 * and icon at once, then hands the change to FavoriteManager with this adapter as both response
 * and registration listener; those callbacks do nothing. Whether the heart shows depends on event
 * privileges read on each bind and on the user status read once at construction.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.main.R;

import java.util.ArrayList;

public class ExhibitorListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    /**
     * Rows in display order; refresh replaces the contents.
     */
    ArrayList<Exhibitor> exhibitors = new ArrayList<>();
    private LayoutInflater mInflater;

    private DatabaseHandler database;

    private String mEventID = "";

    ArrayList<String> exhibitorIdsWithNotes = new ArrayList<String>();
    /**
     * Filled only by refreshFav, so all hearts show the border icon until the first refresh.
     */
    ArrayList<String> favouriteExhibitorIds = new ArrayList<>();
    private Context mContext;

    private VolleyResponseListenerLike listener;
    private IUserRegistrationBack mListenerUserBack;
    /**
     * When true, each row gets the inverse background in getView.
     */
    private boolean mWithBackground;
    /**
     * Fixed at construction. showFavourites, by contrast, is recomputed on every getView.
     */
    boolean showVisited;
    boolean showFavourites;

    public ExhibitorListAdapter(Context c, String eventId, boolean withBackground, boolean showVisited) {
        this.mContext = c;
        this.mInflater = LayoutInflater.from(c);
        this.mEventID = eventId;
        database = new DatabaseHandler(mContext);
        this.exhibitorIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("exhibitor"));
        listener = this;
        mListenerUserBack = this;
        mWithBackground = withBackground;
        // The status is read once here, so later changes for this event are seen only by a new
        // adapter.
        status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(mEventID, mContext);
        this.showVisited = showVisited;
    }

    @Override
    public int getCount() {
        return exhibitors.size();
    }

    @Override
    public Exhibitor getItem(int position) {
        return exhibitors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the Exhibitor's hashCode.
        return exhibitors.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Exhibitor ponent = getItem(position);
        PonentsHolder holder;

        // A recycled view is reused only if its tag is this holder type; otherwise a fresh row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof PonentsHolder) {
            holder = (PonentsHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_exhibitor_view, null);

            holder = new PonentsHolder();
            holder.imageView = (CustomImageView) convertView.findViewById(R.id.item_image);
            holder.text1 = (TextView) convertView.findViewById(R.id.item_text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.item_text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.item_text3);
            holder.favouriteIcon = (CustomImageView) convertView.findViewById(R.id.item_favourite);
            holder.visitedIcon = (CustomImageView) convertView.findViewById(R.id.item_visited);

            convertView.setTag(holder);
        }

        // The click handler reads the exhibitor from the tag, so a recycled heart always acts on
        // the row's current exhibitor.
        holder.favouriteIcon.setTag(ponent);
        // Hidden by default and shown again below only for visited exhibitors, so a recycled row
        // never keeps an old marker.
        holder.visitedIcon.setVisibility(View.GONE);

        // Event privileges are queried on every bind.
        showFavourites = getEventPrivileges(mEventID, mContext).getFavs();

        if(mWithBackground)
        {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_default_inverse_third_color_button_unsel));
        }

        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exhibitor exhibitor = (Exhibitor) v.getTag();
                CustomImageView favouriteIcon = (CustomImageView) v;

                // If the user is not allowed, nothing changes, neither the icon nor the set.
                if (isUserAllowed(v.getContext())) {
                    // Toggle example: if id E1 is in the set, the icon becomes the border heart
                    // and E1 is removed; the next tap fills it and adds E1 back.
                    if (ExhibitorListAdapter.this.favouriteExhibitorIds.contains(exhibitor.getId())) {
                        favouriteIcon.setImageDrawable(ExhibitorListAdapter.this.mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp), mEventID);
                        ExhibitorListAdapter.this.favouriteExhibitorIds.remove(exhibitor.getId());
                    } else {
                        favouriteIcon.setImageDrawable(ExhibitorListAdapter.this.mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);
                        ExhibitorListAdapter.this.favouriteExhibitorIds.add(exhibitor.getId());
                    }

                    // The sync runs after the local update. onError does nothing, so the local
                    // state stays as toggled whatever the request's outcome.
                    FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID, 5, exhibitor.getId(), listener, mListenerUserBack, null);
                }


            }
        });



        // The heart is re-derived from the set on each bind, so recycled rows match their
        // exhibitor.
        if (this.favouriteExhibitorIds.contains(ponent.getId())) {
            holder.favouriteIcon.setImageDrawable(this.mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);
        } else {
            holder.favouriteIcon.setImageDrawable(this.mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
        }

        String text1 = ponent.getCompanyString();
        String text2 = ponent.getStand();

        // An empty company or stand hides its line instead of leaving a blank gap.
        if (!text1.equals("")) {
            holder.text1.setText(text1);
            holder.text1.setVisibility(View.VISIBLE);
        } else {
            holder.text1.setVisibility(View.GONE);
        }

        if (!text2.equals("")) {
            holder.text2.setText(text2);
            holder.text2.setVisibility(View.VISIBLE);
        } else {
            holder.text2.setVisibility(View.GONE);
        }

        // The third line is always hidden in this list.
        holder.text3.setVisibility(View.GONE);

        holder.text1.setMaxLines(2);
        holder.text2.setMaxLines(2);
        holder.text3.setMaxLines(2);

        // Until the photo loads, the placeholder is the default user image tinted for this event
        // through Styles.
        Glide.with(mContext).load("" + ponent.getPhoto_url()).placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.img_user_default), mEventID)).into(holder.imageView);
        // The heart shows only when the event grants favourites and the status equals 2. INVISIBLE
        // keeps its space, so the text layout does not shift between rows.
        if (this.showFavourites && status == 2)
        {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.favouriteIcon.setVisibility(View.INVISIBLE);
        }

        if (this.showVisited)
        {
            // Visited ids are read from the database on each bind, but only when showVisited is
            // set.
            ArrayList<String> exhibitorsvisited = ORMExhibitor.getInstance(mContext).getExhibitorsVisitedId(mEventID);
            if (exhibitorsvisited.contains(ponent.getId()))
            {
                holder.visitedIcon.setVisibility(View.VISIBLE);
                holder.visitedIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icons_app_visited),mEventID);
            }

        }


        return convertView;
    }

    @Override
    public void onResponse(Object response, int requestCode, String elementid) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);

    }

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
     * Caches the row's child views in its tag so getView skips repeated lookups.
     */
    static class PonentsHolder {
        CustomImageView imageView;
        TextView text1;
        TextView text2;
        TextView text3;
        CustomImageView favouriteIcon;
        CustomImageView visitedIcon;
    }

    /**
     * A null argument empties the list. Otherwise the contents are copied, so the caller's list
     * can change without affecting the rows.
     */
    public void refresh(ArrayList<Exhibitor> exhibitorsArray) {
        if(exhibitorsArray != null)
        {
            if(this.exhibitors != null)
            {
                this.exhibitors.clear();
            }
            else
            {
                this.exhibitors = new ArrayList<>();
            }

            this.exhibitors.addAll(exhibitorsArray);

        }
        else
        {
            this.exhibitors = new ArrayList<>();
        }

        this.exhibitorIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("exhibitor"));
        // refreshFav clears and reloads the same note ids, so after this call the list holds each
        // id once; it also reloads favourites.
        refreshFav();
        notifyDataSetChanged();

    }

    /**
     * Can be called on its own after favourites change elsewhere; it reloads both id lists from
     * their stores and redraws.
     */
    public void refreshFav() {
        if (this.favouriteExhibitorIds != null) {
            this.favouriteExhibitorIds.clear();
            this.favouriteExhibitorIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteExhibitorsAsArray());
        }

        if (this.exhibitorIdsWithNotes != null) {
            this.exhibitorIdsWithNotes.clear();
            this.exhibitorIdsWithNotes.addAll(ORMNotes.getInstance(mContext).getResourcesWithNotes("exhibitor"));
        }


        notifyDataSetChanged();
    }
}
