/*
 * Shows event banner images. hasFullBanners asks the banner store whether an event has any banner
 * of type "full". uploadColoredbanner loads an image URL into an ImageView on the UI thread
 * through Picasso, then sets the view's background to the bitmap's dominant Palette color. Targets
 * waiting on Picasso stay in a static set until their load ends.
 */
package com.jalnono.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.jalnono.eccore.database.ORMBanner;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class BannerUtils {

    // Strong references to pending targets, since Picasso holds them only weakly.
    private static final Set<Target> pendingTargets = new HashSet<>();

    public static boolean hasFullBanners(Context context, String eventId) {
        // True when the event has at least one stored banner of type "full"; zero gives false.
        return ORMBanner.getInstance(context).getCountBannerWithType(eventId, "full") > 0;
    }

    /**
     * With a null activity nothing happens; otherwise the work is posted to the UI thread, because
     * it touches views.
     */
    public static void uploadColoredbanner(final Activity activity, final ImageView imageView, final String bannerImage) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Picasso keeps only a weak reference to a Target, so this one is kept
                    // in pendingTargets until the image arrives or fails.
                    final Target target = new Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap markerIcon, Picasso.LoadedFrom from) {
                            // Drops the strong reference once loading is done, so the set does not
                            // keep growing.
                            pendingTargets.remove(this);
                            imageView.setImageBitmap(markerIcon);

                            // Palette works asynchronously, so the background color is set after
                            // the bitmap is already shown.
                            Palette.from(markerIcon).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    Palette.Swatch swatch = palette.getDominantSwatch();
                                    // An image with no dominant swatch leaves the background as it
                                    // was.
                                    if (swatch == null ) {
                                        return;
                                    }

                                    imageView.setBackgroundColor(swatch.getRgb());
                                }
                            });

                        }

                        @Override
                        public void onBitmapFailed(Drawable dr) {
                            // On failure the view stays visible and keeps whatever it showed
                            // before.
                            pendingTargets.remove(this);

                        }

                        @Override
                        public void onPrepareLoad(Drawable dr) {

                        }
                    };

                    try {
                        // The view is made visible before the image arrives.
                        imageView.setVisibility(View.VISIBLE);
                        pendingTargets.add(target);
                        Picasso.with(activity).load(bannerImage).into(target);

                    } catch (Error e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
