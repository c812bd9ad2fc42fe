package com.jalnono.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.database.ORMSchedule;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** My schedule and my favourites of event 101 from the menu (jobs 40, 41). */
public class MyScheduleTest extends AppTest {

    @Test
    public void myScheduleOpensOnTheEventsDaysWithTheUsersMeetings() {
        // The menu loads Ana's one-to-one meetings (MT1 with Ben).
        Activity menu = SectionSteps.menuOf101As("ana@example.com", "ana-pass-1");
        AppDriver.await(() -> ORMSchedule.getInstance(menu).getSessionsbyId("MT1").getId());
        Activity schedule = SectionSteps.tap(menu, "my_schedule");
        assertEquals(27, schedule.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(schedule, "May 12"));
        assertTrue(SectionSteps.texts(schedule).contains("May 13"));
        assertTrue(SectionSteps.texts(schedule).toString(), SectionSteps.shows(schedule, "Meeting - Ben Okafor"));
        // Coming back to the screen leaves one day-change listener, not one more each time.
        ViewPager days = SectionSteps.firstOf(schedule, ViewPager.class);
        int listeners = ((List<?>) ReflectionHelpers.getField(days, "mOnPageChangeListeners")).size();
        AppDriver.returnTo(schedule);
        AppDriver.returnTo(schedule);
        assertEquals(listeners, ((List<?>) ReflectionHelpers.getField(days, "mOnPageChangeListeners")).size());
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
        // Back from another screen, its tabs show again.
        AppDriver.returnTo(favourites);
        assertTrue(SectionSteps.shows(favourites, "Carla Rossi"));
        SectionSteps.firstOf(favourites, TabLayout.class).getTabAt(2).select();
        assertTrue(SectionSteps.texts(favourites).toString(), SectionSteps.shows(favourites, "Cloudcount"));
    }
}
