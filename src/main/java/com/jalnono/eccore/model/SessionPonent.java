/*
 * Holds one schedule session as Gson maps it from JSON, with most values kept as raw strings, and
 * turns its stored time and opening/closing values into display text. The date helpers read time
 * as a count of epoch seconds and format it with the default locale and time zone. The combined
 * helper joins the short day label with the opening-closing text that Utils builds. Setters change
 * the same fields the getters and formatters read, so a formatter always reflects the latest value
 * set.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionPonent {
    @SerializedName("id")
    String id;

    @SerializedName("event_day_id")
    String event_day_id;

    @SerializedName("time")
    String time;

    @SerializedName("description")
    String description;

    @SerializedName("session_color")
    String session_color;

    @SerializedName("session_image")
    String session_image;

    @SerializedName("short_description")
    String short_description;

    @SerializedName("room")
    String room;

    @SerializedName("title")
    String title;

    @SerializedName("opening")
    String opening;

    @SerializedName("closing")
    String closing;

    @SerializedName("type")
    String type;

    @SerializedName("max_attendees")
    String max_attendees;

    @SerializedName("languaje")
    String languaje;

    @SerializedName("translation_complete")
    String translation_complete;

    @SerializedName("event_stream_id")
    String event_stream_id;

    @SerializedName("register_per_session")
    String register_per_session;

    @SerializedName("speakers_alias")
    String speakers_alias;
    @SerializedName("privates")
    String privates;

    String speakerId;
    String eventId;

    @SerializedName("online_session")
    String onlineSession;

    @SerializedName("video_url")
    String videoUrl;

    /**
     * These three are primitives, unlike the string fields above, so an absent JSON key leaves
     * false or 0 rather than null.
     */
    @SerializedName("is_registrable")
    boolean isRegistrable;

    @SerializedName("register_capacity")
    int registerCapacity;

    @SerializedName("user_registered")
    boolean userRegister;

    /**
     * Copies all 26 arguments into the fields of the same names, in declaration order, without
     * validation, so null strings reach the getters unchanged.
     */
    public SessionPonent(String id, String event_day_id, String time, String description,
                         String session_color, String session_image,
                         String short_description, String room, String title, String opening, String closing,
                         String type, String max_attendees, String languaje, String translation_complete,
                         String event_stream_id, String register_per_session, String speakers_alias,
                         String privates, String speakerId, String eventId,
                         String onlineSession, String videoUrl, boolean isRegistrable, int registerCapacity, boolean userRegister)
    {
        this.id = id;
        this.event_day_id = event_day_id;
        this.time = time;
        this.description = description;
        this.session_color = session_color;
        this.session_image = session_image;
        this.short_description = short_description;
        this.room = room;
        this.title = title;
        this.opening = opening;
        this.closing = closing;
        this.type = type;
        this.max_attendees = max_attendees;
        this.languaje = languaje;
        this.translation_complete = translation_complete;
        this.event_stream_id = event_stream_id;
        this.register_per_session = register_per_session;
        this.speakers_alias = speakers_alias;
        this.privates = privates;
        this.speakerId = speakerId;
        this.eventId = eventId;
        this.onlineSession = onlineSession;
        this.videoUrl = videoUrl;
        this.isRegistrable = isRegistrable;
        this.registerCapacity = registerCapacity;
        this.userRegister = userRegister;
    }

    public String getClosing() {
        return closing;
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
     * Reads time as epoch seconds and multiplies by 1000 for the millisecond Date constructor,
     * then prints weekday, month, day and year; a null or empty time gives "". For example,
     * "86400" becomes 86400000 ms, which prints "Fri Jan 02 1970" in a UTC zone. A non-numeric
     * time makes Long.parseLong throw NumberFormatException.
     */
    public String getFormattedDate(){
        // A new SimpleDateFormat is built on each call, so the default locale and time zone are
        // read each time and no formatter instance is shared.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy");
        String formattedDate = getTime() != null && !getTime().equals("") ? (format.format(new Date(Long.parseLong(getTime())* 1000))) : "";
        return formattedDate;
    }

    /**
     * Uses the same parsing and empty-input rule as getFormattedDate but prints only the short
     * weekday and two-digit day, so "86400" in UTC gives "Fri 02".
     */
    public String getFormattedDateDDMM(){
        SimpleDateFormat format = new SimpleDateFormat("EEE dd");
        String formattedDate = getTime() != null && !getTime().equals("") ? (format.format(new Date(Long.parseLong(getTime())* 1000))) : "";
        return formattedDate;
    }

    /**
     * Joins the day label and the opening-closing text with " , ". When time is empty the day part
     * is "", so the result starts with " , ". twelveHours is passed straight through to Utils.
     */
    public String getFormattedDayPlusOpeningCLose(String twelveHours){
        String day = getFormattedDateDDMM();
        String openningClose = getFormattedOpeningCLose(twelveHours);
        String status = day + " , " + openningClose;
        return status;
    }

    /**
     * Hands the raw opening and closing strings and the caller's twelveHours value to
     * Utils.getFormatedOpenningClose. No null check is done here.
     */
    public String getFormattedOpeningCLose(String twelveHours){
        String openningClose = Utils.getFormatedOpenningClose(getOpening(), getClosing(), twelveHours);
        return openningClose;
    }

    public String getId() {
        return id;
    }

    public String getLanguaje() {
        return languaje;
    }

    public String getMax_attendees() {
        return max_attendees;
    }

    public String getOpening() {
        return opening;
    }

    public String getPrivates() {
        return privates;
    }

    public int getRegisterCapacity() {
        return registerCapacity;
    }

    public String getRegister_per_session() {
        return register_per_session;
    }

    public String getRoom() {
        return room;
    }

    public String getSessionImage() {
        return session_image;
    }

    public String getSession_color() {
        return session_color;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public String getSpeakers_alias() {
        return speakers_alias;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslation_complete() {
        return translation_complete;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the raw online_session string rather than a boolean, so callers must compare its
     * text themselves.
     */
    public String isOnlineSession() {
        return onlineSession;
    }

    public boolean isRegistrable() {
        return isRegistrable;
    }

    public boolean isUserRegister() {
        return userRegister;
    }

    public void setClosing(String closing) {
        this.closing = closing;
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

    public void setLanguaje(String languaje) {
        this.languaje = languaje;
    }

    public void setMax_attendees(String max_attendees) {
        this.max_attendees = max_attendees;
    }

    public void setOnlineSession(String onlineSession) {
        this.onlineSession = onlineSession;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setPrivates(String privates) {
        this.privates = privates;
    }

    public void setRegisterCapacity(int registerCapacity) {
        this.registerCapacity = registerCapacity;
    }

    public void setRegister_per_session(String register_per_session) {
        this.register_per_session = register_per_session;
    }

    /**
     * Sets the field that isRegistrable() returns; the setter name drops the "is" prefix.
     */
    public void setRegistrable(boolean registrable) {
        isRegistrable = registrable;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSessionImage(String session_image) {
        this.session_image = session_image;
    }

    public void setSession_color(String session_color) {
        this.session_color = session_color;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setSpeakers_alias(String speakers_alias) {
        this.speakers_alias = speakers_alias;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslation_complete(String translation_complete) {
        this.translation_complete = translation_complete;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserRegister(boolean userRegister) {
        this.userRegister = userRegister;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
