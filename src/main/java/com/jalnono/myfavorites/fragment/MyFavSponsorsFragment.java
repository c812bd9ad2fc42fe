/*
 * Shows the current event's favourite sponsors in a ListView, always loading the rows from the
 * local database through MyFavsSponsorsListAdapter. onCreate reads the event id from the
 * arguments, and onCreateView then builds the views, the database handler and the adapter, fills
 * the list and, when online, queues a LikeService cached-sponsors request. Its ArrayList response
 * arrives in onResponse, which reloads from the database rather than using the payload. The parent
 * pager calls refresh, onRefreshRequest(SponsorCategory) narrows the list to one category, and
 * onResume shows or hides the no-results view from a fresh query. mSponsorsList is the one list
 * instance that every reload clears, refills and passes to the adapter.
 */
package com.jalnono.myfavorites.fragment;

import android.content.Context;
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
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myfavorites.adapter.MyFavsSponsorsListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Use the {@link MyFavSponsorsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class MyFavSponsorsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IRefreshFilterBack {

    public static final String TAG = MyFavSponsorsFragment.class.getSimpleName();

    /**
     * Created in onCreateView, or by refresh if refresh runs first; initFromDatabase dereferences
     * it without a check, so it must exist before that call.
     */
    private MyFavsSponsorsListAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    private IRefreshFilterBack mListenerBack;

    private MyFavSponsorsFragment mAttendeesFragment;
    private String mEventId;
    private String mParam2;
    private ListView mListView;
    private int mLimit = 100;
    private RelativeLayout mNoResultsView;
    private int mOffset = 1;

    /**
     * One list instance is reused across reloads: each reload clears and refills it in place
     * before handing it to the adapter.
     */
    private ArrayList<Sponsor> mSponsorsList = new ArrayList<>();
    private DatabaseHandler mDatabaseHandler;
    private LinkedHashMap<String, Fragment> mFragmentsClone;

    public MyFavSponsorsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param eventId the ID of the current event
     * @return A new instance of fragment MyFavSponsorsFragment.
     */
    public static MyFavSponsorsFragment newInstance(String eventId) {
        // The event id is stored in the arguments under the same key onCreate reads, so it is
        // still available when the system re-creates the fragment.
        MyFavSponsorsFragment fragment = new MyFavSponsorsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When online, queues the cached-sponsors LikeService request with this fragment as listener,
     * so the result comes back through onResponse or onError. When offline, it falls back to
     * refresh, which only rereads the database. Both branches use the mEventId field.
     */
    private void serviceCall(int page, int limit, String eventId, boolean cache) {
        if(Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedSponsorsRequest(getContext(), this, mEventId));
        } else {
            refresh(getContext(), mEventId);
        }

    }

    /**Initialize the favourite sponsors list from database
     */
    public void initFromDatabase(){
        // Clears and refills the shared list, then passes it to the adapter. It is called from
        // onCreateView after the adapter is built and from onResponse, so mAdapter must already be
        // set.
        if(this.mSponsorsList !=null){
            this.mSponsorsList.clear();

            this.mSponsorsList.addAll(mDatabaseHandler.getMyFavsSponsorsList(mEventId));
        }
        mAdapter.refresh(this.mSponsorsList);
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
        // The id has to be read here, before onCreateView, because the adapter, the queries and
        // the views there all take mEventId; without arguments it stays null.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the options menu from XML
        inflater.inflate(R.menu.main, menu);

        LayoutInflater inflater2 = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);


        // Both action items from the shared menu are hidden, so this tab offers neither search nor
        // filter; the filter listener below returns false and leaves the click unconsumed.
        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);

        final MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(false);
        filterItem.setVisible(false);
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        setTitle("my_favourites", mEventId, actionBar, 0);


        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });

        sv = (SearchView) searchItem.getActionView();
        setSearchView(sv, mEventId);

        // Returning false from both callbacks leaves submit and text changes to the SearchView's
        // default handling.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(com.jalnono.main.R.layout.fragment_myfav_sponsors, container, false);

        // Indicate this fragment would like to influence the set of actions in the action bar.
        this.setHasOptionsMenu(true);

        mListView = (ListView)v.findViewById(com.jalnono.main.R.id.attendee_list);
        mNoResultsView = (RelativeLayout) v.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView bg = (CustomImageView)v.findViewById(com.jalnono.main.R.id.no_results_accent);
        bg.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);

        mAttendeesFragment = this;

        // This handler serves initFromDatabase, while refresh, onResume and the category filter
        // read through getDatabaseHandler instead.
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        // The adapter receives the no-results view along with the event id, and it is set on the
        // list before initFromDatabase refreshes it.
        mAdapter = new MyFavsSponsorsListAdapter(getActivity(), mEventId, mNoResultsView);
        mListView.setAdapter(mAdapter);

        // Local rows appear at once. The online branch then queues a request whose ArrayList
        // response reloads the list again through onResponse, and the offline branch rereads the
        // database through refresh.
        initFromDatabase();

        if(Utils.isOnline(getContext())) {
            serviceCall(mOffset, mLimit, mEventId, true);
        } else {
            refresh(getContext(), mEventId);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get the ListView selected item and show its details
                Sponsor selection = (Sponsor) parent.getAdapter().getItem(position);
                // The Sponsor at the clicked position supplies the id for RoutingManager, which
                // opens the detail screen with the row view's context.
                RoutingManager.getInstance().openSponsorDetailActivity(view.getContext(), selection.getId(), true);
            }
        });

        mListenerBack = this;

        return v;

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(String errorMessage) {

        // A failed request only dismisses progress, so the list keeps whatever the database last
        // gave it.
        dismissProgress();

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

        // A null category means no filter, and the list is then filled from
        // getMyFavsSponsorsList instead of the favourites-by-category query.
        mSponsorsList.clear();
        if(sponsorCategory != null) {
            mSponsorsList.addAll(getDatabaseHandler(getContext()).getMyFavsSponsorsListByCat(sponsorCategory.getId(), mEventId));
        } else {
            mSponsorsList.addAll(getDatabaseHandler(getContext()).getMyFavsSponsorsList(mEventId));
        }

        // With a category whose id is c, only this event's favourites in category c remain until
        // the next reload replaces the adapter contents.
        mAdapter.refresh(mSponsorsList);
    }

    @Override
    public void onRefreshRequest(Stream stream) {

    }


    @Override
    public void onResponse(Object data, int id) {

        // Progress is dismissed for any payload, but only an ArrayList triggers a reload, and the
        // rows then come from the database, not from data.
        dismissProgress();
        if (data instanceof ArrayList) {
            initFromDatabase();
        }
    }

    @Override
    public void onResume() {

        // A fresh query drives the empty state: an empty list shows the no-results view, while a
        // null or non-empty result hides it. mNoResultsView is set in onCreateView, which runs
        // before onResume.
        ArrayList<Sponsor> favouriteSponsors = getDatabaseHandler(getContext()).getMyFavsSponsorsList(mEventId);
        if(favouriteSponsors != null && favouriteSponsors.size() == 0) {
            mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            mNoResultsView.setVisibility(View.GONE);
        }

        super.onResume();
    }


    /**
     * Callback for interactions of this fragment with its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int type);
    }

    /**
     * Called by MyFavoritesFragment when this tab is selected, and from here when offline. It
     * reads through getDatabaseHandler(ctx) and builds an adapter if none exists, so it can run
     * before onCreateView. Such an adapter receives whatever mNoResultsView holds at that moment
     * and is not attached to any ListView here.
     */
    public void refresh(Context ctx, String eventId) {

        ArrayList<Sponsor> listEntity = getDatabaseHandler(ctx).getMyFavsSponsorsList(eventId);
        if(mSponsorsList!=null){
            this.mSponsorsList.clear();
            this.mSponsorsList.addAll(listEntity);
        }
        if(mAdapter == null) {
            mAdapter = new MyFavsSponsorsListAdapter(ctx, eventId, mNoResultsView);
        }
        mAdapter.refresh(this.mSponsorsList);
    }
}
