/*
 * Holds one user's answers as a list of option strings plus that user's id. The no-arg constructor
 * leaves both fields null, and the other constructor stores the given list itself.
 */
package com.jalnono.eccore.model;

import java.util.ArrayList;

public class AttendeeQuestionResponse {
    ArrayList<String> optionResponses;
    String userId;

    public AttendeeQuestionResponse() {
    }

    public AttendeeQuestionResponse(ArrayList<String> optionResponses, String userId) {
        this.optionResponses = optionResponses;
        this.userId = userId;
    }

    public ArrayList<String> getOptionResponses() {
        return optionResponses;
    }

    public String getUserId() {
        return userId;
    }

    public void setOptionResponses(ArrayList<String> optionResponses) {
        this.optionResponses = optionResponses;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
