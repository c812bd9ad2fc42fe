/*
 * Serializable client-level app settings read through Gson: default language, private flag, style,
 * app version, per-event options, category flag and client uuid, plus a status message and code.
 * The constructor flattens the colours of an EventStyle into separate string fields, while Gson
 * fills whichever JSON keys are present. ListEventConfigDTO exposes the event options list through
 * IListDTO.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Client implements Serializable {

    @SerializedName("defaultlanguage")
    String defaultlanguage;

    @SerializedName("private_app")
    boolean privateApp;

    @SerializedName("style")
    EventStyle style;

    @SerializedName("app_version")
    AppVersion appVersion;

    /**
     * Filled only by Gson or setEventsConfig; the constructor leaves it null.
     */
    @SerializedName("event_options")
    ArrayList<EventConfig> eventsConfig;
    String msg;
    String status;
    String mainColor;
    String barTintColor;
    String barColor;
    String secundaryColor;
    String backColor;
    @SerializedName("has_event_categories")
    boolean hasCategories;
    int code;

    @SerializedName("client_uuid")
    String clientUuid;

    /**
     * style must be non-null, since its colours are read first. The style object itself is not
     * stored, so getStyle returns null after this constructor until setStyle is called; appVersion
     * and eventsConfig are likewise left null.
     */
    public Client(EventStyle style, boolean privateApp, int code, String msg, String status,boolean hasCategories, String defaultlanguage, String clientUuid) {
        this.mainColor = style.getMainColor();
        this.secundaryColor = style.getSecondaryColor();
        this.backColor = style.getBackgroundColor();
        this.barTintColor = style.getBarTintColor();
        this.barColor = style.getBarColor();
        this.privateApp = privateApp;
        this.code = code;
        this.msg = msg;
        this.status = status;
        this.hasCategories = hasCategories;
        this.defaultlanguage = defaultlanguage;
        this.clientUuid = clientUuid;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getBarColor() {
        return barColor;
    }

    public String getBarTintColor() {
        return barTintColor;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public int getCode() {
        return code;
    }

    public String getDefaultlanguage() {
        return defaultlanguage;
    }

    public ArrayList<EventConfig> getEventsConfig() {
        return eventsConfig;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getMsg() {
        return msg;
    }

    public String getSecundaryColor() {
        return secundaryColor;
    }

    public EventStyle getStyle() {
        return style;
    }

    public boolean isHasCategories() {
        return hasCategories;
    }

    public boolean isPrivateApp() {
        return privateApp;
    }

    /**
     * Despite the is prefix, returns the status string as stored.
     */
    public String isStatus() {
        return status;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setBarColor(String barColor) {
        this.barColor = barColor;
    }

    public void setBarTintColor(String barTintColor) {
        this.barTintColor = barTintColor;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDefaultlanguage(String defaultlanguage) {
        this.defaultlanguage = defaultlanguage;
    }

    public void setEventsConfig(ArrayList<EventConfig> eventsConfig) {
        this.eventsConfig = eventsConfig;
    }

    public void setHasCategories(boolean hasCategories) {
        this.hasCategories = hasCategories;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrivateApp(boolean privateApp) {
        this.privateApp = privateApp;
    }

    public void setSecundaryColor(String secundaryColor) {
        this.secundaryColor = secundaryColor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStyle(EventStyle style) {
        this.style = style;
    }

    /**
     * Inner, not static, so each instance needs an enclosing Client; its list comes from the
     * configApp argument, which may be a different Client.
     */
    public class ListEventConfigDTO implements IListDTO {

        ArrayList<EventConfig> eventConfigDTOList;

        public ListEventConfigDTO(Client configApp) {
            // Holds the same list reference getEventsConfig returns, so it is null when that
            // Client's event options were never set.
            eventConfigDTOList = configApp.getEventsConfig();
        }

        public ArrayList<EventConfig> getEventConfigDTOList() {
            return eventConfigDTOList;
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

        /**
         * The Class argument is not consulted; the list is returned as held.
         */
        @Override
        public ArrayList getListOfObjects(Class c) {
            return getEventConfigDTOList();
        }

        public void setEventConfigDTOList(ArrayList<EventConfig> eventConfigDTOList) {
            this.eventConfigDTOList = eventConfigDTOList;
        }
    }
}
