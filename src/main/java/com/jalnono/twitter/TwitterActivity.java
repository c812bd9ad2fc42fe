/*
 * Shows a feed of recent tweets for an event hashtag. The hashtag comes from the launching intent
 * or, if that is absent, from the stored event record. With no usable tag the screen shows a
 * blocking alert that routes back to the main menu instead of building the feed. Otherwise a
 * search timeline is bound to a RecyclerView, and the action bar, menu icon and status bar are
 * styled for the event. The menu's search and filter items are hidden, and the menu icon routes to
 * the main menu.
 */
package com.jalnono.twitter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.ecstaticresources.R;
import com.jalnono.main.fragment.RoutingManager;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;

public class TwitterActivity extends BaseActivity implements IMenuIconActionBar {

    // properties
    private String mEventId;
    private String mObject;
   private ProgressDialog mProgressDialog;

    /**
     * Static so other screens can reuse it; it does nothing when the activity is null. The dialog
     * cannot be cancelled, so the only way out is OK, which also leaves for the main menu. A
     * missing title string resource is caught and only logged.
     */
    public static void showAlert(String message, final Activity faActivity) {

        try {
            if (faActivity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(faActivity, com.jalnono.eccore.R.style.dialogs);
                builder.setTitle(faActivity.getResources().getString(R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                RoutingManager.getInstance().openMainMenuActivity(faActivity);
                            }
                        });

                builder.create().show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

   @Override
   protected void dismissProgress() {
      if (mProgressDialog != null) {
         mProgressDialog.dismiss();
         // Cleared after dismissal so a repeated call does nothing.
         mProgressDialog = null;
      }
   }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.jalnono.main.R.layout.activity_main_twiiter);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEventId = (String) bundle.get("eventId");
            mObject = (String) bundle.get("object");
            // An empty "object" extra counts as missing and falls back to the event's stored tag.
            if (mObject == null || mObject.equals("")) {
               mObject = ORMEvents.getInstance(getBaseContext()).getEventById(mEventId).getTwitterTag();
            }
        }
        // Covers no extras at all, a blank tag, and a bare "#" with nothing after it. Returning
        // here skips the feed and all the event styling below.
        if (mObject == null || mObject.equals("") || mObject.equals("#")) {
            showAlert(getString(com.jalnono.main.R.string.error_no_hashtag), this);
            return;
        }

        final RecyclerView recyclerView = (RecyclerView) findViewById(com.jalnono.main.R.id.recycler_feed);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Only the first "#" is stripped, so "#conf" queries "conf" while "conf#1" becomes
        // "conf1". It asks for recent results, up to 50 per request.
        final SearchTimeline searchTimeline = new SearchTimeline.Builder()
                .query(mObject.replaceFirst("#", ""))
                .maxItemsPerRequest(50)
                .resultType(SearchTimeline.ResultType.RECENT)
                .build();

        final TweetTimelineRecyclerViewAdapter adapter = new TweetTimelineRecyclerViewAdapter.Builder(this)
                .setTimeline(searchTimeline)
                .setViewStyle(com.jalnono.main.R.style.tw__TweetLightWithActionsStyle)
                .build();

        recyclerView.setAdapter(adapter);

        final ActionBar bar = getSupportActionBar();
        setTitle("twitter_feeds", mEventId, bar);
        setActionBarStyle(mEventId, this);
        setMenuIcon(bar, this, mEventId);

        Utils.setStatusBarCustomColor(this, mEventId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        final MenuItem itemSearch = menu.findItem(com.jalnono.main.R.id.s_action_search);
        final MenuItem itemFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // Both items come from the shared menu resource and are hidden on this screen.
        itemSearch.setVisible(false);
        itemFilter.setVisible(false);
        return true;
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(this);
    }
}
