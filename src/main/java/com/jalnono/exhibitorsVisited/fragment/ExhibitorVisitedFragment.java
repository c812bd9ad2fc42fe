/*
 * Shows a searchable list of the exhibitors marked as visited for one event, read from
 * ORMExhibitor using the event id, type, filter result and area filter map passed to newInstance.
 * onCreate unpacks those arguments, onCreateView builds the list, its adapter and the empty-state
 * view, and onCreateOptionsMenu wires up the search and filter actions. Each search keystroke
 * queries the database again and pushes the result to the adapter and the empty view. refresh and
 * onRefreshRequest(SponsorCategory) reload the list from outside with an empty search string, and
 * the second relies on refresh having set mExhibitorList first.
 */
package com.jalnono.exhibitorsVisited.fragment;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitorsVisited.adapter.ExhibitorVisitedAdapter;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ExhibitorVisitedFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IRefreshFilterBack, IMenuIconActionBar {
    public static final String TAG = ExhibitorVisitedFragment.class.getSimpleName();
    /**
     * mEventId keys every database query, the status bar colour and the title; filterResult is
     * passed unchanged to the queries, the adapter and the filter screen.
     */
    private String mEventId, filterResult;
    private ExhibitorVisitedFragment fragment;
    private ListView mListView;
    private DatabaseHandler mDatabaseHandler;
    private ExhibitorVisitedAdapter mAdapter;
    private ArrayList<Exhibitor> mExhibitorList;
    private RelativeLayout mNoResultsView;
    /**
     * Passed as is to getExhibitorsListVisited and to the adapter; it is also read from the
     * arguments with getInt, so a missing key gives 0.
     */
    private int type;
    private IRefreshFilterBack mListenerBack;
    /**
     * Area filter map taken from the "map" argument; it stays null if the fragment was created
     * without arguments.
     */
    private HashMap <String, ArrayList<String>> mFilterResultExhibitorArea;


    //newInstance constructor for creating fragment with arguments
    public static ExhibitorVisitedFragment newInstance(String eventId, int type, String result, HashMap<String, ArrayList<String>> filterResultExhibitorArea) {
        ExhibitorVisitedFragment fragment = new ExhibitorVisitedFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putInt("type", type);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        Bundle bundleMap = new Bundle();
        // The map goes straight into args under "map", the key that onCreate casts back to a
        // HashMap.
        args.putSerializable("map", filterResultExhibitorArea);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty list shows the placeholder: 0 results sets VISIBLE, 3 results sets GONE. It
     * needs mNoResultsView, so it can only run after onCreateView.
     */
    private void refreshNoResults(ArrayList<Exhibitor> exhibitorList) {
        if (exhibitorList != null && exhibitorList.size() > 0) {
            mNoResultsView.setVisibility(View.GONE);
        } else mNoResultsView.setVisibility(View.VISIBLE);
    }

    public ExhibitorVisitedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            type = getArguments().getInt("type");
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            // Only the HashMap class is checked at runtime; its key and value types are erased.
            mFilterResultExhibitorArea = (HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");
        }
        // Runs after the arguments are read so the event id can pick the colour; without arguments
        // mEventId is null here.
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        final MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // Search is shown and filter hidden, so neither filter listener below can fire until
        // something makes that item visible again.
        item.setVisible(true);
        filterItem.setVisible(false);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("exhibitor_game", mEventId, actionBar, 1);
        //----- filter -----//
        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                RoutingManager.getInstance().openMainMenuActivity(getActivity());
                return false;
            }
        });

        // The search widget is the search item's action view; if it is open it is collapsed so the
        // menu always starts closed.
        final SearchView searchView = (SearchView) item.getActionView();
        setSearchView(searchView, mEventId);
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the custom action bar view while the search field is open; onClose
                // restores it and returns false so SearchView still collapses itself.
                actionBar.setDisplayShowCustomEnabled(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each text change queries the visited list with the text as the search term, and
                // the adapter and the empty view each get the result of their own call.
                mAdapter.refreshee(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited(newText, mEventId, mFilterResultExhibitorArea, filterResult, type));
                refreshNoResults(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited(newText, mEventId, mFilterResultExhibitorArea, filterResult, type));
                return false;
            }
        });

        // setOnMenuItemClickListener replaces the listener set earlier, so a filter tap opens
        // ExhibitorFilterActivity, not the main menu.
        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent filterActivity = new Intent(getActivity(), ExhibitorFilterActivity.class);
                filterActivity.putExtra("eventId", mEventId);
                filterActivity.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
                filterActivity.putExtra("isgame", true);
                filterActivity.putExtra("flag_from", 1);
                Bundle bundle = new Bundle();
                // The area map travels in a nested bundle under "bundle", alongside the plain
                // extras.
                bundle.putSerializable("map", mFilterResultExhibitorArea);
                filterActivity.putExtra("bundle", bundle);
                filterActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                filterActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                saveState(8);
                    // Started through the activity, so the result with code 2323 reaches the
                    // activity's onActivityResult, not this fragment.
                    getActivity().startActivityForResult(filterActivity, 2323);

                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(com.jalnono.main.R.layout.fragment_exhibitorsvisited, container, false);
        // Without this call Android would never call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        mListView = (ListView) rootView.findViewById(com.jalnono.main.R.id.exhibitors_visited_list);
        mNoResultsView = (RelativeLayout) rootView.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView customImageView = (CustomImageView) rootView.findViewById(com.jalnono.main.R.id.no_results_accent);
        Drawable drawable = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        customImageView.setImageDrawable(drawable, mEventId);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        fragment = this;
        // The adapter gets the same query parameters as the fragment's own queries; its rows
        // change through refreshee.
        mAdapter = new ExhibitorVisitedAdapter(getActivity(), mEventId, type, filterResult, mFilterResultExhibitorArea);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewFirstItem,
                                    int position, long id) {
                // The clicked row's Exhibitor is read back from the adapter by position.
                Exhibitor item = (Exhibitor) parent.getAdapter().getItem(position);
                RoutingManager.getInstance().openExhibitorsDetail(item, mListView.getContext(), mEventId, 9, null, true);
            }
        });
        mListenerBack = this;
        // First empty-state check, run with an empty search string; this list is not handed to the
        // adapter here.
        refreshNoResults(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("", mEventId, mFilterResultExhibitorArea, filterResult, type));
        return rootView;
    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        // The action bar menu icon acts as back navigation.
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {

    }

    @Override
    public void onRefreshRequest(SponsorCategory sponsorCategory) {
        // mExhibitorList must already exist from refresh; clear and addAll refill that same
        // instance before it goes to the adapter.
        mExhibitorList.clear();
        mExhibitorList.addAll(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("", mEventId, mFilterResultExhibitorArea, filterResult, type));
        refreshNoResults(mExhibitorList);
        mAdapter.refreshee(mExhibitorList);
    }

    @Override
    public void onRefreshRequest(Stream stream) {

    }

    @Override
    public void onResponse(Object response, int type) {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refresh(Context context, String eventId) {
        // The visited list is fetched and checked for the empty view once the view exists, and
        // the adapter is refreshed with the same visited contents.
        mExhibitorList = ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("", eventId, mFilterResultExhibitorArea, filterResult, type);
        // A copy is taken because mExhibitorList is cleared below and then refilled from it. With
        // 5 rows, list holds 5, clear leaves 0 and addAll puts the 5 back; a null query result
        // skips the refill.
        ArrayList<Exhibitor> list = mExhibitorList != null ? new ArrayList<>(mExhibitorList) : null;

        // refresh can run before onCreateView, when the empty view does not exist yet.
        if (mNoResultsView != null) {
            refreshNoResults(mExhibitorList);
        }

        if(mExhibitorList!=null){
            mExhibitorList.clear();
            mExhibitorList.addAll(list);
        }


        // If refresh comes before onCreateView, the adapter is created here from the given context
        // and event id.
        if (mAdapter == null) {
            mAdapter = new ExhibitorVisitedAdapter(context, eventId, type, filterResult, mFilterResultExhibitorArea);

        }

        mAdapter.refreshee(mExhibitorList);

    }


}
