/*
 * Reads the event, filter string and per-group filter map from the launch extras, then hands them
 * to the exhibitor tab fragment. The fragment is added only on first creation. A banner service
 * fills the banner slot, and while the screen is in front a broadcast receiver swaps the banner
 * picture for the one each broadcast names.
 */
package com.jalnono.exhibitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the exhibitor tabs (all, favourites) of one event. RoutingManager.openExhibitorsTabActivity
 * starts it with "eventId", the chosen category ids under "result" and the category choices per
 * filter group in the "bundle" extra under "map"; all three go to the tab fragment.
 */
public class MainExhibitorsTabActivity extends BaseActivity {

    private String eventId;
    private String resultFilter;
    private HashMap<String, ArrayList<String>> filterMap;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;

    /**
     * Registered in onResume and unregistered in onPause, so it gets banner broadcasts only while
     * this screen is in front.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * The broadcast carries only a banner id under "banner", and the picture comes from the local
     * banner table; an id with no stored banner leaves the current picture in place.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }

    @Override
    public void onBackPressed() {
        // The main menu is opened first, then super finishes this screen.
        RoutingManager.getInstance().openMainMenuActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
            resultFilter = Utils.checkForNull(extras.getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT));
            Bundle mapBundle = extras.getBundle("bundle");
            if (mapBundle != null) {
                filterMap = (HashMap<String, ArrayList<String>>) mapBundle.getSerializable("map");
            }
        }

        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        Utils.setStatusBarCustomColor(this, eventId);
        setActionBarStyle(eventId, this);

        // On recreation the fragment manager restores the tab fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            RoutingManager.getInstance().openExhibitorsTabFragment(getSupportFragmentManager(), eventId, resultFilter, filterMap);
        }
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    @Override
    public void onPause() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }
}
