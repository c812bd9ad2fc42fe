/*
 * Opens the attendee detail screen for a starred attendee. It takes the current event id from the
 * events store, loads the full attendee for that event by id, and passes both as intent extras.
 */
package com.jalnono.attendees.starred;

import android.content.Context;
import android.content.Intent;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.model.Attendee;

public class StarredAttendeesRouter {
    private final ORMEvents eventRepository;
    private final ORMAttendee attendeeRepository;

    /**
     * Package-private constructor, so only code in this package, such as the fragment factory, can
     * create a router.
     */
    StarredAttendeesRouter(ORMEvents eventRepository, ORMAttendee attendeeRepository) {
        this.eventRepository = eventRepository;
        this.attendeeRepository = attendeeRepository;
    }

    public void navigateToAttendeeDetail(Context context, String attendeeId) {
        String eventId = this.eventRepository.getEventId();
        Attendee attendee = this.attendeeRepository.getAttendeeById(attendeeId, eventId);

        Intent intent = new Intent(context, AttendeesDetail.class);

        intent.putExtra("attendee", attendee);
        intent.putExtra("eventID", eventId);
        // The detail activity receives the attendee, the event id under "eventID", and the value 0
        // under "AttendeesFrom".
        intent.putExtra("AttendeesFrom", 0);
        // With FLAG_ACTIVITY_NO_HISTORY, the detail activity is not kept in the back stack once
        // the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        context.startActivity(intent);
    }
}
