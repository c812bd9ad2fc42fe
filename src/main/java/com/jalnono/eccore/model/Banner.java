/*
 * Gson-mapped banner record holding its id, event id, image path, display duration, rotation and
 * type as strings, plus a list wrapper that exposes banners through IListDTO. getTimePreviewLong
 * turns the string duration into milliseconds with a one-second fallback, and ListBannerDTO hands
 * its list out as held.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class Banner  extends BaseModel {

    @SerializedName("id")
    String id;

    @SerializedName("event_id")
    String eventId;

    @SerializedName("image_android")
    String imagePath;

    /**
     * JSON key "duration" lands here as a string; getTimePreviewLong reads it as whole seconds.
     */
    @SerializedName("duration")
    String timePreview;

    @SerializedName("timeRotation")
    String timeRotation;

    @SerializedName("type")
    String type;

    public Banner(String imagePath, String timePreview, String timeRotation, String type, String id, String eventId) {
        this.imagePath = imagePath;
        this.timePreview = timePreview;
        this.timeRotation = timeRotation;
        this.type = type;
        this.id = id;
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTimePreview() {
        return timePreview;
    }

    /**
     * Null, empty and "0" all fall back to 1000 ms; otherwise the text is parsed as seconds and
     * multiplied by 1000, so "5" gives 5000. Text that is not a whole number, such as "2.5", makes
     * Long.parseLong throw NumberFormatException.
     */
    public Long getTimePreviewLong() {
        if (timePreview==null || timePreview.equals("") || timePreview.equals("0")){
            return 1000L;
        }
        return Long.parseLong(timePreview)*1000;
    }

    public String getTimeRotation() {
        return timeRotation;
    }

    public String getType() {
        return type;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTimePreview(String timePreview) {
        this.timePreview = timePreview;
    }

    public void setTimeRotation(String timeRotation) {
        this.timeRotation = timeRotation;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without a Banner instance.
     */
    public static class ListBannerDTO implements IListDTO {

        ArrayList<Banner> bannerList;

        public ListBannerDTO(ArrayList<Banner> bannerList) {
            this.bannerList = bannerList;
        }

        public ArrayList<Banner> getBannerList() {
            return bannerList;
        }

        /**
         * Offers no map form; callers get null here.
         */
        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

        /**
         * The Class argument is not consulted; the same list reference held in bannerList is
         * returned, so the caller's changes show up in this wrapper.
         */
        @Override
        public ArrayList getListOfObjects(Class c) {
            return getBannerList();
        }

        public void setBannerList(ArrayList<Banner> bannerList) {
            this.bannerList = bannerList;
        }
    }
}
