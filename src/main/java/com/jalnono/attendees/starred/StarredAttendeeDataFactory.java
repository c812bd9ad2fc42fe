/*
 * Turns starred-attendee records into StarredAttendeeData rows. A row is marked online when its
 * attendee's user id is in the supplied list of online user ids. The output list has the same
 * order and length as the input list.
 */
package com.jalnono.attendees.starred;

import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;

import java.util.ArrayList;
import java.util.List;

public final class StarredAttendeeDataFactory {
    /**
     * The favourite flag comes from the starred record. The "here" flag comes from the attendee's
     * confirmed status.
     */
    private StarredAttendeeData parse(AttendeeStarred attendeeStarred, boolean isOnline) {
        Attendee attendee = attendeeStarred.getAttendee();

        return new StarredAttendeeData(
                attendee.getId(),
                attendee.getUser_id(),
                attendee.getPhoto_url(),
                attendee.getFormattedName(),
                attendee.getRole(),
                attendee.getCompany(),
                attendee.getInitials(),
                attendeeStarred.isFavourite(),
                attendee.isConfirmed(),
                isOnline
        );
    }

    public List<StarredAttendeeData> create(List<AttendeeStarred> starredAttendees, List<String> onlineUserIds) {
        List<StarredAttendeeData> result = new ArrayList<>();

        for (AttendeeStarred starredAttendee : starredAttendees) {
            // For a plain list, contains scans item by item, so the total work is the number of
            // starred entries times the number of online ids.
            boolean isOnline = onlineUserIds.contains(starredAttendee.getAttendee().getUser_id());

            result.add(parse(starredAttendee, isOnline));
        }

        return result;
    }
}
