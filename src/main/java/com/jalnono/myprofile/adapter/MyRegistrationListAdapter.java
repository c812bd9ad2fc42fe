/*
 * Fills a list with one row per registration question and its response. When Utils can resolve the
 * response to a file drawable, the row shows a blue HTML label and a file icon, and tapping it
 * opens the response URI with ACTION_VIEW. Other responses show as plain text. Rows reuse an
 * AttendeeHolder kept in the view tag, and refresh swaps in new data and redraws the list.
 */
package com.jalnono.myprofile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.Registration;

import java.util.ArrayList;

public class MyRegistrationListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private String mEventid;

	/**
	 * Never left null by refresh; a null argument yields an empty list.
	 */
	ArrayList<Registration> registrations = new ArrayList<Registration>();
	private Activity mContext;
	
	public MyRegistrationListAdapter(Activity context, String eventid) {
		mContext = context;
		mEventid = eventid;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return registrations.size();
	}

	@Override
	public Registration getItem(int position) {
		return registrations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the registration's hashCode, so they are only as distinct as that
		// hash.
		return registrations.get(position).hashCode();
	}
	
	/**
	 * Caches a row's views. It also keeps the response view's original colors so a recycled link
	 * row can be restored to plain styling.
	 */
	static class AttendeeHolder {
		TextView questionText;
		TextView responseText;
		CustomImageView fileImage;
		ColorStateList defaultResponseColors;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Registration registration = getItem(position);
		AttendeeHolder holder = null;
		// A convert view is reused only when its tag really is a holder; any other view is
		// replaced by a freshly inflated row.
		if (convertView != null && convertView.getTag() instanceof AttendeeHolder) {
			holder = (AttendeeHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_myregistration_question_list_view, null);
			holder = new AttendeeHolder();
			holder.questionText = (TextView) convertView.findViewById(com.jalnono.main.R.id.item_text1);
			holder.responseText = (TextView) convertView.findViewById(com.jalnono.main.R.id.item_text2);
			holder.fileImage = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.file_image);
			// Captured once at inflation, before any row turns the text blue, so the plain-text
			// branch can restore it.
			holder.defaultResponseColors = holder.responseText.getTextColors();
			
			convertView.setTag(holder);
		}
		holder.questionText.setText(registration.getQuestion());
		Drawable resourceImage = Utils.getFileDrawableFromUri(registration.getResponse(), mContext);
		// No drawable means a plain-text answer. The click listener and color set by an earlier
		// link row on this recycled view are cleared here.
		if(resourceImage == null) {
			holder.fileImage.setVisibility(View.GONE);
			holder.responseText.setOnClickListener(null);
			holder.responseText.setTextColor(holder.defaultResponseColors);
			holder.responseText.setText(registration.getResponse());
		} else {
			String responseText = Utils.getFileLabelFromType(registration.getResponse(),Utils.getTypeFromUri(registration.getResponse()), mContext);
			holder.responseText.setText(Html.fromHtml(responseText));
			holder.responseText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					try {
						// Stores "state" in the activity's private preferences before leaving for
						// the viewer; a failure here is only logged and does not stop the launch.
						SharedPreferences pref = mContext.getPreferences(0);
						SharedPreferences.Editor editor = pref.edit();
						editor.putInt("state", 33);
						editor.commit();
					} catch (Exception e) {
						Utils.printMessage(e.getMessage());
					}
					Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(registration.getResponse()));
					try 
					{
						// Failures to start the viewer, such as no app able to handle the URI, are
						// caught and ignored.
						mContext.startActivity(urlIntent);
					} 
					catch(Exception e) { }
				}
			});
			holder.responseText.setTextColor(Color.BLUE);
			holder.fileImage.setImageDrawable(Utils.getFileDrawableFromUri(registration.getResponse(), mContext), this.mEventid);
			holder.fileImage.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;
	}

	/**
	 * Copies the given items into this adapter's own list instead of keeping the caller's list.
	 * Example: refresh(null) leaves an empty list, and refresh of three items leaves exactly those
	 * three, replacing whatever was shown before.
	 */
	public void refresh(ArrayList<Registration> registrations) {
		if(registrations != null) {
			if(this.registrations != null) {
				this.registrations.clear();
			} else {
				this.registrations = new ArrayList<Registration>();
			}
			this.registrations.addAll(registrations);
		} else {
			this.registrations = new ArrayList<Registration>();
		}
		notifyDataSetChanged();
	}
}
