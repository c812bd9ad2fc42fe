/*
 * Drives the comments screen for one event. readComments asks GetAllFeedsCommentsUseCase for the
 * event's comments and passes the list to the view. sendComment stores a new comment through
 * SaveCommentFeedUseCase, and deleteListeners calls RemoveFeedCommentsListenerUseCase. Author
 * names are looked up in the local attendee table, and the current Firebase user is captured once,
 * when the presenter is built.
 */
package com.jalnono.feed.presenter;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.FeedComments;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.useCases.feed.GetAllFeedsCommentsUseCase;
import com.jalnono.eccore.useCases.feed.RemoveFeedCommentsListenerUseCase;
import com.jalnono.eccore.useCases.feed.SaveCommentFeedUseCase;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.feed.Interface.FeedInterface;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

/**
 * The eventId given to the constructor is the one used for both reading and saving comments.
 */
public class MainCommentsFeedActivityPresenter implements FeedInterface.IMainCommentsFeedActivityPresenter {

    private Context mContext;
    DatabaseHandler databaseHandler;
    String eventId;

    private GetAllFeedsCommentsUseCase getAllFeedsCommentsUseCase;
    private SaveCommentFeedUseCase mSaveCommenfFeeduseCase;
    RemoveFeedCommentsListenerUseCase removeCommentsListenerUseCase;

    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;
    private DatabaseReference mFirebaseDatabaseReference;
    FeedInterface.IMainCommentsFeedActivityView view;

    public MainCommentsFeedActivityPresenter(String eventId, Context context,
                                             GetAllFeedsCommentsUseCase getAllFeedsCommentsUseCase,
                                             SaveCommentFeedUseCase saveCommentFeedUseCase,
                                             RemoveFeedCommentsListenerUseCase removeCommentsListenerUseCase,
                                             FeedInterface.IMainCommentsFeedActivityView view) {
        this.mContext = context;
        this.view = view;
        // The Firebase user is read here only once. getFirebaseUser returns this value even if
        // sign-in changes later.
        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();
        this.eventId =eventId;
        databaseHandler = new DatabaseHandler(context);
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();

        this.getAllFeedsCommentsUseCase = getAllFeedsCommentsUseCase;
        this.mSaveCommenfFeeduseCase = saveCommentFeedUseCase;
        this.removeCommentsListenerUseCase = removeCommentsListenerUseCase;
    }

    /**
     * Sets up the action bar before binding the views.
     */
    public void OnViewCreated() {
        view.setUpActionBar();
        view.bindingViews();
    }

    /**
     * Delegates to the listener-removal use case, the counterpart of the read started in
     * readComments.
     */
    public void deleteListeners(){
        removeCommentsListenerUseCase.execute();
    }

    @Override
    public Attendee getAttendee(String userId){
        return ORMAttendee.getInstance(mContext).getAttendeeInfoFromEvent(userId);
    }

    public FirebaseUser getFirebaseUser() {
        return this.mFirebaseUser;
    }

    /**
     * Returns an empty string if no attendee is found for the id.
     */
    @Override
    public String getUserName(String userId){
        boolean surnameFirst = AppConfig.SURNAME_FIRST;
        Attendee info = getAttendee(userId);
        if (info == null) {
            return "";
        }
        if (surnameFirst) {
            return info.getFullNameLastNameFirst();
        }

        return info.getFullName();
    }

    @Override
    public User getuser(){
        // Reads the user from the DatabaseHandler created in the constructor, not from ORMUser.
        return databaseHandler.getUser();
    }

    /**
     * Errors are ignored and the view keeps what it has. A successful response is cast to
     * ArrayList before it is handed to fillWithComments.
     */
    public void readComments(){
        getAllFeedsCommentsUseCase.execute(eventId, new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object response, int status) {
               view.fillWithComments((ArrayList) response);
            }
        });
    }

    @Override
    public void sendComment(String postId, FeedComments comment, String eventId) {
        // The comment is saved under the presenter's own eventId field rather than the eventId
        // argument. Errors are shown as an alert, and a successful save takes no further action
        // here.
        mSaveCommenfFeeduseCase.execute(this.eventId, comment, new IRepositoryResponse() {
            @Override
            public void onError(String error) {
                Utils.showAlert(error, mContext);
            }

            @Override
            public void onResponse(Object response, int status) {
            }
        });
    }
}
