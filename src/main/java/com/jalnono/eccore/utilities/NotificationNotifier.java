/*
 * Builds and posts Android notifications for chat messages and for several kinds of pushed
 * messages, each opening either the chat activity or the main activity with extras that name the
 * event and the target. composeChatMessageNotification first checks that the stored user is an
 * attendee of the current event with the chat right, then hands off to notifyMessage.
 * notifyMessage skips posting while the main chat screen is in front, and on API 26+ creates a
 * channel per chat room id. composeGeneralMessageNotification also stores the text as an organizer
 * chat room and broadcasts that an unread message exists. Several methods post under tag "12" and
 * id 12345, so each such notification replaces the previous one.
 */
package com.jalnono.eccore.utilities;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMChat;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.ChatMessage;
import com.jalnono.eccore.model.ChatRoom;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;

import java.util.Date;
import java.util.List;

public class NotificationNotifier {

    /**
     * Activity that notifyMessage opens for chat notifications.
     */
    Class chatActivityClass;

    /**
     * Activity that every non-chat notification opens.
     */
    Class mainActivityClass;

    /**
     * The login activity class argument is accepted but not stored.
     */
    public NotificationNotifier(Class chatActivityClass, Class LoginActivityClass, Class mainActivityClass) {
        this.chatActivityClass = chatActivityClass;
        this.mainActivityClass = mainActivityClass;
        this.mainActivityClass = mainActivityClass;

    }

    //NOTIFICATIONS
    public void composeChatMessageNotification(Context context, String chatRoomID, String text, String senderName, String longUid, String eventId) {

        boolean isAttendee;
        boolean chatRight;

        // Both lookups run before the null check, so ORMInfo is queried even when no user is
        // stored.
        User u = ORMUser.getInstance(context).getUser();
        String currentEvent = ORMInfo.getInstance(context).getEventActual();

        // Without a stored user there is nobody to check rights for, so no notification is shown.
        if (u==null) return;

        // Both checks use the event stored as the current one in ORMInfo, not the eventId
        // argument, so a message for another event is judged by the current event's rights.
        isAttendee = ORMAttendee.getInstance(context).isUserAttendee(u.getId(),currentEvent);
        chatRight = ORMAttendee.getInstance(context).hasAttendeeRightForChat(u.getId(),currentEvent);

        if (!isAttendee) return;
        if (!chatRight) return;


        // eventId must be non-null here; an empty id leaves the stored "eventId" preference as it
        // is.
        if(!eventId.equals(""))
        {
            Preferences.put("eventId",eventId,context);
        }
        // The arguments move position: chatRoomID becomes notificationCenter (the channel id and
        // chat target), text becomes description and senderName becomes subject (the title).
        notifyMessage(context,longUid,chatRoomID, text, senderName, chatActivityClass,eventId);


    }

    public void composeDefaultNotification(Context context,String description,String subject)
    {
        Intent result = new Intent(context, mainActivityClass);
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity instance instead of stacking
        // a new one.
        result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1234, result, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setContentText(description);
        builder.setContentTitle(subject);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        // Posted with no tag and id 0, the same pair notifyMessage uses, so a default notification
        // and a chat notification replace each other.
        notificationManager.notify(0, notification);
    }

    public void composeGeneralMessageNotification(Context context, int type,String eventId,String text)
    {

        Intent intent = new Intent(context, mainActivityClass );
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Masking keeps the low 28 bits of the clock, giving a non-negative request code that
        // differs between calls, so each notification gets its own PendingIntent rather than
        // overwriting an earlier one's extras.
        int code = (int) System.currentTimeMillis() & 0xfffffff ;

        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION",type );
        // The "action" and "id" values are the ones NotificationRouterHelper reads to open the
        // organizer chat.
        bundle.putString("action", "chat");
        bundle.putString("id","organizer");
        bundle.putString("EVENTID", eventId);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(text);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        // Tag "12" with id 12345 is shared with the session reminder, sponsor and web
        // notifications, so whichever is posted last is the only one shown.
        notificationManager.notify("12",12345, notification);

        //save message to the db
        String uuid = "0000";
        // The message, chat id and participant are fixed values, so each organizer message is
        // stored with the same identifiers.
        String chatId = uuid;
        String partecipant = "me";

        long currentTimestamp = new Date().getTime() ;
        ChatMessage chatMessage = new ChatMessage(uuid,text,currentTimestamp,false,"","");
        // Room id "00000000" is the one NotificationRouterHelper looks up for organizer
        // notifications.
        ChatRoom chatRoom = new ChatRoom("00000000",uuid,partecipant,chatMessage,"organizer");
        ORMChat.getInstance(context).insertChat(chatRoom, eventId);

        // Receivers of this action can refresh unread-message indicators once the row is inserted.
        context.sendBroadcast( new Intent("com.jalnono.newmessagenotread" ));
    }

    /**
     * Same shape as the general message but carries an "ID" extra and stores nothing in the
     * database.
     */
    public void composeSessionReminderMessageNotification(Context context, int type,String eventId,String id,String text)
    {

        Intent intent = new Intent(context, mainActivityClass );
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int code = (int) System.currentTimeMillis() & 0xfffffff ;

        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION",type );
        bundle.putString("EVENTID", eventId);
        bundle.putString("ID", id);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(text);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationManager.notify("12",12345, notification);

    }

    public void composeSpeakerDetailMessageNotification(Context context, int type,String eventId,String id,String text)
    {

        Intent intent = new Intent(context, mainActivityClass );
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int code = (int) System.currentTimeMillis() & 0xfffffff ;

        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION",type );
        bundle.putString("EVENTID", eventId);
        bundle.putString("ID", id);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setContentTitle(text);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        // Tag "123" keeps the speaker notification separate from those posted under tag "12"; it
        // still replaces an earlier speaker notification.
        notificationManager.notify("123",12345, notification);

    }

    public void composeSponsorDetailMessageNotification(Context context, int type,String eventId,String id,String text)
    {

        Intent intent = new Intent(context, mainActivityClass );
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int code = (int) System.currentTimeMillis() & 0xfffffff ;

        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION",type );
        bundle.putString("EVENTID", eventId);
        bundle.putString("ID", id);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setContentTitle(text);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationManager.notify("12",12345, notification);

    }

    public void composeWebMessageNotification(Context context, int type,String eventId,String id,String text,String object)
    {

        Intent intent = new Intent(context, mainActivityClass );
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int code = (int) System.currentTimeMillis() & 0xfffffff ;

        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION",type );
        bundle.putString("EVENTID", eventId);
        bundle.putString("ID", id);
        // "OBJECT" is passed through to the main activity unchanged.
        bundle.putString("OBJECT", object);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification));
        builder.setContentTitle(text);
        builder.setAutoCancel(true);

        builder.setContentIntent(pendingIntent);

        Notification notification =  builder.build();

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationManager.notify("12",12345, notification);

    }


    // Show the notification
    public void notifyMessage(Context context, String longUid,String notificationCenter, String description, String subject, Class activity,String eventId){


        // Only the first running task is inspected. If the returned list is empty, there is no top
        // activity.
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
        ComponentName topActivity = taskInfo.isEmpty() ? null : taskInfo.get(0).topActivity;

        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is required because the context may not be an activity, for example when called
        // from a service.
        intent.putExtra("eventId",eventId);
        intent.putExtra(StaticResources.INTENT_PARAM_OTHER_ID, notificationCenter);
        intent.putExtra("uid",longUid);

        ChatUserDTO chatUserDTO = new ChatUserDTO();
        // For organizer messages the title becomes the event title and the event becomes the
        // selected one in both memory and preferences.
        if (notificationCenter.equals("organizer"))
        {
            Event event = ORMEvents.getInstance(context).getEventById(eventId);
            subject = event.getTitle();
            StaticResources.setEventChoosed(event.getId());
            Preferences.put("eventId",event.getId(),context);

        }
        chatUserDTO.setFirstName(subject);
        chatUserDTO.setId(notificationCenter);
        // The DTO travels as an intent extra, so ChatUserDTO must be Parcelable or Serializable.
        chatUserDTO.setUid(longUid);

        intent.putExtra("dto", chatUserDTO);

        // Fixed request code 1234 with FLAG_UPDATE_CURRENT means a newer chat notification
        // overwrites the extras of an older pending intent that targets the same activity, so
        // tapping opens the latest chat.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // no notification while the chat screen is in front
        if (topActivity == null || !topActivity.getClassName().contains(StaticResources.MAIN_CHAT_ACTIVITY))
        {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            final NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= 26)
            {
                final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // The chat room id doubles as the channel id, giving one channel per conversation.
                NotificationChannel mChannel = notificationManager.getNotificationChannel(notificationCenter);

                if (mChannel == null)
                {
                    // The channel name is fixed when it is created; later messages with a
                    // different subject do not rename it.
                    mChannel = new NotificationChannel(notificationCenter, subject, importance);
                    mChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
                builder = new NotificationCompat.Builder(context,notificationCenter);
                builder.setContentTitle(subject)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentText(description)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

            }
            else
            {
                // Before API 26 there are no channels, so priority is set on the notification
                // itself.
                builder =   new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(subject)
                        .setContentText(description)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentIntent(pendingIntent);

            }

            // Id 0 with no tag means each chat notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0,builder.build());
        }

    }



}
