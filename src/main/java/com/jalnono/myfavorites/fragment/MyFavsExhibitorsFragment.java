/*
 * Shows the favourite exhibitors of one event as a list. The event id travels from `newInstance`
 * through the arguments bundle into `mEventId` in `onCreate`, so it must be set before
 * `onCreateView` and `onResume` use it. `onCreateView` binds the views and, when online, queues a
 * cached-exhibitors request. `onResume` builds the adapter from the local favourites table. A
 * later `onResponse` reloads that table into the same adapter. `checkIfnoresults` switches the
 * empty-state view on each reload, so `mNoResultsView` must exist before any reload runs.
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
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myfavorites.adapter.MyFavsExhibitorListAdapter;

import java.util.ArrayList;

public class MyFavsExhibitorsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {


    public static final String TAG = MyFavsExhibitorsFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private MyFavsExhibitorListAdapter mAdapter;
    private ListView mListView;
    /**
     * Reused buffer for `onResponse`: it is cleared and refilled in place, and the same instance
     * is handed to the adapter.
     */
    private ArrayList<Exhibitor> mPonentsList = new ArrayList<>();
    private DatabaseHandler mDatabaseHandler;
    private String mEventId;
    private LinearLayout mAttendeefilter;
    private int filterSelected = 0;
    private RelativeLayout mNoResultsView;
    private MenuItem menuSearchItem;

    /**
     * Attached to the action bar `SearchView` in `onCreateOptionsMenu`. It reads `mAdapter`, so it
     * relies on `onResume` having created the adapter.
     */
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {

            // Returning false leaves submit handling to the `SearchView` default action.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each text change runs a fresh search by word within `mEventId`. The result replaces
            // the adapter contents directly, without passing through `checkIfnoresults`, so the
            // empty-state view keeps its last state.
            ArrayList<Exhibitor> exhibitorsList = new ArrayList<Exhibitor>();
            exhibitorsList = ORMExhibitor.getInstance(getContext()).getExhibitorsListBySearchWord(newText, mEventId, null);
            mAdapter.refresh(exhibitorsList);
            // False lets the `SearchView` perform its default suggestion handling.
            return false;

        }
    };



    //this function is used to check if there are no results and in this case show a custom view
    private ArrayList<Exhibitor> checkIfnoresults(ArrayList<Exhibitor> pList){

        ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "exhibitors", getContext());

        // Needs `mNoResultsView` from `onCreateView`, and a null list would throw here. For
        // example, an empty list shows the view, while a list of three exhibitors hides it. The
        // same list is returned so callers can pass it straight into `adapter.refresh`.
        if (pList.size()==0){
            mNoResultsView.setVisibility(View.VISIBLE);
        }else{
            mNoResultsView.setVisibility(View.GONE);
        }

        return pList;
    }

    /**
     * Storing the id in the arguments bundle, not a field, lets the framework restore it when it
     * recreates the fragment through the empty constructor.
     */
    public static MyFavsExhibitorsFragment newInstance(String pEventId) {
        MyFavsExhibitorsFragment fragment = new MyFavsExhibitorsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, pEventId);
        fragment.setArguments(args);
        return fragment;
    }

    public MyFavsExhibitorsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `saveState` records this screen's state constant. If no arguments were set, `mEventId`
        // stays null and every database read below uses null.
        hideActionbar(false);
        saveState(StaticResources.STATE_MYFAVS_ESHIBITORS);
        if (getArguments() != null) {
            mEventId =  getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both the search and filter items are inflated and then hidden, so the search listener
        // wired below is attached to an item the user cannot see.
        inflater.inflate(R.menu.main, menu);
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);


        MenuItem menuActionSearch = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem menuActionFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        menuActionSearch.setVisible(false);
        menuActionFilter.setVisible(false);

        //set toolbar title


        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Passing `this` as the menu-icon callback is what routes action bar icon clicks to
        // `onMenuClicked`.
        setTitle("my_favourites",mEventId,actionBar, 0);
        setMenuIcon(actionBar,this);

        // `sv` is not declared in this class, so it is a field inherited from `BaseFragment`.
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

        // Returning false keeps the `SearchView` default of clearing and collapsing itself, after
        // the custom action bar view is shown again.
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
        // Without this call the framework never calls `onCreateOptionsMenu`.
        setHasOptionsMenu(true);
        mListView = (ListView) view.findViewById(com.jalnono.main.R.id.ponent_list);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());

        mNoResultsView = (RelativeLayout)view.findViewById(com.jalnono.main.R.id.no_res_view);

        CustomImageView noresIcon = (CustomImageView)view.findViewById(com.jalnono.main.R.id.no_results_accent);

        Drawable dr = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        noresIcon.setImageDrawable(dr,mEventId);

        // The request is only queued when online. Offline, the screen shows just what `onResume`
        // reads from the database.
        if(Utils.isOnline(getContext())) {
            VolleyConnector mNetwork = VolleyConnector.getInstance(getContext());
            Request getExhibatorsRequest = LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId);
            mNetwork.addToRequestQueue(getExhibatorsRequest);
        }

        hideActionbar(false);

        // On first creation `mAdapter` is still null here, because `onResume`, which runs after
        // `onCreateView`, creates and attaches it.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The cast assumes every adapter item is an `Exhibitor`.
                Exhibitor elem=(Exhibitor) (parent.getAdapter().getItem(position));

                RoutingManager.getInstance().openExhibitorsDetail(elem,view.getContext(),mEventId, 6, null, true);

            }
        });

        mAttendeefilter = (LinearLayout) view.findViewById(com.jalnono.main.R.id.attendee_filter);


        return view;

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
        // The menu state is saved before the back press, so the stored state reflects the menu and
        // not this screen.
        saveState(StaticResources.STATE_MENU);
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Only the empty-state view is updated from a fresh favourites read. The adapter contents
        // stay as they were.
        checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsExhibitorList(mEventId));

    }

    @Override
    public void onResponse(Object response, int sectionID) {



        dismissProgress();

        // The response object itself is not read. Any `ArrayList` response triggers a reload from
        // the database, and any other type only dismisses the progress indicator.
        if(response instanceof ArrayList) {
            mPonentsList.clear();
            mPonentsList.addAll(getDatabaseHandler(getContext()).getMyFavsExhibitorList(mEventId));
            mAdapter.refresh(checkIfnoresults(mPonentsList));

        }

    }

    @Override
    public void onResume() {

        // A new adapter is built on every resume, so the list is re-read from the database each
        // time the screen returns to the foreground.
        mAdapter = new MyFavsExhibitorListAdapter(getContext(),mEventId,this);
        mAdapter.refresh(checkIfnoresults(getDatabaseHandler(getContext()).getMyFavsExhibitorList(mEventId)));
        mListView.setAdapter(mAdapter);
        super.onResume();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int pModel);
    }

    /**
     * Builds a new adapter from the given context and event and attaches it to mListView once the
     * view exists.
     */
    public void refresh(Context context, String pEventID){

        mAdapter = new MyFavsExhibitorListAdapter(context,pEventID,this);
        mAdapter.refresh(getDatabaseHandler(context).getMyFavsExhibitorList(pEventID));
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * A selected button gets the "sel" background with inverse primary text, and an unselected one
     * gets the "unsel" background with `third_color` text.
     */
    public void resfreshButtonUX(Button pButton, boolean pSelected){
        if (pSelected){
            pButton.setBackground(getActivity().getResources().getDrawable(com.jalnono.main.R.drawable.bg_default_inverse_third_color_button_sel));
            pButton.setTextColor(getActivity().getResources().getColor(com.jalnono.main.R.color.colorTextInversePrimary));
        }else{
            pButton.setBackground(getActivity().getResources().getDrawable(com.jalnono.main.R.drawable.bg_default_inverse_third_color_button_unsel));
            pButton.setTextColor(getActivity().getResources().getColor(com.jalnono.main.R.color.third_color));
        }
    }




}
