/*
 * Event is a Gson data object for one event read from JSON, and the same class doubles as a
 * response envelope because its data key holds a list of further events. Several getters shield
 * callers from missing values: id, title, description and venue address pass through
 * Utils.checkForNull, and getImage turns a missing or relative image into an absolute address on a
 * fixed base. ListEventDTO wraps a list of events behind IListDTO so generic list-loading code can
 * read it through getListOfObjects.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class Event implements IDTO{

    @SerializedName("id")
    String id;

    @SerializedName("owner_id")
    String owner_id;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("image")
    String image;

    @SerializedName("start_time")
    String start_time;

    @SerializedName("end_time")
    String end_time;

    /**
     * The JSON key is spelled webisite and must stay that way to match the payload; changing the
     * annotation changes the mapping, renaming the field does not.
     */
    @SerializedName("webisite")
    String webisite;

    @SerializedName("closed")
    String closed;

    @SerializedName("timezone")
    String timezone;

    @SerializedName("venue_addess")
    String venue_addess;

    @SerializedName("venue_name")
    String venue_name;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    /**
     * The key default_language is read into a field spelled default_languaje, so the annotation,
     * not the field name, decides the mapping.
     */
    @SerializedName("default_language")
    String default_languaje;

    @SerializedName("url")
    String url;

    /**
     * Keeps the raw private_event text; nothing here normalizes it, unlike
     * EventConfig.getIsprivate.
     */
    @SerializedName("private_event")
    String isprivate;

    @SerializedName("category_id")
    String categoryId;

    @SerializedName("twitter_tag")
    String twitterTag;

    /**
     * Filled when this object is the envelope of a response whose data key is an array of events;
     * null on a single-event object.
     */
    @SerializedName("data")
    ArrayList<Event> events;

    @SerializedName("languages")
    ArrayList<Languages> languages;


    /**
     * No-arg constructor; Gson can use it to create the instance before setting fields.
     */
    public Event() {
    }


    /**
     * Sets every field except events and languages, which stay null until set.
     */
    public Event(String id, String owner_id, String title, String description, String image, String start_time, String end_time, String webisite, String closed, String timezone, String venue_addess, String venue_name, String latitude, String longitude, String default_languaje, String url, String isprivate, String categoryId, String twitterTag) {
        this.id = id;
        this.owner_id = owner_id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.start_time = start_time;
        this.end_time = end_time;
        this.webisite = webisite;
        this.closed = closed;
        this.timezone = timezone;
        this.venue_addess = venue_addess;
        this.venue_name = venue_name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.default_languaje = default_languaje;
        this.url = url;
        this.isprivate = isprivate;
        this.categoryId = categoryId;
        this.twitterTag = twitterTag;
    }

    public String getId() {
        return Utils.checkForNull(id);
    }

    public String getOwner_id() {
        return owner_id;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public String getClosed() {
        return closed;
    }


    public String getDescription() {
        return Utils.checkForNull(description);
    }

    public String getEnd_time() {
        return end_time;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    /**
     * Builds an absolute image address. A null image gives the base address alone. A value without
     * http anywhere in it is appended to the base, so /img/a.png becomes the base followed by
     * /img/a.png. Anything containing http is returned untouched; the test is a substring check,
     * so http in any position counts.
     */
    public String getImage() {
        if (image == null) return "https://events.example";
        if (!image.contains("http")) return "https://events.example" + image;
        else return image;
    }

    public String getIsprivate() {
        return isprivate;
    }


    public String getDefault_languaje() {
        return default_languaje;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTitle() {
        return Utils.checkForNull(title);
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUrl() {
        return url;
    }

    public String getVenue_addess() {
        return Utils.checkForNull(venue_addess);
    }

    public String getVenue_name() {
        return venue_name;
    }

    public String getWebisite() {
        return webisite;
    }

    public ArrayList<Languages> getLanguages() {
        return languages;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setTwitterTag(String twitterTag) {
        this.twitterTag = twitterTag;
    }

    public void setDefault_languaje(String default_languaje) {
        this.default_languaje = default_languaje;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsprivate(String isprivate) {
        this.isprivate = isprivate;
    }

    public void setLanguages(ArrayList<Languages> languages) {
        this.languages = languages;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVenue_addess(String venue_addess) {
        this.venue_addess = venue_addess;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public void setWebisite(String webisite) {
        this.webisite = webisite;
    }

    public String getTwitterTag() {
        return twitterTag;
    }

    /**
     * IDTO hook for building an entity from a database cursor; it returns null, so no Event is
     * produced from a cursor through this path.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    /**
     * Inner non-static class, so each instance belongs to an enclosing Event; holds the list read
     * from the data key.
     */
    public class ListEventDTO implements IListDTO{

        @SerializedName("data")
        ArrayList<Event> events;

        public ListEventDTO(ArrayList<Event> events) {
            this.events = events;
        }

        public ArrayList<Event> getEvents() {
            return events;
        }

        public void setEvents(ArrayList<Event> events) {
            this.events = events;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return getEvents();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }
    }
}
