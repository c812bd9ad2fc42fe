/*
 * Models one attendee question with a title, a numeric order and an insertion-ordered map of
 * string options. getOptionsAsArray turns each option into an AttendeeQuestionOptions object that
 * also carries this question's id. The nested ListAttendeesQuestionDTO holds a list of maps from
 * string to question and returns that list through IListDTO.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttendeeQuestion {

    @SerializedName("title")
    String title;
    @SerializedName("order")
    int order;
    /**
     * LinkedHashMap keeps options in the order they were inserted or parsed, and getOptionsAsArray
     * follows that order.
     */
    @SerializedName("options")
    LinkedHashMap<String, String> options;
    String id;


    public AttendeeQuestion(){
        //empty constructor
    }

    /**
     * Starts with an empty option map, so getOptionsAsArray returns an empty list until options
     * are added; iter becomes the order.
     */
    public AttendeeQuestion(String optionId, String title, int iter) {
        this.title = title;
        this.order = iter;
        options = new LinkedHashMap<>();
        id = optionId;
    }

    /**
     * Stores the given map itself, so later changes to that map show up in this question.
     */
    public AttendeeQuestion(String optionId, String title, int iter, LinkedHashMap<String, String> options) {
        this.title = title;
        this.order = iter;
        this.options = options;
        this.id = optionId;
    }

    public String getId() {
        return id;
    }

    public LinkedHashMap<String, String> getOptions() {
        return options;
    }

    public ArrayList<AttendeeQuestionOptions> getOptionsAsArray(){
        ArrayList<AttendeeQuestionOptions> array = new ArrayList<>();
        // Each entry becomes one AttendeeQuestionOptions built from the value, then the key, then
        // this question's id; for example, entry k1→"Yes" on question q gives ("Yes", k1, q). The
        // options map must be non-null here.
        for(Map.Entry<String, String> optionEntry : getOptions().entrySet()    ){
            array.add(new AttendeeQuestionOptions(optionEntry.getValue(), optionEntry.getKey(), id));
        }

        return array;
    }


    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(LinkedHashMap<String, String> options) {
        this.options = options;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class with no no-arg constructor. Its list holds maps of questions rather
     * than questions, and getListOfObjects returns that list unchanged.
     */
    public class ListAttendeesQuestionDTO implements IListDTO {
        ArrayList<Map<String,AttendeeQuestion>> attendeesQuestions;

        public ListAttendeesQuestionDTO(ArrayList<Map<String,AttendeeQuestion>> attendeesQuestions) {
            this.attendeesQuestions = attendeesQuestions;
        }

        public ArrayList<Map<String,AttendeeQuestion>> getAttendeesQuestions() {
            return attendeesQuestions;
        }

        public void setAttendeesQuestions(ArrayList<Map<String,AttendeeQuestion>> attendeesQuestions) {
            this.attendeesQuestions = attendeesQuestions;
        }


        @Override
        public ArrayList getListOfObjects(Class c) {
            return getAttendeesQuestions();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }
    }
}
