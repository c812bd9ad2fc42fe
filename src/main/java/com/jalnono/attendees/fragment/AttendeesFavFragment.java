/*
 * Shows the signed-in user's starred attendees for an event, with data delivered through
 * AttendeesViewModel's LiveData. Each emission rebuilds the list adapter and updates the
 * no-results view. Search text, refresh requests, service responses and every resume go to the
 * view model, and their results come back through the same observer. The observer is registered in
 * onCreate but only delivers once the fragment is started, which is after onCreateView has set the
 * list, the no-results view and the online repository that the adapter needs. Tapping a row opens
 * AttendeesDetail, and onDetach removes the repository's online listeners.
 */
package com.jalnono.attendees.fragment;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.AttendeesViewModel;
import com.jalnono.attendees.adapter.AttendeesFavsListAdapter;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.main.databinding.FragmentMyfavAttendeesBinding;

import java.util.ArrayList;

/**
 * The service response re-initialises the favourites, IRefreshBack refreshes them, and the menu
 * icon acts as back.
 */
public class AttendeesFavFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {
    public static final String TAG = AttendeesFavFragment.class.getSimpleName();

    private ArrayList<AttendeeStarred> mAttendeesList = new ArrayList<>();
    private ListView mListView;
    private LinearLayout mAttendeefilter;
    private String mEventId;
    private MenuItem menuSearchItem;
    private boolean isFilterShown = false;
    private int filterSelected = 0;
    private AttendeesFavsListAdapter mAdapter;
    private DatabaseHandler mDatabaseHandler;
    private AttendeesFavFragment mAttendeesFragment;
    private FirebaseUserOnlineRepository repository;
    private RelativeLayout mNoResultsView;
    private RelativeLayout mMainLayout;

    /**
     * Same view-model instance as the one observed in onCreate; used for search and refresh calls.
     */
    private AttendeesViewModel attendeesViewModel;

    /**
     * Null or empty shows the no-results view: size 0 gives VISIBLE, size 2 gives GONE.
     */
    private void checkIfnoresults(final ArrayList<AttendeeStarred> attendeeList) {
        mNoResultsView.setVisibility(attendeeList!=null && attendeeList.size()>0?View.GONE:View.VISIBLE);
    }

    public AttendeesFavFragment() {

    }

    /**
     * A new adapter is built for every emission instead of updating the existing one; it receives
     * the no-results view and an IRefreshBack whose body is empty.
     */
    Observer<ArrayList<AttendeeStarred>> favsObserver = new Observer<ArrayList<AttendeeStarred>>() {
        @Override
        public void onChanged(ArrayList<AttendeeStarred> attendees) {
            checkIfnoresults(attendees);
            mAdapter = new AttendeesFavsListAdapter(repository, attendees, getActivity(), mEventId, new IRefreshBack() {
                @Override
                public void onRefreshRequest() {
                }
            }, mNoResultsView);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    };

    /**
     * Only the event id is passed; onCreate reads it back.
     */
    public static AttendeesFavFragment newInstance(String eventId) {
        AttendeesFavFragment fragment = new AttendeesFavFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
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
        hideActionbar(false);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
        setActionBarStyle(mEventId, getContext());
        // The favourites state is saved once per creation, not on each resume.
        saveState(StaticResources.STATE_MYFAVS_ATTENDEES);

        // The model is created through the given factory and observed with the fragment itself as
        // lifecycle owner, so updates stop when the fragment is destroyed.
        final AttendeesViewModel model = new ViewModelProvider(this, new AttendeesViewModel(getActivity().getApplication(), getContext(), mEventId, true)).get(AttendeesViewModel.class);
        model.getAttendeesMutableLiveData().observe(this, favsObserver);
        // This lookup uses the same ViewModelStore and class key as the one above, so it returns
        // the instance already created there rather than a new one.
        attendeesViewModel = ViewModelProviders.of(this).get(AttendeesViewModel.class);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);
        LayoutInflater inflat = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        menuSearchItem.setVisible(true);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Sets the action bar title from the "attendees" key for this event.
        setTitle("attendees", mEventId, actionBar, 1);
        sv = (SearchView) menuSearchItem.getActionView();
        sv.setOnQueryTextListener(searchQueryListener);
        setSearchView(sv, mEventId);
        setMenuIcon(actionBar, this);
        // Hides the custom action bar view while search is open and restores it when search
        // closes; returning false keeps SearchView's default close behavior.
        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    }

    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String newText) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {


            // Each keystroke asks the view model to reload favourites filtered by the text; the
            // rows come back through favsObserver, not through this return value.
            attendeesViewModel.refreshFavs(newText, mNoResultsView);
            return false;
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        FragmentMyfavAttendeesBinding binding =
                DataBindingUtil.inflate
                        (inflater
                                , com.jalnono.main.R.layout.fragment_myfav_attendees, container, false);
        hideActionbar(false);
        // The options menu is requested here, so onCreateOptionsMenu follows view creation.
        setHasOptionsMenu(true);
        mListView = binding.attendeeList;
        mNoResultsView = binding.noResView.getRoot();
        mAttendeesFragment = this;
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        binding.noResView.noResultsAccent.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Rows are AttendeeStarred wrappers, and the detail screen is given the wrapped
                // Attendee.
                final Attendee attendee = ((AttendeeStarred) parent.getAdapter().getItem(position)).getAttendee();
                final Intent intent = new Intent(view.getContext(), AttendeesDetail.class);
                intent.putExtra("attendee", attendee);
                intent.putExtra("eventID", mEventId);
                intent.putExtra("AttendeesFrom", 1);
                // NO_HISTORY keeps the detail screen off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                view.getContext().startActivity(intent);
            }
        });
        // Created here, before the first LiveData delivery, because favsObserver hands it to each
        // new adapter.
        repository = new FirebaseUserOnlineRepository(getContext());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Assumes onCreateView ran, since repository is only assigned there.
        repository.removeAllUserOnlineListener();
        super.onDetach();
    }


    @Override
    public void onError(String message) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        // The menu icon simply performs back navigation.
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Same call as refresh(); results arrive through favsObserver.
        attendeesViewModel.refresFavs();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        // The response object is ignored; the view model re-initialises the favourites on its own.
        attendeesViewModel.initFavs();
    }

    @Override
    public void onResume() {
        // Reloads favourites on every resume, before the superclass resume runs.
        refresh();
        super.onResume();
    }


    /**
     * Public entry point for reloading favourites; onResume uses it, and the rows arrive through
     * favsObserver.
     */
    public void refresh() {
        attendeesViewModel.refresFavs();
    }

}
