/*
 * Carries a copy of a Session's schedule fields, filled by the many-argument constructor or by
 * setters, and has no Gson annotations of its own. It repeats Session's derived values. Time, in
 * epoch seconds, is formatted into dates and into day, month and year numbers. Opening and
 * closing, as hour:minute text, are split into numbers. It has no null-to-empty helper, so only
 * getNumspeakers, getRoom and getTitle replace null with an empty string, and the other getters
 * return raw fields.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionDTO implements Serializable {


    private String id;
    String event_day_id;
    /**
     * Not read by getType, which returns the constant.
     */
    String type = "session";
    String time;
    String opening;
    String description;
    String short_description;
    String room;
    String title;
    String order;
    String event_stream_id;
    String closing;
    String eventId;
    String rate;
    String numspeakers;
    String translationOf;
    /**
     * Not read by isMeeting, which tests the id.
     */
    boolean isMeeting;
    String onlineSession;
    String sessionImage;
    String videoUrl;
    /**
     * msg, code and status can be set only through their setters; the constructor leaves them
     * null.
     */
    String msg;
    String code;


    String status;

    boolean isRegistrable;
    int registerCapacity;

    /**
     * Stays null unless setStream is called, since the constructor does not take it.
     */
    Stream stream;


    /**
     * Leaves every field null, false or 0, except type.
     */
    public SessionDTO() {

    }

    /**
     * Takes the values that Session.getSessionDTO passes. It does not take the opening and closing
     * time strings, the user registration flag or the response fields.
     */
    public SessionDTO(String id, String eventId, String event_day_id, String time, String opening, String description, String short_description, String room, String title, String order, String event_stream_id, String closing, String rate, String numspeakers, String translationOf, boolean isMeeting, String
            onlineSession, String sessionImage, String videoUrl, boolean isRegistrable, int registerCapacity) {
        this.event_day_id = event_day_id;
        this.id = id;
        this.time = time;
        this.opening = opening;
        this.description = description;
        this.short_description = short_description;
        this.room = room;
        this.title = title;
        this.order = order;
        this.event_stream_id = event_stream_id;
        this.closing = closing;
        this.eventId = eventId;
        this.rate = rate;
        this.numspeakers = numspeakers;
        this.translationOf = translationOf;
        this.isMeeting = isMeeting;
        this.onlineSession = onlineSession;
        this.sessionImage = sessionImage;
        this.videoUrl = videoUrl;
        this.sessionImage = sessionImage;
        this.videoUrl = videoUrl;
        this.isRegistrable = isRegistrable;
        this.registerCapacity = registerCapacity;
    }

    public String getClosing() {
        return closing;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEvent_day_id() {
        return event_day_id;
    }

    public String getEvent_stream_id() {
        return event_stream_id;
    }

    /**
     * Here getTime can return null, so both a null and an empty time give an empty string.
     * Otherwise the seconds are multiplied by 1000 for Date: 86400 gives Jan 02 1970 in UTC.
     * Non-numeric text throws NumberFormatException.
     */
    public String getFormattedDate() {

        SimpleDateFormat format = new SimpleDateFormat("MMM dd yyyy");
        String date = "";
        if (getTime() != null) {
            if(!getTime().equals("")) {
                Long day = Long.parseLong(getTime());
                date = format.format(new Date(day * 1000));
            }
        }
        return date;

    }

    /**
     * Two-digit month variant whose three space-separated numbers feed getSessionDay,
     * getSessionMonthMinusOne and getSessionYear; 86400 gives 01 02 1970 in UTC.
     */
    public String getFormattedDatenoDay() {
        SimpleDateFormat format = new SimpleDateFormat("MM dd yyyy");
        String date = "";
        if (getTime() != null) {
            if(!getTime().equals("")) {
                Long day = Long.parseLong(getTime());
                date = format.format(new Date(day * 1000));

            }

        }
        return date;
    }

    /**
     * Hands the raw opening, closing and pattern to Utils, which decides how null or empty values
     * are shown.
     */
    public String getFormattedOpeningCLose(String format) {
        String val = Utils.getFormatedOpenningClose(getOpening(), getClosing(), format);
        return val;
    }

    /**
     * translationOf may be null here, so both the null and the empty case fall back to the id, and
     * a non-empty translationOf wins. Example: id 40 with translationOf 12 gives 12; with
     * translationOf null it gives 40.
     */
    public String getId() {
        if (getTranslationOf() == null)
            return id;
        else if (getTranslationOf().equals(""))
            return id;
        else
            return getTranslationOf();
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One of the three getters that return an empty string for null.
     */
    public String getNumspeakers() {
        if(numspeakers==null)
            return "";
        else
        return numspeakers;
    }

    public String getOpening() {
        return opening;
    }

    public String getOrder() {
        return order;
    }

    public String getRate() {
        return rate;
    }

    public int getRegisterCapacity() {
        return registerCapacity;
    }

    public String getRoom() {

        if (room == null)
            return "";
        else
            return room;


    }

    /**
     * Hour before the first colon of closing, so 18:45 gives 18; a null or empty closing gives 0.
     */
    public int getSessionCloseHour() {
        int hour = 0;
        if (getClosing() != null) {
            if (!getClosing().equals("")) {

                String time = getClosing().toString();
                String hoursMinutes[] = time.split(":");
                hour = Integer.parseInt(hoursMinutes[0]);
            }
        }
        return hour;
    }

    /**
     * Minutes after the first colon, so 18:45 gives 45. Text with no colon makes the index throw.
     */
    public int getSessionCloseMinutes() {
        int minutes = 0;
        if (getClosing() != null) {
            if (!getClosing().equals("")) {
                String time = getClosing().toString();
                String hoursMinutes[] = time.split(":");
                minutes = Integer.parseInt(hoursMinutes[1]);
            }
        }
        return minutes;

    }

    /**
     * Middle number of the MM dd yyyy string. With a null or empty time the string is empty and
     * the index throws, so a numeric time is needed.
     */
    public int getSessionDay() {
        String date = getFormattedDatenoDay();
        String dateValue[] = date.split(" ");
        int day = Integer.parseInt(dateValue[1]);
        return day;
    }

    public String getSessionImage() {
        return sessionImage;
    }

    /**
     * Zero-based month, as java.util.Calendar counts; 01 02 1970 gives 0.
     */
    public int getSessionMonthMinusOne() {
        String date = getFormattedDatenoDay();
        String dateValue[] = date.split(" ");
        int month = Integer.parseInt(dateValue[0]) - 1;
        return month;
    }

    /**
     * 09:30 gives 9; a null or empty opening gives 0.
     */
    public int getSessionOpenHour() {
        int hour = 0;
        if (getOpening() != null) {
            if (!getOpening().equals("")) {
                String time = getOpening().toString();
                String hoursMinutes[] = time.split(":");
                hour = Integer.parseInt(hoursMinutes[0]);
            }

        }
        return hour;
    }

    /**
     * 09:30 gives 30; any part after a second colon is ignored.
     */
    public int getSessionOpenMinutes() {
        int minutes = 0;
        if (getOpening() != null) {
            if (!getOpening().equals("")) {
                String time = getOpening().toString();
                String hoursMinutes[] = time.split(":");
                minutes = Integer.parseInt(hoursMinutes[1]);
            }
        }
        return minutes;
    }

    /**
     * Third number, so 01 02 1970 gives 1970.
     */
    public int getSessionYear() {
        String date = getFormattedDatenoDay();
        String dateValue[] = date.split(" ");
        int year = Integer.parseInt(dateValue[2]);
        return year;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getStatus() {
        return status;
    }

    public Stream getStream() {
        return stream;
    }

    /**
     * Raw value and possibly null, which is why the date methods check for null before parsing.
     */
    public String getTime() {
        return time;
    }

    public String getTitle() {
        if(title==null)
            return "";
        else
        return title;
    }

    public String getTranslationOf() {
        return translationOf;
    }

    public String getType() {

        return "session";
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Tests the id text for MT and ignores the isMeeting field. It uses the raw id, not the
     * translation that getId returns.
     */
    public boolean isMeeting() {
        if (id.contains("MT"))
            return true;
        else
            return false;
    }

    public String isOnlineSession() {
        return onlineSession;
    }

    /**
     * Raw flag, without the capacity check of Session.isRegistrableWithCapacity.
     */
    public boolean isRegistrable() {
        return isRegistrable;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEvent_day_id(String event_day_id) {
        this.event_day_id = event_day_id;
    }

    public void setEvent_stream_id(String event_stream_id) {
        this.event_stream_id = event_stream_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only stored; isMeeting does not read it.
     */
    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumspeakers(String numspeakers) {
        this.numspeakers = numspeakers;
    }

    public void setOnlineSession(String onlineSession) {
        this.onlineSession = onlineSession;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRegisterCapacity(int registerCapacity) {
        this.registerCapacity = registerCapacity;
    }

    public void setRegistrable(boolean registrable) {
        isRegistrable = registrable;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSessionImage(String sessionImage) {
        this.sessionImage = sessionImage;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslationOf(String translationOf) {
        this.translationOf = translationOf;
    }

    /**
     * Only stored; getType still returns session.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
