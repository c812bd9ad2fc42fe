/*
 * Shows a stored banner full screen and, after the banner's preview time, runs
 * EventRoutingEntranceUseCase to move the user on. The banner id comes from the "banner" intent
 * extra and is looked up in ORMBanner. The routing is posted on a Handler in onResume and all
 * pending callbacks are removed in onPause, so leaving the screen early cancels it. With no
 * extras, only the fullscreen setup happens and no routing is scheduled.
 */
package com.jalnono.banner;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Banner;
import com.jalnono.entrance.EventRoutingEntranceUseCase;
import com.jalnono.main.R;
import com.squareup.picasso.Picasso;

public class FullBannerActivity extends BaseActivity implements VolleyResponseListener {
    public AppCompatActivity activity;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * routing runnable runs on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_full);
    }

    @Override
    protected void onResume() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        ImageView imageView = (ImageView)findViewById(R.id.imgbanner);

        Bundle extras = getIntent().getExtras();
        // The runnable below reaches the activity through this field.
        activity = this;
        if (extras != null) {
            int userOnEvent = extras.getInt("userOnEvent");
            String idBanner = extras.getString("banner");
            // The "banner" extra must name a stored banner, because its image path and preview
            // time are read without a null check.
            Banner banner = ORMBanner.getInstance(FullBannerActivity.this).getBannerById(idBanner);
            int eventType = extras.getInt("eventType");
            Picasso.with(activity).load(banner.getImagePath()).into(imageView);
            // Runs on every onResume, so coming back to this screen schedules the routing again;
            // the pending delay is cancelled on pause.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ORMUser user = ORMUser.getInstance(FullBannerActivity.this.activity);
                    ORMConfig config = ORMConfig.getInstance(FullBannerActivity.this.activity);
                    EventRoutingEntranceUseCase eventRoutingEntranceUseCase = new EventRoutingEntranceUseCase(FullBannerActivity.this.activity, user, config);
                    eventRoutingEntranceUseCase.execute();
                }
            }, banner.getTimePreviewLong());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // A null token removes every callback and message on this handler, which cancels a routing
        // that has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Both listener callbacks are empty; this screen makes no use of their results.
     */
    @Override
    public void onResponse(Object response, int tag) {

    }

    @Override
    public void onError(String error) {

    }
}
