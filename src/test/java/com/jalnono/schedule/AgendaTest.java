package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnono.AppDriver;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Agenda (jobs 26, 28) from the menu of the public event 101, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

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

    public static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Activity publicMenuItem(String action) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        ListView list = events.findViewById(R.id.events_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity menu = AppDriver.next();
        View item = find(menu.getWindow().getDecorView(), v -> action.equals(v.getTag()));
        assertNotNull("menu item " + action, item);
        item.performClick();
        return AppDriver.next();
    }

    static ListView sessionList(Activity agenda) {
        return AppDriver.await(() -> {
            ListView list = (ListView) find(agenda.getWindow().getDecorView(),
                    v -> v.getId() == R.id.sessionList && v.isShown()
                            && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0);
            return list;
        });
    }

    @Test
    public void theAgendaShowsTheFirstDaysSessionsAndOpensASessionsDetail() {
        Activity agenda = publicMenuItem("agenda");
        ListView list = sessionList(agenda);
        assertNotNull("a day's session list", list);
        assertEquals(2, list.getAdapter().getCount());
        Session first = (Session) list.getAdapter().getItem(0);
        assertEquals("Opening keynote", first.getTitle());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SessionDetailActivity);
        assertNotNull(find(detail.getWindow().getDecorView(),
                v -> v instanceof TextView && "Opening keynote".contentEquals(((TextView) v).getText())));
    }
}
