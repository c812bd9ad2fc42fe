package com.jalnono.attendees;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Hosts the attendee tabs (all, recommended, favourites) of one event, given by the "eventId"
 * extra, and shows the banners that arrive by broadcast. It also downloads the attendee filter
 * questions and everyone's answers, which the attendee list needs for its filter.
 */
public class MainAttendeeTabActivity extends BaseActivity implements VolleyResponseListener {

    private String eventId;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }

    @Override
    public void onBackPressed() {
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
        }
        setFirebaseAnalitycs(eventId, "");

        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        Utils.setStatusBarCustomColor(this, eventId);
        setActionBarStyle(eventId, this);

        if (Utils.isOnline(this)) {
            ECAttendeesService.handleRequestAttendeeQuestions(this, eventId, this);
            ECAttendeesService.handleRequestAttendeeQuestionsResponse(this, eventId, this);
        }

        if (savedInstanceState == null) {
            RoutingManager.getInstance().openAttendeesFragment(getSupportFragmentManager(), eventId, false, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        // Started on each resume, as onPause stops it.
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
    }

    @Override
    public void onPause() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    /**
     * The questions decide whether the list shows its filter item, so the menu is rebuilt once
     * they are stored.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        invalidateOptionsMenu();
    }

    @Override
    public void onError(String error) {
    }
}
