/*
 * Shows or hides a banner strip and starts or stops BannerIntentService, depending on whether the
 * current event has small banners in the local store. getInstance stores the given context in
 * static state that every other method uses, so it must be called before them, and the context
 * from the last call wins. The two startService variants differ in where they read the event id
 * and in how they lay out the scroll container. hideBanner undoes the view changes and stopService
 * ends the service, each on its own.
 */
package com.jalnono.eccore.manager;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;

import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.utilities.Preferences;

public class BannerManager {

    /** This patter is to ensure that only one instance of this class is ever created.
     * */
    private static BannerManager ourInstance = new BannerManager();
    private static DatabaseHandler mDatabase = null;

    /**
     * Shared by all callers and replaced on each getInstance call.
     */
    private static Context mContext = null;
    public static BannerManager getInstance(Context context) {
        mDatabase = new DatabaseHandler(context);
        mContext = context;

        String currentEventId  = ORMInfo.getInstance(context).getEventActual();
        return ourInstance;
    }

    /**
     * Does nothing when rlBanner is null. Banners show only when the event id is non-empty, a
     * config exists for that event and at least one small banner is stored. Otherwise the strip
     * and the sponsor row are hidden.
     */
    public void startService(RelativeLayout rlBanner,  LinearLayout llBannerSponsor, FrameLayout mScrollView){
        if(rlBanner!=null) {
            String currentEventId = ORMInfo.getInstance(mContext).getEventActual();
            if ((!currentEventId.equals("")) && (ORMConfig.getInstance(mContext).getConfigFromEvent(currentEventId) != null)) {
                ORMConfig.getInstance(mContext).getConfigFromEvent(currentEventId).getHasBanners();
                if (ORMBanner.getInstance(mContext).getCountBannerWithType(currentEventId, "small") > 0) {
                    Intent intent = new Intent(mContext, BannerIntentService.class);
                    // Starting a service that is already running runs its onStart again, which
                    // resets its banner loop.
                    mContext.startService(intent);
                    rlBanner.setVisibility(View.VISIBLE);

                    if(llBannerSponsor!=null)
                        llBannerSponsor.setVisibility(View.VISIBLE );

                    if(mScrollView!=null) {
                        // New RelativeLayout params replace the container's old ones, so any
                        // earlier rules are dropped and the container is expected to sit inside a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        // A bottom margin of 50 dp, converted to pixels, leaves room for the
                        // strip; a density of 2.0 gives 100 px and 1.5 gives 75 px.
                        float px = 50 *( mContext.getResources().getDisplayMetrics().density);
                        params.setMargins(0, 0, 0, (int) (px));
                        mScrollView.setLayoutParams(params);
                    }

                } else {
                    if(llBannerSponsor!=null)
                        llBannerSponsor.setVisibility(View.GONE );
                    rlBanner.setVisibility(View.GONE);

                    if(mScrollView!=null) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        // A zero margin gives the space back to the container when no banner
                        // shows; a running service is not stopped here.
                        float px = 0 *( mContext.getResources().getDisplayMetrics().density);
                        params.setMargins(0, 0, 0, (int) (px));
                        mScrollView.setLayoutParams(params);
                    }

                }
            } else {
                if(llBannerSponsor!=null)
                    llBannerSponsor.setVisibility(View.GONE );
                rlBanner.setVisibility(View.GONE);

                if(mScrollView!=null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    float px = 0 *( mContext.getResources().getDisplayMetrics().density);
                    params.setMargins(0, 0, 0, (int) (px));
                    mScrollView.setLayoutParams(params);
                }
            }
        }
    }



    /**
     * Runs only when all three views are given and type is not 1. It reads the event id from the
     * stored eventId preference instead of from ORMInfo.
     */
    public void startService(int type,RelativeLayout rlBanner, LinearLayout llBannerSponsor, FrameLayout mScrollView ){
        if( (rlBanner!=null) && (llBannerSponsor!=null) && (mScrollView!=null) && (type !=1)) {
            String currentEventId = Preferences.getString("eventId","",mContext);
            if ((!currentEventId.equals("")) && (ORMConfig.getInstance(mContext).getConfigFromEvent(currentEventId) != null)) {
                ORMConfig.getInstance(mContext).getConfigFromEvent(currentEventId).getHasBanners();
                if (ORMBanner.getInstance(mContext).getCountBannerWithType(currentEventId, "small") > 0) {
                    Intent intent = new Intent(mContext, BannerIntentService.class);
                    mContext.startService(intent);
                    // Only the strip is made visible here; the sponsor row keeps its current
                    // visibility.
                    rlBanner.setVisibility(View.VISIBLE );
                    if(mScrollView!=null) {
                        // Height is WRAP_CONTENT here, unlike the MATCH_PARENT height used by the
                        // other variant.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        float px = 50 *( mContext.getResources().getDisplayMetrics().density);
                        params.setMargins(0, 0, 0, (int) (px));
                        mScrollView.setLayoutParams(params);
                    }

                } else {
                    if(llBannerSponsor!=null)
                        llBannerSponsor.setVisibility(View.GONE );
                    // The hide branches in this variant leave the container's margin as it was.
                    rlBanner.setVisibility(View.GONE);
                }
            } else {
                if(llBannerSponsor!=null)
                    llBannerSponsor.setVisibility(View.GONE );
                rlBanner.setVisibility(View.GONE);
            }
        }

    }


    /**
     * rlBanner must be non-null. mScrollView is ignored, so any margin set by startService stays,
     * and the service keeps running.
     */
    public void hideBanner(RelativeLayout rlBanner, LinearLayout llBannerSponsor, FrameLayout mScrollView) {
        if(llBannerSponsor!=null) llBannerSponsor.setVisibility(View.GONE );
        rlBanner.setVisibility(View.GONE);
    }


    public void stopService() {
        Intent intent = new Intent(mContext, BannerIntentService.class);
        // Uses the context from the last getInstance call; the service's onDestroy then clears its
        // banner loop.
        mContext.stopService(intent);
    }

    public void openFullBanner(FragmentManager fragmentManager) {

    }


}
