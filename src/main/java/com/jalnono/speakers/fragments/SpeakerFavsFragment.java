/*
 * Shows the favourite speakers of one event in a list read from the local database, and shows a
 * no-results view whenever that list is empty. The event id is stored by newInstance and read back
 * in onCreate, before onCreateView builds the list. When online, onCreateView also queues a cached
 * speakers request, and onResponse reloads from the database when an ArrayList comes back.
 * onResume replaces the adapter each time. The action-bar search view filters the favourites by
 * the query text and returns to the full list when the text is blank or the search closes.
 */
package com.jalnono.speakers.fragments;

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

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SpeakerFavsListAdapter;

import java.util.ArrayList;

public class SpeakerFavsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {

    public static final String TAG = SpeakerFavsFragment.class.getSimpleName();
    private ArrayList<Speaker> mPonentsList = new ArrayList<>();
    private SpeakerFavsListAdapter mAdapter;
    private DatabaseHandler mDatabaseHandler;
    private ListView mListView;
    private String mEventId;
    private OnFragmentInteractionListener mListener;
    private RelativeLayout mNoResultsView;
    /**
     * Stays 0 in this class and is passed as the filter argument of the search-word query.
     */
    private int filterSelected = 0;

    /**
     * Shows the no-results view for an empty list and hides it otherwise, then returns the same
     * list so the call can be nested inside adapter.refresh. It needs mNoResultsView, so it only
     * works after onCreateView, and the list must not be null because its size is read directly.
     */
    private ArrayList<Speaker> checkIfnoresults(ArrayList<Speaker> list) {
        if (list.size() == 0) {
            mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            mNoResultsView.setVisibility(View.GONE);
        }
        return list;
    }

    /**
     * Stores the event id under the attendees event-id key, which is the key onCreate reads it
     * back from.
     */
    public static SpeakerFavsFragment newInstance(String eventId) {
        SpeakerFavsFragment fragment = new SpeakerFavsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refills mPonentsList in place rather than replacing it, creates the adapter only if none
     * exists yet, and hands the adapter that same list object. It relies on mEventId and
     * mNoResultsView already being set.
     */
    public void initFromDatabase() {
        if (mPonentsList != null) {
            mPonentsList.clear();
        } else {
            mPonentsList = new ArrayList<>();
        }
        mPonentsList.addAll(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId));

        if (mAdapter == null) {
            mAdapter = new SpeakerFavsListAdapter(getContext(), mEventId, this);
        }
        mAdapter.refresh(checkIfnoresults(mPonentsList));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        saveState(StaticResources.STATE_MYFAVS_SPEAKERS);

        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        setHasOptionsMenu(true);

        mListView = (ListView) view.findViewById(com.jalnono.main.R.id.ponent_list);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        mNoResultsView = (RelativeLayout) view.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView accentImage = (CustomImageView) view.findViewById(com.jalnono.main.R.id.no_results_accent);
        accentImage.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);
        // Local favourites are loaded before any network call, so the list has content at once.
        // This must come after mNoResultsView is found, because initFromDatabase updates that
        // view.
        initFromDatabase();

        // The request is only queued when a connection is available; it passes this fragment as
        // listener, so its reply comes back through onResponse.
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedSpeakersRequest(getContext(), this, mEventId));
        }

        hideActionbar(false);
        // mAdapter exists at this point because initFromDatabase created it just above.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                Object obj = adapterView.getAdapter().getItem(position);
                Speaker ponent = (Speaker) obj;
                // The third argument is true here, while the all-speakers fragment passes false
                // when opening the same detail screen.
                RoutingManager.getInstance().openSpeakerDetailActivity((v.getContext()), ponent, true);
            }
        });

        return view;
    }

    /**
     * Reloads the favourites for the given event through the given context. It does nothing while
     * mAdapter is null, that is before onCreateView or onResume has run. SpeakerTabFragment calls
     * it when its first page is selected.
     */
    public void refresh(Context context, String eventId) {
        if (mAdapter != null) {
            mAdapter.refresh(checkIfnoresults(getDatabaseHandler(context).getMyFavsPonentsList(eventId)));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int id);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        // Only an ArrayList response triggers a reload, and the reload reads the database rather
        // than the response's contents.
        if (response instanceof ArrayList) {
            initFromDatabase();
        }
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onResume() {
        // Builds a new adapter and re-reads the favourites on every resume, so favourites changed
        // while the fragment was paused are shown. mPonentsList is not updated on this path.
        mAdapter = new SpeakerFavsListAdapter(getContext(), mEventId, this);
        mListView.setAdapter(mAdapter);
        mAdapter.refresh(checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId)));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Re-queries the favourites only to toggle the no-results view; the adapter keeps its
        // current contents.
        checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId));
    }

    @Override
    public void onMenuClicked() {
        // The action-bar menu icon acts as a back press here.
        getActivity().onBackPressed();
    }


    private MenuItem menuSearchItem;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(true);
        // Of the two items from the shared menu, only search is visible on this screen.
        filterItem.setVisible(false);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("speakers", mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);

        sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String q) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String q) {

                ArrayList<Speaker> favouriteSpeakers;
                DatabaseHandler db = new DatabaseHandler(getContext());
                // A null or whitespace-only query restores the full favourites list. For example,
                // "  " trims to "" and takes the else branch.
                if (q != null && !q.trim().equals("")) {
                    favouriteSpeakers = db.getMyFavsPonentsListBySearchWord(mEventId, q,filterSelected);
                    mAdapter.refresh(checkIfnoresults(favouriteSpeakers));

                } else {
                    mAdapter.refresh(checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId)));
                }

                // Returning true marks the text change as handled by this listener.
                return true;
            }

        });

        setSearchView(sv, mEventId);
        sv.setOnSearchClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);

            }
        });
        sv.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
                // Closing the search restores the unfiltered favourites, undoing any query still
                // applied to the adapter.
                mAdapter.refresh(checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId)));
                return false;
            }
        });
    }
}
