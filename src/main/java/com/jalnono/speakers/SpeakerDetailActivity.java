/*
 * Shows the detail screen for one speaker passed in the launch intent: a header with photo, name,
 * role and company, an HTML biography, a grid of action buttons, a rating bar, and lists of the
 * speaker's sessions and files, with a rotating banner. onCreate reads the speaker and the event
 * id and sets the inherited feature flags that decide which buttons appear. It then wires the
 * click handlers and queues network requests for files, the current rating and the speaker's
 * sessions. Replies come back through the two onResponse methods, keyed by request number; most
 * branches rebuild the button list, refresh the favourite icon and reload sessions from the local
 * database through refreshAdapter. onResume and onPause form a pair: one registers the banner
 * receiver and starts the banner service, the other unregisters and stops them.
 */
package com.jalnono.speakers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.FilesService;
import com.jalnono.eccore.services.PonentsService;
import com.jalnono.eccore.services.RateService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.SessionDetailActivity;
import com.jalnono.speakers.adapter.SessionListAdapter;
import com.jalnono.speakers.adapter.SpeakerFilesAdapter;
import com.jalnono.web.WebActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Implements five callback interfaces so the activity itself can be handed as the listener to the
 * favourites manager, the note dialog, login alerts and the network services.
 */
public class SpeakerDetailActivity extends BaseDetailActivity implements IUserRegistrationBack,
        VolleyResponseListener, VolleyResponseListenerLike, IRefreshBack, IMenuIconActionBar {
    /**
     * Deserialized from the "attendee" extra in onCreate; nearly every later step dereferences it,
     * so the launch intent must carry a Speaker under that key.
     */
    private Speaker mSpeaker;
    private CircleImageView ponentImage;
    private TextView ponentName;
    private TextView ponentRole;
    private TextView ponentCompany;
    private SimpleRatingBar ratingBar;
    private WebView ponentBio;
    private TextView ponentBiographyLabel;
    private RelativeLayout media;
    private RelativeLayout sessions;
    private TextView sessionsLabel;
    private ListView sessionsList;
    private ListView listFiles;

    /**
     * Read from ORMSpeakers rather than from the intent, and used as the key for privileges,
     * styling, analytics and every request.
     */
    private String mEventId;
    private RecyclerView buttonsLayout;
    /**
     * The fields from here to mListenerBack are all set to this same instance in onCreate, so
     * inner listeners can pass it under the interface type each call expects.
     */
    private SpeakerDetailActivity mActivity;
    private IUserRegistrationBack mListenerUserRegistration;
    private VolleyResponseListener mListenerVolley;
    private VolleyResponseListenerLike mListener;
    private IRefreshBack mListenerBack;
    private NestedScrollView mScroll;
    private GridLayoutManager mLayoutManager;
    private RelativeLayout descripcion;
    private DetailButtonsAdapter itemsAdapter;
    /**
     * Stays false unless a "fromfavs" extra is present; it decides which screen onBackPressed
     * routes to.
     */
    private boolean isfromFavs;
    /**
     * Read once in onCreate. A value of 2 is treated as an attending user when colouring the stars
     * and when deciding whether a rating-bar click shows the attendance alert.
     */
    private int userStatus;
    private Context context;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    /**
     * Forwards each received broadcast to updateUI. It is registered for the "com.jalnono.banner"
     * action in onResume and unregistered in onPause, so it only reacts while the screen is in the
     * foreground.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
    /**
     * Created lazily on the first refreshAdapter call and reused afterwards, so repeated refreshes
     * only rebind data.
     */
    private SessionListAdapter mAdapter;

    /**
     * Swaps the favourite button drawable to match the current favourite state of this speaker. It
     * does nothing when the event has favourites disabled or no favourite button exists in the
     * grid.
     */
    private void refreshFavs() {
        if (getFavItem() != null && hasFavs) {
            getFavItem().setButtonResource(getFavoriteManager().isFavouritePonents(mSpeaker.getId()) ? R.drawable.ic_detail_favs_presses : R.drawable.ic_detail_favs);
        }
    }

    /**
     * Method to update banner
     *
     * @param intent
     */
    private void updateUI(Intent intent) {
        // The broadcast carries only a banner id; the banner itself is looked up in the local
        // database, and an unknown id leaves the current image unchanged.
        String banner_id = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(banner_id);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }

    @Override
    public void onBackPressed() {
        // The icon is refreshed first so it is current before leaving. Arrivals from favourites
        // return to the main screen's favourites tab and finish; all others open the event's
        // speakers tab. super.onBackPressed still runs in both cases.
        refreshFavs();
        if (Boolean.TRUE.equals(isfromFavs)) {
            RoutingManager.getInstance().openMainActivityAndFavsFragment(this);
            this.finish();
        } else {
            RoutingManager.getInstance().openSpeakersTabActivity(this, mEventId, false);
        }
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content view is set before the base class's onCreate runs.
        setContentView(R.layout.activity_ponents_detail2);
        super.onCreate(savedInstanceState);

        // Without extras mSpeaker stays null and the file request a few lines below dereferences
        // it, so callers must always supply them.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            mSpeaker = (Speaker) bundle.getSerializable("attendee");
            mEventId = ORMSpeakers.getInstance(this).getEventId();
            if (bundle.get("fromfavs") != null) {
                // The extra is cast straight to boolean, so it must have been stored as a Boolean.
                isfromFavs = (boolean) bundle.get("fromfavs");
            }
        }
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        // Starts the speaker's file download. The same resource type 1 and speaker id are later
        // passed to ORMMedia.getMediaFromResource to read the stored files back.
        VolleyConnector.getInstance(this).addToRequestQueue(FilesService.getRequest(this, this, mEventId, mSpeaker.getId(), 1));
        setFirebaseAnalitycs(mEventId, mSpeaker.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).SPEAKERS_GENERAL_DETAIL, mEventId, mSpeaker.getId());
        // Snapshot of the user's status for this event; it is not re-read when the user logs in
        // later on this screen.
        userStatus = UserManager.getInstance(getApplicationContext()).userStatus(mEventId);
        mListener = this;
        mActivity = this;
        mListenerBack = this;
        mListenerUserRegistration = this;
        mListenerVolley = this;
        listFiles = (ListView) findViewById(R.id.speaker_files);
        // Loads the ids of speaker resources that already have notes into the inherited mNotes
        // field.
        mNotes = ORMNotes.getInstance(getApplicationContext()).getResourcesWithNotes("speaker");

        setTitle(mSpeaker.getFullName());
        ponentImage = (CircleImageView) findViewById(R.id.ponent_detail_profileimage);
        mScroll = (NestedScrollView) findViewById(R.id.scroll_ponents_detail);
        ponentName = (TextView) findViewById(R.id.ponent_detail_name);
        ponentRole = (TextView) findViewById(R.id.ponent_detail_role);
        ponentCompany = (TextView) findViewById(R.id.ponent_detail_company);
        ratingBar = (SimpleRatingBar) findViewById(R.id.ratingBarPonents);
        buttonsLayout = (RecyclerView) findViewById(R.id.ponents_detail_buttons);
        ponentBio = (WebView) findViewById(R.id.ponent_detail_description);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        bannerImage = (ImageView) findViewById(R.id.content_banner);
        context = this;
        descripcion = (RelativeLayout) findViewById(R.id.session_detail_description_layout);
        media = (RelativeLayout) findViewById(R.id.speacker_media);
        sessions = (RelativeLayout) findViewById(R.id.speaker_detail_session_layout);
        sessionsList = (ListView) findViewById(R.id.ponent_detail_session_list);
        ponentBiographyLabel = (TextView) findViewById(R.id.ponent_detail_description_label);
        sessionsLabel = (TextView) findViewById(R.id.ponent_detail_session_label);

        // These inherited flags must all be set before getActivityButtonsArray runs below, because
        // that call builds the button list from them.
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasSurveys = ORMConfig.getInstance(this).getConfigFromEvent(mEventId).getSurveys().getSpeakers();
        hasPrivilegesForRate = getEventPrivileges(mEventId).getRate();
        hasChats = false;
        isFavourite = getFavoriteManager().isFavouritePonents(mSpeaker.getId());
        // The five social-link checks call equals on the getter result without a null test, so
        // those getters must return non-null strings. Email and website tolerate null.
        hasLinkedin = !mSpeaker.getLinkedin_url().equals("");
        hasFacebook = !mSpeaker.getFacebook_url().equals("");
        hasTwitter = !mSpeaker.getTwitter_url().equals("");
        hasYoutube = !mSpeaker.getYoutube_url().equals("");
        hasInstagram = !mSpeaker.getInstagram_url().equals("");
        hasEmail = mSpeaker.getEmail() != null && !mSpeaker.getEmail().equals("");
        hasWebsite = mSpeaker.getLink() != null && !mSpeaker.getLink().equals("");

        // The stars appear only when rating is permitted, showActions allows it and speaker
        // surveys are off. If surveys are on, the bar is hidden. For example, rate=true,
        // actions=true and surveys=true hides the bar but keeps hasSurveys true. When rating is
        // not permitted, hasSurveys is also cleared.
        if (hasPrivilegesForRate && showActions()) {
            if (!hasSurveys) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setEnabled(true);
            } else {
                ratingBar.setVisibility(View.GONE);
                ratingBar.setEnabled(false);
            }
        } else {
            hasSurveys = false;
            ratingBar.setVisibility(View.GONE);
            ratingBar.setEnabled(false);
        }
        // Initial share state comes from the local database; a request-14 reply later forces it to
        // true.
        hasShare = ORMShare.getInstance(this).hasShare("speaker", mSpeaker.getId());

        items = getActivityButtonsArray("detailPonentes");
        itemsAdapter = new DetailButtonsAdapter(mActivity, items, mEventId);
        buttonsLayout.setAdapter(itemsAdapter);

        // numColums is inherited. With no buttons at all, the grid is hidden instead of getting a
        // layout manager.
        if (items.size() > 0) {
            mLayoutManager = new GridLayoutManager(mActivity, numColums); // change buttons per column here
            buttonsLayout.setLayoutManager(mLayoutManager);
            buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
        // The biography is HTML rendered in a WebView. File and content access are turned off,
        // while JavaScript stays on for the markup.
        if (mSpeaker.getDescription() != null && !mSpeaker.getDescription().equals("")) {
            descripcion.setVisibility(View.VISIBLE);
            ponentBio.getSettings().setAllowContentAccess(false);
            ponentBio.getSettings().setAllowFileAccess(false);
            ponentBio.getSettings().setAllowFileAccessFromFileURLs(false);
            ponentBio.getSettings().setAllowUniversalAccessFromFileURLs(false);
            ponentBio.getSettings().setJavaScriptEnabled(true);

            // The HTML is Base64-encoded and loaded with the "base64" encoding, so characters such
            // as # or % in the text are not read as URL syntax. NO_PADDING drops the trailing '='
            // signs. getBytes uses the platform default charset, UTF-8 on Android, which matches
            // the declared charset.
            String desc = Base64.encodeToString(mSpeaker.getDescription().getBytes(), Base64.NO_PADDING);
            ponentBio.loadData(desc, "text/html; charset=utf-8", "base64");
            // Links are intercepted only when a user record exists; otherwise the WebView's
            // default link handling applies.
            if (ORMUser.getInstance(this).getUser() != null) {
                ponentBio.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Each tapped link opens in WebActivity with the event id, the URL, source
                        // code 3 and the speaker, and this activity then finishes.
                        Intent intentWebviewActivity = new Intent(context, WebActivity.class);
                        intentWebviewActivity.putExtra("eventId", mEventId);
                        intentWebviewActivity.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        intentWebviewActivity.putExtra(StaticResources.WEB_FROM, 3);
                        intentWebviewActivity.putExtra("speaker", mSpeaker);
                        intentWebviewActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentWebviewActivity);
                        finish();
                        return false;
                    }
                });
            }
        } else {
            descripcion.setVisibility(View.GONE);
        }

        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), buttonsLayout, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Buttons are told apart by the layout id stored on each adapter item, not by
                // their position, so reordering the list does not break the dispatch below.
                long idDetail = ((DetailButtonsAdapter) buttonsLayout.getAdapter()).getItem(position).getIdDetail();

                if (idDetail == R.id.detail_note) {

                    // Status 0 asks the user to log in, 1 shows the not-attendee alert, and 2
                    // opens the note dialog. Any other value does nothing.
                    int statusUser = ORMUser.getInstance(mActivity).statusOfUserForThisEvent(mEventId, view.getContext());

                    switch (statusUser) {
                        case 0:
                            BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserRegistration, mActivity);
                            break;

                        case 1:
                            BaseService.showAlertNotAttendee(mActivity);
                            break;

                        case 2:
                            // The dialog is given this activity as its refresh listener, so saving
                            // a note comes back through onRefreshRequest.
                            NoteFragment note = NoteFragment.newInstance(mSpeaker.getType(), mSpeaker.getId(), mEventId, hasnotes);
                            note.setListener(mListenerBack);
                            note.show(getSupportFragmentManager(), "NotesDialog");
                            break;
                    }
                } else if (idDetail == R.id.detail_fav) {

                    // Type 1 marks a speaker favourite. The result arrives through the referenceId
                    // onResponse (2 adds, 3 removes) or through onError; the refreshFavs call that
                    // follows only reflects the state known right now.
                    FavoriteManager.getInstance(mActivity).manageFavourites(mEventId, 1, mSpeaker.getId(), mListener, mListenerUserRegistration, getFavItem());
                    refreshFavs();

                } else if (idDetail == R.id.detail_web) {

                    // Only the website link is validated with URLUtil. The social links are opened
                    // as stored.
                    if (URLUtil.isValidUrl(mSpeaker.getLink())) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getLink());
                    }

                } else if (idDetail == R.id.detail_linkedin) {

                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getLinkedin_url());


                } else if (idDetail == R.id.detail_facebook) {

                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getFacebook_url());

                } else if (idDetail == R.id.detail_twitter) {

                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getTwitter_url());

                } else if (idDetail == R.id.detail_instagram) {

                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getInstagram_url());

                } else if (idDetail == R.id.detail_youtube) {

                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getYoutube_url());

                } else if (idDetail == R.id.detail_share) {

                    // The share record is read from the local database. A missing record or an
                    // empty URL makes the button do nothing.
                    Share s = ORMShare.getInstance(view.getContext()).getShare(mSpeaker.getId(), "speaker");
                    if (s != null) {
                        if (!s.getUrl().equals(""))
                            RoutingManager.getInstance().shareIntent(view.getContext(), s.getUrl(), "");
                    }

                } else if (idDetail == R.id.detail_mail) {

                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                    Intent Email = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    Email.setData(Uri.parse("mailto:" + mSpeaker.getEmail().toString()));
                    Email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(Email);

                } else if (idDetail == R.id.detail_survey) {

                    // The survey opens only for a logged-in user. The URL is built from the event
                    // id and the speaker id, and users without a record get the login prompt
                    // instead.
                    if (getDatabaseHandler(view.getContext()).getUser() != null) {
                        boolean isLoggedIn = getDatabaseHandler(view.getContext()).getUser() != null;
                        if (isLoggedIn) {
                            String surveyUrl = String.format("https://portal.example/api/v2/events/%s/speakers/%s/webview_speaker_survey", mEventId, mSpeaker.getId());
                            RoutingManager.getInstance().openSurveyActivity(view.getContext(), mEventId, surveyUrl, 1);
                        }
                    } else {
                        showUserAlertForLogin(mListenerUserRegistration, mActivity);
                    }

                }
                // only the note and favourite buttons change the button list
                if (idDetail == R.id.detail_note || idDetail == R.id.detail_fav) {
                    itemsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        listFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each file's URL is resolved against the current user record, which may be null,
                // and then opened externally.
                SpeakerFilesAdapter adapter = (SpeakerFilesAdapter) parent.getAdapter();
                Files item = adapter.getItem(position);
                RoutingManager.getInstance().openExternalLink(mActivity, item.getUrl(ORMUser.getInstance(view.getContext()).getUser()));
            }
        });

        sessionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list row holds only a session id, so the full Session is loaded from the
                // local schedule. Its stream is attached before the session is passed as the
                // "client" extra to the session detail screen.
                SessionPonent item = (SessionPonent) parent.getAdapter().getItem(position);
                Session client = ORMSchedule.getInstance(mActivity).getSessionsbyId(item.getId());
                client.setStream((Stream) ORMStream.getInstance(getApplicationContext()).getById(client.getEvent_stream_id()));//Obtiene la sala y asigna el objeto.
                Intent intent = new Intent(view.getContext(), SessionDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("client", client);
                view.getContext().startActivity(intent);
            }
        });

        // A tap shows the rating confirmation dialog. It then shows the login prompt for users
        // without a record, or the attendance alert when userStatus is not 2.
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateConfirmationDialog(context);
                if (getDatabaseHandler(getApplicationContext()).getUser() == null) {
                    showUserAlertForLogin(mListenerUserRegistration, mActivity);
                } else {
                    if (userStatus != 2) {
                        showUserAlert(getString(com.jalnono.eccore.R.string.user_attendance_required), mActivity);
                    }
                }
            }
        });

        // Sends the new rating as a string for the current user. No listener is passed, so no
        // reply reaches this activity from this request.
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
                if (getDatabaseHandler(getApplicationContext()).getUser() != null) {
                    VolleyConnector.getInstance(getApplicationContext()).getRequestQueue().add(RateService.getPutUpdatePonentRateRequest(getApplicationContext(), String.valueOf(rating), mSpeaker.getId(), getDatabaseHandler(getApplicationContext()).getUser().getId()));
                }
            }
        });


        // Both requests are skipped when offline, which leaves the stars at their default and the
        // sessions list as refreshAdapter builds it from local data in onResume.
        if (Utils.isOnline(this)) {
            if (getDatabaseHandler(this).getUser() != null) {
                VolleyConnector.getInstance(this).getRequestQueue().add(RateService.getPonentRateRequest(getApplicationContext(), this, getDatabaseHandler(this).getUser().getId(), mSpeaker.getId()));
            }
            VolleyConnector.getInstance(this).getRequestQueue().add(PonentsService.getSessionOfPonentsRequest(getApplicationContext(), this, mEventId, mSpeaker.getId()));
        }

        // The placeholder is the default user image tinted with the event colour, shown until the
        // photo loads or if it fails.
        Picasso.with(getApplicationContext())
                .load("" + mSpeaker.getPhoto_url())
                .placeholder(Styles.getInstance().getDrawableColorEvent(getResources().getDrawable(R.drawable.img_user_default), mEventId))
                .into(ponentImage);

        // Empty company or role strings hide their rows so no blank line appears under the name.
        if (mSpeaker != null) {
            if (mSpeaker.getCompanyString().equals(""))
                ponentCompany.setVisibility(View.GONE);
            else
                ponentCompany.setVisibility(View.VISIBLE);

            if (mSpeaker.getRoleString().equals(""))
                ponentRole.setVisibility(View.GONE);
            else
                ponentRole.setVisibility(View.VISIBLE);


            ponentName.setText(mSpeaker.getFullName());
            ponentCompany.setText(mSpeaker.getCompanyString());
            ponentRole.setText(mSpeaker.getRoleString());

        }
        Utils.exportDatabase(this.getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        // Search and filter come from the shared menu resource and are hidden here. The bar title
        // is the event's title, so the event must exist locally.
        MenuItem menuItem = menu.findItem(R.id.s_action_search);
        MenuItem menuItemFilter = menu.findItem(R.id.s_action_filter);
        menuItem.setVisible(false);
        menuItemFilter.setVisible(false);
        ActionBar actionBar = getSupportActionBar();

        Event currentEvent = ORMEvents.getInstance(this).getEventById(mEventId);
        setTitle(actionBar, currentEvent.getTitle(), currentEvent.getId());
        setMenuIcon(actionBar, this, mEventId);
        return true;
    }

    @Override
    public void onError(String message) {
        // After a failed request, the favourite icon, buttons and sessions are rebuilt from local
        // state so the screen matches what is stored.
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
        refreshAdapter();
    }

    @Override
    public void onMenuClicked() {
        // The menu state is saved before leaving, and the screen then exits the same way as a back
        // press.
        saveState(StaticResources.STATE_MENU);
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // This undoes what onResume sets up; the receiver must have been registered there, or
        // unregisterReceiver throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        // Called by the note dialog. The buttons are rebuilt only when hasnotes is set; the
        // favourite icon is refreshed in any case.
        refreshFavs();
        if(hasnotes) {
            itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response, int requestNumber) {
        // Replies are told apart by request number. 1 refreshes the screen, 20 opens a survey, 11
        // carries the rating, 14 means sharing is available, 10 concerns notes, 3 refreshes
        // favourites and 25 delivers files. Request 1 also runs through the else-if chain below,
        // but no branch there matches it.
        dismissProgress();
        if (requestNumber == 1) {
            refreshFavs();
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        }
        if (requestNumber == 20) {//Surveys
            RoutingManager.getInstance().openSurveyActivity(getApplicationContext(), mEventId, (String) response, 1);
        } else if (requestNumber == 11) {
            // The rating arrives as text, for example "4.5" becomes 4.5f. A non-numeric reply
            // makes parseFloat throw NumberFormatException.
            float rating = Float.parseFloat((String) response);
            ratingBar.setRating(rating);
            refreshFavs();
            itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        } else if (requestNumber == 14) {
            hasShare = true;
            itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
            Utils.exportDatabase(this.getApplicationContext());
        } else if (requestNumber == 10) {
            if(hasnotes) {
                itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
            } else {
                // Without notes, this branch returns early and skips the session reload and
                // redraw.
                return;
            }
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        } else if (requestNumber == 3) {
            refreshFavs();
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        } else if (requestNumber == 25) {
            // Reads back the files the download stored under resource type 1 for this speaker, and
            // hides the media section when there are none.
            ArrayList<Files> files = ORMMedia.getInstance(this).getMediaFromResource(1, mSpeaker.getId());

            if (files.size() == 0) {
                media.setVisibility(View.GONE);
            }
            Utils.exportDatabase(this.getApplicationContext());
            // This local adapter shadows the button-grid field of the same name; only the files
            // list uses it.
            SpeakerFilesAdapter itemsAdapter = new SpeakerFilesAdapter(this.getApplicationContext(), mEventId);
            listFiles.setAdapter(itemsAdapter);
            itemsAdapter.refresh(files);

            // The list sits inside a scroll view, so its height is fixed at 80 dp per row to show
            // every file. For example, 3 files at density 2 give 80 × 2 × 3 = 480 px.
            float totalHeightPx = Utils.convertDpToPx(this.getBaseContext(), 80) * files.size();
            ViewGroup.LayoutParams params = listFiles.getLayoutParams();
            params.height = (int) totalHeightPx;
            listFiles.setLayoutParams(params);
        }
    }

    @Override
    public void onResponse(Object response, int requestNumber, String referenceId) {
        dismissProgress();
        if (requestNumber == 3) {
            getFavoriteManager().removePonentFromFavorites(referenceId);
        } else if (requestNumber == 2) {
            getFavoriteManager().addPonentToFavorites(referenceId, "0");
        }
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
        refreshAdapter();
    }

    @Override
    protected void onResume() {
        // Share availability is re-requested on every resume, and its reply arrives as request 14.
        VolleyConnector.getInstance(this).addToRequestQueue(ShareService.getShareSpeakerRequest(mActivity, mListenerVolley, mEventId, mSpeaker.getId()));
        // The stars take the event's primary colour for a logged-in attendee (status 2); everyone
        // else gets the not-logged-in styling in that colour.
        if (getDatabaseHandler(getApplicationContext()).getUser() != null && userStatus == 2) {
            ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mEventId));
        } else {
            ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mEventId));
        }

        // The media section is only ever hidden here, never shown again, so it stays hidden until
        // the files arrive and trigger the request-25 branch.
        ArrayList<Files> files = ORMMedia.getInstance(this).getMediaFromResource(1, mSpeaker.getId());
        if (files.size() == 0) {
            media.setVisibility(View.GONE);
        }
        // The banner service gets the banner container and the scroll view. The receiver
        // registered next picks up its banner broadcasts until onPause.
        BannerManager.getInstance(this).startService(bannerLayout, null, mScroll);

        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        itemsAdapter.refreshlist(getUpdatedItemsArray(mSpeaker.getId(), "speaker", buttonsLayout));
        refreshFavs();
        refreshAdapter();
        itemsAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Both registration callbacks are left empty, so login requests raised from this screen have
     * no follow-up here.
     */
    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Reloads the speaker's sessions from the local database and shows the count in the label, for
     * example "(3)". It rebinds the reused adapter and then fixes the list height so the whole
     * list shows inside the scroll view.
     */
    public void refreshAdapter() {
        ArrayList speakerSessions = getDatabaseHandler(getApplicationContext()).getSessionBySpeaker(mEventId, mSpeaker.getId());
        sessionsLabel.setText(getResources().getString(R.string.description_speaker_session) + " (" +speakerSessions.size()+")" );
        if (mAdapter == null) {
            mAdapter = new SessionListAdapter(this, mEventId);
        }
        mAdapter.refresh(speakerSessions);
        sessionsList.setAdapter(mAdapter);
        if (speakerSessions.size() > 0) {
            sessions.setVisibility(View.VISIBLE);
            View listItem = null;
            int height = 0;
            // Each row is bound, passing the previous row view back to the adapter, and measured
            // with an unspecified height so it reports its full content height. The first row gets
            // explicit layout params before it is measured.
            for (int i = 0; i < speakerSessions.size(); i++) {
                listItem = mAdapter.getView(i, listItem, sessionsList);
                if (i == 0) {
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                listItem.measure(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                height += listItem.getMeasuredHeight();
                ViewGroup.LayoutParams params = sessionsList.getLayoutParams();
                // The total grows with each row, and the final value is the sum of the row heights
                // plus 200 px. For example, rows of 120 and 150 px give 470 px.
                params.height = height + (200);
                sessionsList.setLayoutParams(params);
            }
        } else {
            // With no sessions, the whole section including its label is hidden.
            sessions.setVisibility(View.GONE);
        }
    }
}
