/*
 * Builds a chat conversation object for an organizer message. It looks up the current event
 * through the info and event stores and uses the event's title as the name of the organizer-side
 * participant. It wraps the message's timestamp and text, with 0 and null as the last two
 * arguments.
 */
package com.jalnono.eccore.mapper;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.model.Event;

public class MapperChatConversation {

    public static ChatConversationDTO getChatConversation(Context context, ChatOrganizerDTO chatOrganizerDTO) {
        Event event = ORMEvents.getInstance(context).getEventById(ORMInfo.getInstance(context).getEventActual());
        // If no event is found, the title is an empty string rather than null.
        String eventTitle = event != null ? event.getTitle() : "";
        return new ChatConversationDTO(new ChatUserDTO(), new ChatUserDTO(eventTitle, "organizer", "", "", "", "", "", ""), new ChatMessageDTO(chatOrganizerDTO.getTimeStamp(), chatOrganizerDTO.getMessage(), null, null), 0, null);
    }
}
