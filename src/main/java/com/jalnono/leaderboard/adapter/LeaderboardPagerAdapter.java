/*
 * Supplies a two-tab pager over leaderboard fragments for one event: the full classification at
 * position 0 titled "general" and the user-centred one at position 1 titled "you". Both fragments
 * are created once in the constructor and returned by getItem on every request. Returning
 * POSITION_NONE from getItemPosition makes the pager rebuild each page when its data set changes,
 * and refresh forwards a reload to both fragments.
 */
package com.jalnono.leaderboard.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalnono.leaderboard.fragment.LeaderboardFragment;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LeaderboardPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> title;
    private LinkedHashMap<String, Fragment> mFragments;
    private Context mContext;
    private String mEventId;
    private LeaderboardFragment userCenteredList;
    private LeaderboardFragment completeList;
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;

    public LeaderboardPagerAdapter(FragmentManager fm, Context context, LinkedHashMap<String, Fragment> filteredList, String eventId) {
        super(fm);
        this.mContext = context;
        this.title = new ArrayList<>();
        this.mFragmentManager=fm;
        // The page count is taken from this map's size, while only positions 0 and 1 have
        // fragments and titles.
        this.mFragments=filteredList;
        this.mEventId=eventId;
        String you = mContext.getResources().getString(R.string.you);
        title.add(mContext.getResources().getString(R.string.general));
        title.add(you);
        // Type 0 is the user-centred list and type 1 the full classification, matching the
        // adapter's type values.
        this.userCenteredList=  LeaderboardFragment.newInstance(mEventId, 0);
        this.completeList= LeaderboardFragment.newInstance(mEventId, 1);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal, saved state and the transaction commit are handled by the base adapter.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged recreate all pages instead of
        // keeping cached ones.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
         switch (i) {
             case 0: return completeList;
             case 1: return userCenteredList;
             default: return null;
         }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    public LinkedHashMap<String, Fragment> getmFragments() {
        return mFragments;
    }

    public void refresh(){
        // Both fragments reload against the same context and event id.
        userCenteredList.refresh(mContext, mEventId);
        completeList.refresh(mContext, mEventId);

    }
}
