/*
 * Bundles the start-up payload read by Gson: lists of speakers, attendees, sponsors and maps
 * together with one configuration object. Each list is filled from its own JSON key and stays null
 * when that key is missing. The constructor sets all five at once for code that builds the bundle
 * directly.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Initdata {

    @SerializedName("speakers")
    ArrayList<Speaker> speakerList;

    @SerializedName("attendees")
    ArrayList<Attendee> attendeesList;

    @SerializedName("sponsors")
    ArrayList<Sponsor > sponsorList;

    @SerializedName("maps")
    ArrayList<Maps> mapsList;

    @SerializedName("config")
    private Configuration configuration;



    public Initdata(ArrayList<Speaker> speakerList, ArrayList<Attendee> attendeesList, ArrayList<Sponsor> sponsorList, ArrayList<Maps> mapsList, Configuration configuration) {
        this.speakerList = speakerList;
        this.attendeesList = attendeesList;
        this.sponsorList = sponsorList;
        this.mapsList = mapsList;
        this.configuration = configuration;
    }

    public ArrayList<Attendee> getAttendeesList() {
        return attendeesList;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public ArrayList<Maps> getMapsList() {
        return mapsList;
    }

    /**
     * Speakers are exposed under the Ponent name: getPonentList and setPonentList read and write
     * speakerList, which comes from the "speakers" key.
     */
    public ArrayList<Speaker> getPonentList() {
        return speakerList;
    }

    public ArrayList<Sponsor> getSponsorList() {
        return sponsorList;
    }

    public void setAttendeesList(ArrayList<Attendee> attendeesList) {
        this.attendeesList = attendeesList;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setMapsList(ArrayList<Maps> mapsList) {
        this.mapsList = mapsList;
    }

    public void setPonentList(ArrayList<Speaker> speakerList) {
        this.speakerList = speakerList;
    }

    public void setSponsorList(ArrayList<Sponsor> sponsorList) {
        this.sponsorList = sponsorList;
    }
}
