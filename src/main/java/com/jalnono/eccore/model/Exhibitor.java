/*
 * Exhibitor is a Gson and Serializable data object for one exhibitor, holding identity, contact,
 * company, social links, stand, categories and translation fields mapped from JSON keys. Most
 * getters return the stored value, but some change it: name and stand go through
 * Utils.checkForNull, company and role have string variants through Utils.getStringNotNull,
 * LinkedIn goes through nonullLink, photo addresses are made absolute on a fixed base, and the
 * type is fixed. ListExhibitor wraps a list read from the data key.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Exhibitor extends BaseModel implements Serializable{

    /**
     * The JSON key exhibitor_id is stored in a field named speaker_id and read through
     * getSpeaker_id.
     */
    @SerializedName("exhibitor_id")
    String speaker_id;

    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String event_id;
    @SerializedName("name")
    String name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("email")
    String email;
    @SerializedName("description")
    String description;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;
    @SerializedName("photo_url")
    String photo_url;
    @SerializedName("type")
    String type;
    @SerializedName("languaje")
    String languaje;
    @SerializedName("translation_of")
    String translation_of;
    @SerializedName("order")
    String order;
    @SerializedName("num_sessions")
    String num_sessions;

    /**
     * Unannotated, so Gson maps it from a key named rate.
     */
    String rate;
    @SerializedName("twitter")
    String twitter;
    @SerializedName("linkedin")
    String linkedin;
    @SerializedName("youtube")
    String youtube;
    @SerializedName("instagram")
    String instagram;
    @SerializedName("stand")
    String stand;
    @SerializedName("link")
    String link;
    @SerializedName("categories")
    ArrayList<String> categories;
    @SerializedName("company_logo")
    String company_logo;
    @SerializedName("qr_code")
    String qrCode;
    @SerializedName("country")
    String country;
    @SerializedName("email_send")
    String email_send;
    @SerializedName("translation_complete")
    String translation_complete;
    @SerializedName("created_on")
    String created_on;

    /**
     * Sets every field except speaker_id, categories, company_logo, country, email_send,
     * translation_complete and created_on, which stay null unless JSON or setters fill them.
     * Parameters start with name and last name rather than id, so callers must follow this order,
     * not the field order.
     */
    public Exhibitor(String name, String last_name, String role, String company, String photo_url, String email, String id, String type, String event_id, String languaje, String translation_of, String order, String num_sessions, String description, String rate, String twitter, String linkedin, String youtube, String instagram, String stand, String link,String qrCode) {
        this.id = id;
        this.event_id = event_id;
        this.name = name;
        this.last_name = last_name;
        this.email = email;
        this.description = description;
        this.company = company;
        this.role = role;
        this.photo_url = photo_url;
        this.type = type;
        this.languaje = languaje;
        this.translation_of = translation_of;
        this.order = order;
        this.num_sessions = num_sessions;
        this.rate = rate;
        this.twitter = twitter;
        this.linkedin = linkedin;
        this.youtube = youtube;
        this.instagram = instagram;
        this.stand = stand;
        this.link = link;
        this.qrCode = qrCode;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Routes the company through Utils.getStringNotNull; getCompany still returns the raw value,
     * which may be null.
     */
    public String getCompanyString(){
        return Utils.getStringNotNull(getCompany());
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getCountry() {
        return country;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEmail_send() {
        return email_send;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getId() {
        return id;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLanguaje() {
        return languaje;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLink() {
        return link;
    }

    /**
     * Unlike twitter, youtube and instagram, which are returned raw, linkedin passes through
     * nonullLink.
     */
    public String getLinkedin() {
        return nonullLink(linkedin);
    }

    public String getName() {
        return Utils.checkForNull(name);
    }

    public String getNum_sessions() {
        return num_sessions;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Resolves the photo address. Null and the exact placeholder path both give the base address
     * alone. A value without http is appended to the base, so /img/p.jpg becomes the base followed
     * by /img/p.jpg. A value containing http anywhere is returned unchanged. The placeholder check
     * must come before the append step, or that path would be turned into a full address.
     */
    public String getPhoto_url() {
        if (photo_url == null) return "https://events.example";
        if (photo_url.equals("/img/user2.png")) return "https://events.example";
        if (!photo_url.contains("http")) return "https://events.example" + photo_url;
        else return photo_url;
    }

    public String getRate() {
        return rate;
    }

    public String getRole() {
        return role;
    }

    /**
     * Same routing as getCompanyString, applied to role.
     */
    public String getRoleString(){
        return Utils.getStringNotNull(getRole());
    }

    public String getSpeaker_id() {
        return speaker_id;
    }

    /**
     * Stand passes through Utils.checkForNull, as name does, while most other text getters return
     * raw values.
     */
    public String getStand() {
        return Utils.checkForNull(stand);
    }

    public String getTranslation_complete() {
        return translation_complete;
    }

    public String getTranslation_of() {
        return translation_of;
    }

    public String getTwitter() {
        return twitter;
    }

    /**
     * Returns exhibitor whatever the type field holds, so setType and the constructor's type
     * argument do not affect this getter.
     */
    public String getType() {
        return "exhibitor";
    }

    public String getYoutube() {
        return youtube;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_send(String email_send) {
        this.email_send = email_send;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setLanguaje(String languaje) {
        this.languaje = languaje;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_sessions(String num_sessions) {
        this.num_sessions = num_sessions;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSpeaker_id(String speaker_id) {
        this.speaker_id = speaker_id;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public void setTranslation_complete(String translation_complete) {
        this.translation_complete = translation_complete;
    }

    public void setTranslation_of(String translation_of) {
        this.translation_of = translation_of;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Inner non-static wrapper for a response whose data key holds exhibitors. Unlike
     * Event.ListEventDTO it does not implement IListDTO, so generic list code cannot read it
     * through getListOfObjects.
     */
    public class ListExhibitor{

        @SerializedName("data")
        ArrayList<Exhibitor> exhibitors;

        public ArrayList<Exhibitor> getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(ArrayList<Exhibitor> exhibitors) {
            this.exhibitors = exhibitors;
        }
    }
}
