/*
 * Opens the date filter from the events screen's action bar, taps one row of the filter list,
 * applies it, and checks the filter extra and event count of the events screen that follows. The
 * phone-width qualifier on the class is what puts the filter button in the action bar.
 */
package com.jalnono.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.events.fragment.filter.EventsFilterActivity;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Filtering the events list by date (job 3): both sample events are upcoming. On a phone's width
 * the action bar shows the filter button.
 */
@Config(qualifiers = "w411dp-h891dp")
public class EventsFilterTest extends AppTest {

    private static Activity applyFilterWithRowTapped(int row) {
        Activity events = SectionSteps.start();
        events.findViewById(R.id.s_action_filterbytime).performClick();
        Activity filter = AppDriver.next();
        assertTrue(filter instanceof EventsFilterActivity);
        RecyclerView rows = filter.findViewById(R.id.categorylist);
        // The RecyclerView has no child rows until measured and laid out. Measuring with 0 specs,
        // which are unspecified, then laying it out in a 480 by 800 frame lets getChildAt(row)
        // return a row to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(row).performClick();
        filter.findViewById(R.id.apply_filter).performClick();
        return AppDriver.next();
    }

    @Test
    public void keepingOnlyOneKindOfDateFiltersTheList() {
        // Tapping row 0 yields filter "2", which keeps both sample events.
        Activity upcoming = applyFilterWithRowTapped(0);
        assertEquals("2", upcoming.getIntent().getStringExtra("filter"));
        assertEquals(2, ((ListView) upcoming.findViewById(R.id.events_list)).getAdapter().getCount());

        // Tapping row 1 yields filter "1", which keeps none, since no sample event is past.
        Activity past = applyFilterWithRowTapped(1);
        assertEquals("1", past.getIntent().getStringExtra("filter"));
        assertEquals(0, ((ListView) past.findViewById(R.id.events_list)).getAdapter().getCount());
    }
}
