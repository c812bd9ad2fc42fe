/*
 * Builds the two-tab pager for the profile screen: the "My profile" tab and the "My registration"
 * tab, titled from string resources in the constructor. While locked, only the first tab is
 * exposed. Pages are created on demand by getItem with the current event id. Because
 * getItemPosition always reports POSITION_NONE, each notifyDataSetChanged (for example from
 * setPagerLocked) makes the pager drop its existing fragments and request fresh ones.
 */
package com.jalnono.myprofile.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalnono.eccore.R;
import com.jalnono.eccore.interfaces.IRefreshMyProfileBack;
import com.jalnono.myprofile.MyProfileFragment;
import com.jalnono.myprofile.MyRegistrationFragment;

import java.io.File;
import java.util.ArrayList;

public class MyProfilePagerAdapter extends FragmentStatePagerAdapter {

	private IRefreshMyProfileBack mListenerBack;
	private FragmentTransaction mCurTransaction = null;
	private final FragmentManager mFragmentManager;
	/**
	 * Holds fragments for the pager; getItem builds new instances instead of reading from this
	 * list.
	 */
	private ArrayList<Fragment> fragment;
	private boolean locked;
	private String mEventId;
	private File mFileImage;
	private ArrayList<String> title;

	/**
	 * locked is a Boolean that is unboxed into the primitive field, so it must not be null.
	 */
	public MyProfilePagerAdapter(FragmentManager fm, Context context,
			Boolean locked) {
		super(fm);
		this.fragment = new ArrayList<>();
		this.locked = locked;
		title = new ArrayList<String>();
		title.add(context.getString(R.string.TAB_MYPROFILE_MYPROFILE));
		title.add(context.getString(R.string.TAB_MYPROFILE_MYREGISTRATION));

		this.mFragmentManager = fm;
	}

	@Override
	public Fragment getItem(int i) {

		// Any index other than 1 falls back to the profile fragment, so position 0 and stray
		// indexes both show the profile tab.
		switch (i){
			case 0:
				return MyProfileFragment.newInstance(mEventId);
			case 1:
				return MyRegistrationFragment.newInstance(mEventId);
			default:
				return MyProfileFragment.newInstance(mEventId);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Only positions 0 and 1 exist in the title list; any other position throws
		// IndexOutOfBoundsException.
		return this.title.get(position);
	}

	@Override
	public int getCount() {
		// Locked shows just the profile tab (count 1); unlocked shows both tabs (count 2).
		if (locked)
			return 1;
		else
			return this.title.size();
	}

	public void setEventId(String id, Context context) {
		this.mEventId = id;
	}

	public void refresh(){
	}

	public void setPagerLocked(Boolean locked) {
		this.locked = locked;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Starts one transaction on the first destroy and reuses it for later removals, then lets
		// the superclass save the fragment's state and detach it.
		Fragment f = (Fragment) object;
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}
		mCurTransaction.remove(f);
		super.destroyItem(container, position, object);
	}

}
