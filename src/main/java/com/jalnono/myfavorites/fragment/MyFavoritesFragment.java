/*
 * Hosts the favourites screen as tabs in a ViewPager, one child fragment each for attendees,
 * speakers, sponsors and exhibitors when the event's ORMMenu includes that item. The tab titles
 * come from translated ORMMenu item titles, and those same strings key the child fragments.
 * onResume rebuilds the child map and the pager adapter, ties the tab strip to the pager and, when
 * online, queues four cached like requests. On each page change, the selected page's title is
 * matched against the recomputed titles to choose which child's refresh to call with the event id.
 */
package com.jalnono.myfavorites.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;
import com.jalnono.myfavorites.adapter.MyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

/**
 * Shows the user's favourite attendees, speakers, sponsors and exhibitors in tabs.
 */
public class MyFavoritesFragment extends BaseFragment implements VolleyResponseListener {

    /**
     * Read from the "eventId" argument in onCreate; every ORMMenu title lookup, child fragment and
     * like request uses it.
     */
    private String mEventId;
    private ViewPager mPager;
    private TabLayout tabsStrip;
    /**
     * Replaced on every onResume by a new adapter holding new child fragment instances.
     */
    private MyPagerAdapter pagerAdapter;
    private String[] mTitles;

    public MyFavoritesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyFavoritesFragment.
     */
    public static MyFavoritesFragment newInstance(String eventId) {
        MyFavoritesFragment fragment = new MyFavoritesFragment();
        Bundle args = new Bundle();
        // This key has to match the one onCreate reads.
        args.putString("eventId", eventId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            setFirebaseAnalitycs(mEventId, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_myfavorites, container, false);
        mPager = (ViewPager) view.findViewById(R.id.my_favorites_view_pager);
        tabsStrip = (TabLayout) view.findViewById(R.id.tabs);
        // The indicator takes the event's primary colour, and scrollable mode lets the tabs scroll
        // sideways when their titles do not fit.
        tabsStrip.setSelectedTabIndicatorColor(
                Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        mPager.setCurrentItem(-1);
        hideActionbar(false);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                MyPagerAdapter adapterViewPager = (MyPagerAdapter) mPager.getAdapter();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MyPagerAdapter adapterViewPager = (MyPagerAdapter) mPager.getAdapter();
            }

            @Override
            public void onPageSelected(int position) {
                // The titles are recomputed exactly as in onResume because the adapter's fragments
                // are keyed by them; if the two computations differ, no branch matches and no tab
                // is refreshed.
                MyPagerAdapter adapterViewPager = (MyPagerAdapter) mPager.getAdapter();
                LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
                String attedeesTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "attendees", getContext());
                String speakersTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "speakers", getContext());
                String sponsorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "sponsors", getContext());
                String exhibitorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "exhibitors", getContext());
                // Fall back to the exhibitor game title when there is no exhibitors item
                if (exhibitorsTitle.equals("")) {
                    exhibitorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "exhibitor_game", getContext());
                }

                // Checks run in the order attendees, speakers, sponsors, exhibitors, so if two
                // titles are equal the earlier branch wins. For example, a page titled like
                // sponsorsTitle casts the fragment stored under that key to MyFavSponsorsFragment
                // and reloads it from the database.
                String spagerAdapterTitle = adapterViewPager.getPageTitle(position).toString();

                // Refresh the fragment of the selected tab
                if (spagerAdapterTitle.equals(attedeesTitle)) {
                    ((MyFavAttendeesFragment) adapterViewPager.getmFragments().get(attedeesTitle)).refresh(getActivity(), mEventId);
                } else if (spagerAdapterTitle.equals(speakersTitle)) {
                    ((MyFavsPonentsFragment) adapterViewPager.getmFragments().get(speakersTitle)).refresh(getActivity(), mEventId);
                } else if (spagerAdapterTitle.equals(sponsorsTitle)) {

                    ((MyFavSponsorsFragment) adapterViewPager.getmFragments().get(sponsorsTitle)).refresh(getActivity(), mEventId);
                } else if (spagerAdapterTitle.equals(exhibitorsTitle)) {
                    ((MyFavsExhibitorsFragment) adapterViewPager.getmFragments().get(exhibitorsTitle)).refresh(getActivity(), mEventId);
                }
            }
        });

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onError(String errorMessage) {

        dismissProgress();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResponse(Object response, int requestCode) {

    }

    @Override
    public void onResume() {

        // A LinkedHashMap keeps insertion order, so the tabs follow attendees, speakers, sponsors,
        // exhibitors for the included items. With only sponsors and exhibitors enabled, there are
        // two tabs in that order. Equal titles share a key, so a later put replaces the earlier
        // fragment and the tab count drops.
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();

        String attedeesTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "attendees", getContext());
        String speakersTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "speakers", getContext());
        String sponsorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "sponsors", getContext());
        String exhibitorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "exhibitors", getContext());
        // Fall back to the exhibitor game title when there is no exhibitors item
        if (exhibitorsTitle.equals("")) {
            exhibitorsTitle = ORMMenu.getInstance(getContext()).getItemTitleWithTraslation(mEventId, "exhibitor_game", getContext());
        }

        if ((ORMMenu.getInstance(getContext()).isAttendeesTabIncluded())) {
            fragments.put(attedeesTitle, MyFavAttendeesFragment.newInstance(mEventId));
        }

        if ((ORMMenu.getInstance(getContext()).isSpeakersTabIncluded())) {
            fragments.put(speakersTitle, MyFavsPonentsFragment.newInstance(mEventId));
        }

        if ((ORMMenu.getInstance(getContext()).isSponsorsTabIncluded())) {
            fragments.put(sponsorsTitle, MyFavSponsorsFragment.newInstance(mEventId));
        }

        if ((ORMMenu.getInstance(getContext()).isExhibitorsTabIncluded())) {
            fragments.put(exhibitorsTitle, MyFavsExhibitorsFragment.newInstance(mEventId));
        }

        // The tab fragments are nested in this fragment, so its child fragment manager holds them.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments, mEventId);


        mPager.setAdapter(pagerAdapter);
        // Run after setAdapter so the tab strip builds its tabs from the new adapter's pages.
        tabsStrip.setupWithViewPager(mPager);


        // The four cached like requests use this fragment as listener, but onResponse ignores
        // their results and onError only dismisses progress. When offline nothing is queued, and
        // the tabs show only local data.
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedAttendeesRequest(getContext(), this, mEventId));
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedSpeakersRequest(getContext(), this, mEventId));
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedSponsorsRequest(getContext(), this, mEventId));
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId));
        }

        super.onResume();
    }

    /**
     * Callback for interactions of this fragment with its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int type);
    }

}
