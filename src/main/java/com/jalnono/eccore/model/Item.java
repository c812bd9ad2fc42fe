/*
 * Describes one configurable menu entry: colours, title, icon, width, an action string with its
 * target object, privacy, order, a visited flag, and the ticket and delegate-category rights
 * lists. It is read from JSON by Gson, built with defaults by the empty constructor, or built by
 * the long constructor from flat strings in which the rights arrive as list text. The rights
 * getters and the AsString methods turn a missing list into "null", so their output can go back
 * through the long constructor. An optional nested Item under "selected" supplies the alternate
 * title and icon.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Item implements Serializable {

    @SerializedName("color")
    String titleColor;

    @SerializedName("backgorund_color")
    String backgorundColor;

    @SerializedName("title")
    String title;

    @SerializedName("icon_image")
    String icon;

    @SerializedName("width")
    String width;

    @SerializedName("action")
    private String action;

    @SerializedName("object")
    String object;

    @SerializedName("is_private")
    boolean isPrivate;

    @SerializedName("order")
    int order;

    @SerializedName("id")
    String id;

    @SerializedName("is_visited")
    boolean isVisited;

    /**
     * These three have no Gson annotation and are set by the constructors. configColor is the
     * fallback that getTitleColor uses.
     */
    String configColor;
    String secondTitle;
    String secondImage;

    /**
     * Alternate state for the entry. When present, getSecondTitle and getSecondIcon take their
     * values from it instead of from secondTitle and secondImage.
     */
    @SerializedName("selected")
    Item secondStatus;

    @SerializedName("ticket_rights")
    ArrayList<String> allTicketRights;

    @SerializedName("delegate_categories_rights")
    ArrayList<String> allDelegateRights;

    HashMap<String, Boolean> hmTicketRights = new HashMap<>();

    HashMap<String, Boolean> hmDelegateRights = new HashMap<>();
    private Tabs tab;


    /**
     * Defaults every string to "" and marks the entry private with order 0. Both rights lists stay
     * null, so their getters report "null".
     */
    public Item() {
        this.titleColor = "";
        this.backgorundColor = "";
        this.title = "";
        this.icon = "";
        this.width = "";
        this.action = "";
        this.object = "";
        this.isPrivate = true;
        this.order = 0;
        this.configColor = "";
        this.secondTitle = "";
        this.secondImage = "";
        this.id = "";
    }

    /**
     * delegateRights and ticketRights must be non-null, because contains is called on them
     * directly.
     */
    public Item(String titleColor, String backgorundColor, String title, String icon, String width, String action, String object, boolean isPrivate, int order, String configColor, String secondTitle, String delegateRights, String ticketRights, String secondImage, String id) {
        this.titleColor = titleColor;
        this.backgorundColor = backgorundColor;
        this.title = title;
        this.icon = icon;
        this.width = width;
        this.action = action;
        this.object = object;
        this.isPrivate = isPrivate;
        this.order = order;
        this.configColor = configColor;
        this.secondTitle = secondTitle;
        this.secondImage = secondImage;
        this.id = id;

        // Rights arrive as a list's string form, e.g. "[a, b]", or "null" when absent
        if (!delegateRights.contains("null")){
            // Example: "[a, b]" becomes "[a,b]", then "a,b", which splits into [a, b]. An input of
            // "[]" ends as "" and yields a list holding one empty string.
            allDelegateRights = new ArrayList<String>(Arrays.asList(delegateRights.replace(" ", "").replace("[", "").replace("]", "").trim().split(",")));
        }

        if (!ticketRights.contains("null")) {
            allTicketRights = new ArrayList<String>(Arrays.asList(ticketRights.replace(" ", "").replace("[", "").replace("]", "").trim().split(",")));
        }
    }


    public String getAction() {
        if (action == null){
            return "";
        }else {
            return action;
        }
    }

    /**
     * When no delegate rights are set, returns a new one-item list holding "null", so callers
     * always get a non-null list. Otherwise it returns the stored list itself, and any change the
     * caller makes to it changes this entry.
     */
    public ArrayList<String> getAllDelegateRights() {
        ArrayList<String> allDelegates = new ArrayList<>();
        if (allDelegateRights == null){
            allDelegates.add("null");
            return allDelegates;
        }
        return allDelegateRights;
    }

    /**
     * Produces the same text form the long constructor parses: a list of x and y becomes "[x, y]".
     * An absent list becomes "null", which the constructor skips.
     */
    public String getAllDelegateRightsAsString() {

        if (allDelegateRights == null){
            return "null";
        }

        String arraysAsString = allDelegateRights.toString();

        return arraysAsString;
    }

    public ArrayList<String> getAllTicketRights() {
        ArrayList<String> allTickets = new ArrayList<>();

        if (allTicketRights == null){
            allTickets.add("null");
            return allTickets;
        }

        return allTicketRights;
    }

    public String getBackgorundColor() {
        return backgorundColor;
    }

    public String getConfigColor() {
        return configColor;
    }

    /**
     * Replaces a null icon with "" in the field itself, so later reads also see "".
     */
    public String getIcon() {
        if (icon == null){
            icon = "";
            return icon;
        }
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getObject() {
        return object;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Goes through the nested entry's getIcon, so that path never returns null. Without a nested
     * entry it returns secondImage unchanged.
     */
    public String getSecondIcon() {
        if (secondStatus == null){
            return secondImage;
        }else {
            return secondStatus.getIcon();
        }
    }

    public Item getSecondStatus() {
        return secondStatus;
    }

    /**
     * Reads the nested entry's title field directly rather than through getTitle, so a null title
     * there comes back as null.
     */
    public String getSecondTitle() {
        if (secondStatus == null){
            return secondTitle;
        }else {
            return secondStatus.title;
        }
    }

    public Tabs getTab() {
        return tab;
    }

    public String getTicektRightsAsString() {

        if (allTicketRights == null){
            return "null";
        }

        String arraysAsString = allTicketRights.toString();

        return arraysAsString;
    }

    public String getTitle() {
        if (title == null || title.equals("")){
            return "";
        }
        return title;
    }

    public String getTitleColor() {
        // An empty or missing title colour falls back to configColor.
        if (titleColor == null || titleColor.equals("")){
            return configColor;
        }
        return titleColor;
    }

    public String getWidth() {
        // A missing width reads as "0". Any other value is returned as the raw string.
        if (width == null){
            return "0";
        }else {
            return width;
        }
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isVisited() {
        return isVisited;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAllDelegateRights(ArrayList<String> allDelegateRights) {
        this.allDelegateRights = allDelegateRights;
    }

    public void setAllTicketRights(ArrayList<String> allTicketRights) {
        this.allTicketRights = allTicketRights;
    }

    public void setBackgorundColor(String backgorundColor) {
        this.backgorundColor = backgorundColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSecondStatus(Item secondStatus) {
        this.secondStatus = secondStatus;
    }

    /**
     * Stores the Tabs value that getTab returns.
     */
    public void setTabInfo(Tabs tab){
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setVisited(boolean visited) {
        isVisited = visited;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
