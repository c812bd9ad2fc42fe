/*
 * Holds one meeting participant's photo, first and last names, real user id, company and role,
 * read from the JSON keys shown. It is Serializable so it can travel inside a Meeting. getCompany
 * and getRole return "" instead of null, while the name, photo and id getters return the raw
 * values, which can be null.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeetingMember implements Serializable {

    @SerializedName("photo_url")
    String photo;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("real_user_id")
    String realUserId;
    @SerializedName("company")
    String company;
    @SerializedName("role")
    String role;

    public MeetingMember(String photo, String firstName, String lastName, String realUserId, String company, String role) {
        this.photo = photo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.realUserId = realUserId;
        this.company = company;
        this.role = role;
    }

    //<editor-fold desc="Getter">
    public String getCompany() {
        // A missing company reads as "", so callers can show or compare it without a null check.
        // getRole follows the same rule.
        return (company == null) ? "" : company;
    }
    public String getFirstName() {
        return firstName;
    }
    /**
     * Passes the raw first and last names, either of which may be null, to Utils.getNameString, so
     * any null handling for names happens there.
     */
    public String getFullName() {
        return Utils.getNameString(getFirstName(), getLastName());
    }
    public String getLastName() {
        return lastName;
    }
    public String getPhoto() {
        return photo;
    }
    public String getRealUserId() {
        return realUserId;
    }
    public String getRole() {
        return (role == null) ? "" : role;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setCompany(String company) {
        this.company = company;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }
    public void setRole(String role) {
        this.role = role;
    }
    //</editor-fold>
}
