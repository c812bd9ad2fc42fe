/*
 * Supplies a ViewPager with up to three attendee tabs for one event: all attendees, an optional
 * recommendations tab and favorites. The constructor decides which fragments exist and stores them
 * in insertion order, keyed by their localized labels. The recommendations tab appears only when
 * the event's registration configuration enables matchmaking, and favorites appear only when a
 * user is stored. getItem maps positions to those labels, getCount follows the map's size unless
 * the pager is locked to one page, and page titles come from a separate list built in the same
 * order.
 */
package com.jalnono.attendees.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalnono.attendees.fragment.AttendeesFavFragment;
import com.jalnono.attendees.fragment.AttendeesFragment;
import com.jalnono.attendees.fragment.AttendeesMatchFragment;
import com.jalnono.attendees.starred.StarredAttendeesFragmentFactory;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * A LinkedHashMap, so getCount matches the order in which tabs were added, keyed by label.
     */
    private LinkedHashMap<String, Fragment> mFragments;
    private FragmentTransaction mCurTransaction = null;
    private boolean locked;
    private String attendeLabel= "";
    private String attendeMatchLabel= "";
    private String attendeeMyFavsLabel= "";
    private boolean hasMatchTab = false;
    private Context context;
    private ArrayList<String> mListFragments;
    private String mEventId;

    private ArrayList<String> title = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, Context context, String eventId, AttendeesFragment attendeesAllFragment) {
        super(fm);
        this.mFragmentManager = fm;
        this.context = context;
        mFragments = new LinkedHashMap<>();
        mEventId = eventId;

        attendeLabel = context.getString(R.string.favorites_all);
        attendeeMyFavsLabel = context.getString(R.string.favorites);
        attendeMatchLabel = context.getString(R.string.recomended);
        EventRegistrationConfiguration eventRegistrationConfiguration = ORMEventRegistrationConfiguration.getInstance(context).getRegistrationConfiguration(mEventId);

        // A missing configuration counts as matchmaking disabled.
        hasMatchTab = eventRegistrationConfiguration != null && eventRegistrationConfiguration.getMatchmaking();
        mFragments.put(attendeLabel, attendeesAllFragment);
        if (hasMatchTab) {
            // The tinder-style setting picks the swipe-card AttendeesMatchFragment. Otherwise the
            // fragment comes from StarredAttendeesFragmentFactory.
            boolean isTinder = eventRegistrationConfiguration != null && eventRegistrationConfiguration.getTinderStyle();
            if (isTinder) {
                mFragments.put(attendeMatchLabel, AttendeesMatchFragment.newInstance(mEventId));
            }else {
                mFragments.put(attendeMatchLabel,new StarredAttendeesFragmentFactory(context).create());
            }
        }
        if (ORMUser.getInstance(context).getUser() != null) {

            mFragments.put(attendeeMyFavsLabel, AttendeesFavFragment.newInstance(mEventId));
        }




        // Titles follow the tab order: all attendees, then recommendations when enabled, then
        // favorites.
        if (hasMatchTab) {
            title.add(attendeLabel);
            title.add(attendeMatchLabel);
        }else
            title.add(attendeLabel);

        title.add(attendeeMyFavsLabel);

    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged recreates all pages, for example
        // after setPagerLocked changes the count.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Without the recommendations tab, position 1 is favorites and position 2 returns null.
        // With it, positions 0, 1 and 2 are all, recommendations and favorites.
        switch (position) {
            case 0:
                return mFragments.get(attendeLabel);
            case 1:
                if (hasMatchTab)
                    return mFragments.get(attendeMatchLabel);
                else
                    return mFragments.get(attendeeMyFavsLabel);
            case 2:
                if (hasMatchTab)
                    return mFragments.get(attendeeMyFavsLabel);
        }

        return null;
    }

    @Override
    public int getCount() {
        // When locked, only the first tab, all attendees, can be reached.
        if (locked) {
            return 1;
        } else {
            return mFragments.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return title.get(position);
    }


    public void refresh(){
    }



    public void setPagerLocked(Boolean locked){
        this.locked = locked;
    }
    /**
     * Removes the fragment through a transaction held in mCurTransaction. The transaction is
     * started on first use and reused by later calls, and the superclass's destroyItem is not
     * called.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(fragment);
    }
}
