/*
 * A package-private wrapper that keeps the "localized" JSON object as a free-form map. Because the
 * values are typed as Object, Gson fills them with its default types, such as Double for numbers.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class Localized2 {
    @SerializedName("localized")
    private Map<String,Object> localized;

    //<editor-fold desc="Getter">
    public Map<String, Object> getLocalized() {
        return localized;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setLocalized(Map<String, Object> localized) {
        this.localized = localized;
    }
    //</editor-fold>
}
