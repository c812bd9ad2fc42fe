/*
 * Shows the sponsor screen for one event, with a banner that changes while the screen is visible.
 * onCreate reads the event id and result filter from the launching intent and opens the sponsor
 * fragment with them. While resumed, a receiver listens for "com.jalnono.banner" broadcasts. Each
 * one carries a banner id, which is looked up locally and drawn into the banner image. onResume
 * and onPause register and unregister the receiver and start and stop the banner service as a
 * pair.
 */
package com.jalnono.sponsors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

public class MainSponsorTabActivity extends BaseActivity{

	/**
	 * Both stay null when the intent has no extras and are passed on as they are.
	 */
	private String eventId, resultFilter;
	private LinearLayout bannerMarginLayout;
	private ImageView bannerImage;
	private RelativeLayout bannerLayout;

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * A missing id or unknown banner leaves the current image unchanged.
     */
    private void updateUI(Intent intent) {
        String id = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(id);
        if(banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }

	@Override
	public void onBackPressed() {
		// The main menu is opened before the activity finishes, so back leads there.
		RoutingManager.getInstance().openMainMenuActivity(this);
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			eventId = bundle.getString("eventId");
			resultFilter = bundle.getString("result");
		}
		bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
		setActionBarStyle(eventId, this);
		RoutingManager.getInstance().openSponsorFragment(getSupportFragmentManager(), eventId, resultFilter);

	}

    @Override
    public void onPause() {
        // Must match the registration in onResume, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        // Started on each resume, as onPause stops it.
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
    }
}
