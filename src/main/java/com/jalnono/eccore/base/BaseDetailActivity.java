/*
 * Provides the shared base for detail screens. It builds an ordered map of action buttons for a
 * grid, shows or hides an offline view as connectivity changes, and wraps title, progress, toast,
 * analytics and user-access helpers. onCreate loads the user's status for the event id saved in
 * preferences and reads the calendar flag. getActivityButtonsArray then reloads the favourite and
 * note privileges for mEventId and picks buttons by screen type. getUpdatedItemsArray later copies
 * the items field and refreshes its notes entry from the saved notes. Both button maps are
 * TreeMaps with integer keys, so the grid follows ascending key order, and each call recomputes
 * numColums from the map size.
 */
package com.jalnono.eccore.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.DetailItem;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.INetworkStateChanged;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * getActivityButtonsArray reads mEventId and the public has* flags, so they need their values
 * before it runs. getUpdatedItemsArray and getFavItem read items, which onCreate sets to an empty
 * map.
 */
public class BaseDetailActivity extends AppCompatActivity implements INetworkStateChanged{

    //Banner
    public LinearLayout bannerLayout;

    //Notes and report
    public ArrayList<String> mNotes;

    //Favorites
    public boolean isFavourite = false;
    /**
     * Nothing in this class assigns it. It is passed as-is to the privileges lookup in
     * getActivityButtonsArray.
     */
    public String mEventId;
    //Favorites
    public boolean hasFavs;
    private boolean hasPrivilegesFavs;
    //Rating
    public boolean hasPrivilegesForRate;
    //Notes
    public boolean hasnotes;
    //Hide calendar
    public boolean hideCalendar;
    //Email
    public boolean hasEmail;
    //Share
    public boolean hasShare;
    //Chats Privileges
    public boolean hasChats;
    //Profile Privileges
    public boolean hasPublicProfile;
    //Surveys Privileges
    public boolean hasSurveys;
    //Website
    public boolean hasWebsite;
    //Twitter
    public boolean hasTwitter;
    //LinkedIn
    public boolean hasLinkedin;
    //Facebook
    public boolean hasFacebook;
    //Instagram
    public boolean hasInstagram;
    //Youtube
    public boolean hasYoutube;

    //User Status
    public int status;

    //Map
    public TreeMap<Integer, DetailItem> items;

    /**
     * Returns the manager fetched in onCreate. Before onCreate runs, the field is still null.
     */
    public FavoriteManager getFavoriteManager() {
        return mFavorite;
    }

    public IRefreshBack mListenerRefreshBack;

    /**
     * showProgress dismisses the current dialog only if it is showing, then replaces it.
     * dismissProgress nulls the field, so repeat calls do nothing.
     */
    private ProgressDialog mProgressDialog;
    private FavoriteManager mFavorite;
    /**
     * The lookup in onCreate finds nothing if no content view is set yet. The receiver retries the
     * lookup while the field is null and skips all visibility changes if it stays null.
     */
    private RelativeLayout viewOffline;

    /**
     * Read only in the detailSession case, where true adds the online-session button at key 16.
     * Nothing in this class assigns it.
     */
    public boolean isOnline ;
    /**
     * Grid column count: the item count, but 3 once there are more than 4 items. Example: 4 items
     * give 4 columns, 5 or 9 give 3, and 0 gives 0.
     */
    public int numColums;

    /**
     * Registered in onResume with a filter for connectivity changes only, and unregistered in
     * onPause.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
            {
                Utils.printMessage("Network Change");
                // The offline view is updated only when the broadcast carries extras. A bare
                // intent leaves it as it was.
                if (intent.getExtras() != null) {
                    if (viewOffline == null) {
                        viewOffline = (RelativeLayout) findViewById(R.id.view_offline);
                    }
                    // The receiver ignores the extras and asks ConnectivityManager for the active
                    // network. No active network, or one that is neither connected nor connecting,
                    // shows the offline view; otherwise it is hidden.
                    final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                    if (viewOffline != null && ni != null && ni.isConnectedOrConnecting()) {
                        viewOffline.setVisibility(View.GONE);
                    } else if(viewOffline != null){
                        viewOffline.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Returns the pressed favourite icon for true and the plain one for false. A null argument
     * throws NullPointerException when it is unboxed.
     */
    protected static int getFavsDrawable(Boolean isFavourite) {
        int favsIcon = R.drawable.ic_detail_favs;

        if (isFavourite) {
            favsIcon = R.drawable.ic_detail_favs_presses;
        }

        return favsIcon;
    }

    /**
     * Returns the added-note icon for true and the plain note icon for false. A null argument
     * throws when it is unboxed.
     */
    protected static int getNotesDrawable(Boolean hasNotes) {
        int notesIcon = R.drawable.ic_detail_note;

        if (hasNotes) {
            notesIcon = R.drawable.ic_detail_note_added;
        }

        return notesIcon;
    }

    /**
     * Returns the read title when notes exist and the plain notes title otherwise, both taken from
     * the resources of the given context.
     */
    protected static String getNotesStringTitle(Context positionCon, Boolean hasNotes) {
        String notes = positionCon.getResources().getString(R.string.notes);

        if (hasNotes) {
            notes = positionCon.getResources().getString(R.string.notes_read);
        }

        return notes;
    }
    /**
     * This returns a copy of items with the notes button (key 2) adjusted to the notes saved for
     * this resource. The caller's map is left untouched. It also reconfigures the RecyclerView
     * grid to match the copy's size.
     */
    public TreeMap<Integer, DetailItem> getUpdatedItemsArray(String resourceId, String resourceType, RecyclerView recyclerView) {

        // Reloads on every call the ids of this type's resources that have notes, and keeps them
        // in mNotes for other callers.
        mNotes = ORMNotes.getInstance(getApplicationContext()).getResourcesWithNotes(resourceType);

        TreeMap<Integer, DetailItem> itemsChangedNotes = new TreeMap<>();
        int position;
        // The copy starts from the items field, not from an argument, so put calls on the copy
        // never change items. The DetailItem objects themselves are shared between the two maps.
        itemsChangedNotes.putAll(items);
        // Share is written at key 5 whenever hasShare is set, even if items had no share entry.
        if (hasShare) {
            itemsChangedNotes.put(5, new DetailItem(getResources().getString(R.string.share), R.drawable.ic_detail_share, R.id.detail_share));
        }

        if (hasnotes) {
            // If a note exists and key 2 is present, the entry switches to the "read" icon and
            // title. With no note and key 2 present, the entry reverts to the plain notes icon
            // and title. Key 2 is never added here when it is absent.
            if (mNotes.contains(resourceId) && itemsChangedNotes.containsKey(2)) {
                position = 2;
                itemsChangedNotes.put(position, new DetailItem(getResources().getString(R.string.notes_read), R.drawable.ic_detail_note_added, R.id.detail_note));
            } else if (!mNotes.contains(resourceId) && itemsChangedNotes.containsKey(2)) {
                position = 2;
                itemsChangedNotes.put(position, new DetailItem(getResources().getString(R.string.notes), R.drawable.ic_detail_note, R.id.detail_note));
            }
        }

        //Assign columns depending on the size of the items array
        numColums = itemsChangedNotes.size() > 4 ? 3 : itemsChangedNotes.size();
        // An empty map gives zero columns. GridLayoutManager rejects a span count below 1, so in
        // that case the layout manager is left unchanged. Example: 6 entries give 3 columns, 2
        // give 2.
        if (numColums > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), numColums));
        }
        // This only asks for a redraw. The adapter still has to be given the returned map before
        // the grid shows it.
        recyclerView.invalidate();

        return itemsChangedNotes;
    }

    /**
     * Builds a new button map for one screen type and sets numColums from its size. Unlike
     * getUpdatedItemsArray, it leaves the RecyclerView alone. Keys fix the grid order: 1
     * favourite, 2 notes, 3 chat, 4 more, 5 share, 6 calendar, 7 web, 8 survey, 9 mail, 10
     * LinkedIn, 11 Twitter, 12 Facebook, 14 YouTube, 15 Instagram, 16 online session. A typeScreen
     * that matches no case adds only share, and only when hasShare is set.
     */
    public TreeMap<Integer, DetailItem> getActivityButtonsArray(String typeScreen) {
        TreeMap<Integer, DetailItem> activityButtonsArray;
        activityButtonsArray = new TreeMap();

        DetailItem favItem = new DetailItem(getResources().getString(R.string.favourito), getFavsDrawable(isFavourite), R.id.detail_fav);
        // notesItem is built before hasnotes is reloaded below. Its title and icon therefore use
        // the value hasnotes held before this call.
        DetailItem notesItem = new DetailItem(getNotesStringTitle(getApplicationContext(), hasnotes), getNotesDrawable(hasnotes), R.id.detail_note);
        DetailItem shareItem = new DetailItem(getResources().getString(R.string.share), R.drawable.ic_detail_share, R.id.detail_share);
        DetailItem contactItem = new DetailItem(getResources().getString(R.string.chat), R.drawable.ic_detail_chat, R.id.detail_chat);
        DetailItem webItem = new DetailItem(getResources().getString(R.string.website), R.drawable.ic_detail_web, R.id.detail_web);
        DetailItem calendarItem = new DetailItem(getResources().getString(R.string.addToCalendar), R.drawable.ic_detail_calendar, R.id.detail_calendar);
        DetailItem surveyItem = new DetailItem(getResources().getString(R.string.survey), R.drawable.ic_detail_postsurvey, R.id.detail_survey);
        DetailItem moreItem = new DetailItem(getResources().getString(R.string.more), R.drawable.ic_more, R.id.detail_more);

        DetailItem mailItem = new DetailItem(getResources().getString(R.string.my_profile_email), R.drawable.ic_mail, R.id.detail_mail);
        DetailItem twitterItem = new DetailItem(getResources().getString(R.string.detail_twitter), R.drawable.ic_detail_twitter, R.id.detail_twitter);
        DetailItem linkedinItem = new DetailItem(getResources().getString(R.string.detail_linkedin), R.drawable.ic_detail_linkedin, R.id.detail_linkedin);
        DetailItem youtubeItem = new DetailItem(getResources().getString(R.string.detail_youtube), R.drawable.ic_youtube, R.id.detail_youtube);
        DetailItem instagramItem = new DetailItem(getResources().getString(R.string.detail_instagram), R.drawable.ic_detail_instagram, R.id.detail_instagram);
        DetailItem facebookItem = new DetailItem(getResources().getString(R.string.detail_facebook), R.drawable.ic_facebook_attdetail, R.id.detail_facebook);
        DetailItem onlineItem = new DetailItem(getResources().getString(R.string.detail_session_online), R.drawable.ic_detail_audio, R.id.detail_session_online);

        int totalItem;

        //Obtain the privileges
        hasFavs = this.getEventPrivileges(mEventId).getFavs();
        hasnotes = this.getEventPrivileges(mEventId).getNote();

        // The switch compares strings, so a null typeScreen throws NullPointerException here.
        switch (typeScreen) {
            //Sessions
            case "detailSession":
                // Favourite, notes and online buttons appear only when showActions is true, that
                // is, when status equals 2. The calendar depends only on hideCalendar.
                if (showActions()) {
                    if (hasFavs) {
                        activityButtonsArray.put(1, favItem);
                    }
                    if (hasnotes) {
                        activityButtonsArray.put(2, notesItem);
                    }
                    if(isOnline){
                        activityButtonsArray.put(16, onlineItem);
                    }
                }

                if (!hideCalendar){
                    activityButtonsArray.put(6, calendarItem);
                }

                break;
            case "detailPonentes":
                if (showActions()) {
                    if (hasFavs) {
                        activityButtonsArray.put(1, favItem);
                    }
                    if (hasnotes) {
                        activityButtonsArray.put(2, notesItem);
                    }
                    if (hasSurveys) {
                        activityButtonsArray.put(8, surveyItem);
                    }
                }
                // In this case the website, mail and social links do not depend on status.
                if (hasWebsite) {
                    activityButtonsArray.put(7, webItem);
                }
                if (hasEmail) {
                    activityButtonsArray.put(9, mailItem);
                }
                if (hasLinkedin) {
                    activityButtonsArray.put(10, linkedinItem);
                }
                if (hasTwitter) {
                    activityButtonsArray.put(11, twitterItem);
                }
                if (hasFacebook) {
                    activityButtonsArray.put(12, facebookItem);
                }
                if (hasYoutube) {
                    activityButtonsArray.put(14, youtubeItem);
                }
                if (hasInstagram) {
                    activityButtonsArray.put(15, instagramItem);
                }

                break;
            case "detailAttendee":
                if (showActions()) {
                    if (hasFavs) {
                        activityButtonsArray.put(1, favItem);
                    }
                    if (hasnotes) {
                        activityButtonsArray.put(2, notesItem);
                    }
                    // Chat needs both the chat flag and the public-profile flag, on top of the
                    // status check.
                    if (hasChats) {
                        if(hasPublicProfile) {
                            activityButtonsArray.put(3, contactItem);
                        }
                    }
                }
                if (hasWebsite) {
                    activityButtonsArray.put(7, webItem);
                }
                if (hasLinkedin) {
                    activityButtonsArray.put(10, linkedinItem);
                }
                if (hasTwitter) {
                    activityButtonsArray.put(11, twitterItem);
                }
                if (hasFacebook) {
                    activityButtonsArray.put(12, facebookItem);
                }
                break;
            case "detailSponsor":
                if (showActions()) {
                    if (hasFavs) {
                        activityButtonsArray.put(1, favItem);
                    }
                    if (hasnotes) {
                        activityButtonsArray.put(2, notesItem);
                    }
                }
                if (hasWebsite) {
                    activityButtonsArray.put(7, webItem);
                }
                if (hasLinkedin) {
                    activityButtonsArray.put(10, linkedinItem);
                }
                if (hasTwitter) {
                    activityButtonsArray.put(11, twitterItem);
                }
                if (hasFacebook) {
                    activityButtonsArray.put(12, facebookItem);
                }
                if (hasYoutube) {
                    activityButtonsArray.put(14, youtubeItem);
                }
                if (hasInstagram) {
                    activityButtonsArray.put(15, instagramItem);
                }

                break;

            case "detailExhibitor":
                if (showActions()) {
                    if (hasFavs) {
                        activityButtonsArray.put(1, favItem);
                    }
                    if (hasnotes) {
                        activityButtonsArray.put(2, notesItem);
                    }
                }
                if (hasWebsite) {
                    activityButtonsArray.put(7, webItem);
                }
                if (hasEmail) {
                    activityButtonsArray.put(9, mailItem);
                }
                if (hasLinkedin) {
                    activityButtonsArray.put(10, linkedinItem);
                }
                if (hasTwitter) {
                    activityButtonsArray.put(11, twitterItem);
                }
                if (hasYoutube) {
                    activityButtonsArray.put(14, youtubeItem);
                }
                if (hasInstagram) {
                    activityButtonsArray.put(15, instagramItem);
                }

                break;
            case "detailLeads":
                // For leads, chat skips both the status check and the public-profile check. The
                // more button is added every time.
                if (hasChats) {
                    activityButtonsArray.put(3, contactItem);
                }
                activityButtonsArray.put(4, moreItem);
                break;
        }
        // Share is added after every case at key 5, so in grid order it follows chat and more and
        // comes before calendar.
        if (hasShare) {
            activityButtonsArray.put(5, shareItem);
        }
        // Example: favourite, notes, share and web make 4 items and 4 columns. Adding calendar
        // makes 5 items, which caps the grid at 3 columns.
        totalItem = activityButtonsArray.size();
        if (totalItem > 4) {
            numColums = 3;
        } else {
            numColums = totalItem;
        }

        return activityButtonsArray;
    }

    /**
     * Reads key 1 of items, so it returns null whenever the favourite button is not in the map.
     */
    public DetailItem getFavItem() {
        return items.get(1);
    }

    /**
     * Writes to this activity's private preferences (mode 0), which Android keys by activity
     * class, so each subclass keeps its own value. commit writes synchronously.
     */
    public void saveState(int paramInt) {
        SharedPreferences.Editor localEditor = getPreferences(0).edit();
        localEditor.putInt("state", paramInt);
        localEditor.commit();
    }
    public int getState() {
        // Returns 2 when no state has been saved.
        return getPreferences(0).getInt("state", 2);
    }

    /**
     * true hides the support action bar and false shows it.
     */
    public void hideActionbar(boolean showAction) {
        if (showAction) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Uses the same status test as isUserAllowed but shows no alert.
     */
    public boolean showActions() {
        return status == 2;
    }

    /**
     * When status is not 2, shows the registration alert if a callback is given and the
     * attendance-required alert if not, then returns false. Only status 2 returns true.
     */
    public boolean isUserAllowed(Context pContext, IUserRegistrationBack pUserRegistration) {
        if (status != 2) {
            if (pUserRegistration != null) {
                showUserAlertForLogin(pUserRegistration, pContext);
            } else {
                Utils.showAlert(pContext.getString(R.string.user_attendance_required), pContext);
            }
            return false;
        } else {
            return true;
        }
    }
    public void showUserAlertForLogin(IUserRegistrationBack pUserRegistration, Context pContext) {
        Utils.showAlertUserLogged(pContext.getString(R.string.user_registration_required), pUserRegistration, pContext);
    }
    public void showUserAlert(String pMsg, Context pContext) {
        Utils.showAlert(pMsg, pContext);
    }

    /**
     * Queries the privileges store on every call. Nothing is cached here.
     */
    public EventPrivileges getEventPrivileges(String pEventId) {
        return ORMPrivileges.getInstance(this).getPrivilegesList(pEventId);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        // Boolean.TRUE.equals also accepts a null config value and treats it as false. FLAG_SECURE
        // blocks screenshots of this window.
        if (Boolean.TRUE.equals(AppConfig.DISABLE_SCREENSHOTS)) {
            // ->>> SET DISABLE SCREEN
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        mFavorite = FavoriteManager.getInstance(this);
        // items starts empty on each creation, so getFavItem returns null until entries are added.
        items = new TreeMap<>();
        viewOffline = (RelativeLayout) findViewById(R.id.view_offline);
        ActionBar bar = getSupportActionBar();

        // The splash check compares the class name text, so the splash screen skips the custom
        // bar.
        if (bar != null && !"SplashActivity".equals(BaseDetailActivity.this.getLocalClassName())){
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
            bar.setCustomView(R.layout.custom_actionbar_detail);
            bar.setDisplayShowCustomEnabled(true);
            bar.setElevation(3);
            bar.setDisplayShowTitleEnabled(false);
            // The custom view's parent is cast to Toolbar so its content insets and padding can be
            // cleared, which lets the custom layout fill the whole bar.
            Toolbar parent = (Toolbar) bar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.getContentInsetEnd();
            parent.setPadding(0, 0, 0, 0);
        }

        Translation.setLanguage(BaseDetailActivity.this);

        // Read once here and then used by the detailSession case of getActivityButtonsArray.
        hideCalendar = getResources().getBoolean(R.bool.hide_calendar);

        // The event id comes from preferences and defaults to an empty string. Nothing in this
        // class reloads status, so showActions and isUserAllowed keep this value until it is
        // reassigned.
        status = ORMUser.getInstance(BaseDetailActivity.this).statusOfUserForThisEvent(Preferences.getString("eventId", "", BaseDetailActivity.this),BaseDetailActivity.this);
        // The receiver is registered in onResume and unregistered in onPause, so the offline
        // banner tracks connectivity whenever the screen is in front.

        // The window flag and action bar setup run before super.onCreate, so they do not depend
        // on state restored by the superclass.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // activity is resumed.
        Utils.unregisterFromReceiver(this, networkReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Connectivity broadcasts are sticky, so registering here delivers the current state at
        // once and the offline view updates as soon as the screen comes back.
        this.registerReceiver(networkReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }

    /**
     * Tints the title for menuId. If the menu has a stored title for this action, its translation
     * is used; an empty name falls back to a title built from the action alone.
     */
    public void setTitle(String menuAction, String menuId) {
        TextView titleText = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.title_text);
        titleText.setTextColor(Styles.getInstance().getBarTintColor(menuId));
        String name = ORMMenu.getInstance(this).getItemTitle(menuId, menuAction);
        if (!name.equals("")) {
            titleText.setText(Translation.getMenuString(menuAction, BaseDetailActivity.this, name));
        } else {
            titleText.setText(Translation.getMenuStringFromAction(BaseDetailActivity.this, menuAction));
        }
    }
    /**
     * Shows the given title on a single line, cut with an ellipsis at the end, in the bar colour
     * for menuId.
     */
    public void setTitle(ActionBar bar, String title, String menuId) {
        TextView titleText = (TextView) bar.getCustomView().findViewById(R.id.title_text);
        titleText.setTextColor(Styles.getInstance().getBarTintColor(menuId));
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText(title);
    }

    /**
     * Works like the two-argument version but looks up the tab title, does its lookups through
     * context2, and also tints the action-bar button.
     */
    public void setTitle(String menuAction,String menuId,ActionBar bar,Context context2,String menuTab) {
        View bar2 = bar.getCustomView();
        TextView titleText = (TextView) bar2.findViewById(R.id.title_text);
        ImageView img = (ImageView) bar2.findViewById(R.id.action_bar_btn);
        img.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector), menuId,BaseDetailActivity.this));
        titleText.setTextColor(Styles.getInstance().getBarTintColor(menuId));
        String name = ORMMenu.getInstance(context2).getItemTabTitle(menuId, menuAction,menuTab);
        if (!name.equals("")) {
            titleText.setText(Translation.getMenuString(menuAction, context2, name));
        } else {
            titleText.setText(Translation.getMenuStringFromAction(context2, menuAction));
        }
    }

    /**
     * Works like setTitle(menuAction, menuId) but on the given bar, and also tints the action-bar
     * button.
     */
    public void setTitle(String menuAction,String menuId,ActionBar bar) {
        View bar2 = bar.getCustomView();
        TextView titleText = (TextView) bar2.findViewById(R.id.title_text);
        ImageView img = (ImageView) bar2.findViewById(R.id.action_bar_btn);
        titleText.setTextColor(Styles.getInstance().getBarTintColor(menuId));
        img.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector), menuId,this));
        String name = ORMMenu.getInstance(this).getItemTitle(menuId, menuAction);
        if (!name.equals("")) {
            titleText.setText(Translation.getMenuString(menuAction, BaseDetailActivity.this, name));
        } else {
            titleText.setText(Translation.getMenuStringFromAction(BaseDetailActivity.this, menuAction));
        }
    }

    /**
     * Tints the button for menuName and forwards each click to the listener. A null listener fails
     * only when the button is clicked.
     */
    public void setMenuIcon(ActionBar bar, final IMenuIconActionBar listener, String menuName) {
        View bar2 = bar.getCustomView();
        ImageView img = (ImageView) bar2.findViewById(R.id.action_bar_btn);
        img.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector), menuName,getApplicationContext()));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClicked();
            }
        });
    }

    /**
     * Sets the support action bar background to the default inverse selector, tinted for colorId.
     */
    public void setActionBarStyle(String colorId, Context pContext) {
        getSupportActionBar().setBackgroundDrawable(Styles.getInstance().getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), colorId));
    }

    /**
     * The dialog can be cancelled, so a back press can close it without dismissProgress. The field
     * keeps the closed dialog until the next show or dismiss.
     */
    public void showProgress(String pMessage, String pTitleForView) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(this, pTitleForView, pMessage);
        mProgressDialog.setCancelable(true);
    }

    /**
     * Same as the other showProgress, but the dialog is attached to the given context instead of
     * this activity.
     */
    public void showProgress(Context pContext, String pMessage, String pTitleForView) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(pContext, pTitleForView, pMessage);
        mProgressDialog.setCancelable(true);
    }

    /**
     * Once the field is null, further calls do nothing.
     */
    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void setGeneralFirebaseAnalitycs(String pCategory, String pEventName, String pLabel) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(pCategory, pEventName, pLabel);
    }

    /**
     * Uses the runtime subclass's fully qualified name as the category, so each detail screen logs
     * under its own name.
     */
    public void setFirebaseAnalitycs(String pEventName, String pLabel) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(this.getClass().getName(), pEventName, pLabel);
    }
    public void showRateConfirmationDialog(Context context){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(R.layout.custom_rate_confirmation_dialog);
        dialog.setCancelable(true);
        final AlertDialog alert = dialog.create();
        alert.show();
        // The task cancels the timer after dismissing, which ends the timer's thread once the
        // dialog has closed after 1000 ms.
        final Timer timer = new Timer();
        // Close the confirmation dialog automatically after one second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                alert.dismiss();
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * Creates a new handler on every call, so callers never share one.
     */
    public DatabaseHandler getDatabaseHandler(Context context){
        return new DatabaseHandler(context);
    }

    /**
     * Left empty. In this class the offline view is driven by networkReceiver, not by this
     * callback.
     */
    @Override
    public void OnNetworkStateChanged(Boolean isOnline) {

    }
}
