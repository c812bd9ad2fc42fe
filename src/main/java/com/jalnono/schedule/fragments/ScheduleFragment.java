/*
 * Schedule screen for one event: a ViewPager of SchedulePageFragment pages with a tab strip, one
 * page per event day. A leading "now" page is added when sessions are running now under the stream
 * filter. onCreate reads the event id and filter from the arguments. onResume rebuilds the pager
 * from the database, attaches a scroll listener that refreshes pages, and, when online, queues the
 * cached agenda and sessions requests. Their replies come back to onResponse, which rebuilds the
 * pager again from the database. initScreenWithDatabase must run before pagerAdapter is used,
 * since that is where the adapter is created.
 */
package com.jalnono.schedule.fragments;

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
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.SessionsService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.adapter.DynamicPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleFragment extends BaseFragment implements VolleyResponseListener, IRefreshFilterBack, IRefreshBack, IMenuIconActionBar {

    private String mEventId;
    private String resultFilter;
    private String[] mTitles;
    private TabLayout tabsStrip;
    private ViewPager mPager;
    /**
     * Formats tab titles such as "Jan 02"; initScreenWithDatabase sets it to UTC before each use.
     */
    private SimpleDateFormat dataformat = new SimpleDateFormat("MMM dd");
    private ArrayList<Days> mDays;
    private DynamicPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageRefreshListener;
    /**
     * Index of the tab to open on; -1 leaves the pager on its first page. As a field it keeps its
     * value across rebuilds.
     */
    private int actualPos = -1;
    private LinearLayout llStreamSelected;
    private Button mBtnFilterStream;
    private CustomButtom btnStreamFilter;

    /**
     * The event id and stream filter travel as arguments under "eventId" and "result", so they
     * survive the fragment being recreated.
     */
    public static ScheduleFragment newInstance(String eventId, String result) {
        ScheduleFragment fragment = new ScheduleFragment();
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
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            // Utils.checkForNull normalises a missing filter before it is passed to the database
            // queries and the page fragments.
            resultFilter = Utils.checkForNull(getArguments().getString("result"));
        }

        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
        saveState(StaticResources.STATE_AGENDA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        mPager = (ViewPager) view.findViewById(R.id.schedule_view_pager);
        tabsStrip = (TabLayout) view.findViewById(R.id.tabs);
        llStreamSelected = (LinearLayout) view.findViewById(R.id.stream_filter);
        // This and mBtnFilterStream below look up the same view id.
        btnStreamFilter = (CustomButtom) view.findViewById(R.id.program_filter_stream);

        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));

        mBtnFilterStream = (Button) view.findViewById( R.id.program_filter_stream);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the stored stream filter id when the fragment leaves its activity.
        saveStreamFilterId("");
    }

    @Override
    public void onError(String identifier) {
        dismissProgress();
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onRefreshRequest(Stream stream) {
    }

    @Override
    public void onRefreshRequest(SponsorCategory category) {
    }

    @Override
    public void onResponse(Object response, int origin) {
        // A reply that comes after the user has left finds the fragment detached: nothing to rebuild.
        if (!isAdded()) return;
        // Replies with origin 19 or 13 both rebuild the pager from the database; other origins are
        // ignored.
        if (origin == 19)
            initScreenWithDatabase();
        if (origin == 13)
            initScreenWithDatabase();
    }

    @Override
    public void onMenuClicked() {
        // The current activity is finished first, then the main menu activity is opened with the
        // still-attached context.
        getActivity().finish();
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onResume() {

        mBtnFilterStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // On every scroll the fragment for the current position reloads its adapter, so a page
        // shows current favourites and data when it comes into view. The listener of the previous
        // resume is replaced, so only one is attached.
        mPager.removeOnPageChangeListener(pageRefreshListener);
        mPager.addOnPageChangeListener(pageRefreshListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The position passed to onPageScrolled is that of the page at the left edge
                // during the scroll. That page fragment is asked to refresh its adapter.
                DynamicPagerAdapter adapter = (DynamicPagerAdapter) mPager.getAdapter();
                SchedulePageFragment f = (SchedulePageFragment) adapter.getItem(i);
                if (getActivity() != null)
                    f.refreshAdapter(getActivity());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Builds the pager from local data first, so the screen shows content before any network
        // reply.
        initScreenWithDatabase();

        if (Utils.isOnline(getContext())) {
            CustomStringRequestContext requestContextAgenda = AgendaDataService.getCachedRequest(getContext(), this, mEventId);
            // A null cached request means nothing is queued for that service.
            if (requestContextAgenda != null)
                VolleyConnector.getInstance(getContext()).getRequestQueue().add(requestContextAgenda);

            CustomStringRequestContext requestContextSessions = SessionsService.getCachedRequest(getContext(), this, mEventId);
            if (requestContextSessions != null)
                VolleyConnector.getInstance(getContext()).getRequestQueue().add(requestContextSessions);
        }

        // Works only because initScreenWithDatabase above has just created pagerAdapter.
        pagerAdapter.notifyDataSetChanged();

        super.onResume();
    }

    private void initScreenWithDatabase() {

        // Each call makes a new adapter and page fragments, discarding those from the previous
        // build.
        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager());
        mDays = getDatabaseHandler(getActivity()).getDaysbyEventId(mEventId);


        ArrayList<Session> nowSessions = ORMSchedule.getInstance(getContext()).getNowSessionsbyEventDayBySearchWordByStream("", resultFilter);

        // Offset of the day pages: 1 when a "now" page takes slot 0, otherwise 0. Example: three
        // days plus a "now" page give titles [now, day0, day1, day2].
        int iplus = 0;
        if (nowSessions != null && nowSessions.size() > 0) {
            SchedulePageFragment pf = SchedulePageFragment.newInstance("", mEventId, resultFilter);
            pf.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(pf);

            mTitles = new String[mDays.size() + 1];

            mTitles[0] = getResources().getString(R.string.now);
            iplus++;
        } else {
            mTitles = new String[mDays.size()];
        }


        for (int i = 0; i < mDays.size(); i++) {

            Long c = new Date().getTime();
            // Days are stored as seconds since the epoch, so they are multiplied by 1000 for Date.
            // Both dates are compared as UTC dd-MM-yyyy, e.g. 86400 formats as 02-01-1970.
            Long l = Long.parseLong(mDays.get(i).getDay());
            SimpleDateFormat sdfformat = new SimpleDateFormat("dd-MM-yyyy");
            sdfformat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date lDate = new Date(l * 1000);

            if (sdfformat.format(c).equals(sdfformat.format(lDate))) {
                actualPos = i;
                // When a "now" page exists it is preferred over today's day page as the starting
                // tab.
                if (nowSessions != null && nowSessions.size() > 0)
                    actualPos = 0;
            }

            dataformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = dataformat.format(lDate.getTime());
            mTitles[i + iplus] = date;
            // Each day page gets its day id. The "now" page above gets an empty id, which makes
            // its list adapter load current sessions.
            SchedulePageFragment pf = SchedulePageFragment.newInstance(mDays.get(i).getId(), mEventId, resultFilter);
            pf.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(pf);
        }
        pagerAdapter.setTitle(mTitles);
        mPager.setAdapter(pagerAdapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still created.
        mPager.setOffscreenPageLimit(0);
        tabsStrip.setupWithViewPager(mPager);

        // narrow tab strips use fixed, filled tabs; wider ones scroll
        tabsStrip.post(new Runnable() {
            @Override
            public void run() {
                // The width is only known after layout, hence the posted runnable. It is compared
                // with the stored "width" preference, which defaults to 250.
                if (tabsStrip.getWidth() < Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext())) {
                    tabsStrip.setTabMode(TabLayout.MODE_FIXED);
                    tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);
                } else {
                    tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        });

        if (actualPos != -1) {
            // Opens on today's day page, or on the "now" page when there is one.
            mPager.setCurrentItem(actualPos);
        }
    }

}
