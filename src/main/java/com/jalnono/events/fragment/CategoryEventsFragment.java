/*
 * Shows the locally stored event categories as a list and keeps it in step with the server.
 * onCreate starts the category request through VolleyConnector, onCreateView builds the adapter
 * and fills it from ORMEvents, and onResponse fills it again once the service has stored the new
 * list. Both paths go through refreshList, so the database is the only source the screen reads;
 * the response object itself is never used. A failed or skipped request leaves the stored list on
 * screen.
 */
package com.jalnono.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.eccore.services.EventsService;
import com.jalnono.events.fragment.adapter.CategoryEventsListAdapter;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * Lists the event categories stored locally and asks the server for a fresh list when created.
 * Tapping a category opens the events list narrowed to that category.
 */
public class CategoryEventsFragment extends BaseFragment implements VolleyResponseListener {

    public static final String TAG = CategoryEventsFragment.class.getSimpleName();

    private ListView mListView;
    private RelativeLayout noResultsView;
    private CategoryEventsListAdapter mAdapter;
    private ActionBar mActionBar;

    public static CategoryEventsFragment newInstance() {
        return new CategoryEventsFragment();
    }

    /**
     * Does nothing when offline; the list then shows the categories already stored.
     */
    private void serviceCall() {
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(
                    EventsService.getEventCategoryListRequest(getContext(), this));
        }
    }

    private void refreshList() {
        ArrayList<EventCategory> categories = ORMEvents.getInstance(getContext()).getEventCategoryList();
        mAdapter.refresh(categories);
        // An empty store shows the no-results view; INVISIBLE, unlike GONE, keeps that view's
        // space in the layout.
        noResultsView.setVisibility(categories.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideActionbar(false);
        Utils.setStatusBarCustomColor(getActivity(), "-1");
        // The request starts before any view exists, so its answer can come back while mAdapter is
        // still null.
        serviceCall();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_events, container, false);

        mListView = (ListView) rootView.findViewById(R.id.events_list);
        mAdapter = new CategoryEventsListAdapter(getContext());
        mListView.setAdapter(mAdapter);

        noResultsView = (RelativeLayout) rootView.findViewById(R.id.no_res_view);
        CustomImageView noAccentImage = (CustomImageView) rootView.findViewById(R.id.no_results_accent);
        noAccentImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_no_data_template), String.valueOf(Styles.getInstance().getBackgroundColor("-1")));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventCategory category = mAdapter.getItem(position);
                // Only the category id travels on to the events screen.
                RoutingManager
                        .getInstance()
                        .openMainActivityAndEvents(getActivity(), category.getId());
            }
        });

        // Filling the list from the store straight away shows the last saved categories when
        // offline or while the request is pending.
        refreshList();

        // The cast needs the host activity to be an AppCompatActivity; mActionBar is kept for
        // setTitle in onResume, which runs after onCreateView.
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setActionBarStyle("-1");
        return rootView;
    }

    @Override
    public void onResume() {
        setTitle("events", "-1", mActionBar, 3);
        super.onResume();
    }

    /**
     * Errors are dropped; the list keeps whatever refreshList last read from the store.
     */
    @Override
    public void onError(String error) {
    }

    /**
     * Request 6 is the category list; the service has already stored it, so the list is read back
     * from the database.
     */
    @Override
    public void onResponse(Object result, int request) {
        // If the answer beats onCreateView, mAdapter is null and nothing happens here;
        // onCreateView's own refreshList then shows the stored list.
        if (request == 6 && mAdapter != null) {
            refreshList();
        }
    }
}
