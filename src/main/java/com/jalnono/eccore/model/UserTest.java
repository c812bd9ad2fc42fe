/*
 * Plain holder of a user id, two further ids, a device and a timestamp, all strings and without
 * Gson annotations.
 */
package com.jalnono.eccore.model;

public class UserTest {

    String userId;
    String uid;
    String iid;
    String device;
    String timeStamp;

    /**
     * Leaves every field null, for callers that fill values through the setters.
     */
    public UserTest() {
    }

    /**
     * Parameters run device, iid, timeStamp, uid, userId, which is not the field order, so
     * positional callers must follow this signature.
     */
    public UserTest(String device, String iid, String timeStamp, String uid, String userId) {
        this.device = device;
        this.iid = iid;
        this.timeStamp = timeStamp;
        this.uid = uid;
        this.userId = userId;
    }

    public String getDevice() {
        return device;
    }

    public String getIid() {
        return iid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
