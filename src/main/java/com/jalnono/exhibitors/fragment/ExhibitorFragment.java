/*
 * Shows an event's exhibitors in a list filled from the local ORMExhibitor store, queried by the
 * event id, the area filter map and the filter string, with an action-bar search that re-queries
 * on every keystroke. newInstance packs these values into the arguments, and onCreate reads them
 * back before anything else uses them. onCreateView shows the stored rows and, when online, queues
 * network requests; their onResponse callbacks reload the list or re-check the filter icon. The
 * fields mExhibitorList and mAdapter are shared by bindData, onResponse, onResume and refresh, and
 * refreshNoMessages switches the empty view from the row count.
 */
package com.jalnono.exhibitors.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterExhibitorsBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.ExhibitorFilterService;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitors.adapter.ExhibitorListAdapter;
import com.jalnono.main.MainApplication;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own listener for the exhibitor, filter and like requests, for the action-bar menu
 * icon and for filter refresh callbacks.
 */
public class ExhibitorFragment extends BaseFragment implements VolleyResponseListener,
        VolleyResponseListenerLike , IMenuIconActionBar, IRefreshFilterExhibitorsBack {

    public static final String TAG = ExhibitorFragment.class.getSimpleName();
    /**
     * Event whose exhibitors are listed; every store query and style lookup is keyed by it.
     */
    private String mEventId;
    private ListView mListView;
    private RelativeLayout mNoResultsView;
    private ExhibitorListAdapter mAdapter;
    /**
     * Rows currently bound; cleared and refilled in place by bindData and onResponse, but replaced
     * as a whole by onResume and onActivityResult.
     */
    private ArrayList<Exhibitor> mExhibitorList = new ArrayList<>();
    private MenuItem menuFilterItem;
    /**
     * Filter string passed unchanged to every getExhibitorsList query and on to the filter screen.
     */
    private String filterResult;
    /**
     * Area filter map; it can be null when the arguments carried none, and its emptiness decides
     * in onCreateView whether the network is queried.
     */
    private HashMap<String, ArrayList<String>> mFilterResultExhibitorArea;
    /**
     * Game mode changes the list adapter, the title key and what the menu icon does.
     */
    private boolean isGame;

    /**
     * Queries the store with an empty search term and copies the result into mExhibitorList,
     * creating the adapter only if none exists yet. A null query result leaves the list and the
     * adapter unchanged. This method does not update the empty view.
     */
    private void bindData() {
        ArrayList<Exhibitor> exhibitorsList = ORMExhibitor.getInstance(
                MainApplication.getCurrent().getApplicationContext()).getExhibitorsList(mEventId,mFilterResultExhibitorArea,filterResult, "");
        if (exhibitorsList != null) {

            if (mExhibitorList != null) {
                mExhibitorList.clear();

            } else {
                mExhibitorList = new ArrayList<>();

            }

            mExhibitorList.addAll(exhibitorsList);
            if (mAdapter == null) {
                mAdapter = new ExhibitorListAdapter(
                        MainApplication.getCurrent().getApplicationContext(), mEventId, false, isGame);
            }

            mAdapter.refresh(mExhibitorList);

        }

    }

    /**
     * The map goes straight into the arguments under "map", which is the key onCreate reads;
     * eventId and result use the shared StaticResources keys.
     */
    public static ExhibitorFragment newInstance(boolean isGame, String eventId, String result,  HashMap<String, ArrayList<String>>exhibitorAreaFilter) {
        ExhibitorFragment fragment = new ExhibitorFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        args.putBoolean("isgame", isGame);
        Bundle btoParseExAreas = new Bundle();
        btoParseExAreas.putSerializable("map", exhibitorAreaFilter);
        args.putSerializable("map",exhibitorAreaFilter);
        fragment.setArguments(args);
        return fragment;
    }

    public ExhibitorFragment() {
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return is handled; a cancelled filter screen leaves the list as it
        // was.
        if (resultCode == Activity.RESULT_OK) {

            // 2323: request code used when opening the exhibitor filter screen
            if (requestCode == 2323) {
                 // Reloads by search word with an empty word and the current area map, then
                 // updates the empty view from the new rows.
                 mExhibitorList = ORMExhibitor.getInstance(getActivity()).getExhibitorsListBySearchWord("", mEventId,mFilterResultExhibitorArea);
                refreshNoMessages(mExhibitorList);

                String returnString = (String) data.getExtras().get("result");
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The arguments must be read before the analytics, action-bar and status-bar calls below,
     * because they all take mEventId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);


        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            isGame =  getArguments().getBoolean("isgame");
            // Yields null when newInstance was given a null map, which onCreateView treats as "no
            // filter".
            mFilterResultExhibitorArea =(HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");

        }
        setFirebaseAnalitycs(mEventId, "");


        setActionBarStyle(mEventId, getContext());
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        saveState(StaticResources.STATE_EXHIBITORS);


    }

    /**
     * Builds the search and filter actions and wires their listeners; the title and the search
     * state depend on the filter item's visibility, so setMenuItemVisible has to run before the
     * title is chosen.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        item.setVisible(true);
        setMenuItemVisible();
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setMenuIcon(actionBar, this);
        // The last setTitle argument is 1 when the filter icon is hidden and 2 when it is shown;
        // the key is "exhibitor_game" in game mode and "exhibitors" otherwise.
        if (isGame) {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitor_game", mEventId, actionBar, 1);
            } else {
                setTitle("exhibitor_game", mEventId, actionBar, 2);
            }
        } else {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitors", mEventId, actionBar, 1);
            } else {
                setTitle("exhibitors", mEventId, actionBar, 2);
            }
        }

        sv = (SearchView) item.getActionView();
        // Starts each new menu collapsed, so no leftover query stays open.
        if (!sv.isIconified()) {
            sv.setIconified(true);
        }

        sv.setBackgroundColor(Color.TRANSPARENT);

        setSearchView(sv, mEventId);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchTerm) {

                // Each keystroke re-queries the store with the same filters plus the typed term;
                // an empty term gives the same rows bindData would load.
                ArrayList<Exhibitor> exhibitorsList = ORMExhibitor.getInstance(getContext()).getExhibitorsList(mEventId,mFilterResultExhibitorArea,filterResult, searchTerm);

                refreshNoMessages(exhibitorsList);

                // Relies on onCreateView having already created mAdapter.
                mAdapter.refresh(exhibitorsList);
                return true;
            }
        });

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the search field is open, the custom title view and the filter icon are
                // hidden; onClose restores both and re-checks whether the filter icon should show.
                actionBar.setDisplayShowCustomEnabled(false);
                menuFilterItem.setVisible(false);
            }
        });
        sv.setOnCloseListener(new  SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                setMenuItemVisible();
                return false;
            }
        });

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                Intent intent = new Intent(getActivity(), ExhibitorFilterActivity.class);
                intent.putExtra("eventId", mEventId);
                intent.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT,filterResult);
                intent.putExtra("flag_from", 1);
                // The map travels in a nested Bundle under "bundle", unlike newInstance, which
                // stores it directly under "map".
                Bundle btoParseExAreas = new Bundle();
                btoParseExAreas.putSerializable("map", mFilterResultExhibitorArea);
                intent.putExtra("bundle",btoParseExAreas);
                intent.putExtra("isgame",isGame);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                saveState(8);
                // Uses request code 2323, the code onActivityResult checks for.
                getActivity().startActivityForResult(intent,2323);
                return false;
            }
        });
    }

    /**
     * Shows the tinted filter icon only when the event has at least one filter category; for a
     * null or empty list it hides it. Before the menu exists, menuFilterItem is null and nothing
     * happens.
     */
    private void setMenuItemVisible() {
        ArrayList<String> filters = ORMExhibitor.getInstance(getContext()).getFilterCategoryList(mEventId);
        if (menuFilterItem != null) {
            if (filters != null && filters.size() > 0) {
                menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));
                menuFilterItem.setVisible(true);
            } else {
                menuFilterItem.setVisible(false);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);

        setHasOptionsMenu(true);

        mListView = (ListView) rootView.findViewById(com.jalnono.main.R.id.ponent_list);
        mNoResultsView = (RelativeLayout) rootView.findViewById(com.jalnono.main.R.id.no_res_view);

        CustomImageView mNoConnections = (CustomImageView) rootView.findViewById(com.jalnono.main.R.id.no_results_accent);
        mNoConnections.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);

        // Creates a fresh adapter here, so any adapter that bindData made earlier is replaced.
        mAdapter = new ExhibitorListAdapter(getContext(), mEventId, false, isGame);
        mListView.setAdapter(mAdapter);

        // A HashMap never equals a String, so this condition holds exactly when the map is null or
        // empty. For example, a map {"hall":["A"]} has size 1, so no network fetch happens here
        // and onResume fills the list.
        if (mFilterResultExhibitorArea == null || !mFilterResultExhibitorArea.equals("")&&mFilterResultExhibitorArea.size()==0) {
            serviceCall();
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final Exhibitor exhibitor = (Exhibitor) parent.getAdapter().getItem(position);
                RoutingManager.getInstance().openExhibitorsDetail(exhibitor, view.getContext(), mEventId,5, mFilterResultExhibitorArea,isGame);
            }
        });

        // Asks for the cached exhibitor likes with a listener that ignores the reply; the request
        // is queued only if one is returned.
        CustomStringRequestContext stringRequest = LikeService.getCachedExhibitorsRequest(getContext(), new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int type) {

            }

            @Override
            public void onError(String error) {

            }
        }, mEventId);

        if (stringRequest != null) {
            VolleyConnector.getInstance(getActivity()).addToRequestQueue(stringRequest);
        }

        return rootView;
    }

    /**
     * Binds the stored rows first, so the list shows at once; when online, it queues the exhibitor
     * request and the filter-category request, whose replies arrive in onResponse.
     */
    private void serviceCall() {
        bindData();

        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).getRequestQueue().add(ExhibitorService.getShortRequest(getContext(), this, mEventId));

            VolleyConnector.getInstance(getContext()).getRequestQueue().add(ExhibitorFilterService.getRequest(getContext(), this, mEventId));
        }
    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        if (isGame) {
            RoutingManager.getInstance().openMainMenuActivity(getActivity());
        } else {

            getActivity().onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // Collapses the search field so that onResume's unfiltered reload matches what is shown.
        closeSearchView(sv);

        super.onPause();
    }

    @Override
    public void onRefreshRequest(ArrayList<String> filterAreas) {
        if (filterAreas != null) {
            filterAreas.size();
        }


    }


    /**
     * A null or empty list shows the no-results view; otherwise the view is hidden.
     */
    private void refreshNoMessages(ArrayList<Exhibitor> exhibitorList) {
        if(exhibitorList!=null&&exhibitorList.size()>0){
            mNoResultsView.setVisibility(View.GONE);
        } else {
            mNoResultsView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(Object response, int type) {
        dismissProgress();
        // Types 7 and 43 reload the exhibitors, and type 39 means filter categories arrived. The
        // reloaded rows replace the contents of mExhibitorList, and the adapter gets the same
        // fresh rows. A null result leaves both untouched.
        if(type == 7 || type== 43){

            ArrayList<Exhibitor> exhibitorList = ORMExhibitor.getInstance(getContext()).getExhibitorsList(mEventId,mFilterResultExhibitorArea,filterResult,"");
            if(exhibitorList == null){
                return;
            }

            if(mExhibitorList != null){
                mExhibitorList.clear();
                mExhibitorList.addAll(exhibitorList);
            }
            if(mAdapter!= null){
                mAdapter.refresh(exhibitorList);
            }

            // mExhibitorList can be null after onResume stored a null query result; then the copy
            // above is skipped and the empty view shows.
            refreshNoMessages(mExhibitorList);


        }else if(type == 39){
            setMenuItemVisible();

        }


    }

    @Override
    public void onResponse(Object response, int type, String s) {
        dismissProgress();
    }

    /**
     * Runs after onCreateView, so mAdapter exists. The favourites are refreshed first, then the
     * unfiltered rows (empty search term) are reloaded, so changes made on other screens appear on
     * return.
     */
    @Override
    public void onResume() {
         mAdapter.refreshFav();
        mExhibitorList = ORMExhibitor.getInstance(getContext()).getExhibitorsList(mEventId,mFilterResultExhibitorArea,filterResult,"");

        mAdapter.refresh(mExhibitorList);
        refreshNoMessages(mExhibitorList);
        mAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Called by ExhibitorTabFragment when its first tab is selected. It replaces the event id and
     * both filters, then rebinds through bindData.
     */
    public void refresh(String mEventId, String filterResult, HashMap<String, ArrayList<String>> mFilterResultExhibitorArea) {
        this.mFilterResultExhibitorArea = new HashMap<>();
        this.mFilterResultExhibitorArea = mFilterResultExhibitorArea;
        this.filterResult = filterResult;
        this.mEventId= mEventId;
        bindData();

    }
}
