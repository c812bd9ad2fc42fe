/*
 * Builds Firebase Cloud Messaging topic names from format strings and keeps the device's topic
 * subscriptions in step with a local record held by ORMFirebaseSuscription. Each subscribe or
 * unsubscribe call goes to FirebaseMessaging and then updates that record. Subscribing checks the
 * record first, so a topic that is already listed is not requested again. suscribreToTopics
 * derives an event's topics from the attendee row stored for the user. The uid-based topics read
 * the current Firebase user, so they depend on FirebaseManager having signed in first.
 */
package com.jalnono.eccore.manager;

import android.app.Activity;
import android.content.Context;

import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMFirebaseSuscription;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseMessagingManager {
    private static FirebaseMessagingManager ourInstance = new FirebaseMessagingManager();
    /**
     * Each pattern is filled by String.format with its ids in order; for example,
     * SUBS_EVENT_TICKET with "42" and "7" gives "event_42_ticket_7".
     */
    public static String SUBS_USER = "user_%s";
    public static String SUBS_EVENT_TICKET = "event_%s_ticket_%s";
    public static String SUBS_EVENT_ATTENDEE = "event_%s_attendee_%s";
    public static String SUBS_EVENT_DELEGATE_TYPE = "event_%s_delegateType_%s";
    public static String SUBS_EVENT = "event_%s";
    public static String SUBS_PUBLIC_EVENT = "public_event_%s";
    public static String SUBS_TOPIC_UID = "topic_%s";
    public static String SUBS_UID = "uid_%s";
    public String token;
    private Context context;

    public static String getUserTopic(String userId) {
        String message = String.format(SUBS_USER, userId);
        return message;
    }

    public static String getTicketTopic(String event_uid, String ticket_id) {
        String message = String.format(SUBS_EVENT_TICKET, event_uid, ticket_id);
        return message;
    }

    public static String getDelegateTopic(String event_uid, String delegateType) {
        String message = String.format(SUBS_EVENT_DELEGATE_TYPE, event_uid, delegateType);
        return message;
    }

    public static String getPublicEventTopic(String event_uid) {
        String message = String.format(SUBS_PUBLIC_EVENT, event_uid);
        return message;
    }

    public static String getEventTopic(String event_uid) {
        String message = String.format(SUBS_EVENT, event_uid);
        return message;
    }

    /**
     * This topic and the one from getUserUidTopic use the Firebase uid that is signed in at call
     * time, so the result changes after a sign-in or sign-out.
     */
    public static String getUserTopicTopic() {
        String message = String.format(SUBS_TOPIC_UID, FirebaseManager.getInstance().getCurrentUserUid());
        return message;
    }

    public static String getTopicTopic(String uid) {
        String message = String.format(SUBS_TOPIC_UID, uid);
        return message;
    }

    public static String getUserUidTopic() {
        String message = String.format(SUBS_UID, FirebaseManager.getInstance().getCurrentUserUid());
        return message;
    }

    public static String getUidTopic(String uid) {
        String message = String.format(SUBS_UID, uid);
        return message;
    }

    public static String getAttendeeTopic(String event_uid, String attendee_id) {
        String message = String.format(SUBS_EVENT_ATTENDEE, event_uid, attendee_id);
        return message;
    }


    public static FirebaseMessagingManager getInstance() {
        return ourInstance;
    }

    private FirebaseMessagingManager() {
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Does nothing without a context. It subscribes only when the record answers Boolean.FALSE, so
     * a null answer is treated as already subscribed and the call is skipped. The topic is
     * recorded as soon as the request is issued, without waiting for the returned Task to finish.
     */
    public void suscribreToTopic(String topic, Context context) {
        if (context != null) {
            if (Boolean.FALSE.equals(ORMFirebaseSuscription.getInstance(context).isSuscribedTo(topic))) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
                ORMFirebaseSuscription.getInstance(context).insertSuscription(topic);
            }
        }

    }

    /**
     * The public event topic is always requested. The user, uid, attendee and event topics are
     * requested only when an attendee row exists for this user and event. The ticket and
     * delegate-type topics also need a non-empty ticket id or category id.
     */
    public void suscribreToTopics(Activity context, User user, String event_uid) {

        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(user.getId(), event_uid);

        FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getPublicEventTopic(event_uid), context);
        if (attendee != null) {
            FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getUserTopic(user.getId()), context);
            FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getUserUidTopic(), context);
            FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getUserTopicTopic(), context);
            FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getAttendeeTopic(event_uid, attendee.getId()), context);
            FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getEventTopic(event_uid), context);
            if (attendee.getTicket_id() != null && !attendee.getTicket_id().equals("")) {
                FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getTicketTopic(event_uid, attendee.getTicket_id()), context);
            }
            if (attendee.getCategory_id() != null && !attendee.getCategory_id().equals("")) {
                FirebaseMessagingManager.getInstance().suscribreToTopic(FirebaseMessagingManager.getDelegateTopic(event_uid, attendee.getCategory_id()), context);
            }
        }
    }

    /**
     * Unsubscribes from every topic in the record, not only event topics, and deletes each one
     * from the record as it goes.
     */
    public void unSubscribreToAllEvents(Context context) {


        for (String suscription : ORMFirebaseSuscription.getInstance(context).getSuscriptions()) {

            FirebaseMessaging.getInstance().unsubscribeFromTopic(suscription);
            ORMFirebaseSuscription.getInstance(context).deleteSubscription(suscription);
        }
    }

    /**
     * Unlike subscribing, this does not check the record first, so it unsubscribes from and
     * deletes even a topic that was never recorded.
     */
    public void unSubscribreToTopic(String topic, Context context) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        ORMFirebaseSuscription.getInstance(context).deleteSubscription(topic);

    }
}
