/*
 * These tests drive the agenda's stream filter from end to end. The agenda of the first event is
 * opened, its filter action is triggered, the Cloud row is picked in ScheduleFilterActivity and
 * applied, and the sessions that the next activity lists are read. The sessions walker collects
 * items from every sessionList ListView in the view tree, so the check covers each list that has
 * been built.
 */
package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Agenda filter by stream (job 27), from the agenda's filter icon, against the stand-in. */
public class AgendaFilterTest extends AppTest {

    /**
     * This is a depth-first walk. A ListView with id sessionList and an adapter adds all of its
     * adapter items, and then any view group's children are visited too. A list with no adapter is
     * skipped. Items are cast to Session, so that adapter must hold Session objects.
     */
    private static void sessions(View view, List<Session> out) {
        if (view instanceof ListView && view.getId() == R.id.sessionList && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((Session) list.getAdapter().getItem(i));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sessions(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void choosingAStreamShowsOnlyItsSessions() {
        Activity agenda = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "agenda");
        assertNotNull(AgendaTest.sessionList(agenda));
        Menu menu = shadowOf(agenda).getOptionsMenu();
        assertTrue(menu.findItem(R.id.s_action_filter).isVisible());
        menu.performIdentifierAction(R.id.s_action_filter, 0);
        Activity filter = AppDriver.next();
        assertTrue(filter instanceof ScheduleFilterActivity);

        RecyclerView streams = filter.findViewById(R.id.categorylist);
        // The row is found by its label text, and the click goes to the label's parent, the row
        // itself.
        View cloud = SectionSteps.find(streams, v -> v instanceof TextView && "Cloud".contentEquals(((TextView) v).getText()));
        assertNotNull("Cloud stream row", cloud);
        ((View) cloud.getParent()).performClick();
        filter.findViewById(R.id.apply_filter).performClick();

        Activity filtered = AppDriver.next();
        // Returning null while no session is listed keeps AppDriver.await polling, so an empty
        // screen during loading can't pass the check.
        List<Session> shown = AppDriver.await(() -> {
            List<Session> s = new ArrayList<>();
            sessions(filtered.getWindow().getDecorView(), s);
            return s.isEmpty() ? null : s;
        });
        assertNotNull("sessions of the Cloud stream", shown);
        // Every listed session must carry stream id 352, and its title is the failure message that
        // names a session outside the stream.
        for (Session s : shown) assertEquals(s.getTitle(), "352", s.getEvent_stream_id());
    }
}
