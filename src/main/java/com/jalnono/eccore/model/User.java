/*
 * Holds a user profile decoded from snake-case JSON keys, plus local values such as qr,
 * eventLoggedIn, delegateType, ticketId and clientUuid that carry no SerializedName annotation.
 * Getters smooth over missing data in several ways: some turn null into an empty string, the link
 * getters pass through nonullLink from BaseModel, getPhoto_url turns relative paths into full
 * addresses, and getQr writes the empty string back into its field. The user's token is not a
 * field; getUser_token reads it from ORMToken for a given Context.
 */
package com.jalnono.eccore.model;

import android.content.Context;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.database.ORMToken;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User extends BaseModel implements Serializable {

    @SerializedName("id") String id;
    @SerializedName("username")String username;
    @SerializedName("email")String email;
    @SerializedName("forgotten_password_time")String forgotten_password_time;
    @SerializedName("created_on")String created_on;
    @SerializedName("last_login")String last_login;
    @SerializedName("active")String active;
    @SerializedName("linkedin_id")String linkedin_id;
    @SerializedName("twitter_id")String twitter_id;
    @SerializedName("moderate")String moderate;
    @SerializedName("user_alias")String user_alias;

    /**
     * Role, company, latitude and longitude turn null into an empty string inline rather than
     * through isNotNull.
     */
    public String getRole() {
        return role==null?"":role;
    }

    public String getCompany() {
        return company==null?"":company;
    }

    public String getLatitude() {
        return latitude==null?"":latitude;
    }

    public String getLongitude() {
        return longitude==null?"":longitude;
    }

    @SerializedName("first_name") String first_name;
    @SerializedName("last_name") String last_name ;
    @SerializedName("role") String role ;
    @SerializedName("company") String company ;
    @SerializedName("linkedin_url") String linkedin_url;
    @SerializedName("twitter_user") String twitter_user;
    @SerializedName("public_account") String public_account;
    @SerializedName("facebook_url") String facebook_url;
    @SerializedName("googleplus_url") String googleplus_url;
    @SerializedName("site_url") String site_url;
    @SerializedName("photo_url") String photo_url;
    @SerializedName("motto") String motto;
    /**
     * Coordinates are stored as strings, not numbers; their getters give an empty string when the
     * key was absent.
     */
    @SerializedName("longitude") String longitude;
    @SerializedName("latitude") String latitude;
    @SerializedName("long_bio") String long_bio;
    @SerializedName("phone")
    String phone;
    /**
     * This field and the four below have no SerializedName annotation; clientUuid is set only by
     * setClientUuid.
     */
    String qr;
    String eventLoggedIn;
    String delegateType;
    String ticketId;
    String clientUuid;

    /**
     * Builds a user with only the id; every other field starts null, so getters without null
     * handling return null.
     */
    public User(String id) {
        this.id=id;
    }


    /**
     * Purely positional: the tail runs long_bio, extra, qr, phone, eventLoggedIn, ticketId,
     * delegateType, and clientUuid is not a parameter, so set it afterwards with setClientUuid.
     */
    public User( String id, String username, String email, String forgotten_password_time, String created_on, String last_login, String active, String linkedin_id, String twitter_id, String moderate, String user_alias, String first_name, String last_name, String role, String company, String linkedin_url, String twitter_user, String public_account, String facebook_url, String googleplus_url, String site_url, String photo_url, String motto, String longitude, String latitude, String long_bio, String extra, String qr, String phone, String eventLoggedIn, String ticketId, String delegateType) {
        this.id = id;
        this.username = username;
        this.email = email;
        this.forgotten_password_time = forgotten_password_time;
        this.created_on = created_on;
        this.last_login = last_login;
        this.active = active;
        this.linkedin_id = linkedin_id;
        this.twitter_id = twitter_id;
        this.moderate = moderate;
        this.user_alias = user_alias;
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.linkedin_url = linkedin_url;
        this.twitter_user = twitter_user;
        this.public_account = public_account;
        this.facebook_url = facebook_url;
        this.googleplus_url = googleplus_url;
        this.site_url = site_url;
        this.photo_url = photo_url;
        this.motto = motto;
        this.longitude = longitude;
        this.latitude = latitude;
        this.long_bio = long_bio;
        this.qr = qr;
        this.phone = phone;
        this.eventLoggedIn = eventLoggedIn;
        this.delegateType = delegateType;
        this.ticketId = ticketId;
    }

    public String getActive() {
        return active;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getDelegateType() {
        return delegateType;
    }

    public String getEmail() {
        // Through isNotNull, so a missing email reads as an empty string.
        return isNotNull(email);
    }

    public String getFacebook_url() {
        // Link getters delegate to nonullLink from BaseModel instead of isNotNull.
        return nonullLink(facebook_url);
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getForgotten_password_time() {
        return isNotNull(forgotten_password_time);
    }

    public String getGoogleplus_url() {
        return nonullLink(googleplus_url);
    }

    public String getId() {
        // Goes through isNotNull, so a user built without an id reports an empty string rather
        // than null.
        return isNotNull(id);
    }

    /**
     * Takes the first character of the trimmed first name and of the trimmed last name, skipping
     * either when null or blank, and keeps their case: "  ann " and "Lee" give "aL", a null first
     * name with "Lee" gives "L", and both missing give an empty string.
     */
    public String getInitials() {
        // Reads through the getters rather than the fields, so a subclass overriding getFirst_name
        // or getLast_name changes the initials.
        String f=getFirst_name()==null?null:getFirst_name().trim();
        String l=getLast_name()==null?null:getLast_name().trim();
        String r="";

        if(f !=null && f.length()>0)
            r+=f.substring(0, 1);

        if(l != null && l.length() >0)
            r+=l.substring(0,1);

        return r;
    }

    public String getLast_login() {
        return isNotNull(last_login);
    }

    public String getLast_name() {
        return last_name;
    }


    public String getLinkedin_id() {
        return linkedin_id;
    }

    public String getLinkedin_url() {
        return nonullLink(linkedin_url);
    }

    public String getLong_bio() {
        return long_bio;
    }

    public String getModerate() {
        return moderate;
    }

    public String getMotto() {
        return motto;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto_url() {
        // missing or default placeholder image falls back to the site root
        if(photo_url == null || photo_url.contains("/img/user2.png")) return "https://events.example";
        // Any value containing http anywhere is taken as absolute; otherwise the stored path is
        // appended to the site base, so /uploads/a.jpg becomes that base followed by
        // /uploads/a.jpg.
        if(photo_url.contains("http")) return photo_url;
        else return "https://events.example" +photo_url;
    }

    public String getPublic_account() {
        return public_account;
    }

    public String getQr() {
        // Writes on read: after the first call with a null qr, the object itself holds an empty
        // string from then on.
        if(qr==null) qr="";
        return qr;
    }

    public String getSite_url() {
        return site_url;
    }


    public String getTicketId() {
        return ticketId;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public String getTwitter_user() {
        return nonullLink(twitter_user);
    }

    public String getUser_alias() {
        return user_alias;
    }


    public String getUser_token(Context context) {
        // Nothing is stored on the user; each call asks the ORMToken instance for this context, so
        // the result is whatever that store holds at the moment of the call.
        return ORMToken.getInstance(context).getToken();
    }

    public String getUsername() {
        return isNotNull(username);
    }

    /**
     * Public helper shared by the getters for email, forgotten_password_time, id, last_login and
     * username.
     */
    public String isNotNull(String s) {
        return (s==null) ? "" : s;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setDelegateType(String delegateType) {
        this.delegateType = delegateType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventLoggedIn(String eventLoggedIn) {
        this.eventLoggedIn = eventLoggedIn;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setForgotten_password_time(String forgotten_password_time) {
        this.forgotten_password_time = forgotten_password_time;
    }

    public void setGoogleplus_url(String googleplus_url) {
        this.googleplus_url = googleplus_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkedin_id(String linkedin_id) {
        this.linkedin_id = linkedin_id;
    }

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
    }

    public void setLong_bio(String long_bio) {
        this.long_bio = long_bio;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModerate(String moderate) {
        this.moderate = moderate;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPublic_account(String public_account) {
        this.public_account = public_account;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTwitter_id(String twitter_id) {
        this.twitter_id = twitter_id;
    }

    public void setTwitter_user(String twitter_user) {
        this.twitter_user = twitter_user;
    }

    public void setUser_alias(String user_alias) {
        this.user_alias = user_alias;
    }


    public void setUsername(String username) {
        this.username = username;
    }
}
