/*
 * Shows an event's favourite attendees, read from the local database through ORMAttendee, in a
 * list backed by MyFavsAttendeesListAdapter. A no-results view is shown while the list is empty.
 * onCreate reads the event id from the arguments, and onCreateView builds the views, attaches an
 * adapter and does the first load. onResume replaces the adapter and reloads it, and
 * onRefreshRequest asks the adapter to reload its favourites. Tapping a row opens AttendeesDetail.
 * The options menu sets the title and wires a search view and a filter toggle, then hides both
 * items.
 */
package com.jalnono.myfavorites.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.myfavorites.adapter.MyFavsAttendeesListAdapter;

import java.util.ArrayList;

/**
 * MyFavAttendeesFragment
 * Show all the attendees and handle the search and refresh of the main view controller. Contains a OnFragmentInteractionListener instance
 * to handle callbacks
 */
public class MyFavAttendeesFragment extends BaseFragment implements  VolleyResponseListener, IRefreshBack, IMenuIconActionBar {


    /**
     * Simple class name, used as a tag.
     */
    public static final String TAG = MyFavAttendeesFragment.class.getSimpleName();

    /**
     * Variables for handle the views and data for the activity
     */

    private ListView mListView ;
    /**
     * Refers to this fragment itself; set in onCreateView.
     */
    private MyFavAttendeesFragment mAttendeesFragment;
    private RelativeLayout mNoResultsView;
    /**
     * Cleared in onDetach; onButtonPressed checks it for null before using it.
     */
    private OnFragmentInteractionListener mListener;
    private MyFavsAttendeesListAdapter mAdapter;

    private RelativeLayout mMainLayout;

    private MenuItem menuSearchItem;
    SearchView searchView;

    private String mEventId;
    private String mParam2;


    private int mLimit = 100;
    private int mOffset = 1;
    private LinearLayout mAttendeefilter;
    private Button mBtnFilterRole;
    private Button mBtnFilterCompany;
    private Button mBtnFilterName;
    private Button mBtnFilterAll;
    private DatabaseHandler mDatabaseHandler;

    /**
     * A single list that initFromDatabase refills in place.
     */
    private ArrayList<Attendee> mAttendeesList = new ArrayList<>();

    /**
     * True while the filter bar is showing; the filter menu item flips it.
     */
    private boolean isFilterShown = false; //search menu
    /**
     * Filter mode passed to the attendee search query; it starts at 0 and is not changed here.
     */
    private int filterSelected = 0;






    /**
     * Shows the no-results view when the list is null or empty and hides it otherwise. It returns
     * its argument unchanged so it can wrap a refresh call, and it needs mNoResultsView, which is
     * set in onCreateView.
     */
    private ArrayList<Attendee> checkIfnoresults(ArrayList<Attendee> attendeesItems){

        /**
         * Check is the array is empty or not
         */
        if(attendeesItems != null && attendeesItems.size()>0)
            mNoResultsView.setVisibility(View.GONE);
        else
            mNoResultsView.setVisibility(View.VISIBLE);

        return attendeesItems;
    }



    /**
     * Required empty public constructor
     */
    public MyFavAttendeesFragment() {}

    /**
     * Create a new instance from activity to fragment
     */
    public static MyFavAttendeesFragment newInstance(String eventId) {

        // The event id goes into the arguments Bundle, which the framework keeps across fragment
        // re-creation; onCreate reads it back from there.
        MyFavAttendeesFragment fragment = new MyFavAttendeesFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Load the attendees from the database using the global variables of the activity and fragment
     */

    public void initFromDatabase() {

        // The list is cleared before adding so repeated loads do not duplicate rows.
        if(mAttendeesList != null){

            mAttendeesList.clear();
            mAttendeesList.addAll(ORMAttendee.getInstance(getContext()).getMyFavsAttendeesList(mEventId));
        }


        // Needs both mAdapter and mNoResultsView, so it must only run after onCreateView has set
        // them.
        mAdapter.refresh(checkIfnoresults(mAttendeesList));

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Forwards the uri to the interaction listener, if any
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        hideActionbar(false);

        /**
         * Read the parameters from other activities and init
         */
        if (getArguments() != null) {
            // The event id is read before setActionBarStyle because the styling and every later
            // query use it.
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);

        }

        this.setActionBarStyle(mEventId, getContext());

        saveState(StaticResources.STATE_MYFAVS_ATTENDEES);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        final LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Title comes from the "my_favourites" key, styled for this event.
        this.setTitle("my_favourites",mEventId, actionBar, 0);
        this.setMenuIcon(actionBar,this);

        searchView = (SearchView) menuSearchItem.getActionView();
        searchView.setOnQueryTextListener(searchQueryListener);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the search field is open the custom action-bar view is hidden; the close
                // listener turns it back on.
                actionBar.setDisplayShowCustomEnabled(false);

            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                actionBar.setDisplayShowCustomEnabled(true);
                // Returning false lets SearchView carry out its normal close behaviour.
                return false;
            }
        });

        setSearchView(searchView, mEventId);
        // Both the search and filter items are hidden straight after setup.
        menuSearchItem.setVisible(false);
        filter.setVisible(false);

        filter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Hiding collapses the search view and fades out and removes the filter bar;
                // showing makes the bar visible, expands the search view and fades the bar in.
                if(isFilterShown) {
                    isFilterShown = false;
                    searchView.onActionViewCollapsed();
                    mAttendeefilter.animate().alpha(0);
                    mAttendeefilter.setVisibility(View.GONE);
                }
                else {
                    isFilterShown = true;
                    mAttendeefilter.setVisibility(View.VISIBLE);
                    searchView.onActionViewExpanded();
                    mAttendeefilter.animate().alpha(1);
                }

                // Returning false leaves the click unconsumed, so normal menu-item handling
                // continues.
                return false;

            }
        });



    }


    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {

            // Returning false lets SearchView perform its default submit action.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {

            new DatabaseHandler(getContext());
            ORMAttendee.getInstance(getContext()).getMyFavsAttendeesListBySearchWord(mEventId, s, filterSelected);

            return false;
        }
    };


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(com.jalnono.main.R.layout.fragment_myfav_attendees, container, false);
        hideActionbar(false);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);


        mListView = (ListView)rootView.findViewById(com.jalnono.main.R.id.attendee_list);


        mNoResultsView = (RelativeLayout)rootView.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView no_res = (CustomImageView)rootView.findViewById(com.jalnono.main.R.id.no_results_accent);

        // The no-results image is drawn with the event id so CustomImageView can apply the event's
        // styling.
        no_res.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);

        mMainLayout = (RelativeLayout)rootView.findViewById(com.jalnono.main.R.id.rl_container);

        mMainLayout.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventId));

        mAttendeesFragment = this;

        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        /**
         * Init the adapter
         */
        mAdapter = new MyFavsAttendeesListAdapter(getActivity(), mEventId, this);

        // The adapter is attached before initFromDatabase so the first load shows at once.
        mListView.setAdapter(mAdapter);
        initFromDatabase();


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The attendee comes from the adapter and is put into the Intent as an extra, so
                // Attendee must be Serializable or Parcelable.
                Attendee attendee = (Attendee)parent.getAdapter().getItem(position);

                Intent attendeeDetail = new Intent(view.getContext(),  AttendeesDetail.class);
                attendeeDetail.putExtra("attendee", attendee);
                attendeeDetail.putExtra("eventID", mEventId);
                attendeeDetail.putExtra("AttendeesFrom",1);
                // FLAG_ACTIVITY_NO_HISTORY keeps the detail screen off the back stack once the
                // user leaves it.
                attendeeDetail.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                view.getContext().startActivity(attendeeDetail);
            }
        });





        return rootView;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks after the fragment is detached.
        mListener = null;
    }


    @Override
    public void onError(String error) {
        // An error only dismisses the progress indicator.
        dismissProgress();
    }





    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onResponse(Object responseObject, int request) {

        dismissProgress();

        // Only an ArrayList response causes a reload from the database; any other response just
        // dismisses progress.
        if( responseObject instanceof  ArrayList){

            initFromDatabase();

        }


    }

    @Override
    public void onResume() {

        // A new adapter is built and filled from a fresh query on every resume, so favourite
        // changes made while paused, such as on the detail screen, show up.
        mAdapter = new MyFavsAttendeesListAdapter(getContext(), mEventId, MyFavAttendeesFragment.this);
        mAdapter.refresh(checkIfnoresults(ORMAttendee.getInstance(getContext()).getMyFavsAttendeesList(mEventId)));
        mListView.setAdapter(mAdapter);


        super.onResume();


    }


    /**
     * With an adapter, only redraws it without querying again; without one, creates an adapter but
     * does not attach it to the list.
     */
    public void refresh(Context context, String eventID) {

        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }else if(mAdapter == null) {
            mAdapter = new MyFavsAttendeesListAdapter(context, eventID, this);
        }

    }

    /**
     * Sets a filter button's background and text colour to its selected or unselected look.
     */
    public void resfreshButtonUX(Button button, boolean active){

        if(active){
            button.setBackground( getActivity().getResources().getDrawable(com.jalnono.main.R.drawable.bg_default_inverse_third_color_button_sel));
            button.setTextColor( getActivity().getResources().getColor(com.jalnono.main.R.color.colorTextInversePrimary));
        }else {
            button.setBackground( getActivity().getResources().getDrawable(com.jalnono.main.R.drawable.bg_default_inverse_third_color_button_unsel));
            button.setTextColor( getActivity().getResources().getColor(com.jalnono.main.R.color.third_color));
        }

    }

    /**
     * Interface to handle onFragmentInteraction calls
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);


    }

    @Override
    public void onRefreshRequest() {
        // Creates an adapter if there is none, then lets it reload its own favourites;
        // checkIfnoresults only uses a fresh query to toggle the no-results view.
        if (mAdapter == null)
            mAdapter = new MyFavsAttendeesListAdapter(getActivity(), mEventId, this);


        mAdapter.refreshFav();

        checkIfnoresults(ORMAttendee.getInstance(getContext()).getMyFavsAttendeesList(mEventId));

    }

    @Override
    public void onMenuClicked() {
        // The action-bar menu icon works as a back press.
        getActivity().onBackPressed();
    }
}
