/*
 * Holds one stream as Gson maps it from JSON, with id, name, color, language, order and event id
 * all kept as strings. getId() reports translation_of when it is non-null and non-empty, so a
 * translated stream shares the id of the stream it translates. getName() never returns null.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stream implements Serializable {
    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("color")
    String color;

    @SerializedName("languaje")
    String languaje;

    @SerializedName("translation_of")
    String translation_of;

    @SerializedName("event_id")
    String event_id;

    @SerializedName("order")
    String order;

    /**
     * Leaves every field null until setters run; getName() then returns "" and getId() returns
     * null.
     */
    public Stream() {
    }

    public Stream(String id, String name, String color, String languaje,
                  String translation_of, String event_id, String order)
    {
        this.id = id;
        this.name = name;
        this.color = color;
        this.languaje = languaje;
        this.translation_of = translation_of;
        this.event_id = event_id;
        this.order = order;
    }

    public String getColor() {
        return color;
    }

    public String getEvent_id() {
        return event_id;
    }

    /**
     * For example, id "9" with translation_of "2" gives "2", while translation_of null or "" gives
     * "9". setId affects only the fallback.
     */
    public String getId() {
        return (translation_of == null || translation_of.equals(""))? id : translation_of;
    }

    public String getLanguaje() {
        return languaje;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrder() {
        return order;
    }

    public String getTranslation_of() {
        return translation_of;
    }
    public void setColor(String color) {
        this.color = color;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguaje(String languaje) {
        this.languaje = languaje;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTranslation_of(String translation_of) {
        this.translation_of = translation_of;
    }
}
