package com.jalnono.speakers.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.main.R;
import com.jalnono.speakers.fragments.SpeakerFavsFragment;
import com.jalnono.speakers.fragments.SpeakerFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Supplies the speaker tabs: an "all" page always, and a favorites page only for users whose
 * status for the event is 2. The constructor keeps the fragments in an insertion-ordered map keyed
 * by localized labels. The title list always holds both labels, but getCount uses the map size, or
 * 1 when locked, so the favorites tab appears only when its fragment was added. getItemPosition
 * returns POSITION_NONE, so every notifyDataSetChanged rebuilds the pages.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Insertion order is tab order, and the map's size drives getCount.
     */
    private LinkedHashMap<String, Fragment> mFragments;
    private ArrayList<String> mListFragments;
    private String mEventId;



    private String speakerLabel = "";
    private String speakerMyFavsLabel = "";;
    private Context mContext;
    /**
     * Both labels are always added, whatever the user status.
     */
    private ArrayList<String> title;
    private boolean locked;

    public MyPagerAdapter(FragmentManager fm, Context context, String eventId) {
        super(fm);
        mContext = context;
        title = new ArrayList<>();
        mFragments = new LinkedHashMap<String, Fragment>();

        this.mEventId = eventId;
        speakerLabel = mContext.getString(R.string.favorites_all);

        speakerMyFavsLabel = mContext.getString(R.string.favorites);;
        mFragments.put(speakerLabel,SpeakerFragment.newInstance(mEventId));

        ORMUser.getInstance(context).getUser();
        int userStatus = UserManager.getInstance(mContext).userStatus(mEventId);

        // Any other status leaves the map with one entry, so the pager shows only the first tab.
        if(userStatus==2) {
            mFragments.put(speakerMyFavsLabel, SpeakerFavsFragment.newInstance(mEventId));
        }

        title.add(speakerLabel);
        title.add(speakerMyFavsLabel);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        Fragment fragment = (Fragment) object;

        super.destroyItem(container, position, fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond 1 throw, since the list has exactly two titles.
        return title.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so after notifyDataSetChanged the pager
        // recreates the fragments and a lock or count change takes effect.
        return POSITION_NONE;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:

                // Position 0 creates a new fragment on each call instead of using the one in the
                // map. Position 1 returns the stored favorites fragment, and any other position
                // returns null.
                fragment = SpeakerFragment.newInstance(mEventId);


                return fragment;
            case 1:
                return mFragments.get(speakerMyFavsLabel);


        }

        return null;

    }

    @Override
    public int getCount() {
        // For example, locked with two entries gives 1; unlocked gives 1 or 2, depending on user
        // status.
        if(locked){
            return 1;
        }else {
            return mFragments.size();
        }
    }

    /**
     * Takes effect only when the caller then triggers notifyDataSetChanged.
     */
    public void setPagerLocked(Boolean lock){
    this.locked = lock;

}

    public void refresh(){
    }

}
