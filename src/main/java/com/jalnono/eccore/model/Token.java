/*
 * Holds the result of a token request as Gson maps it: a numeric code, a message and a status flag
 * alongside access and refresh token strings, each read from the JSON key named in its annotation.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token extends BaseModel implements Serializable,IDTO {

    @SerializedName("code")
    int code;

    @SerializedName("msg")
    String msg;

    /**
     * A primitive, so it reads false when the status key is missing; its getter is isStatus.
     */
    @SerializedName("status")
    boolean status;


    /**
     * Java field names keep the underscores so they match the annotated keys and the accessor
     * names getAccess_token and getRefresh_token.
     */
    @SerializedName("access_token")
    String access_token;


    @SerializedName("refresh_token")
    String refresh_token;

    public Token(int code, String msg, boolean status, String access_token, String refresh_token) {
        this.code = code;
        this.msg = msg;
        this.status = status;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }
}
