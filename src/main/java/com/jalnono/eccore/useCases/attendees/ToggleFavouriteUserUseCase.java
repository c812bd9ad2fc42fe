/*
 * Checks that an attendee id and the current event id are both present, then hands them to
 * FavoriteManager.manageFavourites with the fixed value 2.
 */
package com.jalnono.eccore.useCases.attendees;

import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.utilities.Empty;

public class ToggleFavouriteUserUseCase {

    private final ORMEvents eventRepository;
    private final FavoriteManager favouriteManage;

    public ToggleFavouriteUserUseCase(ORMEvents eventRepository, FavoriteManager favouriteManage) {
        this.eventRepository = eventRepository;
        this.favouriteManage = favouriteManage;
    }

    public void execute(String attendeeId) throws IllegalArgumentException {

        // A null or empty attendee id throws before the event repository is read at all.
        if(attendeeId == null || attendeeId.isEmpty()){
            throw new IllegalArgumentException();
        }

        String eventId = eventRepository.getEventId();

        if(eventId == null || eventId.isEmpty()){
            throw new IllegalArgumentException();
        }

        // The shared Empty listeners and a null last argument go to the manager, and execute
        // returns void, so the caller learns nothing of the outcome.
        favouriteManage.manageFavourites(eventId, 2, attendeeId, Empty.responseListener, Empty.backListener, null);

    }

}
