package com.jalnono.events;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.SectionSteps;
import com.jalnono.backend.BackendServer;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Event categories (job 4): the client has event categories, so the menu's Events item opens them
 * (from the backend), and each opens its events.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCategoriesTest {

    private BackendServer server;

    @Before
    public void startApp() throws Exception {
        AppDriver.newProcess();
        server = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aCategoryOpensTheEventsOfThatCategory() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ListView events = AppDriver.next().findViewById(R.id.events_list);
        events.performItemClick(events.getAdapter().getView(0, null, events), 0, 0);
        Activity categoriesScreen = SectionSteps.tap(AppDriver.next(), "events");
        assertEquals(15, categoriesScreen.getIntent().getIntExtra("fragmenttype", 0));
        ListView categories = categoriesScreen.findViewById(R.id.events_list);
        AppDriver.await(() -> categories.getAdapter().getCount() == 2 ? true : null);
        assertEquals(2, categories.getAdapter().getCount());

        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        Activity business = AppDriver.next();
        assertEquals("2", business.getIntent().getStringExtra("eventCategory"));
        ListView list = business.findViewById(R.id.events_list);
        assertEquals(1, list.getAdapter().getCount());
    }
}
