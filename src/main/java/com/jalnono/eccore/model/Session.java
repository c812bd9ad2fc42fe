/*
 * Represents one event session read from JSON by Gson and derives display values from its raw
 * fields. The time field holds epoch seconds as text, which the date methods format and split into
 * day, month and year numbers. The opening and closing fields hold hour:minute text that is split
 * into hours and minutes. Most string getters turn null into an empty string through checkfornull,
 * and getId prefers translationOf over id. getSessionDTO copies the fields into a SessionDTO, and
 * ListSessionDTO wraps the data array of a list response.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Session implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("event_day_id")
    String event_day_id;
    /**
     * getType ignores this field and always returns session, so setType changes nothing that the
     * getters report.
     */
    String type = "session";
    @SerializedName("time")
    String time;
    @SerializedName("opening")
    String opening;
    @SerializedName("description")
    String description;
    @SerializedName("short_description")
    String short_description;
    @SerializedName("room")
    String room;
    @SerializedName("title")
    String title;
    @SerializedName("order")
    String order;
    @SerializedName("event_stream_id")
    String event_stream_id;
    @SerializedName("closing")
    String closing;

    String eventId;
    String rate;
    @SerializedName("num_speakers")
    String numspeakers;
    @SerializedName("translation_of")
    String translationOf;
    /**
     * Not read by isMeeting, which tests the id instead; it is only passed on by getSessionDTO.
     */
    boolean isMeeting;
    @SerializedName("online_session")
    String onlineSession;
    @SerializedName("session_image")
    String sessionImage;
    @SerializedName("video_url")
    String videoUrl;
    @SerializedName("msg")
    String msg;
    @SerializedName("code")
    String code;
    @SerializedName("status")
    String status;
    @SerializedName("is_registrable")
    boolean isRegistrable;
    String closingTime;
    String openingTime;
    /**
     * When the key is absent this stays 0, which makes isRegistrableWithCapacity false.
     */
    @SerializedName("register_capacity")
    int registerCapacity;
    @SerializedName("user_registered")
    boolean userRegister;
    Stream stream;

    /**
     * Assigns every argument to its field; code, msg, status and stream stay null until their
     * setters are called.
     */
    public Session(String id, String eventId, String event_day_id, String time, String opening, String description, String short_description, String room, String title, String order, String event_stream_id, String closing, String rate, String numspeakers, String translationOf, boolean isMeeting, String
            onlineSession, String sessionImage, String videoUrl, String closingTime, String openingTime, boolean isRegistrable, int registerCapacity, boolean userRegister) {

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
        this.closingTime = closingTime;
        this.openingTime = openingTime;
        this.isRegistrable = isRegistrable;
        this.registerCapacity = registerCapacity;
        this.userRegister = userRegister;
    }

    /**
     * All fields start as null, false or 0, except type, until setters fill them.
     */
    public Session() {

    }

    /**
     * Turns null into an empty string, so callers can use equals or split without a null check.
     */
    private String checkfornull(String value) {
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * Turns a null Boolean into false. The primitive fields passed in are autoboxed and are never
     * null, so they come back unchanged.
     */
    private Boolean checkfornull(Boolean value) {
        if (value == null) {
            value = false;
        }
        return value;
    }

    public String getClosing() {
        return closing;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getCode() {
        return checkfornull(code);
    }

    public String getDescription() {
        return checkfornull(description);
    }

    public String getEventId() {
        return checkfornull(eventId);
    }

    public String getEvent_day_id() {
        return checkfornull(event_day_id);
    }

    public String getEvent_stream_id() {
        return checkfornull(event_stream_id);
    }

    /**
     * Reads time as seconds since the epoch and multiplies by 1000 to get the milliseconds that
     * Date expects. It formats with a short month name in the default locale and time zone.
     * Example: time 86400 gives Jan 02 1970 in UTC. An empty time gives an empty string, and
     * non-numeric text throws NumberFormatException.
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
     * Same conversion as getFormattedDate but with a two-digit month. The result is three
     * space-separated numbers that getSessionDay, getSessionMonthMinusOne and getSessionYear split
     * apart. Example: time 86400 gives 01 02 1970 in UTC.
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
     * Passes the raw opening and closing text and the caller's pattern to Utils, which decides how
     * null or empty values come out.
     */
    public String getFormattedOpeningCLose(String format) {
        String val = Utils.getFormatedOpenningClose(getOpening(), getClosing(), format);
        return val;
    }

    /**
     * getTranslationOf never returns null here because of checkfornull. The result is therefore
     * translationOf when it is non-empty and the raw id otherwise. Example: id 40 with
     * translationOf 12 gives 12.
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
        return checkfornull(msg);
    }

    public String getNumspeakers() {
        return checkfornull(numspeakers);
    }

    public String getOpening() {
        return opening;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getOrder() {
        return checkfornull(order);
    }

    public String getRate() {
        return checkfornull(rate);
    }

    public int getRegisterCapacity() {
        return registerCapacity;
    }

    public String getRoom() {
        return checkfornull(room);
    }

    /**
     * Takes the text before the first colon of closing as the hour, so 18:45 gives 18; a null or
     * empty closing gives 0.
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
     * Takes the part after the first colon, so 18:45 gives 45. A closing with no colon has no
     * second part, and the index throws.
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
     * Copies raw fields, not getter results, so nulls stay null and id is the stored id rather
     * than the translation. openingTime, closingTime, userRegister, msg, code, status and stream
     * are not passed to the SessionDTO constructor.
     */
    public SessionDTO getSessionDTO() {
        SessionDTO sessionDTO = new SessionDTO(id, eventId, event_day_id, time, opening, description, short_description, room, title, order, event_stream_id, closing, rate, numspeakers, translationOf, isMeeting, onlineSession, sessionImage, videoUrl, isRegistrable, registerCapacity);

        return sessionDTO;
    }

    /**
     * Splits the MM dd yyyy string and parses its middle part. An empty time yields a single empty
     * element and the index throws, so callers need a numeric time.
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
     * Subtracts one to give the zero-based months of java.util.Calendar; 01 02 1970 gives 0.
     */
    public int getSessionMonthMinusOne() {
        String date = getFormattedDatenoDay();
        String dateValue[] = date.split(" ");
        int month = Integer.parseInt(dateValue[0]) - 1;
        return month;
    }

    /**
     * Same split as getSessionCloseHour but on opening; 09:30 gives 9.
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
     * Minute part of opening: 09:30 gives 30, and a further part such as seconds is ignored.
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
     * Third part of the MM dd yyyy string, so 01 02 1970 gives 1970.
     */
    public int getSessionYear() {
        String date = getFormattedDatenoDay();
        String dateValue[] = date.split(" ");
        int year = Integer.parseInt(dateValue[2]);
        return year;
    }

    public String getShort_description() {
        return checkfornull(short_description);
    }

    public String getStatus() {
        return checkfornull(status);
    }

    public Stream getStream() {
        return stream;
    }

    public String getTime() {
        return checkfornull(time);
    }

    public String getTitle() {
        return checkfornull(title);
    }

    /**
     * Never null, which getId relies on.
     */
    public String getTranslationOf() {
        return checkfornull(translationOf);
    }

    /**
     * Returns the constant, not the type field.
     */
    public String getType() {

        return "session";
    }

    public String getVideoUrl() {
        return checkfornull(videoUrl);
    }

    /**
     * Decides from whether the raw id contains MT, not from the isMeeting field or from
     * translationOf.
     */
    public boolean isMeeting() {
        if (id.contains("MT"))
            return true;
        else
            return false;
    }

    public String isOnlineSession() {
        return checkfornull(onlineSession);
    }

    /**
     * Here checkfornull only boxes the primitive, so this returns the stored flag.
     */
    public boolean isRegistrable() {
        Boolean isreg = checkfornull(isRegistrable);
        return isreg;
    }

    /**
     * True only when the flag is set and the capacity is above zero. Example: a registrable
     * session with capacity 0 gives false.
     */
    public boolean isRegistrableWithCapacity() {
        Boolean isreg = checkfornull(isRegistrable);
        Boolean capacity = checkfornull(registerCapacity > 0);
        return isreg && capacity;
    }

    public boolean isUserRegister() {
        Boolean isreg = checkfornull(userRegister);
        return isreg;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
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

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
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
     * Stored but never read by getType.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUserRegister(boolean userRegister) {
        this.userRegister = userRegister;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Wraps the data array of a list response as Session objects.
     */
    public class ListSessionDTO {
        @SerializedName("data")
        ArrayList<Session> sessions;

        public ArrayList<Session> getSessions() {
            return sessions;
        }

        public void setSessions(ArrayList<Session> sessions) {
            this.sessions = sessions;
        }
    }
}
