/*
 * Builds the current event's brand colours by reading each of the five colours from Styles, keyed
 * by the event id from ORMEvents.
 */
package com.jalnono.eccore.useCases.attendees;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMEvents;

public class GetEventBrandColorsUseCase {

    private final ORMEvents eventRepository;
    private final Styles style;

    public GetEventBrandColorsUseCase( ORMEvents eventRepository,  Styles style) {

        this.eventRepository = eventRepository;
        this.style = style;

    }

    public BrandColorsData execute() {

        String eventId = eventRepository.getEventId();

        // With no current event, the shared defaultData instance itself is returned, so every
        // caller in this case gets the same object.
        if(eventId == null || eventId.isEmpty()){
            return BrandColorsData.defaultData;
        }

        return new BrandColorsData(style.getPrimaryColor(eventId),
                style.getSecondaryColor(eventId),
                style.getBarTintColor(eventId),
                style.getBarColor(eventId),
                style.getBackgroundColor(eventId));

    }

}
