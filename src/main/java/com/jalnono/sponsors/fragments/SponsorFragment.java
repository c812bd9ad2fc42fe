/*
 * Lists the event's sponsors from the local store and asks the server for fresh data. onCreate
 * reads the event id and the category filter and styles the bar. onCreateView builds the list,
 * shows the stored sponsors at once through refresh, and then calls serviceCall. Answers come back
 * in onResponse, which reloads from the store; after a category answer it also rebuilds the menu
 * so the filter item can appear. showList is the one place that changes both the adapter and the
 * no-results view, and search results pass through it with the same category filter.
 */
package com.jalnono.sponsors.fragments;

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
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.ECSponsorsService;
import com.jalnono.eccore.services.SponsorService;
import com.jalnono.main.databinding.FragmentSponsorsBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorListAdapter;

import java.util.ArrayList;

/**
 * All sponsors of the event by category, limited to the category ids of the "result" filter (empty
 * for all), with search and the category filter in the action bar. The sponsors and their
 * categories are stored locally first and downloaded again when the cache says so.
 */
public class SponsorFragment extends BaseFragment implements VolleyResponseListener, IMenuIconActionBar, IUserRegistrationBack {

    public static final String TAG = SponsorFragment.class.getSimpleName();

    private String mEventId;
    /**
     * Stays empty when arguments are missing, which selects every category.
     */
    private String resultFilter = "";
    private SponsorListAdapter mAdapter;
    private RelativeLayout noResults;

    public SponsorFragment() {
        // Required empty public constructor
    }

    /**
     * The values are stored under the attendees argument keys, and onCreate reads them back with
     * the same keys.
     */
    public static SponsorFragment newInstance(String eventId, String resultFilter) {
        SponsorFragment fragment = new SponsorFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, resultFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            resultFilter = Utils.checkForNull(getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT));
        }
        setFirebaseAnalitycs(mEventId, "");
        setActionBarStyle(mEventId, getContext());
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        saveState(StaticResources.STATE_SPONSOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSponsorsBinding binding = FragmentSponsorsBinding.inflate(inflater, container, false);
        // Without this call the fragment's onCreateOptionsMenu is never called, so neither search
        // nor the filter item would appear.
        setHasOptionsMenu(true);

        noResults = binding.noResView.getRoot();
        binding.noResView.noResultsAccent.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);

        // The adapter is created before refresh, because refresh does nothing while mAdapter is
        // null.
        mAdapter = new SponsorListAdapter(getContext(), mEventId, this);
        binding.sponsorList.setAdapter(mAdapter);
        binding.sponsorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Sponsor sponsor = (Sponsor) parent.getAdapter().getItem(position);
                // Header rows are skipped, so tapping a category title opens nothing.
                if (!sponsor.isSection())
                    RoutingManager.getInstance().openSponsorDetailActivity(view.getContext(), sponsor.getId(), false);
            }
        });

        // Stored sponsors are shown before any request is made, so the list is filled even when
        // the device is offline.
        refresh();
        serviceCall();
        return binding.getRoot();
    }

    /**
     * Both requests answer only when their cache entry is due; the answers reload the list.
     */
    private void serviceCall() {
        // When offline, nothing is requested and the list keeps the stored data.
        if (!Utils.isOnline(getContext())) {
            return;
        }
        ECSponsorsService.handleRequestSponsorList(getContext(), mEventId, this);
        CustomJsonArrayRequestContext categoriesRequest = SponsorService.getCachedSponsorCategoriesRequest(getContext(), this, mEventId);
        // The categories request is queued only when SponsorService returns one.
        if (categoriesRequest != null) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(categoriesRequest);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        final MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        final MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(true);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // The category filter is offered only when the event has sponsor categories.
        boolean hasCategories = ORMSponsors.getInstance(getContext()).getSponsorCategories(mEventId).size() > 0;
        filterItem.setVisible(hasCategories);
        filterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getActivity()));
        setTitle("sponsors", mEventId, actionBar, hasCategories ? 2 : 1);
        setMenuIcon(actionBar, this);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // The menu is rebuilt after each category answer, so the search view is collapsed again
        // whenever that happens.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchView.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(searchView, mEventId);
        // Kept in the inherited field so that onPause can close this search view.
        sv = searchView;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change of the text queries the store again with the current category
                // filter; no matches show the no-results view.
                showList(ORMSponsors.getInstance(getContext()).getSponsorListBySearchWordByCategories(newText, mEventId, resultFilter));
                return true;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening search hides the custom bar view and the filter item to make room for
                // the field.
                actionBar.setDisplayShowCustomEnabled(false);
                filterItem.setVisible(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                // On close, whether categories exist is checked again instead of reusing the value
                // from when the menu was built.
                filterItem.setVisible(ORMSponsors.getInstance(getContext()).getSponsorCategories(mEventId).size() > 0);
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
                // The current filter is passed on, so the filter screen opens with these
                // categories checked.
                i.putExtra("result", resultFilter);
                startActivityForResult(i, 33);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        if (mAdapter != null) {
            // The favourite ids are reloaded on every return to this screen, so stars changed
            // elsewhere show correctly.
            mAdapter.refreshFav();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Search is closed when the fragment pauses.
        closeSearchView(sv);
        super.onPause();
    }

    /**
     * Reloads the sponsors of the chosen categories from the local store.
     */
    public void refresh() {
        // Answers can arrive before onCreateView has built the adapter or after the fragment is
        // detached; in both cases nothing happens.
        if (getContext() == null || mAdapter == null) {
            return;
        }
        showList(ORMSponsors.getInstance(getContext()).getSponsorsByCategories(mEventId, resultFilter));
    }

    private void showList(ArrayList<Sponsor> sponsors) {
        mAdapter.refresh(sponsors);
        if (noResults != null) {
            // A null or empty list shows the no-results view and hides it otherwise.
            noResults.setVisibility(sponsors != null && sponsors.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        // 2: the sponsor list is stored, 36: the categories are stored.
        refresh();
        if (requestCode == 36 && getActivity() != null) {
            // Rebuilding the menu runs onCreateOptionsMenu again, which shows the filter item once
            // categories are stored.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        // The menu icon works as the system back button.
        getActivity().onBackPressed();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // When a favourite needs a logged-in user, the login screen in the main activity opens.
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }
}
