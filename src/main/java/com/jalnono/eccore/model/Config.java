/*
 * Serializable Gson mapping of a screen's look: header image, spacing, background colour, tint
 * colour and background image, all as strings. Only the background colour has a fallback.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Config implements Serializable {

    @SerializedName("header_image")
    String headerImage;

    @SerializedName("spacing")
    String spacing;

    /**
     * The field keeps its own spelling, distinct from the JSON key; the accessors use this
     * spelling.
     */
    @SerializedName("background_color")
    String backgorundColor;

    @SerializedName("color")
    String tintColor;

    @SerializedName("background_image")
    String backgroundImage;

    public Config() {
    }

    /**
     * Parameters list tintColor before backgroundImage; assignment is by name, so the order inside
     * the body has no effect.
     */
    public Config(String headerImage, String spacing, String backgorundColor, String tintColor, String backgroundImage) {
        this.headerImage = headerImage;
        this.spacing = spacing;
        this.backgorundColor = backgorundColor;
        this.backgroundImage = backgroundImage;
        this.tintColor = tintColor;
    }

    /**
     * When no colour is set, the fixed default is written into the field itself, so later reads
     * and Java serialization of this object see it as if it had come from the data.
     */
    public String getBackgorundColor() {
        if (backgorundColor==null){
            backgorundColor = "#ff000000";
        }
        return backgorundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getSpacing() {
        return spacing;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setBackgorundColor(String backgorundColor) {
        this.backgorundColor = backgorundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
