/*
 * Shows one sponsor's detail screen: it loads the sponsor by the id passed in the launching
 * intent, fills in its name, category, image and HTML description, and builds a row of action
 * buttons (share, website, favourite, note and social links). Network callbacks come back through
 * the onResponse overloads and update the buttons, the favourite state and the list of sponsor
 * files. A broadcast receiver and the banner service are started in onResume and stopped in
 * onPause, so a banner is shown or hidden only while the screen is in the foreground. Back
 * navigation returns to the favourites view when the screen was opened from there.
 */
package com.jalnono.sponsors;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.bumptech.glide.Glide;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMSponsors;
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
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.FilesService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorFilesAdapter;
import com.jalnono.web.WebActivity;

import java.util.ArrayList;

public class SponsorsDetailActivity extends BaseDetailActivity implements VolleyResponseListenerLike,
		IUserRegistrationBack, VolleyResponseListener,IMenuIconActionBar, IRefreshBack {

	/**
	 * Button row whose columns are sized to the number of buttons built in onCreate.
	 */
	private RecyclerView detailButtons;
	private DetailButtonsAdapter itemsAdapter;
	private ListView listFiles;
	/**
	 * Sponsor loaded from ORMSponsors in onCreate; almost every method below reads it.
	 */
	private Sponsor mSponsor;
	private Intent intent;
	private String eventId;
	private String mTitle = "";
	private String mLink = "";
	private String mCategory = "";
	/**
	 * Note stored for this sponsor, or null; it decides hasnotes, which is passed to the note
	 * dialog.
	 */
	Note note;

	/**
	 * The four listener fields all hold this activity, stored under each interface so the
	 * anonymous click handlers can pass it on.
	 */
	private VolleyResponseListener mListenerShare;
	private IUserRegistrationBack mListenerUserBack;
	private VolleyResponseListenerLike mListener;
	private IRefreshBack mListenerBack;

	private int mWitdhScreenSize;
	private SponsorsDetailActivity mActivity;
	private NestedScrollView mScroll;
	/**
	 * True only when the launching extras carry a true "fromfavs" value; onBackPressed reads it.
	 */
	private boolean isFromFavs;

	private RelativeLayout sponsorDescriptionLayout;
	private LinearLayout sponsorMediaLayout;

	private TextView categoryLabel;
	private ImageView sponsorImage;
	private TextView sponsorName;
	private WebView sponsorDescription;
	private LinearLayout bannerMarginLayout;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;

	/**
	 * Registered in onResume for the "com.jalnono.banner" action and unregistered in onPause, so
	 * updateUI only runs while the views are live.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateUI(intent);
		}
	};

	/**
	 * Looks up the banner whose id is in the "banner" extra: a stored banner is drawn into
	 * bannerImage and shown, and an unknown or missing id hides the banner area.
	 */
	private void updateUI(Intent intent) {
		intent.getStringExtra("eventId");
		String id = intent.getStringExtra("banner");
		Banner banner = ORMBanner.getInstance(this).getBannerById(id);
		if (banner != null) {
			bannerLayout.setVisibility(View.VISIBLE);
			BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
		} else {
			bannerLayout.setVisibility(View.GONE);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class's onCreate already runs with
		// these views in place.
		setContentView(R.layout.activity_spon_detail);
		super.onCreate(savedInstanceState);
		mActivity = this;
		mListener = this;
		mListenerUserBack = this;
		mListenerShare = this;
		mListenerBack = this;

		// Everything after this block reads mSponsor, so the intent must carry a "sponsor" id that
		// ORMSponsors can resolve.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String sponId = extras.getString("sponsor");
			mSponsor = ORMSponsors.getInstance(this).getSponsor(sponId);
			mTitle = mSponsor.getTitle();
			mLink = mSponsor.getLink();
			eventId = mSponsor.getEventId();
			mCategory = ORMSponsors.getInstance(this).getSponsorCategoriesNameById(mSponsor.getCategoryId());
			if(extras.get("fromfavs") != null){
				isFromFavs = (Boolean) extras.get("fromfavs");
			}
			setTitle(mTitle);
		}

		Context context = MainApplication.getCurrent().getApplicationContext();
		// Reads the stored screen width, falling back to 250 when none is saved.
		mWitdhScreenSize = Preferences.getInt("width", 250, context);
		
		setFirebaseAnalitycs(eventId,mSponsor.getId());
		setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).SPONSORS_GENERAL_DETAIL, mSponsor.getEventId(), mSponsor.getId());
		setActionBarStyle(mSponsor.getEventId(), this);
		// Asks for the sponsor's files; the media list is later read back from ORMMedia when
		// onResponse gets tag 25.
		VolleyConnector.getInstance(this).addToRequestQueue(FilesService.getRequest(this, this, mSponsor.getEventId(), mSponsor.getId(), 0));

		mScroll = (NestedScrollView)findViewById(R.id.main_scroll);
		categoryLabel = (TextView) findViewById(R.id.category_label);
		sponsorImage = (ImageView) findViewById(R.id.exhibitor_detail_image);
		sponsorName = (TextView) findViewById(R.id.sponsor_detail_name);
		detailButtons = (RecyclerView) findViewById(R.id.sponsor_detail_buttons);
		sponsorDescriptionLayout = (RelativeLayout) findViewById(R.id.sponsor_detail_description_layout);
		sponsorMediaLayout = (LinearLayout) findViewById(R.id.sponsor_detail_media_layout);
		bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
		bannerImage = (ImageView) findViewById(R.id.content_banner);

		// The base-class favourite, note and social flags are all set before the button array is
		// built further down.
		hasFavs = getEventPrivileges(eventId).getFavs();
		isFavourite = getFavoriteManager().isFavouriteSponsor(mSponsor.getId());
		Styles.getInstance().getPrimaryColor(eventId);
		// A social button is offered only when its URL is non-empty.
		hasLinkedin = !mSponsor.getLinkedin_url().equals("");
		hasFacebook = !mSponsor.getFacebook_url().equals("");
		hasTwitter = !mSponsor.getTwitter_url().equals("");
		hasYoutube = !mSponsor.getYoutube_url().equals("");
		hasInstagram = !mSponsor.getInstagram_url().equals("");
		
		note = ORMNotes.getInstance(this).getNoteByResourceId(mSponsor.getId(), "sponsor");
		if (note == null) {
			hasnotes = false;
		} else {
			hasnotes = true;
		}
		
		View categoryLine = (View) findViewById(R.id.sponsor_category_line);
		View descriptionLine = (View) findViewById(R.id.line_above_descrip);
		View backgroundView = (View) findViewById(R.id.background_color_view);
		sponsorDescription = (WebView) findViewById(R.id.sponsor_detail_description);
		listFiles = (ListView) findViewById(R.id.sponsor_files);
		bannerMarginLayout = (LinearLayout) findViewById(R.id.mainlayout_bot_margin);

		Utils.setStatusBarCustomColor(this,eventId);

		// The website button flag follows whether the sponsor has a non-empty link.
		if (mSponsor.getLink().equals("") || mSponsor.getLink() == null) {
			hasWebsite = false;
		} else {
			hasWebsite = true;
		}

		hasShare = ORMShare.getInstance(this).hasShare("sponsor",
				mSponsor.getId());
		// Builds the buttons for the "detailSponsor" screen; one grid column per button, so four
		// buttons give four spans and sit in one row, and with no buttons the row is hidden.
		items = getActivityButtonsArray("detailSponsor");
		itemsAdapter = new DetailButtonsAdapter(getApplicationContext(), items, eventId);
		detailButtons.setAdapter(itemsAdapter);
		if (items.size() > 0){
			GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), items.size());;
			detailButtons.setLayoutManager(layoutManager);
			detailButtons.setItemAnimator(new DefaultItemAnimator());
		}
		else {
			detailButtons.setVisibility(View.GONE);
		}
		// Each tap is dispatched on the tapped button's detail id, and the button list is rebuilt
		// afterwards so icons reflect the new state.
		detailButtons.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), detailButtons, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                    long itemId = ((DetailButtonsAdapter)detailButtons.getAdapter()).getItem(position).getIdDetail();

                    if (itemId == R.id.detail_share) {
                        // Share opens only when a stored share exists for this sponsor and its URL
                        // is non-empty.
                        Share share = ORMShare.getInstance(view.getContext()).getShare(mSponsor.getId(),"sponsor");
                        if(share != null) {
                            if (!share.getUrl().equals("")) {
                                RoutingManager.getInstance().shareIntent(view.getContext(), share.getUrl(), "");
                            }
                        }
                    } else if (itemId == R.id.detail_web) {
                        // The website is opened only when the link passes URLUtil.isValidUrl.
                        if(URLUtil.isValidUrl(mSponsor.getLink())) {
                            RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getLink());
                        }
                    } else if (itemId == R.id.detail_fav) {
                        // Sends the favourite toggle with this activity as the response listener;
                        // refreshFavs here shows the current stored state, and the onResponse
                        // overload with sponsorId refreshes it again once the server answers.
                        FavoriteManager.getInstance(mActivity).manageFavourites(mSponsor.getEventId(), 4, mSponsor.getId(), mListener, mListenerUserBack, getFavItem());
                        refreshFavs();

                        itemsAdapter.notifyDataSetChanged();

                    } else if (itemId == R.id.detail_note) {
                        // Status 2 opens the note dialog with this activity as its refresh
                        // listener so onRefreshRequest rebuilds the buttons after a note changes;
                        // status 0 asks the user to log in and status 1 shows the not-attendee
                        // alert.
                        int status = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(eventId, view.getContext());
                        if (status == 2) {
                            NoteFragment fragment = NoteFragment.newInstance("sponsor", mSponsor.getId(), eventId,hasnotes);
                            fragment.setListener(mListenerBack);
                            fragment.show(getSupportFragmentManager(), "NotesDialog");
                        } else if (status == 0) {
                            BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserBack, view.getContext());
                        } else if (status == 1) {
                            BaseService.showAlertNotAttendee(view.getContext());
                        }
                    } else if (itemId == R.id.detail_linkedin) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getLinkedin_url());
                    } else if (itemId == R.id.detail_facebook) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getFacebook_url());
                    } else if (itemId == R.id.detail_twitter) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getTwitter_url());
                    } else if (itemId == R.id.detail_youtube) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getYoutube_url());
                    } else if (itemId == R.id.detail_instagram) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getInstagram_url());
                    } else {
                        // Any other button id shows the no-connection alert.
                        showUserAlert(view.getContext().getString(R.string.error_no_connection), view.getContext());
                    }

                    itemsAdapter.refreshlist(getUpdatedItemsArray(mSponsor.getId(),
                            "sponsor", detailButtons));
                    itemsAdapter.notifyDataSetChanged();
                }

            @Override
            public void onLongClick(View view, int position) {

            }
		}));

		sponsorName.setText(mSponsor.getTitle());
		// Without a category name the label and its line are hidden; otherwise both take the
		// event's primary colour.
		if (mCategory.equals("") || mCategory == null) {
			categoryLabel.setVisibility(View.GONE);
			categoryLine.setVisibility(View.GONE);
		} else {
			categoryLabel.setText(mCategory);
			categoryLine.setBackgroundColor(Styles.getInstance().getPrimaryColor(eventId));
			categoryLabel.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
		}

		// When the image equals this fixed address, the image and the line above the description
		// are hidden instead of loading it through Glide.
		if (mSponsor.getImage().equals("https://sponsor-host.example") || mSponsor.getImage() == null) {
			sponsorImage.setVisibility(View.GONE);
			descriptionLine.setVisibility(View.GONE);
		} else {
			Glide.with(getApplicationContext()).load(mSponsor.getImage()+"").into(sponsorImage);
		}

		// The coloured background is hidden only when there is neither a description nor any
		// cached media for the sponsor.
		if (mSponsor.getDescription().equals("") || mSponsor.getDescription() == null) {
			if (ORMMedia.getInstance(this).getMediaFromResource(0, mSponsor.getId()).size() <= 0) {
			backgroundView.setVisibility(View.GONE);
			}
		}

		if (mSponsor.getDescription().equals("") || mSponsor.getDescription() == null) {
			sponsorDescriptionLayout.setVisibility(View.GONE);
		} else {
			sponsorDescriptionLayout.setVisibility(View.VISIBLE);
			// Content and file access are turned off before JavaScript is enabled for the
			// sponsor's HTML.
			sponsorDescription.getSettings().setAllowContentAccess(false);
			sponsorDescription.getSettings().setAllowFileAccess(false);
			sponsorDescription.getSettings().setJavaScriptEnabled(true);
			// The HTML is passed as base64 so characters such as '#' or '%' in it are not read as
			// URL syntax by loadData.
			final String encodedHtml = Base64.encodeToString(mSponsor.getDescription().getBytes(), Base64.NO_PADDING);
			sponsorDescription.loadData(encodedHtml, "text/html; charset=utf-8", "base64");

			// Link taps inside the description are intercepted only when a user is stored; without
			// one the WebView keeps its default handling.
			if (ORMUser.getInstance(this).getUser() != null) {
				sponsorDescription.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// The WebActivity is started from the application context, which is why
						// FLAG_ACTIVITY_NEW_TASK is added; the URL, event id, sponsor and a
						// WEB_FROM value of 4 travel as extras, and this screen then finishes.
						Context appContext = MainApplication.getCurrent().getApplicationContext();
						Intent mIntent = new Intent(appContext, WebActivity.class);
						mIntent.putExtra("eventId", eventId);
						mIntent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
						mIntent.putExtra(StaticResources.WEB_FROM, 4);
						mIntent.putExtra("sponsor",mSponsor);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						appContext.startActivity(mIntent);
						finish();
						return false;
					}
				});
			}
		}

		// A tapped file opens the URL that the file builds for the current user.
		listFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
				SponsorFilesAdapter adapter = (SponsorFilesAdapter) adapterView.getAdapter();
				Files file = adapter.getItem(position);
				RoutingManager.getInstance().openExternalLink(mActivity, file.getUrl(ORMUser.getInstance(view.getContext()).getUser()));
			}
		});

		// Sets the favourite icon once the buttons exist, using the stored favourite state.
		refreshFavs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The shared menu is reused with search and filter hidden, and the bar shows the event's
		// title and menu icon rather than the sponsor's.
		getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
		MenuItem searchItem = menu.findItem(R.id.s_action_search);
		MenuItem filterItem = menu.findItem(R.id.s_action_filter);
		searchItem.setVisible(false);
		filterItem.setVisible(false);
		ActionBar bar = getSupportActionBar();
		Event event = ORMEvents.getInstance(this).getEventById(mSponsor.getEventId());
		setTitle(bar, event.getTitle(), event.getId());
		setMenuIcon(bar, this, event.getId());
		return true;
	}

	@Override
	public void onError(String message) {}

	@Override
	public void onMenuClicked() {
		// Saves the menu state before leaving so the previous screen can open its menu.
		saveState(StaticResources.STATE_MENU);
		onBackPressed();
	}


	/**
	 * Swaps the favourite button's icon between its pressed and plain drawables; it does nothing
	 * when no favourite button was built.
	 */
	private void refreshFavs() {
		if (getFavItem()!= null) {
			if (getFavoriteManager().isFavouriteSponsor(mSponsor.getId())) {
				getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
			} else {
				getFavItem().setButtonResource(R.drawable.ic_detail_favs);
			}
		}
	}

	@Override
	protected void onPause() {
		// Undoes the receiver and banner service started in onResume, so the pair must stay in
		// step.
		Utils.unregisterFromReceiver(this, broadcastReceiver);
		BannerManager.getInstance(this).stopService();
		super.onPause();
	}

	@Override
	public void onRefreshRequest() {
		itemsAdapter.refreshlist(getUpdatedItemsArray(mSponsor.getId(),
				"sponsor", detailButtons));
		itemsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResponse(Object response, int tag) {
		// Tag 14 marks that a share exists and rebuilds the buttons so the share button appears;
		// tag 33 shows the no-share alert.
		if (tag == 14){						
			hasShare = true;
			itemsAdapter.refreshlist(getUpdatedItemsArray(mSponsor.getId(),
					"sponsor", detailButtons));
			itemsAdapter.notifyDataSetChanged();
		} else if (tag == 33){
			showUserAlert(getString(R.string.error_no_share), this);
		} else if (tag == 25){
			// Tag 25 fills the file list from the media cached for this sponsor and hides the
			// media section when it is empty.
			final ArrayList<Files> medias = ORMMedia.getInstance(this).getMediaFromResource(0, mSponsor.getId());
			SponsorFilesAdapter adapter = new SponsorFilesAdapter(getApplicationContext(), mSponsor.getEventId());
			adapter.refresh(medias);
			if (medias.size() == 0){
				sponsorMediaLayout.setVisibility(View.GONE);
			} else {
				sponsorMediaLayout.setVisibility(View.VISIBLE);
			}
			// The list sits inside a scroll view, so it is made tall enough for every row at 100dp
			// each, for example three files give 300dp converted to pixels.
			float height = Utils.convertDpToPx(getBaseContext(), 100) * medias.size();
			ViewGroup.LayoutParams params = listFiles.getLayoutParams();
			params.height = (int) height;
			listFiles.setLayoutParams(params);
			listFiles.setAdapter(adapter);
			// Scrolls back to the top after the list is laid out, since filling it can move the
			// scroll position.
			listFiles.post(new Runnable() {
				@Override
				public void run() {
					mScroll.scrollTo(0, 0);
				}
			});
		}
	}

	@Override
	public void onResponse(Object obj, int tag, String sponsorId) {
		FavoriteManager favManager = FavoriteManager.getInstance(mActivity);
		dismissProgress();
		if (tag == 5) {
			favManager.removeSponsorFromFavorites(sponsorId);
		} else if (tag == 4) {
			favManager.addSponsorToFavorites(sponsorId, "0");
		}
		refreshFavs();
	}

	@Override
	protected void onResume() {
		// Asks again for the sponsor's share on every resume; onResponse handles the reply.
		VolleyConnector.getInstance(this).addToRequestQueue(ShareService.getShareSponsorRequest(this, this, eventId, mSponsor.getId()));
		itemsAdapter.refreshlist(getUpdatedItemsArray(mSponsor.getId(), "sponsor", detailButtons));
		// The banner service and receiver started here are stopped in onPause.
		BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
		// Hides the media section early when no media is cached yet, before any file response
		// arrives.
		if (ORMMedia.getInstance(this).getMediaFromResource(0, mSponsor.getId()).size() <= 0) {
			sponsorMediaLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

	@Override
	public void onUserRegistrationRequest(Context context) {
		RoutingManager.getInstance().openMainActivityAndLogin(this);
	}

	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

	}

	@Override
	public void onBackPressed() {
		if(isFromFavs){
			RoutingManager.getInstance().openMainActivityAndFavsFragment(this);
			finish();
		}
		super.onBackPressed();
	}

}
