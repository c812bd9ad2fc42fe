package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answered registration question of an attendee, from the (public_)registration_questionarie
 * requests and stored in registrationTable. The constructor takes the values in that table's
 * column order: id, question, type, language, response.
 */
public class Registration implements Serializable {

    /**
     * Every field is a string, kept as sent; nothing is checked or trimmed here.
     */
    @SerializedName("id")
    String id;

    @SerializedName("question")
    String question;

    @SerializedName("type")
    String type;

    @SerializedName("language")
    String language;

    /**
     * The answer text, or the URL of an uploaded file.
     */
    @SerializedName("response")
    String response;

    /**
     * Language comes just before response, so swapping the last two strings compiles but stores
     * the answer as the language.
     */
    public Registration(String id, String question, String type, String language, String response) {
        this.id = id;
        this.question = question;
        this.type = type;
        this.language = language;
        this.response = response;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getQuestion() {
        return question;
    }

    public String getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }
}
