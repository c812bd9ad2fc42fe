/*
 * Hosts a tabbed pager for an event's speakers, with the tab indicator drawn in the event's
 * primary colour. The pager adapter is built anew on each onResume. When the event's privileges
 * disable favourites, the tabs are hidden and the pager is locked. Selecting the first page
 * refreshes the favourites fragment held at position 1 of the adapter. On resume, a cached
 * speaker-likes request is queued when online and a user is stored.
 */
package com.jalnono.speakers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;
import com.jalnono.speakers.adapter.MyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class SpeakerTabFragment extends BaseFragment implements VolleyResponseListener {

    private MyPagerAdapter pagerAdapter;
    private ViewPager mPager;
    private String[] mTitles;
    private String mEventId;
    private TabLayout tabsStrip;

    boolean favsEnabled;
    private int userStatus;

    public static SpeakerTabFragment newInstance(String eventId) {
        SpeakerTabFragment fragment = new SpeakerTabFragment();
        Bundle args = new Bundle();
        // Uses the key "eventId", which differs from the attendees event-id key the child speaker
        // fragments read.
        args.putString("eventId", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speakers_tab, container, false);

        mPager = (ViewPager) view.findViewById(R.id.speaker_tab_view_pager);
        tabsStrip = (TabLayout) view.findViewById(R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);

        ORMPrivileges ormPrivileges = ORMPrivileges.getInstance(getContext());

        // Read once here in onCreateView but only acted on in onResume, so a privilege change is
        // seen only when the view is recreated.
        favsEnabled = ormPrivileges.getPrivilegesList(mEventId).getFavs();

        mPager.setCurrentItem(-1);
        hideActionbar(false);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();

                // Only position 0 is handled. It requires adapter item 1 to be a
                // SpeakerFavsFragment, since the cast would otherwise fail, and reloads that
                // fragment's favourites for this event.
                switch (position) {
                    case 0:
                        SpeakerFragment speakerListFragment = SpeakerFragment.newInstance(mEventId);
                        SpeakerFavsFragment speakerFavsFragment = (SpeakerFavsFragment) adapter.getItem(1);
                        speakerFavsFragment.refresh(getActivity(), mEventId);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
            }
        });

        userStatus = UserManager.getInstance(getContext()).userStatus(mEventId);

        // Tabs are only shown for status 2
        if (userStatus != 2) {
            tabsStrip.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {

        // A new adapter from the child fragment manager is attached on each resume, and the tab
        // strip is linked to the pager only after that.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), mEventId);
        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);

        // Without favourites, the tabs are hidden whatever the user status is, and the adapter is
        // told to lock paging and refresh.
        if (!favsEnabled) {
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();
        }


        if (Utils.isOnline(getContext())) {


            // The likes request is sent only when a user record exists locally and the device is
            // online; its response handlers here are empty.
            if (ORMUser.getInstance(getContext()).getUser() != null) {
                VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedSpeakersRequest(getContext(), this, mEventId));

            }
        }

        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {

    }

    @Override
    public void onError(String message) {

    }
}
