/*
 * Shows the user's favourite sponsors for one event in a list, with search and a category filter
 * in the action bar. onCreateView builds the adapter and fills it from the local database. When
 * online, it also queues a cached sponsors request, and an ArrayList response triggers another
 * database load. Each load clears and refills the same mSponsorsList and passes it to the adapter
 * with the current filter; refresh and onRefreshRequest also toggle the empty-results view. Search
 * text queries ORMSponsors directly, and the filter item opens CategoriesFilterActivity with
 * request code 33.
 */
package com.jalnono.sponsors.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorsFavListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SponsorsFavsFragment extends BaseFragment implements VolleyResponseListener,
        IRefreshBack,
        IRefreshFilterBack,
        IMenuIconActionBar {

    public static final String TAG = SponsorsFavsFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private DatabaseHandler mDatabaseHandler;
    /**
     * Shared list that every loader clears and refills in place; it is never reassigned, so the
     * adapter always receives the same object.
     */
    private ArrayList<Sponsor> mSponsorsList = new ArrayList<>();
    private ListView mListView;
    private SponsorsFavListAdapter mAdapter;
    private String mEventId;
    private LinkedHashMap<String, Fragment> mFragmentsClone;
    private IRefreshFilterBack mListenerBack;
    private RelativeLayout noResults;
    private SponsorsFavsFragment mSponsorsFavsFragment;
    /**
     * Category filter from the "result" argument. It is used by the list queries, the search and
     * the adapter, and is tested for emptiness when the menu is built.
     */
    private String resultFilter;

    /**
     * An empty list shows the no-results view and anything else hides it; for example 0 sponsors
     * show it and 3 hide it. noResults is set in onCreateView, so this needs the view to be built
     * first.
     */
    private void checkIfnoresults(ArrayList<Sponsor> sponsors) {
        if (sponsors.size() == 0) {
            noResults.setVisibility(View.VISIBLE);
        } else {
            noResults.setVisibility(View.GONE);
        }
    }

    public SponsorsFavsFragment() {
        // Required empty public constructor
    }

    public static SponsorsFavsFragment newInstance(String eventId, String filter) {
        SponsorsFavsFragment fragment = new SponsorsFavsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString("result", filter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When online, the result arrives later in onResponse or onError. When offline, the list is
     * filled at once from the favourites query through refresh.
     */
    private void serviceCall() {
        if (Utils.isOnline(getContext()))
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService
                    .getCachedSponsorsRequest(getContext(), this, mEventId));
        else {
            refresh(getContext(), mEventId);
        }
    }

    /**
     * Filters by the SPONSORCAT preference, empty by default, and replaces the list contents in
     * place so the same list object stays shared. It then pushes the new contents to the
     * adapter once one exists.
     */
    public void initFromDatabase() {
        String filter = Preferences.getString("SPONSORCAT", "", getContext());
        // The category here comes from the SPONSORCAT preference, not from resultFilter as in
        // refresh and onRefreshRequest.
        ArrayList<Sponsor> list = getDatabaseHandler(getContext()).getMyFavsSponsorsListByCat(filter, mEventId);
        if (mSponsorsList != null) {
            mSponsorsList.clear();
            mSponsorsList.addAll(list);
        }
        if (mAdapter != null) {
            mAdapter.refresh(mSponsorsList, resultFilter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        saveState(StaticResources.STATE_MYFAVS_SPONSORS);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            resultFilter = getArguments().getString("result");
        }
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        LayoutInflater layout = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        final MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(true);
        filterItem.setVisible(true);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("sponsors", mEventId, actionBar, 2);
        setMenuIcon(actionBar, this);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The search view starts collapsed each time the menu is rebuilt, for example after
        // invalidateOptionsMenu in onRefreshRequest.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchView.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(searchView, mEventId);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already follow each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke runs a fresh query of favourites by event, filter and search
                // word, bypassing mSponsorsList. Returning true marks the change as handled.
                mAdapter.refresh(ORMSponsors.getInstance(getContext()).getFavsSponsorsByCategoriesAndSearchword
                        (mEventId, resultFilter, newText), resultFilter);
                return true;
            }
        });

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While searching, the custom action bar view and the filter item are hidden so
                // the search field has the bar; onClose below restores both.
                actionBar.setDisplayShowCustomEnabled(false);
                filterItem.setVisible(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                filterItem.setVisible(true);
                // Returning false lets the SearchView carry out its default close after the bar is
                // restored.
                return false;
            }
        });

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Intent i = new Intent(getContext(), CategoriesFilterActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, mEventId);
                i.putExtra("result", resultFilter);
                // Request code 33 identifies the filter screen's result; the current filter is
                // passed so that screen can start from it.
                startActivityForResult(i, 33);

                // Returning false leaves the click unconsumed so normal menu dispatch can
                // continue.
                return false;
            }
        });

        if (!resultFilter.equals("")) filterItem.setIcon(Styles.getInstance().
                getDrawableBarTintColorEvent
                        (this.getResources().getDrawable(R.drawable.ic_filter), mEventId, getActivity()));
        else {
            Drawable filter = Styles.getInstance().getDrawableBarTintColorEvent(
                    this.getResources()
                            .getDrawable(R.drawable.ic_filter), mEventId, getActivity());
            filterItem.setIcon(filter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(com.jalnono.main.R.layout.fragment_myfav_sponsors, container, false);

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        mListView = (ListView) myView.findViewById(com.jalnono.main.R.id.attendee_list);
        noResults = (RelativeLayout) myView.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView customImageView = (CustomImageView) myView.findViewById(com.jalnono.main.R.id.no_results_accent);
        Drawable drawable = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        customImageView.setImageDrawable(drawable, mEventId);
        mSponsorsFavsFragment = this;
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        // The adapter is created and attached before initFromDatabase, so the first load reaches
        // the list.
        mAdapter = new SponsorsFavListAdapter(getActivity(), mEventId, resultFilter, null);
        mListView.setAdapter(mAdapter);
        initFromDatabase();
        // serviceCall checks connectivity again itself; from here it is only reached when online.
        if (Utils.isOnline(getContext())) serviceCall();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Sponsor sponsor = (Sponsor) parent.getAdapter().getItem(position);
                // Section header rows are skipped, so only real sponsors open the detail screen.
                if (!sponsor.isSection())
                    RoutingManager.getInstance().openSponsorDetailActivity(view.getContext(), sponsor.getId(), true);
            }
        });
        mListenerBack = this;
        return myView;
    }

    @Override
    public void onResponse(final Object serviceResponse, int what) {
        dismissProgress();

        // Only an ArrayList response triggers a reload. The list is then read again from the
        // database; the response object itself is not used.
        if (serviceResponse instanceof ArrayList) {
            initFromDatabase();
        }
    }

    @Override
    public void onError(String errorDccoment) {
        dismissProgress();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // On resume, the empty view is decided by getSponsorsByCategories for the event and
        // filter, which is a separate query from the favourites queries that fill the list.
        ArrayList<Sponsor> sp = ORMSponsors.getInstance(getActivity()).getSponsorsByCategories(mEventId, resultFilter);
        checkIfnoresults(sp);
        super.onResume();
    }

    /**
     * Public entry used by serviceCall when offline and by SponsorTabFragment when a page is
     * selected. The event id comes from the caller rather than from mEventId.
     */
    public void refresh(Context context, String eventId) {
        ArrayList<Sponsor> list = ORMSponsors.getInstance(getActivity()).getFavsSponsorsByCategories(eventId, resultFilter);
        if (mSponsorsList != null) {
            mSponsorsList.clear();
            mSponsorsList.addAll(list);
        }
        // When no adapter exists yet, one is built with the passed context, so the refresh below
        // always has a target.
        if (mAdapter == null) {
            mAdapter = new SponsorsFavListAdapter(context, eventId, resultFilter, null);
        }
        mAdapter.refresh(mSponsorsList, resultFilter);
        checkIfnoresults(mSponsorsList);
    }

    /**
     * Reloads favourites by resultFilter; the category argument is not used. Invalidating the
     * options menu makes onCreateOptionsMenu rebuild the search and filter items.
     */
    @Override
    public void onRefreshRequest(SponsorCategory category) {
        mSponsorsList.clear();
        mSponsorsList.addAll(ORMSponsors.getInstance(getActivity()).getFavsSponsorsByCategories
                (mEventId, resultFilter));
        mAdapter.refresh(mSponsorsList, resultFilter);
        checkIfnoresults(mSponsorsList);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onRefreshRequest(Stream track) {

    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onMenuClicked() {
        // The menu icon acts as back navigation for the hosting activity.
        getActivity().onBackPressed();

    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int position);
    }
}
