/*
 * Shows one event's exhibitors in four tabs (all, visited, not visited, favorites), with a visited
 * counter, a rotating banner and a QR scan button that marks an exhibitor as visited. onCreate
 * reads the event id, result and extras map from the launching intent and styles the views. Each
 * onResume builds a new pager adapter, picks the first tab from the launch flag, starts network
 * refreshes, registers the banner receiver and starts the banner service; onPause undoes the
 * receiver and service. A scan result is matched against the local exhibitor list and posted to
 * the server, and on success it is stored locally and the tabs are refreshed.
 */
package com.jalnono.exhibitorsVisited;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.AnyOrientationCaptureActivity;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.exhibitors.fragment.ExhibitorFragment;
import com.jalnono.exhibitorsVisited.adapter.ExhibitorsVisitedPagerAdapter;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorVisitedFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExhibitorVisitedContainerActivity extends BaseActivity implements VolleyResponseListener,IMenuIconActionBar {

    /**
     * mEventId keys every database, style and service call here; mResult is only handed on to the
     * adapter and fragment factories.
     */
    private String mEventId,mResult;
    /**
     * Read from "flag_from": 1 opens the first tab and 2 opens the favorites tab at index 3; any
     * other value, including 0 when the extra is absent, leaves the pager on its default page.
     */
    private int openfrom;
    /**
     * Read once in onCreate from the event's privileges and passed to every adapter built in
     * onResume.
     */
    private boolean hasfavs;
    private ViewPager mPager;
    private TabLayout tabsStrip;
    private TextView txExhibitorsVisited;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private ExhibitorsVisitedPagerAdapter pagerAdapter;
    private CustomImageView ivScan;
    /**
     * Holds this activity so the anonymous listeners can use it for the scanner launch, toasts and
     * alerts.
     */
    private Activity activity;
    /**
     * Read from the nested bundle "bundle" under key "map" and passed unchanged to the adapter and
     * the fragment factories.
     */
    HashMap<String,ArrayList<String>> extrasMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        setContentView(R.layout.fragment_exhibitorsvisitedcontainer);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras, mEventId and mResult stay null and openfrom stays 0.
        if(bundle!=null){
            mEventId = bundle.getString("eventId");
            mResult = bundle.getString("result");
            openfrom = bundle.getInt("flag_from");
            bundle = new Bundle();
            bundle = getIntent().getExtras();
            Bundle bundle2 = bundle.getBundle("bundle");
            extrasMap = (HashMap<String, ArrayList<String>>) bundle2.getSerializable("map");
        }

        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this,mEventId);
        UserManager.getInstance(getApplicationContext()).userStatus(mEventId);

        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);

        mPager = (ViewPager) findViewById(R.id.exhibitors_visited_view_pager);
        tabsStrip = (TabLayout) findViewById(R.id.exhibitors_visited_fragment_tabs);
        ivScan = (CustomImageView) findViewById(R.id.exhibitor_visited_fragment_scan);
        ivScan.setImageColorDrawable(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_scan),"#ffffff");
        // Whether the favorites privilege is on; the adapter receives it.
        hasfavs = ORMPrivileges.getInstance(getApplicationContext()).getPrivilegesList(mEventId).getFavs();

        txExhibitorsVisited = findViewById(R.id.exhibitor_visited_fragment_numvisited);
        txExhibitorsVisited.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
       // onResume switches the strip to MODE_FIXED after attaching the pager, so the fixed mode is
       // the one shown once resumed.
       tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);


        ivScan.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning needs a logged-in user; without one the login prompt opens and the
                // click goes no further.
                if(ORMUser.getInstance(v.getContext()).getUser()==null){
                    showUserAlertForLogin(new IUserRegistrationBack() {
                        @Override
                        public void onUserRegistrationRequest(Context context) {
                            RoutingManager.getInstance().openMainActivityAndLogin(context);
                        }

                        @Override
                        public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

                        }
                    },v.getContext());
                    return;
                }
                // The flag is reset before the dialog, then each button overwrites it: yes stores
                // true, no stores false.
                Preferences.put("givedetailswhenscan",false,getBaseContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(ivScan.getContext());
                String questionMsg = ivScan.getContext().getString(R.string.app_name_title);
                String no = ivScan.getContext().getString(com.jalnono.eccore.R.string.no);
                String yes = ivScan.getContext().getString(com.jalnono.eccore.R.string.yes);
                String sharegDetails = ivScan.getContext().getString(com.jalnono.eccore.R.string.share_information);
                // The dialog cannot be cancelled, so either answer launches the scanner; the
                // answer only decides the stored sharing flag.
                builder.setTitle(questionMsg)
                        .setMessage(sharegDetails)
                        .setCancelable(false)
                        .setNegativeButton(no, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.dismiss();
                                openScan();
                                // The write runs right after the launch call, before any scan
                                // result can come back to onActivityResult on this thread.
                                Preferences.put("givedetailswhenscan", false, getBaseContext());
                            }
                        })
                        .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.dismiss();
                                openScan();
                                Preferences.put("givedetailswhenscan", true, getBaseContext());
                            }
                        }).create().show();
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 all reach the favorites call after the switch, while any other
                // position returns before it; lower positions make more factory calls, e.g.
                // position 0 makes four and position 3 makes one.
                switch (position) {
                    case 0:
                        ExhibitorFragment.newInstance(true,mEventId,mResult,extrasMap);
                        ExhibitorVisitedFragment.newInstance(mEventId,1,mResult,extrasMap);
                        ExhibitorVisitedFragment.newInstance(mEventId,2,mResult,extrasMap);
                        break;
                    case 1:
                        ExhibitorVisitedFragment.newInstance(mEventId,1,mResult,extrasMap);
                        ExhibitorVisitedFragment.newInstance(mEventId,2,mResult,extrasMap);
                        break;
                    case 2:
                        ExhibitorVisitedFragment.newInstance(mEventId,2,mResult,extrasMap);
                        break;
                    case 3:
                        break;
                    default:
                        return;
                }
                ExhibitorsFavsFragment.newInstance(mEventId,mResult,extrasMap,true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        hideActionbar(false);
    }

    /**
     * Restricts the scan to QR codes with no beep, no saved barcode image and an unlocked
     * orientation; the result returns through onActivityResult under
     * IntentIntegrator.REQUEST_CODE.
     */
    private void openScan() {
        Collection<String> formats = new ArrayList<>();
        formats.add("QR_CODE");
        IntentIntegrator scanIntegrator = new IntentIntegrator(activity);
        scanIntegrator.setBeepEnabled(false);
        scanIntegrator.setBarcodeImageEnabled(false);
        scanIntegrator.setOrientationLocked(false);
        scanIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        scanIntegrator.initiateScan(formats);
    }

    /**
     * Both counts come from the local database for this event; e.g. 12 visited of 40 exhibitors
     * fills the format with 12 first, then 40.
     */
    private void refreshNumVisited() {
        int listSize = ORMExhibitor.getInstance(ExhibitorVisitedContainerActivity.this).getExhibitorsCount(mEventId);
        int visitedSize = ORMExhibitor.getInstance(ExhibitorVisitedContainerActivity.this).getExhibitorsVisitedCount(mEventId);
        txExhibitorsVisited.setText(String.format(getResources().getString(R.string.visited_xx_from_xx),visitedSize,listSize));
    }

    /**
     * Three requests are queued only when online, and each answers onResponse on this activity,
     * which recounts; the counter is also recomputed at once from local data whether or not the
     * device is online.
     */
    private void serviceCall() {
        if(Utils.isOnline(ExhibitorVisitedContainerActivity.this)) {
            VolleyConnector.getInstance(ExhibitorVisitedContainerActivity.this).getRequestQueue().add(ExhibitorService.getShortRequest(this, this, mEventId));
            VolleyConnector.getInstance(ExhibitorVisitedContainerActivity.this).addToRequestQueue(ExhibitorService.getVisitedRequest(this, this, mEventId));
            VolleyConnector.getInstance(ExhibitorVisitedContainerActivity.this).addToRequestQueue(LikeService.getCachedExhibitorsRequest(this, this, mEventId));
        }
        refreshNumVisited();
    }

    @Override
    public void onResume() {

        String sAll = getResources().getString(R.string.all_visited);

        String sVisited = getResources().getString(R.string.visited);
        String sNotVisited = getResources().getString(R.string.not_visited);
        String sFavs = getResources().getString(R.string.favorites);


        // Tab titles in display order; the indices 0 all, 1 visited, 2 not visited and 3 favorites
        // are relied on by the openfrom switch and onPageSelected.
        ArrayList<String>htagList = new ArrayList<>();
        htagList.add(sAll);
        htagList.add(sVisited);
        htagList.add(sNotVisited);
        htagList.add(sFavs);

        // LinkedHashMap keeps insertion order so fragments line up with the titles; two equal
        // titles would share one key and drop a tab.
        LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
        fragmentMap.put(sAll,new ExhibitorVisitedFragment());
        fragmentMap.put(sVisited,new ExhibitorVisitedFragment());
        fragmentMap.put(sNotVisited,new ExhibitorVisitedFragment());
        fragmentMap.put(sFavs,new ExhibitorsFavsFragment());

        // A new adapter with fresh fragments is built on every resume, so the pages reflect data
        // changed while paused.
        pagerAdapter = new ExhibitorsVisitedPagerAdapter(getSupportFragmentManager(),this,fragmentMap,mEventId,mResult,extrasMap,htagList,hasfavs);
        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);
        tabsStrip.setTabMode(TabLayout.MODE_FIXED);
        // Runs after the new adapter is set, so the chosen page exists; with no match the
        // adapter's first page shows.
        switch (openfrom){
            case 1:
                mPager.setCurrentItem(0);
                break;
            case 2:
                mPager.setCurrentItem(3);
                break;
        }
        serviceCall();
        // Registered here and unregistered in onPause, so banner broadcasts only update the image
        // while the activity is resumed.
        registerReceiver(broadcastReceiver,new IntentFilter("com.jalnono.banner"));
        // Started on each resume, as onPause stops it.
        BannerManager.getInstance(this).startService(bannerLayout,null,null);
        super.onResume();
    }

    @Override
    public void onPause() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }



    /**
     * A failed request leaves the counter as last computed by serviceCall.
     */
    @Override
    public void onError(String error) {

    }



    @Override
    public void onResponse(Object response, int method) {
        // Each response of the three refresh requests triggers a fresh recount from the local
        // database.
        refreshNumVisited();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared main menu is inflated, then its search and filter items are hidden for this
        // screen.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main,menu);
        MenuItem menuItem2 = menu.findItem(R.id.s_action_search);
        MenuItem menuItem3 = menu.findItem(R.id.s_action_filter);
        menuItem2.setVisible(false);
        menuItem3.setVisible(false);

        ActionBar actionBar = this.getSupportActionBar();
        // The title is resolved by the key "exhibitor_game" for this event.
        setTitle("exhibitor_game", mEventId, actionBar, getApplicationContext(), 0);
        setMenuIcon(actionBar,this, mEventId);

        return true;
    }

    @Override
    public void onMenuClicked() {
        // The action bar menu icon opens the main menu.
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // Only scanner results with RESULT_OK are handled; a cancelled scan or another request
        // code does nothing here.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                final String contents = scanningResult.getContents();

                Utils.printMessage(contents);
                // Looks the scanned text up among this event's exhibitors; null means no exhibitor
                // code matched.
                Exhibitor exhibitor = ORMExhibitor.getInstance(ExhibitorVisitedContainerActivity.this).isExhibitorQrOnList(contents, mEventId);

                if(exhibitor!=null) {
                    // The local visited list is updated only once the server accepts the post, keyed
                    // by the exhibitor's id as the visited table is.
                    VolleyConnector.getInstance(this).getRequestQueue().add(ExhibitorService.setVisitedPostRequest(this, new VolleyResponseListener() {
                        @Override
                        public void onError(String error) {
                        }

                        @Override
                        public void onResponse(Object response, int method) {
                            Toast.makeText(activity, getResources().getString(com.jalnono.eccore.R.string.myprofile_updated), Toast.LENGTH_SHORT).show();
                            // The adapter is notified after the insert so the visited and
                            // not-visited pages reflect the new visit.
                            ORMExhibitor.getInstance(getApplicationContext()).insertExhibitorVisitedList(exhibitor.getId(), mEventId);

                            if (pagerAdapter != null) {
                                pagerAdapter.notifyDataSetChanged();
                            }

                        }
                    }, mEventId, exhibitor.getId()));
                    // serviceCall recounts at once, before the post answers, so the new visit
                    // appears in the counter once a later refresh response arrives.
                    serviceCall();

                }else{
                    String strNotFound = ExhibitorVisitedContainerActivity.this.getResources().getString(R.string.exhibitor_not_found);
                    // If the code instead matches an attendee, a second line is added to the
                    // not-found message.
                    if (ORMAttendee.getInstance(getApplicationContext()).getAttendeeInfoFromQR(contents)!=null){
                        strNotFound+="\n"+ExhibitorVisitedContainerActivity.this.getResources().getString(R.string.could_be_an_attendee);
                    }
                    showAlert(strNotFound,activity);
                }

            }
        }
    }

    /**
     * Reads the banner id from the "banner" extra; an id with no stored banner leaves the current
     * image in place.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
        if(banner !=null){
            BannerUtils.uploadColoredbanner(this,bannerImage,banner.getImagePath());
        }
    }
    /**
     * Forwards each received banner broadcast to updateUI.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
}
