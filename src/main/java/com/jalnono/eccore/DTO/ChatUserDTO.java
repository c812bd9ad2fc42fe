package com.jalnono.eccore.DTO;

import java.io.Serializable;

/**
 * One side of a chat: the person (or "organizer") a message is from or to. It is written to and
 * read back from Firebase inside ChatMessageDTO through its getters and setters, so every property
 * has both, and it is passed between screens as a Serializable extra. The eight-argument
 * constructor takes firstName, id, lastName, photoUrl, uid, profileUrl, role, company in that
 * order.
 */
public class ChatUserDTO implements Serializable {

    /**
     * Firebase maps properties by getter and setter names, so renaming a getter or setter renames
     * the stored key, and messages already stored would no longer fill that property.
     */
    private String firstName;
    private String id;
    private String lastName;
    private String photoUrl;
    private String uid;
    private String profileUrl;
    private String role;
    private String company;

    /**
     * Firebase needs this no-argument constructor to build the object before calling the setters.
     */
    public ChatUserDTO() {
    }

    /**
     * Every argument is a String, so a call with two of them swapped still compiles; match each
     * one by its position.
     */
    public ChatUserDTO(String firstName, String id, String lastName, String photoUrl, String uid, String profileUrl, String role, String company) {
        this.firstName = firstName;
        this.id = id;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.uid = uid;
        this.profileUrl = profileUrl;
        this.role = role;
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
