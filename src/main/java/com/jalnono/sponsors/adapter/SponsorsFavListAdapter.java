/*
 * Lists an event's favourite sponsors, grouped under category header rows, and lets a favourite be
 * removed by tapping its heart. refresh passes the given list through formattedSectionList, which
 * inserts a header Sponsor whenever the category changes, and then redraws. Online, a tap queues a
 * delete-like request whose answer arrives in onResponse; that updates FavoriteManager and reloads
 * from ORMSponsors. Offline, the favourite is removed locally and the list is reloaded at once.
 * The adapter acts as its own request listener and its own registration callback.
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
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class SponsorsFavListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack{

	private Context mContext;
	private LayoutInflater mInflater;
    ArrayList<Sponsor> sponsors = new ArrayList<>();
    private String mEventID = "";
    private VolleyResponseListenerLike mListener;
    private String resultFilter;
    /**
     * The category of the last sponsor placed by formattedSectionList. It is reset at the start of
     * each call.
     */
    private String actualCat = "";
    private int status;

	public SponsorsFavListAdapter(Context context, String eventId, String resultFilter, IUserRegistrationBack actualActivity) {
        super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
        mEventID = eventId;
        // The adapter listens to its own like requests, so their results come back in onResponse
        // below.
        mListener = this;
        this.resultFilter = resultFilter;
        status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(eventId, mContext);
	}

    public ArrayList<Sponsor> formattedSectionList(ArrayList<Sponsor> list){
        actualCat = "";
        ArrayList<Sponsor> formatedList = new ArrayList<>();

        // Grouping happens only when the event has categories; otherwise the input list is
        // returned unchanged, with no headers.
        if(ORMSponsors.getInstance(mContext).getSponsorCategories(mEventID).size() > 0){
            // A header is added on every change of category, so input sorted by category gives one
            // header per category. For categories A, A, B, A the rows are: header A, s1, s2,
            // header B, s3, header A, s4.
            for (Sponsor e : list){
                Sponsor section;

                // The empty actualCat marks the first sponsor of the call, which always gets a
                // header.
                if(actualCat.equals("")){
                    section = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(e.getCategoryId()), true);
                    formatedList.add(section);
                    formatedList.add(e);
                    actualCat = e.getCategoryId();
                } else {
                    // A section header starts each new category
                    if(!e.getCategoryId().equals(actualCat)){
                        section = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(e.getCategoryId()), true);
                        formatedList.add(section);
                    }
                    formatedList.add(e);
                    actualCat = e.getCategoryId();
                }
            }
            return formatedList;
        } else {
            return list;
        }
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

        // A new row is inflated for every position and convertView is not reused, so nothing from
        // a previous row carries over.
        convertView = mInflater.inflate(R.layout.item_sponsor_view, null);

        ImageView imgView = (ImageView)convertView.findViewById(R.id.sponsor_image);
        TextView interestTittle = (TextView)convertView.findViewById(R.id.sponsor_tittle);
        CustomImageView favourite = (CustomImageView)convertView.findViewById(R.id.sponsor_favourite);
        RelativeLayout body_sponsor_container = (RelativeLayout)convertView.findViewById(R.id.rl_sponsor_title);
        TextView sectionTittle = (TextView)convertView.findViewById(R.id.sponsor_section_tittle);

        sectionTittle.setBackground(Styles.getInstance().getShapeColorEvent(mEventID));
        sectionTittle.setTextColor(Styles.getInstance().getPrimaryColor(mEventID));
        sectionTittle.setGravity(Gravity.CENTER);

        // Header rows show only the section title and hide the sponsor body. A header with an
        // empty title hides everything.
        if(sponsor.isSection()){
            sectionTittle.setVisibility(View.VISIBLE);
            sectionTittle.setText(sponsor.getTitle());
            body_sponsor_container.setVisibility(View.GONE);

            if(sponsor.getTitle().equals(""))
                sectionTittle.setVisibility(View.GONE);
        } else {
            sectionTittle.setVisibility(View.GONE);
            body_sponsor_container.setVisibility(View.VISIBLE);
        }

        // The heart is always drawn filled. The click handler checks the stored favourite state
        // before doing anything.
        favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        // The sponsor rides in the view tag, so the handler reads it from the clicked view.
        favourite.setTag(sponsor);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sponsor ponent = (Sponsor) v.getTag();
                Context cont = v.getContext();

                boolean isOnline = Utils.isOnline(v.getContext());

                // Boolean.TRUE.equals treats a null answer as not a favourite, so the tap then
                // does nothing.
                if(Boolean.TRUE.equals(FavoriteManager.getInstance(cont).isFavouriteSponsor(ponent.getId()))){
                    if(isOnline){
                        // Online removal waits for the server. Request type 5 set here is matched
                        // in onResponse, which removes the favourite locally.
                        VolleyConnector.getInstance(cont).addToRequestQueue(LikeService.getDeleteLikeRequest(cont,
                                mListener, ponent.getId(), "https://client.example/api/v2/users/%s/like_sponsor/%s", 5));
                    } else {
                        // Offline, the stored favourite is removed straight away and the list is
                        // reloaded with the current filter.
                        FavoriteManager.getInstance(cont).removeSponsorFromFavorites(ponent.getId(), "2");
                        refresh(ORMSponsors.getInstance(cont).getFavsSponsorsByCategories(mEventID, resultFilter), resultFilter);
                    }
                }
            }
        });

        interestTittle.setText(sponsor.getTitle());
        interestTittle.setMaxLines(2);
        // Hides the image view when the sponsor has no image or its image equals the exact base
        // address checked here. Otherwise Glide loads it.
        if(sponsor.getImage() == null || sponsor.getImage().equals("https://client.example"))
            imgView.setVisibility(View.GONE);
        else
            Glide.with(mContext).load("" + sponsor.getImage()).into(imgView);

		return convertView;
	}

    @Override
    public void onError(String error) {

    }

    @Override
    public void onResponse(Object response, int requestType, String idObject) {
        FavoriteManager favManager = FavoriteManager.getInstance(mContext);

        // Type 5 removes the favourite and type 4 adds it. For these and any other type, the list
        // is reloaded afterwards.
        if(requestType == 5){
            favManager.removeSponsorFromFavorites(idObject);
        } else if (requestType == 4){
            favManager.addSponsorToFavorites(idObject, "0");
        }

        refresh(ORMSponsors.getInstance(mContext).getFavsSponsorsByCategories(mEventID, resultFilter), resultFilter);
    }

    public void refresh(ArrayList<Sponsor> actualList, String resultFilter) {

        // A null actualList empties the rows instead of failing. A non-null one replaces them with
        // the grouped list.
        if(actualList != null && sponsors != null){
            sponsors.clear();
            sponsors.addAll(formattedSectionList(actualList));
        } else if(actualList != null && sponsors != null){
            sponsors.clear();
            sponsors.addAll(formattedSectionList(actualList));
        } else if(sponsors != null && actualList == null){
            sponsors.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Routes to login using the adapter's own context, not the one passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }
}
