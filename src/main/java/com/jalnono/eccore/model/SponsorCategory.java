/*
 * Holds one sponsor category from JSON and defines equality by resolved id and name. getId()
 * prefers translationOf over id when translationOf is non-empty, so a translated category and its
 * source compare equal if their names match.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SponsorCategory implements Serializable{
    @SerializedName("id")
    String id;

    @SerializedName("event_id")
    String eventId;

    @SerializedName("name")
    String name;

    @SerializedName("translation_of")
    String translationOf;

    public SponsorCategory(String id, String eventId, String name, String translationOf)
    {
        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.translationOf = translationOf;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SponsorCategory sponsorCategory = (SponsorCategory) o;

        // Both sides go through the getId() translationOf rule, so id "7" with translationOf "3"
        // matches id "3" with no translationOf, provided the names are also equal.
        if (!getId().equals(sponsorCategory.getId()) || !getName().equals(sponsorCategory.getName())) return false;

        return true;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return getTranslationOf().equals("") ? id : getTranslationOf() ;
    }

    public String getName() {
        return name;
    }

    public String getTranslationOf() {
        return translationOf == null ? "" : translationOf;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTranslationOf(String translationOf) {
        this.translationOf = translationOf;
    }
}
