/*
 * Shows one event attendee's profile screen: it reads the attendee, event id and origin code from
 * the launching intent, fills the header, bio, check-in icon and photo, and builds a single row of
 * action buttons (chat, favourite, share, web, social links, note). The has* flags that decide
 * which buttons exist are assigned before the button list is built, and every later state change
 * rebuilds that list through getUpdatedItemsArray and notifies the adapter. Network and database
 * results come back through this activity's own onResponse and onError callbacks, keyed by request
 * code. onResume queues a share lookup, starts the banner service and registers a banner broadcast
 * receiver; onPause undoes each of these and detaches the online-status listener.
 */
package com.jalnono.attendees;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.ChatUser;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.AttendeesService;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AttendeesDetail extends BaseDetailActivity implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack, IRefreshBack, IMenuIconActionBar {

    /**
     * Self reference that the anonymous click listeners pass to RoutingManager as the host for
     * external links.
     */
    private AttendeesDetail activity;
    private Context context;
    /**
     * Origin code read from the "AttendeesFrom" extra; onBackPressed uses it to choose where to
     * return, and it stays 0 when the extra is absent.
     */
    private int isFrom=0;
    private TextView txtBio, registrationLabel;
    private RelativeLayout rlBio;
    private TextView mLblMyRegistration;
    private LinearLayout my_linear_layout, bannerMarginLayout;
    private CircleImageView improfile;
    private NestedScrollView mScroll;
    private Attendee mAtendee;
    private Note mNote;
    private User mUser;
    private int mPosition;
    private String mEventId;
    /**
     * The four listener fields each hold this activity under one callback interface, so anonymous
     * classes and helpers can reach it; all are assigned in onCreate before any button can be
     * tapped.
     */
    private VolleyResponseListener listener;
    private VolleyResponseListenerLike mListenerLike;
    private IUserRegistrationBack mListenerUserBack;
    private IRefreshBack mListenerBack;
    private RecyclerView detailButtons;
    private CustomImageView isHere;
    private ImageView isUserOnline;
    private DetailButtonsAdapter itemsAdapter;
    private GridLayoutManager mLayoutManager;
    private Intent intent;
    /**
     * Registered in onResume for the "com.jalnono.banner" action and unregistered in onPause, so
     * banner updates only arrive while the screen is in the foreground.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    /**
     * Use case that reports whether the attendee is online; its repository listener is removed in
     * onPause.
     */
    private GetUserOnlineUseCase getUserOnline;
    private FirebaseUserOnlineRepository userOnlineRepository;

    /**
     * Swaps the favourite button icon to match FavoriteManager's stored state for the attendee's
     * user id; it does nothing when getFavItem returns null.
     */
    private void refreshfavs() {
        if(getFavItem() != null) {
            getFavItem().setButtonResource(getFavoriteManager().isFavouriteAttendees(mAtendee.getUser_id()) ? R.drawable.ic_detail_favs_presses : R.drawable.ic_detail_favs);
        }
    }

    /**
     * When online, queues the registration request and the Firebase info lookup and then shows a
     * progress dialog that onResponse or onError dismisses; when offline, renders the cached
     * registration answers at once.
     */
    private void serviceCall() {
        if (Utils.isOnline(this)) {
            CustomStringRequestContext registro = AttendeesService.getRegistrationRequest(this, this, mEventId, mAtendee.getId());
            // The request builder may return null, in which case nothing is queued for the
            // registration data.
            if (registro != null) {
                VolleyConnector.getInstance(this).getRequestQueue().add(registro);
            }

            // A non-null result replaces the attendee held by the screen and is written to the
            // local store; errors are ignored, so the attendee from the intent stays in use.
            ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(this, mAtendee, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onResponse(Object response, int requestCode) {
                    if(response != null){
                        mAtendee = (Attendee) response;
                        ORMAttendee.getInstance(AttendeesDetail.this.getApplicationContext()).update(mAtendee);
                    }
                }
            });
            // The dialog is shown only on the online path, because only that path has replies that
            // will dismiss it.
            showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
        } else {
            registrationDetailList();
        }
    }

    /**
     * Looks up the banner id carried in the broadcast's "banner" extra; an id with no stored
     * banner leaves the current image as it is.
     */
    private void updateUI(Intent intent) {
        String banner = intent.getStringExtra("banner");

        Banner item = ORMBanner.getInstance(this).getBannerById(banner);
        if (item != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, item.getImagePath());
        }
    }

    /**
     * finish runs first, then known origins open their screen explicitly: 1 opens the main
     * activity on the favourites fragment, 2 the leads screen for mEventId, 11 the leaderboard.
     * Any other value, including the default 0, falls through to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
        switch (isFrom){
            case 1:
                RoutingManager.getInstance().openMainActivityAndFavsFragment(this);
                break;
            case 2:
                RoutingManager.getInstance().openMainMyLeadsActivity(this, mEventId);
                break;
            case 11:
                RoutingManager.getInstance().openActivityAndLeaderboardActivity(this, mEventId);
                break;
            default:
                super.onBackPressed();
        }
    }

    /**
     * The layout is set before super.onCreate, so the base class's onCreate runs with this
     * activity's views already inflated.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_attendees_detail);
        super.onCreate(savedInstanceState);

        final Bundle datos = getIntent().getExtras();
        mListenerLike = this;
        listener = this;
        mListenerBack = this;

        // "pagination" and "AttendeesFrom" are read only when present, so missing extras leave
        // both ints at 0; the attendee info request reports back through onResponse.
        if (datos != null) {

            mAtendee = (Attendee) datos.getSerializable("attendee");
            mEventId = (String) datos.get("eventID");

            if(datos.get("pagination")!=null) {
                mPosition = (int) datos.get("pagination");
            }

            if(datos.get("AttendeesFrom")!=null) {
                isFrom = (int) datos.get("AttendeesFrom");
            }

            ECAttendeesService.handleRequestAttendeeInfo(this, mEventId, mAtendee.getId(), listener);
        }

        Utils.setStatusBarCustomColor(this, mEventId);
        // my_linear_layout is looked up here, ahead of serviceCall, because serviceCall's offline
        // branch calls registrationDetailList, which adds rows to this layout straight away.
        my_linear_layout = (LinearLayout) findViewById(R.id.my_linear_layout);

        serviceCall();


        setFirebaseAnalitycs(mEventId, mAtendee.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).ATTENDEES_GENERAL_DETAIL,
                mEventId, mAtendee.getId());
        activity = this;
        // mNote is this attendee's existing note, if any; the note button uses it to tell
        // NoteFragment whether a note already exists.
        mNotes = ORMNotes.getInstance(getApplicationContext()).getResourcesWithNotes("user");
        mNote = ORMNotes.getInstance(this).getNoteByResourceId(mAtendee.getId(), "user");

        bannerImage = (ImageView) findViewById(R.id.content_banner);

        mUser = getDatabaseHandler(this).getUser();

        bannerLayout = (RelativeLayout)findViewById(R.id.view_banner);
        bannerMarginLayout = (LinearLayout) findViewById(R.id.margin_layout);

        mListenerUserBack = this;
        context = this;

        setActionBarStyle(mEventId, this);

        ImageView rlParent = (ImageView) findViewById(R.id.rlparent);
        improfile = (CircleImageView) findViewById(R.id.attendee_image);
        TextView company = (TextView) findViewById(R.id.attendee_detail_title);
        TextView role = (TextView) findViewById(R.id.attendee_detail_subtitle);
        TextView member = (TextView) findViewById(R.id.attendee_detail_subtitle2);
        txtBio = (TextView) findViewById(R.id.attendee_detail_description);
        rlBio = (RelativeLayout) findViewById(R.id.attendee_detail_description_laypout);
        registrationLabel = (TextView) findViewById(R.id.session_detail_myregistration_label);
        my_linear_layout = (LinearLayout) findViewById(R.id.my_linear_layout);

        mScroll = (NestedScrollView) findViewById(R.id.main_scroll);
        detailButtons = (RecyclerView) findViewById(R.id.attendee_detail_buttons);
        isHere = (CustomImageView) findViewById(R.id.ic_ishere);
        isUserOnline = (ImageView) findViewById(R.id.flag_user_online);
        // Subscribes to the attendee's online status; each Boolean result shows or hides the
        // online flag through refreshUserOnline.
        userOnlineRepository = new FirebaseUserOnlineRepository(this);;
        getUserOnline = new GetUserOnlineUseCase(userOnlineRepository);
        getUserOnline.execute(mAtendee.getUser_id(), new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object result, int code) {
                refreshUserOnline((Boolean) result);
            }
        });

        User currentUser = ORMUser.getInstance(this).getUser();
        // A chat can be offered only when the event's menu contains "attendees" and a user is
        // logged in; hasRightForChat is false whenever there is no current user.
        boolean hasChat = ORMMenu.getInstance(this).isItemOnMenu(mEventId, "attendees") && (currentUser != null);

        setTitle(AppConfig.SURNAME_FIRST ? mAtendee.getFullNameLastNameFirst() : mAtendee.getFullName());

        boolean hasRightForChat = currentUser != null
                ? ORMAttendee.getInstance(this).hasAttendeeRightForChat(getDatabaseHandler(this).getUser().getId(), mEventId)
                : false;

        // The middle clause hides chat on one's own profile when one has chat rights. Example: if
        // the attendee's user id equals mUser's id, !equals is false, and with hasRightForChat
        // true, !hasRightForChat is also false, so hasChats becomes false. The allchats resource
        // can switch chat off for the whole app.
        hasChats = hasChat && mUser != null
                && (!mAtendee.getUser_id().equals(mUser.getId()) || !hasRightForChat)
                && getResources().getBoolean(R.bool.allchats);

        if (mAtendee != null) {
            // Name order follows AppConfig.SURNAME_FIRST, as in the title; an empty company or
            // role hides its line instead of leaving a blank row.
            company.setText(AppConfig.SURNAME_FIRST ? mAtendee.getFullNameLastNameFirst() : mAtendee.getFullName());
            if (mAtendee.getCompanyString().equals("") || mAtendee.getCompanyString() == null) {
                member.setVisibility(View.GONE);
            } else {
                member.setText(mAtendee.getCompanyString());
            }
            if (mAtendee.getRoleString().equals("") || mAtendee.getRoleString() == null) {
                role.setVisibility(View.GONE);
            } else {
                role.setText(mAtendee.getRoleString());
            }
            // The check-in icon appears only when getConfirmed returns exactly 1; any other value
            // hides it.
            if (mAtendee.getConfirmed() == 1) {
                isHere.setVisibility(View.VISIBLE);
                isHere.setImageDrawable( getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icons_app_visited), mEventId);
            } else {
                isHere.setVisibility(View.GONE);
            }
        }

        refreshUX(mAtendee);

        // The avatar placeholder is drawn from the attendee's initials at the profile image
        // dimension, rounded to whole pixels and used for both width and height, and Picasso shows
        // it until the photo loads.
        int imageProfileMargin = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));
        Picasso.with(this.getApplicationContext())
                .load(mAtendee.getPhoto_url() + "")
                .placeholder(Styles.getInstance().generateAvatar(mAtendee.getInitials(), imageProfileMargin,
                        imageProfileMargin, mEventId))
                .into(improfile);

        // These base-class flags are assigned before getActivityButtonsArray("detailAttendee") is
        // called below, which builds the button items; a social button's flag is true only when
        // its link is non-empty, and the public-profile flag needs public_account equal to "1".
        hasShare = ORMShare.getInstance(this).hasShare("attendee", mAtendee.getId());
        hasLinkedin = !mAtendee.getLinkedin().equals("");
        hasTwitter = !mAtendee.getAttendeeTwitter().equals("");
        hasFacebook = !mAtendee.getAttendeeFacebook().equals("");
        hasPublicProfile = currentUser != null && currentUser.getPublic_account().equals("1");
        hasWebsite = !mAtendee.getWebsite().equals("");
        isFavourite = getFavoriteManager().isFavouriteAttendees(mAtendee.getUser_id());
        items = getActivityButtonsArray("detailAttendee");

        itemsAdapter = new DetailButtonsAdapter(getApplicationContext(), items, mEventId);

        detailButtons.setAdapter(itemsAdapter);

        // One span per button keeps every button in a single row; for example, 4 buttons give a
        // 4-span grid with one row. With no buttons the row is hidden, which also avoids a span
        // count of 0, which GridLayoutManager rejects.
        if (items.size() > 0) {
            mLayoutManager = new GridLayoutManager(getApplicationContext(), items.size());
            detailButtons.setLayoutManager(mLayoutManager);
            detailButtons.setItemAnimator(new DefaultItemAnimator());
        } else {
            detailButtons.setVisibility(View.GONE);
        }


        // Taps are dispatched by the tapped item's getIdDetail, compared against the detail button
        // resource ids.
        detailButtons.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), detailButtons, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                long itemDetailID = ((DetailButtonsAdapter) detailButtons.getAdapter()).getItem(position).getIdDetail();

                if (itemDetailID == R.id.detail_chat) {
                    // Only the attendee's user id from the ChatUser is passed on, together with
                    // the event id and code 11.
                    ChatUser user = new ChatUser(mAtendee.getFirst_name(), mAtendee.getPhoto_url(), mAtendee.getUser_id(), mAtendee.getUid());
                    RoutingManager.getInstance().openChatActivity(context, user.getUserId(), mEventId, 11);
                } else if (itemDetailID == R.id.detail_fav) {
                    // FavoriteManager toggles the favourite; its result comes back through the
                    // three-argument onResponse, where code 6 adds and code 7 removes.
                    FavoriteManager.getInstance(view.getContext()).manageFavourites(mEventId, 2, mAtendee.getUser_id(),
                            mListenerLike, mListenerUserBack, getFavItem());
                    itemsAdapter.notifyDataSetChanged();
                } else if (itemDetailID == R.id.detail_share) {
                    Share mShare = ORMShare.getInstance(view.getContext()).getShare(mAtendee.getId(), "attendee");
                    // Sharing needs a stored share row with a non-empty URL; that row is fetched
                    // by the share request queued in onResume.
                    if (mShare != null && !mShare.getUrl().equals("")) {
                        RoutingManager.getInstance().shareIntent(view.getContext(), mShare.getUrl(), "");
                    }
                } else if (itemDetailID == R.id.detail_web) {
                    // Only the website is checked with URLUtil.isValidUrl before opening; the
                    // social links are opened as stored.
                    if (URLUtil.isValidUrl(mAtendee.getWebsite())) {
                        RoutingManager.getInstance().openExternalLink(activity, mAtendee.getWebsite());
                    }
                } else if (itemDetailID == R.id.detail_linkedin) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getLinkedin());
                } else if (itemDetailID == R.id.detail_twitter) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getAttendeeTwitter());
                } else if (itemDetailID == R.id.detail_facebook) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getAttendeeFacebook());
                } else if (itemDetailID == R.id.detail_note) {
                    // A status of 2 opens the note dialog, with mListenerBack set so that closing
                    // it can trigger onRefreshRequest; 0 asks the user to log in, 1 shows the
                    // not-attendee alert, and any other value shows nothing. In every case the
                    // buttons are then rebuilt.
                    int flagAlertDialog = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(mEventId, view.getContext());
                    if (flagAlertDialog == 2) {
                        NoteFragment noteFragment = NoteFragment.newInstance("user", mAtendee.getId(), mEventId, mNote == null ? false : true);
                        noteFragment.setListener(mListenerBack);
                        noteFragment.show(getSupportFragmentManager(), "NotesDialog");
                    } else if (flagAlertDialog == 0) {
                        BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserBack, view.getContext());
                    } else if (flagAlertDialog == 1) {
                        BaseService.showAlertNotAttendee(view.getContext());
                    }
                    itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));
                    itemsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


    }

    /**
     * Inflates the shared menu, hides search and filter, and titles the action bar from the stored
     * event for mEventId.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        MenuItem filterItem = menu.findItem(R.id.s_action_filter);
        searchItem.setVisible(false);
        filterItem.setVisible(false);

        ActionBar bar = getSupportActionBar();
        Event evento = ORMEvents.getInstance(this).getEventById(mEventId);
        setTitle(bar,evento.getTitle(),evento.getId());
        setMenuIcon(bar, this, evento.getId());

        return true;
    }

    /**
     * On any request failure, dismisses the progress dialog and rebuilds the favourite icon and
     * buttons from local data.
     */
    @Override
    public void onError(String message) {

        dismissProgress();

        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));

        itemsAdapter.notifyDataSetChanged();

    }

    /**
     * The action bar menu icon goes through the same origin-based back logic as the system back
     * button.
     */
    @Override
    public void onMenuClicked() {
        onBackPressed();
    }

    /**
     * Reverses each registration made in onResume, and also removes the online-status listener
     * added in onCreate.
     */
    @Override
    protected void onPause() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        userOnlineRepository.removeUserOnlineListener();
        super.onPause();
    }

    /**
     * Called back from NoteFragment; rebuilds the buttons so the note button reflects whether a
     * note now exists.
     */
    @Override
    public void onRefreshRequest() {
        itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));
        refreshfavs();
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        dismissProgress();
        switch (requestCode) {
            case 23:
                registrationDetailList();
                break;
            case 0:
                ORMAttendee.getInstance(this).updateAttendee((Attendee) response);
                refreshUX((Attendee) response);
                break;
            case 14:
                // Setting hasShare before rebuilding lets the share button appear once share data
                // has arrived.
                hasShare = true;
                itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));
                itemsAdapter.notifyDataSetChanged();
                detailButtons.invalidate();
                Utils.exportDatabase(getApplicationContext());
                break;
        }
    }

    @Override
    public void onResponse(Object response, int requestCode, String attendeeID) {
        // Code 7 removes and code 6 adds the favourite locally; the icon and buttons are refreshed
        // for every code, including unrecognised ones.
        switch (requestCode) {
            case 7:
                getFavoriteManager().removeAttendeeFromFavorites(attendeeID);
                break;
            case 6:
                getFavoriteManager().addAttendeeToFavorites(attendeeID, "0");
                break;
        }
        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // The share lookup is queued on each resume, and its reply arrives in onResponse with code
        // 14.
        VolleyConnector.getInstance(this).addToRequestQueue(ShareService.getShareAttendeeRequest(this, this, mEventId, mAtendee.getId()));

        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);
        // The receiver is registered before super.onResume, and the buttons are rebuilt after it
        // so that favourite or note changes made on other screens show up on return.
        this.registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        super.onResume();

        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", detailButtons));
        itemsAdapter.notifyDataSetChanged();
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

    /**
     * Shows the bio block only for a non-empty motto, and shows the registration label only when
     * the local store holds at least one registration for this attendee.
     */
    public void refreshUX(Attendee atendee) {

        if (!atendee.getMotto().equals("")) {
            rlBio.setVisibility(View.VISIBLE);
            txtBio.setText(atendee.getMotto());
        } else {
            rlBio.setVisibility(View.GONE);
        }

        if (ORMRegistration.getInstance(this).getRegistrationList(atendee.getId()) != null && ORMRegistration.getInstance(this).getRegistrationList(atendee.getId()).size() > 0) {
            registrationLabel.setVisibility(View.VISIBLE);
        } else {
            registrationLabel.setVisibility(View.GONE);
        }
    }

    public void refreshUserOnline(boolean isOnline) {
        isUserOnline.setVisibility((isOnline) ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one row per locally stored registration answer and appends it to my_linear_layout,
     * with the question above the response.
     */
    public void registrationDetailList() {
        ArrayList<Registration> registrationArray = new ArrayList<>();
        registrationArray.addAll(ORMRegistration.getInstance(this).getRegistrationList(mAtendee.getId()));

        for (int i = 0; i < registrationArray.size(); i++) {
            final Registration registration = registrationArray.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_myregistration_question_list_view, null);

            TextView txt1 = (TextView) view.findViewById(R.id.item_text1);
            TextView txt2 = (TextView) view.findViewById(R.id.item_text2);
            CustomImageView img = (CustomImageView) view.findViewById(R.id.file_image);

            txt1.setText(registration.getQuestion());

            // A response that resolves to a file drawable is shown with its icon and a blue,
            // tappable HTML label that opens the response as an external link; any other response
            // is shown as plain text with the icon hidden.
            if (Utils.getFileDrawableFromUri(registration.getResponse(), this) != null) {
                img.setImageDrawable(Utils.getFileDrawableFromUri(registration.getResponse(), AttendeesDetail.this), mEventId);
                img.setVisibility(View.VISIBLE);
                txt2.setText(Html.fromHtml(Utils.getFileLabelFromType(registration.getResponse(),
                        Utils.getTypeFromUri(registration.getResponse()), this)));
                txt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoutingManager.getInstance().openExternalLink(activity, registration.getResponse());
                    }
                });
                txt2.setTextColor(Color.BLUE);
            } else {
                img.setVisibility(View.GONE);
                txt2.setText(registration.getResponse());
            }


            // Rows are appended after any views already in the layout, in the order the store
            // returned them.
            my_linear_layout.addView(view);
        }
    }
}
