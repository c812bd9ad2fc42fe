/*
 * Runs a timed loop on a handler that picks a random small banner for the current event from the
 * local store and broadcasts the banner id together with the event id. Each start clears any
 * queued loop and posts a fresh pass after 100 ms. Each pass then reschedules itself after the
 * chosen banner's preview time, and destroying the service clears the handler queue. The last
 * shown id is kept on the handler, so consecutive picks differ whenever the event has more than
 * one small banner.
 */
package com.jalnono.eccore.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalnono.eccore.custom.CustomBannerHandler;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.model.Banner;

public class BannerIntentService extends Service {

    public static final String BROADCAST_BANNER_ACTION = "com.jalnono.banner";
    Intent broadcastIntent;

    String currentEventId = "";

    public BannerIntentService() {
    }

    /**
     * Drives the loop and keeps the last broadcast banner id between passes.
     */
    final CustomBannerHandler bannerHandler = new CustomBannerHandler();


    @Override
    public IBinder onBind(Intent arg0) {
        // The service can only be started; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once and reused; each broadcast overwrites its two extras.
        broadcastIntent = new Intent(BROADCAST_BANNER_ACTION);
    }

    @Override
    public void onDestroy() {
        bannerHandler.removeCallbacks(null);
        // Clears every queued pass so the loop ends together with the service.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        bannerHandler.removeCallbacks(null);
        // Clears the loop from an earlier start, so repeated starts never run two loops at once.
        bannerHandler.removeCallbacksAndMessages(null);

        // Broadcasts a random small banner, avoiding the one shown last, and reschedules itself
        Runnable bdEventsRunnable = new Runnable() {
            @Override
            public void run() {
                currentEventId = ORMInfo.getInstance(getBaseContext()).getEventActual();
                Banner randomBanner = ORMBanner.getInstance(getBaseContext()).getRandomBanner(currentEventId, "small");
                // With two or more small banners, the pick is redrawn until it differs from the
                // last id. For example, if the last id is b2 and b2 is drawn again, drawing
                // repeats until b1 or b3 comes up. With a single banner, that banner repeats.
                if (ORMBanner.getInstance(getBaseContext()).getCountBannerWithType(currentEventId, "small") > 1) {
                    while (bannerHandler.getId().equals(randomBanner.getId())) {
                        randomBanner = ORMBanner.getInstance(getBaseContext()).getRandomBanner(currentEventId, "small");
                    }
                }
                if (randomBanner != null) {
                    sendMessage(randomBanner.getId());
                    bannerHandler.setId(randomBanner.getId());
                    // The next pass waits for this banner's preview time. If no banner was found,
                    // nothing is posted and the loop stops until the next start.
                    bannerHandler.postDelayed(this, randomBanner.getTimePreviewLong());
                }
            }
        };
        bannerHandler.postDelayed(bdEventsRunnable, 100);
    }

    private void sendMessage(String banner) {
        broadcastIntent.putExtra("eventId", currentEventId );
        broadcastIntent.putExtra("banner", banner );
        sendBroadcast(broadcastIntent);
    }
}
