/*
 * Backs a list view of one event's favourite attendees, where each row offers a heart icon that
 * removes that favourite. getView binds rows through a cached holder and wires the icon's click.
 * When online, a delete request is queued with this adapter as its listener, so onResponse later
 * drops the favourite locally, reloads the list and asks the IRefreshBack to refresh. When
 * offline, the favourite is removed at once and the list is reloaded. The displayed list is filled
 * only through refresh, so it stays empty until a caller supplies data.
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
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.ArrayList;

public class MyFavsAttendeesListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {
	// The list of items this BaseAdapter is wrapping
	ArrayList<Attendee> attendees = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Event ID scoping every style lookup and every favourites reload in this adapter.
	 */
	private String mEventID = "";
	/**
	 * Points at this adapter, so delete requests built in the click handler report back to
	 * onResponse below.
	 */
	private VolleyResponseListenerLike listener;
	/**
	 * Called after every delete response, so it must be set before any request completes.
	 */
	private IRefreshBack listenerBack;
	private IUserRegistrationBack mListenerUserback;
	/**
	 * Consulted by the click handler to decide whether the tapped attendee is still a favourite.
	 */
	private DatabaseHandler database;

	/**
	 * Favourite attendee IDs, replaced wholesale by refreshFav from FavoriteManager.
	 */
	ArrayList<String> favouriteAttendeeIds = new ArrayList<>();

	/**
	 * Returns the adapter's own backing list, not a copy.
	 */
	public ArrayList<Attendee> getAttendeesList() {
		return attendees;
	}

	/**
	 * Constructor
	 *
	 * @param context The current context.
	 */
	public MyFavsAttendeesListAdapter(Context context, String eventID, IRefreshBack mListener) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mEventID = eventID;
		listener = this;
		this.listenerBack = mListener;
		mListenerUserback = this;
		database = new DatabaseHandler(context);
		// Loads the favourite IDs now; the attendee list itself stays empty, so getCount returns 0
		// until refresh is called.
		refreshFav();
	}

	@Override
	public int getCount() {
		return attendees.size();
	}

	@Override
	public Attendee getItem(int position) {
		return attendees.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs come from each attendee's hashCode, not from a stored key.
		return attendees.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Attendee attendee = getItem(position);
		AttendeeHolder holder;
		View rowView = convertView;
		// holder pattern
		if (convertView == null || !(convertView.getTag() instanceof AttendeeHolder)) {
			// Inflated without a parent view, so layout parameters on the layout's root are not
			// resolved against the list.
			rowView = mInflater.inflate(R.layout.item_user_view, null);
			holder = new AttendeeHolder();
			holder.imageView = (CustomImageView) rowView.findViewById(com.jalnono.main.R.id.item_image);
			holder.nameText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text1);
			holder.roleText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text2);
			holder.companyText = (TextView) rowView.findViewById(com.jalnono.main.R.id.item_text3);
			holder.favouriteView = (CustomImageView) rowView.findViewById(com.jalnono.main.R
					.id.item_favourite);
			holder.container = (LinearLayout) rowView.findViewById(com.jalnono.main.R.id.cw_ll);
			rowView.setTag(holder);
		} else {
			holder = (AttendeeHolder) convertView.getTag();
		}

		// The icon carries the attendee bound right now, so the click handler reads the current
		// item even after the row has been recycled for another position.
		holder.favouriteView.setTag(attendee);
		holder.favouriteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Attendee temp = (Attendee) v.getTag();
				boolean isOnline = Utils.isOnline(v.getContext());
				// Only attendees the database still marks as favourite are acted on;
				// Boolean.TRUE.equals treats a null answer as not favourite.
				if (Boolean.TRUE.equals(database.isAttendeeFavourite(temp.getUser_id()))) {
					if (isOnline) {
						// The 7 given here returns as requestCode in onResponse, which then
						// removes the favourite locally and reloads the list once the reply
						// arrives.
						VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(v.getContext(), listener, temp.getUser_id(), "https://app.example/api/v2/users/%s/follow_user/%s", 7));
					} else {
						// Offline, the favourite is dropped locally straight away and the list is
						// reloaded from ORMAttendee, so the row disappears without a network call.
						FavoriteManager.getInstance(v.getContext()).removeAttendeeFromFavorites(temp.getUser_id(), "2");
						refresh(ORMAttendee.getInstance(v.getContext()).getMyFavsAttendeesList(mEventID));
					}
				}

			}
		});

		// Every row shows the filled favourite icon, since this list holds only favourites.
		holder.favouriteView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
		
		holder.container.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));
		
		// AppConfig.SURNAME_FIRST selects the name order; when true, the surname is shown first.
		if (AppConfig.SURNAME_FIRST) {
			holder.nameText.setText(attendee.getFullNameLastNameFirst());
		} else {
			holder.nameText.setText(attendee.getFullName());
		}
		holder.roleText.setText(attendee.getRoleString());
		holder.companyText.setText(attendee.getCompanyString());
		holder.nameText.setMaxLines(2);
		holder.roleText.setMaxLines(2);
		holder.companyText.setMaxLines(2);
		
		// Appending an empty string turns a null photo URL into the text "null" rather than
		// passing null to Glide; an event-tinted default avatar shows while the image loads.
		Glide.with(mContext).load((attendee.getPhoto_url()+""))
				.placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(com.jalnono.main.R.drawable.img_user_default),mEventID))
				.bitmapTransform(new CropCircleTransformation(mContext))
				.into(holder.imageView);

		return rowView;
	}

	/**
	 * Caches a row's child views so that rebinding skips repeated findViewById lookups.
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
		FavoriteManager favListManager = FavoriteManager.getInstance(mContext);
		// Code 7 comes from the click handler's online delete, and the favourite is removed under
		// the ID the response carries; whatever the code, the list is then reloaded and the owner
		// told to refresh.
		if (requestCode == 7) {
			favListManager.removeAttendeeFromFavorites(objectID);
		}
		ArrayList<Attendee> attendees = ORMAttendee.getInstance(mContext).getMyFavsAttendeesList(mEventID);
		refresh(attendees);
		listenerBack.onRefreshRequest();
	}

	@Override
	public void onError(String message) {
	}

	/**
	 * Copies the given items into the adapter's list rather than keeping the caller's list, and a
	 * null argument empties the display. For example, passing three attendees gives a getCount of
	 * 3 after the notify.
	 */
	public void refresh(ArrayList<Attendee> attendees) {
		if (attendees != null) {
			if (this.attendees != null) {
				this.attendees.clear();
			} else {
				this.attendees = new ArrayList<Attendee>();
			}
			this.attendees.addAll(attendees);
		} else {
			this.attendees = new ArrayList<Attendee>();
		}
		notifyDataSetChanged();
	}

	/**
	 * Replaces the cached favourite IDs with FavoriteManager's current set, then redraws.
	 */
	public void refreshFav() {
		if (favouriteAttendeeIds != null) {
			favouriteAttendeeIds.clear();
			FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
			favouriteAttendeeIds.addAll(favoriteManager.getFavouriteAttendeesArray());
		}
		notifyDataSetChanged();
	}

	/**
	 * Both registration callbacks are accepted and ignored.
	 */
	@Override
	public void onUserRegistrationRequest(Context context) {
	}

	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventID) {
	}
}
