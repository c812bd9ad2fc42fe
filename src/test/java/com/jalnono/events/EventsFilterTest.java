package com.jalnono.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;
import com.jalnono.backend.BackendServer;
import com.jalnono.events.fragment.filter.EventsFilterActivity;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.fragment.RoutingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Filtering the events list by date (job 3): both sample events are upcoming. */
@RunWith(RobolectricTestRunner.class)
public class EventsFilterTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        AppDriver.newProcess();
        server = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static Activity applyFilterWithRowTapped(int row) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        RoutingManager.getInstance().openEventsFilter(events, 0, "");
        Activity filter = AppDriver.next();
        assertTrue(filter instanceof EventsFilterActivity);
        RecyclerView rows = filter.findViewById(R.id.categorylist);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(row).performClick();
        filter.findViewById(R.id.apply_filter).performClick();
        return AppDriver.next();
    }

    @Test
    public void keepingOnlyOneKindOfDateFiltersTheList() {
        Activity upcoming = applyFilterWithRowTapped(0);
        assertEquals("2", upcoming.getIntent().getStringExtra("filter"));
        assertEquals(2, ((ListView) upcoming.findViewById(R.id.events_list)).getAdapter().getCount());

        Activity past = applyFilterWithRowTapped(1);
        assertEquals("1", past.getIntent().getStringExtra("filter"));
        assertEquals(0, ((ListView) past.findViewById(R.id.events_list)).getAdapter().getCount());
    }
}
