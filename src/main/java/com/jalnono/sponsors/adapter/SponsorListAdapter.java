/*
 * Turns a flat sponsor list into ListView rows. refresh passes the list through
 * formattedSectionList, which sorts it into category groups and puts a header Sponsor, flagged as
 * a section, before each group. getView draws headers and sponsors from one layout by hiding
 * whichever part does not apply. The ids in favouriteIds decide each star's icon. refreshFav
 * reloads them from FavoriteManager; a star click asks FavoriteManager to toggle the favourite,
 * and onResponse updates the stored favourites and reloads the ids.
 */
package com.jalnono.sponsors.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * All sponsors of an event, grouped by category with a header row before each category (as in
 * SponsorsFavListAdapter). The star of a row adds the sponsor to the favourites or removes it.
 */
public class SponsorListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds header rows and sponsor rows together in display order; getCount, getItem and getView
     * all index into it.
     */
    private ArrayList<Sponsor> sponsors = new ArrayList<>();
    /**
     * Sponsor ids currently in the favourites, checked once per drawn row.
     */
    private ArrayList<String> favouriteIds = new ArrayList<>();
    /**
     * Read once when the adapter is built; when false, no row shows a star.
     */
    private boolean hasPrivilegesFavs;

    public SponsorListAdapter(Context context, String eventId, IUserRegistrationBack userRegistrationBack) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventId;
        mListenerUserback = userRegistrationBack;
        hasPrivilegesFavs = getEventPrivileges(eventId, context).getFavs();
        // The favourite ids are loaded at construction, so rows drawn before any click already
        // show the right star.
        refreshFav();
    }

    /**
     * Sponsors ordered by their category, in the event's category order, with a header before each
     * category. Without categories the list stays as it is.
     */
    private ArrayList<Sponsor> formattedSectionList(ArrayList<Sponsor> list) {
        ArrayList<SponsorCategory> categories = ORMSponsors.getInstance(mContext).getSponsorCategories(mEventID);
        if (categories.size() == 0) {
            return list;
        }
        ArrayList<Sponsor> formatted = new ArrayList<>();
        // Grouping works on a copy, so the caller's list is left unchanged. addCategory removes
        // each sponsor it places, so no sponsor appears twice. Example: categories [A, B] and
        // sponsors s1(B), s2(A), s3(C), s4(null) give header A, s2, header B, s1, header C, s3, a
        // header for null, s4.
        ArrayList<Sponsor> pending = new ArrayList<>(list);
        for (SponsorCategory category : categories) {
            addCategory(formatted, pending, category.getId());
        }
        // Sponsors whose category is not stored keep their own groups at the end.
        while (pending.size() > 0) {
            // Each pass removes at least the first pending sponsor, because sameId matches its own
            // category id even when that id is null, so the loop always ends.
            addCategory(formatted, pending, pending.get(0).getCategoryId());
        }
        return formatted;
    }

    private void addCategory(ArrayList<Sponsor> formatted, ArrayList<Sponsor> pending, String categoryId) {
        boolean headerAdded = false;
        // i moves on only when nothing is removed, because a removal shifts the next sponsor into
        // slot i.
        for (int i = 0; i < pending.size(); ) {
            Sponsor sponsor = pending.get(i);
            if (sameId(sponsor.getCategoryId(), categoryId)) {
                if (!headerAdded) {
                    // The header is added only when the first matching sponsor is found, so a
                    // category with no sponsors gets no header row.
                    formatted.add(new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(categoryId), true));
                    headerAdded = true;
                }
                formatted.add(sponsor);
                pending.remove(i);
            } else {
                i++;
            }
        }
    }

    private static boolean sameId(String a, String b) {
        // Two null ids count as equal, so sponsors without a category form a single group.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int getCount() {
        return sponsors.size();
    }

    @Override
    public Sponsor getItem(int position) {
        return sponsors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sponsors.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Sponsor sponsor = getItem(position);
        // A fresh row is inflated for every position, so the visibility changes below never carry
        // over to another row.
        convertView = mInflater.inflate(R.layout.item_sponsor_view, null);

        ImageView imgView = (ImageView) convertView.findViewById(R.id.sponsor_image);
        TextView titleText = (TextView) convertView.findViewById(R.id.sponsor_tittle);
        CustomImageView favourite = (CustomImageView) convertView.findViewById(R.id.sponsor_favourite);
        RelativeLayout bodyContainer = (RelativeLayout) convertView.findViewById(R.id.rl_sponsor_title);
        TextView sectionTitle = (TextView) convertView.findViewById(R.id.sponsor_section_tittle);

        // The section title is styled on every row and then hidden again for sponsor rows.
        sectionTitle.setBackground(Styles.getInstance().getShapeColorEvent(mEventID));
        sectionTitle.setTextColor(Styles.getInstance().getPrimaryColor(mEventID));
        sectionTitle.setGravity(Gravity.CENTER);

        if (sponsor.isSection()) {
            // A header whose category name is empty shows neither a title nor a body.
            sectionTitle.setVisibility(sponsor.getTitle().equals("") ? View.GONE : View.VISIBLE);
            sectionTitle.setText(sponsor.getTitle());
            bodyContainer.setVisibility(View.GONE);
            return convertView;
        }
        sectionTitle.setVisibility(View.GONE);
        bodyContainer.setVisibility(View.VISIBLE);

        if (hasPrivilegesFavs) {
            favourite.setVisibility(View.VISIBLE);
            if (favouriteIds.contains(sponsor.getId())) {
                favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);
            } else {
                favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp), mEventID);
            }
        } else {
            favourite.setVisibility(View.GONE);
        }
        // The row's sponsor is stored on the star, so the click handler reads the sponsor of the
        // row that was tapped.
        favourite.setTag(sponsor);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sponsor tagged = (Sponsor) v.getTag();
                // Type 4 is a sponsor: it is added when it is not a favourite, removed otherwise.
                FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID, 4, tagged.getId(), SponsorListAdapter.this, mListenerUserback, null);
                // The ids are reloaded right after the request; onResponse reloads them again once
                // the stored favourites change.
                refreshFav();
            }
        });

        titleText.setText(sponsor.getTitle());
        titleText.setMaxLines(2);
        // A missing image, or one equal to the fixed address, hides the image view so the title
        // has the row to itself.
        if (sponsor.getImage() == null || sponsor.getImage().equals("https://client.example"))
            imgView.setVisibility(View.GONE);
        else
            Glide.with(mContext).load("" + sponsor.getImage()).into(imgView);

        return convertView;
    }

    @Override
    public void onResponse(Object response, int requestType, String idObject) {
        FavoriteManager favManager = FavoriteManager.getInstance(mContext);
        // 5 answers the removal and 4 the addition of a sponsor favourite.
        if (requestType == 5) {
            favManager.removeSponsorFromFavorites(idObject);
        } else if (requestType == 4) {
            favManager.addSponsorToFavorites(idObject, "0");
        }
        refreshFav();
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Rebuilds the id list from FavoriteManager and redraws every row so the star icons match.
     */
    public void refreshFav() {
        favouriteIds.clear();
        favouriteIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteSponsorsAsArray());
        notifyDataSetChanged();
    }

    /**
     * A null list empties the adapter.
     */
    public void refresh(ArrayList<Sponsor> list) {
        sponsors.clear();
        if (list != null) {
            // The incoming list is regrouped by formattedSectionList before it is stored.
            sponsors.addAll(formattedSectionList(list));
        }
        notifyDataSetChanged();
    }
}
