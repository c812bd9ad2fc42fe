package com.jalnono.feed.Interface;

import android.graphics.Bitmap;
import android.view.View;

import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.FeedComments;
import com.jalnono.eccore.model.FeedImage;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;

/**
 * Contracts between the feed screens (feed list, new post, comments) and their presenters, and
 * the callback a feed row gets back from a like.
 */
public interface FeedInterface {

    /**
     * The feed list screen; the banner and list set-up come from IBaseView.
     */
    interface IMainFeedActivityView extends IBaseView {
        void bindingViews();

        void fillWithMessages(ArrayList<FeedMessage> messages);
    }

    interface IMainFeedActivityPresenter {
        Attendee getAttendee(String attendeeID);

        String getEventId();

        Banner getbanner(String mBannerId);

        void instertFeedStatus(String feedId, String feedStatus);

        void removeEventListener();

        void requestAttendees(String evenID);

        void sendMessageFirebase(FeedMessage feedMessage, String eventId);

        void setFeedLikes(FeedMessage feedMessage, IAddFeedAdapterView feedAdapterView);
    }

    /**
     * Told which way a like went, so the row can switch its heart icon.
     */
    interface IAddFeedAdapterView {
        void onLikeDone();

        void onLikeRemoved();
    }

    /**
     * The new post screen's presenter; the screen calls it directly.
     */
    interface IAddFeedActivityPresenter {
    }

    /**
     * The new post screen: text, an optional photo, and the send button.
     */
    interface IAddFeedActivityView {
        void bindViews();

        void setUpActionBar();

        void setUpBanner();

        void checkForPermissions();

        void ensurePermissions(String firstPermission, String secondPermission);

        void updateImageView(Bitmap bitmap);

        void onSendMessageClicked(View view);

        void sendMessageWithImage(FeedImage feedImage);

        void finishActivity();

        void showImageSelected(Bitmap bitmap);

        void showUploadError();
    }

    interface IMainCommentsFeedActivityPresenter {
        Attendee getAttendee(String userId);

        String getUserName(String userId);

        User getuser();

        void sendComment(String postId, FeedComments comment, String eventId);
    }

    /**
     * The comments screen of one post.
     */
    interface IMainCommentsFeedActivityView {
        void setUpActionBar();

        void bindingViews();

        void fillWithComments(ArrayList<FeedComments> comments);
    }
}
