/*
 * Backs a list view of one event's favourite exhibitors, each row showing name, role, company,
 * photo and a heart icon that removes the favourite. Clicking the icon checks FavoriteManager.
 * When online, it queues a delete request whose reply reaches onResponse here, which removes the
 * favourite locally, reloads the list from DatabaseHandler and asks the IRefreshBack to refresh.
 * When offline, it removes the favourite at once and reloads. Rows reuse a cached holder, and the
 * list stays empty until refresh supplies items.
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
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;

import java.util.ArrayList;

public class MyFavsExhibitorListAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {
	// The list of items this BaseAdapter is wrapping
	ArrayList<Exhibitor> exhibitors = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Told to refresh after every delete response, so it must be set before any request completes.
	 */
	private IRefreshBack mListenerBack;
	/**
	 * Event ID scoping the row background, icon, placeholder tint and both list reloads.
	 */
	private String mEventID = "";
	/**
	 * Points at this adapter, so delete requests built in the click handler report back to
	 * onResponse.
	 */
	private VolleyResponseListenerLike listener;
	private IUserRegistrationBack mListenerUserback;
	/**
	 * Source of the exhibitor favourites list on both the offline and the response reload paths.
	 */
	private DatabaseHandler database;

    /**
     * Constructor
     *
     * @param context The current context.
     */
	public MyFavsExhibitorListAdapter(Context context, String eventID, IRefreshBack mListener) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mEventID = eventID;
		listener = this;
		this.mListenerBack = mListener;
		mListenerUserback = this;
		// Nothing is loaded here; getCount returns 0 until refresh is called.
		database = new DatabaseHandler(context);
	}

	@Override
	public int getCount() {
		return exhibitors.size();
	}

	@Override
	public Exhibitor getItem(int position) {
		return exhibitors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs come from each exhibitor's hashCode, not from a stored key.
		return exhibitors.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Exhibitor exhibitor = getItem(position);
		AttendeeHolder holder;
		View rowView = convertView;
		// holder pattern
		if (convertView == null || !(convertView.getTag() instanceof AttendeeHolder)) {
			rowView = mInflater.inflate(R.layout.item_exhibitor_view, null);
			holder = new AttendeeHolder();
			holder.imageView = (CustomImageView) rowView.findViewById(R.id.item_image);
			holder.nameText = (TextView) rowView.findViewById(R.id.item_text1);
			holder.roleText = (TextView) rowView.findViewById(R.id.item_text2);
			holder.companyText = (TextView) rowView.findViewById(R.id.item_text3);
			holder.favouriteView = (CustomImageView) rowView.findViewById(R.id.item_favourite);
			holder.container = (LinearLayout) rowView.findViewById(R.id.cw_ll);
			rowView.setTag(holder);
		} else {
			holder = (AttendeeHolder) convertView.getTag();
		}
		holder.container.setBackgroundColor(Styles.getInstance().getBackgroundColor(mEventID));
		// The icon carries the exhibitor bound right now, so clicks on a recycled row act on its
		// current item.
		holder.favouriteView.setTag(exhibitor);
		holder.favouriteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Exhibitor temp = (Exhibitor) v.getTag();
				boolean isOnline = Utils.isOnline(v.getContext());
				// Favourite status here comes from FavoriteManager, not the database; a null
				// result counts as not favourite.
				if (Boolean.TRUE.equals(FavoriteManager.getInstance(v.getContext()).isFavouriteExhibitors(temp.getId()))) {
					if (isOnline) {
						// The 8 given here returns as requestCode in onResponse, which then
						// removes the favourite locally and reloads once the reply arrives.
						VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(v.getContext(), listener, temp.getId(), "https://app.example/api/v2/users/%s/like_exhibitor/%s", 8));
					} else {
						// Offline, the favourite is removed locally at once and the list is
						// reloaded, so the row vanishes immediately.
						FavoriteManager.getInstance(v.getContext()).removeExhibitorFromFavorites(temp.getId(), "2");
						refresh(database.getMyFavsExhibitorList(mEventID));
					}
				}

			}
		});

		// Every row shows the filled favourite icon, since the list holds only favourites.
		holder.favouriteView.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);
		holder.nameText.setText(exhibitor.getName());
		holder.roleText.setText(exhibitor.getRoleString());
		holder.companyText.setText(exhibitor.getCompanyString());
		holder.nameText.setMaxLines(2);
		holder.roleText.setMaxLines(2);
		holder.companyText.setMaxLines(2);

		// A null photo URL becomes the text "null" through the string concatenation, and no
		// circular transform is applied to exhibitor images.
		Glide.with(mContext).load((exhibitor.getPhoto_url()+""))
				.placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.img_user_default),mEventID))
				.into(holder.imageView);

		return rowView;
	}

	/**
	 * Caches exhibitor row views despite its name.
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
		// Code 8 comes from the click handler's online delete; any other code skips the local
		// removal but still reloads and notifies.
		if (requestCode == 8) {
			favoriteManager.removeExhibitorFromFavorites(objectID);
		}
		refresh(database.getMyFavsExhibitorList(mEventID));
		mListenerBack.onRefreshRequest();
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onUserRegistrationRequest(Context context) {
	}

	/**
	 * Copies the given exhibitors into the adapter's own list, and null empties the display; for
	 * example, passing two items gives a getCount of 2 after the notify.
	 */
	public void refresh(ArrayList<Exhibitor> exhibitors) {
		if (exhibitors != null) {
			if (this.exhibitors != null) {
				this.exhibitors.clear();
			} else {
				this.exhibitors = new ArrayList<Exhibitor>();
			}
			this.exhibitors.addAll(exhibitors);
		} else {
			this.exhibitors = new ArrayList<Exhibitor>();
		}
		notifyDataSetChanged();
	}

	/**
	 * Registration callbacks in this adapter do nothing.
	 */
	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventID) {
	}
}
