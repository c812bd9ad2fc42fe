package com.jalnono.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnono.AppDriver;
import com.jalnono.SectionSteps;
import com.jalnono.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My schedule and my favourites of event 101 from the menu (jobs 40, 41). */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void myScheduleOpensOnTheEventsDaysFromTheBackend() {
        Activity schedule = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "my_schedule");
        assertEquals(27, schedule.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(schedule, "May 12"));
        assertTrue(SectionSteps.texts(schedule).contains("May 13"));
    }

    @Test
    public void myFavouritesShowTheUsersFavouritesFromTheBackend() {
        Activity favourites = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "my_favourites");
        assertEquals(40, favourites.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(favourites, "Carla Rossi"));
    }
}
