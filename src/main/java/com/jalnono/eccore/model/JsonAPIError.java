/*
 * Wraps the "errors" array of an API error response as a list of detail objects. Gson can build it
 * through the empty constructor.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonAPIError {

    @SerializedName("errors")
    ArrayList<JsonAPIErrorDetail> error;

    public JsonAPIError(){

    }
    public JsonAPIError(ArrayList<JsonAPIErrorDetail> error) {
        this.error = error;
    }


    public ArrayList<JsonAPIErrorDetail> getError() {
        return error;
    }

    public void setError(ArrayList<JsonAPIErrorDetail> error) {
        this.error = error;
    }
}
