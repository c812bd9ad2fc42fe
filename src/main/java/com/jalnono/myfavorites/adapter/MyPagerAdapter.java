/*
 * Pages a ViewPager through a map of fragments keyed by page title, with insertion order setting
 * the page order. The constructor records the keys as titles and takes a shallow copy of the map.
 * getItem serves fragments from that copy, while getCount uses the live map. It also loads
 * localised menu labels for attendees, speakers, sponsors and exhibitors from ORMMenu, and falls
 * back to the exhibitor-game entry when the exhibitor label is empty.
 */
package com.jalnono.myfavorites.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.jalnono.eccore.database.ORMMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * MyPagerAdapter
 * Pager activities adapter
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Members
     */
    private Context mContext;
    /**
     * Map passed in by the caller; each key is a page title and the iteration order is the page
     * order.
     */
    private LinkedHashMap<String, Fragment> mFragments;
       /**
        * Copy taken once in the constructor; getItem reads fragments from it, while getCount reads
        * the live map.
        */
       private LinkedHashMap<String, Fragment> mFragmentsClone;
    private  ArrayList<String> mListFragments;
    /**
     * Page titles in key order, filled only in the constructor.
     */
    private ArrayList<String> title;
    private FragmentTransaction mCurTransaction = null;
    private ArrayList<Fragment> fragment = new ArrayList<>();

    private String  mEventId ="";

    /**
     * Labels for menu
     */

    private String attendeesLabel ="";
    private String speakerLabel ="";
    private String sponsorLabel ="";
    private String exhibitorLabel ="";
    /**
     * New instance for pager adapter
     * @param fm
     * @param context
     * @param fragments
     * @param eventId
     */
    public MyPagerAdapter(FragmentManager fm, Context context, LinkedHashMap<String, Fragment> fragments, String eventId) {
        super(fm);

        mContext = context;
        title = new ArrayList<>();
        mFragments = fragments;

        // LinkedHashMap.clone makes a shallow copy: it is a separate map that holds the same
        // Fragment objects.
        mFragmentsClone = (LinkedHashMap<String, Fragment>) mFragments.clone();

        mListFragments = new ArrayList<>();
        mEventId = eventId;

        /**
         * Init labels with string reference
         */
        attendeesLabel = ORMMenu.getInstance(mContext).getItemTitleWithTraslation(eventId, "attendees", context);
        speakerLabel = ORMMenu.getInstance(mContext).getItemTitleWithTraslation(eventId, "speakers", context);
        sponsorLabel = ORMMenu.getInstance(mContext).getItemTitleWithTraslation(eventId, "sponsors", context);
        exhibitorLabel = ORMMenu.getInstance(mContext).getItemTitleWithTraslation(eventId, "exhibitors", context);

        // An empty exhibitors label falls back to the "exhibitor_game" menu entry.
        if (exhibitorLabel.equals("")) {
            exhibitorLabel = ORMMenu.getInstance(mContext).getItemTitleWithTraslation(eventId, "exhibitor_game", context);
        }

        // Index i of title is the i-th key, which ties titles and fragments to the same positions.
        for (String key : mFragments.keySet())
            title.add(key);

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);

    }


    @Override
    public int getCount() {

        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 3 map to the first four titles; any other position returns null. For
        // example, with keys A, B, C, position 2 returns the fragment stored under "C".
        switch(position) {
            case 0: return  mFragmentsClone.get(title.get(0));

            case 1: return  mFragmentsClone.get(title.get(1));
            case 2: return  mFragmentsClone.get(title.get(2));
            case 3: return  mFragmentsClone.get(title.get(3));

            default:
                break;
        }




        return null;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager treat every page as changed, so a notifyDataSetChanged
        // call destroys and rebuilds all pages.
        return PagerAdapter.POSITION_NONE;

    }

    @Override
    public CharSequence getPageTitle(int position) {


        return title.get(position);

    }

    /**
     * Returns the live map given to the constructor, not the copy.
     */
    public LinkedHashMap<String, Fragment> getmFragments() {
        return mFragments;
    }



    public void refresh(){
    }
}
