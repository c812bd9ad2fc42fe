/*
 * Models a highlighted attendee entry and, in a nested class, a list of such entries read from the
 * "attendees" key. The JSON key attendee_id fills id. Unlike Attendee, the name and photo getters
 * return raw values: only company and role fall back to an empty string, and status defaults to
 * "1" when read.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AttendeeHightLighted extends BaseModel implements Serializable, IDTO {

    @SerializedName("attendee_id")
    String id;
    String status;
    @SerializedName("user_id")
    String user_id;
    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;
    @SerializedName("photo_url")
    String photo_url;
    @SerializedName("order")
    String order;

    /**
     * The argument is not used. Only id is set, to "-1", and every other field stays null.
     */
    public AttendeeHightLighted(String s) {
        id = "-1";
    }

    /**
     * Parameters start with status, then id and user_id, which is not the field declaration order.
     */
    public AttendeeHightLighted(String status, String id, String user_id, String first_name,
                                String last_name, String company, String role, String photo_url,
                                String order) {
        this.status = status;
        this.id = id;
        this.user_id = user_id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.company = company;
        this.role = role;
        this.photo_url = photo_url;
        this.order = order;
    }


    public String getCompany() {
        // A null company is returned as "" without changing the field; getRole does the same for
        // role.
        if (company != null){
            return company;
        }else{
            return "";
        }
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public Object getEntity(Cursor c) {
        return null;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getRole() {
        if (role != null){
            return role;
        }else{
            return "";
        }
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        // A null status is replaced by "1" and stored back, so reading it also changes the object.
        if (status == null) status = "1";
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Calls trim on the raw getters; a null first or last name is skipped.
     */
    public String getInitials() {
        String first_name = this.getFirst_name() != null ? this.getFirst_name().trim() : null;
        String last_name = this.getLast_name() != null ? this.getLast_name().trim() : null;
        String val = "";
        // For example, a first name of " ab " and a null last name add only "a", giving "a".
        if (first_name != null && first_name.length() > 0)
            val += first_name.substring(0, 1);
        if (last_name != null && last_name.length() > 0)
            val += last_name.substring(0, 1);
        return val;
    }

    /**
     * A static nested class, so it can be created without an enclosing AttendeeHightLighted.
     */
    public static class ListAttendeesHightlightedDTO implements IListDTO {

        @SerializedName("attendees")
        ArrayList<AttendeeHightLighted> attendees;

        public ListAttendeesHightlightedDTO() {
            // Gson builds this class through its no-arg constructor, so a response without an
            // "attendees" key leaves an empty list rather than null.
            attendees = new ArrayList<>();
        }

        /**
         * Returns the full AttendeeHightLighted objects, not id strings; getListOfObjects returns
         * the same list.
         */
        public ArrayList<AttendeeHightLighted> getAttendeesIds() {
            return attendees;
        }

        public void setAttendees(ArrayList<AttendeeHightLighted> attendees) {
            this.attendees = attendees;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return getAttendeesIds();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }
    }

}
