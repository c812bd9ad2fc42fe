/*
 * Shows the list of events, optionally narrowed to one category, and lets the user search by name,
 * open a time filter, log in or out, and pick an event to enter. onCreate builds the view model
 * that holds the selected filter, reads the category and filter from the arguments, and starts a
 * network request for the event list. onCreateView builds the list and adapter and reads the
 * stored user, and onCreateOptionsMenu wires the toolbar from that state. The network answer
 * returns through onResponse, which loads the adapter from the local ORMEvents store, and each
 * search or filter change queries that store again.
 */
package com.jalnono.events.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterEventBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.repositories.events.filter.InMemorySelectedFilterRepository;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.useCases.events.filter.GetSelectedFilterUseCase;
import com.jalnono.eccore.useCases.events.filter.SaveSelectedFilterUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.DoRouting;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.events.fragment.adapter.EventsListAdapter;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class EventsFragment
        extends BaseFragment
        implements VolleyResponseListener,
        IUserRegistrationBack,
        EventsView {

    public static final String TAG = EventsFragment.class.getSimpleName();

    private Context context;

    private RelativeLayout noResultsView;
    /**
     * Read from ORMUser in onCreateView. When it is non-null, the toolbar item logs out instead of
     * logging in, and the menu icon may be shown.
     */
    private User mUser;
    private EventsListAdapter mAdapter;
    private ArrayList<Event> mEventsList = new ArrayList<>();
    /**
     * Null or empty means no category. Every query checks both cases before filtering by it, and
     * onCreate overwrites it from the arguments, which may give null.
     */
    private String mCategoryId = "";
    /**
     * Set at the end of onCreateView and used by the menu code, the search listeners and setTitle,
     * so those must run after the view exists.
     */
    private ActionBar mActionBar;
    /**
     * Acts as the login/logout button; its icon and click action both depend on mUser.
     */
    private MenuItem menuFilterItem;
    private MenuItem menuSearchByFilterItem;
    private ListView mListView;
    private IRefreshFilterEventBack mListenerBack;
    private IUserRegistrationBack mUserListenerBack;

    private EventsViewModel viewModel;

    /**
     * Unsubscribes from all event messaging, clears the local session through the database
     * handler, signs out of Firebase and clears the current event. DoRouting runs last, after all
     * of that state has been cleared.
     */
    private void doLogout() {
        FirebaseMessagingManager.getInstance().unSubscribreToAllEvents(getActivity());
        getDatabaseHandler(getContext()).dologout(
                getActivity(),
                MainApplication.getCurrent().isMultievent()
        );
        FirebaseManager.getInstance().signOut();
        MainApplication.getCurrent().clearEvent();
        getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
        DoRouting router = new DoRouting(getActivity());
        router.getDestiny();
    }

    /**
     * Puts the category into the arguments, and the saved filter only when it is non-null.
     * onCreate reads them back, and a missing filter key reads as null there.
     */
    public static EventsFragment newInstance(String category, String savedSelectedFilter) {
        EventsFragment fragmentB = new EventsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_EVENT_WITH_CATEGORY, category);
        if(savedSelectedFilter != null) {
            args.putString("filter", savedSelectedFilter);
        }
        fragmentB.setArguments(args);
        return fragmentB;
    }

    /**
     * Reloads the adapter for the current filter and category, then shows the time-filter item.
     * The item is null until onCreateOptionsMenu has run, hence the check.
     */
    private void refreshFilterUX() {
        mAdapter.refresh(viewModel.getSelectedFilter(), mCategoryId);
        if(menuSearchByFilterItem != null) {
            menuSearchByFilterItem.setVisible(true);
        }
    }

    /**
     * Sends the request only when Utils.isOnline is true, joining the stored ids with
     * Utils.getFormattedString. Offline, nothing is sent, so no dialog or list load from
     * onResponse follows.
     */
    private void serviceCall(ArrayList<String> hashArray) {
        if (Utils.isOnline(getContext())) {
            ECEventService.handleRequestEventList(getContext(), Utils.getFormattedString(hashArray), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 12358 with RESULT_OK is handled. eventType 1 opens login, and 2 or 3
        // open the main menu. A missing extra reads as 0 and, like any other value, does nothing.
        if (requestCode == 12358) {
            if (resultCode == Activity.RESULT_OK) {
                int eventType = data.getIntExtra("eventType", 0);
                switch (eventType) {
                    case 1:
                        RoutingManager
                                .getInstance()
                                .openEmptyActivityAndLoginFragment(getActivity());
                        break;
                    case 2:
                    case 3:
                        RoutingManager

                                .getInstance()
                                .openMainMenuActivity(getContext());
                        break;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        hideActionbar(false);

        // A ViewModelProvider scoped to this fragment returns the existing view model when there
        // is one, so this factory is used only when none is stored yet.
        viewModel = new ViewModelProvider(
                this,
                new EventsViewModelFactory(
                        new GetSelectedFilterUseCase(
                                new InMemorySelectedFilterRepository()
                        ),
                        new SaveSelectedFilterUseCase(
                                new InMemorySelectedFilterRepository()
                        )
                )
        ).get(EventsViewModel.class);

        // The arguments come from newInstance. The filter string is passed to the view model even
        // when absent (null) and is later read back through getSelectedFilter.
        if (getArguments() != null) {
            mCategoryId = getArguments().getString(StaticResources.FRAGMENT_EVENT_WITH_CATEGORY);
            viewModel.saveSelectedFilter(getArguments().getString("filter"));
        }
        context = getActivity().getBaseContext();

        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
        Utils.setStatusBarCustomColor(getActivity(), "-1");

        // This fragment is the listener, so the answer arrives in onResponse or onError.
        serviceCall(ORMConfig.getInstance(getContext()).getEventList());

        mUserListenerBack = this;

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        LayoutInflater inflater2 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MenuItem itemSearch = menu.findItem(R.id.s_action_search);
        menuSearchByFilterItem = menu.findItem(R.id.s_action_filterbytime);
        menuSearchByFilterItem.setVisible(true);
        menuFilterItem = menu.findItem(R.id.s_action_filter);
        // This call also reloads the adapter, so mAdapter from onCreateView must already exist
        // here.
        refreshFilterUX();
        // Uses the logout icon when a user is stored and the login icon otherwise; the click
        // listener below applies the same test.
        menuFilterItem.setIcon(
                mUser != null ?
                        Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_logout), "-1", getContext()) :
                        Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_login), "-1", getContext())
        );

        menuFilterItem.setVisible(true);

        menuSearchByFilterItem.setIcon(
                Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_filter), "-1", getContext()));

        // Opens the filter screen with the current filter and category. Returning false leaves the
        // normal menu item handling in place.
        menuSearchByFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                RoutingManager
                        .getInstance()
                        .openEventsFilter(
                        getActivity(),
                        viewModel.getSelectedFilter(),
                        mCategoryId
                );

                return false;
            }
        });

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The test uses mUser as read in onCreateView, so a login made after that is not
                // seen here.
                if (mUser != null) {
                    doLogout();
                } else {
                    RoutingManager
                            .getInstance()
                            .openMainActivityAndLogin(getActivity(), mCategoryId);
                }

                return false;
            }
        });

        hideMenuIcon(mActionBar);

        // The menu icon appears only when the current event id is non-null and non-empty and a
        // user is stored; in every other case it stays hidden.
        if (ORMInfo.getInstance(getContext()).getEventActual() != null && !ORMInfo.getInstance(getContext()).getEventActual().equals("") &&
                mUser != null) {


            setMenuIcon(mActionBar, new IMenuIconActionBar() {
                @Override
                public void onMenuClicked() {

                    try {
                        // Saves the menu state and stores the "eventId" preference as the current
                        // event before opening the main menu. If any step throws, the exception is
                        // only printed and the routing is skipped.
                        saveState(StaticResources.STATE_MENU);

                        String eventIdToSave = Preferences.getString("eventId", "", getContext());

                        if (mUser != null) {
                            ORMInfo.getInstance(getContext()).inserEventActual(eventIdToSave);
                        }

                        RoutingManager
                                .getInstance()
                                .openMainMenuActivity(getActivity());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            hideMenuIcon(mActionBar);
        }


        itemSearch.setVisible(true);

        // Taken together, the two version checks cover API 21 and above; for example, API 23 takes
        // only the second branch. Older versions keep the default tint.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP) {
            final SearchView searchView = (SearchView) itemSearch.getActionView();
            searchView.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.colorQR));
        }

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            final SearchView searchView = (SearchView) itemSearch.getActionView();
            searchView.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.colorQR));
        }


        final SearchView searchView = (SearchView) itemSearch.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change of text queries the store again by name and by the selected time
                // filter, and adds the category only when one is set.
                if (mCategoryId != null && !mCategoryId.equals("")) {
                    mAdapter.refreshList(
                            ORMEvents.getInstance(getContext()).getEventsListByNameByCategoryIdByTime(
                                    s,
                                    mCategoryId,
                                    viewModel.getSelectedFilter()
                            )
                    );
                } else {
                    mAdapter.refreshList(
                            ORMEvents.getInstance(getContext()).getEventsListByNameByTime(
                                    s,
                                    viewModel.getSelectedFilter()
                            )
                    );
                }
                return false;
            }
        });
        setSearchView(searchView, "-1");

        // When the search expands, it gets a 50dp left margin, and the login and filter items and
        // the custom action bar view are hidden. onClose below restores all of them with a zero
        // margin.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionMenuView.LayoutParams layoutParams = new ActionMenuView.LayoutParams(ActionMenuView.LayoutParams.WRAP_CONTENT, ActionMenuView.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(Utils.convertDpToPx(getContext(), 50), 0, 0, 0);
                searchView.setLayoutParams(layoutParams);

                menuFilterItem.setVisible(false);
                menuSearchByFilterItem.setVisible(false);
                mActionBar.setDisplayShowCustomEnabled(false);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ActionMenuView.LayoutParams layoutParams = new ActionMenuView.LayoutParams(ActionMenuView.LayoutParams.WRAP_CONTENT, ActionMenuView.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(Utils.convertDpToPx(getContext(), 0), 0, 0, 0);
                searchView.setLayoutParams(layoutParams);

                menuSearchByFilterItem.setVisible(true);
                menuFilterItem.setVisible(true);
                mActionBar.setDisplayShowCustomEnabled(true);

                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_events, container, false);

        mListView = (ListView) rootView.findViewById(R.id.events_list);

        mAdapter = new EventsListAdapter(getContext(), this);
        mListView.setAdapter(mAdapter);

        Utils.exportDatabase(getActivity());

        // Read here, before the options menu is built, because the menu items depend on it.
        mUser = ORMUser.getInstance(getContext()).getUser();

        noResultsView = (RelativeLayout) rootView.findViewById(R.id.no_res_view);
        CustomImageView noAccentImage = (CustomImageView) rootView.findViewById(R.id.no_results_accent);
        noAccentImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_no_data_template), String.valueOf(Styles.getInstance().getBackgroundColor("-1")));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                EventsListAdapter adapter = (EventsListAdapter) parent.getAdapter();
                Event event = adapter.getItem(position);

                // Stores the chosen event id in both ORMInfo and StaticResources before
                // EntranceManagementUseCase runs.
                ORMInfo
                        .getInstance(getActivity())
                        .inserEventActual(
                                event.getId()
                        );

                StaticResources.setEventChoosed(event.getId());
                EntranceManagementUseCase router = new EntranceManagementUseCase(
                        getActivity(),
                        ORMUser.getInstance(getActivity()),
                        new DefaultTermRepository(getActivity()),
                        ORMConfig.getInstance(getActivity())
                );
                router.execute();
            }
        });

        // Requires the host to be an AppCompatActivity; otherwise this cast throws
        // ClassCastException.
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setActionBarStyle("-1");
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Only hides the progress indicator; the list keeps whatever it showed before.
     */
    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onPause() {
        // Unregisters the receiver that onResume registered, keeping one registration for each
        // resume/pause cycle.
        Utils.unregisterFromReceiver(getActivity(), chatBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResponse(Object result, int request) {
        // Only request 6 is handled. With a category set, an empty result shows a non-cancelable
        // dialog whose OK button starts SplashActivity; otherwise the adapter is loaded from the
        // store. Without a category, only refreshFilterUX below loads it.
        if (request == 6) {
            dismissProgress();
            if (mCategoryId != null && !mCategoryId.equals("")) {
                if (ORMEvents.getInstance(getContext()).getEventsListByCategoryId(mCategoryId).size() == 0) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title)).
                            setMessage(getContext().getResources().getString(R.string.error_no_events_founds)).
                            setCancelable(false).
                            setIcon(android.R.drawable.ic_dialog_alert).
                            setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(getContext(), SplashActivity.class);
                                            getActivity().startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();

                } else {
                    mAdapter.refreshList(ORMEvents.getInstance(getContext()).getEventsListByCategoryId(mCategoryId));
                }
            }
            // Runs in both branches, including while the dialog is showing.
            refreshFilterUX();
        }
    }

    @Override
    public void onResume() {
        // Registered on every resume and paired with the unregister in onPause.
        getActivity().
                registerReceiver(
                        chatBroadcastReceiver, intentFilter
                );
        refreshFilterUX();

        setTitle(
                "events",
                "-1",
                mActionBar,
                3
        );

        Styles.getInstance().setcolorsIfNeeded(ORMConfig.getInstance(getContext()).getConfigList());
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
        RoutingManager
                .getInstance()
                .openEmptyActivityAndLoginFragment(getActivity(), eventId);
    }


    /**
     * Performs the same empty-category check as onResponse, but the list is refreshed first and
     * the dialog shown afterwards. Setting the adapter again at the end makes the ListView rebuild
     * its rows.
     */
    public void refreshAdapter() {
        if (mCategoryId != null && !mCategoryId.equals("")) {
            mAdapter.refreshList(ORMEvents.getInstance(getContext()).getEventsListByCategoryId(mCategoryId));
            if (ORMEvents.getInstance(getContext()).getEventsListByCategoryId(mCategoryId).size() == 0) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title)).
                        setMessage(getContext().getResources().getString(R.string.error_no_events_founds)).
                        setCancelable(false).
                        setIcon(android.R.drawable.ic_dialog_alert).
                        setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(getContext(), SplashActivity.class);
                                        getActivity().startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }
                        ).create().show();

            }
        }
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void refreshNoView(boolean show) {
        // INVISIBLE keeps the placeholder's layout space, unlike GONE.
        noResultsView.setVisibility(show?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Only creates an adapter when none exists, passing null instead of this fragment; it never
     * reloads the list.
     */
    private BroadcastReceiver chatBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter == null) {
                mAdapter = new EventsListAdapter(getContext(), null);
            }
        }
    };

    /**
     * A field initializer, so the filter exists before onResume registers the receiver with it.
     */
    IntentFilter intentFilter = new IntentFilter("com.jalnono.newmessagenotread");


}
