/*
 * Shows an event's maps in a pager, first from the local store and then, when online, refreshed by
 * a network request. onCreate reads the event id from the arguments and styles the action bar for
 * that event. onCreateView fills the adapter from ORMMaps and queues the MapsService request with
 * this fragment as listener. A response means the store holds new data, so onResponse reads the
 * list again from ORMMaps instead of using the response object.
 */
package com.jalnono.maps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMMaps;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Maps;
import com.jalnono.eccore.services.MapsService;
import com.jalnono.main.databinding.FragmentMapsBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.maps.adapter.CustomPagerAdapter;

import java.util.ArrayList;

/**
 * The event's floor maps, one zoomable image per page. The stored maps are shown at once and are
 * downloaded again when online; the empty view shows while there is none.
 */
public class MapsFragment extends BaseFragment implements VolleyResponseListener, IMenuIconActionBar {

    private static final String ARG_EVENT_ID = "eventId";

    private String mEventId;
    private FragmentMapsBinding binding;
    private CustomPagerAdapter adapter;

    public MapsFragment() {
        // Required empty public constructor
    }

    /**
     * @param eventId the event whose maps are shown.
     */
    public static MapsFragment newInstance(String eventId) {
        MapsFragment fragment = new MapsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mEventId stays null, and every lookup below runs with a null event id.
        if (getArguments() != null) {
            mEventId = getArguments().getString(ARG_EVENT_ID);
        }
        setFirebaseAnalitycs(mEventId, "");
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapsBinding.inflate(inflater, container, false);
        binding.noResView.noResultsAccent.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template), mEventId);

        // Stored maps come first so pages appear even offline; an empty store shows the empty view
        // until the request answers.
        ArrayList<Maps> maps = ORMMaps.getInstance(getContext()).getMapList(mEventId);
        adapter = new CustomPagerAdapter(getContext(), maps, mEventId);
        binding.itemViewpager.setAdapter(adapter);
        refreshNoResults(maps);

        // Offline, no request is queued and the stored list is all that is shown.
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(MapsService.getRequest(getContext(), this, mEventId));
        }
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        menu.findItem(com.jalnono.main.R.id.s_action_search).setVisible(false);
        menu.findItem(com.jalnono.main.R.id.s_action_filter).setVisible(false);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle(StaticResources.ACTION_MAPS, mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);
    }

    private void refreshNoResults(ArrayList<Maps> maps) {
        // A null or empty list shows the empty view; for example, 0 maps shows it and 3 maps hide
        // it.
        binding.noResView.getRoot().setVisibility(maps != null && maps.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 8: the maps were stored; the pages are rebuilt from the store.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        // The answer can arrive after the fragment has lost its context; then nothing is
        // refreshed, though the progress is still dismissed above.
        if (binding == null || getContext() == null) {
            return;
        }
        // The list is reloaded from the store that the request filled; requestCode is not read.
        ArrayList<Maps> maps = ORMMaps.getInstance(getContext()).getMapList(mEventId);
        adapter.refresh(maps);
        refreshNoResults(maps);
    }

    @Override
    public void onError(String error) {
        // A failed download leaves the pages from the store in place.
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        // The main menu opens before the host activity finishes, so the user does not return to
        // this screen.
        RoutingManager.getInstance().openMainMenuActivity(getContext());
        getActivity().finish();
    }
}
