/*
 * Package-private Gson mapping of a branding block: id, top bar colour, top bar text colour and a
 * menu held as a JSON string, with accessors for id only.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

class Branding {

    @SerializedName("id")
    String id;

    @SerializedName("topbar_color")
    String topbar_color;

    @SerializedName("json_menu")
    String jsonmenu;

    @SerializedName("tobar_text_color")
    String tobar_text_color;

    public Branding(String id, String topbar_color, String tobar_text_color, String jsonmenu) {
        this.id = id;
        this.topbar_color = topbar_color;
        this.tobar_text_color = tobar_text_color;
        this.jsonmenu = jsonmenu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
