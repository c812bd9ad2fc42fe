package com.jalnono.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnono.AppTest;
import com.jalnono.SectionSteps;

import org.junit.Test;

/** My schedule and my favourites of event 101 from the menu (jobs 40, 41). */
public class MyScheduleTest extends AppTest {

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
