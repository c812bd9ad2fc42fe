/*
 * Opens the agenda of the first event in the start list, waits for a day's session list to fill,
 * checks its items and the session detail they open, and checks that returning to the agenda does
 * not add another page-change listener to the day pager.
 */
package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Agenda (jobs 26, 28) from the menu of the public event 101, against the stand-in. */
public class AgendaTest extends AppTest {

    /**
     * Searches the whole decor view, not just the first match by id, because several day pages can
     * carry a sessionList. Only a shown list with items counts, and the lambda returns null until
     * one is found.
     */
    static ListView sessionList(Activity agenda) {
        return AppDriver.await(() -> {
            ListView list = (ListView) SectionSteps.find(agenda.getWindow().getDecorView(),
                    v -> v.getId() == R.id.sessionList && v.isShown()
                            && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0);
            return list;
        });
    }

    @Test
    public void theAgendaShowsTheFirstDaysSessionsAndOpensASessionsDetail() {
        Activity agenda = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "agenda");
        ListView list = sessionList(agenda);
        assertNotNull("a day's session list", list);
        // The first day holds two sessions, with the keynote first.
        assertEquals(2, list.getAdapter().getCount());
        Session first = (Session) list.getAdapter().getItem(0);
        assertEquals("Opening keynote", first.getTitle());

        // Clicks position 0 with id 0, using a freshly built row view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SessionDetailActivity);
        assertNotNull(SectionSteps.find(detail.getWindow().getDecorView(),
                v -> v instanceof TextView && "Opening keynote".contentEquals(((TextView) v).getText())));
        // Coming back to the agenda leaves one day-change listener, not one more each time.
        ViewPager days = SectionSteps.firstOf(agenda, ViewPager.class);
        // The pager's private listener list is read by reflection before and after the return, and
        // the two counts must be equal.
        int listeners = ((List<?>) ReflectionHelpers.getField(days, "mOnPageChangeListeners")).size();
        AppDriver.returnTo(agenda);
        assertEquals(listeners, ((List<?>) ReflectionHelpers.getField(days, "mOnPageChangeListeners")).size());
    }
}
