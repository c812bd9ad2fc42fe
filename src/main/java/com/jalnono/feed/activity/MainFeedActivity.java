/*
 * Shows the feed messages of one event and lets a logged-in user add new ones. onCreate builds a
 * Firebase-backed repository, shares it among three use cases (get all feeds, remove the feeds
 * listener, save a like) and passes those and this activity, as its view, to
 * MainFeedActivityPresenter. The view methods implemented here (bindingViews, initListView,
 * setUpBanner, setUpActionBar, fillWithMessages) are how layout and list content reach the screen.
 * Banners run between onResume and unregisterBanner: a banner service fills the banner views and
 * broadcasts banner ids that updateUI resolves through the presenter. onPause stops the
 * presenter's services and removes its event listener.
 */
package com.jalnono.feed.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IFirebaseFeedResponse;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.eccore.useCases.feed.GetAllFeedsUseCase;
import com.jalnono.eccore.useCases.feed.RemoveAllFeedsListenerUseCase;
import com.jalnono.eccore.useCases.feed.SaveFeedLikeUseCase;
import com.jalnono.feed.Interface.FeedInterface;
import com.jalnono.feed.adapter.ClickListenerFeedFirebase;
import com.jalnono.feed.adapter.FeedFirebaseBasicAdapter;
import com.jalnono.feed.presenter.MainFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityMainFeedBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.io.Serializable;
import java.util.ArrayList;

public class MainFeedActivity extends BaseActivity implements ClickListenerFeedFirebase, IMenuIconActionBar,
        IFirebaseFeedResponse, Serializable, FeedInterface.IMainFeedActivityView {

    private IMenuIconActionBar listener;
    private Activity activity;
    private MainFeedActivity mActivity;
    private Context mContext;
    private Intent intent;
    /**
     * Event id read from the presenter in onCreate; it tints the action bar, status bar, title,
     * menu icon and no-data image, and is passed to the list adapter and to AddFeedActivity.
     */
    private String eventId;
    /**
     * Passed to the login alert shown when a user who is not logged in taps the add button.
     */
    private IUserRegistrationBack mListenerBack;


    // UI
    private ActivityMainFeedBinding binding;
    /**
     * Shown only while fillWithMessages receives a null or empty list.
     */
    private RelativeLayout noResults;
    private TextView txtNoresults;
    private ListView rvListMessage;
    private FeedFirebaseBasicAdapter adapter;
    private MainFeedActivityPresenter mPresenter;

    //UC
    private GetAllFeedsUseCase getAllFeedsUserCase;
    private SaveFeedLikeUseCase saveFeedLikeUseCase;
    private RemoveAllFeedsListenerUseCase removeAllFeedsListenerUseCase;

    //Banner
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    private FirebaseMainListFeedRepository repository;
    private IFirebaseFeedResponse firebaseResponse;

    /**
     * Active only between registerReceiver in startBanners and unregisterBanner; each broadcast it
     * receives goes to updateUI.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * Reads bannerLayout and bannerMarginLayout, so setUpBanner must have run before onResume
     * calls this; otherwise the service gets null views.
     */
    private void startBanners(){
        BannerManager.getInstance(this).startService(bannerLayout,bannerMarginLayout,null);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    /**
     * The "banner" extra holds a banner id; with no banner for it the bottom margin container is
     * hidden instead of showing an empty slot.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner mSelectedbanner = mPresenter.getbanner(bannerId);
        if(mSelectedbanner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, mSelectedbanner.getImagePath());
        }else{
            bannerMarginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back does not return to the previous screen: the activity finishes and the main menu is
     * opened instead, the same as onMenuClicked.
     */
    @Override
    public void onBackPressed() {
        finish();
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    protected void onPause() {
        // Tells the base activity the screen is no longer being read, then detaches the
        // presenter's services and listener before the framework pause.
        saveChatStateReading(false);
        mPresenter.stopServices();
        mPresenter.removeEventListener();
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu, hides search and turns the filter slot into an add button
        // with a tinted plus icon.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem search_item = menu.findItem(R.id.s_action_search);
        MenuItem filter_item = menu.findItem(R.id.s_action_filter);
        filter_item.setVisible(true);
        search_item.setVisible(false);
        setMenuIcon(getSupportActionBar(), this, eventId);

        //ACTION FILTER
        filter_item.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), eventId, mContext));
        filter_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                //Open add newfeed
                if (mPresenter.isUseLogged()) {
                    Intent intent = new Intent(MainFeedActivity.this, AddFeedActivity.class);
                    intent.putExtra("eventId", eventId);
                    // The event id travels as the "eventId" extra; 1234 is the request code of
                    // this result.
                    MainFeedActivity.this.startActivityForResult(intent, 1234);
                } else {
                    showUserAlertForLogin(mListenerBack, mContext);
                }
                return true;
            }
        });
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        // Stored self-references, used later as the Context, the adapter's activity and its
        // IFirebaseFeedResponse.
        mActivity = this; mContext = this;
        listener = this;
        firebaseResponse = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_feed);
        // One repository instance backs all three use cases, so fetching, removing the listener
        // and saving likes all go through the same Firebase source.
        repository = new FirebaseMainListFeedRepository(this);
        getAllFeedsUserCase = new GetAllFeedsUseCase(repository);
        removeAllFeedsListenerUseCase = new RemoveAllFeedsListenerUseCase(repository);
        saveFeedLikeUseCase = new SaveFeedLikeUseCase(repository);
        mPresenter = new MainFeedActivityPresenter(mContext,
                this,
                getAllFeedsUserCase,
                removeAllFeedsListenerUseCase,
                saveFeedLikeUseCase);
        // Read before OnViewCreated so every view callback that styles by event sees a set id.
        eventId = mPresenter.getEventId();
        mPresenter.OnViewCreated();
    }

    @Override
    public void registerBanner() {
    }

    @Override
    public void unregisterBanner() {
        // Undoes startBanners: unregisters the broadcast receiver and stops the banner service.
        Utils.unregisterFromReceiver(this,broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, pairing each registration with a later unregisterBanner.
        startBanners();
        super.onResume();
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(eventId,this);
        Utils.setStatusBarCustomColor(this,eventId);
        setTitle("feeds", eventId);
    }

    @Override
    public void RefreshUIBanner(Intent intent) {
    }

    @Override
    public void initListView() {
        // rvListMessage must already be bound by bindingViews; the adapter also gets the presenter
        // and this activity as the feed response callback.
        adapter = new FeedFirebaseBasicAdapter(mContext, eventId, mActivity, firebaseResponse, mPresenter);
        rvListMessage.setAdapter(adapter);
    }

    @Override
    public void setUpBanner() {
        //Set UI to banner
        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        bannerMarginLayout = (LinearLayout)findViewById(R.id.bottom_container);
    }


    @Override
    public void bindingViews() {
        noResults = binding.noResultsView;
        // The no-data image is tinted by event id, so eventId must be set before this runs.
        binding.noResultsAccent.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_no_data_template), eventId);
        rvListMessage = binding.messageRecyclerView;
    }

    @Override
    public void onMenuClicked() {
        finish();
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clickImageChat(View v, int position, String chatid, String chatName, String imageurl) {
     }

    @Override
    public void fillWithMessages(ArrayList<FeedMessage> messages) {
        // The adapter must exist from initListView; the list goes to the adapter even when null or
        // empty, and then the no-results view shows. For example, 3 messages hide it, while 0
        // messages or null show it.
        adapter.refresh(messages);
        if(messages != null && messages.size() > 0) {
            noResults.setVisibility(View.GONE);
        } else {
            noResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFeedResponse(int position) {
        // Guards callbacks that may arrive before bindingViews has assigned the list view.
        if(rvListMessage != null) {
            rvListMessage.getFirstVisiblePosition();
        }
    }
}
