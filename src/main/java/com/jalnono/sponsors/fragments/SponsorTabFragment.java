/*
 * Hosts the event's sponsor pager. onCreate reads the event id and category filter from the
 * arguments, and onCreateView wires the tab strip and a page listener. onResume builds a fresh
 * MyPagerAdapter each time the fragment comes back. Selecting page 0 refreshes the sponsor page
 * and then the favourites page, while page 1 refreshes only the favourites. The tab strip is
 * hidden when the user status for the event is not 2 or when the favourites privilege is off; in
 * the second case the adapter is also locked.
 */
package com.jalnono.sponsors.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.main.R;
import com.jalnono.sponsors.adapter.MyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class SponsorTabFragment extends BaseFragment implements VolleyResponseListener {

    /**
     * Event id read from the arguments in onCreate; it keys the styling, privileges, user status
     * and the data of every page.
     */
    private String mEventId;

    private ViewPager mPager;
    private TabLayout tabsStrip;
    private MyPagerAdapter pagerAdapter;
    private String[] mTitles;
    /**
     * Read once in onCreateView from the event's privileges and checked in onResume to decide
     * whether the pager is locked.
     */
    private boolean hasPrivilegesFavs;
    private int userStatus;

    /**
     * Category filter handed to the pager adapter; starts empty and is replaced by the "result"
     * argument when arguments exist.
     */
    private String resultFilter = "";

    public SponsorTabFragment() {
        // Required empty public constructor
    }

    /**
     * eventId is stored as the event id and result as the category filter passed on to the pager
     * adapter.
     */
    public static SponsorTabFragment newInstance(String eventId, String result) {
        SponsorTabFragment fragment = new SponsorTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
            // Only runs when arguments exist, so mEventId has already been set from them.
            setFirebaseAnalitycs(mEventId, "");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_speakers_tab, container, false);

        mPager = (ViewPager) myView.findViewById(R.id.speaker_tab_view_pager);
        tabsStrip = (TabLayout) myView.findViewById(R.id.tabs);
        // The indicator colour follows the event's primary colour, so mEventId must already be set
        // by onCreate.
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Read here rather than in onResume, so a change in privileges shows only after the view
        // is rebuilt.
        hasPrivilegesFavs = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId)
                .getFavs();

        mPager.setCurrentItem(-1);

        hideActionbar(false);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
                /**
                 * This handler is called during the drag event when new page is scrolled e.g Page 1
                 * is being scrolled to page 2 by user.
                 */

            }

            @Override
            public void onPageSelected(int pos) {

                /**
                 * This handler is called only once when new page is selected.
                 */
                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
                // Pages are fetched through the adapter by index and cast, so page 0 must be a
                // SponsorFragment and page 1 a SponsorsFavsFragment. Any other position is
                // ignored.
                switch (pos) {
                    case 0:
                        SponsorFragment f1 =
                                (SponsorFragment) adapter.getItem(0);
                        f1.refresh();
                        // falls through: the favourites page is refreshed as well
                    case 1:
                        SponsorsFavsFragment f2 =
                                (SponsorsFavsFragment) adapter.getItem(1);
                        f2.refresh(getActivity(), mEventId);
                        break;
                }

            }
        });

        userStatus = UserManager.getInstance(getContext()).userStatus(mEventId);
        // Any status other than 2 hides the tab strip; the pager itself stays in the layout.
        if(userStatus!= 2){
            tabsStrip.setVisibility(View.GONE);
        }

        return myView;
    }


    @Override
    public void onResponse(Object response, int requestCode) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onResume() {
        // A new adapter is made on every resume, so the pages are rebuilt with the current event
        // and filter each time the fragment returns.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(),
                mEventId
                , resultFilter
        );
        mPager.setAdapter(pagerAdapter);

        // Give the TabLayout the ViewPager
        tabsStrip.setupWithViewPager(mPager);

        // Without the favourites privilege the tabs are hidden and the adapter is locked.
        // notifyDataSetChanged makes the pager re-read the adapter after the lock.
        if(!hasPrivilegesFavs){
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
