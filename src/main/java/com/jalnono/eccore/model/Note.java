/*
 * Holds one note that a user attached to a resource, mapped from JSON by Gson through the
 * serialized names, together with the response code, message and status returned in the same
 * payload. The getters for id, note and user id pass their fields through the inherited
 * checkforNull. The other getters return the raw field, which may be null. The object can also
 * carry an Android context and its own copy of a list of notes.
 */
package com.jalnono.eccore.model;

import android.content.Context;

import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Note extends BaseModel {

    @SerializedName("id")
    String id;
    @SerializedName("user_id")
    String user_id;
    @SerializedName("note")
    String note;
    @SerializedName("resource_type")
    String resource_type;
    @SerializedName("resource_id")
    String resource_id;
    @SerializedName("code")
    String code;
    @SerializedName("msg")
    String msg;
    @SerializedName("status")
    String status;
    /**
     * Has no serialized name; it is written only by setContext and read back by getContext.
     */
    Context mContext;
    /**
     * Written only by setArrayList; no getter in this class returns it.
     */
    ArrayList<Note> mNotes;

    /**
     * Minimal form for a new note: id, user id and the response fields stay null until set, so
     * getId and getUser_id depend on checkforNull.
     */
    public Note(String note, String resource_type, String resource_id) {
        this.note = note;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
    }

    public Note(String id, String user_id, String note, String resource_type, String resource_id) {
        this.id = id;
        this.user_id = user_id;
        this.note = note;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
    }

    /**
     * Full form that also takes the response code, message and status.
     */
    public Note(String id, String user_id, String note, String resource_type, String resource_id, String code, String msg, String status) {
        this.id = id;
        this.user_id = user_id;
        this.note = note;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
        this.code = code;
        this.msg = msg;
        this.status = status;
    }

    /**
     * Replaces mNotes with a fresh list holding the same Note objects, so later adds or removes on
     * the caller's list do not change it; passing null throws NullPointerException from addAll.
     */
    public void setArrayList(ArrayList<Note> notes) {
        mNotes = new ArrayList<Note>();
        mNotes.addAll(notes);
    }

    public String getCode() {
        return code;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Goes through checkforNull, unlike getCode or getMsg, which may return null.
     */
    public String getId() {
        return checkforNull(id);
    }

    public String getMsg() {
        return msg;
    }

    public String getNote() {
        return checkforNull(note);
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return checkforNull(user_id);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
