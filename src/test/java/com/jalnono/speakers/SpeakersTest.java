package com.jalnono.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnono.AppDriver;
import com.jalnono.backend.BackendServer;
import com.jalnono.main.R;
import com.jalnono.schedule.AgendaTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Speakers (jobs 33, 34) from the menu of the public event 101, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpeakersTest {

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
    public void theSpeakersItemListsTheSpeakersAndOpensOnesDetail() {
        Activity speakers = AgendaTest.publicMenuItem("speakers");
        assertTrue(speakers instanceof MainSpeakerTabActivity);
        ListView list = AppDriver.await(() -> {
            ListView l = speakers.findViewById(R.id.ponent_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertNotNull("speaker list", list);
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SpeakerDetailActivity);
        String name = ((TextView) detail.findViewById(R.id.ponent_detail_name)).getText().toString();
        assertTrue(name, name.contains("Grace") || name.contains("Lena") || name.contains("Omar"));
    }
}
