/*
 * Wraps an event's menu: a list of Items under "items", a Config under "config", and a tabs list
 * marked with Firebase's Exclude.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.google.firebase.database.Exclude;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu extends BaseModel implements Serializable, IDTO {

    @SerializedName("items")
    ArrayList<Item> itemList;
    /**
     * Firebase's Exclude keeps this field out of Firebase database mapping. Gson does not read
     * that annotation.
     */
    @Exclude
    ArrayList<Tabs> tabs;
    @SerializedName("config")
    Config config;

    public Menu() {
    }
    public Menu(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }

    /**
     * Returns null without reading the Cursor.
     */
    @Override
    public Object getEntity(Cursor c) {
        return null;
    }

    //<editor-fold desc="Getter">
    public Config getConfig() {
        return config;
    }

    public ArrayList<Item> getItemList() {
        return itemList;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setConfig(Config config) {
        this.config = config;
    }

    public void setItemList(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }
    //</editor-fold>
}
