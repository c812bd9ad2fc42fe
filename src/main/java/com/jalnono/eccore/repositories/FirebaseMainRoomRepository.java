/*
 * Reads and writes chat data in the Firebase Realtime Database, with every path rooted at the
 * client UUID fetched once in the constructor. Two live listeners stream a conversation's messages
 * and an event's organizer notifications back through IRepositoryResponse. Each get method stores
 * its reference and listener in fields so the matching delete method can detach them, and a second
 * call replaces the stored pair, so only the latest one can be detached. saveMessageRemotely
 * writes one message to six locations in a single multi-path update, and the three remove methods
 * clear the unread and pending markers that update creates.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ListOfMessagesDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperChatMessage;
import com.jalnono.eccore.utilities.Preferences;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Extending StaticResources supplies the currentUser field that the organizer filter reads.
 */
public class FirebaseMainRoomRepository extends StaticResources implements IMessagesRepository<ListOfMessagesDTO> {

    Context context;
    /**
     * Top-level node for every read and write here; it is fixed at construction, so a repository
     * instance stays bound to one client.
     */
    String clientUuid;
    ValueEventListener organizerValueListener;
    DatabaseReference organizerReference;
    ValueEventListener conversationValueListener;
    DatabaseReference conversationReference;

    public FirebaseMainRoomRepository(Context context) {
        this.context = context;
        // The returned uid is discarded; only the client UUID below is kept.
        FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
    }

    @Override
    public void deleteOrganizerValueListener() {
        // Only the listener is null-checked, because each get method assigns the reference before
        // the listener is registered, so a set listener implies a set reference.
        if (organizerValueListener != null) {
            organizerReference.removeEventListener(organizerValueListener);
        }
    }

    @Override
    public void deleteConversationValueListener() {
        if (conversationValueListener != null) {
            conversationReference.removeEventListener(conversationValueListener);
        }
    }

    /**
     * This and the other empty overrides never call response, so a caller waiting on them gets no
     * answer.
     */
    @Override
    public void getList(String eventId, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchwordAndEventid(String eventId, String searchWord, IRepositoryResponse response) {

    }

    @Override
    public ArrayList<ChatMessageDTO> getMessagesFromConversation(String eventId, IRepositoryResponse response) {

        // The reference and listener are kept, so deleteConversationValueListener detaches them.
        conversationReference = FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("chat_v2").child("messages").child(eventId).child("messages");
        // When eventId is the key from Utils.getCombinedMessagesKey, this is the node
        // saveMessageRemotely writes to; children arrive in key order and push keys sort by
        // creation time, so the list runs oldest first.
        conversationReference
                .addValueEventListener(conversationValueListener = new ValueEventListener() {
                    @Override
                    @RequiresApi(api = 24)
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A missing or empty node produces no callback at all, so the caller is
                        // never told that the conversation is empty.
                        if (dataSnapshot.getValue() != null) {
                            ArrayList<ChatMessageDTO> listOfMessages = new ArrayList<>();
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                ChatMessageDTO chatMessage = postSnapshot.getValue(ChatMessageDTO.class);
                                listOfMessages.add(chatMessage);
                            }

                            // Fires on every change under the node with the full message list, not
                            // only the new ones, until the listener is removed; the method always
                            // returns null, so results arrive only through response.
                            response.onResponse(listOfMessages, 111111);


                        }
                    }


                    // Cancellation, such as a denied read, is swallowed and response is not
                    // called.
                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                    }
                });


        return null;
    }

    @Override
    public ArrayList<ChatMessageDTO> getMessagesFromOrganizer(String eventId, IRepositoryResponse response) {

        // getRef() on a DatabaseReference returns the same reference.
        organizerReference = FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child(StaticResources.NOTIFICATIONS_NODE)
                .child(StaticResources.NOTIFICATIONS_EVENT+eventId).getRef();

        organizerValueListener  = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<ChatMessageDTO> organizerListNotificationDTO = new ArrayList<>();
                // With no data, response is not called; with data but no matching key, it is
                // called with an empty list.
                if (dataSnapshot.getValue() != null) {

                    // attendeeId falls back to an empty string when there is no current user;
                    // otherwise it is looked up for this event.
                    String attendeeId = currentUser != null?ORMAttendee.getInstance(context).getAttendeeId(currentUser.getId(),eventId):"";

                    // Each child key is compared with five targets built from the event, attendee,
                    // delegate type and ticket id; every grandchild of a matching child becomes
                    // one message.
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                            // Publico
                            if(postSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_EVENT+eventId) ||
                                    // Privado attendee, delegate y tiket id
                                    postSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_ATTENDEE +attendeeId) ||
                                    postSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_DELEGATE +currentUser.getDelegateType()) ||
                                    postSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_PUBLIC_EVENT+eventId) ||
                                    postSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_TICKETID +currentUser.getTicketId())) {
                                for (DataSnapshot snapshot : postSnapshot.getChildren()) {
                                    // Each grandchild is read as a ChatOrganizerDTO and converted,
                                    // so organizer entries share the chat message shape.
                                    organizerListNotificationDTO.add(MapperChatMessage.getChatMessage(snapshot.getValue(ChatOrganizerDTO.class)));
                                }
                            }

                    }
                    Collections.sort(organizerListNotificationDTO, new Comparator<ChatMessageDTO>() {
                        @Override
                        public int compare(ChatMessageDTO lhs, ChatMessageDTO rhs) {
                            // The comparison uses the text form, so it follows numeric order only
                            // while values have the same digit count, as 13-digit millisecond
                            // timestamps do; "999" would sort after "1000".
                            return String.valueOf(lhs.getCreatedAt()).compareTo(String.valueOf(rhs.getCreatedAt()));
                        }
                    });

                    // The newest entry's createdAt is saved as chatOrganizerTime; if no child key
                    // matched, the list is empty and nothing is saved.
                    if (!organizerListNotificationDTO.isEmpty()) {
                        Preferences.put("chatOrganizerTime", (long) organizerListNotificationDTO.get(organizerListNotificationDTO.size() - 1).getCreatedAt(), context);
                    }
                    response.onResponse(organizerListNotificationDTO, 111111);
                }

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
            }

        };

        organizerReference
                .addValueEventListener(organizerValueListener);

        // Results arrive only through response, on each change under the node.
        return null;
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {

    }

    @Override
    public void removePendingToNotifyNode(String receiver, String sender, IRepositoryResponse response) {
        // Deletes every pending-to-notify entry from this sender to this receiver; the task is not
        // awaited and response is unused.
        FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("chat_v2").child("/pendingToNotify/receivers/"+receiver+"/senders/" + sender+"/messages").removeValue();
    }

    @Override
    public void removePendingToReadNode(String receiver, String sender, IRepositoryResponse response) {
        // Clears the pendingToRead entries that saveMessageRemotely adds under the same receiver
        // and sender.
        FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("chat_v2").child("/pendingToRead/receivers/"+receiver+"/senders/" + sender+"/messages").removeValue();

    }

    @Override
    public void removeUnreadMessagesNode(String receiver, String sender, IRepositoryResponse response) {
        // Matches the unreadMessages path saveMessageRemotely writes when receiver and sender are
        // passed in that order.
        FirebaseManager.getInstance()
                .getFirebaseReference().child(clientUuid).child("chat_v2").child("/conversations/"+receiver+"/" + sender + "/unreadMessages").removeValue();


    }

    @Override
    public void saveList(ArrayList<ListOfMessagesDTO> list, IRepositoryResponse response) {

    }

    @Override
    public void saveMessageRemotely(final ChatMessageDTO chatMessage,final String senderAttendee, final String receiverAttendee, final IRepositoryResponse response) {
        DatabaseReference fireBaseDatabaseReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("chat_v2");

        // The placeholder is replaced by the server's time when written, and the caller's object
        // is changed in place.
        chatMessage.setCreatedAt(ServerValue.TIMESTAMP);

        String localKey = Utils.getCombinedMessagesKey(senderAttendee, receiverAttendee);

        // push() only generates a time-ordered key on the client; nothing is written until
        // updateChildren, and the same key ties together the message, unread and pending entries.
        String chatIdKey = fireBaseDatabaseReference.child("/messages/" + localKey + "/messages/").push().getKey();

        String conversationNodeKey = "/conversations/" + senderAttendee + "/" + receiverAttendee + "/" + "lastMessage";

        String conversationNodeKeyInverse = "/conversations/" + receiverAttendee + "/" + senderAttendee + "/" + "lastMessage";

        String unreadMessageNodeKey = "/conversations/" + receiverAttendee + "/" + senderAttendee + "/unreadMessages/" + chatIdKey;

        String pendingToReadKey = "/pendingToRead/receivers/" + receiverAttendee + "/senders/" + senderAttendee + "/messages/" + chatIdKey;

        String pendingToNotify = "/pendingToNotify/receivers/" + receiverAttendee + "/senders/" + senderAttendee + "/messages/" + chatIdKey;

        // updateChildren applies all six paths atomically, so the entries either all appear or
        // none do.
        Map childUpdates = new HashMap();

        childUpdates.put("/messages/" + localKey + "/messages/" + chatIdKey, chatMessage);
        childUpdates.put(unreadMessageNodeKey, chatMessage);
        childUpdates.put(pendingToNotify, chatMessage);
        childUpdates.put(pendingToReadKey, chatMessage);
        // lastMessage is written under both orderings of the two attendees, so each side's
        // conversation entry shows the same latest message.
        childUpdates.put(conversationNodeKey, chatMessage);
        childUpdates.put(conversationNodeKeyInverse, chatMessage);

        fireBaseDatabaseReference.updateChildren(childUpdates).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the error is only logged and response is never called.
                Utils.printMessage(e.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                response.onResponse(true, 123);
            }
        });
    }
}
