/*
 * Describes a version requirement response: a required value, a message and a link, all kept as
 * strings.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class VersionRequiredInfo {
    @SerializedName("required")
    String required;

    @SerializedName("message")
    String message;

    @SerializedName("link")
    String link;

    /**
     * Leaves every field null; getLink and getRequired still read as empty strings afterwards.
     */
    public VersionRequiredInfo() {
    }

    public VersionRequiredInfo(String required, String message, String link) {
        this.required = required;
        this.message = message;
        this.link = link;
    }

    public String getLink() {
        // link and required read as empty strings when null, but getMessage returns its field as
        // stored, so a missing message stays null.
        return link==null?"":link;
    }

    public String getMessage() {
        return message;
    }

    public String getRequired() {
        return required==null?"":required;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequired(String required) {
        this.required = required;
    }
}
