/*
 * Shows a tabbed pager of attendee lists for one event, using the event id and pagination value
 * taken from the fragment arguments. onCreate reads the arguments and builds the main attendee
 * list fragment. onCreateView then passes that fragment, with the child fragment manager, to the
 * pager adapter. When the user's privileges for the event do not include favourites, the tab strip
 * is hidden and the adapter is locked. Selecting a page closes the search view and refreshes a
 * favourites page or a starred page. On each resume, if the device is online and a user is stored,
 * it requests the user's registrations and the cached attendee list.
 */
package com.jalnono.attendees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.attendees.adapter.MyPagerAdapter;
import com.jalnono.attendees.starred.StarredAttendeesFragment;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.services.LikeService;
import com.google.android.material.tabs.TabLayout;

public class AttendeesTabFragment extends BaseFragment implements VolleyResponseListener {
    private ViewPager mPager;
    private TabLayout tabsStrip;
    private MyPagerAdapter pagerAdapter;
    private String mEventId;
    private int mPagination;
    /**
     * Built in onCreate, so it already exists when onCreateView creates the adapter with it.
     */
    public AttendeesFragment attendeeFragment;
    boolean hasFavourites;

    /**
     * Assigned in onCreateOptionsMenu and stays null until the options menu has been created.
     */
    public MenuItem menuSearchItem;

    /**
     * Stores the event id under "eventId" and the pagination value under the shared
     * StaticResources key. onCreate reads both back with the same keys, so renaming a key means
     * changing it in both places.
     */
    public static AttendeesTabFragment newInstance(String eventId, int pagination) {
        AttendeesTabFragment fragment = new AttendeesTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION, pagination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mEventId stays null and mPagination stays 0, so the attendee fragment
        // and every later lookup receive a null event id.
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            setFirebaseAnalitycs(mEventId,"");
            mPagination = getArguments().getInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION);
        }

        // Must come after the argument block, because it needs the event id read there.
        attendeeFragment = AttendeesFragment.newInstance(mEventId, 0);

        EventRegistrationConfiguration registrationConfiguration = ORMEventRegistrationConfiguration.getInstance(getContext()).getRegistrationConfiguration(mEventId);


        Boolean isMatchmaking = false;
        boolean tinder_style = false;

        if (registrationConfiguration != null) {
            isMatchmaking = registrationConfiguration.getMatchmaking();
        }

        // getMatchmaking returns a boxed Boolean that can be null, so null is mapped to false
        // here.
        if (isMatchmaking == null) {
            isMatchmaking = false;
        }

        if (registrationConfiguration != null) {
            tinder_style = registrationConfiguration.getTinderStyle();
        }
    }




    /*----------------------------------------------------                             Menu*/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        // The menu is inflated from the eccore menu resource, but the item id is looked up through
        // com.jalnono.main.R. The action view is kept in sv, which onPageSelected later passes to
        // closeSearchView.
        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        sv = (SearchView) menuSearchItem.getActionView();
    }




    /*----------------------------------------------------                             Fragment*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(com.jalnono.main.R.layout.fragment_speakers_tab, container, false);

        mPager = (ViewPager)v.findViewById(com.jalnono.main.R.id.speaker_tab_view_pager);
        tabsStrip = (TabLayout) v.findViewById(com.jalnono.main.R.id.tabs);

        /*Bind Interface*/
        Styles styles = Styles.getInstance();
        tabsStrip.setSelectedTabIndicatorColor(styles.getPrimaryColor(mEventId));

        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Read before the adapter is built, because this flag decides below whether the tab strip
        // is shown and whether the pager is locked.
        hasFavourites = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();

        /*Bind events*/
        mPager.setCurrentItem(-1);
        hideActionbar(false);

        //update menu
        setHasOptionsMenu(true);

        // Requests the event's starred attendees each time the view is created.
        ECAttendeesService.handleRequestAttendeeStarred(getContext(), mEventId, new VolleyResponseListener() {

            @Override
            public void onResponse(Object json, int requestId) {

            }

            @Override
            public void onError(String error) {

            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, before the newly selected page is refreshed.
                AttendeesTabFragment.this.closeSearchView(AttendeesTabFragment.this.sv);

                MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
                Fragment fragment;
                fragment =  adapter.getItem(position);

                // Only favourites pages and starred pages are refreshed when selected. Any other
                // page type is left unchanged.
                if (fragment instanceof AttendeesFavFragment) {
                    AttendeesFavFragment favsFragment = (AttendeesFavFragment) fragment;
                    favsFragment.refresh();
                }

                if (fragment instanceof StarredAttendeesFragment) {
                    StarredAttendeesFragment starredFragment = (StarredAttendeesFragment) fragment;
                    starredFragment.fetch();
                }
            }
        });

        // The child fragment manager keeps the pager's pages nested inside this fragment. The
        // attendee fragment built in onCreate is handed over as one of the pages.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), mEventId, attendeeFragment);

        mPager.setAdapter(pagerAdapter);
        // The tabs are generated from the adapter, so this call must come after setAdapter.
        tabsStrip.setupWithViewPager(mPager);

        // Without the favourites privilege, the strip is hidden and the adapter is locked. The
        // adapter is then notified so the pager rebuilds its pages.
        if (!hasFavourites) {
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests need a network connection and a stored user. This fragment is the listener
        // for both requests.
        if (Utils.isOnline(getContext()) && ORMUser.getInstance(getContext()).getUser() != null) {
            ECEventService.handleRequestEventRegistrationList(getContext(),ORMUser.getInstance(getContext()).getUser().getId(),this);
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedAttendeesRequest(getContext(), this, mEventId));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(Object json, int requestCode) {

    }

    @Override
    public void onError(String error) {

    }

}
