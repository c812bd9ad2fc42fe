/*
 * Carries a sponsor id under the JSON key "sponsor_id" and an optional status. Gson reads the
 * status under the key "status", and the one-argument constructor leaves it null.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

public class LikeSponsor {
    @SerializedName("sponsor_id")
    String sponsor_id;
    String status;
    //<editor-fold desc="Constructor">
    public LikeSponsor(String sponsor_id) {
        this.sponsor_id = sponsor_id;
    }
    public LikeSponsor(String sponsor_id, String status) {
        this.sponsor_id = sponsor_id;
        this.status = status;
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getSponsorId() {
        return sponsor_id;
    }
    public String getStatus() {
        return status;
    }
    //</editor-fold>
    //<editor-fold desc="Setter">
    public void setSponsorId(String sponsor_id) {
        this.sponsor_id = sponsor_id;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    //</editor-fold>
}
