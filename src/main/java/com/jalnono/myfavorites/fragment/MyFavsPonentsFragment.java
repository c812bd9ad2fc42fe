/*
 * Shows the favourite speakers of one event as a list. The event id travels from `newInstance`
 * through the arguments bundle into `mEventId` in `onCreate`. `onCreateView` binds the views and
 * fills the list from the local favourites table through `initFromDatabase`. When online, it also
 * queues a cached-speakers request whose `onResponse` runs `initFromDatabase` again. `onResume`
 * replaces the adapter with a freshly loaded one. Every reload passes through `checkIfnoresults`,
 * so `mNoResultsView` must be bound first.
 */
package com.jalnono.myfavorites.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.android.volley.Request;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myfavorites.adapter.MyFavsPonentListAdapter;

import java.util.ArrayList;

public class MyFavsPonentsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {


    public static final String TAG = MyFavsPonentsFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private MyFavsPonentListAdapter mAdapter;
    private ListView mListView;
    /**
     * Reused buffer that `initFromDatabase` clears and refills; the same instance is given to the
     * adapter.
     */
    private ArrayList<Speaker> mPonentsList = new ArrayList<>();
    private DatabaseHandler mDatabaseHandler;
    private String mEventId;
    private LinearLayout mAttendeefilter;
    private int filterSelected = 0;
    private RelativeLayout mNoResultsView;
    private Button mBtnFilterName;
    private Button mBtnFilterCompany;
    private Button mBtnFilterRole;
    private Button mBtnFilterAll;
    private MenuItem menuSearchItem;

    /**
     * Both callbacks return false and do nothing else, so typing in the search view leaves the
     * list unchanged.
     */
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {

            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };



    //this function is used to check if there are no results and in this case show a custom view
    private ArrayList<Speaker> checkIfnoresults(ArrayList<Speaker> pList){

        ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "speakers", getContext());

        // Requires `mNoResultsView`, and a null list would throw. An empty list shows the
        // empty-state view and a non-empty one hides it. The list is returned unchanged for
        // chaining into `adapter.refresh`.
        if (pList.size()==0){
            mNoResultsView.setVisibility(View.VISIBLE);
        }else{
            mNoResultsView.setVisibility(View.GONE);
        }

        return pList;
    }

    /**
     * The id is kept in the arguments bundle so it survives the framework recreating the fragment.
     */
    public static MyFavsPonentsFragment newInstance(String pEventId) {
        MyFavsPonentsFragment fragment = new MyFavsPonentsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, pEventId);
        fragment.setArguments(args);
        return fragment;
    }

    public MyFavsPonentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionbar(false);
        // If no arguments were set, `mEventId` stays null and is passed as-is to every database
        // read and request.
        saveState(StaticResources.STATE_MYFAVS_SPEAKERS);
        if (getArguments() != null) {
            mEventId =  getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search and filter are inflated but hidden, so the `SearchView` setup below applies to an
        // invisible item.
        inflater.inflate(R.menu.main, menu);
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);


        MenuItem menuActionSearch = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem menuActionFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        menuActionSearch.setVisible(false);
        menuActionFilter.setVisible(false);

        //set toolbar title


        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Registering `this` as the menu-icon callback routes icon clicks to `onMenuClicked`.
        setTitle("my_favourites",mEventId,actionBar, 0);
        setMenuIcon(actionBar,this);

        // `sv` is not declared here, so it is an inherited field of `BaseFragment`.
        sv = (SearchView) menuActionSearch.getActionView();
        sv.setOnQueryTextListener(searchQueryListener);

        //search icon brand management
        setSearchView(sv,mEventId);

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Expanded
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
            }
        });

        // After restoring the custom action bar view, returning false lets the `SearchView` clear
        // and collapse as usual.
        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                //Collapsed
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        // Needed for `onCreateOptionsMenu` to be called at all.
        setHasOptionsMenu(true);
        mListView = (ListView) view.findViewById(com.jalnono.main.R.id.ponent_list);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        mNoResultsView = (RelativeLayout)view.findViewById(com.jalnono.main.R.id.no_res_view);

        CustomImageView noresIcon = (CustomImageView)view.findViewById(com.jalnono.main.R.id.no_results_accent);

        Drawable dr = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        noresIcon.setImageDrawable(dr,mEventId);

        //Init adapter from database
        initFromDatabase();

        // The network request is only queued when online. Its result comes back through
        // `onResponse`.
        if(Utils.isOnline(getContext())) {
            VolleyConnector mNetwork = VolleyConnector.getInstance(getContext());
            Request getPonentsRequest = LikeService.getCachedSpeakersRequest(getContext(), this, mEventId);
            mNetwork.addToRequestQueue(getPonentsRequest);
        }

        hideActionbar(false);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The cast assumes every adapter item is a `Speaker`.
                Speaker elem=(Speaker) (parent.getAdapter().getItem(position));

                RoutingManager.getInstance().openSpeakerDetailActivity(view.getContext(), elem,true);

            }
        });

        return view;

    }

    public void initFromDatabase(){

        // The list is cleared in place rather than replaced, so an adapter already holding this
        // instance sees the new contents.
        if(mPonentsList != null) {
            mPonentsList.clear();
        } else {
            mPonentsList = new ArrayList<>();
        }
        mPonentsList.addAll(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId));

        // An existing adapter is reused and refreshed in place. For example, after `onResume` has
        // attached one, a network response updates the visible list without another `setAdapter`
        // call.
        if(mAdapter == null) {
            mAdapter = new MyFavsPonentListAdapter(getContext(), mEventId, this);
        }

        mAdapter.refresh(checkIfnoresults(mPonentsList));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(String pErrorMsg) {

    }

    @Override
    public void onMenuClicked() {
        // Unlike the exhibitors screen, no menu state is saved before going back.
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Only the empty-state view is recomputed from a fresh read. The adapter keeps its current
        // items.
        checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId));

    }

    @Override
    public void onResponse(Object response, int sectionID) {
        dismissProgress();

        // The response content is ignored. Any `ArrayList` response reloads from the database, and
        // any other response only dismisses the progress indicator.
        if(response instanceof ArrayList) {
            initFromDatabase();
        }

    }

    @Override
    public void onResume() {

        // This replaces the adapter built in `onCreateView` with a new one, so each return to the
        // foreground re-reads the favourites.
        mAdapter = new MyFavsPonentListAdapter(getContext(),mEventId,this);
        mAdapter.refresh(checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsPonentsList(mEventId)));
        mListView.setAdapter(mAdapter);
        super.onResume();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int pModel);
    }

    /**
     * The new adapter is attached to mListView, so the list on screen shows the reloaded
     * speakers.
     */
    public void refresh(Context context, String pEventID){

        mAdapter = new MyFavsPonentListAdapter(context,pEventID,this);
        mAdapter.refresh(getDatabaseHandler(context).getMyFavsPonentsList(pEventID));
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }

    }

}
