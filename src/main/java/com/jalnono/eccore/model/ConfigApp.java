/*
 * Gson mapping of app configuration: main colours, a private-app flag held as a string, and a list
 * of EventConfig entries. The lookup methods reach into that list by position or by event id, so
 * they need it non-null; only the four-argument constructor or setEvent can make it null.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConfigApp {

    @SerializedName("color_main")
    String mainPrimaryColor;

    @SerializedName("color_secondary")
    String mainSecondColor;

    @SerializedName("private_app")
    String mainPrivateApp;

    /**
     * The initializer and the no-arg constructor both start an empty list; Gson replaces it when
     * the "events" key is present.
     */
    @SerializedName("events")
    ArrayList<EventConfig> event = new ArrayList<>();

    public ConfigApp () {
        this.event = new ArrayList<>();
    }
    public ConfigApp(ArrayList<EventConfig> event, String mainPrimaryColor, String mainSecondColor, String mainPrivateApp) {
        this.event = event;
        this.mainPrimaryColor = mainPrimaryColor;
        this.mainSecondColor = mainSecondColor;
        this.mainPrivateApp = mainPrivateApp;
    }

    public ArrayList<EventConfig> getEvent() {
        return event;
    }

    /**
     * index must be within the list, otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    public String getEventId(int index){
        return event.get(index).getEventId();
    }

    public String getEventIsPrivate(int index){
        return event.get(index).getIsprivate();
    }

    /**
     * Linear scan stopping at the first event whose id equals evetid. The id must be present: with
     * no match the scan runs past the end and get throws IndexOutOfBoundsException.
     */
    public String getEventIsPrivateEventId(String evetid){
        int cont=0;
        while (!event.get(cont).getEventId().equals(evetid)){
            cont++;
        }
        return event.get(cont).getIsprivate();
    }

    /**
     * Keeps list order and any duplicate ids.
     */
    public ArrayList<String> getEventsIds(){
        ArrayList<String> temp = new ArrayList<>();

        for (EventConfig eventConfig: event  ) {
            temp.add(eventConfig.getEventId());
        }

        return temp;

    }

    public String getMainPrimaryColor() {
        return mainPrimaryColor;
    }

    public String getMainPrivateApp() {
        return mainPrivateApp;
    }

    public String getMainSecondColor() {
        return mainSecondColor;
    }

    /**
     * Scans the whole list and keeps the last match, so two entries with id "7" and menus "a" then
     * "b" give "b"; no match gives "". eventId is read directly, so an entry with a null id throws
     * NullPointerException.
     */
    public String getMenuFromEvent(String eventId){
        String temp = "";

        for (int cont=0 ; cont<event.size(); cont++){
            if (event.get(cont).eventId.equals(eventId)){
                temp = event.get(cont).getMenuurl();
            }
        }

        return temp;
    }

    public String getMenuURLatEvent(int position){
        return getEvent().get(position).getMenuurl();
    }

    /**
     * A single event, an empty list or a null list all count as single-event.
     */
    public boolean isMultieventApp() {
        return event != null && event.size() > 1;
    }

    public void setEvent(ArrayList<EventConfig> event) {
        this.event = event;
    }

    public void setMainPrimaryColor(String mainPrimaryColor) {
        this.mainPrimaryColor = mainPrimaryColor;
    }

    public void setMainPrivateApp(String mainPrivateApp) {
        this.mainPrivateApp = mainPrivateApp;
    }

    public void setMainSecondColor(String mainSecondColor) {
        this.mainSecondColor = mainSecondColor;
    }
}
