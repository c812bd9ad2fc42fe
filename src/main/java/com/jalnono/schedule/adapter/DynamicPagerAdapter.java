/*
 * Supplies pager pages from a list of fragments that callers add or remove at runtime, with tab
 * titles and an associated Stream kept alongside. Each add or remove calls notifyDataSetChanged.
 * Because every item reports POSITION_NONE, the pager then rebuilds all pages.
 */
package com.jalnono.schedule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalnono.eccore.model.Stream;

import java.util.ArrayList;

public class DynamicPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> registeredFragments = new ArrayList<>();
    private String[] tabTitles;

    private Stream mStream;

    public DynamicPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public void add(Fragment fragment) {
        if (registeredFragments != null) registeredFragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return registeredFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate its pages on each change, so
     * removals show up even though fragments have no stable positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Titles come from setTitle, so that array must be set first and must cover every position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public Stream getStream() {
        return mStream;
    }

    public void remove(int position) {
        if (registeredFragments != null) registeredFragments.remove(position);
        notifyDataSetChanged();
    }

    public void setStream(Stream stream) {
        mStream = stream;
    }

    public void setTitle(String[] titles) {
        tabTitles = titles;
    }
}
