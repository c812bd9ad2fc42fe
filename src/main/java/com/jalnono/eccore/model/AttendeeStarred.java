/*
 * Pairs an attendee id and an event id with an optional fav value and the full Attendee; any
 * non-null fav, whatever its text, counts as a favourite. The nested ListAttendeesStarredDTO reads
 * attendee id strings from the "attendee_ids" key and returns them through IListDTO.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AttendeeStarred extends BaseModel implements Serializable, IDTO {

    String id;
    String eventId;
    String fav;

    Attendee attendee;

    public AttendeeStarred(){
        //empty constructor
    }


    /**
     * Leaves fav and attendee null, so isFavourite is false until setFav is given a non-null
     * value.
     */
    public AttendeeStarred(String id, String eventId) {
        this.eventId = eventId;
        this.id = id;
    }

    /**
     * fav comes first in this parameter list, before id and eventId.
     */
    public AttendeeStarred(String fav, String id, String eventId, Attendee attendee) {
        this.eventId = eventId;
        this.id = id;
        this.attendee = attendee;
        this.fav = fav;
    }

    public Attendee getAttendee() {
        return attendee;
    }

    public void setAttendee(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override
    public Object getEntity(Cursor c) {
        // Always returns null; the cursor is ignored.
        return null;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavourite() {
        // Only null means not a favourite, so even "" or "0" returns true.
        return getFav() != null ? true : false;
    }

    /**
     * A non-static inner class, so new requires an enclosing AttendeeStarred. Its list holds plain
     * id strings, not AttendeeStarred objects, and is null until parsed or set.
     */
    public class ListAttendeesStarredDTO implements IListDTO {
        @SerializedName("attendee_ids") ArrayList<String> attendeesIds;

        public ListAttendeesStarredDTO() {}

        public ArrayList<String> getAttendeesIds() {return attendeesIds; }

        public void setAttendees(ArrayList<String> attendeesIds) {this.attendeesIds = attendeesIds; }


        @Override
        public ArrayList getListOfObjects(Class c) {
            return getAttendeesIds();
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

    }
}
