/*
 * Records that an exhibitor was visited, as an exhibitor id plus the visit time kept as the raw
 * string from JSON. The inner ListExhibitor unwraps a response whose "data" array holds these
 * records.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExhibitorVisited implements Serializable {

    @SerializedName("exhibitor_id")
    String exhibitorId;

    /**
     * Kept as text with no parsing, so whatever date format the source sends passes through
     * unchanged.
     */
    @SerializedName("visited_at")
    String visitedAt;

    public ExhibitorVisited(String exhibitorId, String visitedAt) {
        this.exhibitorId = exhibitorId;
        this.visitedAt = visitedAt;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getVisitedAt() {
        return visitedAt;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setVisitedAt(String visitedAt) {
        this.visitedAt = visitedAt;
    }

    /**
     * Non-static inner class, so an instance built in code is tied to an enclosing
     * ExhibitorVisited.
     */
    public class ListExhibitor {

        @SerializedName("data")
        ArrayList<ExhibitorVisited> exhibitors;

        public ArrayList<ExhibitorVisited> getExhibitors() {
            return exhibitors;
        }

        public void setExhibitors(ArrayList<ExhibitorVisited> exhibitors) {
            this.exhibitors = exhibitors;
        }
    }
}
