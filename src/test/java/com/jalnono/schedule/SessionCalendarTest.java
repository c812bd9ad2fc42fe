package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** "Add to calendar" in a session's detail (job 28): asks for the calendar first, then adds. */
public class SessionCalendarTest extends AppTest {

    @Test
    public void addToCalendarAsksForTheCalendarThenLooksForOne() {
        Activity agenda = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "agenda");
        ListView list = AgendaTest.sessionList(agenda);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SessionDetailActivity);
        RecyclerView buttons = (RecyclerView) SectionSteps.find(detail.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DetailButtonsAdapter);

        AttendeesTest.tapDetailButton(buttons, R.id.detail_calendar);
        assertEquals(Manifest.permission.WRITE_CALENDAR,
                shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        // Granted, the session goes to CalendarManager, which finds no calendar on this device.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        AttendeesTest.tapDetailButton(buttons, R.id.detail_calendar);
        assertNotNull(AppDriver.await(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(detail.getString(R.string.null_calendar), ShadowToast.getTextOfLatestToast());
    }
}
