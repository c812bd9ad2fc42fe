/*
 * Models an error payload that Gson fills from the JSON keys status, code, msg and
 * error_description, and that can be passed between components through Java serialization. A
 * shared sentinel instance stands in when no real error exists, and getMsg falls back to the
 * description when msg is absent.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class ECError implements Serializable{

    /**
     * Holds the accepted codes as strings, so a contains lookup must pass the code as text; an
     * Integer 401 would not match "401".
     */
    public static final ArrayList<String> allowedECErrorCodes = new ArrayList<>(Arrays.asList("401","402","403","404"));

    /**
     * Sentinel with every field set to undefined, so none of its getters return null.
     */
    public static final ECError UNDEFINED_ERROR = new ECError("undefined","undefined","undefined","undefined");

    @SerializedName("status")
    String status;

    @SerializedName("code")
    String code; //Event status Codes

    @SerializedName("msg")
    String msg;

    @SerializedName("error_description")
    String error_description; //Aditional information related to the msg tag. it will be str if msg tag is null.

    public ECError(String status, String code, String msg, String error_description) {
        this.status = status;
        this.code = code;
        this.msg = msg;
        this.error_description = error_description;
    }


    public String getCode() {
        return code;
    }

    public String getError_description() {
        return error_description;
    }

    /**
     * Returns msg, or error_description when msg is null. An empty msg is returned as is, and if
     * both are null the result is null.
     */
    public String getMsg() {
        if (msg == null){
            return getError_description();
        }

        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
