/*
 * Returns the starred attendees of the current event. The event id is read from ORMEvents, and
 * ORMAttendeeStarred is then queried with that id.
 */
package com.jalnono.eccore.useCases.attendees;

import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.model.AttendeeStarred;

import java.util.ArrayList;
import java.util.List;

public class GetAllStarredAttendeesUseCase {

    private final ORMEvents eventRepository;
    private final ORMAttendeeStarred attendeeRepository;

    public GetAllStarredAttendeesUseCase(ORMEvents eventRepository, ORMAttendeeStarred attendeeRepository) {

        this.eventRepository = eventRepository;
        this.attendeeRepository = attendeeRepository;

    }

    public List<AttendeeStarred> execute() {

        String eventId = eventRepository.getEventId();

        // With a null or empty event id, a new empty list is returned and the attendee repository
        // is not queried.
        if(eventId == null || eventId.isEmpty()){
            return new ArrayList<AttendeeStarred>();
        }

        return attendeeRepository.getStarredAttendees(eventId);

    }

}
