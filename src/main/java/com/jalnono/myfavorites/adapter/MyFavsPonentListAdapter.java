/*
 * Backs a list view of one event's favourite speakers, each row showing name, role, company, a
 * circular photo and a heart icon that removes the favourite. A click checks the database. When
 * online, it queues a delete request and also removes the favourite locally before the reply. When
 * offline, it only removes locally and reloads from DatabaseHandler. onResponse removes the
 * favourite again for its request code, reloads the list and asks the IRefreshBack to refresh. A
 * registration request sends the user to login through RoutingManager.
 */
package com.jalnono.myfavorites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class MyFavsPonentListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {
	// The list of items this BaseAdapter is wrapping
	ArrayList<Speaker> speakers = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Told to refresh after every delete response, so it must be set before any request completes.
	 */
	private IRefreshBack mListenerBack;
	/**
	 * Event ID scoping the row styling and both list reloads.
	 */
	private String mEventID = "";
	/**
	 * Points at this adapter, so delete replies arrive in onResponse.
	 */
	private VolleyResponseListenerLike listener;
	private IUserRegistrationBack mListenerUserback;
	private DatabaseHandler database;

	/**
	 * Constructor
	 *
	 * @param context The current context.
	 */
	public MyFavsPonentListAdapter(Context context, String eventID, IRefreshBack mListener) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mEventID = eventID;
		listener = this;
		mListenerUserback = this;
		this.mListenerBack = mListener;
		// Nothing is loaded here; the speaker list is empty until refresh is called.
		database = new DatabaseHandler(context);
	}

	@Override
	public int getCount() {
		return speakers.size();
	}

	@Override
	public Speaker getItem(int position) {
		return speakers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs come from each speaker's hashCode, not from a stored key.
		return speakers.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Speaker speaker = getItem(position);
		AttendeeHolder holder;
		View rowView = convertView;
		// holder pattern
		if (convertView == null || !(convertView.getTag() instanceof AttendeeHolder)) {
			rowView = mInflater.inflate(R.layout.item_user_view, null);
			holder = new AttendeeHolder();
			holder.imageView = (CustomImageView) rowView.findViewById(com.jalnono.main.R.id.item_image);
			holder.nameText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text1);
			holder.roleText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text2);
			holder.companyText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text3);
			holder.favouriteView = (CustomImageView) rowView.findViewById(com.jalnono.main.R.id.item_favourite);
			holder.container = (LinearLayout) rowView.findViewById(com.jalnono.main.R.id.cw_ll);
			rowView.setTag(holder);
		} else {
			holder = (AttendeeHolder) convertView.getTag();
		}
		holder.container.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));
		// The icon carries the speaker bound right now, so the click handler reads the current
		// item after recycling.
		holder.favouriteView.setTag(speaker);
		holder.favouriteView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
		
		holder.favouriteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Speaker temp = (Speaker) v.getTag();
				boolean isOnline = Utils.isOnline(v.getContext());
				// Only speakers the database still marks as favourite are acted on; a null answer
				// counts as not favourite.
				if (Boolean.TRUE.equals(database.isPonentFavourite(temp.getId()))) {
					if (isOnline) {
						// The 3 given here returns as requestCode in onResponse, which removes the
						// favourite and reloads the list.
						VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(v.getContext(), listener, speaker.getId(), "https://app.example/api/v2/users/%s/like_speaker/%s", 3));
						// The local favourite is dropped immediately as well, before the server
						// replies, so onResponse later repeats the removal.
						FavoriteManager.getInstance(mContext).removePonentFromFavorites(speaker.getId(), "2");
					} else {
						// Offline, the favourite is removed locally and the list is reloaded from
						// the database straight away.
						FavoriteManager.getInstance(v.getContext()).removePonentFromFavorites(temp.getId(), "2");
						refresh(database.getMyFavsPonentsList(mEventID));
					}
				}

			}
		});
		holder.nameText.setText(speaker.getFullName());
		holder.roleText.setText(speaker.getRoleString());
		holder.companyText.setText(speaker.getCompanyString());
		holder.nameText.setMaxLines(2);
		holder.roleText.setMaxLines(2);
		holder.companyText.setMaxLines(2);
		
		// A null photo URL becomes the text "null" through the concatenation; an event-tinted
		// default avatar shows while the image loads, and the image is cropped by
		// CropCircleTransformation.
		Glide.with(mContext).load((speaker.getPhoto_url()+""))
				.placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(com.jalnono.main.R.drawable.img_user_default),mEventID))
				.bitmapTransform(new CropCircleTransformation(mContext))
				.into(holder.imageView);
		
		return rowView;
	}

	/**
	 * Caches speaker row views despite its name.
	 */
	static class AttendeeHolder {
		CustomImageView imageView;
		TextView nameText;
		TextView roleText;
		TextView companyText;
		CustomImageView favouriteView;
		LinearLayout container;
	}

	@Override
	public void onResponse(Object response, int requestCode, String objectID) {
		FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
		// Code 3 matches the click handler's online delete; any other code skips the removal but
		// still reloads and notifies.
		if (requestCode == 3) {
			favoriteManager.removePonentFromFavorites(objectID);
		}

		refresh(database.getMyFavsPonentsList(mEventID));
		mListenerBack.onRefreshRequest();
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onUserRegistrationRequest(Context context) {
		// Uses the adapter's stored context rather than the one passed in to open the login flow.
		RoutingManager.getInstance().openMainActivityAndLogin(mContext);
	}


	/**
	 * Copies the given speakers into the adapter's own list, and null empties the display; for
	 * example, passing four speakers gives a getCount of 4 after the notify.
	 */
	public void refresh(ArrayList<Speaker> speakers) {
		if (speakers != null) {
			if (this.speakers != null) {
				this.speakers.clear();
			} else {
				this.speakers = new ArrayList<Speaker>();
			}
			this.speakers.addAll(speakers);
		} else {
			this.speakers = new ArrayList<Speaker>();
		}
		notifyDataSetChanged();
	}

	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventID) {
	}
}
