/*
 * Lists the favourite sessions of one event day and serves as one page of the schedule pager. The
 * day id, event id and filter value come from the arguments. Each onResume and each refreshAdapter
 * call builds a new list adapter and reloads the favourites for that day and stream from the
 * database, switching between the list and a no-results view. Tapping a row opens meeting detail
 * or session detail. A stream choice arriving through onRefreshRequest is saved, passed to the
 * parent listener, and the list is reloaded.
 */
package com.jalnono.myschedule.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.MeetingDetailActivity;
import com.jalnono.myschedule.adapter.MySchedulePageListAdapter;
import com.jalnono.schedule.SessionDetailActivity;
import com.jalnono.schedule.fragments.SchedulePageFragment;

import java.util.ArrayList;

/**
 * A Fragment subclass.
 * Use the {@link MySchedulePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class MySchedulePageFragment extends BaseFragment implements IRefreshFilterBack, IMenuIconActionBar, IUserRegistrationBack {

    /**
     * These fields are package-private, so other classes in this package can reach them directly.
     */
    ListView sessionList;
    MySchedulePageListAdapter sessionAdapter;
    String dayId;
    String eventId;
    private RelativeLayout noResults;
    /**
     * Set by the parent through setListenerFilterTitleRefresh and called on every stream change.
     */
    IRefreshFilterBack filterTitleRefreshListener;
    /**
     * Read from the "result" argument; onResume uses it as the stream filter id and the filter
     * screen receives it.
     */
    private String resultFilter;

    public MySchedulePageFragment() {}

    /**
     * Typed with SchedulePageFragment's listener interface, not the one declared below; it is set
     * only when the host implements that interface.
     */
    private SchedulePageFragment.OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int position);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchedulePageFragment.OnFragmentInteractionListener) {
            mListener = (SchedulePageFragment.OnFragmentInteractionListener) context;
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MySchedulePageFragment.
     */
    public static MySchedulePageFragment newInstance(String dayId, String eventId, String result) {
        MySchedulePageFragment fragment = new MySchedulePageFragment();
        Bundle args = new Bundle();
        // onCreate reads the same keys, including "a" and "eventID" with a capital ID, so renaming
        // a key on one side means renaming it on the other.
        args.putString("a", dayId);
        args.putString("result", result);
        args.putString("eventID", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dayId = getArguments().getString("a");
            eventId = getArguments().getString("eventID");
            resultFilter = getArguments().getString("result");
        }
        setActionBarStyle(eventId, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(com.jalnono.main.R.layout.fragment_page_layout, container, false);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        // Get the ListView
        sessionList = (ListView) v.findViewById(com.jalnono.main.R.id.sessionList);
        // The posted task attaches whatever sessionAdapter holds when it runs, which can be the
        // adapter refreshAdapter created in onResume.
        sessionList.post(new Runnable() {
            @Override
            public void run() {
                sessionList.setAdapter(sessionAdapter);
            }
        });
        // Meetings open MeetingDetailActivity with the event id, and other sessions open
        // SessionDetailActivity without it. Both get "fromfavs" set to true and the Session as an
        // extra, so Session has to be Serializable or Parcelable.
        sessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long l) {
                Session client = (Session) adapter.getAdapter().getItem(position);
                if (client.isMeeting()) {
                    Intent i = new Intent(view.getContext(), MeetingDetailActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("fromfavs", true);
                    i.putExtra("eventId", eventId);
                    i.putExtra("client", client);
                    view.getContext().startActivity(i);
                } else {
                    Intent intent = new Intent(view.getContext(), SessionDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("fromfavs", true);
                    intent.putExtra("client", client);
                    getActivity().startActivity(intent);
                }
            }
        });

        noResults = v.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView imageViewNoResults = (CustomImageView) v.findViewById(com.jalnono.main.R.id.no_results_accent);
        // The no-results artwork is tinted for the event.
        imageViewNoResults.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), eventId);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        closeSearchView(sv);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs first so sessionAdapter exists before getPosition is read from it on the next line.
        refreshAdapter(getContext(), resultFilter);
        int index = sessionAdapter.getPosition(getContext());

        // Replaces the listener set in onCreateView with an identical one on every resume.
        sessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long l) {
                Session client = (Session) adapter.getAdapter().getItem(position);
                if (client.isMeeting()) {
                    Intent i = new Intent(view.getContext(), MeetingDetailActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("fromfavs", true);
                    i.putExtra("eventId", eventId);
                    i.putExtra("client", client);
                    view.getContext().startActivity(i);
                } else {
                    Intent intent = new Intent(view.getContext(), SessionDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("fromfavs", true);
                    intent.putExtra("client", client);
                    getActivity().startActivity(intent);
                }
            }
        });

        // Scrolls to the index reported by the freshly built adapter.
        sessionList.setSelection(index);

        super.onResume();
    }

    /**
     * Returns its input unchanged. A null or empty list shows the no-results view and hides the
     * list; otherwise the reverse.
     */
    private ArrayList<Session> refreshNoResults(ArrayList<Session> clients) {
        if (clients != null && clients.size() > 0) {
            noResults.setVisibility(View.GONE);
            sessionList.setVisibility(View.VISIBLE);
            return clients;
        } else {
            noResults.setVisibility(View.VISIBLE);
            sessionList.setVisibility(View.GONE);
            return clients;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // R here is the eccore R, so the menu, ic_filter and action_bar_btn come from that module,
        // while the item ids use com.jalnono.main.R.
        inflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
    
        // Search stays hidden, although its icon is still tinted further down.
        searchItem.setVisible(false);

        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        ActionBar actionBar = activity.getSupportActionBar();
        filterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), eventId, getContext()));

        // The filter item is shown only when at least one schedule category exists; the last
        // setTitle argument, 1 or 0, follows that visibility.
        int countScheduleCats = ORMSchedule.getInstance(getContext()).getCountScheduleCategories();
        if(countScheduleCats > 0){
            filterItem.setVisible(true);
            setTitle("my_schedule", eventId, actionBar, 1);
        }else{
            filterItem.setVisible(false);
            setTitle("my_schedule", eventId, actionBar, 0);
        }

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false does not consume the click, so normal menu handling still runs
                // after the filter screen is opened.
                RoutingManager.getInstance().openScheduleFilter(sessionList.getContext(), resultFilter, true);
                return false;
            }
        });

        searchItem.setIcon(Styles.getInstance().getDrawableColorSecondary(getResources().getDrawable(com.jalnono.main.R.drawable.ic_search_black_24dp), eventId));
        // Requires the support action bar to carry a custom view that contains action_bar_btn;
        // otherwise this lookup throws.
        ImageView separatorImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);
        separatorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openMainMenuActivity(getContext());
            }
        });
    }

    @Override
    public void onRefreshRequest(SponsorCategory category) {

    }

    @Override
    public void onRefreshRequest(Stream stream) {
        // A null stream clears the saved filter; otherwise its id is saved.
        if (stream == null){
            saveStreamFilterId("");
        } else {
            saveStreamFilterId(stream.getId());
        }
        // Used without a null check, so setListenerFilterTitleRefresh must have been called first;
        // the parent is told before the list reloads.
        filterTitleRefreshListener.onRefreshRequest(stream);
        if (stream != null){
            // A chosen stream reloads by its id, and a null stream reloads with "" below.
            refreshAdapter(getContext(), stream.getId());
        }
        if(stream == null){
            refreshAdapter(getContext(), "");
        }

    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    /**
     * Builds a new adapter on every call. Before onCreateView has run, sessionList is null and
     * only the adapter is created, with no database read.
     */
    public void refreshAdapter(Context context, String streamFilterId) {
        sessionAdapter = new MySchedulePageListAdapter(context, dayId, eventId, this, streamFilterId);
        if ((sessionAdapter != null) && (sessionList != null)) {
            sessionList.setAdapter(sessionAdapter);
            String filter = "";
            if(dayId.equals("")){
                filter = "";
            }

            // Reads favourites with an empty search word, filtered by this page's day and the
            // given stream id.
            ArrayList<Session> favouriteSessions = getDatabaseHandler(context).getFavsSessionsbyEventDayBySearchWordByStream(filter, dayId, streamFilterId);
            // Sets the visibility of the list and the no-results view, then hands the same list to
            // the adapter.
            sessionAdapter.refresh(refreshNoResults(favouriteSessions));
            sessionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserRegistrationRequest(Context activityContext) {
        // A registration request opens the login screen.
        RoutingManager.getInstance().openEmptyActivityAndLoginFragment(getContext());
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context activityContext, String event_id) {

    }

    /**
     * The parent calls this for each page before adding it to the pager adapter.
     */
    public void setListenerFilterTitleRefresh(IRefreshFilterBack listener){
        filterTitleRefreshListener = listener;
    }

}
