/*
 * Holds one speaker as Gson maps it from JSON and normalises several values for display. The id
 * resolves to translation_of when one is set, so a translated copy reports the id of the record it
 * translates. photo_url becomes an absolute URL under a fixed host, the social links pass through
 * the inherited nonullLink, and company and role pass through Utils.getStringNotNull.
 * ListSpeakerDTO wraps a response that carries a data array and a deleted array of speakers.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Speaker extends BaseModel implements Serializable {

    /**
     * speaker_id is separate from id. The constructor does not set it and getId() does not read
     * it, so it changes only through JSON mapping or setSpeaker_id.
     */
    @SerializedName("speaker_id")
    private String speaker_id;

    @SerializedName("translation_complete")
    String translation_complete;

    @SerializedName("id")
    String id;

    @SerializedName("first_name")
    String first_name;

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

    @SerializedName("link")
    String link;

    @SerializedName("languaje")
    String languaje;

    @SerializedName("translation_of")
    String translation_of;

    @SerializedName("order")
    String order;

    @SerializedName("num_sessions")
    String num_sessions;

    String rate;

    String searchableName;

    @SerializedName("facebook_url")
    String facebook_url;

    @SerializedName("youtube_url")
    String youtube_url;

    @SerializedName("instagram_url")
    String instagram_url;

    @SerializedName("twitter_url")
    String twitter_url;

    @SerializedName("linkedin_url")
    String linkedin_url;

    /**
     * Stores each argument in its field. speaker_id and translation_complete are not parameters,
     * so they stay null for instances built here.
     */
    public Speaker(String first_name, String last_name, String role, String company, String photo_url,
                   String email, String id, String languaje, String translation_of,
                   String order, String num_sessions, String description, String rate, String link,
                   String searchableName, String facebook_url, String youtube_url, String instagram_url,
                   String twitter_url, String linkedin_url)
    {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.description = description;
        this.company = company;
        this.role = role;
        this.photo_url = photo_url;
        this.link = link;
        this.languaje = languaje;
        this.translation_of = translation_of;
        this.order = order;
        this.num_sessions = num_sessions;
        this.rate = rate;
        this.searchableName = searchableName;
        this.facebook_url = facebook_url;
        this.youtube_url = youtube_url;
        this.instagram_url = instagram_url;
        this.twitter_url = twitter_url;
        this.linkedin_url = linkedin_url;
    }


    public String getCompany() {
        return company;
    }

    /**
     * Routes the company through Utils.getStringNotNull, for callers that want that helper's
     * result instead of the raw value from getCompany().
     */
    public String getCompanyString() {
        return Utils.getStringNotNull(getCompany());
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The social URL getters return nonullLink applied to the stored value, while the setters
     * store whatever they are given, including null.
     */
    public String getFacebook_url() {
        return nonullLink(facebook_url);
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * Builds the display name from first and last name through Utils.getNameString, which handles
     * either part being null.
     */
    public String getFullName(){
        return Utils.getNameString(getFirst_name(), getLast_name());
    }

    /**
     * Returns translation_of when it is non-null and non-empty, otherwise the speaker's own id, so
     * a translated copy and the record it points to share one id. For example, id "12" with
     * translation_of "5" gives "5", and with translation_of "" it gives "12". When translation_of
     * is set, setId changes only the fallback.
     */
    public String getId() {
        return translation_of == null || translation_of.equals("")? this.id : translation_of;
    }

    public String getInstagram_url() {
        return nonullLink(instagram_url);
    }

    public String getLanguaje() {
        return languaje;
    }

    public String getLast_name() {
        return last_name;
    }

    /**
     * link is null-checked inline and becomes "" instead of going through nonullLink.
     */
    public String getLink() {
        return (link == null)? "" : link;
    }

    public String getLinkedin_url() {
        return nonullLink(linkedin_url);
    }

    public String getNum_sessions() {
        return num_sessions;
    }

    public String getOrder() {
        return order;
    }

    /**
     * A null photo_url, or exactly "/img/user2.png", gives the bare host. A value containing
     * "http" anywhere is returned as is, and anything else is appended to the host, so
     * "/img/a.png" becomes the host followed by "/img/a.png". The test is a substring match, not a
     * prefix check.
     */
    public String getPhoto_url() {
        String photo = (photo_url == null)? "https://portal-host.example": (photo_url.equals("/img/user2.png"))? "https://portal-host.example" : (photo_url.contains("http"))? photo_url : "https://portal-host.example" + photo_url;
        return photo;
    }

    public String getRate() {
        return rate;
    }

    public String getRole() {
        return role;
    }

    public String getRoleString(){
        return Utils.getStringNotNull(getRole());
    }

    public String getSearchableName() {
        return searchableName;
    }

    public String getSpeaker_id() {
        return speaker_id;
    }

    public String getTranslation_complete() {
        return translation_complete;
    }

    public String getTranslation_of() {
        return translation_of;
    }

    public String getTwitter_url() {
        return nonullLink(twitter_url);
    }

    /**
     * Returns the constant "speaker" whatever the fields hold.
     */
    public String getType() {
        return "speaker";
    }

    public String getYoutube_url() {
        return nonullLink(youtube_url);
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstagram_url(String instagram_url) {
        this.instagram_url = instagram_url;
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

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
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

    public void setSearchableName(String searchableName) {
        this.searchableName = searchableName;
    }

    public void setSpeaker_id(String speaker_id) {
        this.speaker_id = speaker_id;
    }

    public void setTranslation_complete(String translation_complete) {
        this.translation_complete = translation_complete;
    }

    public void setTranslation_of(String translation_of) {
        this.translation_of = translation_of;
    }

    public void setTwitter_url(String twitter_url) {
        this.twitter_url = twitter_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }


    /**
     * An inner class whose data key maps to speakers and deleted key to deleted. getListOfObjects
     * ignores its type argument and returns only speakers, so deleted entries are reachable only
     * through getDeleted.
     */
    public class ListSpeakerDTO implements IListDTO {
        @SerializedName("data")
        ArrayList<Speaker> speakers;

        @SerializedName("deleted")
        ArrayList<Speaker> deleted;

        @Override
        public ArrayList getListOfObjects(Class type) {
            return this.getSpeakers();
        }

        @Override
        public HashMap getHashOfObjects(Class type) {
            return null;
        }

        public ArrayList<Speaker> getSpeakers() {
            return speakers;
        }

        public void setSpeakers(ArrayList<Speaker> speakers) {
            this.speakers = speakers;
        }

        public ArrayList<Speaker> getDeleted() {
            return deleted;
        }

        public void setDeleted(ArrayList<Speaker> deleted) {
            this.deleted = deleted;
        }
    }
}
