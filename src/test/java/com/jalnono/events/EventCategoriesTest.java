/*
 * Picks the first entry on the start screen and taps Events in its menu. It waits for the
 * categories list to fill from the backend, then clicks the second category and checks the extra
 * and the event count of the screen it opens.
 */
package com.jalnono.events;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.main.R;

import org.junit.Test;

/**
 * Event categories (job 4): the client has event categories, so the menu's Events item opens them
 * (from the backend), and each opens its events.
 */
public class EventCategoriesTest extends AppTest {

    @Test
    public void aCategoryOpensTheEventsOfThatCategory() {
        Activity categoriesScreen = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "events");
        // The categories screen is recognised by its fragmenttype extra of 15; a missing extra
        // reads as 0.
        assertEquals(15, categoriesScreen.getIntent().getIntExtra("fragmenttype", 0));
        ListView categories = categoriesScreen.findViewById(R.id.events_list);
        // Waits for exactly two rows; the assertion below then fails if the wait ends without
        // them.
        AppDriver.await(() -> categories.getAdapter().getCount() == 2 ? true : null);
        assertEquals(2, categories.getAdapter().getCount());

        // Position 1 is the second category, and the row view is built from the adapter for the
        // click. The opened screen must carry category "2" and list one event.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        Activity business = AppDriver.next();
        assertEquals("2", business.getIntent().getStringExtra("eventCategory"));
        ListView list = business.findViewById(R.id.events_list);
        assertEquals(1, list.getAdapter().getCount());
    }
}
