/*
 * Shows the detail screen for one exhibitor of an event: photo, company, role, an HTML
 * description, attached media files, a rotating banner and a row of action buttons (website,
 * social links, note, share, e-mail, favourite). onCreate reads the exhibitor and event id from
 * the launching intent, fills the views and queues two network requests. Their answers come back
 * through the two onResponse methods, which fill the media list or update favourite and share
 * state. Button, favourite and note changes all end in the same refresh pattern: rebuild the
 * button list, reset the favourite icon and refresh the session adapter. Back navigation and the
 * menu icon route to a screen chosen from the launch extras.
 */
package com.jalnono.exhibitors;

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
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.DetailItem;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMShare;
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
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.services.FilesService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SessionListAdapter;
import com.jalnono.speakers.adapter.SpeakerFilesAdapter;
import com.jalnono.web.WebActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class ExhibitorDetailActivity extends BaseDetailActivity implements IUserRegistrationBack, VolleyResponseListener, VolleyResponseListenerLike, IRefreshBack, IMenuIconActionBar {

    /**
     * Points at this activity; passed to note and favourite flows so login prompts come back to
     * onUserRegistrationRequest.
     */
    private IUserRegistrationBack mListenerUserRegistration;


    private Exhibitor mExhibitor;
    private Note mNote;
    private VolleyResponseListenerLike mListener;
    private ExhibitorDetailActivity mActivity;
    private WebView descriptionText;
    private LinearLayout exhMediaLayout, bannerMarginLayout;
    private VolleyResponseListener mListenerVolley;
    private IRefreshBack mListenerBack;
    private ImageView bannerImage;
    private RelativeLayout exhDescriptionLayout, bannerLayout;
    private Context context;
    private ListView mediaList;
    /**
     * Read from the "from" extra; the value 6 makes back navigation open the favourites fragment
     * instead of an exhibitor list.
     */
    private int exhibitorComingFrom;
    private String mEventId;
    private String filteresult;
    private NestedScrollView mScroll;
    /**
     * Filter values parsed from the launch extras in onCreate; rejoined and passed back to the
     * list screen on back navigation so the same filter can be restored there.
     */
    ArrayList<String> filterResults = new ArrayList<>();

    private RecyclerView buttonsLayout;
    private DetailButtonsAdapter itemsAdapter;

    private SessionListAdapter mAdapter;
    /**
     * Read from the "isgame" extra; it picks the back target and is forwarded to WebActivity when
     * a description link is opened.
     */
    boolean isGame;

    /**
     * Sets each button flag to true only when the matching exhibitor field is neither null nor
     * empty, and takes hasFavs from the event's privileges. onCreate calls this before it builds
     * the button array.
     */
    private void addButtonDetails(){

        hasFavs = getEventPrivileges(mEventId).getFavs();

        if(mExhibitor.getLink() != null && !mExhibitor.getLink().equals("")) hasWebsite = true;
        else hasWebsite = false;
        if(mExhibitor.getEmail() != null && !mExhibitor.getEmail().equals("")) hasEmail = true;
        else hasEmail = false;
        if(mExhibitor.getTwitter() != null && !mExhibitor.getTwitter().equals("")) hasTwitter = true;
        else hasTwitter = false;
        if(mExhibitor.getYoutube() != null && !mExhibitor.getYoutube().equals("")) hasYoutube = true;
        else hasYoutube = false;
        if(mExhibitor.getLinkedin() != null && !mExhibitor.getLinkedin().equals("")) hasLinkedin = true;
        else  hasLinkedin = false;
        if(mExhibitor.getInstagram() != null && !mExhibitor.getInstagram().equals("")) hasInstagram = true;
        else hasInstagram = false;
    }

    /**
     * getFavItem can be null when the button row has no favourite entry, so the icon is only
     * swapped when that item exists. The pressed icon shows when the exhibitor is in the stored
     * favourites.
     */
    private void refreshFavs(){
        if(getFavItem() != null) {
            if (getFavoriteManager().isFavouriteExhibitors(mExhibitor.getId())) {
                getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
            } else {
                getFavItem().setButtonResource(R.drawable.ic_detail_favs);
            }
        }
    }


    /**
     * Runs for each "com.jalnono.banner" broadcast. It looks up the banner by the id in the
     * "banner" extra, shows the banner area with that image when one is found, and hides the area
     * otherwise.
     */
    private void updateUI(Intent intent) {

        String eventId = intent.getStringExtra("eventId");
        String b = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(b);
        if(banner!=null) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }else{
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this starts a follow-up screen. The filter list is
        // turned back into text through its toString form: a list holding "a" and "b" becomes "[a,
        // b]" before Utils.formatFilterResult gets it.
        super.onBackPressed();
        if(exhibitorComingFrom == 6) {
            RoutingManager.getInstance().openMainActivityAndFavsFragment(context);
        }else{
            if(!isGame) {
                RoutingManager.getInstance().openExhibitorsTabActivity(this, mEventId, Utils.formatFilterResult(filterResults.toString()), null, isGame);
            }else{
                RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(this, mEventId, Utils.formatFilterResult(filterResults.toString()), null, 1);
            }
        }

    }

    /**
     * Registered in onResume and unregistered in onPause, so banner updates only reach the views
     * while the screen is in the foreground.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exhibitors_detail2);
        super.onCreate(savedInstanceState);
        // Every value below comes from the launch intent, and the rest of onCreate uses mExhibitor
        // directly.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mExhibitor = (Exhibitor) extras.getSerializable("exhibiotr");
            mEventId = (String) extras.get("eventId");
            filteresult = (String) extras.get(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            isGame = (Boolean)extras.get("isgame");
            exhibitorComingFrom = extras.getInt("from");
        }

        // Spaces are removed before splitting on commas. For example, "a, b" becomes "a,b" and
        // then the list ["a", "b"]. An empty or missing extra leaves filterResults as an empty
        // list.
        if(filteresult!=null && !filteresult.equals("")) {
            filteresult = filteresult.replace(" ", "");
            String[] array = filteresult.split(",");
            if (array.length > 0) {
                filterResults = new ArrayList<String>(Arrays.asList(array));
            }
        }

        // All of these listener fields refer to this same activity. The anonymous click listener
        // uses them instead of a bare this, which there would mean the listener object.
        mListener = this;
        mActivity = this;
        mListenerBack = this;
        mListenerUserRegistration = this;
        mListenerVolley = this;
        context = this;

        setFirebaseAnalitycs(mEventId, mExhibitor.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).EXHIBITORS_GENERAL_DETAIL, mEventId, mExhibitor.getId());
        setActionBarStyle(mEventId, this);

        // The files request is queued with resource type 3; its answer arrives as identifier 25 in
        // onResponse, which loads media of the same type. The share request's result decides
        // whether sharing has a URL.
        VolleyConnector.getInstance(ExhibitorDetailActivity.this).addToRequestQueue(FilesService.getRequest(ExhibitorDetailActivity.this, ExhibitorDetailActivity.this, mEventId, mExhibitor.getId(), 3));
        VolleyConnector.getInstance(ExhibitorDetailActivity.this).addToRequestQueue(ShareService.getShareExhibitorRequest(mActivity, mListenerVolley, mExhibitor.getEvent_id(), mExhibitor.getId()));
        mNotes = ORMNotes.getInstance(getApplicationContext()).getResourcesWithNotes("exhibitor");
        // The note is read once here; its presence only decides the last argument passed to
        // NoteFragment when the note button is pressed.
        mNote = ORMNotes.getInstance(this).getNoteByResourceId(mExhibitor.getId(), "exhibitor");


        setTitle(mExhibitor.getName());
        ImageView profilePicture = (ImageView) findViewById(R.id.exhibitor_detail_image);
        TextView company = (TextView) findViewById(R.id.exhibitor_detail_company);
        TextView stand = (TextView) findViewById(R.id.exhibitor_detail_stand);
        buttonsLayout = (RecyclerView)findViewById(R.id.exhibitors_detail_buttons);
        exhDescriptionLayout = (RelativeLayout) findViewById(R.id.exhibitor_detail_description_layout);
        exhMediaLayout = (LinearLayout) findViewById(R.id.exhibitor_detail_media_layout);
        descriptionText = (WebView) findViewById(R.id.exhibitor_detail_description);

        Utils.setStatusBarCustomColor(this, mEventId);

        mediaList = (ListView) findViewById(R.id.exhibitor_files);

        bannerImage = (ImageView)findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout)findViewById(R.id.view_banner);
        bannerMarginLayout = (LinearLayout)findViewById(R.id.mainlayout_bot_margin);
        mScroll = (NestedScrollView)findViewById(R.id.mainScroll_ehx);

        // Started here and again in onResume; onPause stops it. The banner views and scroll view
        // must already be found at this point.
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);


        // The photo view is hidden when there is no URL or when the URL equals the one fixed
        // address compared here; otherwise Picasso loads it asynchronously.
        if (mExhibitor.getPhoto_url() == null || mExhibitor.getPhoto_url().equals("https://photos.example")) {
            profilePicture.setVisibility(View.GONE);
        }else{
            Picasso.with(getApplicationContext()).load(mExhibitor.getPhoto_url() + "").into(profilePicture);
        }

        addButtonDetails();

        mediaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Files item = ((SpeakerFilesAdapter) parent.getAdapter()).getItem(position);
                RoutingManager.getInstance().openExternalLink(mActivity, item.getUrl(ORMUser.getInstance(view.getContext()).getUser()));
            }
        });

        if (mExhibitor.getDescription() == null || mExhibitor.getDescription().equals("")) {
            exhDescriptionLayout.setVisibility(View.GONE);
        } else {
            exhDescriptionLayout.setVisibility(View.VISIBLE);

            // File and content access are turned off for this WebView while JavaScript stays on
            // for the exhibitor's HTML.
            descriptionText.getSettings().setAllowContentAccess(false);
            descriptionText.getSettings().setAllowFileAccess(false);
            descriptionText.getSettings().setAllowFileAccessFromFileURLs(false);
            descriptionText.getSettings().setAllowUniversalAccessFromFileURLs(false);
            descriptionText.getSettings().setJavaScriptEnabled(true);

            // The HTML goes in as Base64 with the "base64" encoding argument, so characters such
            // as '#' or '%' in the markup are not read as parts of a URL by loadData.
            String encodedHtml = Base64.encodeToString(mExhibitor.getDescription().getBytes(), Base64.NO_PADDING);
            descriptionText.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
            // Link interception is installed only when a user is stored. Then each link tap opens
            // WebActivity with the event, URL, exhibitor and game flag and closes this screen.
            // With no user, links are handled by the WebView's default behaviour.
            if (ORMUser.getInstance(this).getUser() != null) {
                descriptionText.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent i = new Intent(context, WebActivity.class);
                        i.putExtra("eventId", mEventId);
                        i.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        i.putExtra(StaticResources.WEB_FROM, 2);
                        i.putExtra("exhibitor", mExhibitor);
                        i.putExtra("isgame", isGame);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        ExhibitorDetailActivity.this.finish();
                        return false;
                    }
                });
            }
        }

        if (mExhibitor != null) {
            // Each line is hidden when its source text is empty. The company check uses getCompany
            // while the shown text comes from getCompanyString.
            if (mExhibitor.getCompany().equals("")) {
                company.setVisibility(View.GONE);
            } else {
                company.setVisibility(View.VISIBLE);
                company.setText(mExhibitor.getCompanyString());
            }

            if (mExhibitor.getRoleString().equals("")) {
                stand.setVisibility(View.GONE);
            } else {
                stand.setVisibility(View.VISIBLE);
                stand.setText(mExhibitor.getRoleString());
            }

        }

        hasShare = ORMShare.getInstance(this).hasShare("exhibitor", mExhibitor.getId());
        isFavourite = getFavoriteManager().isFavouriteExhibitors(mExhibitor.getId());

        // The button list is built after the hasShare and isFavourite state above and the flags
        // from addButtonDetails are set.
        items = getActivityButtonsArray("detailExhibitor");

        itemsAdapter = new DetailButtonsAdapter(mActivity, items, mEventId);
        buttonsLayout.setAdapter(itemsAdapter);

        // The span count equals the number of buttons, so all of them sit in one row. For example,
        // five buttons give five columns. GridLayoutManager needs a span count of at least 1, so
        // an empty list hides the row instead.
        if (items.size() > 0) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, items.size());
            buttonsLayout.setLayoutManager(mLayoutManager);
            buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        }else buttonsLayout.setVisibility(View.GONE);


        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                buttonsLayout, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The button is identified by its detail id, not by its position, so reordering
                // the list does not change which action runs.
                DetailItem item = ((DetailButtonsAdapter)ExhibitorDetailActivity.this.buttonsLayout.getAdapter()).getItem(position);

                long i = item.getIdDetail();

                if (i == R.id.detail_web) {
                    // Only the website link is checked with URLUtil.isValidUrl; an invalid link
                    // does nothing. The social links below are opened as they are.
                    if (!URLUtil.isValidUrl(mExhibitor.getLink())) {return;
                } else {
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getLink());
                    return;
                }

            }

            else if (i ==R.id.detail_linkedin) {

                RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getLinkedin());
                return;
            }

            else if (i ==R.id.detail_youtube)  {
                RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getYoutube());
                return;

            }

            else if (i ==R.id.detail_instagram) {
                RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getInstagram());
                return;
            }

            else if (i == R.id.detail_twitter)  {
                RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getTwitter());
                return;
            }

            else if (i ==R.id.detail_note) {
                int status = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(mEventId, mActivity);

                // 2: logged attendee, 1: logged but not attendee, 0: not logged
                if (status == 2) {
                    // The last argument tells the dialog whether a note already existed when the
                    // screen was created. mListenerBack sends the dialog's refresh back to
                    // onRefreshRequest.
                    NoteFragment noteFragment = NoteFragment.newInstance("exhibitor", mExhibitor.getId(), mEventId, mNote == null ? false : true);
                    noteFragment.setListener(mListenerBack);
                    noteFragment.show(getSupportFragmentManager(), "NotesDialog");
                } else if (status == 1) {
                    BaseService.showAlertNotAttendee(mActivity);
                } else if (status == 0) {
                    BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserRegistration, mActivity);

                }
            }

            else if (i ==R.id.detail_share) {
                // Sharing needs a stored Share record with a non-empty URL; otherwise the tap does
                // nothing.
                Share share = ORMShare.getInstance(view.getContext()).getShare(mExhibitor.getId(), "exhibitor");
                if (share != null && !share.getUrl().equals("")) {
                    RoutingManager.getInstance().shareIntent(view.getContext(), share.getUrl(), "");
                }
                return;
            }

            else if (i ==R.id.detail_mail) {
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mExhibitor.getEmail().toString()));
                email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(email);
                return;

            }


            else if (i == R.id.detail_fav) {
                // The result arrives asynchronously through mListener, so the icon and list are
                // refreshed in onResponse or onError, not here. This branch and the note branch do
                // not return, so they fall through to notifyDataSetChanged below.
                FavoriteManager.getInstance(mActivity).manageFavourites(mEventId, 5, mExhibitor.getId(), mListener, mListenerUserRegistration, getFavItem());
            }

            itemsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLongClick(View view, int position) {

        }
    })

    {

    });

}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu also holds search and filter items, which are hidden here. The event
        // title and menu icon come from the event stored under mEventId.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        MenuItem filterItem = menu.findItem(R.id.s_action_filter);
        searchItem.setVisible(false);
        filterItem.setVisible(false);
        ActionBar actionBar = getSupportActionBar();
        Event event = ORMEvents.getInstance(this).getEventById(mEventId);
        setTitle(actionBar, event.getTitle(), event.getId());
        setMenuIcon(actionBar, this, event.getId());
        return true;
    }

    @Override
    public void onError(String type) {
        // A failed request still rebuilds the buttons and favourite icon from stored state, so the
        // screen shows what is actually saved.
        refreshFavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mExhibitor.getId(), "exhibitor", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
        refreshAdapter();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

        // Login is handled on the main activity, so this screen hands off there.
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    @Override
    public void onRefreshRequest() {
        // Called when the note dialog asks for a refresh; the button list is rebuilt so the note
        // button can show the current note state.
        refreshAdapter();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mExhibitor.getId(), "exhibitor", buttonsLayout));
        refreshFavs();
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response, int identifier) {
        dismissProgress();
        // Identifier 25 answers the files request queued in onCreate. 33 shows a share error, 14
        // is passed on to the three-argument overload with the exhibitor id, and any other
        // identifier just refreshes the buttons, icon and sessions.
        if (identifier == 25) {

            ArrayList<Files> mediaFiles = ORMMedia.getInstance(this).getMediaFromResource(3, mExhibitor.getId());

            if (mediaFiles.size() == 0) {
                exhMediaLayout.setVisibility(View.GONE);
            }
            // Stored files are read again after the response; the request itself is not parsed
            // here.
            Utils.exportDatabase(getApplicationContext());

            SpeakerFilesAdapter adapter = new SpeakerFilesAdapter(getApplicationContext(), mEventId);

            adapter.refresh(mediaFiles);

            // The list sits inside a NestedScrollView, so it gets a fixed height of 120 dp per
            // file instead of scrolling by itself. For example, three files give 360 dp converted
            // to pixels; zero files give height 0 with the section already hidden.
            float px = Utils.convertDpToPx(getBaseContext(), 120) * mediaFiles.size();

            android.view.ViewGroup.LayoutParams params = mediaList.getLayoutParams();
            params.height = (int) px;
            mediaList.setLayoutParams(params);

            mediaList.setAdapter(adapter);
            // The scroll reset is posted so it runs after the resized list is laid out; otherwise
            // the new height could leave the page scrolled away from the top.
            mediaList.post(new Runnable() {
                public void run() {
                    mScroll.scrollTo(0,0);
                }
            });

        } else if (identifier == 33) {
            showUserAlert(getString(R.string.error_no_share), this);
        } else if (identifier == 14) {
            onResponse(response, identifier, mExhibitor.getId());
        }else {
            itemsAdapter.refreshlist(getUpdatedItemsArray(mExhibitor.getId(), "exhibitor", buttonsLayout));
            refreshFavs();
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response, int identifier, String idItem) {
        dismissProgress();
        // Identifiers 8 and 9 update the stored favourites (9 adds with the value "0"). 3
        // refreshes the lists. 14 marks that a share exists and rebuilds the buttons so the share
        // button can appear. Every path ends by refreshing sessions and the favourite icon.
        if (identifier == 8) {
            getFavoriteManager().removeExhibitorFromFavorites(idItem);
        } else if (identifier == 9) {
            getFavoriteManager().addExhibitorToFavorites(idItem, "0");
        } else if (identifier == 3) {
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        } else if (identifier == 14) {
            hasShare = true;
            itemsAdapter.refreshlist(getUpdatedItemsArray(mExhibitor.getId(), "exhibitor", buttonsLayout));
            itemsAdapter.notifyDataSetChanged();
        }

        refreshAdapter();
        refreshFavs();
    }

    @Override
    public void onMenuClicked() {
        // The state is saved before onBackPressed, so the menu icon follows the same routing rules
        // as the back button.
        saveState(StaticResources.STATE_MENU);
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Paired with the registration and service start in onResume; this stops broadcasts and
        // banner rotation while the screen is not visible.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }


    @Override
    protected void onResume() {
        // The service is started again each time the screen comes back, so the banner views are
        // the current ones. The button list is then rebuilt because favourites or notes may have
        // changed on another screen.
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        super.onResume();
        itemsAdapter.refreshlist(getUpdatedItemsArray(mExhibitor.getId(), "exhibitor", buttonsLayout));
        refreshFavs();
        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Reads sessions linked to this exhibitor's id through getSessionBySpeaker. The first call
     * only creates the adapter for the exhibitor's event; later calls hand it the fetched list.
     */
    public void refreshAdapter(){
        ArrayList<SessionPonent> sessionPonents = getDatabaseHandler(getApplicationContext()).getSessionBySpeaker("", mExhibitor.getId());
        if(mAdapter == null){
            mAdapter = new SessionListAdapter(this, mExhibitor.getEvent_id());

        }else{
            mAdapter.refresh(sessionPonents);

        }
    }
}
