/*
 * Holds the current attendee's ticket id and category id, read from the JSON keys "ticket_id" and
 * "category_id". The constructor takes the ticket id first and the category id second, and each
 * setter replaces one of them.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyAttendee extends BaseModel implements Serializable {

    @SerializedName("ticket_id")
    String ticketId;

    @SerializedName("category_id")
    String categoryId;

    public MyAttendee(String ticket_id, String category_id) {
        ticketId = ticket_id;
        categoryId = category_id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
