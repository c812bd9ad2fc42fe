/*
 * Lists exhibitors for one event, either all with a visited badge (type 1), none with a badge
 * (type 2), or each badge looked up in the database (type 0). A heart on each row toggles that
 * exhibitor's favourite state. The constructor loads the rows through refreshee, which also copies
 * the favourite ids from FavoriteManager into a local list. Row clicks change that local list
 * first, so the icon updates at once, and then pass the change to FavoriteManager with this
 * adapter as the response listener. Whether the heart is visible at all depends on the event's
 * favourites privilege, which is read once at construction.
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
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for visited and not visited exhibitors. Uses the holder pattern and lazy loads the image.
 */
public class ExhibitorVisitedAdapter extends BaseAdapter implements
        VolleyResponseListenerLike, IUserRegistrationBack {
    ArrayList<Exhibitor> exhibitors = new ArrayList<Exhibitor>();
    private Context mContext;
    private int mType;
    private String mFilterResult;
    private HashMap<String,ArrayList<String>> mFilterResultExhibitorArea;
    private ArrayList<String> listVisited = new ArrayList<String>();
    /**
     * Local copy of favourite exhibitor ids, used to pick the heart icon. It is filled by
     * refreshFav and then changed directly by row clicks.
     */
    private ArrayList<String> listFavorited = new ArrayList<String>();
    private LayoutInflater mInflater;
    private VolleyResponseListenerLike listener;
    private IUserRegistrationBack mListenerUserback;
    private String mEventID = "";
    private DatabaseHandler database;
    /**
     * Event privilege for favourites; when it is false, every heart is made INVISIBLE.
     */
    private boolean hasfavs;

    /**
     * Instantiates a new visited exhibitors list adapter.
     *
     * @param context the context
     * @param eventID the event id
     */
    public ExhibitorVisitedAdapter(Context context, String eventID, int type, String filterResult,HashMap<String,ArrayList<String>> filterArea) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEventID = eventID;
        this.listener = this;
        this.mListenerUserback = this;
        // Runs before mType and the filters are stored, so the type and filters are passed in
        // directly. mContext must already be set, because refreshee calls refreshFav, which uses
        // it.
        refreshee(ORMExhibitor.getInstance(mContext).getExhibitorsListVisited("",mEventID,filterArea,filterResult,type));
        this.mType=type;
        this.mFilterResult=filterResult;
        hasfavs= ORMPrivileges.getInstance(this.mContext).getPrivilegesList(this.mEventID).getFavs();

        this.mFilterResultExhibitorArea=filterArea;

        database=new DatabaseHandler(context);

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
        // The id is the exhibitor's hashCode, so equal exhibitors share an id.
        return exhibitors.get(position).hashCode();
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  Exhibitor item = getItem(position);
        AttendeeHolder holder;
        if(convertView!=null){// create or reuse view

            // Only a view already tagged with a holder is reused; any other recycled view is
            // replaced by a new inflation.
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
                holder.visited=(CustomImageView)convertView.findViewById(R.id.item_visited);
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
            holder.visited=(CustomImageView)convertView.findViewById(R.id.item_visited);
            holder.container=(LinearLayout) convertView.findViewById(R.id.cw_ll);
            convertView.setTag(holder);
        }

        holder.container.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));

        holder.favourite.setTag(item);
        // Hidden first on every bind because a recycled row may still show the badge from its
        // previous exhibitor; the check near the end shows it again when needed.
        holder.visited.setVisibility(View.GONE);

        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Exhibitor current=(Exhibitor)v.getTag();
                final CustomImageView icon = (CustomImageView) v;
                // The icon and the local list flip before the manager call, so the heart changes
                // at once, with no wait for a response.
                if(listFavorited.contains(current.getId())){
                    icon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
                    listFavorited.remove(current.getId());
                }else {
                    icon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);
                    listFavorited.add(current.getId());
                }

                // Every click is passed on, in both directions, with this adapter as the listener
                // for the response.
                FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID,5,current.getId(),listener,null,null);
            }
        });

        // The icon is taken from the local list, not the manager, so it matches the last click
        // even before any response comes back.
        if(listFavorited.contains(item.getId())){
            holder.favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);
        }else {
            holder.favourite.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
        }
        // Filling the views
        String companyName = item.getCompanyString();
        String stand = item.getStand();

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

        // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout is the same whether or
        // not favourites are allowed.
        if(hasfavs)
            holder.favourite.setVisibility(View.VISIBLE);
        else  holder.favourite.setVisibility(View.INVISIBLE);


        holder.detailText.setVisibility(View.GONE);
        holder.companyName.setMaxLines(2);
        holder.stand.setMaxLines(2);

        holder.detailText.setMaxLines(2);

        // The event-tinted default user image is shown until the photo loads.
        Glide.with(mContext).load("" + item.getPhoto_url()).placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.img_user_default), mEventID)).into(holder.image);



        // Example: with mType 1 every row shows the badge; with mType 0 a row shows it only when
        // its id is in the event's visited ids, which are read from the database on each bind;
        // with mType 2 the badge stays hidden.
        if(mType==1||(mType==0&&  ORMExhibitor.getInstance(mContext).getExhibitorsVisitedId(mEventID).contains(item.getId()))) {
            holder.visited.setVisibility(View.VISIBLE);
            holder.visited.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icons_app_visited), mEventID);
        }
        return convertView;
    }

    /**
     * Errors are ignored, and a heart already toggled by a click stays toggled.
     */
    @Override
    public void onError(final String error) {


    }

    @Override
    public void onResponse(final Object response, final int reqType, final String id) {

        FavoriteManager fm=FavoriteManager.getInstance(mContext);

        // Only request type 8 changes state. The shown rows and listFavorited are not reloaded
        // here; they update on the next refreshee or refreshFav.
        switch (reqType) {
            // delete exhibitor like
            case 8: {
                fm.removeExhibitorFromFavorites(id);
            }
        }
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }


    public void refreshFav(){

        // Replaces the contents in place with the manager's current favourite ids, dropping any
        // changes made by clicks since the last sync.
        if(listFavorited!=null){
            listFavorited.clear();
            listFavorited.addAll(FavoriteManager.getInstance(mContext).getFavouriteExhibitorsAsArray());
        }

    }
    /**
     * Refresh.
     *
     * @param fList the exhibitors to show
     */
    public void refreshee(ArrayList<Exhibitor> fList) {

        // A null list leaves the adapter empty; otherwise the rows are replaced in place.
        if(fList!=null){
            if(exhibitors!=null){
                exhibitors.clear();

            }
            else exhibitors=new ArrayList<Exhibitor>();
            exhibitors.addAll(fList);
        }
        else exhibitors=new ArrayList<Exhibitor>();

        // The favourite ids are synced before the redraw, so the hearts drawn by
        // notifyDataSetChanged match the manager.
        refreshFav();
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
         * The Visited.
         */
        CustomImageView visited;

        /**
         * The Container.
         */
        LinearLayout container;
    }
}
