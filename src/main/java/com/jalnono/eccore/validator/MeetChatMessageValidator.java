/*
 * Checks chat message text and, for a full MeetChat, its sender UUID and timestamp; the text-only
 * constructor supports only isMessageStringValid.
 */
package com.jalnono.eccore.validator;

import com.jalnono.eccore.model.MeetChat;

public class MeetChatMessageValidator {

    MeetChat meetChat;
    String message;

    public MeetChatMessageValidator(MeetChat meetChat){
        this.meetChat=meetChat;
        this.message=meetChat.getMessage();
    }

    public MeetChatMessageValidator(String message){
        this.message=message;
    }

    public boolean isMessageStringValid(){

        if(message==null)
            return false;

        // Whitespace-only text counts as empty.
        if(message.trim().equals(""))
            return false;

        if(message.equals(""))
            return false;

        return true;
    }

    /**
     * Needs the MeetChat constructor: with the string constructor meetChat is null and the first
     * getter call throws NullPointerException.
     */
    public boolean isMessageValid(){

        if(meetChat.getUserUuid()==null)
            return false;

        if(meetChat.getUserUuid().equals(""))
            return false;

        if(meetChat.getTimestamp()==null)
            return false;

        if(!isMessageStringValid())
            return false;

        return true;

    }



}
