/*
 * Shows an event's favourite sponsors as a list in which each row is either a section header or a
 * sponsor with title, logo and favourite icon. Tapping the icon of a sponsor that is still a
 * favourite removes it. When online, the removal goes to the server through a queued Volley
 * request whose reply arrives in onResponse. When offline, the sponsor is removed locally at once.
 * Both paths end by reloading the list from the database through refresh, which also shows or
 * hides the supplied no-results view.
 */
package com.jalnono.myfavorites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * MyFavsSponsorsListAdapter
 * Sponsor's adapter for list, expandable list etc
 */
public class MyFavsSponsorsListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack{

    //to manage favourites
    private VolleyResponseListenerLike listener;
    /**
     * Points to this adapter, set in the constructor; its two registration callbacks have no body.
     */
    private IUserRegistrationBack mListenerUserback;


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list for getCount, getItem and getView; only refresh changes its contents.
     */
    ArrayList<Sponsor> sponsorItems = new ArrayList<Sponsor>();
    /**
     * Event id that picks the theme colours and scopes the favourites query used on reload.
     */
    private String mEventID = "";
    private DatabaseHandler database;
    static  class AttendeeHolder {

    }

    private RelativeLayout  noResults;


    /**
     * No data is loaded here, so the list stays empty until the caller calls refresh. noResults
     * must not be null, because refresh calls setVisibility on it every time.
     */
    public MyFavsSponsorsListAdapter(Context context, String eventID, RelativeLayout noResults) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
        // The click handler in getView passes this field to the delete request, so server replies
        // come back to this adapter's onResponse.
        listener = this;
        mListenerUserback = this;
        database = new DatabaseHandler(context);
        this.noResults = noResults;
    }

    @Override
    public int getCount() {
        return sponsorItems.size();
    }

    @Override
    public Sponsor getItem(int item) {

        return sponsorItems.get(item);

    }

    @Override
    public long getItemId(int position) {
        // Row ids come from Sponsor.hashCode(), not from the position.
        return sponsorItems.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Sponsor item = getItem(position);

        convertView = mInflater.inflate(R.layout.item_sponsor_view, null);

        final ImageView logo = (ImageView)convertView.findViewById(R.id.sponsor_image);
        TextView title = (TextView)convertView.findViewById(R.id.sponsor_tittle);
        CustomImageView fav = (CustomImageView)convertView.findViewById(R.id.sponsor_favourite);
        RelativeLayout title_ll = (RelativeLayout)convertView.findViewById(R.id.rl_sponsor_title);
        RelativeLayout bggroup = (RelativeLayout)convertView.findViewById(R.id.cw_ll);

        TextView section_title = (TextView)convertView.findViewById(R.id.sponsor_section_tittle);

        title.setMaxLines(2);


        /**
         * Change theme in the view
         */
        bggroup.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));

        // Section rows show only the header text and hide the sponsor title block; sponsor rows do
        // the reverse.
        if(item.isSection())
        {
            section_title.setVisibility(View.VISIBLE);
            section_title.setText(item.getTitle());
            title_ll.setVisibility(View.GONE);
        }
        else
        {
            section_title.setVisibility(View.GONE);
            title_ll.setVisibility(View.VISIBLE);

        }

        // Every row gets the same favourite drawable; CustomImageView also receives the event id
        // along with it.
        fav.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);

        // The row's Sponsor is stored as the icon's tag so the click handler can read it back from
        // the clicked view.
        fav.setTag(item);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Sponsor sponsor = (Sponsor)v.getTag();

                boolean online = Utils.isOnline(v.getContext());

                // Boolean.TRUE.equals treats a null result as "not a favourite", so tapping such a
                // sponsor does nothing.
                if(Boolean.TRUE.equals(FavoriteManager.getInstance(v.getContext()).isFavouriteSponsor(sponsor.getId())))
                {

                    if(online) {

                        // Online path: queues a delete-like request with request code 5; removing
                        // the local favourite and reloading wait for onResponse.
                        VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
                                LikeService.getDeleteLikeRequest(
                                        v.getContext(),
                                        listener,
                                        sponsor.getId(),
                                        "https://events.example/api/v2/users/%s/like_sponsor/%s",
                                        5
                                )
                        );
                    }
                    else{
                        // Offline path: removes the sponsor from local favourites right away and
                        // reloads the list from the database.
                        FavoriteManager.getInstance(v.getContext()).removeSponsorFromFavorites(sponsor.getId(),"2");
                        refresh(database.getMyFavsSponsorsList(mEventID));
                    }
                }


            }
        });


        title.setText(item.getTitle());

        // The logo is loaded with Glide unless the image is null or equals the fixed base address;
        // in either of those cases the logo view is hidden.
        if(item.getImage() != null && !item.getImage().equals("https://events.example"))
            Glide.with(mContext).load( ""+item.getImage()).into(logo);
        else
            logo.setVisibility(View.GONE);


        return convertView;
    }

    @Override
    public void onResponse(Object responseObject, int request, String objectID) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);

        // Only request code 5, the code the icon's click handler sends, removes the sponsor
        // locally; any reply still reloads the list.
        if(request == 5)
            favoriteManager.removeSponsorFromFavorites(objectID);

        refresh(database.getMyFavsSponsorsList(mEventID));
    }

    /**
     * Errors are ignored, so after a failed delete the favourite and the list stay as they were.
     */
    @Override
    public void onError(String message) {

    }

    /**
     * Refresh list view sponsors with the given items
     */
    public void refresh(ArrayList<Sponsor> itemsArray) {

        // A null input empties the list. Otherwise the adapter clears its own list and copies the
        // elements in, so later changes to the caller's list do not affect it.
        if(itemsArray != null){

            if(sponsorItems != null){
                sponsorItems.clear();
            }else{
                sponsorItems = new ArrayList<Sponsor>();
            }
            sponsorItems.addAll(itemsArray);
        }else{
            sponsorItems = new ArrayList<Sponsor>();
        }

        // For example, an empty favourites query leaves size 0, which shows noResults.
        if(sponsorItems.size()>0){
            noResults.setVisibility(View.GONE);
        }else{
            noResults.setVisibility(View.VISIBLE);
        }

        // Tells the ListView to redraw every row from the new contents.
        notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {


    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {

    }

}
