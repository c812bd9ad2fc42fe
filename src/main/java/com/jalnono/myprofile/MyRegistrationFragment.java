package com.jalnono.myprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.UserService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myprofile.adapter.MyRegistrationListAdapter;

import java.util.ArrayList;

/**
 * Fragment that lists the current user's registrations for an event.
 * Use the {@link MyRegistrationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyRegistrationFragment extends BaseFragment
        implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {

    public static final String TAG = MyRegistrationFragment.class.getSimpleName();

    private OnFragmentInteractionListener mListener;

    private String mEventId;
    private ListView mListview;
    private MyRegistrationListAdapter mAdapter;
    private ArrayList<Registration> mRegistrationList;


    public MyRegistrationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param eventId Id for current event
     * @return A new instance of fragment MyRegistrationFragment.
     */

    public static MyRegistrationFragment newInstance(String eventId) {
        MyRegistrationFragment fragment = new MyRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attendee rows come first: when there is no user or no attendee row for this event, the
     * attendee list is fetched and then the registrations are requested. Offline, the local
     * database is used instead.
     */
    private void serviceCall(final String eventId) {
        final User user = ORMUser.getInstance(getContext()).getUser();

        if (Utils.isOnline(getContext())) {
            // A null user also takes the network path. The inner callback then calls user.getId on
            // that null user.
            if (user == null || !ORMAttendee.getInstance(getContext()).isUserAttendee(user.getId(), eventId)) {
                //Retrieve first attendees list in order to relate with user
                showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
                // The anonymous listener receives the attendee-list reply and queues the
                // registration request, whose reply goes to the fragment. Each reply dismisses
                // and re-shows the progress dialog, so no final dismiss happens here.
                ECAttendeesService.handleRequestAttendeeList(getActivity(), eventId, new VolleyResponseListener() {
                    @Override
                    public void onResponse(Object response, int requestCode) {
                        dismissProgress();

                        showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
                        // The result is discarded, so the lookup only has effect through anything
                        // ORMAttendee does internally.
                        if (user != null) {
                            ORMAttendee.getInstance(getContext()).getAttendeeId(user.getId(),eventId);
                        }
                        CustomStringRequestContext request = null;
                        // Passes the fragment, so the registration list reaches its onResponse
                        // and the adapter.
                        request = UserService.getMyRegistrationRequest(getContext(), MyRegistrationFragment.this, eventId, false);
                        if (request != null) {
                            VolleyConnector.getInstance(getContext()).getRequestQueue().add(request);
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        dismissProgress();
                    }
                });
            } else {
                //Request the user's registrations for this event
                CustomStringRequestContext request = null;
                request = UserService.getMyRegistrationRequest(getContext(), this, eventId, false);
                if (request != null) {
                    VolleyConnector.getInstance(getContext()).getRequestQueue().add(request);
                }
            }
            // This progress dialog is shown after either request is queued; the matching dismiss
            // comes from onResponse or onError.
            showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));

        } else if (user != null) {
            //Offline: load registrations from the local database
            String attendeeId = ORMAttendee.getInstance(getContext()).getAttendeeId(user.getId(),eventId);
            // serviceCall runs from onCreate, before onCreateView has created the adapter, so it
            // may need to create one. onCreateView then binds it to the list.
            if (mAdapter == null) {
                mAdapter = new MyRegistrationListAdapter(getActivity(), mEventId);

            }
            mAdapter.refresh(ORMRegistration.getInstance(getContext()).getRegistrationList(attendeeId));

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
        if (getArguments() != null) {
            mEventId = this.getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
        setActionBarStyle(mEventId, getContext());
        setFirebaseAnalitycs(mEventId, "");
        // Called before the view exists. Results arriving before onCreateView fill the adapter that
        // onCreateView then binds to the list.
        serviceCall(mEventId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem search = menu.findItem(R.id.s_action_search);
        MenuItem filter = menu.findItem(R.id.s_action_filter);
        setMenuIcon(((AppCompatActivity) getActivity()).getSupportActionBar(), this);
        search.setVisible(false);
        filter.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myRegistrationView = inflater.inflate(R.layout.fragment_myregistration,
                container, false);
        hideActionbar(false);

        mListview = ((ListView) myRegistrationView.findViewById(R.id.myregistration_list));
        // The adapter that serviceCall may already have filled is kept.
        if (mAdapter == null) mAdapter = new MyRegistrationListAdapter(getActivity(), mEventId);
        mListview.setAdapter(mAdapter);
        return myRegistrationView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(String errorCode) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }

    @Override
    public void onRefreshRequest() {
    }

    /**
     * Only an ArrayList response is shown; other responses just close the progress dialog.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        if (response instanceof ArrayList) {

            if (mAdapter == null) {
                mAdapter = new MyRegistrationListAdapter(getActivity(), mEventId);
            }
            mAdapter.refresh((ArrayList) response);

        }
    }




    @Override
    public void onResume() {

        User user = ORMUser.getInstance(getContext()).getUser();


        if (user != null && ORMAttendee.getInstance(getContext()).isUserAttendee(user.getId(), mEventId)) {
            String attendeeId = ORMAttendee.getInstance(getContext()).getAttendeeId(user.getId(), mEventId);
            // Every resume loads the stored registrations from the database.
            if (mRegistrationList != null) {
                mRegistrationList.clear();
                mRegistrationList.addAll(ORMRegistration.getInstance(getContext()).getRegistrationList(attendeeId));

            } else {
                mRegistrationList = new ArrayList<>();
                mRegistrationList.addAll(ORMRegistration.getInstance(getContext()).getRegistrationList(attendeeId));
            }

            if (mAdapter != null) {
                mAdapter.refresh(mRegistrationList);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new MyRegistrationListAdapter(getActivity(), mEventId);
            }
            mAdapter.refresh(mRegistrationList);
        } else {
            // Without a matching attendee row, the registrations are fetched from the network
            // instead.
            serviceCall(mEventId);
        }




        super.onResume();
    }

    /**
     * Refreshes the existing adapter's view. When there is no adapter, it creates one but does not
     * attach it to the list.
     */
    public void refresh(Context context, String eventId) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (mAdapter == null) {
                mAdapter = new MyRegistrationListAdapter(getActivity(), eventId);
            }
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position);
    }
}
