/*
 * Shows one event's favourite exhibitors, with search and a filter action that appears only when
 * the event has filter categories. onCreateView builds the list and adapter and, when online,
 * queues a LikeService request whose reply reaches onResponse, which reads the favourites again
 * from the local database. onCreateOptionsMenu sets the title, search and filter, then calls
 * refresh. Each path that loads the list passes through checkIfnoresults so the empty view matches
 * the rows, and isGame picks the title key and TAG and is passed on to the detail and filter
 * screens.
 */
package com.jalnono.exhibitorsVisited.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitorsVisited.adapter.ExhibitorFavsListAdapter;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ExhibitorsFavsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {
    /**
     * TAG is static, so once newInstance runs with isGame true the game value stays for every
     * later instance; nothing shown sets it back.
     */
    public static String TAG = "FavsExhibitor.TAG";
    private ListView mListView;
    private String mEventId;
    private RelativeLayout mNoResultsView;
    private DatabaseHandler mDatabaseHandler;
    /**
     * Filled only in onResponse, and refilled in place so the adapter is given the same list
     * instance each time.
     */
    private ArrayList<Exhibitor> mPonentsList = new ArrayList<>();
    private ExhibitorFavsListAdapter mAdapter;
    private LinearLayout mAttendeefilter;
    private String filterResult;
    private HashMap<String, ArrayList<String>> mFilterResultExhibitorArea;
    private boolean isGame;
    /**
     * Kept as fields so setMenuItemVisible and the search listeners can reach the items after the
     * menu has been built.
     */
    private MenuItem menuFilterItem, menuSearchItem;
    /**
     * Returns the list it was given so the call can be wrapped inside adapter refreshes. The list
     * must not be null, because size() is called on it, and mNoResultsView must already exist; 0
     * rows shows the placeholder.
     */
    private ArrayList<Exhibitor> checkIfnoresults(ArrayList<Exhibitor> list) {
        if(list.size() == 0){
            mNoResultsView.setVisibility(View.VISIBLE);
        } else mNoResultsView.setVisibility(View.GONE);
        return list;
    }

    private OnFragmentInteractionListener mListener;

    public ExhibitorsFavsFragment() {
        // Required empty public constructor
    }

    public static ExhibitorsFavsFragment newInstance(String mEventId, String filterResult, HashMap<String, ArrayList<String>> mFilterResultExhibitorArea, boolean isGame) {
        ExhibitorsFavsFragment fragment = new ExhibitorsFavsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, mEventId);
        // The same Bundle object is attached here and then filled in, so the later puts still
        // reach the fragment.
        fragment.setArguments(args);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
        Bundle bundleMap = new Bundle();
        args.putSerializable("map", mFilterResultExhibitorArea);
        args.putBoolean("isgame", isGame);
        if (isGame) {
            TAG = "FavsExhibitorGame" + ".TAG";
        }
        return fragment;
    }

    /**
     * The filter item is shown only when the event has at least one filter category. Because the
     * else belongs to the inner if, a null menuFilterItem (no menu built yet) does nothing.
     */
    private void setMenuItemVisible() {
        ArrayList<String> filters = ORMExhibitor.getInstance(getContext()).getFilterCategoryList(mEventId);
        if (menuFilterItem != null)
            if (filters != null && filters.size() > 0) {
            // The filter icon is tinted for this event before it is shown.
            menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));
            menuFilterItem.setVisible(true);
        } else {
            menuFilterItem.setVisible(false);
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
        saveState(StaticResources.STATE_MYFAVS_ESHIBITORS);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            mFilterResultExhibitorArea = (HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");
            // A missing "isgame" key reads as false, which selects the ordinary exhibitors title.
            isGame = getArguments().getBoolean("isgame");
        }
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         final MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
         menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        item.setVisible(true);
        // Visibility has to be settled first, because the title call below passes 1 when the
        // filter item is hidden and 2 when it is shown.
        setMenuItemVisible();
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (isGame) {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitor_game", mEventId, actionBar, 1);
            } else {
        setTitle("exhibitor_game", mEventId, actionBar, 2);
            }
        } else {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitors", mEventId, actionBar, 1);
            } else {
                setTitle("exhibitors", mEventId, actionBar, 2);
            }
        }
        // Registers this fragment as the menu icon handler, so a tap reaches onMenuClicked and
        // goes back.
        setMenuIcon(actionBar, this);

        final SearchView searchView = (SearchView) item.getActionView();
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchView.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(searchView, mEventId);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each keystroke reads the favourites again with the text as the search term;
                // returning true marks the change as handled.
                mAdapter.refresh(checkIfnoresults(ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, newText)));
                return true;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.setDisplayShowCustomEnabled(false);
                // The filter action is hidden while the search field is open; onClose calls
                // setMenuItemVisible, which checks the categories again instead of simply
                // restoring the item.
                menuFilterItem.setVisible(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                setMenuItemVisible();
                return false;
            }
        });
        //----- filter -----//
        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent filterActivity = new Intent(getActivity(), ExhibitorFilterActivity.class);
                filterActivity.putExtra("eventId", mEventId);
                filterActivity.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
                // The list's own game flag goes on, so the filter reopens the screen it came from.
                filterActivity.putExtra("isgame", isGame);
                // The visited screen sends 1 here, so the filter screen can tell which list opened
                // it.
                filterActivity.putExtra("flag_from", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", mFilterResultExhibitorArea);
                filterActivity.putExtra("bundle", bundle);
                saveState(8);

                filterActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                filterActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Plain startActivity: unlike the visited screen, no result is expected back.
                getActivity().startActivity(filterActivity);
                return false;
            }
        });

        // Loads the list once the menu exists, after mNoResultsView has been set by onCreateView.
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        setHasOptionsMenu(true);

        mListView = (ListView) rootView.findViewById(com.jalnono.main.R.id.ponent_list);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        mNoResultsView = (RelativeLayout) rootView.findViewById(com.jalnono.main.R.id.no_res_view);
        CustomImageView customImageView = (CustomImageView) rootView.findViewById(com.jalnono.main.R.id.no_results_accent);
        Drawable drawable = getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template);
        customImageView.setImageDrawable(drawable, mEventId);
        // The request is queued only when online; its reply or error comes back to this fragment's
        // onResponse or onError.
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId));
        }
        hideActionbar(false);
        // The adapter receives this fragment together with the same filter arguments the fragment
        // uses for its own queries.
        mAdapter = new ExhibitorFavsListAdapter(getContext(), mEventId, this, filterResult, mFilterResultExhibitorArea);

        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewFirstItem,
                              int position, long id) {
                Exhibitor item = (Exhibitor) parent.getAdapter().getItem(position);
                // isGame is passed on so the detail screen opens in the same mode as this list.
                RoutingManager.getInstance().openExhibitorsDetail(item, viewFirstItem.getContext(), mEventId, 6, null, isGame);
            }
        });

        mAttendeefilter = (LinearLayout) rootView.findViewById(com.jalnono.main.R.id.attendee_filter);

        // On a first build the menu does not exist yet, so this only acts when menuFilterItem is
        // left over from an earlier onCreateOptionsMenu.
        setMenuItemVisible();

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onMenuClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Updates only the empty view; the adapter keeps the rows it already shows.
        ArrayList<Exhibitor> list = ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, "");
        checkIfnoresults(list);
    }

    @Override
    public void onResponse(Object response, int flag) {


        // The progress indicator is dismissed for any response, before the type check.
        dismissProgress();
        // Only ArrayList replies trigger a reload, and the rows come from the local database, not
        // from the reply object.
        if (response instanceof ArrayList) {
            mPonentsList.clear();
            mPonentsList.addAll(ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, ""));
            mAdapter.refresh(checkIfnoresults(mPonentsList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int mTransitionFlag);
    }



    public void refresh() {
        ArrayList<Exhibitor> list = ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, "");
        // When the adapter exists it is refreshed and notified; otherwise it is created here and
        // filled, and it is not attached to the ListView by this method.
        if (mAdapter != null) {
            mAdapter.refresh(checkIfnoresults(list));
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new ExhibitorFavsListAdapter(getContext(), mEventId, this, filterResult, mFilterResultExhibitorArea);
            mAdapter.refresh(checkIfnoresults(list));

        }
    }

}
