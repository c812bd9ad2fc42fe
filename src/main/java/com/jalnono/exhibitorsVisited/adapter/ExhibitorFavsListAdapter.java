/*
 * Shows the user's favourite exhibitors in a list and lets a row be removed from favourites by
 * tapping its heart icon. The row list starts empty and is filled only through refresh, which
 * replaces its contents and redraws. When the device is online, a tap queues a delete request
 * whose response comes back to this adapter's onResponse. That method drops the favourite, reloads
 * the filtered favourites from the database and tells the host to refresh. When offline, the same
 * removal, reload and host notice happen at once inside the click handler.
 */
package com.jalnono.exhibitorsVisited.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for the favourite exhibitors. Uses the holder pattern and lazy loads the image.
 */
public class ExhibitorFavsListAdapter extends BaseAdapter implements
        VolleyResponseListenerLike, IUserRegistrationBack {
    /**
     * Rows currently shown; empty until refresh is first called, so getCount is 0 right after
     * construction.
     */
    ArrayList<Exhibitor> exhibitors = new ArrayList<Exhibitor>();
    private Context mContext;
    /**
     * Text filter passed unchanged to every favourites reload, together with the area filter
     * below.
     */
    private String result;
    private LayoutInflater mInflater;
    private VolleyResponseListenerLike listener;
    private IRefreshBack mListenerBack;
    private IUserRegistrationBack mListenerUserback;
    private String mEventID = "";
    private DatabaseHandler database;
    private HashMap<String,ArrayList<String>> filterResultExhibitorArea;

    /**
     * Instantiates a new favourite exhibitors list adapter.
     *
     * @param context    the context
     * @param eventID    the event id
     * @param listener   notified when the list is refreshed
     * @param result     {@link String}
     * @param filterArea {@link HashMap}
     */
    public ExhibitorFavsListAdapter(Context context, String eventID, IRefreshBack listener, String result, HashMap<String,ArrayList<String>> filterArea) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEventID = eventID;
        // The adapter is its own response listener, so the like-delete requests queued from row
        // clicks report back to onResponse here.
        this.listener = this;
        this.mListenerUserback = this;
        // Host callback, called after every local or server-confirmed removal so the host can
        // update its own views.
        this.mListenerBack = listener;
        this.database=new DatabaseHandler(context);
        this.filterResultExhibitorArea = filterArea;
        this.result=result;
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
        // The id is the exhibitor's hashCode, so rows holding equal exhibitors get equal ids.
        return exhibitors.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Exhibitor item = getItem(position);
        AttendeeHolder holder;
        if(convertView!=null){// create or reuse view

            // A recycled view whose tag is not a holder is dropped and a new row is inflated, so
            // the holder fields are never read from an unknown layout.
            if (convertView.getTag() instanceof AttendeeHolder)
                holder = (AttendeeHolder) convertView.getTag();
            else {
                convertView=mInflater.inflate(R.layout.item_exhibitor_view, null);

                holder=new AttendeeHolder();
                holder.image=(CustomImageView)convertView.findViewById(R.id.item_image);
                holder.companyName=(TextView)convertView.findViewById(R.id.item_text1);
                holder.stand=(TextView)convertView.findViewById(R.id.item_text2);
                holder.detailText=(TextView)convertView.findViewById(R.id.item_text3);
                holder.favourite=(CustomImageView)convertView.findViewById(R.id.item_favourite);
                holder.container=(LinearLayout) convertView.findViewById(R.id.cw_ll);
                convertView.setTag(holder);
            }
        } else {
            convertView=mInflater.inflate(R.layout.item_exhibitor_view, null);

            holder=new AttendeeHolder();
            holder.image=(CustomImageView)convertView.findViewById(R.id.item_image);
            holder.companyName=(TextView)convertView.findViewById(R.id.item_text1);
            holder.stand=(TextView)convertView.findViewById(R.id.item_text2);
            holder.detailText=(TextView)convertView.findViewById(R.id.item_text3);
            holder.favourite=(CustomImageView)convertView.findViewById(R.id.item_favourite);
            holder.container=(LinearLayout) convertView.findViewById(R.id.cw_ll);
            convertView.setTag(holder);
        }

        // Set on every bind, because a recycled row may come from a different call and the colour
        // depends on the event.
        holder.container.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));

        // The click listener reads the exhibitor from this tag, which is reset on each bind, so a
        // recycled row acts on the exhibitor it now shows.
        holder.favourite.setTag(item);
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Exhibitor current=(Exhibitor)v.getTag();

                final boolean online= Utils.isOnline(v.getContext());
                // Boolean.TRUE.equals treats a null answer like false; the tap has an effect only
                // when the manager reports the exhibitor as a favourite.
                if(Boolean.TRUE.equals(FavoriteManager.getInstance(v.getContext()).isFavouriteExhibitors(current.getId()))) {
                    // Online, nothing changes locally yet; the list is reloaded only when the
                    // response reaches onResponse.
                    if (online) {
                        // request type 8: delete exhibitor like
                        VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(v.getContext(), listener, current.getId(), "https://events.example/api/v2/users/%s/like_exhibitor/%s", 8));
                    } else {
                        // Offline, the favourite is removed locally first, and then the list is
                        // reloaded from the database so the row disappears without waiting for a
                        // server.
                        FavoriteManager.getInstance(v.getContext()).removeExhibitorFromFavorites(current.getId(), "2");
                        mListenerBack.onRefreshRequest();
                        refresh(ORMExhibitor.getInstance(v.getContext()).getMyFavsExhibitorListByCat(mEventID,filterResultExhibitorArea,result,""));

                    }


                }
            }
        });

        // The filled heart is set on every row, whatever the exhibitor's state.
        holder.favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);

        // Filling the views
        String companyName = item.getCompanyString();
        String stand = item.getStand();


        // An empty company name hides the view with GONE, so it takes up no space in the row.
        if (!companyName.equals("")) {
            holder.companyName.setText(companyName);
            holder.companyName.setVisibility(View.VISIBLE);

        } else
            holder.companyName.setVisibility(View.GONE);

        if (!stand.equals("")) {
            holder.stand.setText(stand);
            holder.stand.setVisibility(View.VISIBLE);

        } else
            holder.stand.setVisibility(View.GONE);




        holder.companyName.setMaxLines(2);
        holder.stand.setMaxLines(2);
        holder.detailText.setMaxLines(2);
        // The detail line is hidden on every bind, so it never shows in this list.
        holder.detailText.setVisibility(View.GONE);
        // The photo URL is passed as a String; the event-tinted default user image is shown until
        // the photo loads.
        Glide.with(mContext).load("" + item.getPhoto_url()).placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.img_user_default),mEventID)).into(holder.image);

        return convertView;
    }

    /**
     * A failed request changes nothing: the favourites and the shown list stay as they were.
     */
    @Override
    public void onError(final String error) {


    }

    @Override
    public void onResponse(final Object response, final int reqType, final String id) {

        FavoriteManager fm=FavoriteManager.getInstance(mContext);

        // Only request type 8 removes the id from the stored favourites.
        switch (reqType) {
            // delete exhibitor like
            case 8: {
                fm.removeExhibitorFromFavorites(id);
            }


        }
        // Runs after the switch for every request type, so any response reloads the favourites and
        // then notifies the host.
        refresh(ORMExhibitor.getInstance(mContext).getMyFavsExhibitorListByCat(mEventID,filterResultExhibitorArea,result,""));
        mListenerBack.onRefreshRequest();

    }


    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Refresh.
     *
     * @param fList the exhibitors to show
     */
    public void refresh(ArrayList<Exhibitor> fList) {

        // A null list empties the adapter; otherwise the current list is cleared in place and
        // filled with the new rows.
        if(fList!=null){
            if(exhibitors!=null){
                exhibitors.clear();

            }
            else exhibitors=new ArrayList<Exhibitor>();
            exhibitors.addAll(fList);
        }
        else exhibitors=new ArrayList<Exhibitor>();

        // Without this call the ListView would keep drawing the old rows and counts.
        notifyDataSetChanged();
    }

    /**
     * The type Attendee holder.
     */
    static class AttendeeHolder{
        /**
         * The Image.
         */
        CustomImageView image;
        /**
         * The Company name.
         */
        TextView companyName;
        /**
         * The Stand.
         */
        TextView stand;
        /**
         * The Detail text.
         */
        TextView detailText;
        /**
         * The Favourite.
         */
        CustomImageView favourite;
        /**
         * The Container.
         */
        LinearLayout container;
    }
}
