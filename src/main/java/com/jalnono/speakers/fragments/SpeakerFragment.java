/*
 * Lists all speakers of an event from the local speakers table and, when online, asks a speaker
 * service for a short list whose reply arrives in onResponse with request code 1. The event id
 * comes from the fragment arguments or, when that is missing or empty, from the current
 * application. Every onResume rebuilds the adapter from local data, starts that request and queues
 * cached session and agenda requests. onPause closes the search view and syncs favourites. The
 * search listener re-queries the speakers table on every change of text.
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
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.ECSpeakerService;
import com.jalnono.eccore.services.SessionsService;
import com.jalnono.main.MainApplication;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SpeakerListAdapter;

import java.util.ArrayList;

public class SpeakerFragment extends BaseFragment implements VolleyResponseListener, VolleyResponseListenerLike, IMenuIconActionBar, IUserRegistrationBack {

    public static final String TAG = SpeakerFragment.class.getSimpleName();
    private ArrayList<Speaker> mPonentsList = new ArrayList<>();
    private SpeakerListAdapter mAdapter;
    private DatabaseHandler mDatabaseHandler;
    private ListView mListView;
    private String mEventId;
    private RelativeLayout mNoResultsView;

    /**
     * Toggles the no-results view from the list size. The list must not be null because its size
     * is read directly.
     */
    private void refreshNoMessages(ArrayList<Speaker> list) {
        if (list.size() == 0) {
            mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            mNoResultsView.setVisibility(View.GONE);
        }
    }

    public static SpeakerFragment newInstance(String eventId) {
        SpeakerFragment fragment = new SpeakerFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows local data first. Only when online does it ask the speaker service for the short list,
     * with this fragment as listener so the reply reaches onResponse.
     */
    private void serviceCall(String eventId, String flagId, boolean myFavsActive) {
        fillFromDatabase();

        if (Utils.isOnline(getContext())) {
            ECSpeakerService.handleRequestShortList(getActivity(), eventId, this);
        }
    }

    /**
     * Creates and attaches a new adapter on each call, seeded with the ids of speakers that have
     * notes. It then loads the whole speakers table. The loaded speakers are appended to
     * mPonentsList without clearing it, while the adapter is given the freshly loaded list itself.
     */
    private void fillFromDatabase() {
        // "speaker" selects the resource type whose note ids are collected for the adapter.
        ArrayList<String> speakerIdsWithNotes = ORMNotes.getInstance(getContext()).getResourcesWithNotes("speaker");
        mAdapter = new SpeakerListAdapter(getContext(), mEventId, false, this, speakerIdsWithNotes);
        mListView.setAdapter(mAdapter);

        ArrayList<Speaker> ponentsList = ORMSpeakers.getInstance(getContext()).getSpeakerList();
        refreshNoMessages(ponentsList);
        if (ponentsList != null) {
            if (mPonentsList == null) {
                mPonentsList = new ArrayList<>();
            }
            mPonentsList.addAll(ponentsList);
            if (mAdapter != null) {
                mAdapter.refresh(ponentsList);
            }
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

        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }

        // Both a null and an empty id fall back to the application's current event. For example,
        // newInstance("") still ends up showing the current event.
        if (mEventId != null && !mEventId.equals("")) {
        } else {
            mEventId = MainApplication.getCurrent().getEventId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        setHasOptionsMenu(true);

        mListView = (ListView) view.findViewById(com.jalnono.main.R.id.ponent_list);
        mNoResultsView = (RelativeLayout) view.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView accentImage = (CustomImageView) view.findViewById(com.jalnono.main.R.id.no_results_accent);
        accentImage.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                Object obj = adapterView.getAdapter().getItem(position);
                Speaker ponent = (Speaker) obj;
                // Passes false, where the favourites fragment passes true for the same detail
                // screen.
                RoutingManager.getInstance().openSpeakerDetailActivity((v.getContext()), ponent, false);
            }
        });

        saveState(StaticResources.STATE_SPEAKERS);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        // Only request code 1 is handled, and its response must be a Speaker.ListSpeakerDTO
        // because it is cast directly.
        if (requestCode == 1) {
            Speaker.ListSpeakerDTO listDto = ((Speaker.ListSpeakerDTO) response);

            // The response's speakers are appended to mPonentsList, while the adapter and the
            // no-results view are refreshed with the response's speakers alone.
            mPonentsList.addAll(listDto.getSpeakers());
            mAdapter.refresh(listDto.getSpeakers());
            mAdapter.notifyDataSetChanged();
            refreshNoMessages(listDto.getSpeakers());
        }
    }

    @Override
    public void onResponse(Object response, int requestCode, String tag) {
    }

    @Override
    public void onError(String message) {
        dismissProgress();
    }

    @Override
    public void onResume() {
        // The flag and boolean arguments are passed as given; the call fills the list from the
        // database and then goes to the network if online.
        serviceCall(mEventId, "speaker", true);
        setActionBarStyle(mEventId, getContext());
        setFirebaseAnalitycs(mEventId, "");

        // The session request is created with no listener. The agenda request below passes this
        // fragment as its listener. Each is added to the queue only when its factory returns a
        // non-null request.
        CustomStringRequestContext req1 = SessionsService.getCachedRequest(getContext(), null, mEventId);
        if (req1 != null) {
            VolleyConnector.getInstance(getContext()).getRequestQueue().add(req1);
        }

        CustomStringRequestContext req = AgendaDataService.getCachedRequest(getContext(), this, mEventId);
        if (req != null) {
            VolleyConnector.getInstance(getContext()).getRequestQueue().add(req);
        }

        super.onResume();
    }


    @Override
    public void onPause() {
        // Search is closed and favourites are synced before super.onPause runs.
        closeSearchView(sv);
        FavoriteManager.getInstance(getActivity()).sincro(getActivity());
        super.onPause();
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }

    /**
     * Stays 0 in this class and is passed as the filter argument of the search query.
     */
    private int filterSelected = 0;
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Searches with the raw text on every change, including an empty string. The
            // favourites fragment instead switches to its full list when the text is blank.
            ArrayList<Speaker> speakers = ORMSpeakers.getInstance(mListView.getContext()).getSpeakerListBySearchWord(s, filterSelected);
            mAdapter.refresh(speakers);
            refreshNoMessages(speakers);
            // Returns false, so the change is not reported as handled by this listener.
            return false;
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(true);
        filterItem.setVisible(false);

        // Kept in a final local so the search click and close listeners below can use it.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("speakers", mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);

        sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(searchQueryListener);

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom action-bar content is hidden while the search field is open and shown
                // again on close. Closing does not reload the list here, unlike the favourites
                // fragment.
                actionBar.setDisplayShowCustomEnabled(false);
            }
        });
        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                return false;
            }
        });

        setSearchView(sv, mEventId);
    }

    /**
     * Both user-registration callbacks do nothing in this fragment.
     */
    @Override
    public void onUserRegistrationRequest(final Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(final Context context, final String eventId) {

    }

}
