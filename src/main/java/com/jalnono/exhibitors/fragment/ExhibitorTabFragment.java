/*
 * Hosts the exhibitor list in a tabbed ViewPager: the first tab is always an ExhibitorFragment,
 * and a favourites fragment is added only when the user status is 2; otherwise the tab strip is
 * hidden. The arguments carry the area map in a nested Bundle, which onCreate unpacks before
 * onCreateView builds the pages. Selecting the first tab makes its fragment rebind with the
 * current filters. onResume hides the tabs and locks the pager when the favourites privilege is
 * off, and queues the cached likes request when online with a stored user.
 */
package com.jalnono.exhibitors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.exhibitors.adapter.MyPagerAdapter;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExhibitorTabFragment extends BaseFragment implements VolleyResponseListener {
    private String mEventId;
    private String mResult;
    private int userStatus;
    HashMap<String, ArrayList<String>> exhibitorAreaFilter;
    private ViewPager mPager;
    private TabLayout tabsStrip;
    private LinkedHashMap<String, Fragment> mFragments;
    ArrayList<String> tabTitles;
    private MyPagerAdapter pagerAdapter;
    Boolean favsEnabled;

    /**
     * The area map is nested in its own Bundle under "bundle" and read back by onCreate.
     */
    public static ExhibitorTabFragment newInstance(String mEventId, String result,HashMap<String, ArrayList<String>>exhibitorAreaFilter) {
        ExhibitorTabFragment fragment = new ExhibitorTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", mEventId);
        Bundle btoParseExAreas = new Bundle();
        btoParseExAreas.putSerializable("map", exhibitorAreaFilter);
        args.putBundle("bundle",btoParseExAreas);
        args.putString("result",result);
        fragment.setArguments(args);
        return fragment;
    }

    public ExhibitorTabFragment() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            setFirebaseAnalitycs(mEventId, "");
            mEventId = getArguments().getString("eventId");
            mResult = getArguments().getString("result");
            Bundle btoParseExAreas = new Bundle();
            // The nested Bundle from newInstance holds the map under "map".
            btoParseExAreas = getArguments().getBundle("bundle");
            exhibitorAreaFilter =(HashMap<String, ArrayList<String>>) btoParseExAreas.getSerializable("map");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speakers_tab, container, false);
        mPager = (ViewPager) view.findViewById(R.id.speaker_tab_view_pager);
        tabsStrip = (TabLayout) view.findViewById(R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));

        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Read here but unboxed in onResume, which runs after this method.
        favsEnabled = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();
        mPager.setCurrentItem(-1);

        hideActionbar(false);
        String tabAll = getContext().getString(R.string.favorites_all);

        String tabFav = getContext().getString(R.string.favorites);

        // Insertion order fixes the page order, so the "all" tab comes first.
        mFragments = new LinkedHashMap<>();
        // The "all" page is never in game mode.
        mFragments.put(tabAll, ExhibitorFragment.newInstance(false, mEventId, mResult, exhibitorAreaFilter));

        tabTitles = new ArrayList<>();
        tabTitles.add(tabAll);

        tabTitles.add(tabFav);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), mEventId, exhibitorAreaFilter, mResult, mFragments, tabTitles);

        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);

        ORMUser.getInstance(getContext()).getUser();
        userStatus = UserManager.getInstance(getContext()).userStatus(mEventId);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        ((ExhibitorFragment) mFragments.get(tabAll)).refresh(mEventId,mResult,exhibitorAreaFilter);
                        break;
                    case 1:
                        ExhibitorsFavsFragment exFavsFragment = ExhibitorsFavsFragment.newInstance(mEventId, mResult, exhibitorAreaFilter, false);
                         break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                MyPagerAdapter myPagerAdapter = (MyPagerAdapter) mPager.getAdapter();
            }
        });
        // Only for status 2 is the favourites fragment added and the adapter told that the page
        // set changed; for any other status the tab strip is hidden.
        if (userStatus == 2) {
            mFragments.put(tabFav, ExhibitorsFavsFragment.newInstance(mEventId, mResult, exhibitorAreaFilter, false));
            pagerAdapter.notifyDataSetChanged();

        } else {
            tabsStrip.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onResponse(Object response, int type) {
        dismissProgress();
    }

    @Override
    public void onResume() {

        // Hiding the tabs and locking the pager happen on every resume while the privilege is off,
        // whatever the user status.
        if (!favsEnabled) {
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();


        }

        // The likes request is queued only when online and a stored user exists; its reply just
        // ends the progress indicator.
        if (Utils.isOnline(getContext()) && ORMUser.getInstance(getContext()).getUser() != null) {
            CustomStringRequestContext stringRequest = LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId);
            VolleyConnector.getInstance(getContext()).addToRequestQueue(stringRequest);
        }

        super.onResume();
    }



}
