/*
 * Reads and writes the comments under one feed entry in the Firebase Realtime Database, at
 * clientUuid/appfeeds/eventId/<reference>/comments. The constructor fixes the client id and the
 * current event once, so a repository built before the event changes keeps the old path.
 * getAllComments attaches a live listener and keeps it with its reference so
 * deleteCommentValueListener can detach it, while saveComment writes through the same reference
 * field. The remaining interface methods have empty bodies.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.ICommentsRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.FeedComments;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class FirebaseMainListCommentRepository extends StaticResources implements ICommentsRepository {


    Context context;
    /**
     * Stays null until getAllComments runs, which is what the null check in
     * deleteCommentValueListener relies on.
     */
    ValueEventListener commentsListener;
    DatabaseReference commentsReference;
    String clientUuid;
    String eventId;

    public FirebaseMainListCommentRepository(Context context) {

        this.context = context;
        FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        ORMInfo ormInfo = ORMInfo.getInstance(this.context);
        // Read once here, and every path built below uses this cached event id.
        eventId = ormInfo.getEventActual();
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getList(String searchword, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void saveList(ArrayList dto, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getListBySearchword(String eventId, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getAllComments(String reference, final IRepositoryResponse repositoryResponse) {

        DatabaseReference firebase = FirebaseManager.getInstance().getFirebaseReference();

        commentsReference = firebase.child(clientUuid).child("appfeeds").child(eventId).child(reference).child("comments").getRef();

        // Firebase calls this once with the current children and again on every change, and each
        // call rebuilds the whole list from scratch instead of appending.
        commentsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<FeedComments> list = new ArrayList<>();
                Iterable<DataSnapshot> iterableSnapshot = dataSnapshot.getChildren();
                for (DataSnapshot snapshot : iterableSnapshot) {
                    // Each child is mapped to FeedComments by the Firebase data mapper, in the key
                    // order the snapshot gives.
                    FeedComments feedComments = snapshot.getValue(FeedComments.class);
                    list.add(feedComments);
                }
                // The full list goes to the caller with result code 60 on every change.
                repositoryResponse.onResponse(list, 60);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        commentsReference.addValueEventListener(commentsListener);
    }

    @Override
    public void saveComment(String reference, FeedComments feedComment, IRepositoryResponse repositoryResponse) {

        DatabaseReference firebase = FirebaseManager.getInstance().getFirebaseReference();

        commentsReference = firebase.child(clientUuid).child("appfeeds").child(eventId).child(reference).child("comments").getRef();

        // Only spaces are stripped, so a message such as "   " becomes "" and is rejected with the
        // localized error, while tabs or newlines are not removed and pass. A successful write
        // gets no callback.
        if (feedComment.getMessage().toString().replace(" ", "").equals("")) {
            repositoryResponse.onError(context.getResources().getString(R.string.error_empty_comment));
        } else {
            // push() creates a child with a generated, time-ordered key, so new comments never
            // overwrite existing ones.
            commentsReference.push().setValue(feedComment);
        }
    }

    @Override
    public void deleteCommentValueListener() {

        if (commentsListener != null)
            commentsReference.removeEventListener(commentsListener);
    }
}
