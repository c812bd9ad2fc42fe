/*
 * Record tying a user id to a uid, an iid, a timestamp and a device kind. The constructor takes no
 * device argument and always sets "android"; setDevice is the only way to change it afterwards.
 */
package com.jalnono.eccore.model;

public class DataFirebaseUser {

    String userId;
    long timeStamp;
    String iid;
    String uid;
    String device;

    public DataFirebaseUser(String userId, long timeStamp, String iid, String uid) {
        this.userId = userId;
        this.timeStamp = timeStamp;
        this.iid = iid;
        this.uid = uid;
        this.device = "android";
    }

    public String getDevice() {
        return device;
    }

    public String getIid() {
        return iid;
    }

    public long getTimeStamp() {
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

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
