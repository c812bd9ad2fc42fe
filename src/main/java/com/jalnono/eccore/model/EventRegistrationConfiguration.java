/*
 * Describes registration settings for one event: matchmaking, whether the registration form was
 * completed, whether the form is enabled on app login, and a display-style flag, all read by Gson
 * from the listed keys. hasToShowRegistrationForm combines three of these into one decision. The
 * inner DTO exposes a list of these configurations, read from the events key, through IListDTO.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class EventRegistrationConfiguration {

    @SerializedName("id")
    String id;

    /**
     * Boolean wrappers rather than primitives, so a key missing from the JSON leaves the field
     * null instead of false; hasToShowRegistrationForm depends on that difference.
     */
    @SerializedName("matchmaking")
    Boolean matchmaking;

    @SerializedName("registration_form_completed")
    Boolean registration_form_completed;

    @SerializedName("enable_registration_form_on_app_login")
    Boolean enableRegistrationFormOnAppLogin;

    @SerializedName("show_recommendations_tinder_style")
    Boolean tinderStyle;

    public EventRegistrationConfiguration(Boolean matchmaking, String id, Boolean registration_form_completed, Boolean enableRegistrationFormOnAppLogin, Boolean tinderStyle) {
        this.matchmaking = matchmaking;
        this.id = id;
        this.registration_form_completed = registration_form_completed;
        this.enableRegistrationFormOnAppLogin = enableRegistrationFormOnAppLogin;
        this.tinderStyle = tinderStyle;
    }

    public Boolean getEnableRegistrationFormOnAppLogin() {
        return enableRegistrationFormOnAppLogin;
    }

    public String getId() {
        return id;
    }

    public Boolean getRegistration_form_completed() {
        return registration_form_completed;
    }

    public Boolean getMatchmaking() {
        return matchmaking;
    }

    public Boolean getTinderStyle() {
        return tinderStyle;
    }

    /**
     * True only when matchmaking is exactly TRUE, the form flag is exactly FALSE and the login
     * option is exactly TRUE. Calling equals on the Boolean constants avoids unboxing, so null
     * fields never throw. For example, matchmaking true, completed null and enabled true gives
     * false, because a missing completion flag is not read as incomplete.
     */
    public Boolean hasToShowRegistrationForm() {
        return Boolean.TRUE.equals(getMatchmaking())
                && Boolean.FALSE.equals(getRegistration_form_completed())
                && Boolean.TRUE.equals(getEnableRegistrationFormOnAppLogin());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchmaking(Boolean matchmaking) {
        this.matchmaking = matchmaking;
    }

    public void setRegistration_form_completed(Boolean registration_form_completed) {
        this.registration_form_completed = registration_form_completed;
    }


    /**
     * Inner non-static wrapper for a response whose events key holds an array of configurations.
     */
    public class ListEvenRegistrationCongiftDTO implements IListDTO{

        @SerializedName("events")
        ArrayList<EventRegistrationConfiguration> eventsConfiguration;

        public ListEvenRegistrationCongiftDTO(ArrayList<EventRegistrationConfiguration> eventsConfiguration) {
            this.eventsConfiguration = eventsConfiguration;
        }

        public ArrayList<EventRegistrationConfiguration> getEventsConfiguration() {
            return eventsConfiguration;
        }

        public void setEventsConfiguration(ArrayList<EventRegistrationConfiguration> eventsConfiguration) {
            this.eventsConfiguration = eventsConfiguration;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return getEventsConfiguration();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }
    }
}
