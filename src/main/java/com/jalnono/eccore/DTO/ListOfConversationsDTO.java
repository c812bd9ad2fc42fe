/*
 * Wraps a list of conversations as one object. The list reference is stored and returned without
 * copying, and unlike the conversations it holds, this class does not implement Serializable.
 */
package com.jalnono.eccore.DTO;

import java.util.ArrayList;

public class ListOfConversationsDTO {

    ArrayList<ChatConversationDTO> listOfConversations;

    public ListOfConversationsDTO() {
    }

    public ListOfConversationsDTO(ArrayList<ChatConversationDTO> listOfConversations) {
        this.listOfConversations = listOfConversations;
    }

    public ArrayList<ChatConversationDTO> getListOfConversations() {
        return listOfConversations;
    }

    public void setListOfConversations(ArrayList<ChatConversationDTO> listOfConversations) {
        this.listOfConversations = listOfConversations;
    }
}
