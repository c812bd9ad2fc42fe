/*
 * Shows a feed item's comments in a RecyclerView as tinted message bubbles. refreshdata replaces
 * the adapter's list with a copy of the given comments, or with an empty list for null or empty
 * input, and redraws everything. That includes the call from the constructor, so the list passed
 * in is never used directly. Each bind looks up the commenter in the local attendee store and
 * shows a Glide-loaded circular photo or the tinted profile icon.
 */
package com.jalnono.feed.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CircleGlideTransform;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.FeedComments;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.R;

import java.util.ArrayList;

public class FeedCommentsRecyclerAdapter extends RecyclerView.Adapter<FeedCommentsRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<FeedComments> mData;
    private Context context;
    private String mEventId;

    public FeedCommentsRecyclerAdapter(Context context, ArrayList<FeedComments> data,String eventId) {
        this.mInflater = LayoutInflater.from(context);
        // Replaced at once by the copy that refreshdata makes below.
        this.mData = data;
        this.context = context;
        this.mEventId = eventId;
        refreshdata(data);
    }


    private CharSequence converteTimestamp(Long timestamp){
        return DateUtils.getRelativeTimeSpanString(Long.valueOf(timestamp * 1000),
                System.currentTimeMillis(), 1000L);
    }

    // inflates the row layout from xml when needed
    @Override
    public FeedCommentsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_feed_comment, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(FeedCommentsRecyclerAdapter.ViewHolder viewHolder, int position) {
        // Reads from the adapter's own copy, so positions match getItemCount.
        final FeedComments currentListData = mData.get(position);

        viewHolder.txtMessage.getAutoLinkMask();

        // The comment's user id must be non-null; its string form is the attendee lookup key.
        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(currentListData.getUserId().toString());
        if (attendee != null && !attendee.getFullName().equals("")) {
            if (AppConfig.SURNAME_FIRST) {
                viewHolder.txtUserName.setText(attendee.getFullNameLastNameFirst());
            } else {
                viewHolder.txtUserName.setText(attendee.getFullName());
            }

            if (attendee.getPhoto_url() != null && !attendee.getPhoto_url().equals("")) {
                // The placeholder avatar built from initials uses the list image size rounded to
                // whole pixels.
                int dimenPx = Math.round(context.getResources().getDimension(R.dimen.feed_list_user_image_size));
                Glide.with(context)
                        .load(attendee.getPhoto_url())
                        .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), dimenPx, dimenPx, mEventId))
                        .transform(new CircleGlideTransform(context))
                        .dontAnimate()
                        .into(viewHolder.ivimagUser);
            } else {
                // Cancels any Glide load left on a recycled holder, so a late photo cannot replace
                // the fallback icon set below.
                Glide.clear(viewHolder.ivimagUser);
                viewHolder.ivimagUser.setVisibility(View.VISIBLE);
                viewHolder.ivimagUser.setImageDrawable(Styles.getInstance().getDrawableColorEvent(context.getResources().getDrawable(R.drawable.ic_profile), mEventId));
                viewHolder.ivimagUser.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

        } else {

            viewHolder.txtUserName.setText("");
            // Same cancellation for rows whose attendee is unknown or has an empty name.
            Glide.clear(viewHolder.ivimagUser);
            viewHolder.ivimagUser.setVisibility(View.VISIBLE);
            viewHolder.ivimagUser.setImageDrawable(Styles.getInstance().getDrawableColorEvent(context.getResources().getDrawable(R.drawable.ic_profile), mEventId));
            viewHolder.ivimagUser.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        viewHolder.txtUserName.setVisibility(View.VISIBLE);
        viewHolder.txtMessage.setText(currentListData.getMessage());
        // The message bubble uses the event's bar color, which is why the text is forced to white.
        viewHolder.txtMessage.setBackground(Styles.getInstance().getDrawableBarColorEvent(context.getResources().getDrawable(R.drawable.round_sqare_backgroud), mEventId));
        viewHolder.txtMessage.setTextColor(Color.WHITE);
        // Seconds times 1000 give milliseconds, shown relative to now at one-second resolution;
        // for example, 3600 seconds ago reads as "1 hour ago".
        viewHolder.tvTimestamp.setText(converteTimestamp(currentListData.getTimeStamp()));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTimestamp, txtMessage, txtUserName;
        private CustomImageView ivimagUser;

        ViewHolder(View itemView) {
            super(itemView);
            tvTimestamp = (TextView) itemView.findViewById(R.id.feed_item_timestamp);
            txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
            txtUserName = (TextView) itemView.findViewById(R.id.feed_item_user_name);
            ivimagUser = (CustomImageView) itemView.findViewById(R.id.feed_item_image_user);
        }

        /**
         * Reads from the outer adapter's current list, so i must be a position within it.
         */
        public FeedComments getItem(int i) {
            return mData.get(i);
        }

    }

    /**
     * Null or empty input yields an empty list and zero rows; otherwise the comments are copied in
     * order. The full redraw runs in every case.
     */
    public void refreshdata(ArrayList<FeedComments> data) {
        this.mData = new ArrayList<>();
        if(data != null && data.size() != 0) {
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }

}
