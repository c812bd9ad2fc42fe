package com.jalnono.feed.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.main.databinding.ActivityFullScreenImageBinding;

/**
 * A feed post's picture on its own, full screen, zoomable. Opened from a feed row with the
 * picture's url ("feedImage") and the event ("eventId", for the status bar colour).
 */
public class FullImageActivity extends BaseActivity {

    private ActivityFullScreenImageBinding binding;
    private String eventId;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrl = extras.getString("feedImage");
            eventId = extras.getString("eventId");
        }

        // The root view must be set as content before the binding's views are used.
        binding = ActivityFullScreenImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Full screen, so the action bar is hidden.
        hideActionbar(true);
        Utils.setStatusBarCustomColor(this, eventId);

        // Same caching as the feed row, so the picture already loaded there is reused.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(binding.feedimage);
    }
}
