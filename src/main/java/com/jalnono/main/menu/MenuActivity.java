/*
 * Drives the event's main menu screen. It wires repositories and use cases, passes them with its
 * views to a MenuPresenter, and turns the presenter's callbacks into navigation, analytics events
 * and banner updates. Repositories and use cases are built once in onCreate, but the presenter is
 * rebuilt on every onResume with the event id read at that moment, so anything that touches
 * menuPresenter must run after the first resume. Menu row clicks arrive in onClick as view tags
 * and go to the presenter; the view side of its answers is the clickOn callbacks. onPause removes
 * the presenter's Firebase listeners and stops the banner before the activity pauses.
 */
package com.jalnono.main.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Tabs;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.eccore.repositories.FirebaseMainListRoomRepository;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultMenuRepository;
import com.jalnono.eccore.services.ECBannerService;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetPendingToReadUseCase;
import com.jalnono.eccore.useCases.feed.GetLastFeedUseCase;
import com.jalnono.eccore.useCases.feed.RemoveGetLastFeedsListenerUseCase;
import com.jalnono.eccore.useCases.menu.FetchMenuUseCase;
import com.jalnono.eccore.useCases.menu.GetMenuUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.eccore.utilities.TimeHelper;
import com.jalnono.main.R;
import com.jalnono.main.databinding.MainActivityMenuBinding;
import com.jalnono.main.domain.UseCaseGetBanner;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.tabs.TabsActivity;

import java.util.Locale;

public class MenuActivity extends BaseActivity implements MenuInterface.IMenuView, View.OnClickListener {

    /**
     * Id of the current event, reread from ORMInfo on each onResume and passed to most routes and
     * analytics calls; it stays null until the first resume.
     */
    private String eventId;
    private MainActivityMenuBinding binding;
    private MenuRowLayout menulayout;
    private ScrollView scrollview;
    private RelativeLayout viewOffline;
    private RelativeLayout mainview;
    private ImageView imageBack;
    private ImageView imageViewMore;
    private ImageView menuHeader;
    private LinearLayout switchLayout;
    private TextView btnLangEN;
    private TextView btnLangES;
    private ProgressBar pbChangeLanguage;
    private LinearLayout llSwitchLanguage;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    /**
     * Reference to this activity, set in onCreate, so the anonymous receiver and a few routes can
     * reach the activity itself.
     */
    private MenuActivity activity;

    /**
     * Recreated in every onResume, so click listeners set up in onCreate read this field at click
     * time and reach the newest presenter.
     */
    private MenuPresenter menuPresenter;
    private DefaultMenuRepository sourceRepository;
    private FirebaseMainListFeedRepository feedRepository;
    private FirebaseMainListRoomRepository firebaseRoomRepository;
    private FirebaseMainRoomRepository firebaseMessagesRepository;
    private IBannerRepository bannerRepository;
    /**
     * The use cases are built once in onCreate from the repositories above and handed to each
     * presenter instance created on resume.
     */
    private GetMenuUseCase getMenuUseCase;
    private GetLastFeedUseCase getLastFeedUseCase;
    private RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase;
    private GetPendingToReadUseCase pendingToReadUseCase;
    private DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase;
    private FetchMenuUseCase fetchMenuUseCase;
    private UseCaseGetBanner useCaseGetBanner;

    //Manage Banner
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent_) {
            // Forwards each banner broadcast to RefreshUIBanner through activity, which is
            // assigned in onCreate.
            activity.RefreshUIBanner(intent_);
        }
    };

    /**
     * Styles the two language buttons from the device's default language: the button for the
     * active language gets a white fill with "#0a8fd5" text, and the other gets the reverse. For
     * example, a default language of "es" upper-cases to "ES", so btnLangES turns white and
     * btnLangEN is filled. Any language other than EN or ES leaves both buttons filled with
     * "#0a8fd5".
     */
    private void refreshLangButtons() {
        String lan = Locale.getDefault().getLanguage().toLowerCase();
        btnLangEN.setText("EN");
        btnLangES.setText("ES");

        if (lan.toUpperCase().equals("EN")){
            btnLangES.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangES.setTextColor(Color.parseColor("#ffffff"));
            btnLangEN.setBackgroundColor(Color.parseColor("#ffffff"));
            btnLangEN.setTextColor(Color.parseColor("#0a8fd5"));
        }else if (lan.toUpperCase().equals("ES")) {
            btnLangEN.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangEN.setTextColor(Color.parseColor("#ffffff"));
            btnLangES.setBackgroundColor(Color.parseColor("#ffffff"));
            btnLangES.setTextColor(Color.parseColor("#0a8fd5"));
        }else{
            btnLangEN.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangEN.setTextColor(Color.parseColor("#ffffff"));
            btnLangES.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangES.setTextColor(Color.parseColor("#ffffff"));
        }
    }


    @Override
    public void RefreshUIBanner(Intent intent) {
        // The presenter draws the banner content carried by the broadcast intent into bannerImage.
        menuPresenter.refreshBannerContent(intent, bannerImage, this);
    }

    @Override
    public void addItemsToMenuLayout(MenuRowLayout menuRowLayout) {
        // Clearing first means a repeated refresh, such as after a language switch, replaces the
        // previous rows instead of stacking a second copy.
        menulayout.removeAllViews();
        menulayout.addView(menuRowLayout);
    }

    @Override
    public void clickOn121(String user) {
        // The analytics instance is fetched with this context before the event is logged; most
        // click handlers below repeat this pattern.
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_onetoone");
        RoutingManager.getInstance().openEmptyActivityAnd121fragment(this);
    }

    @Override
    public void clickOnAgenda() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_agenda");
        RoutingManager.getInstance().openEmptyActivityAndAgendafragment(this, "");
    }

    @Override
    public void clickOnAttendees() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_attendees");
        RoutingManager.getInstance().openAttendeesTabActivityFragment(this, eventId, false, 0);
    }

    @Override
    public void clickOnChat() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_chat");
        RoutingManager.getInstance().openListChatActivity(this);
    }

    @Override
    public void clickOnEmbedWeb(String UTFEncodedUrl, String title) {
        // Unlike most handlers, embedded web pages log no analytics event.
        RoutingManager.getInstance().openWebctivity(this, title, eventId, UTFEncodedUrl, 0);
    }

    @Override
    public void clickOnEvents() {
        // Clearing the stored event id detaches the app from the current event before an event
        // list is opened.
        Preferences.put("eventId", "", this);
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_events");
        // The "hasCategories" preference, which defaults to false, chooses between the category
        // list and the plain event list.
        boolean startWithEvents = Preferences.getBoolean("hasCategories", false, this);
        if (Boolean.TRUE.equals(startWithEvents)) {
            RoutingManager.getInstance().openMainActivityAndCAtegoryEvents(this);
        } else {
            RoutingManager.getInstance().openEmptyActivityAndEventfragment(this, "", null, "");
        }
    }

    @Override
    public void clickOnExhibitorGame() {
        // Users whose status for this event is 2 see the visited-exhibitors screen; every other
        // status opens the exhibitor tabs with the game flag set to true.
        if (UserManager.getInstance(getApplicationContext()).userStatus(eventId) == 2) {
            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(this, eventId, "", null, 1);
        } else {
            RoutingManager.getInstance().openExhibitorsTabActivity(this, eventId, "", null, true);
        }
    }

    @Override
    public void clickOnExhibitors() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_exhibitors");
        RoutingManager.getInstance().openExhibitorsTabActivity(this, eventId, "", null, false);
    }

    @Override
    public void clickOnExternalWeb(String UTFEncodedUrl) {
        String url = UTFEncodedUrl;
        // Only strings matching Android's WEB_URL pattern are opened; anything else is ignored
        // without feedback.
        boolean isUrl = Patterns.WEB_URL.matcher(url).matches();
        if (isUrl) {
            RoutingManager.getInstance().openExternalLink(activity, url);
        }
    }

    @Override
    public void clickOnFeed() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_feed");
        RoutingManager.getInstance().openMainFeedActivity(this, eventId);
    }

    @Override
    public void clickOnGame() {

    }

    @Override
    public void clickOnLeaderBoard() {
        RoutingManager.getInstance().openActivityAndLeaderboardActivity(this,eventId);
    }

    @Override
    public void clickOnLeads() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_leads");
        RoutingManager.getInstance().openMainMyLeadsActivity(this, eventId);
    }

    @Override
    public void clickOnLogin(User user) {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_login");
        // With no user, the item opens the login screen; otherwise the same item logs out through
        // the presenter.
        if (user == null) {
            RoutingManager.getInstance().openEmptyActivityAndLoginFragment(this);
        } else {
            menuPresenter.doLogout();
        }
    }

    @Override
    public void clickOnMaps() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_floormap");
        RoutingManager.getInstance().openEmptyActivityAndMapsfragment(this);
    }

    @Override
    public void clickOnMeet(String roomId) {
        // The meet item's object names the video call room.
        RoutingManager.getInstance().openActivityAndHomeActivity(this, false, false, roomId, 3, null);
    }

    @Override
    public void clickOnMyFavs() {
        RoutingManager.getInstance().openMainActivityAndFavsFragment(activity);
    }

    @Override
    public void clickOnMyProfile() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_myprofile");
        RoutingManager.getInstance().openEmptyActivityAndMyprofileFragment(this);
    }

    @Override
    public void clickOnMySchedule() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_myagenda");
        RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(this, "");
    }

    @Override
    public void clickOnPostSurvey() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_postsurvey");
        // The survey opens only when the post-session survey setting for this event is 1;
        // otherwise the click logs the event and does nothing else.
        if (ORMConfig.getInstance(this).getSurveyPostSession(eventId) == 1) {
            // The event id fills the single %s slot, so an event id of "42" yields a path ending
            // in /events/42/webview_post_event_survey.
            String survey_url = String.format("https://events.example/api/v2/events/%s/webview_post_event_survey", eventId);
            RoutingManager.getInstance().openSurveyActivity(this, eventId, survey_url, 2);
        }
    }

    @Override
    public void clickOnQA(String qa) {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_qa");
        RoutingManager.getInstance().openWebctivity(this, "", eventId, qa, 0);
    }

    @Override
    public void clickOnQR() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_qr");
        RoutingManager.getInstance().openEmptyActivityAndQRfragment(this, 3);
    }

    @Override
    public void clickOnSpeakers() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_speakers");
        RoutingManager.getInstance().openSpeakersTabActivity(this, eventId, false);
    }

    @Override
    public void clickOnSponsors() {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_sponosrs");
        RoutingManager.getInstance().openSponsorsTabActivity(this, eventId, "");
    }

    @Override
    public void clickOnTabs(String tabId) {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_tab");
        // The tab must exist in the local tab table, since its name is read without a null check.
        Tabs tab = ORMTabs.getInstance(this).getTabByIdByEventId(tabId);
        Intent i = new Intent(this, TabsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("eventId", eventId);
        // The Tabs object travels under the "sss" extra, alongside "eventId" and "tab_name", so
        // any reader of this intent must use those keys.
        i.putExtra("sss", tab);
        i.putExtra("tab_name", tab.getName());
        startActivity(i);
    }

    @Override
    public void clickOnTwitter(String twitterId) {
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_twitter");
        RoutingManager.getInstance().openTwitterActivity(this, eventId, twitterId);
    }

    @Override
    public void clickOnWeb(String web) {
        // Unlike clickOnExternalWeb, the string is passed on without a WEB_URL check and no
        // analytics event is logged.
        RoutingManager.getInstance().openExternalLink(this, web);
    }

    @Override
    public void doBinding() {
        // Caches the binding's views in fields; this must run after the binding is created in
        // onCreate and before refreshLangButtons or the presenter uses them.
        mainview = binding.mainmenuview;
        scrollview = binding.mainscroll;
        imageBack = binding.imageback;
        imageViewMore = binding.viewmore;
        menuHeader = binding.menuheader;
        menulayout = binding.main;
        // switchLayout and llSwitchLanguage hold the same view; only llSwitchLanguage is used for
        // visibility changes.
        switchLayout = binding.switchLanguage;
        btnLangEN = binding.btnArab;
        btnLangES = binding.btnEnglish;
        pbChangeLanguage = binding.changeLanguage;
        llSwitchLanguage = binding.switchLanguage;
        bannerImage = binding.contentBanner;
        bannerLayout = binding.layoutBanner;
    }

    @Override
    public void exit() {
        // finishAffinity closes this activity and every activity below it in the same task that
        // shares its affinity.
        finishAffinity();
    }

    @Override
    public void exitToEvents() {
        // Mirrors clickOnEvents without the analytics event, and passes "" instead of null as the
        // second route argument.
        Preferences.put("eventId", "", this);
        boolean startWithEvents = Preferences.getBoolean("hasCategories", false, this);
        if (Boolean.TRUE.equals(startWithEvents)) {
            RoutingManager.getInstance().openMainActivityAndCAtegoryEvents(this);
        } else {
            RoutingManager.getInstance().openEmptyActivityAndEventfragment(this, "", "", "");
        }
    }

    @Override
    public void initListView() {

    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the presenter; super.onBackPressed is not called, so
        // the activity does not finish here on its own.
        menuPresenter.clickOnBack();
    }

    @Override
    public void onClick(View view) {
        // Each menu row carries four tags: the default String tag, plus a private flag, a web
        // target and a menu id stored under resource keys. A tag stored with another type makes
        // these casts throw ClassCastException, and an absent tag arrives as null.
        String tag = (String) view.getTag();
        Boolean tagPriv = (Boolean)view.getTag(R.id.tag_private);
        String tagWeb = (String)view.getTag(com.jalnono.eccore.R.id.tag_web);
        String tagId = (String)view.getTag(R.id.tag_menu_id);
        menuPresenter.onClick(tag, tagPriv, tagWeb, tagId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view comes from data binding and is set before super.onCreate; doBinding
        // below reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_menu);
        super.onCreate(savedInstanceState);
        long timestamp = 1623800171;
        TimeHelper tm = new TimeHelper();
        tm.getFormatDependingOnLocale(timestamp);
        activity = this;

        // One ORMMenu instance is shared by GetMenuUseCase and FetchMenuUseCase, so both use cases
        // work on the same local menu store object.
        ORMMenu ormm = ORMMenu.getInstance(this);
        feedRepository = new FirebaseMainListFeedRepository(this);
        firebaseRoomRepository = new FirebaseMainListRoomRepository(this);
        firebaseMessagesRepository = new FirebaseMainRoomRepository(this);
        sourceRepository = new DefaultMenuRepository(this);

        bannerRepository = new ORMBanner(this);

        getMenuUseCase = new GetMenuUseCase(ormm);
        getLastFeedUseCase = new GetLastFeedUseCase(feedRepository);
        removeGetLastFeedsListenerUseCase = new RemoveGetLastFeedsListenerUseCase(feedRepository);
        pendingToReadUseCase = new GetPendingToReadUseCase(firebaseRoomRepository);
        deleteListenerMainListRoomUseCase = new DeleteListenerMainListRoomUseCase(firebaseRoomRepository, firebaseMessagesRepository);
        fetchMenuUseCase = new FetchMenuUseCase(sourceRepository, ormm);

        useCaseGetBanner = new UseCaseGetBanner(bannerRepository);

        doBinding();
        refreshLangButtons();

        // Each language button sets the app locale, asks the presenter to rebuild the menu, then
        // restyles the buttons. menuPresenter is set by onResume, which runs before the user can
        // click.
        btnLangEN.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Utils.setLocale(getApplicationContext(), "EN");
                menuPresenter.refreshMenu();
                refreshLangButtons();
            }
        });

        btnLangES.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Utils.setLocale(getApplicationContext(), "ES");
                menuPresenter.refreshMenu();
                refreshLangButtons();
            }
        });



    }

    @Override
    protected void onPause() {
        // The presenter's Firebase listeners and the banner receiver are released before
        // super.onPause.
        menuPresenter.removeFirebaseListeners();
        unregisterBanner();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The event id is reread on every resume, so if another screen changed the current event,
        // the presenter is built for the new one.
        eventId = ORMInfo.getInstance(this).getEventActual();
        // The banner request is sent for the current event. Only a successful response starts the
        // banner service through setUpBanner, and errors are dropped.
        ECBannerService.getRequestBanner(this, ORMInfo.getInstance(this).getEventActual(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onResponse(Object response, int requestCode) {
                setUpBanner();
            }
        });
        // A fresh presenter is built on every resume from the current views and use cases, and the
        // calls that follow run in order on that new instance.
        menuPresenter = new MenuPresenter(this, this, eventId,
                getMenuUseCase, getLastFeedUseCase, removeGetLastFeedsListenerUseCase, pendingToReadUseCase, deleteListenerMainListRoomUseCase,
                fetchMenuUseCase, useCaseGetBanner, this,
                scrollview, imageBack, imageViewMore, menuHeader, mainview, this);
        menuPresenter.syncFavs();
        menuPresenter.onViewCreated();
        menuPresenter.prepareBanner();
        menuPresenter.lookForFirebaseUpdates();
        menuPresenter.lookForMeetings();
        menuPresenter.refreshMenu();
        setFirebaseAnalitycs(eventId, "");
        super.onResume();
    }

    @Override
    public void registerBanner() {
        // Banner broadcasts reach RefreshUIBanner only while this receiver is registered;
        // unregisterBanner removes it.
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    @Override
    public void setUpActionBar() {
        hideActionbar(true);
    }

    @Override
    public void setUpBanner() {
        // BannerManager shows the banner in bannerLayout; the other two arguments are passed as
        // null.
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
    }

    @Override
    public void setVisibilityIfLanguageButtons(boolean b) {
        refreshLangButtons();
        // Boolean.FALSE.equals on the boxed flag is true exactly when b is false, which hides the
        // container and both buttons.
        if (Boolean.FALSE.equals(b)) {
            llSwitchLanguage.setVisibility(View.GONE);
            btnLangEN.setVisibility(View.GONE);
            btnLangES.setVisibility(View.GONE);
        } else {
            llSwitchLanguage.setVisibility(View.VISIBLE);
            btnLangEN.setVisibility(View.VISIBLE);
            btnLangES.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAlert(String alert) {
        Utils.showAlertFromActivity(alert, this);
    }

    @Override
    public void singToFirebase() {
        FirebaseManager.getInstance().signToFirebaseIfNeeded(this);
    }

    @Override
    public void subscribeToTopics() {
        FirebaseManager.getInstance().signToFirebaseIfNeeded(this);
        // Signs in first, then subscribes to topics with the presenter's user and this event id,
        // so menuPresenter and eventId must already be set by onResume.
        FirebaseMessagingManager.getInstance().suscribreToTopics(this, menuPresenter.getUser(), eventId);
    }

    @Override
    public void unregisterBanner() {
        // Stops receiving banner broadcasts, then stops the banner service that setUpBanner
        // started.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }


}
