/*
 * Shows the user's saved schedule for one event as tabbed pages, one page per day read from the
 * local database. onCreate reads the event id and filter value from the arguments, and
 * onCreateView binds the views. Each onResume attaches a page-scroll listener and rebuilds the
 * pager from the database. When online it then queues cached agenda and session requests, whose
 * replies reach onResponse and can rebuild the pager again. The tab whose UTC date equals today's
 * is preselected, and detaching clears the saved stream filter id.
 */
package com.jalnono.myschedule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.SessionsService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.adapter.MyDynamicPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * A Fragment subclass.
 * Use the {@link MyScheduleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyScheduleFragment extends BaseFragment implements VolleyResponseListener, IRefreshFilterBack, IRefreshBack, IMenuIconActionBar {

    /**
     * Set from the "eventId" argument; it keys the styling, the database reads and both network
     * requests.
     */
    private String mEventId;
    /**
     * Parallel to mTitles: day i is shown under title i and gets page i.
     */
    private ArrayList<Days> mDays;
    private String[] mTitles;
    /**
     * Formats the tab titles; its time zone is set to UTC inside the loop before each use.
     */
    private SimpleDateFormat dataformat = new SimpleDateFormat("MMM dd");

    private ViewPager mPager;
    private TabLayout tabsStrip;
    private LinearLayout llStreamSelected;
    private CustomButtom btnStreamFilter;
    private Button mBtnFilterStream;

    private MyDynamicPagerAdapter pagerAdapter;
    /**
     * Kept so the next onResume can remove this exact instance before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageRefreshListener;

    /**
     * Stays -1 until a day matching today's UTC date is found; after that it holds that day's tab
     * index.
     */
    private int actualPos = -1;
    /**
     * Read from the "result" argument; it is handed to every page and used as the stream filter id
     * when a page reloads.
     */
    private String resultFilter;

    public MyScheduleFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment MyScheduleFragment.
     */
    public static MyScheduleFragment newInstance(String eventId, String result) {
        // Values go into the arguments Bundle rather than fields, so the system can restore them
        // when it recreates the fragment.
        MyScheduleFragment fragment = new MyScheduleFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the empty constructor is used without newInstance; both fields
        // then stay null.
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
        }
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
        saveState(StaticResources.STATE_MYSCHEDULE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        mPager = v.findViewById(R.id.schedule_view_pager);
        tabsStrip = v.findViewById(R.id.tabs);
        llStreamSelected = v.findViewById(R.id.stream_filter);
        btnStreamFilter = v.findViewById(R.id.program_filter_stream);

        // The tab underline takes the event's primary color.
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));

        // Uses the same view id as btnStreamFilter, so both fields refer to one view.
        mBtnFilterStream = v.findViewById(R.id.program_filter_stream);

        return v;
    }

    /**
     * Creates a new adapter on every call and adds one page per stored day, so calling it again
     * replaces all pages instead of appending.
     */
    private void initScreenWithDatabase(){
        pagerAdapter = new MyDynamicPagerAdapter(this.getChildFragmentManager());
        mDays = getDatabaseHandler(getActivity()).getDaysbyEventId(mEventId);
        mTitles = new String[mDays.size()];
        for (int i = 0; i < mDays.size(); i++) {
            String title = "";
            Long date = new Date().getTime();

            // getDay() is parsed as seconds since the epoch, so a non-numeric value throws
            // NumberFormatException; for example "86400" becomes 86 400 000 ms below.
            Long fecha = Long.parseLong(mDays.get(i).getDay());

            // Both sides are formatted in UTC as day-month-year, so "today" is matched by UTC
            // calendar day and not by local time.
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy");
            dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date dateFech = new Date(fecha * 1000);
            // If more than one day matches, the last match wins.
            if (dayFormat.format(date).equals(dayFormat.format(dateFech))){
                actualPos = i;
            }
            dataformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            title = dataformat.format(dateFech.getTime());
            mTitles[i] = title;

            // Each page gets its day id, the event id and the filter value, and reports stream
            // filter changes back to this fragment.
            MySchedulePageFragment fragment = MySchedulePageFragment.newInstance(mDays.get(i).getId(), mEventId, resultFilter);
            fragment.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(fragment);
        }

        pagerAdapter.setTitle(mTitles);
        mPager.setAdapter(pagerAdapter);
        mPager.setOffscreenPageLimit(0);
        tabsStrip.setupWithViewPager(mPager);

        // Deferred with post so the strip has been laid out and getWidth is real. For example, a
        // width of 200 against the default of 250 gives fixed, filled tabs, and 300 gives
        // scrollable tabs.
        tabsStrip.post(() -> {
            if(tabsStrip.getWidth() < Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext())){
                tabsStrip.setTabMode(TabLayout.MODE_FIXED);
                tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);
            }else{
                tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        });

        // Opens directly on today's tab when one exists; otherwise the pager stays on its first
        // page.
        if(actualPos != -1){
            mPager.setCurrentItem(actualPos);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the stored stream filter so the choice does not carry over to the next visit.
        saveStreamFilterId("");
    }

    @Override
    public void onResume() {

        mBtnFilterStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The listener of the previous resume is replaced, so only one is attached. Each scroll
        // callback rebuilds the current page's adapter from the database.
        mPager.removeOnPageChangeListener(pageRefreshListener);
        mPager.addOnPageChangeListener(pageRefreshListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MySchedulePageFragment currentFragment;
                // onPageScrolled fires many times during a drag, so each swipe reloads the page's
                // list from the database repeatedly.
                currentFragment = (MySchedulePageFragment) ((MyDynamicPagerAdapter )mPager.getAdapter()).getItem(position);
                // getActivity is null once the fragment is detached; the refresh is skipped then.
                if(getActivity() != null){
                    currentFragment.refreshAdapter(getActivity(), resultFilter);
                }
            }
            @Override
            public void onPageSelected(int position) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The database copy is shown first, so the screen has content offline or while requests
        // are pending.
        initScreenWithDatabase();

        if (Utils.isOnline(getContext())) {
            // Passing this routes the replies to onResponse and onError; a null request means
            // nothing is queued.
            CustomStringRequestContext cReq = AgendaDataService.getCachedRequest(getContext(), this, mEventId);
            if (cReq != null) {
                VolleyConnector.getInstance(getContext()).getRequestQueue().add(cReq);
            }

            cReq = SessionsService.getCachedRequest(getContext(), this, mEventId);
            if (cReq != null) {
                VolleyConnector.getInstance(getContext()).getRequestQueue().add(cReq);
            }
        }

        pagerAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onError(String errorMessage) {
        // The pager keeps the database contents when a request fails.
        dismissProgress();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // A reply that comes after the user has left finds the fragment detached: nothing to rebuild.
        if (!isAdded()) return;
        // Only a non-empty list whose first element is a Days triggers a rebuild; an empty list
        // leaves the pages as they are.
        if (response instanceof ArrayList) {
            ArrayList<Object> listResponse = (ArrayList<Object>) response;
            if (listResponse.size() > 0) {
                if (listResponse.get(0) instanceof Days) {
                    initScreenWithDatabase();
                }
            }
        }
        // Request code 19 rebuilds regardless of the payload, so a reply matching both checks
        // rebuilds twice.
        if (requestCode == 19) {
            initScreenWithDatabase();
        }
    }

    @Override
    public void onRefreshRequest(SponsorCategory category) {

    }

    /**
     * Pages call this after saving a new stream; nothing else happens here.
     */
    @Override
    public void onRefreshRequest(Stream stream) {
    }

    @Override
    public void onRefreshRequest() {

    }

    @Override
    public void onMenuClicked() {
        // The action bar menu icon opens the main menu screen.
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }
}
