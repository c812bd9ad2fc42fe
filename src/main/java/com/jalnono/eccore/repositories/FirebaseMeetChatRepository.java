package com.jalnono.eccore.repositories;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.utilities.Preferences;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class FirebaseMeetChatRepository  extends StaticResources {

    Context context;
    String clientUuid;
    String meetId;

    DatabaseReference userOnlineReference,chatNotReadReference,meetChatReference;
    ValueEventListener userOnlineListener,chatNotReadListener,meetChatListener;
    String lastMessageKey = "";

    public FirebaseMeetChatRepository(Context context, String meetId) {

        this.context  = context;
        // On either early return clientUuid and meetId stay null, and later calls that build paths
        // from them will fail.
        if(FirebaseManager.getInstance() == null)
            return;
        if(FirebaseManager.getInstance().getCurrentUserUid().equals(""))
            return;
        FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        this.meetId = meetId;


    }

    public void getMeetMeessages(final IRepositoryResponse response) {

        // A previous listener is detached before a new query is attached so two listeners never
        // feed the same response.
        if(meetChatListener!=null && meetChatListener!=null) {
            meetChatReference.removeEventListener(meetChatListener);
        }

        meetChatReference = FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat");

        meetChatListener = new ValueEventListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {

                    ArrayList<MeetChat> arrayList = new ArrayList<>();
                    String lastKey = "";
                    for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                        lastKey = snapshot.getKey();
                        arrayList.add(snapshot.getValue(MeetChat.class));
                    }
                    if(arrayList.size() == 0)
                        return;

                    // Skip when the last message was already delivered
                    if(lastMessageKey.equals(lastKey))
                        return;

                    lastMessageKey = lastKey;

                    response.onResponse(arrayList, 12);
                }


            }


            @Override
            public void onCancelled(DatabaseError firebaseError) {
            }

        };


        // Only messages whose timestamp is at or after the stored value are listened to; with no
        // stored value the default 0 covers the whole chat.
        long meetChatLastTimeStamp = Preferences.getLong("mmetchattimestamp",0L,context);

        meetChatReference
                .orderByChild("timestamp").startAt(meetChatLastTimeStamp)
                .addValueEventListener(meetChatListener);



    }


    public void getMeetMeessagesNotRead(final IRepositoryResponse response) {

        long meetChatNotReadLastTimeStamp = Preferences.getLong("MEET_LAST_MESSAGE_TIMESTAMP_READ",0L,context);

        chatNotReadReference =
                                FirebaseManager.getInstance()
                                .getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat");

        chatNotReadListener = new ValueEventListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onDataChange(DataSnapshot dataSnapshot) {

                int notReadCount = 0;

                // The read timestamp is read again on each change so messages marked read since
                // attaching stop counting; messages at exactly that timestamp are returned by
                // startAt but not counted.
                long meetChatNotReadLastTimeStamp = Preferences.getLong("MEET_LAST_MESSAGE_TIMESTAMP_READ",0L,context);

                if (dataSnapshot.getValue() != null) {
                    ArrayList<MeetChat> arrayList = new ArrayList<>();

                    for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                        MeetChat chat = snapshot.getValue(MeetChat.class);
                        arrayList.add(chat);

                        // A snapshot missing a timestamp value would fail on this cast.
                        if((long)chat.getTimestamp()>meetChatNotReadLastTimeStamp) {
                            notReadCount++;

                        }
                    }
                }

                // Reported even when the node is empty, as 0, so the badge can be cleared.
                response.onResponse(notReadCount, 15);


            }


            @Override
            public void onCancelled(DatabaseError firebaseError) {
            }

        };

        chatNotReadReference
                .orderByChild("timestamp").startAt(meetChatNotReadLastTimeStamp)
                .addValueEventListener(chatNotReadListener);
    }

    public void removeChatNotRead(){

        if(chatNotReadReference != null && chatNotReadListener != null){
            chatNotReadReference.removeEventListener(chatNotReadListener);
        }

    }

    public void removeMeetMessagesChat(){

        if(meetChatReference != null && meetChatListener != null){
            meetChatReference.removeEventListener(meetChatListener);
        }

    }

    public void removeUserOnlineListener(){

        if(userOnlineReference != null && userOnlineListener != null){
            userOnlineReference.removeEventListener(userOnlineListener);
        }

    }


    /**
     * The push key gives each message its own child; no completion is observed, so response is
     * never called.
     */
    public void saveMeetMeessages(final MeetChat meet,final IRepositoryResponse response) {
        FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat")
                .push().setValue(meet).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                response.onError(e.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Success with job 58 is reported only once the message is stored.
                response.onResponse(true, 58);
            }
        });
    }


}
