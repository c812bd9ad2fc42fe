/*
 * Holds one immutable row of the starred-attendees list: ids, display text, photo URL and three
 * status flags. Every field is final and set only in the constructor, and the class exposes
 * getters only. StarredAttendeeDataFactory creates the instances and StarredAttendeesAdapter reads
 * them.
 */
package com.jalnono.attendees.starred;

public final class StarredAttendeeData {
    /**
     * id is the attendee id, which the router uses to load the detail screen. userId is the
     * account id that gets matched against the online user ids.
     */
    private final String id;
    private final String userId;
    private final String photoUrl;
    private final String name;
    private final String role;
    private final String company;
    private final String initials;
    private final boolean isFavourite;
    /**
     * The factory fills isHere from the attendee's confirmed flag, and isOnline from whether
     * userId appears in the online list.
     */
    private final boolean isHere;
    private final boolean isOnline;

    public StarredAttendeeData(
            String id,
            String userId,
            String photoUrl,
            String name,
            String role,
            String company,
            String initials,
            boolean isFavourite,
            boolean isHere,
            boolean isOnline
    ) {
        this.id = id;
        this.userId = userId;
        this.photoUrl = photoUrl;
        this.name = name;
        this.role = role;
        this.company = company;
        this.initials = initials;
        this.isFavourite = isFavourite;
        this.isHere = isHere;
        this.isOnline = isOnline;
    }

    public String getCompany() {
        return this.company;
    }

    public String getId() {
        return this.id;
    }

    public String getInitials() {
        return this.initials;
    }

    public String getName() {
        return this.name;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getRole() {
        return this.role;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isFavourite() {
        return this.isFavourite;
    }

    public boolean isHere() {
        return this.isHere;
    }

    public boolean isOnline() {
        return this.isOnline;
    }
}
