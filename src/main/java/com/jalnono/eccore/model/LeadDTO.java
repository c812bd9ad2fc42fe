/*
 * Immutable carrier of the data needed to save a lead: event, user, attendee, note, a rate held as
 * text, and whether to share the caller's contact. Every constructor chains into the six-argument
 * String form. Float rates go through String.valueOf, so 4f becomes "4.0" and 3.5f becomes "3.5".
 * shareMyContact defaults to false.
 */
package com.jalnono.eccore.model;

public final class LeadDTO {
    private String eventId;
    private String userId;
    private String attendeeId;
    private String note;
    private String rate;
    private boolean shareMyContact;

    public LeadDTO(String eventId, String userId, String attendeeId, String note, float rate) {
        this(eventId, userId, attendeeId, note, String.valueOf(rate), false);
    }

    public LeadDTO(String eventId, String userId, String attendeeId, String note, float rate, boolean shareMyContact) {
        this(eventId, userId, attendeeId, note, String.valueOf(rate), shareMyContact);
    }

    public LeadDTO(String eventId, String userId, String attendeeId, String note, String rate) {
        this(eventId, userId, attendeeId, note, rate, false);
    }

    public LeadDTO(String eventId, String userId, String attendeeId, String note, String rate, boolean shareMyContact) {
        this.eventId = eventId;
        this.userId = userId;
        this.attendeeId = attendeeId;
        this.note = note;
        this.rate = rate;
        this.shareMyContact = shareMyContact;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getNote() {
        return note;
    }

    /**
     * String.valueOf returns a String rate unchanged, but a null rate comes back as the text
     * "null".
     */
    public String getRate() {
        return String.valueOf(rate);
    }

    public boolean getShareMyContact() {
        return shareMyContact;
    }

    public String getUserId() {
        return userId;
    }
}
