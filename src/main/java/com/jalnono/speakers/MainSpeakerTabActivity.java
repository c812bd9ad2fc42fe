/*
 * Hosts the speakers screen for one event and keeps its banner current. onCreate reads the event
 * id from the launching intent, styles the status and action bars for it, and opens the speakers
 * fragment. It then registers a receiver for "com.jalnono.banner" broadcasts and starts the banner
 * service. Each broadcast names a banner id, which updateUI looks up and draws; onDestroy
 * unregisters the receiver.
 */
package com.jalnono.speakers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

public class MainSpeakerTabActivity extends BaseActivity {

    private String eventId;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;

    /**
     *
     * Receives banner broadcasts
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * The banner id arrives under the "banner" extra. An unknown id yields null and leaves the
     * current image unchanged.
     */
    private void updateUI(Intent intent) {

        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }

    }


    @Override
    public void onBackPressed(){
        // Back always goes to the main menu rather than popping this screen.
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // eventId stays null when the intent has no extras, and the calls below receive that
            // null.
            eventId = extras.getString("eventId");
        }

        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        Utils.setStatusBarCustomColor(this,eventId);
        setActionBarStyle(eventId, this);


        RoutingManager.getInstance().openSpeakersFragment(getSupportFragmentManager(), eventId, false);

        // Banner broadcasts use the action com.jalnono.banner, and updateUI handles them.
        this.registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        BannerManager.getInstance(this).startService(bannerLayout, null, null);

    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so it is released when the screen goes.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        super.onDestroy();
    }
}
