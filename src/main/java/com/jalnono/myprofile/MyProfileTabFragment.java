/*
 * Hosts a ViewPager of profile pages under a TabLayout strip, and shows the strip only when the
 * current user has stored registrations for the event. The event id and an opening state come in
 * through newInstance's arguments and are read back in onCreate. onCreateView only finds the pager
 * and the strip. onResume attaches an adapter, styles the strip, checks the local registration
 * list and queues a registration request. That request's reply returns to onResponse with code 23,
 * which repeats the check and, when the list is empty, locks the pager and hides the strip.
 */
package com.jalnono.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.services.UserService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.myprofile.adapter.MyProfilePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * This fragment contains a Tab Host that works as tab container for {@link MyProfileFragment} and
 * {@link MyRegistrationFragment}
 */
public class MyProfileTabFragment extends BaseFragment implements VolleyResponseListener {

    private ViewPager mPager;

    private String[] mTitles;
    private String mEventId;
    private ArrayList<Days> mDays;
    private File mFileImage;
    /**
     * Opening mode taken from newInstance's myWorkshop argument; 33 selects the second page in
     * onResume.
     */
    private int state;
    private TabLayout tabsStrip;

    public MyProfileTabFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than fields so they come back when the framework
     * recreates the fragment through the empty constructor.
     */
    public static MyProfileTabFragment newInstance(String eventId, int myWorkshop) {
        MyProfileTabFragment fragment = new MyProfileTabFragment();

        Bundle argument = new Bundle();
        argument.putString("eventId", eventId);
        argument.putInt("state", myWorkshop);
        fragment.setArguments(argument);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            state = getArguments().getInt("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myprofile_withtabs, container, false);

        //Retrieve pager and tab strip
        mPager = ((ViewPager) view.findViewById(R.id.my_profile_view_pager));
        tabsStrip = ((TabLayout) view.findViewById(R.id.tabs));

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String errorCode) {
        // A failed request only dismisses the progress indicator, so the strip keeps the
        // visibility onResume gave it.
        dismissProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResponse(Object response, int requestCode) {
        // 23: my registration list request
        if (requestCode == 23) {
            // Repeats onResume's local check once the registration request has answered; nothing
            // changes when the stored user id is empty.
            String userId = ORMUser.getInstance(getContext()).getUserId(getContext());

            if (!userId.equals("")) {
                String attendeeId = ORMAttendee.getInstance(MainApplication.getCurrent().getApplicationContext()).getAttendeeId(userId, mEventId);
                if ((ORMRegistration.getInstance(MainApplication.getCurrent().getApplicationContext()).getRegistrationList(attendeeId)).size() > 0) {
                    tabsStrip.setVisibility(View.VISIBLE);

                } else {
                    // The pager's adapter is attached in onResume before the request is queued, so
                    // it is set by the time this response arrives.
                    ((MyProfilePagerAdapter) mPager.getAdapter()).setPagerLocked(true);
                    tabsStrip.setVisibility(View.GONE);
                }
            }
        }
    }

    private MyProfilePagerAdapter pagerAdapter;


    @Override
    public void onResume() {

        // A new adapter is built on each resume, but it is attached further down only when the
        // pager has none, so later resumes keep the adapter already on the pager.
        pagerAdapter = new MyProfilePagerAdapter(getChildFragmentManager(), getContext(), false);

        // Linked before the adapter is set; TabLayout listens for adapter changes on the pager and
        // fills its tabs once the adapter is attached.
        tabsStrip.setupWithViewPager(mPager);

        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));

        // Posted so it runs after layout, when getWidth returns the measured width instead of 0. A
        // strip narrower than the stored width preference (250 is the default passed in) is also
        // centered; both cases scroll.
        tabsStrip.post(new Runnable() {
            @Override
            public void run() {
                if (tabsStrip.getWidth() < Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext())) {
                    tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tabsStrip.setTabGravity(TabLayout.GRAVITY_CENTER);

                } else {
                    tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        });

        // Sets the strip visibility from local data straight away, before any network reply; with
        // an empty stored user id the strip keeps its inflated visibility.
        String userId = ORMUser.getInstance(getContext()).getUserId(getContext());

        if (!userId.equals("")) {
            String attendeeId = ORMAttendee.getInstance(getContext()).getAttendeeId(userId, mEventId);

            if ((ORMRegistration.getInstance(getContext()).getRegistrationList(attendeeId)).size() > 0) {
                tabsStrip.setVisibility(View.VISIBLE);
            } else {
                tabsStrip.setVisibility(View.GONE);
            }
        }

        hideActionbar(false);

        setFirebaseAnalitycs(mEventId, "");
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MyProfilePagerAdapter adapter = (MyProfilePagerAdapter) mPager.getAdapter();

            }

            @Override
            public void onPageSelected(int position) {
                MyProfilePagerAdapter adapter = (MyProfilePagerAdapter) mPager.getAdapter();
                switch (position) {
                    case 0:
                        MyProfileFragment frag = (MyProfileFragment) adapter.getItem(position);

                        break;
                    case 1:
                        MyRegistrationFragment workshopFrag = (MyRegistrationFragment) adapter
                                .getItem(position);
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passes the event id to the adapter built above, which is the one on the pager only on
        // the first resume.
        pagerAdapter.setEventId(mEventId, getContext());


        if (mPager.getAdapter() == null)
            mPager.setAdapter(pagerAdapter);


        // The request builder may return null, in which case nothing is queued.
        CustomStringRequestContext request = UserService
                .getMyRegistrationRequest(getContext(), this, mEventId, false);
        if (request != null) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(request);
        }

        // 33: open on the registrations tab
        mPager.setCurrentItem(state == 33 ? 1 : -1);
        // The page selection just above passes -1 for any state other than 33, and ViewPager
        // clamps a negative position to the first page.
        super.onResume();
    }

}
