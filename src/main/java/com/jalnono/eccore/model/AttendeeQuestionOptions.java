package com.jalnono.eccore.model;

import java.io.Serializable;

/**
 * One answer option of an attendee registration question: its display name, its option id and
 * the id of the question it belongs to (in that constructor order).
 */
public class AttendeeQuestionOptions implements Serializable {

    String name;

    String id;

    String questionId;

    /**
     * Name comes first, then id, then question id; all three are strings, so a swapped call still
     * compiles but mislabels the option.
     */
    public AttendeeQuestionOptions(String name, String id, String questionId) {
        this.name = name;
        this.id = id;
        this.questionId = questionId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestionId() {
        return questionId;
    }
}
