/*
 * Serves a pager of at most two pages: all exhibitors first and favourite exhibitors second. Both
 * fragments are built once in the constructor from the same event id, result and filters. The page
 * count is the size of mFragments, or 1 while locked. Titles come from a copied list.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager rebuild its
 * pages.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalnono.exhibitors.fragment.ExhibitorFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyPagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<String> mTitle = new ArrayList<>();
    private ArrayList<String> mListFragments;
    /**
     * Its size sets the page count. It is held by reference and returned by getmFragments.
     */
    private LinkedHashMap<String,Fragment> mFragments;
    private String mEventId;
    private String mResult;
    private String exhibitorLabel = "";
    private String exhibitoreMyFavsLabel = "";
    private ExhibitorFragment allExhibitors;
    private ExhibitorsFavsFragment favsExhibitors;
    private boolean locked;

    public MyPagerAdapter(FragmentManager fm, Context context, String eventId, HashMap<String, ArrayList<String>> filters, String result, LinkedHashMap<String,Fragment> mFragments, ArrayList<String> titles) {
        super(fm);
        mTitle = new ArrayList<>();
        mTitle.addAll(titles);
        this.mFragments = mFragments;
        this.mEventId = eventId;
        this.mResult = result;
        this.allExhibitors =  ExhibitorFragment.newInstance(false, eventId, result, filters);
        this.favsExhibitors = ExhibitorsFavsFragment.newInstance(mEventId, result, filters, false);
    }

    @Override
    public Fragment getItem(int position) {
         // Any position other than 0 or 1 yields null, so getCount must not exceed 2.
         switch (position){
            case 0:
                return allExhibitors;
            case 1:
                return favsExhibitors;
        }
        return null;
    }

    @Override
    public int getCount() {
        // While locked, only the all-exhibitors page is offered.
        if (locked) return 1;
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position, so the list needs at least getCount entries.
        return mTitle.get(position);
    }

    @Override
    public int getItemPosition(Object object){
        // Every page counts as changed, so after notifyDataSetChanged the pager drops and re-adds
        // its pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position,
                            final Object object) {
        final Fragment fragment = (Fragment) object;
        // Removal and saving of the page's state are left to the base adapter's transaction.
        super.destroyItem(container, position, fragment);
    }

    public LinkedHashMap<String, Fragment> getmFragments() {
        return mFragments;
    }

    public void refresh() {

    }

    /**
     * The new count takes effect once the pager is told the data changed.
     */
    public void setPagerLocked(Boolean locked){
        this.locked = locked;
    }
}
