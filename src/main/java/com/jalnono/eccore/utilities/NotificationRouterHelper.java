/*
 * Routes a tapped notification to a screen using the extras that the notifier put in its bundle.
 * Only the "chat" action is handled, and only for users who are attendees of the event in the
 * extras. It makes that event the current one, then opens the chat screen if the room exists in
 * ORMChat and otherwise the chat list.
 */
package com.jalnono.eccore.utilities;

import android.content.Context;
import android.os.Bundle;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMChat;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.INotificationRouting;
import com.jalnono.eccore.model.User;

public class NotificationRouterHelper
{
    /**
     * Returns without acting if there is no current user, no action, or an unknown action; "id"
     * must be present for a chat action.
     */
    public static void notificationRouter(Bundle extras, Context context, INotificationRouting notificationRouting)
    {
        String eventID = extras.getString("EVENTID");
        String notificationCenter = extras.getString("id");
        String action = extras.getString("action");
        String partecipantID;

        User u = StaticResources.getCurrentUser();

        if (u == null) return;
        if (action == null) return;

        // Checked against the event carried in the notification, not the stored current event.
        boolean isAttendee = ORMAttendee.getInstance(context).isUserAttendee(u.getId(), eventID);

        switch (action)
        {
            case "chat" :
                if (isAttendee)
                {
                    // Storing the event first means the opened screen and later attendee checks
                    // use the notification's event.
                    ORMInfo.getInstance(context).inserEventActual(eventID);
                    //chat room check
                    if (notificationCenter.equals("organizer"))
                    {
                        // This fixed id matches the one composeGeneralMessageNotification uses
                        // when it stores organizer messages; the chat opens as "organizer".
                        partecipantID = "00000000";
                    }
                    else
                    {
                        partecipantID = notificationCenter;
                    }
                    // The lookup uses the mapped room id, but openChatActivity receives the raw
                    // "id" extra, so organizer chats open with "organizer".
                    if (ORMChat.getInstance(context).getRoomById(partecipantID) == null)
                    {   // no chat room yet: open the chat list
                        notificationRouting.openListChatActivity();
                    }
                    else
                    {
                        // open the chat Activity
                        notificationRouting.openChatActivity(notificationCenter, eventID);
                    }
                }
                break;
        }
    }
}
