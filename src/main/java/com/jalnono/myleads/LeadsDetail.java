/*
 * Shows one attendee as a lead for an event: name, company, role and avatar, an editable note, a
 * star rating and a row of action buttons, and it saves them as a LeadDTO. onCreate reads the
 * attendee and event id from the intent extras and looks up the lead stored for that pair. It then
 * wires a repository, a use case and DetailLeadPresenter together. User actions (save, back, menu,
 * chat, more) go to the presenter. The presenter answers through the IDetailLeadView methods here:
 * showChat, showMenu, showMore, the two dialogs, dismissView and refreshOnlineUX. onResume
 * rebuilds the button grid and starts the banner service and broadcast receiver, and onPause tears
 * both down along with the online listener.
 */
package com.jalnono.myleads;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IShowDialog;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.ChatUser;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myleads.presentation.iviews.IDetailLeadView;
import com.jalnono.myleads.presentation.presenters.DetailLeadPresenter;
import com.jalnono.myleads.useCases.SaveLeadRemotellyUseCase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Implements several callback interfaces so that the activity itself can be handed out as a
 * listener. The two onResponse overloads dispatch on request codes: the first on attendee, share
 * and registration responses, the second on favourite add and remove with an id.
 */
public class LeadsDetail extends BaseDetailActivity implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack, IRefreshBack, IMenuIconActionBar, IRepositoryResponse, IDetailLeadView {

    /**
     * Filled from the "attendee" extra and replaced by serviceCall's response when that response
     * is non-null; every LeadDTO built here reads its ids from it.
     */
    private Attendee mAtendee;
    private String mEventId;
    private VolleyResponseListenerLike mListenerLike;
    private VolleyResponseListener listener;
    private IUserRegistrationBack mListenerUserBack;
    private IRefreshBack mListenerBack;
    /**
     * Set only when a "pagination" extra is present; isFromFavs follows the same rule with
     * "fromfavs".
     */
    private int mPosition;
    private boolean isFromFavs = false;
    private ArrayList<String> mNotes;
    /**
     * Used as the host activity for the alerts built in showDialog and in the rating bar click
     * handler.
     */
    private LeadsDetail mActivity;

    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;

    /**
     * The lead stored for this attendee and event, or null when none exists. Being null or not
     * chooses the save path in the menu and sets the hasLead flag given to the presenter.
     */
    private Lead lead;
    NestedScrollView mainScroll;

    /**
     * Forwards every banner broadcast to updateUI; it is registered in onResume and unregistered
     * in onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };


    private FirebaseUserOnlineRepository mFirebaseUserOnlineRepository;
    private GetUserOnlineUseCase usersOnlineUseCase;

    private DetailLeadPresenter presenter;
    private EditText note;
    private SimpleRatingBar ratingBar;
    private ImageView flagUserIsOnline;
    private Context context;
    /**
     * Read once in onCreate from UserManager for this event. Value 2 gets full star colouring in
     * onResume and skips the attendance alert when the rating bar is tapped.
     */
    private int mUserStatus;
    private RecyclerView mRecyclerView;
    /**
     * Kept so the next onResume can remove the listener it added before adding a fresh one.
     */
    private RecyclerView.OnItemTouchListener mItemTouchListener;
    private DetailButtonsAdapter mAdapter;
    private CircleImageView leadImage;
    private final RoutingManager mRoutingManager = RoutingManager.getInstance();
    private final SaveLeadRemotellyUseCase saveLeadRemotelly = new SaveLeadRemotellyUseCase(this);

    // Request 17 only closes this screen; any other request also opens the main menu
    private void openActivity(int req) {
        if (req != 17) {
            mRoutingManager.openMainMenuActivity(this);
        }
        finish();
    }

    /**
     * Asks ECAttendeesService for the attendee's Firebase info and, on a non-null response, swaps
     * mAtendee and updates the stored attendee; errors are ignored. The header views are filled
     * from the attendee held during onCreate, but later LeadDTOs, chat and more read whatever
     * mAtendee holds then.
     */
    private void serviceCall() {
        ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(this, mAtendee, new VolleyResponseListener() {

            @Override
            public void onResponse(Object object, int requestCode) {
                if(object != null) {
                    mAtendee = (Attendee) object;
                    ORMAttendee.getInstance(getApplicationContext()).update(mAtendee);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem search = menu.findItem(R.id.s_action_search);
        MenuItem save = menu.findItem(R.id.s_action_filter);

        // The save action is tinted with the event colour; the search action is hidden, so save is
        // the only visible custom item.
        save.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, this));
        save.setVisible(true);
        search.setVisible(false);

        setMenuIcon(this.getSupportActionBar(), this, mEventId);
        Drawable icon = Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, getApplicationContext());
        save.setIcon(icon);
        save.setOnMenuItemClickListener((new MenuItem.OnMenuItemClickListener() {

            // Unlike obtainLead, this passes an empty string in place of the attendee's user id,
            // and it carries the dialog answer as the remote flag instead of false.
            private void saveLead(Boolean remote) {
                LeadDTO lead = new LeadDTO(mEventId, "", mAtendee.getId(), note.getText().toString(), ratingBar.getRating(), remote);
                presenter.saveRemotelly(lead);
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // An existing lead is saved straight from obtainLead with the remote flag false.
                // Without one, the share dialog is shown first: Yes reaches saveLead(true) and No
                // reaches saveLead(false), because showDialog maps the positive button to TRUE and
                // cancel to FALSE.
                boolean isLead = lead != null;
                if (isLead) {
                    presenter.saveRemotelly(obtainLead());
                } else {
                    showShareMyContactDialog(confirmed -> saveLead(confirmed));
                }
                return true;
            }
        }));
        return true;
    }

    @Override
    public void onError(String error) {
        // Volley errors only hide the progress indicator; the screen state is left as it was.
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        presenter.doShowMenu(obtainLead());
    }

    /**
     * Built fresh on each call, so it captures the note text and star value as they are at that
     * moment, e.g. after the user types a note and sets 4 stars.
     */
    private LeadDTO obtainLead() {
        return new LeadDTO(mEventId, mAtendee.getUser_id(), mAtendee.getId(), note.getText().toString(), ratingBar.getRating(), false);
    }

    @Override
    protected void onPause() {
        // Undoes what onResume started, in the same pairing: receiver, banner service, and the
        // online-status listener held by the repository.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        mFirebaseUserOnlineRepository.removeUserOnlineListener();
        super.onPause();
    }

    /**
     * The broadcast carries a banner id under "banner". A banner found in ORMBanner is shown with
     * its image, and a missing one hides the whole banner layout.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner bannerModel = ORMBanner.getInstance(this).getBannerById(bannerId);

        if (bannerModel  != null) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerUtils.uploadColoredbanner(this, bannerImage, bannerModel.getImagePath());
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onResponse(Object object, int requestCode) {
        dismissProgress();

        switch (requestCode) {
            // Code 0 persists the attendee in the response through ORMAttendee.
            case 0:
                Attendee attendee = (Attendee) object;
                ORMAttendee.getInstance(this).updateAttendee(attendee);
                break;
            // Code 14 sets the inherited hasShare flag, swaps the adapter's list for
            // getUpdatedItemsArray(..., "user", ...) and notifies it so the grid redraws.
            case 14:
                hasShare = true;
                mAdapter.refreshlist(getUpdatedItemsArray(mAtendee.getId(), "user", mRecyclerView));
                mAdapter.notifyDataSetChanged();
                break;
            case 23:
                ArrayList<Object> mRegistrations = new ArrayList<>();
                mRegistrations.addAll(ORMRegistration.getInstance(this).getRegistrationList(mAtendee.getId()));
                break;
            default:
                break;
        }
    }
    @Override
    public void onUserRegistrationRequest(Context context) {
        // A registration request routes to the main activity's login flow; the event-specific
        // variant below does nothing.
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {

    }

    @Override
    public void onResponse(Object object, int requestCode, String id) {
        dismissProgress();
        switch (requestCode) {
            case 6:
                getFavoriteManager().addAttendeeToFavorites(id, "0");
                break;
            case 7:
                getFavoriteManager().removeAttendeeFromFavorites(id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Both branches colour the stars with the event's primary colour; only a logged-in user
        // whose status is 2 gets setStarsColor, and everyone else gets the not-logged-in styling.
        if (getDatabaseHandler(getApplicationContext()).getUser() != null && mUserStatus == 2) {
            ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mEventId));
        } else {
            ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mEventId));
        }
        // The share flag is reloaded for "leads" and this attendee on each resume, and isFavourite
        // is reset to false before the buttons are built.
        hasShare = ORMShare.getInstance(LeadsDetail.this).hasShare("leads", mAtendee.getId());
        isFavourite = false;
        items = getActivityButtonsArray("detailLeads");
        mAdapter = new DetailButtonsAdapter(getApplicationContext(), items, mEventId);
        mRecyclerView.setAdapter(mAdapter);
        // The grid gets one column per button, so all buttons sit in a single row; for example, 2
        // items give a span count of 2. An empty list hides the view, since GridLayoutManager
        // rejects a span count below 1.
        if (items.size() > 0) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), items.size());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // The touch listener from the previous resume is removed before a new one is added, so
        // one tap reaches a single listener.
        if (mItemTouchListener != null) {
            mRecyclerView.removeOnItemTouchListener(mItemTouchListener);
        }
        mRecyclerView.addOnItemTouchListener(mItemTouchListener = new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped item's detail id decides the action. Chat and more go to the
                // presenter with a fresh LeadDTO, and any other id is ignored.
                long id = ((DetailButtonsAdapter) mRecyclerView.getAdapter()).getItem(position).getIdDetail();

                if (id == R.id.detail_chat) {
                    presenter.doShowChat(obtainLead());
                } else if (id == R.id.detail_more) {
                    presenter.doShowMore(obtainLead());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });
        // Runs before the receiver is registered on the "com.jalnono.banner" action; updateUI
        // then shows or hides the banner for each broadcast.
        BannerManager.getInstance(this).startService(5, bannerLayout, bannerMarginLayout, mainScroll);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        super.onResume();
    }

    @Override
    public void refreshOnlineUX(Boolean firebaseUserOnline) {
        // Null counts as offline: Boolean.TRUE.equals avoids unboxing a null and shows the flag
        // only for true.
        flagUserIsOnline.setVisibility(Boolean.TRUE.equals(firebaseUserOnline) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChat() {
        // Only the ChatUser's user id, which is the attendee's user_id, reaches the chat route,
        // together with the event id and request code 13.
        ChatUser currentUser = new ChatUser(mAtendee.getFirst_name(), mAtendee.getPhoto_url(), mAtendee.getUser_id(), mAtendee.getUid());
        RoutingManager.getInstance().openChatActivity(getApplicationContext(), currentUser.getUserId(), mEventId, 13);
    }

    @Override
    public void showMenu() {
        // Code 2 is not 17, so openActivity opens the main menu before finishing.
        openActivity(2);
    }

    @Override
    public void showMore() {
        // Opens the attendee detail screen with "AttendeesFrom" set to 2. FLAG_ACTIVITY_NO_HISTORY
        // keeps that screen out of the back stack once the user leaves it.
        Intent mpeople = new Intent(this, AttendeesDetail.class);
        mpeople.putExtra("attendee", mAtendee);
        mpeople.putExtra("eventID", mEventId);
        mpeople.putExtra("AttendeesFrom", 2);
        mpeople.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(mpeople);
    }

    /**
     * Wraps a two-button alert into an ICompletion: the right-hand text is the positive button and
     * yields TRUE, and the left-hand text yields FALSE.
     */
    private void showDialog(String messageText, String rightText, String leftText, ICompletion completion) {
        Utils.showAlertPossitiveAndNegative(messageText, rightText, leftText, mActivity, false, new IShowDialog() {
            @Override
            public void OnPositiveButton() {
                completion.completion(Boolean.TRUE);
            }

            @Override
            public void OnCancelButton() {
                completion.completion(Boolean.FALSE);
            }
        });
    }

    @Override
    public void showSaveConfirmationDialog(ICompletion completion) {
        // Here TRUE means "save contact" and FALSE means "quit without saving"; the presenter
        // receives that answer through the completion.
        String messageText = getString(R.string.are_you_sure_you_want_to_leave_without_saving_the_contact_information);
        String rightText = getString(R.string.save_contact);
        String leftText = getString(R.string.quit_without_saving);
        showDialog(messageText,rightText,leftText, completion);
    }

    @Override
    public void showShareMyContactDialog(ICompletion completion) {
        // The attendee's full name is formatted into the share question.
        String messageText = String.format(getString(R.string.do_you_want_to_share_information), mAtendee.getFullName());
        String rightText = getString(R.string.yes);
        String leftText = getString(R.string.no);
        showDialog(messageText,rightText,leftText, completion);
    }

    @Override
    public void dismissView() {
        // Code 17 only finishes this screen, with no main menu.
        openActivity(17);
    }



    @Override
    public void onBackPressed() {
        // Back does not finish directly; the presenter gets the current LeadDTO and decides
        // whether to ask, save or dismiss.
        presenter.doDismissView(obtainLead());
    }

    @Override
    @TargetApi(21)
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_detail);

        // The lead lookup needs both the attendee id and the event id from the extras.
        Bundle extras = getIntent().getExtras();
        mListenerLike = this;
        listener = this;
        mListenerBack = this;
        this.mActivity = this;
        if (extras != null) {
            mAtendee = (Attendee) extras.getSerializable("attendee");
            mEventId = (String) extras.get("eventID");
            lead = ORMLeads.getInstance(this).getLeadByAttendeeIdEvetnId(mAtendee.getId(), mEventId);
            // Optional extras are read only when present, so the fields keep their defaults (0 and
            // false) otherwise.
            if (extras.get("pagination") != null)
                mPosition = (int) extras.get("pagination");
            if (extras.get("fromfavs") != null)
                isFromFavs = (boolean) extras.get("fromfavs");
        }

        // Computed once; the presenter keeps this snapshot even if a lead is saved later.
        boolean hasLead = lead != null;
        // Repository, then use case, then presenter. The activity is passed twice to the
        // presenter, and the repository's listener is removed in onPause.
        mFirebaseUserOnlineRepository = new FirebaseUserOnlineRepository(this);
        this.usersOnlineUseCase = new GetUserOnlineUseCase(this.mFirebaseUserOnlineRepository);
        this.presenter = new DetailLeadPresenter(this.usersOnlineUseCase, this, this, hasLead);
        setFirebaseAnalitycs(mEventId, mAtendee.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).ATTENDEES_GENERAL_DETAIL, mEventId, mAtendee.getId());

        bannerImage = (ImageView) findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
        bannerMarginLayout = (LinearLayout) findViewById(R.id.margin_layout);
        ratingBar = (SimpleRatingBar) findViewById(R.id.ratingBarLeads);
        flagUserIsOnline = (ImageView) findViewById(R.id.flag_user_online);

        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);

        context = this;

        mainScroll = (NestedScrollView) findViewById(R.id.lead_main_scroll);
        mUserStatus = UserManager.getInstance(getApplicationContext()).userStatus(mEventId);
        leadImage = (CircleImageView) findViewById(R.id.lead_detail_profileimage);
        TextView name = (TextView) findViewById(R.id.lead_detail_name);
        TextView role = (TextView) findViewById(R.id.lead_detail_role);
        TextView company = (TextView) findViewById(R.id.lead_detail_company);
        note = (EditText) findViewById(R.id.item_detail_lead_note);
        mRecyclerView = (RecyclerView) findViewById(R.id.lead_detail_buttons);
        User currentUser = getDatabaseHandler(this).getUser();
        // Started before the header is filled, so the views use the attendee from the extras.
        serviceCall();
        // False when nobody is logged in; otherwise ORMAttendee checks the logged-in user's chat
        // right for this event.
        boolean hasChatRight = currentUser != null ? ORMAttendee.getInstance(this).hasAttendeeRightForChat(getDatabaseHandler(this).getUser().getId(), mEventId) : false;
        if (lead != null) {
            note.setText(lead.getNote());
            // The rate is stored as text, e.g. "3.5" becomes 3.5f here, and onRatingChanged writes
            // it back as "" + v.
            ratingBar.setRating(Float.parseFloat(lead.getRate()));
        }

        // True only when attendees is on the event menu, a user is logged in, allchats is true,
        // and the attendee is someone else or the user lacks chat right. Viewing your own entry
        // with chat right gives false.
        hasChats = ORMMenu.getInstance(this).isItemOnMenu(mEventId, "attendees") && currentUser != null && (!mAtendee.getUser_id().equals(currentUser.getId()) || !hasChatRight) && getResources().getBoolean(R.bool.allchats);

        ratingBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rate confirmation is shown first; then a missing user gets the login alert,
                // or a user whose status is not 2 gets the attendance alert.
                showRateConfirmationDialog(v.getContext());
                if (getDatabaseHandler(getApplicationContext()).getUser() == null) {
                    showUserAlertForLogin(mListenerUserBack, mActivity);
                } else if (mUserStatus != 2) {
                    showUserAlert(getString(com.jalnono.eccore.R.string.user_attendance_required), mActivity);
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
                // With a logged-in user and an existing lead, the new value is copied into the
                // lead in memory. Without a lead, saving reads the value from the rating bar
                // instead.
                if (getDatabaseHandler(getApplicationContext()).getUser() != null) {
                    if (lead != null) {
                        lead.setRate("" + v);
                    }
                }
            }
        });

        if (mAtendee != null) {
            // An empty name, company or role hides its view rather than leaving a blank line.
            if (!mAtendee.getFullName().equals("")) {
                name.setText(mAtendee.getFullName());
            } else {
                name.setVisibility(View.GONE);
            }

            if (!mAtendee.getCompanyString().equals("")) {
                company.setText(mAtendee.getCompanyString());
            } else {
                company.setVisibility(View.GONE);
            }

            if (!mAtendee.getRoleString().equals(""))
                role.setText(mAtendee.getRoleString());
            else {
                role.setVisibility(View.GONE);
            }
        }

        // The avatar is square, with both sides taken from one dimension. The initials placeholder
        // is generated at that size and shows until the photo loads.
        int width = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));
        int height = width;
        Glide.with(getApplicationContext())
                .load("" + mAtendee.getPhoto_url())
                .placeholder(Styles.getInstance().generateAvatar(mAtendee.getInitials(), width, height, mEventId))
                .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                .into(leadImage);

        // Called last, once the views and listeners exist, so the presenter can drive them, for
        // example through refreshOnlineUX.
        presenter.onViewCreated(mAtendee);
    }
}
