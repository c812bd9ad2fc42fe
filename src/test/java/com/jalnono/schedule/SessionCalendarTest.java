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
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.backend.BackendServer;
import com.jalnono.main.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Add to calendar" in a session's detail (job 28): asks for the calendar first, then adds. */
@RunWith(RobolectricTestRunner.class)
public class SessionCalendarTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    @Test
    public void addToCalendarAsksForTheCalendarThenLooksForOne() {
        Activity agenda = AgendaTest.publicMenuItem("agenda");
        ListView list = AgendaTest.sessionList(agenda);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SessionDetailActivity);
        RecyclerView buttons = (RecyclerView) AgendaTest.find(detail.getWindow().getDecorView(),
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
