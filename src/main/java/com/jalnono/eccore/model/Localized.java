/*
 * A package-private wrapper that holds one Dupla, read from or written to the JSON key
 * "localized". The constructor and the setter both replace the whole value.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

class Localized {
    @SerializedName("localized")
    private Dupla firstNameValue;

    public Localized(Dupla attributes) {
        this.firstNameValue = attributes;
    }

    //<editor-fold desc="Getter">
    public Dupla getFirstNameValue() {
        return firstNameValue;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setFirstNameValue(Dupla firstNameValue) {
        this.firstNameValue = firstNameValue;
    }
    //</editor-fold>
}
