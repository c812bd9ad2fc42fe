/*
 * Converts an organizer message into a chat message that keeps its timestamp and text and fills
 * both user slots with newly constructed ChatUserDTO objects.
 */
package com.jalnono.eccore.mapper;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;

public class MapperChatMessage {

    public static ChatMessageDTO getChatMessage(ChatOrganizerDTO chatOrganizerDTO) {
        return new ChatMessageDTO(chatOrganizerDTO.getTimeStamp(), chatOrganizerDTO.getMessage(), new ChatUserDTO(), new ChatUserDTO());
    }
}
