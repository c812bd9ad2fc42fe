/*
 * Generic Gson wrapper for a JSON array under the "data" key.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * BaseDTO here is a type parameter, not a class, so any element type fits, and inside this file it
 * hides any class of that name.
 */
public class DataModel<BaseDTO> {

    @SerializedName("data")
    ArrayList<BaseDTO> dataList;

    public DataModel(ArrayList<BaseDTO> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<BaseDTO> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BaseDTO> dataList) {
        this.dataList = dataList;
    }
}
