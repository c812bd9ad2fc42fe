/*
 * Builds the sponsor pager: an all-sponsors tab always, plus a favourites tab only when the user's
 * status for the event is 2. Fragments are held in a map keyed by their localized tab labels, and
 * getItem turns position 0 or 1 into one of those labels. getCount returns 1 while the pager is
 * locked and the map's size otherwise. getItemPosition and destroyItem decide how pages are
 * rebuilt and removed.
 */
package com.jalnono.sponsors.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.main.R;
import com.jalnono.sponsors.fragments.SponsorFragment;
import com.jalnono.sponsors.fragments.SponsorsFavsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
	private Context mContext;
	private ArrayList<String> title;
	private boolean locked;

	/**
	 * Insertion-ordered and keyed by tab label. It holds one entry, or two once the favourites tab
	 * is added, and its size drives getCount.
	 */
	private LinkedHashMap<String, Fragment> mFragments;
	private ArrayList<String> mListFragments;
	private String sponsorLabel="";
	private String sponsorMyFavsLabel="";
	private String mEventId;
	private final FragmentManager mFragmentManager;
	private FragmentTransaction mCurTransaction = null;

	public MyPagerAdapter(FragmentManager fm, Context context,
			String eventId, String resultFilter) {
		super(fm);
		mContext = context;
		title = new ArrayList<String>();
		mFragmentManager = fm;
		mEventId = eventId;

		sponsorLabel = context.getString(R.string.favorites_all);
		sponsorMyFavsLabel = context.getString(R.string.favorites);
		mFragments = new LinkedHashMap<String, Fragment>();
		mFragments.put(sponsorLabel, SponsorFragment.newInstance(mEventId, resultFilter));


		ORMUser.getInstance(context).getUser();
		int userStatus = UserManager.getInstance(context).userStatus(mEventId);

		// The favourites tab is only offered for user status 2
		if(userStatus == 2)
			mFragments.put(sponsorMyFavsLabel, SponsorsFavsFragment.newInstance(mEventId, resultFilter));

		// Both titles are always added, even without the favourites fragment, so title has two
		// entries while getCount may report only one page.
		title.add(sponsorLabel);
		title.add(sponsorMyFavsLabel);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		// The transaction is created on first use and kept, so removals from several destroyItem
		// calls pile up in the same transaction.
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}
		mCurTransaction.remove(fragment);
	}

	@Override
	public int getCount() {
		// Locked shows only position 0, the all-sponsors tab, whatever the map holds.
		if(locked) {
			return 1;
		}else {
			return mFragments.size();
		}
	}

	@Override
	public Fragment getItem(int position) {
		// Positions map to labels, not to map order. If the favourites tab was never added,
		// position 1 gets null from the map.
		switch (position) {
		case 0:
			return mFragments.get(sponsorLabel);
		case 1:
			return mFragments.get(sponsorMyFavsLabel);
		}
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return title.get(position);
	}

	public void refresh()
	{
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all
		// pages are rebuilt through getItem.
		return POSITION_NONE;
	}

	public void setPagerLocked (Boolean value) {
		locked = value;
	}

}
