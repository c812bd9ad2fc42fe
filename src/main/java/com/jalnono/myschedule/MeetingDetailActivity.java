/*
 * Shows the details of one meeting session. The session arrives as the "client" extra, and the
 * meeting member is looked up locally by the session id. When the session has ids and the device
 * is online, onCreate queues a speakers request whose callbacks either open a survey or add or
 * remove a favorite. Banners use a paired lifecycle: onResume starts the banner service and
 * registers a receiver for "com.jalnono.banner" broadcasts, each of which loads a banner image by
 * id; onPause unregisters the receiver and stops the service. Views are bound in onCreate and
 * filled with session data on every onResume.
 */
package com.jalnono.myschedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.MeetingMember;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.services.PonentsService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MeetingDetailActivity extends BaseActivity implements VolleyResponseListener, VolleyResponseListenerLike, IRefreshBack, IUserRegistrationBack, IMenuIconActionBar {

	private MeetingDetailActivity mActivity;

	private ImageView bannerImage;
	private RelativeLayout bannerLayout;
	private LinearLayout bannerMarginLayout;
	/**
	 * Runs on each banner broadcast while the activity is between onResume and onPause.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateUI(intent);
		}
	};

	/**
	 * These four fields all point at this activity, set in onCreate.
	 */
	private VolleyResponseListenerLike mListenerLike;
	private VolleyResponseListener mListener;
	private IRefreshBack mListenerBack;
	private IUserRegistrationBack mListenerUserBack;

	private Intent intent;
	private ImageView mBackground;
	private Session mSession;
	private String mEventId;
	private ArrayList<String> mNotes;

	private TextView mTitle;
	private TextView mSchedule;
	private TextView mRoom;

	private TextView mDescription;
	private CustomImageView mAttendeeImage;
	private TextView mAttendeeName;
	private TextView mAttendeeRole;
	private TextView mAttendeeCompany;
	/**
	 * Set from the optional "fromfavs" extra.
	 */
	private boolean isfromFavs = false;

	private void updateUI(Intent intent) {
		String eventId = intent.getStringExtra("eventId");
		String bID = intent.getStringExtra("banner");
		String bannerUrl;

		// An unknown banner id gives null, and then the current image is left as it is.
		Banner banner = ORMBanner.getInstance(this).getBannerById(bID);
		if (banner != null){
			bannerUrl = banner.getImagePath();

			Picasso.with(getApplicationContext())
					.load(bannerUrl)
					.into(bannerImage);
		}
	}

	@Override
	public void onBackPressed() {
		// Opens the main menu before the default back handling finishes this activity.
		RoutingManager.getInstance().openMainMenuActivity(this);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_meeting_detail);
		super.onCreate(savedInstanceState);
		// Remember listeners
		mListenerLike = this;
		mListener = this;
		mListenerBack = this;
		mListenerUserBack = this;
		// Extract extras
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// Launching without extras or without a "client" Session fails, because mSession is
			// dereferenced unconditionally after this block and in onResume.
			mSession = (Session) extras.getSerializable("client");
			mEventId = extras.getString("eventId");
			// The speakers request is queued only when both ids are non-empty and a connection is
			// available; otherwise the screen shows local data alone.
			if (mSession.getEventId() != null && !mSession.getEventId().equals("") && mSession.getId() != null &&
					!mSession.getId().equals("") && Utils.isOnline(this)) {

				RequestQueue queue = VolleyConnector.getInstance(getApplicationContext()).getRequestQueue();
				queue.add(PonentsService.getPonentsOfSession(getApplicationContext(), this, mSession.getEventId(), mSession.getId()));
			}
			if (extras.get("fromfavs") != null) {
				// The extra must be a Boolean, because it is cast directly.
				isfromFavs = (Boolean) extras.get("fromfavs");
			}
		}

		setFirebaseAnalitycs(mSession.getEventId(), mSession.getId());
		setGenerailFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).AGENDA_GENERAL_DETAIL, mSession.getEventId(), mSession.getId());

		// The views are looked up after setContentView, which runs first in onCreate, and before
		// onResume, which writes into them.
		bannerImage = (ImageView) findViewById(R.id.content_banner);
		bannerLayout = (RelativeLayout) findViewById(R.id.view_banner);
		bannerMarginLayout = (LinearLayout) findViewById(R.id.margin_layout);

		mTitle = (TextView) findViewById(R.id.session_detail_title_text);
		mSchedule = (TextView) findViewById(R.id.session_detail_schedule);
		mRoom = (TextView) findViewById(R.id.session_detail_room);
		mAttendeeImage = (CustomImageView) findViewById(R.id.attendee_image);
		mAttendeeName = (TextView) findViewById(R.id.attendee_name);
		mAttendeeCompany= (TextView) findViewById(R.id.attendee_company);
		mAttendeeRole = (TextView) findViewById(R.id.attendee_role);
		mActivity = this;
		setActionBarStyle(mSession.getEventId(),this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
		MenuItem search = menu.findItem(R.id.s_action_search);
		MenuItem filter = menu.findItem(R.id.s_action_filter);
		// Reuses the shared main menu but hides its search and filter actions on this screen.
		search.setVisible(false);
		filter.setVisible(false);
		setMenuIcon(getSupportActionBar(), this, mEventId);
		return true;
	}

	@Override
	public void onError(String errorMessage) {

	}

	@Override
	public void onMenuClicked() {
		RoutingManager.getInstance().openMainMenuActivity(this);
	}

	@Override
	protected void onPause() {
		unregisterReceiver(broadcastReceiver);
		BannerManager.getInstance(this).stopService();
		super.onPause();
	}

	@Override
	public void onRefreshRequest() {
    }

	@Override
	public void onResponse(Object objectResponse, int objectId) {
		// Callback id 24 opens the survey screen with the response string as the survey argument.
		if (objectId == 24) { // Open the survey
			RoutingManager.getInstance().openSurveyActivity(getApplicationContext(), mSession.getEventId(), (String)objectResponse, 0);
		}
	}

	@Override
	public void onResponse(Object objectResponse, int objectId, String messageId) {
		// Id 1 removes and id 0 adds a favorite, keyed by the message id; other ids are ignored.
		if(objectId == 1) { // Remove Session from Favorites
			getFavoriteManager().removeSessionFromFavorites(messageId);
		} else if(objectId == 0) { // Add session to Favorites
			getFavoriteManager().addSessionToFavorites(messageId, "0");
		}
	}

	@Override
	protected void onResume() {
		String isoLang = Utils.getISOLanguage(this);
		// The schedule line is hidden only when both the date and the opening/closing text are
		// empty; otherwise it shows the date, a space, then the times.
		if (mSession.getFormattedOpeningCLose(isoLang).equals("") && mSession.getFormattedDate().equals(""))
			mSchedule.setVisibility(View.GONE);
		else
			mSchedule.setText(mSession.getFormattedDate() + " " + mSession.getFormattedOpeningCLose(isoLang));
		TextView mStream = (TextView) findViewById(R.id.session_detail_stream_text);
		View mStreamSeparator = (View) findViewById(R.id.session_detail_stream_view);
		setTitle(mSession.getTitle());
		mStream.setVisibility(View.GONE);
		// A room made only of digits gets a hash prefix, so "12" becomes "#12", while "Hall A" is
		// shown as is.
		if (mSession.getRoom().matches("[0-9]+")) {
			mRoom.setText("#" + mSession.getRoom());
		} else {
			mRoom.setText(mSession.getRoom());
		}

		// The member lookup uses the session id and is dereferenced below, so a session without a
		// stored member cannot be shown.
		MeetingMember meetingMember = ORMSchedule.getInstance(getBaseContext()).getMemberMeetingById(mSession.getId());


		Glide.with(getApplicationContext())
				.load(meetingMember.getPhoto() + "")
				.placeholder(Styles.getInstance().getDrawableColorEvent(getApplicationContext().getResources().getDrawable(R.drawable.img_user_default), mEventId))
				.bitmapTransform(new CropCircleTransformation(getApplicationContext()))
				.into(mAttendeeImage);

		mAttendeeName.setText(meetingMember.getFullName());
		mAttendeeRole.setText(meetingMember.getRole());
		mAttendeeCompany.setText(meetingMember.getCompany());

		BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, null);
		// Registered on every resume and paired with unregisterReceiver in onPause, so the
		// receiver is held only while the screen is in the foreground.
		registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
		super.onResume();
	}

	@Override
	public void onUserRegistrationRequest(Context context) {
		RoutingManager.getInstance().openMainActivityAndLogin(this);
	}

	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

	}

	/**
	 * This overload takes a String and writes into the in-layout title view rather than the
	 * activity title, so it works only after onCreate has found mTitle.
	 */
	public void setTitle(String title) {
		mTitle.setText(title);
	}
}
