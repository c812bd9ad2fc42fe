/*
 * Holds one participant in a live meeting: company, name, photo, role, a timestamp, whether the
 * microphone is on, and a uuid. There are no SerializedName annotations, so these fields are known
 * only by the names written here. The no-arg constructor leaves the strings and the timestamp null
 * and the microphone flag false. The second constructor sets all seven fields in the order they
 * are declared.
 */
package com.jalnono.eccore.model;

public class MeetUser {

    String company;
    String name;
    String photo;
    String role;
    /**
     * Held as Object, so its runtime type depends on whoever filled it. Callers must check that
     * type before doing arithmetic or formatting with it.
     */
    Object timestamp;
    boolean userMicrophoneIsEnabled;
    String userUuid;

    public MeetUser() { }
    public MeetUser(String company, String name, String photo, String role, Object timestamp, boolean userMicrophoneIsEnabled, String userUuid) {
        this.company = company;
        this.name = name;
        this.photo = photo;
        this.role = role;
        this.timestamp = timestamp;
        this.userMicrophoneIsEnabled = userMicrophoneIsEnabled;
        this.userUuid = userUuid;
    }

    public String getCompany() {
        return company;
    }
    public String getName() {
        return name;
    }
    public String getPhoto() {
        return photo;
    }
    public String getRole() {
        return role;
    }
    public Object getTimestamp() {
        return timestamp;
    }
    public String getUserUuid() {
        return userUuid;
    }
    /**
     * Reads the microphone flag, which is false on any instance made by the no-arg constructor
     * until the setter changes it.
     */
    public boolean isUserMicrophoneIsEnabled() {
        return userMicrophoneIsEnabled;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public void setRole(String role) {
        this.role = role;
    }
    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }
    public void setUserMicrophoneIsEnabled(boolean userMicrophoneIsEnabled) {
        this.userMicrophoneIsEnabled = userMicrophoneIsEnabled;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
