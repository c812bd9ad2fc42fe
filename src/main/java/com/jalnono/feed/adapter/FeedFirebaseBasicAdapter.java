/*
 * Supplies list rows for an event's feed. Every call to getView inflates a fresh item_feed
 * binding, fills it from the FeedMessage at that position and wires three click handlers. Post
 * images and avatars load through Glide. Colours and tinted icons come from Styles keyed by the
 * event id, and timestamps are formatted against the event record read from ORMEvents. The image
 * opens FullImageActivity, the comments button opens MainCommentsFeedActivity with the message,
 * and the like button hands the message to MainFeedActivityPresenter.setFeedLikes, then switches
 * the heart icon in its callbacks. refresh replaces the backing list and asks the list view to
 * redraw.
 */
package com.jalnono.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CircleGlideTransform;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IFirebaseFeedResponse;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.feed.Interface.FeedInterface;
import com.jalnono.feed.activity.FullImageActivity;
import com.jalnono.feed.activity.MainCommentsFeedActivity;
import com.jalnono.feed.presenter.MainFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ItemFeedBinding;

import java.util.ArrayList;

/**
 * A BaseAdapter over an in-memory list of FeedMessage objects. The list is empty until refresh is
 * called, so getCount is 0 before then.
 */
public class FeedFirebaseBasicAdapter extends BaseAdapter {
    private AppCompatActivity mActivity;
    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Backs getCount, getItem and getItemId. refresh clears it and refills it with copies of the
     * given elements, so later changes to the caller's list are not seen until the next refresh.
     */
    private ArrayList<FeedMessage> mFeedList = new ArrayList();
    String mEventId;
    MainFeedActivityPresenter presenter;
    private FeedInterface.IAddFeedAdapterView iView;
    private IFirebaseFeedResponse mFirebaseResponse;

    /**
     * References to the views of one inflated row. getView builds a new holder on every call and
     * stores it as the tag of the row root.
     */
    static class FeedMessageHolder {
        TextView commentsCountText;
        LinearLayout commentsButton;
        CustomImageView commentIcon;
        View footerDivider;
        View headerDivider;
        CustomImageView likeIcon;
        TextView likesCountText;
        LinearLayout likesButton;
        TextView messageText;
        ImageView postImage;
        TextView timestampText;
        CustomImageView userImage;
        TextView userNameText;

        FeedMessageHolder() {
        }
    }

    /**
     * Only stores its arguments and creates the inflater from the given context. The event id
     * chosen here keys every colour, icon tint and timestamp format used by the rows.
     */
    public FeedFirebaseBasicAdapter(final Context context, final String eventId, final AppCompatActivity activity, IFirebaseFeedResponse feedInterface, MainFeedActivityPresenter mainFeedActivityPresenter) {
        this.mContext = context;
        this.mEventId = eventId;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mContext.getSharedPreferences("", 0).edit();
        this.mActivity = activity;
        this.presenter = mainFeedActivityPresenter;
        this.mFirebaseResponse = feedInterface;
    }

    /**
     * Turns the millisecond value into text for Utils.getFormattedDateWithHours, together with the
     * event looked up by mEventId. The event is fetched from ORMEvents again on each call.
     */
    private CharSequence converteTimestamp(Long l) {
        return Utils.getFormattedDateWithHours(String.valueOf(l), ORMEvents.getInstance(this.mContext).getEventById(this.mEventId));
    }

    public int getCount() {
        return this.mFeedList.size();
    }

    public FeedMessage getItem(int i) {
        return this.mFeedList.get(i);
    }

    /**
     * Ids come from FeedMessage.hashCode, so they depend entirely on how that class computes its
     * hash.
     */
    public long getItemId(int i) {
        return this.mFeedList.get(i).hashCode();
    }

    /**
     * The recycled view passed in is replaced, not reused. Each call inflates a new binding, so
     * none of the previous row's listeners or images carry over. Listeners capture this call's
     * message and holder.
     */
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final FeedMessage feedMessage = getItem(i);
        // Stores the list index on the message itself, so the FeedMessage sent to the comments
        // screen carries its position.
        feedMessage.setPosition(i);
        final FeedMessageHolder feedMessageHolder = new FeedMessageHolder();
        // Inflated with no parent and attachToRoot false, so the ListView adds the row itself when
        // getView returns it.
        ItemFeedBinding inflate = (ItemFeedBinding) DataBindingUtil.inflate(this.mInflater, R.layout.item_feed, null, false);
        view = inflate.getRoot();
        CustomImageView customImageView = inflate.feedItemImageUser;
        feedMessageHolder.timestampText = inflate.feedItemTimestamp;
        feedMessageHolder.messageText = inflate.itemTextFeedMessage;
        feedMessageHolder.userNameText = inflate.feedItemUserName;
        feedMessageHolder.commentsCountText = inflate.feedCountComments;
        feedMessageHolder.likesCountText = inflate.feedCountLikes;
        feedMessageHolder.userImage = customImageView;
        feedMessageHolder.postImage = inflate.feedItemImage;
        feedMessageHolder.likeIcon = inflate.feedIcLikes;
        feedMessageHolder.commentIcon = inflate.feedIcComments;
        feedMessageHolder.footerDivider = inflate.feedFooterDivider;
        feedMessageHolder.headerDivider = inflate.feedHeaderDivider;
        RelativeLayout relativeLayout = inflate.feedItemContainer;
        feedMessageHolder.likesButton = inflate.feedLikesButton;
        feedMessageHolder.commentsButton = inflate.feedCommentsButton;
        // Both divider lines take the event's primary colour from Styles.
        feedMessageHolder.headerDivider.setBackgroundColor(Styles.getInstance().getPrimaryColor(this.mEventId));
        feedMessageHolder.footerDivider.setBackgroundColor(Styles.getInstance().getPrimaryColor(this.mEventId));
        feedMessageHolder.messageText.setText(feedMessage.getMessage());
        // This outline heart is only a starting value; the like-state check further down sets the
        // final icon.
        feedMessageHolder.likeIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), this.mEventId);
        feedMessageHolder.commentIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_feed_comments), this.mEventId);
        feedMessageHolder.userNameText.setTextColor(Styles.getInstance().getPrimaryColor(this.mEventId));
        view.setTag(feedMessageHolder);
        feedMessageHolder.commentIcon.setVisibility(View.VISIBLE);
        // obj is non-null only when the message has an image whose URL is neither null nor empty.
        // For example, an image with URL "" gives null, and the post image is hidden with GONE so
        // it takes no space.
        Object obj = (feedMessage.getImage() == null || feedMessage.getImage().getUrl() == null || feedMessage.getImage().getUrl().equals("")) ? null : 1;
        if (obj != null) {
            feedMessageHolder.postImage.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk. dontAnimate skips Glide's fade-in.
            Glide.with(this.mContext).load(feedMessage.getImage().getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(feedMessageHolder.postImage);
            feedMessageHolder.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = feedMessageHolder.postImage.getLayoutParams();
            // Sets the view height to the height stored in the FeedImage, in pixels, by changing
            // the existing LayoutParams object in place.
            layoutParams.height = feedMessage.getImage().getHeight();
        } else {
            feedMessageHolder.postImage.setVisibility(View.GONE);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(feedMessage.getUserFirstName());
        stringBuilder.append(" ");
        stringBuilder.append(feedMessage.getUserLastName());
        feedMessageHolder.userNameText.setText(stringBuilder.toString());
        feedMessageHolder.messageText.getAutoLinkMask();
        // Without a photo URL, the avatar shows the generic profile drawable tinted for the event
        // and centred inside the view.
        if (feedMessage.getUserPhotoUrl() == null || feedMessage.getUserPhotoUrl().equals("")) {
            feedMessageHolder.userImage.setVisibility(View.VISIBLE);
            Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.ic_profile);
            Styles instance = Styles.getInstance();
            String str = this.mEventId;
            feedMessageHolder.userImage.setImageDrawable(instance.getDrawableColorEvent(drawable, str));
            feedMessageHolder.userImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            // The avatar size in pixels comes from the feed_list_user_image_size dimension,
            // rounded. For example, 40.5 becomes 41. The same value sizes the initials placeholder
            // that shows while Glide loads the photo, which is then cropped to a circle.
            int round = Math.round(viewGroup.getResources().getDimension(R.dimen.feed_list_user_image_size));
            Glide.with(this.mContext).load(feedMessage.getUserPhotoUrl()).placeholder(Styles.getInstance().generateAvatar(Utils.getInitials(feedMessage.getUserFirstName(), feedMessage.getUserLastName()), round, round, this.mEventId)).transform(new BitmapTransformation[]{new CircleGlideTransform(this.mContext)}).dontAnimate().into(feedMessageHolder.userImage);
        }
        // The listener is set even when the image is hidden. A GONE view cannot be tapped, so the
        // handler runs only for messages with an image.
        feedMessageHolder.postImage.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), FullImageActivity.class);
                // NO_HISTORY keeps the full-image screen out of the back stack once the user
                // leaves it. NEW_TASK lets the start succeed even if the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("feedImage", feedMessage.getImage().getUrl());
                intent.putExtra("eventId", FeedFirebaseBasicAdapter.this.mEventId);
                view.getContext().startActivity(intent);
            }
        });
        // A null likes list is shown as zero. Otherwise the count is the list size followed by the
        // feed_likes string, as in "3 likes".
        if (feedMessage.getLikes() != null) {
            TextView textView = feedMessageHolder.likesCountText;
            stringBuilder = new StringBuilder();
            stringBuilder.append(String.valueOf(feedMessage.getLikes().size()));
            stringBuilder.append(" ");
            stringBuilder.append(this.mContext.getResources().getString(R.string.feed_likes));
            textView.setText(stringBuilder.toString());
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("0 ");
            stringBuilder.append(this.mContext.getResources().getString(R.string.feed_likes));
            feedMessageHolder.likesCountText.setText(stringBuilder.toString());
        }
        feedMessageHolder.timestampText.setText(converteTimestamp(Long.valueOf(feedMessage.getTimeStamp())));
        // Same rule as the likes count: a null comments list shows "0" plus the feed_comments
        // string.
        if (feedMessage.getComments() == null) {
            feedMessageHolder.commentsCountText.setText("0 " + this.mContext.getResources().getString(R.string.feed_comments));
        } else {
            feedMessageHolder.commentsCountText.setText(String.valueOf(feedMessage.getComments().size()) + " " + this.mContext.getResources().getString(R.string.feed_comments));
        }
        // The untagged slot holds the message, and tag_feed_comment holds the position read back
        // in the click handler.
        feedMessageHolder.commentsButton.setTag(feedMessage);
        feedMessageHolder.commentsButton.setTag(R.id.tag_feed_comment, Integer.valueOf(i));
        feedMessageHolder.commentsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position comes from the button's tag, set above. The message comes from the
                // variable captured in this getView call.
                int intValue = ((Integer) view.getTag(R.id.tag_feed_comment)).intValue();
                Intent intent = new Intent(FeedFirebaseBasicAdapter.this.mContext, MainCommentsFeedActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position", intValue);
                intent.putExtra("eventId", FeedFirebaseBasicAdapter.this.mEventId);
                // Intent.putExtra accepts an object only if it is Parcelable or Serializable, so
                // FeedMessage must be one of these for this line to compile.
                intent.putExtra("msg", feedMessage);
                FeedFirebaseBasicAdapter.this.mContext.startActivity(intent);
            }
        });
        // The id of the signed-in user, as stored by ORMUser, is compared against the message's
        // likes list.
        String id = ORMUser.getInstance(this.mContext).getUser().getId();
        // Taken together with the check below, the filled heart shows only when the likes list
        // exists and contains this user's id. A null list ends on the outline icon, and a list
        // without the id also gets the outline.
        if (feedMessage.getLikes() == null || feedMessage.getLikes().contains(id)) {
            feedMessageHolder.likeIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_black_24dp), this.mEventId);
        } else {
            feedMessageHolder.likeIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), this.mEventId);
        }
        if (feedMessage.getLikes() == null) {
            feedMessageHolder.likeIcon.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), this.mEventId);
        }
        feedMessageHolder.likesButton.setTag(feedMessage);
        feedMessageHolder.likesButton.setTag(R.id.tag_feed_like, Integer.valueOf(i));
        feedMessageHolder.likesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The message is read back from the button's tag. The callbacks change only the
                // icon in this row's holder; the like count text is left as it was drawn.
                presenter.setFeedLikes((FeedMessage) view.getTag(), new FeedInterface.IAddFeedAdapterView() {
                    public void onLikeDone() {
                        feedMessageHolder.likeIcon.setImageDrawable(FeedFirebaseBasicAdapter.this.mContext.getResources().getDrawable(R.drawable.ic_favorite_black_24dp), FeedFirebaseBasicAdapter.this.mEventId);
                    }

                    public void onLikeRemoved() {
                        feedMessageHolder.likeIcon.setImageDrawable(FeedFirebaseBasicAdapter.this.mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), FeedFirebaseBasicAdapter.this.mEventId);
                    }
                });
            }
        });
        return view;
    }

    /**
     * If mFeedList is null, a new list is created. Otherwise the existing list is cleared and
     * refilled in place, then notifyDataSetChanged makes the list view call getView again.
     */
    public void refresh(ArrayList<FeedMessage> arrayList) {
        ArrayList arrayList2 = this.mFeedList;
        if (arrayList2 != null) {
            arrayList2.clear();
            arrayList2 = this.mFeedList;
        } else {
            arrayList2 = new ArrayList();
            this.mFeedList = arrayList2;
        }
        arrayList2.addAll(arrayList);
        notifyDataSetChanged();
    }
}
