/*
 * Holds per-event app configuration: the event id, privacy flag, menu address, style, privileges,
 * surveys and a wl string, with JSON keys mapped by Gson. The constructor turns a textual id into
 * an Integer, using -1 for an empty one, and getDefault builds a fallback configuration from a
 * Client's style. getIsprivate folds the textual forms of the privacy flag into the strings true
 * or false, which isEventPrivate then tests.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class EventConfig {

    /**
     * Stored as Integer; getEventId converts it back to text, giving "null" if Gson leaves it
     * unset.
     */
    @SerializedName("id")
    Integer eventId;

    @SerializedName("is_private")
    String isprivate;
    @SerializedName("menu_url")
    String menuurl;
    @SerializedName("style")
    EventStyle style;

    String jsonmenu;
    String jsonmenuString;
    String hasBanners;

    @SerializedName("privileges")
    EventPrivileges privileges;
    @SerializedName("wl")
    String wl;
    @SerializedName("surveys")
    EventSurveys surveys;

    public EventConfig(String isprivate, EventStyle style, String id, String menuurl, String jsonmenu, String hasBanners, String jsonmenuString, EventPrivileges privileges, String wl,EventSurveys surveys) {
        // An empty id maps to -1; anything else goes through Integer.valueOf, which throws
        // NumberFormatException for non-numeric text such as abc. A null id throws
        // NullPointerException on equals.
        if (id.equals("")) this.eventId = -1;
        else this.eventId = Integer.valueOf(id);
        this.isprivate = isprivate;
        this.menuurl = menuurl;
        this.style = style;
        this.jsonmenu = jsonmenu;
        this.privileges = privileges;
        this.wl = wl;
        this.surveys = surveys;
    }


    /**
     * Fallback configuration: not private, the client's style, id -1, empty menu fields, favs,
     * rate and note allowed, LinkedIn off with privilege event id -1, and all three surveys off.
     * Needs a non-null client.
     */
    public static EventConfig getDefault(Client client) {
        return new EventConfig("false", client.getStyle(), "-1", "", "", "", "",
                new EventPrivileges(true, true, true, false, "-1"), "",
                new EventSurveys(false,false,false));
    }

    public String getEventId() {
        return String.valueOf(eventId);
    }

    public String getHasBanners() {
        return hasBanners;
    }

    public String getIsprivate() {
        // Only 0 and false count as not private; every other value, including 1, true or an empty
        // string, gives true. A null isprivate throws NullPointerException.
        if (isprivate.equals("0") || isprivate.equals("false")) return "false";
        else return "true";
    }


    public boolean isEventPrivate() {
        return getIsprivate().equals("true");
    }


    public String getJsonmenu() {
        return jsonmenu;
    }

    public String getJsonmenuString() {
        return jsonmenuString;
    }

    public String getMenuurl() {
        return menuurl;
    }

    public EventPrivileges getPrivileges() {
        return privileges;
    }

    public EventStyle getStyle() {
        return style;
    }

    public EventSurveys getSurveys() {
        return surveys;
    }

    public String getWl() {
        return wl;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setHasBanners(String hasBanners) {
        this.hasBanners = hasBanners;
    }

    public void setIsprivate(String isprivate) {
        this.isprivate = isprivate;
    }


    public void setJsonmenu(String jsonmenu) {
        this.jsonmenu = jsonmenu;
    }

    public void setJsonmenuString(String jsonmenuString) {
        this.jsonmenuString = jsonmenuString;
    }

    public void setMenuurl(String menuurl) {
        this.menuurl = menuurl;
    }

    public void setMultilanguage(String multilanguage) {
    }

    public void setPrivileges(EventPrivileges privileges) {
        this.privileges = privileges;
    }

    public void setStyle(EventStyle style) {
        this.style = style;
    }

    public void setSurveys(EventSurveys surveys) {
        this.surveys = surveys;
    }

    public void setWl(String wl) {
        this.wl = wl;
    }

}
