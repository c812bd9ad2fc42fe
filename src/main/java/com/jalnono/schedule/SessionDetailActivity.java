/*
 * Shows one conference session passed in through the launching intent and lets the user act on it
 * from a grid of action buttons. onCreate reads the session and navigation extras and binds the
 * views. Every onResume builds a new presenter with its register and unregister use cases,
 * rebuilds the button map, and fills in the title, schedule, room, HTML description, image and
 * rating bar. Button taps, speaker taps and rating changes go to the presenter, which calls back
 * into the view methods here. Network replies arrive through the two onResponse overloads and
 * rebuild the buttons. The state these paths share is the items map, keyed by a fixed number per
 * button, plus flags such as hasShare and hasSurveys that decide which keys are present.
 */
package com.jalnono.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.DetailItem;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;
import com.jalnono.eccore.services.RateService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveRegisterSession;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveUnRegisterSession;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivitySessionDetailBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SpeakerListAdapter;
import com.jalnono.web.WebActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Acts as its own listener for network replies, note refreshes, login prompts and the menu icon,
 * so callbacks from services and dialogs land in the methods below.
 */
public class SessionDetailActivity extends BaseDetailActivity implements SessionDetailView, VolleyResponseListener, VolleyResponseListenerLike, IRefreshBack, IUserRegistrationBack, IMenuIconActionBar {

    private WebView mDescription;
    private LinearLayout lySessionDescription;
    private TextView mTitle;
    private TextView mTitlePonentsList;
    private TextView mSchedule;
    private TextView mRoom;
    private CustomImageView mSessionImage;
    private RecyclerView buttonsLayout;
    private ListView mListview;
    private RelativeLayout streamColor;
    private TextView streamText;

    private DetailButtonsAdapter itemsAdapter;
    private SpeakerListAdapter mAdapter;
    /**
     * Session being shown; it is set from the "client" extra in onCreate and replaced by
     * refreshSession, and most methods dereference it from onResume on.
     */
    private Session mSession;
    /**
     * These three listener fields all hold this activity; they pass it to the note dialog and the
     * login prompt under the matching interface type.
     */
    private VolleyResponseListener mListener;
    private IRefreshBack mListenerBack;
    private IUserRegistrationBack mListenerUserBack;
    /**
     * Same object as this; it is used inside anonymous classes, where this would mean the inner
     * object.
     */
    private SessionDetailActivity mActivity;
    /**
     * Chooses where onBackPressed goes; it is true only when the "fromfavs" extra is true.
     */
    private boolean isfromFavs = false;
    private SessionDetailPresenter presenter;
    private boolean isRegistrable;
    private SimpleRatingBar ratingBar;
    /**
     * Value of the "result" extra, handed unchanged to the screen opened on back; it stays null
     * when the extra is absent.
     */
    private String resultFilter;
    private RelativeLayout viewOffline;

    /**
     * Gets banner broadcasts only while registered by registerBanner for the "com.jalnono.banner"
     * action; unregisterBanner removes it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;


    private boolean asked = false;

    /**
     * Inflates the layout through data binding and caches each view in a field. It must run before
     * any method reads these fields.
     */
    private void bindingViews(){
        ActivitySessionDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_session_detail);
        mTitle = binding.sessionDetailTitleText;
        mDescription = binding.sessionDetailDescription;
        mSchedule = binding.sessionDetailSchedule;
        mRoom = binding.sessionDetailRoom;

        buttonsLayout = binding.detailButtonsSesion;
        mTitlePonentsList = binding.sessionDetailPonentsLabel;
        ratingBar = binding.ratingBarSession;
        lySessionDescription = binding.sessionDetailDescriptionLaypout;
        streamText = binding.sessionDetailStreamText;
        streamColor = binding.sessionDetailStreamView;
        mListview = binding.sessionDetailPonentList;
        mSessionImage = binding.sessionDetailImage;
        viewOffline = binding.viewOffline;

        bannerImage = binding.contentBanner;
        bannerLayout = binding.layoutBanner;
    }

    private void initUXComponents(Session session) {

        // These three flags decide which buttons setUpDetailButtons builds at the end of this
        // method, so they are read first. Rating needs both the event's rate privilege and
        // showActions().
        hasSurveys = ORMConfig.getInstance(this).getConfigFromEvent(session.getEventId()).getSurveys().getSessions();
        hasShare = ORMShare.getInstance(this).hasShare("session", session.getId());
        hasPrivilegesForRate = getEventPrivileges(session.getEventId()).getRate() && showActions();

        mListview.setFocusable(false);
        // The speaker label stays hidden until refreshSpeakerList receives at least one speaker.
        mTitlePonentsList.setVisibility(View.GONE);

        mTitle.setText(session.getTitle());
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
        Utils.setStreamColors(session.getStream(), streamText, mTitle, streamColor);

        String language = Utils.getISOLanguage(this);
        // The schedule line is hidden only when both the date and the time range are empty; if
        // just one is empty, the other still shows beside the " , " separator.
        if (session.getFormattedOpeningCLose(language).equals("") && session.getFormattedDate().equals("")) {
            mSchedule.setVisibility(View.GONE);
        } else {
            mSchedule.setText(session.getFormattedDate() + " , " + session.getFormattedOpeningCLose(language));
        }

        if (session.getDescription() != null && !session.getDescription().equals("")) {

            lySessionDescription.setVisibility(View.VISIBLE);

            // The description is HTML that comes with the session; local file and content access
            // are turned off, while JavaScript stays on.
            mDescription.getSettings().setAllowContentAccess(false);
            mDescription.getSettings().setAllowFileAccess(false);
            mDescription.getSettings().setJavaScriptEnabled(true);
            String mimType = "text/html; charset=utf-8";
            // With base64 encoding, loadData does not read characters such as '#' or '%' in the
            // HTML as URL syntax. getBytes uses the platform default charset, which is UTF-8 on
            // Android and matches the declared mime charset.
            String encodedDescription = Base64.encodeToString(session.getDescription().getBytes(), Base64.NO_PADDING);
            mDescription.loadData(encodedDescription, mimType, "base64");

            // Links are intercepted only when a user is logged in; otherwise no WebViewClient is
            // set on the description.
            if (ORMUser.getInstance(this).getUser() != null) {
                // Links in the description open in the in-app web screen
                mDescription.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Opens the tapped link in WebActivity with the event id, the URL,
                        // WEB_FROM set to 1 and the session, then closes this screen.
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("eventId", mEventId);
                        intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        intent.putExtra(StaticResources.WEB_FROM, 1);
                        intent.putExtra("session", session);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                        finish();
                        return false;
                    }
                });
            }
        } else {
            lySessionDescription.setVisibility(View.GONE);
        }

        // The session stores a room id; its display name is looked up per event and rendered
        // through Html.fromHtml.
        if (!session.getRoom().equals("")) {
            String room = ORMRooms.getInstance(getBaseContext()).getRoomName(session.getRoom(), session.getEventId());
            mRoom.setText(Html.fromHtml(room));
            mRoom.setVisibility(View.VISIBLE);
        } else {
            mRoom.setVisibility(View.GONE);
        }

        Utils.exportDatabase(getApplicationContext());

        // The image view is shown and loaded by Glide only for a non-empty image path.
        if (session.getSessionImage() != null && !session.getSessionImage().equals("")) {
            mSessionImage.setVisibility(View.VISIBLE);
            String url = session.getSessionImage();
            Glide.with(this).load("" + url).into(mSessionImage);
        }

        // The rating bar shows only for users with the rate privilege when the event has no
        // session surveys. When surveys exist, the survey button (key 8) is offered instead.
        if (hasPrivilegesForRate) {
            if (!hasSurveys) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setEnabled(true);
            } else {
                ratingBar.setVisibility(View.GONE);
                ratingBar.setEnabled(false);
            }
        } else {
            // Without the rate privilege the survey flag is cleared too, so setUpDetailButtons on
            // the next line leaves out the survey button (key 8).
            hasSurveys = false;
            ratingBar.setVisibility(View.GONE);
            ratingBar.setEnabled(false);
        }
        setUpDetailButtons();
    }

    /**
     * Called from broadcastReceiver. It reads the banner id from the "banner" extra and, when the
     * local banner table has it, paints that image into bannerImage; unknown ids are ignored.
     */
    private void updateUI(Intent intent) {

        String bannerID = intent.getStringExtra("banner");

        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerID);

        if (banner != null) {

            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }

    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    /**
     * Builds the button set for the current session. The keys are fixed: 1 favourite, 2 note, 5
     * share, 6 calendar, 8 survey, 16 online, 17 register. The TreeMap keeps them in ascending key
     * order whatever the insert order, and other methods look buttons up by these keys. The from
     * argument is not read. Example: with favs and notes allowed, a non-registrable online
     * session, calendar not hidden, and no share or surveys, the keys are 1, 2, 6, 16.
     */
    @Override
    public TreeMap<Integer, DetailItem> getActivityButtonsArray(String from) {

        TreeMap<Integer, DetailItem> items = new TreeMap<Integer, DetailItem>();
        DetailItem item = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.favourito), getFavsDrawable(isFavourite), com.jalnono.eccore.R.id.detail_fav);
        DetailItem note = new DetailItem(getNotesStringTitle(getApplicationContext(), hasnotes), getNotesDrawable(hasnotes), com.jalnono.eccore.R.id.detail_note);
        DetailItem calendar = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.addToCalendar), com.jalnono.eccore.R.drawable.ic_detail_calendar, com.jalnono.eccore.R.id.detail_calendar);
        DetailItem online = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.detail_session_online), com.jalnono.eccore.R.drawable.ic_detail_audio, com.jalnono.eccore.R.id.detail_session_online);
        DetailItem register = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.book_a_seat), com.jalnono.eccore.R.drawable.ic_register, com.jalnono.eccore.R.id.detail_session_registrable);
        DetailItem survey = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.survey), com.jalnono.eccore.R.drawable.ic_detail_postsurvey, com.jalnono.eccore.R.id.detail_survey);

        // Privileges are re-read from the event on every build, so a change shows after the next
        // rebuild.
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasnotes = getEventPrivileges(mEventId).getNote();

        // The favourite, note, survey, register and online buttons all need showActions(); the
        // calendar and share buttons do not.
        if (showActions()){
            if (hasFavs) items.put(1, item);
            if (hasnotes) items.put(2, note);
            if(hasSurveys) items.put(8, survey);
            if (mSession.isRegistrable()) {
                // The register label follows the booking state: cancel reservation if the user is
                // already registered, otherwise book a seat.
                register.setButtonText(mSession.isUserRegister() ? getResources().getString(com.jalnono.eccore.R.string.cancel_reservation)
                        : getResources().getString(com.jalnono.eccore.R.string.book_a_seat));
                items.put(17, register);
            }

            // The online button appears for an online session when no booking is needed, or when
            // booking is needed and the user has booked.
            if(((mSession.isRegistrable() && mSession.isUserRegister()) && isOnline) || (!mSession.isRegistrable() && isOnline)){
                items.put(16, online);
            }
        }

        if (!hideCalendar){
            items.put(6, calendar);
        }
        if (hasShare) {
            items.put(5, new DetailItem(getResources().getString(com.jalnono.eccore.R.string.share), com.jalnono.eccore.R.drawable.ic_detail_share, com.jalnono.eccore.R.id.detail_share));
        }
        return items;
    }

    @Override
    public void initListView() {

    }

    @Override
    public void initUXWithNoUserLogged() {
        // Colours the stars with the event's primary colour, in the style for a user who is not
        // logged in.
        ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mSession.getEventId()));
    }

    @Override
    public void initUXWithUserLogged() {

        ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mSession.getEventId()));

        // The session rating is requested only when online, with this activity as listener, so the
        // reply comes back through onResponse.
        if (Utils.isOnline(this)) {
            VolleyConnector.getInstance(this).getRequestQueue()
                    .add(RateService.getSessionRateRequest(getApplicationContext(), this, getDatabaseHandler(this).getUser().getId(), mSession.getId()));
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called. Back routes instead to the personal schedule (when opened from
        // favourites) or to the agenda, carrying resultFilter.
        if (isfromFavs) {
            RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(this, resultFilter);
        } else {
            RoutingManager.getInstance().openEmptyActivityAndAgendafragment(this, resultFilter);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set once here, before super.onCreate; bindingViews sets it again through
        // data binding, which replaces this view tree.
        setContentView(R.layout.activity_session_detail);

        super.onCreate(savedInstanceState);

        mListener = this;
        mListenerBack = this;
        mListenerUserBack = this;

        // "client" must hold the Session; "fromfavs" and "result" are optional.
        Bundle param = getIntent().getExtras();

        if (param != null) {
            mSession = (Session) param.getSerializable("client");
            if (param.get("fromfavs") != null) {
                isfromFavs = (Boolean) param.get("fromfavs");
            }
            if (param.get("result") != null) {
                resultFilter = param.getString("result");
            }
        }

        bindingViews();

        mActivity = this;

        // A tap on the button grid maps its position to the DetailItem's id and passes it to the
        // presenter. The presenter field is read at tap time, so the tap reaches the instance
        // created in the latest onResume.
        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), buttonsLayout, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DetailButtonsAdapter adapter = (DetailButtonsAdapter) buttonsLayout.getAdapter();
                DetailItem item = adapter.getItem(position);
                long idDetail = item.getIdDetail();
                SessionDetailActivity.this.presenter.onButtonClicked(idDetail);
            }
            @Override
            public void onLongClick(View view, int position) { }
        }));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Uses the shared main menu but hides its search and filter entries on this screen.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        MenuItem filterItem = menu.findItem(R.id.s_action_filter);

        searchItem.setVisible(false);
        filterItem.setVisible(false);
        return true;
    }

    @Override
    public void onError(String response) {
        // After a failed request, the favourite icon and the button list are rebuilt the same way
        // as in onRefreshRequest.
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Undoes the network receiver registration from onResume, after telling the presenter.
        presenter.onViewPaused();
        Utils.unregisterFromReceiver(this, networkReceiver);
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Called by the note dialog, which gets this activity as its listener, so the buttons are
        // rebuilt after a note is saved.
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response, int type) {
        // Dispatches on the reply type. 24 passes the reply string to the survey screen. 33 shows
        // the no-share alert. 14 enables the share button. Any other type is treated as a rating
        // string: "3.5" sets 3.5 stars, while unparsable text is logged and the bar keeps its
        // value. Non-string replies of other types are ignored.
        if (type == 24) {

            RoutingManager.getInstance().openSurveyActivity(getApplicationContext(), mSession.getEventId(), (String) response, 0);

        }

        else if (type == 33) {
            showUserAlert(getString(R.string.error_no_share), this);
        }

        else if (type == 14) {
            // The share button (key 5) depends on hasShare, so the flag is set before the list is
            // rebuilt.
            this.hasShare = true;
            itemsAdapter.refreshlist(getUpdatedItemsArray(mSession.getId(), "session", buttonsLayout));
            itemsAdapter.notifyDataSetChanged();
        }

        else {
            if (response instanceof String) {
                try {
                    float rate = Float.parseFloat((String) response);
                    ratingBar.setRating(rate);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResponse(Object response, int type, String objectid) {
        // Favourite replies: type 1 removes the session from local favourites and type 0 adds it
        // with "0"; type 3 only refreshes. Every type then re-marks the favourite icon and
        // rebuilds the grid.
        if (type == 1) {
            getFavoriteManager().removeSessionFromFavorites(objectid);
        } else if (type == 0) {
            getFavoriteManager().addSessionToFavorites(objectid, "0");
        } else if (type == 3) {
            refreshFavs();
            getUpdatedItemsArray(mSession.getId(), "session", buttonsLayout);
            itemsAdapter.notifyDataSetChanged();
        }
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first. It asks the server whether sharing is
        // allowed, listens for connectivity changes until onPause, and creates a new presenter
        // whose two use cases share one repository. mEventId must be set before
        // setUpDetailButtons, because the button build reads event privileges by it.
        // initUXComponents rebuilds the buttons again once the survey, share and rate flags have
        // been read.
        VolleyConnector.getInstance(this).addToRequestQueue(ShareService.getShareSessionRequest(this, this, mSession.getEventId(), mSession.getId()));
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        DefaultRegistrerRepository registerRepository = new DefaultRegistrerRepository(this);
        UseCaseSaveRegisterSession saveCase = new UseCaseSaveRegisterSession(this, mSession.getEventId(), registerRepository);
        UseCaseSaveUnRegisterSession saveUnRegisterCase = new UseCaseSaveUnRegisterSession(mSession.getEventId(), registerRepository);
        this.presenter = new SessionDetailPresenter(status, this, this, mSession, this, this, saveCase, saveUnRegisterCase);
        this.presenter.onViewCreated();
        mEventId = mSession.getEventId();
        setUpDetailButtons();
        refreshFavs();
        this.presenter.setUpFirebaseAnalitics(mSession.getEventId(), mSession.getId());
        this.presenter.initUXDependingOnStatus();
        initUXComponents(mSession);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the tapped Speaker straight to the presenter.
                Speaker speaker = (Speaker) adapterView.getAdapter().getItem(i);
                presenter.onSpeakerClicked(speaker);
            }
        });
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the confirmation dialog and notifies the presenter; value changes
                // are sent separately through the listener below.
                showRateConfirmationDialog(v.getContext());
                presenter.ratingBarClick();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                SessionDetailActivity.this.presenter.ratingBarChanged(rating);
            }
        });
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    @Override
    public void openNoteFragment() {
        // The dialog gets this activity's refresh listener, so onRefreshRequest rebuilds the
        // buttons when the dialog reports back.
        NoteFragment noteDialog = NoteFragment.newInstance(mSession.getType(), mSession.getId(), mSession.getEventId(), hasnotes);
        noteDialog.setListener(mListenerBack);
        noteDialog.show(getSupportFragmentManager(), "NotesDialog");
    }

    @Override
    public void refreshBottonAdapter(){
        // Installs a new adapter for the current items but keeps the layout manager, so the column
        // count from setUpDetailButtons stays as it was.
        itemsAdapter = new DetailButtonsAdapter(getApplicationContext(), items, mSession.getEventId());
        buttonsLayout.setAdapter(itemsAdapter);
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFavs() {
        // Uses the same condition under which getActivityButtonsArray adds key 1, so the favourite
        // button exists whenever items is current.
        if (getEventPrivileges(mEventId).getFavs() && showActions())
            setButtonFavsAsSelected(getFavoriteManager().isFavouriteSession(mSession.getId()));
    }

    @Override
    public void refreshRegister(boolean register){
        // Key 17 is absent when the session needs no booking or actions are hidden; then nothing
        // changes. Otherwise the icon and text are switched between booked and not booked.
        if(items.get(17) == null) return;
        if (register) {
            items.get(17).setButtonResource(R.drawable.ic_register_selected);
            items.get(17).setButtonText(getResources().getString(R.string.cancel_reservation));
        } else {
            items.get(17).setButtonResource(R.drawable.ic_register);
            items.get(17).setButtonText(getResources().getString(R.string.book_a_seat));
        }
    }

    @Override
    public void refreshSession(Session session){
        // Stores the new session first, because the button build reads its registration and online
        // state.
        this.mSession = session;
        items = getActivityButtonsArray("detailSession");
        refreshBottonAdapter();
    }

    @Override
    public void refreshSpeakerList(ArrayList<Speaker> speakersList){
        // The list height is fixed at 120 dp per speaker, converted to pixels. For example, if 120
        // dp converts to 360 px, three speakers give 1080 px. Exactly one speaker gets the
        // singular label and more get the plural; a null or empty list hides the label.
        if (speakersList != null && speakersList.size() > 0) {
            mAdapter = new SpeakerListAdapter(this, mSession.getEventId(), false, this, new ArrayList<String>());
            mAdapter.refresh(speakersList);
            float heightDp = Utils.convertDpToPx(getBaseContext(), 120);
            float heightMutiple = heightDp * speakersList.size();
            ViewGroup.LayoutParams layoutParams = mListview.getLayoutParams();
            layoutParams.height = (int) (heightMutiple);
            mListview.setLayoutParams(layoutParams);
            mListview.setAdapter(mAdapter);
            mTitlePonentsList.setVisibility(View.VISIBLE);
            if (speakersList.size() == 1) {
                mTitlePonentsList.setText(getApplicationContext().getResources().getString(com.jalnono.eccore.R.string.label_speaker));
            } else {
                mTitlePonentsList.setText(getApplicationContext().getResources().getString(com.jalnono.eccore.R.string.label_speakers));
            }
        } else {
            mTitlePonentsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerBanner() {
        // Starts the banner service and listens for its broadcasts; unregisterBanner undoes both.
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, null);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    @Override
    public void setButtonFavsAsSelected(boolean isFavourite) {
        // Only swaps the icon on key 1, so the caller must make sure the favourite button exists;
        // refreshFavs checks this.
        if (Boolean.TRUE.equals(isFavourite)) {
            items.get(1).setButtonResource(R.drawable.ic_detail_favs_presses);
        } else {
            items.get(1).setButtonResource(R.drawable.ic_detail_favs);
        }
    }

    @Override
    public void setUpActionBar() {
        // Styles the action bar and status bar with the event's colours and uses the session title
        // as the screen title.
        setActionBarStyle(mSession.getEventId(), this);
        Utils.setStatusBarCustomColor(this,mSession.getEventId());
        ActionBar actionbar = getSupportActionBar();
        setTitle(mSession.getTitle());
        setMenuIcon(actionbar, this, mSession.getEventId());
    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpDetailButtons() {
        // Only "1" marks the session as online. The flag must be set before the build, because
        // getActivityButtonsArray reads isOnline.
        isOnline = mSession.isOnlineSession().equals("1");
        items = getActivityButtonsArray("detailSession");
        // Column count: more than four buttons gives 3 columns; otherwise there is one column per
        // button, with a minimum of 1. So 2 buttons give 2 columns, 5 give 3, and 0 give 1.
        numColums = items.size() > 4 ? 3 : Math.max(items.size(), 1);
        itemsAdapter = new DetailButtonsAdapter(getApplicationContext(), items, mSession.getEventId());
        buttonsLayout.setAdapter(itemsAdapter);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), numColums);
        buttonsLayout.setLayoutManager(mLayoutManager);
        buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        buttonsLayout.setVisibility(View.VISIBLE);
        // A session that needs no booking is always drawn as not booked; refreshRegister also
        // returns early when key 17 is missing.
        refreshRegister(mSession.isRegistrable()? mSession.isUserRegister() : false);
        refreshFavs();
    }

    @Override
    public void showUserAlert(String alert) {
        Utils.showAlertFromActivity(alert, this);
    }

    @Override
    public void showUserAlertForLogin(){
        // Shows the login prompt with this activity as its callback target; the two registration
        // callbacks above do nothing.
        showUserAlertForLogin(this.mListenerUserBack, this.mActivity);
    }

    @Override
    public void unregisterBanner() {
        // Reverses registerBanner: the receiver is removed first, then the banner service stops.
        Utils.unregisterFromReceiver(this,broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }


    /**
     * Hides viewOffline when an active network is connected or connecting, and shows it otherwise;
     * connectivity broadcasts without extras are ignored.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Utils.printMessage("Network Change");
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (viewOffline != null && info != null && info.isConnectedOrConnecting()) {
                        viewOffline.setVisibility(View.GONE);
                    } else if (viewOffline != null) {
                        viewOffline.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
}
