/*
 * Opening-day record with opening and closing values, an event id and a day held as an
 * epoch-millisecond string, plus a helper that formats that day as readable text.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Days {


    @SerializedName("id")
    String id;

    @SerializedName("opening")
    String opening;

    @SerializedName("closing")
    String closing;

    @SerializedName("event_id")
    String event_id;

    @SerializedName("day")
    String day;

    public Days() {
    }

    public Days(String id, String opening, String closing, String event_id, String day) {
        this.id = id;
        this.opening = opening;
        this.closing = closing;
        this.event_id = event_id;
        this.day = day;
    }


    public String getClosing() {
        return closing;
    }

    public String getDay() {
        return day;
    }

    public String getEvent_id() {
        return event_id;
    }

    /**
     * Parses day as milliseconds since the epoch and formats it with the pattern below in the
     * default locale and time zone; "0" in UTC gives "Thu Jan 01 1970". A null or empty day gives
     * "", and non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public String getFormattedDayMMMDD(){
        // Created per call, so no formatter state is shared between calls or threads.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy");

        String dateString = "";
        if (getDay()!=null && !getDay().equals("")){
            Long timestampLong = Long.parseLong(getDay());
            dateString = sdf.format(new Date(timestampLong));
        }


        return dateString;

    }
    public String getId() {
        return id;
    }

    public String getOpening() {
        return opening;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }
}
