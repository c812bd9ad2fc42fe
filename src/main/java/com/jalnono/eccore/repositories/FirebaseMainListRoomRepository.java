package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ListOfConversationsDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperChatConversation;
import com.jalnono.eccore.utilities.Preferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Conversations are per user under chat_v2/conversations; organizer notifications sit under the
 * client's notifications node.
 */
public class FirebaseMainListRoomRepository extends StaticResources implements IConversationRepository<ListOfConversationsDTO> {

    Context context;
    String currentUserUid;
    String clientUuid;
    ValueEventListener conversationsListener;
    DatabaseReference conversationsReference;
    DatabaseReference notificationsReference;
    ValueEventListener notificationsListener;
    DatabaseReference pendingToReadReference;
    ValueEventListener pendingToReadListener;

    public FirebaseMainListRoomRepository(Context context) {
        this.context = context;
        currentUserUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
    }


    @Override
    public void getAllConversations(final IRepositoryResponse repositoryResponse) {

        DatabaseReference firebase = FirebaseManager.getInstance().getFirebaseReference();

        conversationsReference = firebase.child(clientUuid).child("chat_v2").child("conversations").child(currentUserUid);

        conversationsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                ArrayList<ChatConversationDTO> list = new ArrayList<ChatConversationDTO>();

                if (dataSnapshot.exists()) {
                    Iterable<DataSnapshot> iterableSnapshot = dataSnapshot.getChildren();
                    for (DataSnapshot snapshot : iterableSnapshot) {
                        try {
                            ChatConversationDTO chatConversationDTO = snapshot.getValue(ChatConversationDTO.class);

                            // Conversations without a last message are left out, since me/other
                            // come from it.
                            if (chatConversationDTO.getLastMessage() != null) {
                                setMeUser(chatConversationDTO);

                                if (chatConversationDTO.getUnreadMessages() != null) {
                                    chatConversationDTO.setPendingToRead(chatConversationDTO.getUnreadMessages().size());
                                }

                                list.add(chatConversationDTO);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    //This code set dates in descending order.
                    Collections.reverse(list);
                }

                repositoryResponse.onResponse(list, 111);
            }

            private void setMeUser(ChatConversationDTO chatConversationDTO) {

                // The current user is whichever side of the last message matches their uid;
                // otherwise they are taken as the sender.
                if (chatConversationDTO.getLastMessage().getReceiver().getUid().equals(
                        FirebaseManager.getInstance().getCurrentUserUid())) {

                    chatConversationDTO.setMe(chatConversationDTO.getLastMessage().getReceiver());
                    chatConversationDTO.setOther(chatConversationDTO.getLastMessage().getSender());

                } else {
                    chatConversationDTO.setMe(chatConversationDTO.getLastMessage().getSender());
                    chatConversationDTO.setOther(chatConversationDTO.getLastMessage().getReceiver());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        conversationsReference.orderByChild("lastMessage/createdAt").addValueEventListener(conversationsListener);

    }


    @Override
    public void getOrganizerConversations(final IRepositoryResponse repositoryResponse, final String eventId) {

        notificationsReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid)
                .child(NOTIFICATIONS_NODE)
                .child(NOTIFICATIONS_EVENT + eventId).getRef();

        notificationsListener = (new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String attendeeId = "";
                long lastTimeStamp = 0;
                ArrayList<ChatConversationDTO> list = new ArrayList<ChatConversationDTO>();
                ArrayList<ChatOrganizerDTO> organizerChats = new ArrayList<ChatOrganizerDTO>();

                if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                    Iterable<DataSnapshot> iterableSnapshot = dataSnapshot.getChildren();

                    // Without a current user attendeeId stays "", yet currentUser is still
                    // dereferenced in the key test below.
                    if (currentUser != null) {
                        ORMAttendee ormAttendee = ORMAttendee.getInstance(context);
                        attendeeId = ormAttendee.getAttendeeId(currentUser.getId(), eventId);
                    }

                    for (DataSnapshot snapshot : iterableSnapshot) {
                        // Keeps only buckets addressed to this event, attendee, delegate type,
                        // public event or ticket id.
                        if (snapshot.getKey().equals(NOTIFICATIONS_EVENT + eventId)
                                || snapshot.getKey().equals(NOTIFICATIONS_ATTENDEE + attendeeId)
                                || snapshot.getKey().equals(NOTIFICATIONS_DELEGATE + currentUser.getDelegateType())
                                || snapshot.getKey().equals(NOTIFICATIONS_PUBLIC_EVENT + eventId)
                                || snapshot.getKey().equals(NOTIFICATIONS_TICKETID + currentUser.getTicketId())) {
                            Iterable<DataSnapshot> innerIterableSnapshot = snapshot.getChildren();
                            for (DataSnapshot innerSnapshot : innerIterableSnapshot) {
                                try {
                                    ChatOrganizerDTO chatOrganizerDTO = null;
                                    chatOrganizerDTO = innerSnapshot.getValue(ChatOrganizerDTO.class);
                                    organizerChats.add(chatOrganizerDTO);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    Collections.sort(organizerChats, new Comparator<ChatOrganizerDTO>() {
                        @Override
                        public int compare(ChatOrganizerDTO lhs, ChatOrganizerDTO rhs) {
                            // Compares timestamps as strings, so order matches numeric order only
                            // for equal digit counts, e.g. "999" sorts after "1000".
                            return String.valueOf(lhs.getTimeStamp()).compareTo(String.valueOf(rhs.getTimeStamp()));
                        }
                    });

                    // Newest first after the ascending sort.
                    Collections.reverse(organizerChats);

                    boolean preferencesOrganizerNotification = true;

                    // Only the newest organizer notification is mapped
                    for (int i = 0; preferencesOrganizerNotification && i < organizerChats.size(); i++) {

                        ChatOrganizerDTO chatOrganizerDTO = null;

                        chatOrganizerDTO = organizerChats.get(i);

                        ChatConversationDTO chatConversationDTO = MapperChatConversation.getChatConversation(context, chatOrganizerDTO);
                        list.add(chatConversationDTO);

                        lastTimeStamp = chatOrganizerDTO.getTimeStamp();
                        // Stops after the first pass, so at most one organizer conversation is
                        // mapped.
                        preferencesOrganizerNotification = false;
                    }
                }

                long newTimeStamp = Preferences.getLong("chatOrganizerTime", 0, context);

                // Raises the organizer alert when the newest notification is newer than the stored
                // "chatOrganizerTime"; not written here.
                Preferences.put("chatOrganizerAlert", newTimeStamp < lastTimeStamp ? Boolean.TRUE : Boolean.FALSE, context);
                // Always returns at least one entry, a placeholder built from an empty organizer
                // DTO.
                if (list.size() == 0) {
                    ChatConversationDTO chatConversationDTO = MapperChatConversation.getChatConversation(context, new ChatOrganizerDTO());
                    list.add(chatConversationDTO);
                }

                repositoryResponse.onResponse(list, 222);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // orderByKey does not limit results; every notification bucket is delivered.
        notificationsReference.orderByKey().addValueEventListener(notificationsListener);
    }

    @Override
    public void deleteMainListRoomListener() {
        if (conversationsListener != null)
            conversationsReference.removeEventListener(conversationsListener);

        if (notificationsListener != null)
            notificationsReference.removeEventListener(notificationsListener);

    }

    @Override
    public void deletePendingToReadListener() {
        if (pendingToReadListener != null)
            pendingToReadReference.removeEventListener(pendingToReadListener);
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getList(String searchword, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void saveList(ArrayList<ListOfConversationsDTO> dto, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getListBySearchword(String eventId, IRepositoryResponse sendersRepositoryResponse) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void getAllPendingToRead(String eventId, final IRepositoryResponse repositoryResponse) {

        pendingToReadReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2").child("/pendingToRead/receivers/" + currentUserUid + "/senders/");

        pendingToReadListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The read value is discarded.
                Preferences.getBoolean("chatalert", false, context);
                // Any pending-to-read data for this user raises the chat alert.
                Preferences.put("chatalert", dataSnapshot != null && dataSnapshot.getValue() != null ? Boolean.TRUE : Boolean.FALSE, context);

                boolean preferencesOrganizerNotification = Preferences.getBoolean("chatOrganizerAlert", false, context);
                boolean preferencesChatNotification = Preferences.getBoolean("chatalert", false, context);

                // Both this listener and the organizer callback report the combined alert with
                // code 9090, so callers may get it twice per change.
                repositoryResponse.onResponse(preferencesOrganizerNotification
                        || preferencesChatNotification, 9090);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        pendingToReadReference.addValueEventListener(pendingToReadListener);

        // Also registers the organizer listener, replacing notificationsListener set by any
        // earlier call.
        getOrganizerConversations(new IRepositoryResponse() {
            @Override
            public void onResponse(Object list, int code) {

                boolean preferencesChatNotification = Preferences.getBoolean("chatalert", false, context);
                boolean preferencesOrganizerNotification = Preferences.getBoolean("chatOrganizerAlert", false, context);

                repositoryResponse.onResponse(preferencesOrganizerNotification || preferencesChatNotification, 9090);
            }

            @Override
            public void onError(String error) {

            }
        }, eventId);
    }

}
