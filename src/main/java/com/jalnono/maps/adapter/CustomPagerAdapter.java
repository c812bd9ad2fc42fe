/*
 * Pages through map images in a ViewPager. Each Maps entry gets its own page with a TouchImageView
 * that Picasso fills, showing a floor-plan placeholder until the image arrives. The adapter owns
 * its list: the constructor and refresh copy entries into it and notify the pager. Page roots are
 * RelativeLayouts, which is what destroyItem and isViewFromObject cast to.
 */
package com.jalnono.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jalnono.chat.view.TouchImageView;
import com.jalnono.eccore.model.Maps;
import com.jalnono.main.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Holds only the bar of the page inflated most recently; every path here sets it to GONE.
     */
    ProgressBar loadingProgressBar;
    private String mEventId;

    /**
     * Starts non-null, so refresh always takes the clear-and-reuse branch.
     */
    ArrayList<Maps> maps = new ArrayList<>();


    public CustomPagerAdapter(Context context, ArrayList<Maps> maps, String eventid) {
        this.context = context;
        this.mEventId = eventid;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        refresh(maps);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((RelativeLayout) object);

    }

    @Override
    public int getCount() {
        return maps.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached while inflating, because a PagerAdapter must add the page to the container
        // itself, which happens just before the return.
        View viewLayout = inflater.inflate(R.layout.item_viewpager, container,
                false);

        // Locate ImageView to show an image
        TouchImageView imageView = (TouchImageView) viewLayout
                .findViewById(R.id.viewpager_image);

        final ImageView background_imageView = (ImageView) viewLayout
                .findViewById(R.id.viewpager_background_image);
        loadingProgressBar = (ProgressBar) viewLayout
                .findViewById(R.id.imageloading);
        loadingProgressBar.setVisibility(View.GONE);

        // Loads the image for this position; the placeholder drawable is shown while the load is
        // pending.
        Picasso.with(context).load(maps.get(position).getImage())
                .placeholder(R.drawable.ic_floorplan)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        loadingProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        loadingProgressBar.setVisibility(View.GONE);
                    }
                });

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares identity with the object instantiateItem returned, which is the inflated page
        // root itself.
        return view == ((RelativeLayout) object);
    }

    /**
     * Clears the held list and copies every given entry into it. A null argument makes addAll
     * throw.
     */
    public void refresh(ArrayList<Maps> maps) {
        ArrayList<Maps> temp= null;

        if(this.maps!=null){
            this.maps.clear();
            temp=this.maps;
        }else{
            temp= new ArrayList<Maps>();

            this.maps=temp;
        }
        temp.addAll(maps);

        // The ViewPager only reads getCount again after this notification.
        notifyDataSetChanged();


    }


}
