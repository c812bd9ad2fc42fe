/*
 * Shows the event's recommended attendees in a horizontal list that snaps the nearest item to the
 * centre, and requests more as the user nears the end. onCreateView builds the adapter and issues
 * the first highlighted-attendee request. onResume attaches that adapter and a horizontal layout
 * manager, which the scroll listener needs to find the snapped item. Each successful response, and
 * an "empty" error after the local recommendation records are deleted, calls the adapter's
 * refreshData with showEmptyView. That callback switches between the list and the empty-state
 * layout on the UI thread.
 */
package com.jalnono.attendees.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.jalnono.attendees.adapter.Matchingadapter;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendeeHightlighted;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.services.ECAttendeesService;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AttendeesMatchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttendeesMatchFragment extends BaseFragment implements IMenuIconActionBar {

    /**
     * Read from the arguments in onCreate. It stays null if no arguments were set.
     */
    private String mEventId;
    private Context mContext;
    private RecyclerView rv;
    private Matchingadapter adapter;
    /**
     * Snaps the nearest item to the centre when scrolling settles. The scroll listener also asks
     * it which view is snapped.
     */
    private SnapHelper helper;
    /**
     * Created anew in each onResume and read by the scroll listener, so the listener always uses
     * the manager that is currently attached.
     */
    private LinearLayoutManager mLayoutManager;
    private RelativeLayout rlEmptyRecommendation;
    private IShowEmptyView showEmptyView;
    private CustomImageView emptyRecommendation;

    /**
     * Callback that receives whether there is nothing to show. It is passed both to the adapter's
     * constructor and to each refreshData call.
     */
    public interface IShowEmptyView{
        void OnShowEmptyView(boolean empty);
    }


    public AttendeesMatchFragment() {
        // Required empty public constructor
    }

    public static AttendeesMatchFragment newInstance(String eventId) {
        AttendeesMatchFragment fragment = new AttendeesMatchFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }

        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);

        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menu.findItem(com.jalnono.main.R.id.s_action_filter);
        ActionBar mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        setTitle(getResources().getString(com.jalnono.main.R.string.recomended), mEventId, mActionBar, 0);
        setMenuIcon(mActionBar, this);
        // Building the menu reloads the adapter's data. Before onCreateView runs, the adapter is
        // still null and this step is skipped.
        if(adapter!=null){
            adapter.refreshData(showEmptyView);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(com.jalnono.main.R.layout.fragment_attendees_match, container, false);

        rv=(RecyclerView)view.findViewById(com.jalnono.main.R.id.recycler_matching);
        emptyRecommendation =view.findViewById(com.jalnono.main.R.id.empty_recommendation);
        rlEmptyRecommendation = view.findViewById(com.jalnono.main.R.id.rl_empty_recommendation);
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(rv);
        showEmptyView = new IShowEmptyView() {
            @Override
            public void OnShowEmptyView(final boolean empty) {
                // A request can finish after the fragment has left its activity, and a null
                // activity ends the callback there. The view changes are posted to the UI thread
                // because the caller's thread is not fixed by this code.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(empty){
                            rlEmptyRecommendation.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            // In the empty state the placeholder image is set with the event id,
                            // the same way the attendee list sets its no-results image.
                            emptyRecommendation.setImageDrawable(getResources().getDrawable(com.jalnono.main.R.drawable.ic_bg_no_data_template),mEventId);
                        }else{
                            rlEmptyRecommendation.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More data is requested only once scrolling has stopped and fewer than three
                // items remain from the snapped one. With 10 items and snapped position 8, 10 - 8
                // = 2 triggers a request. At position 7 the remainder is 3, so no request is made.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = helper.findSnapView(mLayoutManager);
                    int pos = mLayoutManager.getPosition(centerView);
                    int cantidadRestante= adapter.getItemCount() - pos;
                    if(cantidadRestante < 3){
                        // This call passes false, where the first load in onCreateView passes
                        // true.
                        ECAttendeesService.handleRequestAttendeeHightlighted(getContext(), mEventId, false, new VolleyResponseListener() {

                            @Override
                            public void onError(String response) {
                                // Only the "empty" error clears the local recommended and
                                // unrecommended records and reloads. Other errors change nothing.
                                if(response.equals("empty")){
                                    ORMAttendeeHightlighted.getInstance(getContext()).deletedUNRecommendedAndRecommended();
                                    if(adapter!=null){
                                        adapter.refreshData(showEmptyView);
                                    }

                                }

                            }

                            @Override
                            public void onResponse(Object response, int valor) {
                                if(adapter!=null){
                                    adapter.refreshData(showEmptyView);
                                }
                            }
                        });
                    }
                }
            }
        });

        // The adapter is created before the first request so that request's callbacks can refresh
        // it. It is attached to the list only in onResume.
        adapter=new Matchingadapter(rv,getActivity(),mEventId, showEmptyView);
        // First load of highlighted attendees, sent with true. Its callbacks work like those of
        // the scroll-triggered request.
        ECAttendeesService.handleRequestAttendeeHightlighted(getContext(), mEventId, true, new VolleyResponseListener() {

            @Override
            public void onError(String response) {
                if(response.equals("empty")){
                    ORMAttendeeHightlighted.getInstance(getContext()).deletedUNRecommendedAndRecommended();
                    if(adapter!=null){
                        adapter.refreshData(showEmptyView);
                    }

                }

            }

            @Override
            public void onResponse(Object response, int valor) {
                if(adapter!=null){
                    adapter.refreshData(showEmptyView);
                }
            }
        });
        return view;
    }

    @Override
    public void onMenuClicked() {
        // The menu icon here acts as a back button.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        ORMAttendeeHightlighted.getInstance(getContext()).getAttendeesHighList(mEventId);

        // On every resume the adapter is attached again and a new horizontal layout manager is
        // installed. mLayoutManager is updated to match, because the scroll listener reads it.
        rv.setAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rv.setLayoutManager(mLayoutManager);
        super.onResume();
    }

}
