/*
 * Models an event attendee that Gson fills from snake_case JSON keys, plus eventId, uid, updated
 * and recommended, which carry no SerializedName. Getters normalise missing data: names are
 * trimmed or empty, link getters go through nonullLink, company goes through checkforNull, and the
 * photo getter builds an absolute address. Name formatting feeds the trimmed names to Utils, and
 * AppConfig.SURNAME_FIRST picks the order. The nested ListAttendeesDTO holds the "data" array of a
 * list response and hands it out through IListDTO.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.jalnono.ecstaticresources.AppConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Attendee extends BaseModel implements Serializable, IDTO {
    @SerializedName("id")
    String id;
    /**
     * No SerializedName here, so this field is set through a constructor or setEventId.
     */
    String eventId;
    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("role")
    String role;
    @SerializedName("company")
    String company;
    @SerializedName("photo_url")
    String photo_url;
    @SerializedName("email")
    String email;
    @SerializedName("user_id")
    String user_id;
    String uid;
    String updated;
    @SerializedName("qr_code")
    String qr_code;
    @SerializedName("motto")
    String motto;
    @SerializedName("long_bio")
    String long_bio;
    @SerializedName("public_account")
    String public_account;
    @SerializedName("linkedin_url")
    String linkedin;
    @SerializedName("googleplus_url")
    String googleplus;
    @SerializedName("facebook_url")
    String facebook;
    @SerializedName("twitter_user")
    String twitter;
    @SerializedName("category_id")
    String category_id;
    @SerializedName("site_url")
    String website;
    @SerializedName("ticket_id")
    String ticket_id;
    /**
     * An int flag. isConfirmed treats only the value 1 as confirmed, so 0, 2 or any other number
     * reads as not confirmed.
     */
    @SerializedName("confirmed")
    int confirmed;

    /**
     * Neither constructor takes this as a parameter, and it has no JSON mapping; setRecommended is
     * the way to give it a value.
     */
    String recommended;

    /**
     * Leaves every field at its Java default (null strings, confirmed 0) for Gson or the setters
     * to fill.
     */
    public Attendee() {
        //constructor vacío
    }

    /**
     * The argument order differs from the field order (user_id before id, twitter before
     * facebook), so callers must follow this parameter list exactly; it takes 21 arguments and no
     * uid.
     */
    public Attendee(String eventId, String first_name, String last_name, String role, String company, String photo_url,
                    String email, String user_id, String id, String updated, String qr_code, String motto,
                    String long_bio, String public_account, String linkedin, String twitter, String facebook,
                    String ticket_id, String category_id, int confirmed, String website) {
        this.eventId = eventId;
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.id = id;
        this.user_id = user_id;
        this.updated = updated;
        this.qr_code = qr_code;
        this.motto = motto;
        this.long_bio = long_bio;
        this.public_account = public_account;
        this.linkedin = linkedin;
        this.googleplus = googleplus;
        this.facebook = facebook;
        this.twitter = twitter;
        this.category_id = category_id;
        this.ticket_id = ticket_id;
        this.confirmed = confirmed;
        this.recommended = recommended;
        this.website = website;
    }
    /**
     * Same as the 21-argument constructor but with uid inserted just before website, giving 22
     * arguments, which is how overload resolution tells the two apart.
     */
    public Attendee(String eventId, String first_name, String last_name, String role, String company, String photo_url,
                    String email, String user_id, String id, String updated, String qr_code, String motto,
                    String long_bio, String public_account, String linkedin, String twitter, String facebook,
                    String ticket_id, String category_id, int confirmed, String uid, String website) {
        this.eventId = eventId;
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.id = id;
        this.user_id = user_id;
        this.updated = updated;
        this.qr_code = qr_code;
        this.motto = motto;
        this.long_bio = long_bio;
        this.public_account = public_account;
        this.linkedin = linkedin;
        this.googleplus = googleplus;
        this.facebook = facebook;
        this.twitter = twitter;
        this.category_id = category_id;
        this.ticket_id = ticket_id;
        this.confirmed = confirmed;
        this.uid = uid;
        this.website = website;
    }

    public String getAttendeeFacebook() {
        // Returns nonullLink of the raw field instead of the stored value; the Google+ and Twitter
        // getters and getWebsite do the same.
        return nonullLink(facebook);
    }

    /**
     * setAttendeeFacebook and setFacebook write the same field, as do the matching Google+ and
     * Twitter setter pairs.
     */
    public void setAttendeeFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getAttendeeGoogleplus() {
        return nonullLink(googleplus);
    }

    public void setAttendeeGoogleplus(String googleplus) {
        this.googleplus = googleplus;
    }

    public String getAttendeeTwitter() {
        return nonullLink(twitter);
    }

    public void setAttendeeTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public String getCompany() {
        // Passes the raw value through checkforNull; getCompanyString then wraps that result once
        // more in Utils.getStringNotNull.
        return checkforNull(company);
    }

    public String getCompanyString() {return Utils.getStringNotNull(getCompany());  }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getConfirmed() {return confirmed; }

    public boolean isConfirmed() {return confirmed == 1; }

    public void setConfirmed(int confirmed) {this.confirmed = confirmed; }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getFirst_name() {
        // A null name becomes "" and surrounding whitespace is removed. The full-name,
        // formatted-name and initials helpers below all read names through this getter and
        // getLast_name.
        return first_name != null ? first_name.trim() : "";
    }


    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGoogleplus(String googleplus) {
        this.googleplus = googleplus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_name() {
        return last_name != null ? last_name.trim() : "";
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getLinkedin() {
        // Unlike the other link getters, this one skips nonullLink and only maps null to an empty
        // string.
        return linkedin == null ? "" : linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getLong_bio() {
        if(long_bio != null) {
            return long_bio;
        }
        // Writes the empty string back into the field, so after the first read of a null bio the
        // field itself is no longer null.
        long_bio = "";
        return "";
    }

    public void setLong_bio(String long_bio) {
        this.long_bio = long_bio;
    }

    public String getMotto() {
        return motto != null ? motto : "";
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getPhoto_url() {
        // A null photo gives a fixed default image address. A value without "http" anywhere in it
        // is treated as a relative path and prefixed with a fixed host, so "/img/a.png" becomes
        // host + "/img/a.png". Any value containing "http" is returned unchanged.
        if(photo_url == null){
            return "https://app.example/img/user2.png";
        }else
            return !photo_url.contains("http") ? "https://app.example" + photo_url : photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPublic_account() {
        return public_account;
    }

    public void setPublic_account(String public_account) {
        this.public_account = public_account;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getRole() {return role;}

    public String getRoleString() {return Utils.getStringNotNull(getRole());  }

    public void setRole(String role) { this.role = role; }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFullName() {
        return Utils.getNameString(getFirst_name(), getLast_name());
    }

    @Override
    public Object getEntity(Cursor c) {
        return null;
    }

    public String getWebsite() {
        return nonullLink(website);
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFullNameLastNameFirst() {
        return Utils.getFormattedName(getLast_name(), getFirst_name());
    }

    public String getFormattedName() {
        // When AppConfig.SURNAME_FIRST is true the name reads surname first through
        // getFullNameLastNameFirst; otherwise it reads first name first through getFullName.
        return AppConfig.SURNAME_FIRST ? getFullNameLastNameFirst() : getFullName();
    }

    public String getInitials() {
        // Takes the first character of each trimmed name and skips an empty one. For example, "ab"
        // and "cd" give "ac", "" and "cd" give "c", and two empty names give "".
        String first_name = this.getFirst_name().trim();
        String last_name = this.getLast_name().trim();
        String val = "";
        if (first_name != null && first_name.length() > 0)
            val += first_name.substring(0, 1);
        if (last_name != null && last_name.length() > 0)
            val += last_name.substring(0, 1);
        return val;
    }

    /**
     * A non-static inner class, so constructing it with new requires an enclosing Attendee; the
     * list comes from the response's "data" key.
     */
    public class ListAttendeesDTO implements IListDTO {
        @SerializedName("data")
        ArrayList<Attendee> attendees;

        public ListAttendeesDTO() {
        }

        public ArrayList<Attendee> getAttendees() {
            return attendees;
        }

        public void setAttendees(ArrayList<Attendee> attendees) {
            this.attendees = attendees;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return getAttendees();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }
    }
}
