/*
 * Shows the attendee list of one event and lets the user search it, narrow it through a separate
 * filter activity and open an attendee's detail screen. The event id and pagination arrive in the
 * argument bundle built by newInstance and are read in onCreate. onCreate also sets up the action
 * bar and a view model whose attendee LiveData drives the list. onCreateView binds the views and
 * starts the remote requests with this fragment as their listener, and each successful response
 * makes the view model reload so the observer rebuilds the adapter. Typed search text and the
 * filterSelections map are both passed to the view model's refresh, together with the no-results
 * view.
 */
package com.jalnono.attendees.fragment;

import android.app.Activity;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.AttendeesViewModel;
import com.jalnono.attendees.adapter.AttendeesListAdapter;
import com.jalnono.attendees.filter.AttendeesFilterActivity;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendeeQuestions;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshAttendeeFilter;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.databinding.FragmentEcattendeesBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AttendeesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttendeesFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar, IUserRegistrationBack, IRefreshAttendeeFilter, LifecycleOwner {

    public static  final String TAG = AttendeesFragment.class.getSimpleName();

    /**
     * Event whose attendees are shown. It is read from the arguments in onCreate and stays null if
     * the fragment was created without arguments. It is passed on to the services, the styling
     * helpers, the adapter and the detail screen.
     */
    private String mEventId;
    /**
     * Read from the arguments in onCreate. Bundle.getInt returns 0 when the key is absent.
     */
    private int mPagination;
    private ArrayList<AttendeeStarred> mAttendeesList = new ArrayList<>();

    private ListView mListView;
    private AttendeesListAdapter mAdapter;
    private AttendeesFragment mAttendeesFragment;
    private ActionBar mActionBar;

    private LinearLayout mAttendeefilter;

    private int numFilterSet;
    private boolean isFilterShown = false;

    /**
     * Current filter choices, each string key mapped to a list of selected values, and empty at
     * start. It is sent to the filter activity under "data" and replaced as a whole by the map
     * that activity returns. Both view-model refresh calls pass it, so a search keeps the active
     * filter.
     */
    HashMap<String, ArrayList<String>> filterSelections = new HashMap<>();

    private SearchView searchView;
    private MenuItem menuSearchItem;
    private RelativeLayout noresultsview;

    private AttendeesViewModel attendeesViewModel;
    private FirebaseUserOnlineRepository repository;

    /**
     * Runs with each list the view model publishes. It builds a fresh adapter around the new list
     * instead of updating the old one, so mAdapter refers to the adapter currently on the list.
     * The registration callbacks handed to the adapter do nothing. LiveData delivers only while
     * this fragment is at least started, and by then onCreateView has set mListView and
     * repository.
     */
    Observer<ArrayList<AttendeeStarred>> attendeesObserver = new Observer<ArrayList<AttendeeStarred>>() {
        @Override
        public void onChanged(final ArrayList<AttendeeStarred> attendeesList){

            mAdapter = new AttendeesListAdapter(repository,attendeesList,getActivity(), mEventId, new IUserRegistrationBack() {
                @Override
                public void onUserRegistrationRequest(Context context) {

                }

                @Override
                public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

                }
            });
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }
    };

    public AttendeesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param_eventId Id of the event the attendees belong.
     * @return A new instance of fragment AttendeesFragment.
     */
    public static AttendeesFragment newInstance(String param_eventId, int pagination) {
        AttendeesFragment fragment = new AttendeesFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, param_eventId);
        // Values are stored in the arguments bundle rather than in fields so they survive the
        // system recreating the fragment.
        args.putInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION,pagination);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts two remote requests, one for the full attendee list and one for the starred
     * attendees, then lets the view model load what is already available. onResponse calls init
     * again as results come in, so the list is rebuilt as data arrives.
     */
    private void serviceCall(String eventId) {
            ECAttendeesService.handleRequestAttendeeList(getActivity(), eventId, this);
            ECAttendeesService.handleRequestAttendeeStarred(getActivity(), mEventId, this);
            attendeesViewModel.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result returned with RESULT_OK is handled as a
        // filter result. setFilterResult then ignores results that carry no extras.
        if(resultCode == Activity.RESULT_OK){
            setFilterResult(data);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            mPagination = getArguments().getInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION);
        }

        // The cast requires the host activity to be an AppCompatActivity. The action bar kept here
        // is reused for titles and for hiding the custom view while searching.
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setFirebaseAnalitycs(mEventId,"");
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);

        setHasOptionsMenu(true);

        // The view model instance itself is passed as the factory, so on first creation it is
        // built with this event's id. Any later get for the same class on this fragment returns
        // that stored instance.
        attendeesViewModel = new ViewModelProvider(this,
                new AttendeesViewModel(getActivity().getApplication(), getContext(), mEventId,false))
                .get(AttendeesViewModel.class);

        //To observe AttendeeList LiveData
        attendeesViewModel.getAttendeesMutableLiveData().observe(this, attendeesObserver);

        // Asks this fragment's ViewModelStore again for the same class. That returns the instance
        // created and observed above.
        attendeesViewModel = ViewModelProviders.of(this).get(AttendeesViewModel.class);

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        menuSearchItem.setVisible(true);


        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        // The filter is offered only when the local store holds at least one attendee question.
        // Title mode 2 is used with the filter and 1 without, the same choice onResume makes.
        if (ORMAttendeeQuestions.getInstance(getContext()).getAttendeeQuestionIdListByOrderASC() != null && ORMAttendeeQuestions.getInstance(getContext()).getAttendeeQuestionIdListByOrderASC().size() > 0) {
            setTitle("attendees", mEventId, mActionBar, 2);


            filterItem.setVisible(true);
            filterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));

        } else {
            filterItem.setVisible(false);
            setTitle("attendees", mEventId, mActionBar, 1);

        }

        // The search box is the action view of the search item, so every text change goes to
        // searchQueryListener.
        searchView = (SearchView)menuSearchItem.getActionView();
        searchView.setOnQueryTextListener(searchQueryListener);
        setSearchView(searchView, mEventId);
        setMenuIcon(mActionBar, this);

        // Opening the search hides the action bar's custom view, and closing it shows that view
        // again. Returning false from onClose lets SearchView clear and collapse as it normally
        // does.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setDisplayShowCustomEnabled(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                                          @Override
                                          public boolean onClose() {
                                              mActionBar.setDisplayShowCustomEnabled(true);
                                              return false;
                                          }
                                      }
        );

        // Sends the current selections to the filter activity under "data". The result comes back
        // through onActivityResult.
        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intentFilter = new Intent(getContext(),AttendeesFilterActivity.class);
                intentFilter.putExtra("data",filterSelections);
                startActivityForResult(intentFilter,649);

                return false;
            }
        });
    }

    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
    @Override
        public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because the list is already refreshed on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change re-runs the view-model refresh with the typed text and the active filter.
        // For example, typing "an" refreshes with "an" and the current map.
        attendeesViewModel.refresh(newText,noresultsview,filterSelections);
        return false;
    }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentEcattendeesBinding binding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_ecattendees, container, false);

        mListView = binding.attendeeList;

        mAttendeefilter = binding.attendeeFilter;

        noresultsview = (RelativeLayout) binding.getRoot().findViewById(com.jalnono.main.R.id.no_res_view);

        CustomImageView noresults = (CustomImageView)binding.getRoot().findViewById(com.jalnono.main.R.id.no_results_accent);
        // The no-results image is given the event id together with the drawable.
        noresults.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template),mEventId);
        mAttendeesFragment = this;

        serviceCall(mEventId);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int listItemPosition,long id) {

                // The item comes from the adapter the list currently holds, which is the latest
                // one built by the observer. The Attendee is then taken out of its starred
                // wrapper.
                AttendeeStarred starredAttendee = (AttendeeStarred) adapterView.getAdapter().getItem(listItemPosition);
                Attendee attendee = starredAttendee.getAttendee();

                Intent intent = new Intent(view.getContext(), AttendeesDetail.class);
                intent.putExtra("attendee", attendee);
                intent.putExtra("eventID", mEventId);
                // Passes the first visible row as "pagination". If rows 12 onward are on screen,
                // 12 is sent.
                intent.putExtra("pagination",mListView.getFirstVisiblePosition());
                view.getContext().startActivity(intent);

            }
        });

        // This repository is handed to each adapter the observer builds.
        repository = new FirebaseUserOnlineRepository(getContext());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The repository is still null if the view was never created, so there is nothing to
        // remove then.
        if (repository != null)
            repository.removeUserOnlineListener();
        super.onDetach();
    }

    @Override
    public void onError(String response) {
        // A failed request only hides the progress indicator. The list keeps whatever the view
        // model last published.
        dismissProgress();
    }

    @Override
    public void onLoadMore(int savepPagination) {

    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        closeSearchView(searchView);
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // Any successful response, whichever request it answers, hides the progress indicator and
        // reloads the view model. The observer then rebuilds the list from the newest data.
        dismissProgress();
        attendeesViewModel.init();

    }

    @Override
    public void onResume() {
        saveState(StaticResources.STATE_ATTENDEES);

        // An adapter exists only after the observer has received its first list. Until then there
        // is nothing to refresh.
        if(mAdapter!=null)
            mAdapter.refreshFav();

        if (ORMAttendeeQuestions.getInstance(getContext()).getAttendeeQuestionIdListByOrderASC() != null && ORMAttendeeQuestions.getInstance(getContext()).getAttendeeQuestionIdListByOrderASC().size() > 0) {
            setTitle("attendees", mEventId, mActionBar, 2);
        } else {
            setTitle("attendees", mEventId, mActionBar, 1);
        }
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    public void setFilterResult(Intent data){
        // A null intent or missing extras leave the current filter unchanged.
        if(data==null || data.getExtras()==null) return;
        // Keep the new filter and refresh the list with it
        filterSelections = (HashMap<String, ArrayList<String>>) data.getExtras().getSerializable("data");
        // The query is passed as empty, so any text typed in the search box is not applied in this
        // refresh.
        attendeesViewModel.refresh("",noresultsview,filterSelections);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {


    }
}
