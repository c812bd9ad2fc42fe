/*
 * Screen for an event's leaderboard: a three-place podium above a pager of two LeaderboardFragment
 * tabs, one for the user and one general. onCreate reads the event id from the intent, styles the
 * bars and looks up the logged-in user's attendee record. It then shows or hides an expandable
 * explanation text. Once the pager has been laid out, it requests both classification lists, sized
 * by how many 80dp rows fit. The activity is its own Volley listener, and two response codes
 * refresh the pager adapter. onResume rebuilds that adapter and the tabs each time.
 */
package com.jalnono.leaderboard;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.helper.DrawableHelper;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECLeaderboardService;
import com.jalnono.leaderboard.adapter.LeaderboardPagerAdapter;
import com.jalnono.leaderboard.fragment.LeaderboardFragment;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LeaderBoardContainerActivity extends BaseActivity  implements VolleyResponseListener, IMenuIconActionBar {

    /**
     * Read from the "eventId" extra; stays null when the intent has no extras and is passed on as
     * is to styling and services.
     */
    private String mEventId;

    private Activity activity;
    /**
     * Attendee record of the logged-in user; its id is sent with the my-classification request.
     */
    private Attendee myAttendee;

    private TextView explanableText;
    private CustomImageView explanablePlus;
    /**
     * True while the explanation text is expanded to unlimited lines; flipped by
     * explanableTextClicked.
     */
    private boolean isExplaned=false;

    private TabLayout tabsStrip;

    private MenuItem menuSearchItem;

    private ViewPager mPager;
    /**
     * Null until the first onResume creates it, which is why refreshLeaderBoardCount checks it.
     */
    private LeaderboardPagerAdapter pagerAdapter;

    private ArrayList<LeaderboardAttendee> topClassification = new ArrayList<LeaderboardAttendee>();

    private View podium1,podium2,podium3;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_leaderboard_container);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mEventId = extras.getString("eventId");
        }

        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);

        // getId() is called on the stored user directly, so a user must already be saved before
        // this screen opens or a NullPointerException follows.
        User user = ORMUser.getInstance(this).getUser();
        myAttendee = ORMAttendee.getInstance(this).getAttendeeInfoFromEvent(user.getId());


        mPager = (ViewPager)findViewById(R.id.leaderboard_view_pager);
        tabsStrip = (TabLayout) findViewById(R.id.leaderboard_fragment_tabs);
        explanableText = (TextView)findViewById(R.id.leaderboard_textexpandable);
        explanablePlus = (CustomImageView) findViewById(R.id.leaderboard_textexpandable_plus);

        explanableText.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));
        // Text comes from the menu item action for "leaderboard"; a null or empty value hides both
        // the text and its plus icon.
        String explane = ORMMenu.getInstance(this).getItemObjectAction(mEventId,"leaderboard");
        if (explane != null && !explane.equals("")) {
            explanableText.setText(explane);
        }else {
            explanableText.setVisibility(View.GONE);
            explanablePlus.setVisibility(View.GONE);
        }

        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        mPager.setCurrentItem(-1);
        hideActionbar(false);


        // Request as many of the user's classification rows as fit in the pager (80dp per row)
        mPager.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until after layout, when getHeight() is real; for example, a
                // pager 560dp tall gives 560 / 80 = 7 rows.
                int numberOfRows = Math.round(Utils.convertPxToDp(getApplicationContext(), mPager.getHeight()) / 80);
                serviceCall(numberOfRows);
            }
        });

        explanableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explanableTextClicked(v);
            }
        });
    }


    /**
     * Toggles between two lines and unlimited lines; the first click expands, since isExplaned
     * starts false.
     */
    private void explanableTextClicked(View v) {
        if(isExplaned){
            explanableText.setMaxLines(2);
            isExplaned=false;
        }else{
            isExplaned=true;
            explanableText.setMaxLines(Integer.MAX_VALUE);

        }
    }


    private void refreshLeaderBoardCount() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }

    /**
     * The pager is refreshed before the requests; when offline only that refresh happens. Both
     * requests report back to this activity's onResponse, and myAttendee must be non-null for its
     * id.
     */
    private void serviceCall(int numberOfRows) {
        refreshLeaderBoardCount();
        if (Utils.isOnline(this)) {
            ECLeaderboardService.handleRequestClassificationList(this, mEventId, this);
            ECLeaderboardService.handleRequestMyClassificationList(this, mEventId, myAttendee.getId(), numberOfRows, this);
        }
    }


    /**
     * Styles podium slots 0, 1 and 2 as gold, silver and bronze and fills them from the first
     * three entries of the list in order; slots past the list size, or all slots for a null list,
     * get the styling but no name, photo or points.
     */
    public void bindViewsPodium(ArrayList<LeaderboardAttendee> classification){
        LeaderboardAttendee item;
        View podiumView = null;

        for (int count = 0; count < 3; count++) {
            int drawable = 0, color = 0;
            TextView starText = null;
            LeaderboardAttendee attendee;
            RelativeLayout ll_point;
            TextView itemName, itemPoint;
            CircleImageView avatarItem;
            ImageView star;
            TextView pointLabel;
            CustomImageView border;
            if(count == 0) {
                drawable = R.drawable.bg_round_corners_gold;
                color = R.color.gold;
                podiumView = findViewById(R.id.leaderboard_podium_first);
            } else if(count == 1) {
                drawable = R.drawable.bg_round_corners_silver;
                color = R.color.silver;
                podiumView = findViewById(R.id.leaderboard_podium_second);
            } else if (count == 2) {
                drawable = R.drawable.bg_round_corners_bronze;
                color = R.color.bronze;
                podiumView = findViewById(R.id.leaderboard_podium_third);
            }

            podiumView.setBackgroundResource(R.drawable.bg_round_corners);
            pointLabel = (TextView) podiumView.findViewById(R.id.item_leaderboard_point_label);
            border= (CustomImageView) podiumView.findViewById(R.id.border);
            starText = (TextView) podiumView.findViewById(R.id.item_leaderboard_star_text);
            star=(ImageView) podiumView.findViewById(R.id.item_leaderboard_star);
            // The cast needs the background set just above to be a GradientDrawable; mutate()
            // gives this view its own drawable state, so the alpha fill and stroke set here do not
            // change other views using the same resource.
            GradientDrawable drawableBackground = (GradientDrawable) podiumView.getBackground().mutate();
            drawableBackground.setColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventId, "09", this));
            ll_point = (RelativeLayout) podiumView.findViewById(R.id.item_leaderboard_ll_point);
            itemName = (TextView) podiumView.findViewById(R.id.item_leaderboard_name);
            itemPoint = (TextView) podiumView.findViewById(R.id.item_leaderboard_point);
            avatarItem = (CircleImageView) podiumView.findViewById(R.id.item_leaderboard_image);


            // Each of the three counts sets both drawable and color, so this branch runs for every
            // podium slot.
            if (drawable != 0 && color != 0) {
                DrawableHelper.withContext(this).withColor(color).withDrawable(R.drawable.ic_podium_star).tint().applyTo(star);

                ll_point.setBackgroundResource(drawable);
                starText.setTextColor(getResources().getColor(color));
                itemPoint.setTextColor(getResources().getColor(color));
                pointLabel.setTextColor(getResources().getColor(color));
                avatarItem.setPadding(8, 8, 8, 8);
                // Rank shown is one-based, e.g. index 0 shows "1".
                starText.setText("" + (count + 1));

                drawableBackground.setStroke(5, getResources().getColor(color)); // set stroke width and stroke color

                border.setShapeCustomBorder(getResources().getColor(color), 5);

                if (classification != null) {
                    // With a two-entry list, the first and second slots are filled and the third
                    // keeps only its styling.
                    if (classification.size() > count) {
                        attendee = classification.get(count);
                        item = attendee;
                        // The placeholder avatar is tinted with the slot's rank color until the
                        // photo loads.
                        Glide.with(this).load(item.getPhoto_url() + "").placeholder(Styles.getInstance().getDrawableSetColorInt(getResources().getDrawable(R.drawable.img_user_default_noborder), color, this)).into(avatarItem);
                        itemName.setText(item.getFirst_name() + "\n" + item.getLast_name());
                        itemPoint.setText(item.getPointsAsString());
                    }
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onMenuClicked() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(Object response, int responseCode) {
        // Both handled codes trigger the same refresh; any other response code is ignored.
        if(responseCode ==44){
            refreshLeaderBoardCount();
        }  else if(responseCode ==45){
            refreshLeaderBoardCount();
        }

    }


    @Override
    public void onResume() {

        String mSelfTitle = getResources().getString(R.string.you);
        String mAllTitle = getResources().getString(R.string.general);

        // LinkedHashMap keeps insertion order so the user tab comes before the general tab; two
        // equal titles would collapse into one tab since keys are unique. New fragments are
        // created on every onResume.
        LinkedHashMap<String, Fragment> tabs = new LinkedHashMap<String, Fragment>();
        tabs.put(mSelfTitle, new LeaderboardFragment());
        tabs.put(mAllTitle, new LeaderboardFragment());

        pagerAdapter = new LeaderboardPagerAdapter(getSupportFragmentManager(), this, tabs, mEventId);
        mPager.setAdapter(pagerAdapter);

        tabsStrip.setupWithViewPager(mPager);
        // Switches to fixed tabs, replacing the scrollable mode set in onCreate.
        tabsStrip.setTabMode(TabLayout.MODE_FIXED);

        super.onResume();
    }
}
