/*
 * Decides whether an organizer chat applies to the logged-in attendee by matching the chat's topic
 * and topic id against that attendee's category, ticket or id. The constructor loads the attendee
 * from the local database once; setArgumentsForTesting can replace it before isChatOrganizerValid
 * reads it.
 */
package com.jalnono.eccore.validator;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.ArgumentTesting;
import com.jalnono.eccore.model.Attendee;

import java.util.ArrayList;

public class OrganizerChatValidator implements ArgumentTesting {

    Attendee attendee;

    public OrganizerChatValidator(Context context) {

        // With no logged-in user attendee stays null, so every chat is then rejected.
        if (ORMUser.getInstance(context).getUser() != null)
            attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(ORMUser.getInstance(context).getUser().getId());
    }

    @Override
    public void setArgumentsForTesting(ArrayList<Object> args) {
        if(args==null)
            return;
        if(args.size()==0)
            return;
        // Anything but an Attendee in the first slot leaves the current attendee unchanged.
        if(! (args.get(0) instanceof Attendee) )
            return;

        this.attendee = (Attendee) args.get(0);
    }

    public boolean isChatOrganizerValid(ChatOrganizerDTO chat) {

        // The id is compared as a string; e.g. topic id 12 under the category topic matches an
        // attendee whose category id is "12".
        String chatTypeIdString = String.valueOf(chat.getTopic_id());
        String topic = chat.getTopic();

        if (attendee == null)
            return false;

        // An empty topic matches everyone, but only once an attendee is known.
        if (chat.getTopic().equals(""))
            return true;

        if (topic.equals(StaticResources.TOPIC_PUBLIC_EVENT))
            return true;

        if (topic.equals(StaticResources.TOPIC_EVENT))
            return true;

        // Delegate and category topics both compare against the attendee's category id.
        if (topic.equals(StaticResources.TOPIC_DELEGATE)) {

            if (chatTypeIdString.equals(attendee.getCategory_id()))
                return true;
        }

        if (chat.getTopic().equals(StaticResources.TOPIC_CATEGORY)) {

            if (chatTypeIdString.equals(attendee.getCategory_id()))
                return true;
        }

        if (topic.equals(StaticResources.TOPIC_TICKETID)) {

            if (chatTypeIdString.equals(attendee.getTicket_id()))
                return true;
        }

        if (topic.equals(StaticResources.TOPIC_ATTENDEE)) {

            if (chatTypeIdString.equals(attendee.getId()))
                return true;
        }

        return false;
    }

}
