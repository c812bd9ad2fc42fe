/*
 * Lists the comments of a feed item in a ListView. The constructor copies the given comments into
 * the adapter's own list. getView inflates a new row for each call, looks up the commenter in the
 * local attendee store by user id, and fills name, avatar, message text and a relative time. The
 * fallback profile icon, tinted by event id, is used when there is no attendee, no full name or no
 * photo.
 */
package com.jalnono.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

public class FeedCommentsBasicAdapter extends BaseAdapter {
    private Activity mActivity;
    private String mEventId;
    private Context mContext;
    /**
     * Row views from the latest getView call only; they are overwritten on each call and are valid
     * only within it.
     */
    private TextView tvTimestamp, txtMessage, txtUserName;
    private CustomImageView ivimagUser;
    private LayoutInflater mInflater;
    private ArrayList<FeedComments> mFeedList = new ArrayList<>();

    /**
     * Timestamps are in seconds: multiplied by 1000 to milliseconds, then shown relative to now
     * with one-second resolution. For example, a value 120 seconds before now becomes "2 minutes
     * ago".
     */
    private CharSequence converteTimestamp(Long timestamp){
        return DateUtils.getRelativeTimeSpanString(Long.valueOf(timestamp * 1000),
                System.currentTimeMillis(), 1000L);
    }

    /**
     * messages must not be null, since addAll on null throws; later changes to the caller's list
     * do not reach this adapter.
     */
    public FeedCommentsBasicAdapter(Context context, String eventId, Activity activity, ArrayList<FeedComments> messages){
        this.mContext = context;
        this.mEventId = eventId;
        mInflater = LayoutInflater.from(context);
        mContext.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        mActivity = activity;

        if(mFeedList != null){
            mFeedList.clear();
        }
        else{
            mFeedList = new ArrayList<>();
        }
        mFeedList.addAll(messages);
    }

    @Override
    public int getCount() {
        return mFeedList.size();
    }

    @Override
    public FeedComments getItem(int i) {
        return mFeedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        FeedComments chatObject = mFeedList.get(i);
        // The comment's hashCode serves as its row id.
        return chatObject.hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final FeedComments currentListData = getItem(position);
        // The recycled view argument is ignored; every call inflates a fresh row.
        view = mInflater.inflate(R.layout.item_feed_comment, null);
        tvTimestamp = (TextView) view.findViewById(R.id.feed_item_timestamp);
        txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        txtUserName = (TextView) view.findViewById(R.id.feed_item_user_name);
        ivimagUser = (CustomImageView) view.findViewById(R.id.feed_item_image_user);
        txtMessage.getAutoLinkMask();

        // The comment's user id must be non-null; toString on it is the key into the attendee
        // store.
        Attendee attendee = ORMAttendee.getInstance(mContext).getAttendeeInfoFromEvent(currentListData.getUserId().toString());
        if (attendee != null && !attendee.getFullName().equals("")) {
            // AppConfig.SURNAME_FIRST chooses between last-name-first and normal name order.
            if (AppConfig.SURNAME_FIRST) {
                txtUserName.setText(attendee.getFullNameLastNameFirst());
            } else {
                txtUserName.setText(attendee.getFullName());
            }

            if (attendee.getPhoto_url() != null && !attendee.getPhoto_url().equals("")) {
                // The avatar placeholder is generated from the attendee's initials at the list
                // image size, converted to whole pixels, while Glide loads the photo cropped to a
                // circle.
                int dimenPx = Math.round(viewGroup.getResources().getDimension(R.dimen.feed_list_user_image_size));
                Glide.with(mContext)
                        .load(attendee.getPhoto_url())
                        .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), dimenPx, dimenPx, mEventId))
                        .transform(new CircleGlideTransform(mContext))
                        .dontAnimate()
                        .into(ivimagUser);
            } else {
                ivimagUser.setVisibility(View.VISIBLE);
                ivimagUser.setImageDrawable(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.ic_profile), mEventId));
                ivimagUser.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

        } else {
            // Unknown attendees or attendees with an empty full name get a blank name and the
            // tinted profile icon.
            txtUserName.setText("");
            ivimagUser.setVisibility(View.VISIBLE);
            ivimagUser.setImageDrawable(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.ic_profile), mEventId));
            ivimagUser.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        txtUserName.setVisibility(View.VISIBLE);
        txtMessage.setText(currentListData.getMessage());

        // The timestamp getter's value must be non-null, since it is multiplied in
        // converteTimestamp.
        tvTimestamp.setText(converteTimestamp(currentListData.getTimeStamp()));
        return view;
    }
}
