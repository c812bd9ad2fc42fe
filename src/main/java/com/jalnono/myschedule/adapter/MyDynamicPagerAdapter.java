/*
 * Backs a pager with a list of fragments that callers append with add or drop by index with
 * remove. Each change triggers a pager refresh. Tab titles and a Stream are kept alongside but set
 * separately by the caller, so titles are not tied to the fragment list.
 */
package com.jalnono.myschedule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalnono.eccore.model.Stream;

import java.util.ArrayList;

public class MyDynamicPagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitles;
    private ArrayList<Fragment> registeredFragments = new ArrayList<>();
    private Stream mStream;

    public MyDynamicPagerAdapter(FragmentManager fm) {
        super(fm);


    }

    public void add(Fragment fragment) {
        if (registeredFragments != null)
            registeredFragments.add(fragment);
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

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat all existing pages as
        // gone on each notifyDataSetChanged, so an insert or removal in the middle shows up at
        // once, at the cost of rebuilding every page.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position only, so setTitle must have been called with an array at
        // least as long as the fragment list, or this throws.
        return tabTitles[position];
    }

    public Stream getStream() {
        return mStream;
    }

    public void remove(int position) {
        if (registeredFragments != null)
            registeredFragments.remove(position);
        notifyDataSetChanged();
    }

    public void setStream(Stream stream) {
        mStream = stream;
    }

    public void setTitle(String[] tabTitles) {
        this.tabTitles = tabTitles;
    }
}
