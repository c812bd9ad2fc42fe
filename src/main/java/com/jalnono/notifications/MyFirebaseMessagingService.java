/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification. The data
 * payload's action entry picks one of six notification kinds. Its other entries supply the room,
 * event, receiver and object type, plus a title and body that, when present, override those of the
 * notification payload. NotificationNotifier, created with the chat, room-list and splash activity
 * classes, composes the chosen notification.
 */
package com.jalnono.notifications;

import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.utilities.NotificationNotifier;
import com.jalnono.main.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public static final String TAG = MyFirebaseMessagingService.class.toString();

    @Override
    public void onMessageReceived(RemoteMessage message){
        super.onMessageReceived(message);

        Map<String, String> data = message.getData();
        // Any exception aborts the whole method and no notification is shown; a message with no
        // notification payload relies on the data entries for its title and body.
        try {
            RemoteMessage.Notification notification = message.getNotification();
            // A data-only message has no notification part, so title and body start as null and
            // can then come only from the data entries.
            String title = notification != null ? notification.getTitle() : null;
            String sender = message.getFrom();
            String text = notification != null ? notification.getBody() : null;

            // Entries absent from the data payload keep these defaults; action starts at 1, so a
            // missing or unrecognised action string gives a general notification.
            String notificationType = "";
            int action = 1;
            String roomID = "";
            String eventID = "";
            String recieverUid = "";
            String objectType = "";
            // Keys are matched exactly and unknown keys are ignored; a title or body entry
            // replaces whatever value was taken from the notification payload.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                switch (entry.getKey()) {
                    case "action":

                        String actionString = entry.getValue();

                        // Maps the action name to its code, for example "session" gives 2;
                        // matching is case-sensitive, and a value that matches no case leaves
                        // action at 1.
                        switch (actionString){
                            case "chat":
                                action = 0;
                                break;
                            case "general":
                                action = 1;
                                break;
                            case "session":
                                action = 2;
                                break;
                            case "speaker":
                                action = 3;
                                break;
                            case "sponsor":
                                action = 4;
                                break;
                            case "web":
                                action = 5;
                                break;
                        }

                        break;
                    case "title":
                        title = entry.getValue();
                        break;
                    case "body":
                        text = entry.getValue();
                        break;
                    case "id":
                        roomID = entry.getValue();
                        break;
                    case "event_id":
                        eventID = entry.getValue();
                        break;
                    case "uid":
                        recieverUid = entry.getValue();
                        break;
                    case "object":
                        objectType = entry.getValue();
                        break;
                }
            }

            NotificationNotifier notifier = new NotificationNotifier(MainMessagesChatActivity.class,MainListRoomActivity.class, SplashActivity.class);

            // Among codes 0 to 5, only chat uses the title and receiver uid; codes 1 to 5 instead
            // pass the action code itself along with the event id and body.
            switch (action){
                case 0:
                    notifier.composeChatMessageNotification(this,roomID,text,title,recieverUid,eventID);
                    break;
                case 1:
                    notifier.composeGeneralMessageNotification(this, action, eventID, text);
                    break;
                case 2:
                    notifier.composeSessionReminderMessageNotification(this,action,eventID,roomID,text);
                    break;
                case 3:
                    notifier.composeSpeakerDetailMessageNotification(this,action, eventID,roomID,text);
                    break;
                case 4:
                    notifier.composeSponsorDetailMessageNotification(this,action, eventID,roomID,text);
                    break;
                case 5:
                    // The web kind is the only one that receives the object type from the data
                    // payload.
                    notifier.composeWebMessageNotification(this,action,eventID,roomID,text,objectType);
                    break;
                default:
                    notifier.composeDefaultNotification(this, title, text);
            }


        }
        catch (Exception e)
        {
        }

    }

}
