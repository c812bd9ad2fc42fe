/*
 * Shows the sessions for one event day as a list, with an empty-state panel in its place when the
 * query finds nothing. newInstance packs the day, event id and stream filter into the arguments
 * bundle, and onCreate reads them back before any view exists. refreshNoResults and refreshAdapter
 * run the same query, which branches on the day: an empty day loads the "now" sessions from
 * ORMSchedule, and any other day loads that day's sessions from the database handler.
 * onCreateOptionsMenu tints the filter and search icons for the event and routes taps to the
 * filter screen and the main menu. onRefreshRequest and onResume both rebuild the adapter and
 * recompute the empty state.
 */
package com.jalnono.schedule.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.SessionDetailActivity;
import com.jalnono.schedule.adapter.SchedulePageListAdapter;

import java.util.ArrayList;

public class SchedulePageFragment extends BaseFragment implements IRefreshFilterBack, IMenuIconActionBar, IUserRegistrationBack {

    /**
     * The list's adapter is replaced with a new one each time refreshAdapter runs.
     */
    ListView sessionListView;
    SchedulePageListAdapter listAdapter;
    IRefreshFilterBack refreshFilterListener;
    /**
     * Shown instead of the list when the current day and filter query returns no sessions.
     */
    RelativeLayout noResultsLayout;

    // the fragment initialization parameters
    private static final String eventDay_PARAM = "eventDay";
    private static final String eventId_PARAM = "eventID";
    /**
     * The stream filter is stored under "result", the same key this class uses for the filter
     * extra it passes to the detail screen.
     */
    private static final String streamFilter_PARAM = "result";


    /**
     * An empty string selects the "now" sessions instead of a given day. It must be non-null by
     * the time the view is built, because refreshNoResults calls isEmpty on it.
     */
    String eventDay;
    String eventId;
    private String resultFilter;
    private MenuItem menuSearchItem;

    /**
     * Set in onAttach only when the host implements the interface, and cleared again in onDetach.
     */
    private SchedulePageFragment.OnFragmentInteractionListener mListener;

    /**
     * Values go into the arguments bundle rather than fields, so they survive fragment recreation
     * and are read back in onCreate. For example, passing "" as eventDay produces the "now" view.
     */
    public static SchedulePageFragment newInstance(String eventDay, String eventId, String result) {
        SchedulePageFragment fragment = new SchedulePageFragment();
        Bundle args = new Bundle();
        args.putString(eventDay_PARAM, eventDay);
        args.putString(eventId_PARAM, eventId);
        args.putString(streamFilter_PARAM, result);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the query with an empty search word only to decide visibility; the rows themselves come
     * from the adapter. A null list and an empty list both count as no results.
     */
    private void refreshNoResults() {

        Boolean hasResults = false;
        ArrayList<Session> sessions = null;

        if (eventDay.isEmpty()) {
            sessions = ORMSchedule.getInstance(getContext()).getNowSessionsbyEventDayBySearchWordByStream("", resultFilter);
        } else {
            DatabaseHandler db = getDatabaseHandler(getContext());
            sessions = db.getSessionsbyEventDayBySearchWordByStream("", eventDay, resultFilter);
        }

        if (sessions != null && !sessions.isEmpty()) {
            hasResults = true;
        }

        if (!hasResults) {
            noResultsLayout.setVisibility(View.VISIBLE);
            sessionListView.setVisibility(View.GONE);
        } else {
            noResultsLayout.setVisibility(View.GONE);
            sessionListView.setVisibility(View.VISIBLE);
        }
    }

    public SchedulePageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchedulePageFragment.OnFragmentInteractionListener) {
            mListener = (SchedulePageFragment.OnFragmentInteractionListener) context;
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventDay = getArguments().getString(eventDay_PARAM);
            eventId = getArguments().getString(eventId_PARAM);
            resultFilter = getArguments().getString(streamFilter_PARAM);
        }

        // Needs eventId, so it has to follow the read of the arguments above.
        setActionBarStyle(eventId, getContext());



    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);

        MenuItem filter = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        // The search item stays hidden on this screen; only its icon and collapsed state are set
        // below.
        menuSearchItem.setVisible(false);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();


        Drawable icon = Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), eventId, getContext());
        filter.setIcon(icon);

        int showFilter = 0;


        // The filter icon appears only when the schedule has categories. showFilter becomes 1 or 0
        // and is passed to setTitle as hasFilters.
        if (ORMSchedule.getInstance(getContext()).getCountScheduleCategories() > 0) {
            filter.setVisible(true);
            showFilter = 1;
        } else {
            filter.setVisible(false);
        }

        int hasFilters = showFilter;
        setTitle("agenda", eventId, actionBar, hasFilters);

        filter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                RoutingManager.getInstance().openScheduleFilter(sessionListView.getContext(), resultFilter, false);

                // Returning false leaves the click unconsumed, so normal menu dispatch still
                // follows the opening of the filter screen.
                return false;
            }
        });

        icon = getResources().getDrawable(com.jalnono.main.R.drawable.ic_search_black_24dp);
        menuSearchItem.setIcon(Styles.getInstance().getDrawableColorSecondary(icon, eventId));
        menuSearchItem.collapseActionView();


        // The action bar's custom view must contain action_bar_btn; tapping it opens the main
        // menu.
        ImageView imageView = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openMainMenuActivity(getContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,   Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_page_layout, container, false);

        this.setHasOptionsMenu(true);


        sessionListView = (ListView) view.findViewById(com.jalnono.main.R.id.sessionList);

        // Deferring through post sets whatever listAdapter holds when the runnable runs. That may
        // be null if refreshAdapter has not yet built one.
        sessionListView.post(new Runnable() {
            @Override
            public void run() {
                sessionListView.setAdapter(listAdapter);
            }
        });

        // This listener applies only until the first onResume, which replaces it with one that
        // goes through RoutingManager.
        sessionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Session item = (Session)adapterView.getAdapter().getItem(position);
                Intent intent;
                intent = new Intent(view.getContext(), SessionDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("fromfavs", false);
                intent.putExtra("result", resultFilter);
                intent.putExtra("client", item);
                view.getContext().startActivity(intent);
            }
        });


        noResultsLayout = view.findViewById(com.jalnono.main.R.id.no_res_view);

        CustomImageView imageView = (CustomImageView) view.findViewById(com.jalnono.main.R.id.no_results_accent);
        Drawable icon = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        imageView.setImageDrawable(icon, eventId);

        // The empty state is decided here, at view creation, before any adapter has been filled.
        refreshNoResults();

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onPause() {
        closeSearchView(sv);
        super.onPause();
    }



    /**
     * A null stream is saved as an empty id. Every call path rebuilds the adapter and re-checks
     * the empty state.
     */
    @Override
    public void onRefreshRequest(Stream stream) {
        String streamid = "";
        if (stream != null) {
            streamid = stream.getId();
        }
        saveStreamFilterId(streamid);
        // Called without a null check, so setListenerFilterTitleRefresh must have run before any
        // stream change arrives.
        refreshFilterListener.onRefreshRequest(stream);
        if (stream != null) {
            refreshAdapter(this.getActivity());
        }
        if (stream == null) {
            refreshAdapter(this.getActivity());
        }
        refreshNoResults();
    }

    @Override
    public void onRefreshRequest(SponsorCategory speakerCategory) {
        // not needed
    }

    /**
     * Rebuilds the adapter from the current filter, scrolls back to the position the adapter
     * reports, and swaps in the routed click listener. super.onResume runs only after all of this.
     */
    @Override
    public void onResume() {
        refreshAdapter(this.getActivity());


        int index = listAdapter.getPosition(getContext());
        sessionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Session item = (Session)adapterView.getAdapter().getItem(position);
                RoutingManager.getInstance().openScheduleDetailActivity(view.getContext(), item, false, resultFilter);
            }
        });
        sessionListView.setSelection(index);

        this.refreshNoResults();
        super.onResume();
    }



    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {
        // Not needed here
    }


    @Override
    public void onUserRegistrationRequest(Context context) {

        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int i);
    }



    /**
     * Receives every stream change forwarded by onRefreshRequest.
     */
    public void setListenerFilterTitleRefresh(IRefreshFilterBack listener){
        this.refreshFilterListener = listener;
    }



    /**
     * Each call builds a fresh adapter from the current day, event and filter. It is attached and
     * filled only once the list view exists; before onCreateView, only the field is replaced.
     */
    public void refreshAdapter(Context context) {

        listAdapter = new SchedulePageListAdapter(context, eventDay, eventId, this, resultFilter);

        if (listAdapter != null && sessionListView != null){

            sessionListView.setAdapter(listAdapter);
            // Uses the same branch as refreshNoResults, so the list and the empty state always
            // come from the same query.
            if (eventDay.equals("")){
                listAdapter.refresh(ORMSchedule.getInstance(context).getNowSessionsbyEventDayBySearchWordByStream("",resultFilter));
            } else {
                DatabaseHandler db;
                db = getDatabaseHandler(context);
                listAdapter.refresh(db.getSessionsbyEventDayBySearchWordByStream("",eventDay,resultFilter));
            }
            listAdapter.notifyDataSetChanged();


        }

    }
}
