/*
 * Presenter that sits between the feed screen's view and the feed use cases, the local ORM
 * singletons and Firebase. OnViewCreated has the view set up its widgets and then reads feeds. The
 * use case's result is cast to a list of FeedMessage and passed to the view. The attendee request
 * and likes go through callbacks that re-read feeds or notify the adapter view on success. The
 * context given to the constructor is used for every ORM lookup and for the attendee request.
 */
package com.jalnono.feed.presenter;

import android.content.Context;

import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMStatus;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.useCases.feed.GetAllFeedsUseCase;
import com.jalnono.eccore.useCases.feed.RemoveAllFeedsListenerUseCase;
import com.jalnono.eccore.useCases.feed.SaveFeedLikeUseCase;
import com.jalnono.feed.Interface.FeedInterface;

import java.util.ArrayList;

public class MainFeedActivityPresenter implements FeedInterface.IMainFeedActivityPresenter {

    private Context mContext;

    FeedInterface.IMainFeedActivityView feedView;

    private RemoveAllFeedsListenerUseCase removeAllFeedsListenerUseCase;
    private SaveFeedLikeUseCase saveFeedLikeUseCase;
    private GetAllFeedsUseCase getAllFeedsUseCase;


    public MainFeedActivityPresenter(Context context, FeedInterface.IMainFeedActivityView feedView, GetAllFeedsUseCase getAllFeedsUseCase,
                                     RemoveAllFeedsListenerUseCase removeAllFeedsListenerUseCase,
                                     SaveFeedLikeUseCase saveFeedLikeUseCase) {
        this.mContext = context;
        this.feedView = feedView;
        this.getAllFeedsUseCase = getAllFeedsUseCase;
        this.removeAllFeedsListenerUseCase = removeAllFeedsListenerUseCase;
        this.saveFeedLikeUseCase = saveFeedLikeUseCase;
    }

    /**
     * Runs the stored get-all-feeds use case; the response object is cast unchecked to
     * ArrayList<FeedMessage>, so a use case that delivers any other type causes a
     * ClassCastException when the view is filled.
     */
    private void readFirebaseFeeds() {
        getAllFeedsUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object object, int responseCode) {
                feedView.fillWithMessages((ArrayList<FeedMessage>) object);
            }
        });
    }

    /**
     * View setup ends with initListView before readFirebaseFeeds starts, so the list is
     * initialised before messages can be delivered to it.
     */
    public void OnViewCreated() {
        feedView.bindingViews();
        feedView.setUpActionBar();
        feedView.setUpBanner();
        feedView.initListView();

        readFirebaseFeeds();
    }

    /**
     * Unlike readFirebaseFeeds, this runs the use case passed in with the caller's callback, not
     * the stored use case or the view.
     */
    public void getAllFeeds(GetAllFeedsUseCase useCase, IRepositoryResponse callback) {
        useCase.execute(callback);
    }

    @Override
    public Attendee getAttendee(String attendeeID) {
        return ORMAttendee.getInstance(mContext).getAttendeeInfoFromEvent(attendeeID);
    }

    @Override
    public String getEventId() {
        return ORMInfo.getInstance(mContext).getEventActual();
    }


    public User getUser() {
        return ORMUser.getInstance(mContext).getUser();
    }

    @Override
    public Banner getbanner(String mBannerId) {
        return ORMBanner.getInstance(mContext).getBannerById(mBannerId);
    }

    @Override
    public void instertFeedStatus(String feedId, String feedStatus) {
        ORMStatus.getInstance(mContext).insertFeedStatus(feedId, feedStatus);
    }

    /**
     * True when ORMUser holds a stored user; this is the same lookup getUser returns.
     */
    public Boolean isUseLogged() {
        return (ORMUser.getInstance(mContext).getUser() != null);
    }

    @Override
    public void removeEventListener() {
        removeAllFeedsListenerUseCase.execute();
    }

    @Override
    public void requestAttendees(String evenID) {
        // Feeds are re-read only after the basic attendee list request responds; an error leaves
        // the shown feeds as they are.
        ECAttendeesService.handleRequestBasicAttendeeList(mContext, evenID, new VolleyResponseListener() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object object, int responseCode) {
                readFirebaseFeeds();
            }
        });
    }

    @Override
    public void sendMessageFirebase(FeedMessage feedMessage, String eventId) {
        // push() makes a new child key for each call, so every message is added under
        // appfeeds/<eventId> instead of overwriting an earlier one.
        FirebaseManager.getInstance().getFirebaseReference()
                .child("appfeeds").child(eventId).push().setValue(feedMessage);
    }

    @Override
    public void setFeedLikes(FeedMessage feedMessage, FeedInterface.IAddFeedAdapterView feedAdapterView) {
        // The current user from getUser() is saved with the like; the adapter view hears back only
        // on a successful response.
        saveFeedLikeUseCase.execute(feedMessage, getUser(), new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object object, int responseCode) {
                feedAdapterView.onLikeDone();
            }
        });
    }

    public void stopServices() {
        // Only the banner is stopped here; the feed listener is removed separately through
        // removeEventListener.
        feedView.unregisterBanner();
    }

}
