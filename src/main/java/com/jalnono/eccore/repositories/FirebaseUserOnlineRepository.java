/*
 * Tracks which users and devices are online in a Firebase Realtime Database tree rooted at the
 * client uuid read in the constructor. Presence is written as server timestamps under
 * usersOnline/<userUuid>, and as MeetUser objects under meets/<meetId>/usersOnline/<deviceUuid>,
 * where the device key comes from DeviceUuidGenerator. Reads attach persistent value listeners, so
 * their callbacks fire again on every later change until the matching remove method detaches them.
 * Results go back through IRepositoryResponse.onResponse with a numeric code per operation. The
 * reference and listener fields hold only the latest registration of each kind, so the remove
 * methods reach only the listener started last.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IMeetUserRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperMeetUser;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.utilities.DeviceUuidGenerator;
import com.jalnono.eccore.utilities.TimeHelper;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class FirebaseUserOnlineRepository extends StaticResources implements IMeetUserRepository {

    /**
     * Top-level key for every path this class builds, read once in the constructor; saveUserOnline
     * and unRegisterUserOnline return without calling their listener while it is null.
     */
    String clientUuid;
    /**
     * Shared by getMeetNumUsersOnline, getAllUsersOnline and getAllMeetUsersOnline; each of these
     * calls overwrites it, so it refers only to the listener attached most recently by any of the
     * three.
     */
    ValueEventListener usersListener;
    ValueEventListener userListener;
    /**
     * userOnlineNodeRef is used for writes and removals; the other three keep the node a listener
     * was attached to, so the remove methods can detach from the same reference. getAllUsersOnline
     * and getAllMeetUsersOnline both assign usersOnlineRef.
     */
    DatabaseReference userOnlineNodeRef,usersOnlineRef, userOnlineRef, meetUsersOnlineRef;
    Context context;

    public FirebaseUserOnlineRepository(Context context) {
        this.context = context;
        FirebaseManager.getInstance().getCurrentUserUid();
        this.clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        System.out.println(" 111111 FirebaseUserOnlineRepository " + clientUuid + " NODE_USERONLINE usersOnline");
    }


    @Override
    public void getList(String eventId, IRepositoryResponse listener) {

    }

    @Override
    public void getObjectById(String userId, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchWord, String eventId, IRepositoryResponse listener) {

    }

    @Override
    public void saveList(ArrayList list, IRepositoryResponse listener) {

    }

    /**
     * Watches one user's timestamp node and reports true with code 8 only when a non-null value
     * lies inside the TimeHelper.ONE_DAY_MILLI period; an older or missing value produces no
     * callback. The listener stays attached until removeUserOnlineListener.
     */
    public void getUserOnline(String userUuid, IRepositoryResponse response) {
        userOnlineRef = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("usersOnline").child(userUuid);
        userListener = userOnlineRef.addValueEventListener(
                new ValueEventListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        if (snapshot.getValue() != null) {

                            // saveUserOnline stores a server timestamp here, which the database
                            // hands back as a Long count of milliseconds.
                            Long timestamp = (Long) snapshot.getValue();

                            if (TimeHelper.isInstantInsideLastPeriod(timestamp, TimeHelper.ONE_DAY_MILLI)) {
                                response.onResponse(true, 8);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled listener, for example when read access is denied, reports
                        // false with the same code 8.
                        response.onResponse(false, 8);
                    }
                });
    }

    /**
     * Reports with code 13 how many devices other than this one are present in the meet,
     * recomputed on every change to the node until the listener is detached.
     */
    public void getMeetNumUsersOnline(String meetId, IRepositoryResponse listener) {
        meetUsersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid)
                .child("meets").child(meetId).child("usersOnline");
        usersListener = meetUsersOnlineRef.addValueEventListener(new ValueEventListener() {
            int currentUserOnline = 0;
            private long numUsersOnline = 0;
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    HashMap value = (HashMap) dataSnapshot.getValue();

                    // this device is not counted among the other users online
                    if (value.containsKey(new DeviceUuidGenerator(context).getDeviceUuidForMeet(
                            MapperMeetUser.getMeetUser(context)))) {
                        currentUserOnline = 1;
                    }
                    // Example: five device keys with this device's key among them give 5 - 1 = 4
                    // others; an absent node reports 0.
                    numUsersOnline = dataSnapshot.getChildrenCount() - currentUserOnline;
                } else {
                    numUsersOnline = 0;
                }
                listener.onResponse(numUsersOnline, 13);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reports with code 9 the keys of every user whose timestamp lies inside the ONE_DAY_MILLI
     * period, again on each change; when the usersOnline node is empty no callback is made.
     */
    public void getAllUsersOnline(IRepositoryResponse listener) {
        System.out.println(" 111111 getAllUsersOnline " + clientUuid + " NODE_USERONLINE usersOnline");

        usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid)
                .child("usersOnline");

        usersListener = usersOnlineRef.addValueEventListener(new ValueEventListener() {

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> values = new ArrayList<>();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        // Each child value is cast to Long, matching the server timestamps written
                        // by saveUserOnline; a child holding another type fails this cast.
                        if (TimeHelper.isInstantInsideLastPeriod((Long) child.getValue(), TimeHelper.ONE_DAY_MILLI))
                            values.add(child.getKey().toString());
                    }
                    listener.onResponse(values, 9);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * The current Firebase user's uid; comparebyName calls this on every comparison to place that
     * user first.
     */
    public String getUserUuid() {
        return FirebaseManager.getInstance().getCurrentUserUid();
    }

    /**
     * Writes the whole MeetUser under meets/<meetId>/usersOnline/<deviceUuid>, the node that
     * getMeetNumUsersOnline and getAllMeetUsersOnline read.
     */
    public void saveMeetUsersOnline(String meetId, MeetUser meetUser, IRepositoryResponse listener) {
        DatabaseReference usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid)
                .child("meets")
                .child(meetId)
                .child("usersOnline")
                .child(new DeviceUuidGenerator(context).getDeviceUuidForMeet(meetUser));

        // ServerValue.TIMESTAMP is a placeholder the database replaces with its own clock time on
        // write, so the stored time does not depend on the device clock. This changes the caller's
        // MeetUser object.
        meetUser.setTimestamp(ServerValue.TIMESTAMP);

        // Success reports true and failure reports false, both with code 68.
        usersOnlineRef.setValue(meetUser)
            .addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        listener.onResponse(false, 68);
                    }
                })
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void nothing) {
                                listener.onResponse(true, 68);
                            }
                        });
    }

    /**
     * Marks a user online by storing the server time at usersOnline/<userUuid>, the value
     * getUserOnline and getAllUsersOnline check against their period. Success reports true with
     * code 10; a cancelled task reports ERROR_REP_SAVE_USER through onError.
     */
    public void saveUserOnline(String userUuid, IRepositoryResponse listener) {
        if (clientUuid == null) {
            return;
        }
        userOnlineNodeRef = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("usersOnline").child(userUuid);

        userOnlineNodeRef.setValue(ServerValue.TIMESTAMP)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        listener.onResponse(true, 10);
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        listener.onError("ERROR_REP_SAVE_USER");
                    }

                });
    }

    /**
     * Deletes the user's presence node, so getAllUsersOnline stops listing the user and
     * getUserOnline sees a null value and stays silent; success reports true with code 11.
     */
    public void unRegisterUserOnline(String userUuid, IRepositoryResponse listener) {
        if (clientUuid == null) {
            return;
        }
        userOnlineNodeRef = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("usersOnline").child(userUuid);

        userOnlineNodeRef.removeValue()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        listener.onResponse(true, 11);
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        listener.onError("ERROR_REP_DEREGISTER_USER");
                    }

                });
    }

    /**
     * Removes this device's entry from the meet. The key is built from
     * MapperMeetUser.getMeetUser(context), so it matches the entry saveMeetUsersOnline wrote only
     * if DeviceUuidGenerator yields the same key for both users.
     */
    public void removeMeetUsersOnline(String meetId, IRepositoryResponse response) {
        DatabaseReference usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid)
                .child("meets")
                .child(meetId)
                .child("usersOnline")
                .child(new DeviceUuidGenerator(context).getDeviceUuidForMeet(
                        MapperMeetUser.getMeetUser(context)));

        usersOnlineRef.removeValue(new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(@Nullable DatabaseError databaseError,
                                           @NonNull DatabaseReference databaseReference) {
                        // Reports true with code 14 once the removal completes; databaseError is
                        // not inspected.
                        response.onResponse(true, 14);
                    }
        });
    }

    /**
     * Detaches the listener started by getUserOnline; does nothing if that method was never
     * called.
     */
    public void removeUserOnlineListener() {
        if (userOnlineRef != null && userListener != null)
            userOnlineRef.removeEventListener(userListener);
    }

    /**
     * Detaches usersListener from usersOnlineRef, which getAllUsersOnline or getAllMeetUsersOnline
     * set last.
     */
    public void removeAllUserOnlineListener() {
        if (usersOnlineRef != null && usersListener != null)
            usersOnlineRef.removeEventListener(usersListener);
    }

    /**
     * Because usersListener is shared, this detaches it both from the meet count node and from
     * usersOnlineRef.
     */
    @Override
    public void removeUserMeetOnlineListener() {
        if (meetUsersOnlineRef != null && usersListener != null)
            meetUsersOnlineRef.removeEventListener(usersListener);
        if (usersOnlineRef != null && usersListener != null)
            usersOnlineRef.removeEventListener(usersListener);
    }

    /**
     * Puts the current user, matched by getUserUuid, before everyone else and orders the rest by
     * String.compareTo on the name, which is case-sensitive, so 'Zoe' sorts before 'anna'.
     * Example: (me, Bob) gives -1 and (Bob, me) gives 1.
     */
    private int comparebyName(MeetUser o1, MeetUser o2) {
        if (o1.getUserUuid().equals(getUserUuid()) && o2.getUserUuid().equals(getUserUuid()))
            return o1.getName().compareTo(o2.getName());
        else if (o1.getUserUuid().equals(getUserUuid())) {
            return -1;
        } else if (o2.getUserUuid().equals(getUserUuid())) {
            return 1;
        }
        return o1.getName().compareTo(o2.getName());
    }

    /**
     * Lists every MeetUser in the meet with code 16, current user first, refreshed on each change.
     * An empty node calls onError with 'No data', and a cancelled listener passes the database
     * message to onError.
     */
    public void getAllMeetUsersOnline(String meetId, IRepositoryResponse response) {
        usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid)
                .child("meets")
                .child(meetId)
                .child("usersOnline");

        usersListener = usersOnlineRef.addValueEventListener(new ValueEventListener() {

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    response.onError("No data");
                } else {
                    ArrayList<MeetUser> values = new ArrayList<>();
                    MeetUser auxMeetUser;
                    for (DataSnapshot child : dataSnapshot.getChildren()) {

                        // Children that cannot be mapped, or that have no name, are skipped so
                        // that the comparator never receives them.
                        auxMeetUser = child.getValue(MeetUser.class);
                        if (auxMeetUser != null && auxMeetUser.getName() != null) {
                            // Names are trimmed before sorting, so a leading space does not move a
                            // user ahead in the name order.
                            auxMeetUser.setName(auxMeetUser.getName().trim());
                            values.add(auxMeetUser);
                        }
                    }
                    values.sort((user, otherUser) -> compareUsers(user, otherUser));
                    response.onResponse(values, 16);
                }
            }

            private int compareUsers(MeetUser user, MeetUser otherUser) {
                return comparebyName(user, otherUser);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                response.onError(databaseError.getMessage());
            }
        });
    }

}
