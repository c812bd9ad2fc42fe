/*
 * Supplies a fixed set of four exhibitor pages to a ViewPager: all exhibitors, visited (type 1),
 * not visited (type 2) and favourites. Each fragment is created once in the constructor, with the
 * same event id and filters, and getItem returns these same instances by position. When the event
 * has no favourites privilege, the count drops by one, which hides the last page, favourites.
 * refresh reloads only the visited and not-visited pages.
 */
package com.jalnono.exhibitorsVisited.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalnono.exhibitors.fragment.ExhibitorFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorVisitedFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Adapter for pager.
 */
public class ExhibitorsVisitedPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    private Context mContext;
    /**
     * Used only for its size and for the getter; the pages themselves come from the four fields
     * below.
     */
    private LinkedHashMap<String,Fragment> mFragments;
    private String mEventId;
    private String mResult;
    private HashMap<String,ArrayList<String>> mFilterResultExhibitorArea;
    private boolean hasfavs;
    private ArrayList<String> mTitle;

    private ExhibitorFragment allExhibitors;
    private ExhibitorVisitedFragment visitedExhibitors;
    private ExhibitorVisitedFragment notVisitedExhibitors;
    private ExhibitorsFavsFragment favsExhibitors;

    public ExhibitorsVisitedPagerAdapter(FragmentManager fm, Context context, LinkedHashMap<String,Fragment> fragments, String eventId, String result, HashMap<String,ArrayList<String>> filterResultExhibitorArea, ArrayList<String> title, boolean hasFavs) {
        super(fm);
        this.mContext=context;
        this.mFragmentManager = fm;
        this.mFragments=fragments;
        this.mEventId=eventId;
        this.mResult=result;
        this.mFilterResultExhibitorArea=filterResultExhibitorArea;
        this.hasfavs=hasFavs;

        // The titles are copied, so later changes to the caller's list do not change the page
        // titles.
        mTitle=new ArrayList<String>();
        mTitle.addAll(title);

        allExhibitors=ExhibitorFragment.newInstance(true,eventId,result,filterResultExhibitorArea);
        // The type numbers are passed to the visited adapter as mType: type 1 shows the visited
        // badge on every row, and type 2 shows it on none.
        visitedExhibitors=ExhibitorVisitedFragment.newInstance(mEventId,1,result,filterResultExhibitorArea);
        notVisitedExhibitors= ExhibitorVisitedFragment.newInstance(mEventId,2,result,filterResultExhibitorArea);
        favsExhibitors= ExhibitorsFavsFragment.newInstance(mEventId,result,filterResultExhibitorArea,true);


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The transaction is created on the first removal and then kept, so later removals are
        // added to the same transaction.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        mCurTransaction.remove(fragment);
    }
    @Override
    public int getCount() {


        // Example: with four map entries and hasfavs false, the count is 3, so positions 0 to 2
        // are shown and the favourites page at 3 is never asked for.
        if(!hasfavs)
            return(mFragments.size()-1);
        else   return(mFragments.size());



    }

    @Override
    public Fragment getItem(int position) {


        switch (position) {
            case 0:return allExhibitors;
            case 1:
                return visitedExhibitors;
            case 2:
                return notVisitedExhibitors;
            case 3:
                return favsExhibitors;
            default:
                // Positions beyond 3 have no page; getCount must stay within the four cases.
                return null;
        }
    } @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // rebuild all pages instead of keeping them.
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs at least getCount entries, in the same order as the positions in
        // getItem.
        return mTitle.get(position);
    }



    public LinkedHashMap<String, Fragment> getmFragments() {
        return mFragments;
    }


    public void refresh(){

        // Only the two visited-state pages are reloaded; the all-exhibitors and favourites pages
        // are left as they are.
        visitedExhibitors.refresh(mContext,mEventId);
        notVisitedExhibitors.refresh(mContext,mEventId);


    }
}
