/*
 * Carries an event's colour strings, read by Gson from the style keys, with a constructor and
 * plain accessors. getMainColor swaps one specific main colour for a fixed replacement before
 * returning it.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class EventStyle {


    @SerializedName("main_color")
    String mainColor;
    @SerializedName("secondary_color")
    String secondaryColor;
    @SerializedName("background_color")
    String backgroundColor;
    @SerializedName("bar_tint_color")
    String barTintColor;
    @SerializedName("bar_color")
    String barColor;

    public EventStyle( String mainColor, String secondaryColor, String backgroundColor, String barTintColor, String barColor) {

        this.mainColor = mainColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.barTintColor = barTintColor;
        this.barColor = barColor;
    }


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBarColor() {
        return barColor;
    }

    public String getBarTintColor() {
        return barTintColor;
    }


    public String getMainColor() {

        // Exact, case-sensitive match: #ffffff is replaced, but #FFFFFF or #fff is returned
        // unchanged. A null mainColor throws NullPointerException here.
        if (mainColor.equals("#ffffff")){

            return "#0a8fd5";
        }

        return mainColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBarColor(String barColor) {
        this.barColor = barColor;
    }

    public void setBarTintColor(String barTintColor) {
        this.barTintColor = barTintColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

}
