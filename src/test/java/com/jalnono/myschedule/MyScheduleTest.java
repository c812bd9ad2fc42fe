package com.jalnono.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.AppDriver;
import com.jalnono.EntranceSteps;
import com.jalnono.SectionSteps;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.database.DatabaseHandler;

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
    public void myScheduleOpensOnTheEventsDaysWithTheUsersMeetings() {
        // Back on the menu once the user is known as an attendee, it loads her meetings.
        Activity menu = SectionSteps.asAttendee(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"));
        EntranceSteps.resume(menu);
        AppDriver.await(() -> new DatabaseHandler(menu).getHashDaysbyEventId("101").isEmpty() ? null : true);
        Activity schedule = SectionSteps.tap(menu, "my_schedule");
        assertEquals(27, schedule.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(schedule, "May 12"));
        assertTrue(SectionSteps.texts(schedule).contains("May 13"));
        assertTrue(SectionSteps.texts(schedule).toString(), SectionSteps.shows(schedule, "Meeting - Ben Okafor"));
    }

    @Test
    public void myFavouritesShowTheUsersFavouritesFromTheBackend() {
        // Ben follows Carla, likes Omar Haddad and the sponsor Cloudcount; the speakers and
        // sponsors sections store what My favourites lists.
        Activity menu = SectionSteps.menuOf101As("ben@example.com", "ben-pass-2");
        assertTrue(SectionSteps.shows(SectionSteps.tap(menu, "speakers"), "Omar Haddad"));
        assertTrue(SectionSteps.shows(SectionSteps.tap(menu, "sponsors"), "Cloudcount"));
        Activity favourites = SectionSteps.tap(menu, "my_favourites");
        assertEquals(40, favourites.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(favourites, "Carla Rossi"));
        assertTrue(SectionSteps.shows(favourites, "Omar Haddad"));
        SectionSteps.firstOf(favourites, TabLayout.class).getTabAt(2).select();
        assertTrue(SectionSteps.texts(favourites).toString(), SectionSteps.shows(favourites, "Cloudcount"));
    }
}
