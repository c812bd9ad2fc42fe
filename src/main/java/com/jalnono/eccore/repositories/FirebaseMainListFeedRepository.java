/*
 * Keeps the event's feed in the Firebase Realtime Database at clientUuid/appfeeds/eventId, with
 * the client and event fixed at construction. getAllFeeds streams every visible post newest first
 * and stores the timestamp of the last visible one in Preferences. getLastFeed compares later data
 * against that stored timestamp and publishes a "feed" flag saying whether a newer post exists.
 * saveFeed pushes new posts and saveFeedLike toggles the user's id in a post's likes list. Each
 * listener is kept in a field so its delete method can detach it, and both share feedsReference.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.DTO.ListOfConversationsDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class FirebaseMainListFeedRepository extends StaticResources implements IFeedRepository<ListOfConversationsDTO> {

    Context context;
    String clientUuid;
    String eventId;
    DatabaseReference feedsReference;
    /**
     * Separate listener fields let the full feed and the new-post check be detached independently.
     */
    ValueEventListener feedsListener;
    ValueEventListener lastFeedListener;

    public FirebaseMainListFeedRepository(Context context) {
        this.context = context;
        FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        ORMInfo ormInfo = ORMInfo.getInstance(this.context);
        eventId = ormInfo.getEventActual();
    }


    @Override
    public void getAllFeeds(final IRepositoryResponse repositoryResponse) {

        // Clears the new-posts flag, since the caller is about to receive the full list.
        Preferences.put("feed", Boolean.FALSE, context);
        DatabaseReference firebase = FirebaseManager.getInstance().getFirebaseReference();

        feedsReference = firebase.child(clientUuid).child("appfeeds").child(eventId).getRef();
        feedsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long lastTimeStamp = 0;
                ArrayList<FeedMessage> list = new ArrayList<>();

                Iterable<DataSnapshot> iterableSnapshot = dataSnapshot.getChildren();

                for (DataSnapshot snapshot : iterableSnapshot) {

                    try {
                        FeedMessage feedMessage = snapshot.getValue(FeedMessage.class);
                        // The child's push key is stored on the message, so likes and comments can
                        // later address this post's node.
                        feedMessage.setCommentReference(snapshot.getRef().getKey());
                        // Only posts whose hidden flag equals FALSE are kept, so hidden posts are
                        // skipped and never move the stored timestamp.
                        if (Boolean.FALSE.equals(feedMessage.isisHidden())) {
                            list.add(feedMessage);

                            // Children arrive in key order, so this ends as the timestamp of the
                            // last visible post. For example, visible 100, hidden 200 and visible
                            // 150 leave 150.
                            lastTimeStamp = feedMessage.getTimeStamp();
                        }
                    } catch (Exception ex) {
                        // A child that fails to map, or maps to a null message, is logged and
                        // skipped, so one bad post does not stop the listing.
                        ex.printStackTrace();
                    }
                }
                //This code set dates in descending ORDER
                Collections.reverse(list);
                // An empty or fully hidden feed stores 0, and getLastFeed then treats any visible
                // post with a larger timestamp as new.
                Preferences.put("timeStamp" + eventId, Long.valueOf(lastTimeStamp), context);
                repositoryResponse.onResponse   (list, 56);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        feedsReference.addValueEventListener(feedsListener);

    }

    @Override
    public void getLastFeed(final IRepositoryResponse repositoryResponse) {

        // Falls back to 0 when getAllFeeds has not yet stored a value for this event.
        final long lastTimeStamp = Preferences.getLong("timeStamp" + eventId, 0, context);
        DatabaseReference firebase = FirebaseManager.getInstance().getFirebaseReference();

        feedsReference = firebase.child(clientUuid).child("appfeeds").child(eventId)
                .orderByChild("timeStamp")
                .startAt(lastTimeStamp + 1).getRef();

        lastFeedListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long lastTimeStamp = 0;
                ArrayList<FeedMessage> list = new ArrayList<>();
                Iterable<DataSnapshot> iterableSnapshot = dataSnapshot.getChildren();

                for (DataSnapshot snapshot : iterableSnapshot) {

                    try {
                        FeedMessage feedMessage = snapshot.getValue(FeedMessage.class);
                        feedMessage.setCommentReference(snapshot.getRef().getKey());
                        if (Boolean.FALSE.equals(feedMessage.isisHidden())) {
                            list.add(feedMessage);
                            lastTimeStamp = feedMessage.getTimeStamp();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                Boolean newFeeds = Boolean.FALSE;
                // Compares against the value stored at callback time. For example, stored 150 with
                // a last visible post at 180 gives TRUE, while 150 or less gives FALSE.
                long newTimeStamp = Preferences.getLong("timeStamp" + eventId, 0, context);

                if (newTimeStamp < lastTimeStamp)
                    newFeeds = Boolean.TRUE;

                // The flag is persisted under "feed" as well as returned with code 56.
                Preferences.put("feed", newFeeds, context);
                repositoryResponse.onResponse(newFeeds, 56);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // orderByKey with limitToLast(1) delivers only the most recently pushed child, so the loop
        // sees at most one post. If that post is hidden, the result stays FALSE.
        feedsReference.orderByKey().limitToLast(1).addValueEventListener(lastFeedListener);

    }

    @Override
    public void deleteFeedsValueListener() {
        // The null check covers calls made before getAllFeeds ever ran.
        if (feedsListener != null)
            feedsReference.removeEventListener(feedsListener);
    }

    @Override
    public void deleteGetLastFeedsValueListener() {
        if (lastFeedListener != null)
            feedsReference.removeEventListener(lastFeedListener);
    }

    @Override
    public void saveFeedLike(final FeedMessage feedMessage, User user, IRepositoryResponse repositoryResponse) {

        ArrayList<String> listOfLikes;

        // A post with no likes yet starts from an empty list, which setLikes stores on the message
        // so the caller's object reflects the toggle.
        if (feedMessage.getLikes() == null)
            listOfLikes = new ArrayList<>();
        else
            listOfLikes = feedMessage.getLikes();

        // Toggle: an absent id is added and a present id removed, and in both cases the whole list
        // is written over the post's likes child.
        boolean isInList = listOfLikes.contains(user.getId());
        feedMessage.setLikes(listOfLikes);
        Boolean responseLike;
        int respCode = 0;
        if (!isInList) {

            listOfLikes.add(user.getId());

            FirebaseManager.getInstance().getFirebaseReference()
                    .child(clientUuid).child("appfeeds").child(eventId).child(feedMessage.getCommentReference()).child("likes")
                    .setValue(listOfLikes);
            responseLike = Boolean.TRUE;
            respCode = 61;
        } else {

            listOfLikes.remove(user.getId());

            FirebaseManager.getInstance().getFirebaseReference()
                    .child(clientUuid).child("appfeeds").child(eventId).child(feedMessage.getCommentReference()).child("likes")
                    .setValue(listOfLikes);
            responseLike = Boolean.TRUE;
            respCode = 62;
        }

        // The caller tells an added like (61) from a removed one (62) by the code alone, since the
        // Boolean is TRUE in both branches.
        repositoryResponse.onResponse(responseLike, respCode);
    }

    @Override
    public void saveFeed(FeedMessage feedMessage, IRepositoryResponse repositoryResponse) {

        // New posts always start with an empty likes list, replacing any likes the caller set.
        feedMessage.setLikes(new ArrayList<>());

        FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).push().setValue(feedMessage);

        // Code 58 is sent as soon as the write is issued, without waiting for the server to
        // confirm it.
        repositoryResponse.onResponse(Boolean.TRUE, 58);
    }

    @Override
    public void getList(String searchword, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void saveList(ArrayList<ListOfConversationsDTO> dto, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getListBySearchword(String eventId, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse repositoryResponse) {

    }
}
