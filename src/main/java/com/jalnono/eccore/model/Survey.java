/*
 * Carries the show_survey value from JSON as a raw string, which the getter returns and the setter
 * replaces unchanged.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class Survey {
    @SerializedName("show_survey")
    String showSurvey;

    public Survey(String showSurvey) {
        this.showSurvey = showSurvey;
    }

    public String getShowSurvey() {
        return showSurvey;
    }

    public void setShowSurvey(String showSurvey) {
        this.showSurvey = showSurvey;
    }
}
