/*
 * Shows one event's leaderboard in a ListView fed by LeaderboardAdapter, using the event id and
 * integer type passed in the arguments bundle. onCreate reads those arguments before onCreateView
 * builds the adapter from them, so instances should come from newInstance. When scrolling stops at
 * the last row, onScrollStateChanged calls onLoadMore, which for type 1 clears the cached
 * leaderboard, requests more classification entries and then refreshes the adapter. The nextScroll
 * flag is shared by the scroll callback and the request callbacks, and it keeps at most one such
 * request running. Tapping a row opens the detail screen for that attendee.
 */
package com.jalnono.leaderboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IRefreshToPosition;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.services.ECLeaderboardService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.leaderboard.adapter.LeaderboardAdapter;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaderboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaderboardFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack,
        IMenuIconActionBar,IRefreshToPosition,AbsListView.OnScrollListener {

    public static final String TAG = LeaderboardFragment.class.getSimpleName();
    private String mEventId;
    /**
     * Read from the arguments. Only the value 1 lets onLoadMore fetch more rows.
     */
    private int type;
    private ListView mListView;
    private LeaderboardAdapter mAdapter;
    private TextView mNoResultsView;
    private OnFragmentInteractionListener mListener;
    private LeaderboardFragment fragment;
    private int attendeePostion;
    private String myAttendeAsString;
    private SwipeRefreshLayout mSwipeToRefresh;
    private IRefreshFilterBack mListenerBack;
   /**
    * Starts true, so the first time the list reaches its end a load can begin.
    */
   private boolean nextScroll=true;


    private ArrayList<LeaderboardAttendee> mLeaderBoardList;
    private DatabaseHandler mDatabaseHandler;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LeaderboardFragment.
     */
    public static LeaderboardFragment newInstance(String eventId, int type) {
        // The keys written here must match the ones onCreate reads, or the fragment starts with a
        // null event id and type 0.
        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putInt("type",type);

        fragment.setArguments(args);
        return fragment;
    }

    public LeaderboardFragment() {
        // Required empty public constructor
    }


    private void refreshNoResults() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        // Without arguments, mEventId stays null and type stays 0, so onLoadMore does nothing.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            type=getArguments().getInt("type");

        }
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);

        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem mSearchMenuItem;
        MenuItem mFilterMenuItem;
        // These ids come from the main module's R, while the menu is inflated from eccore's R. If
        // either item is missing from the merged menu, findItem returns null and setVisible
        // throws.
        mSearchMenuItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        mFilterMenuItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        mSearchMenuItem.setVisible(false);
        mFilterMenuItem.setVisible(false);

        ActionBar mActionBar=((AppCompatActivity)getActivity()).getSupportActionBar();
        setTitle("leaderboard",mEventId,mActionBar,0);
        setMenuIcon(mActionBar,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_leaderboard, container, false);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        mListView = (ListView) view.findViewById(com.jalnono.main.R.id.leaderboard_list);
        mNoResultsView = (TextView) view.findViewById(com.jalnono.main.R.id.leaderboard_noresults);

        mNoResultsView = (TextView) view.findViewById(com.jalnono.main.R.id.leaderboard_noresults);

        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        fragment=this;

        // The adapter gets the event id and type read in onCreate, so onCreate must run first.
        mAdapter = new LeaderboardAdapter(getActivity(),mEventId,type,this);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on position 0 are ignored. Only positions 1 and up open a detail screen.
                if(position<=0)
                    return;
                LeaderboardAttendee attendee = (LeaderboardAttendee) parent.getAdapter().getItem(position);

                // Looks up the full attendee in the local ORM store by the leaderboard row's id
                // and the event, then opens the detail screen with request code 11.
                RoutingManager.getInstance().openAttendeeDetailActivity(getContext(),
                        mEventId
                        , ORMAttendee.getInstance(getContext()).getAttendeeById(attendee.getId(), mEventId),
                        11);
            }
        });

        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(String responseString) {
        // A failed request only closes the progress indicator and leaves the list unchanged.
        dismissProgress();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
    }

    @Override
    public void onLoadMore(int lastVisibleItem) {
        // For any other type, the method returns without resetting nextScroll, so no later scroll
        // triggers another load.
        if(type==1) {
            Toast.makeText(getContext(),R.string.loadingData,Toast.LENGTH_SHORT).show();
            // The cache is cleared before the -1 check, so this happens even when no request
            // follows.
            ORMCache.getInstance(getActivity()).deleteCache("C_LEADERBOARD", mEventId);
            // -1 marks that the server returned no more classification entries
            if(Preferences.getInt("leaderclassification",0,getActivity()) != -1)
            {
                ECLeaderboardService.handleRequestClassificationList(getContext(), mEventId, new VolleyResponseListener() {
                    @Override
                    public void onError(String responseString) {
                        // Resetting the flag on error lets the next scroll to the end retry the
                        // request.
                        nextScroll=true;
                    }
                    @Override
                    public void onResponse(Object response, int requestCode) {
                        // An empty list stores -1. On the next scroll to the end, the request is
                        // skipped and nextScroll stays false, so loading stops for this fragment
                        // instance.
                        if(((ArrayList) response).size()==0){
                            Preferences.put("leaderclassification", -1, getActivity());
                        }
                        // The adapter is refreshed after every response, including an empty one.
                        mAdapter.refresh();
                        nextScroll=true;

                    }
                });
            }

        }
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void refresh(Context context, String eventId){
        // Builds an adapter if onCreateView has not made one yet, so this method can be called
        // before the view exists.
        if(mAdapter == null)
            mAdapter = new LeaderboardAdapter(context,eventId,type,this);
        mAdapter.refresh();
        refreshNoResults();
    }
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int eventId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Fires when the last visible position has reached the final row. Example: 20 items
            // with no headers or footers and a last visible position of 19 gives 19 >= 19, which
            // is true.
            if(mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount() -
                    mListView.getFooterViewsCount() >= (mListView.getCount() -1)) {
                // nextScroll lets only one load run at a time; it is cleared here and set again
                // only when the classification request returns a response or an error.
                if(nextScroll) {
                    // The item count is passed in, but onLoadMore does not use it.
                    onLoadMore(mListView.getCount());
                    nextScroll=false;
                }


            }
        }
    }

    /**
     * Left empty. Load decisions are made only once scrolling goes idle, in onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }



}
