/*
 * Holds one scheduled meeting: its name, start and end hours, day, table and member list, mapped
 * from the JSON keys shown. It is Serializable so it can be passed around whole. Two getters work
 * values out instead of returning fields: getId adds an "MT" prefix and getTimeStamp turns the day
 * into epoch seconds.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class Meeting implements Serializable {

    @SerializedName("name")
    String name;
    @SerializedName("hour_start")
    String timeStart;
    @SerializedName("hour_end")
    String timeEnd;
    @SerializedName("members")
    ArrayList<MeetingMember> members;
    @SerializedName("day")
    String day;
    @SerializedName("id")
    String id;
    @SerializedName("table_id")
    String tableId;

    public Meeting(String name, String timeStart, String timeEnd, ArrayList<MeetingMember> members, String day, String id, String tableId) {
        this.name = name;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.members = members;
        this.day = day;
        this.id = id;
        this.tableId = tableId;
    }

    //<editor-fold desc="Getter">
    public String getDay() {
        return day;
    }
    /**
     * The prefix is added on every read, while setId stores the raw value. So an id of "42" reads
     * back as "MT42", a null id reads as "MTnull", and passing getId into setId would add the
     * prefix twice.
     */
    public String getId() {
        return "MT"+id;
    }
    public ArrayList<MeetingMember> getMembers() {
        return members;
    }
    public String getName() {
        return name;
    }
    public String getTableId() {
        return tableId;
    }
    public String getTimeEnd() {
        return timeEnd;
    }
    /**
     * Reads day as "yyyy-MM-dd" at midnight UTC and returns the seconds since the epoch as text.
     * For example, "1970-01-02" is 86400000 ms, which divided by 1000 gives "86400". If the day
     * fails to parse, the error goes to Utils.printMessage and "" is returned.
     */
    public String getTimeStamp() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateandTime = "";

        try {
            // Setting UTC keeps the result the same on every device; otherwise the same day would
            // turn into different seconds depending on the device's time zone.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(day);
            currentDateandTime = String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            Utils.printMessage(e.getMessage());
        }

        return currentDateandTime;
    }
    public String getTimeStart() {
        return timeStart;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setDay(String day) {
        this.day = day;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMembers(ArrayList<MeetingMember> members) {
        this.members = members;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }
    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
    //</editor-fold>
}
