/*
 * Same shape as ListOfConversationsDTO: it also holds a list of ChatConversationDTO rather than of
 * messages, stored and returned by reference.
 */
package com.jalnono.eccore.DTO;

import java.util.ArrayList;

public class ListOfMessagesDTO {

    ArrayList<ChatConversationDTO> listOfConversations;

    public ListOfMessagesDTO() {
    }

    public ListOfMessagesDTO(ArrayList<ChatConversationDTO> listOfConversations) {
        this.listOfConversations = listOfConversations;
    }

    public ArrayList<ChatConversationDTO> getListOfConversations() {
        return listOfConversations;
    }

    public void setListOfConversations(ArrayList<ChatConversationDTO> listOfConversations) {
        this.listOfConversations = listOfConversations;
    }
}
