/*
 * Shows an event's attendees as a chat contact list backed by the local ORMAttendee database.
 * onCreate reads the event id, pagination and source section from the arguments. onCreateView then
 * resolves the signed-in user's attendee id (me), wires the adapter and calls serviceCall, which
 * shows cached rows at once and, when online, asks ECAttendeesService for the remote list. On any
 * ArrayList response, onResponse re-reads the local list and replaces the shown one. Search text
 * runs a full-text query on the same database, and tapping a row fetches Firebase info when needed
 * before routing to the chat screen.
 */
package com.jalnono.attendees.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.attendees.adapter.AttendeesChatListAdapter;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * As VolleyResponseListener it receives the remote attendee list, and as IMenuIconActionBar it
 * gets the action bar's menu icon tap; the IRefreshBack and IUserRegistrationBack callbacks have
 * empty bodies here.
 */
public class AttendeesChatFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar, IUserRegistrationBack {
    public static final String TAG = AttendeesChatFragment.class.getSimpleName();

    /**
     * Mirrors the rows shown after a load; created non-null so serviceCall and onResponse can
     * append or clear it directly.
     */
    private ArrayList<Attendee> mAttendeesList = new ArrayList<>();
    private ListView mListView;
    private LinearLayout mAttendeefilter;
    private String mEventId;
    /**
     * List position to scroll to after a load; Bundle.getInt yields 0 when the argument is absent,
     * and 0 means no scrolling.
     */
    private int mPagination;
    /**
     * Not read here except to be passed through to RoutingManager.openChatActivity.
     */
    private int mFromSection;
    /**
     * Attendee id of the logged-in user for this event, set in onCreateView and passed to every
     * ORMAttendee list and search query.
     */
    private String me;
    private MenuItem menuSearchItem;
    private boolean isFilterShown = false;
    /**
     * Only ever 0 in this class; it is passed as the filter to the full-text search query.
     */
    private int filterSelected = 0;
    private AttendeesChatListAdapter mAdapter;
    private RelativeLayout noresultsview;
    private SearchView searchView;


    public AttendeesChatFragment() {
    }

    public static AttendeesChatFragment newInstance(String eventId) {
        AttendeesChatFragment fragment = new AttendeesChatFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty or null list shows the no-results view: null or size 0 gives VISIBLE, size 3 gives
     * GONE.
     */
    private void refreshNoResults(ArrayList<Attendee> attendeeList) {
        noresultsview.setVisibility(attendeeList!=null && attendeeList.size()>0?View.GONE:View.VISIBLE);
    }
    /**
     * Must run after onCreateView has found mListView and noresultsview, because those are used
     * without null checks; onCreateView calls it only after both are set.
     */
    private void serviceCall(String eventId) {
        //first install local data
        ArrayList<Attendee> attendeeList = ORMAttendee.getInstance(getContext()).getAttendeesChatList(mEventId, me);
        if (attendeeList != null) {
            if (mAttendeesList == null) {
                mAttendeesList = new ArrayList<>();
            }
            mAttendeesList.addAll(attendeeList);
            if (mAdapter != null)
                mAdapter.refresh(attendeeList, true);
        }

        // When online, the fresh list arrives asynchronously in onResponse or onError on this
        // fragment.
        if (Utils.isOnline(getContext())) {
            ECAttendeesService.handleRequestAttendeeList(getContext(), eventId, this);
        } else {
            //install local data since connectivity is not available
            attendeeList = ORMAttendee.getInstance(getContext()).getAttendeesChatList(mEventId, me);
            if (attendeeList != null) {
                if (mAttendeesList == null) {
                    mAttendeesList = new ArrayList<>();
                }
                mAttendeesList.addAll(attendeeList);
                if (mAdapter != null)
                    mAdapter.refresh(attendeeList, true);
            }
            // With mPagination 20, the list is scrolled so that row 20 is at the top.
            if (mPagination > 0) {
                mListView.setSelection(mPagination);
            }

        }
        //check if no results
       refreshNoResults(mAttendeesList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mEventId stays null and both ints stay 0.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            mPagination = getArguments().getInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION);
            mFromSection = getArguments().getInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_FROM_SECTION);
        }
        setFirebaseAnalitycs(mEventId, "");
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        // Without this call, onCreateOptionsMenu is never invoked and the search view is never set
        // up.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem mFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        //init search
        searchView = (SearchView) menuSearchItem.getActionView();
        searchView.setOnQueryTextListener(searchQueryListener);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Assumes the support action bar has a custom view that contains action_bar_btn; tapping
        // it opens the main menu activity.
        ImageView customImage = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);
        customImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openMainMenuActivity(getContext());
            }
        });
        setSearchView(searchView, mEventId);
        setMenuIcon(actionBar, this);
        // The custom action bar view is hidden while search is expanded and restored on close;
        // returning false from onClose keeps SearchView's default collapse behavior.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        menuSearchItem.setVisible(true);
        // The filter item is hidden, but its listener toggles the filter panel and the search
        // view's expanded state together, with isFilterShown tracking which state is current.
        mFilterItem.setVisible(false);
        mFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (isFilterShown) {
                    isFilterShown = false;
                    searchView.onActionViewCollapsed();
                    mAttendeefilter.animate().alpha(0.0f);
                    mAttendeefilter.setVisibility(View.GONE);
                } else {
                    isFilterShown = true;
                    mAttendeefilter.setVisibility(View.VISIBLE);
                    searchView.onActionViewExpanded();
                    mAttendeefilter.animate().alpha(1.0f);
                }
                // Returning false lets the menu continue its normal dispatch of the item.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View root = inflater.inflate(com.jalnono.main.R.layout.fragment_ecattendees, container, false);
        mListView = root.findViewById(com.jalnono.main.R.id.attendee_list);
        mAttendeefilter = root.findViewById(com.jalnono.main.R.id.attendee_filter);
        // Requires a logged-in user, since the result of getUser() is dereferenced directly.
        me = ORMAttendee.getInstance(getContext()).getAttendeeId(ORMUser.getInstance(getContext()).getUser().getId(), mEventId);
        noresultsview = root.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView accent = root.findViewById(com.jalnono.main.R.id.no_results_accent);
        accent.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);
        FirebaseUserOnlineRepository repository = new FirebaseUserOnlineRepository(getContext());
        // The adapter is set on the list before serviceCall so that the cached rows loaded there
        // can reach it.
        mAdapter = new AttendeesChatListAdapter(repository, getContext(), mEventId, this);
        mListView.setAdapter(mAdapter);
        serviceCall(mEventId);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Reads the item from the adapter rather than mAttendeesList, so a tap during a
                // search resolves to the filtered row actually shown.
                final Attendee attendee = (Attendee) parent.getAdapter().getItem(position);
                // The chat opens with the fetched attendee when the response is non-null and with
                // the tapped one otherwise; onError is empty, so a failed lookup opens nothing.
                ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(view.getContext(), attendee, new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onResponse(Object response, int requestCode) {
                        if (response != null){
                            Attendee att = (Attendee) response;
                            openChatActivity(att);
                        }else{
                            openChatActivity(attendee);
                        }
                    }
                });

            }

            private void openChatActivity(Attendee attendee) {
                RoutingManager.getInstance().openChatActivity(root.getContext(), attendee.getUser_id(), mEventId, mFromSection);

            }
        });

        return root;
    }




    /**
     * Every text change re-queries the local database with mEventId, filterSelected and me, then
     * refreshes both the adapter and the no-results view; both methods return false so SearchView
     * keeps its default handling.
     */
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String newText) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            ArrayList<Attendee> filteredAttendes = ORMAttendee.getInstance(getContext()).getAttendeesChatListFTSBySearchWord(newText, mEventId, filterSelected, me);
            mAdapter.refresh(filteredAttendes, true);
            refreshNoResults(filteredAttendes);
            return false;
        }
    };

    /**
     * On failure only the progress indicator is dismissed, so the locally loaded rows stay on
     * screen.
     */
    @Override
    public void onError(String message) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        try {
            // Any exception from routing is printed and swallowed, so the fragment stays on
            // screen.
            RoutingManager.getInstance().openListChatActivity(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not used; all handling is left to the superclass.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshRequest() {

    }

    /**
     * The response only signals completion: the list is re-read from ORMAttendee rather than taken
     * from the response object, and clear-then-add replaces the rows instead of appending as
     * serviceCall does.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        if (response instanceof ArrayList) {
            ArrayList<Attendee> aList = ORMAttendee.getInstance(getContext()).getAttendeesChatList(mEventId, me);
            mAttendeesList.clear();
            mAttendeesList.addAll(aList);
            mAdapter.refresh(aList, false);
            if (mPagination > 0) {
                mListView.setSelection(mPagination);
            }
            refreshNoResults(mAttendeesList);
        }
    }

    @Override
    public void onResume() {

        // Records the attendees state before the superclass resume runs.
        saveState(StaticResources.STATE_ATTENDEES);
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }
}
