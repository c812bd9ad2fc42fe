package com.jalnono.myleads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.client.android.Intents;
import com.jalnono.AppDriver;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;
import com.jalnono.myleads.platform.LeadsMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Leads of event 101: scan an attendee's QR, save the lead with note and rating, list them (jobs 44, 45). */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Scans the attendee's QR in the leads screen, notes and rates the lead, saves it and answers the share question. */
    private static void saveLead(Activity leads, String qr, String name, int shareAnswer) {
        leads.findViewById(R.id.button_scan_lead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(leads).getNextStartedActivity();
        assertNotNull("the scanner was started", capture);
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, qr);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(leads).receiveResult(capture, Activity.RESULT_OK, result);

        Activity detail = AppDriver.next();
        assertTrue(detail instanceof LeadsDetail);
        assertTrue(SectionSteps.shows(detail, name));
        ((EditText) detail.findViewById(R.id.item_detail_lead_note)).setText("Wants a demo");
        ((SimpleRatingBar) detail.findViewById(R.id.ratingBarLeads)).setRating(4);
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(detail);
        detail.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(R.id.s_action_filter, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(shareAnswer).performClick();
    }

    /** The leads that the user holds on the backend. */
    private static String leadsOf(String email, String password) {
        return AttendeesTest.backendGet(SectionSteps.menuOf101As(email, password), "events/101/leads");
    }

    @Test
    public void aScannedAttendeeIsSavedAsALeadWithNoteAndRatingAndGetsOneBackIfShared() {
        Activity leads = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "leads");
        assertTrue(leads instanceof LeadsMainActivity);
        assertTrue(SectionSteps.shows(leads, "No data available"));
        // "No" to sharing Ana's contact with Ben, "Yes" with Carla.
        saveLead(leads, "ATT-2002", "Ben Okafor", DialogInterface.BUTTON_NEGATIVE);

        // A later visit of the section reads the lead back from the backend.
        Activity again = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "leads");
        assertTrue(SectionSteps.texts(again).toString(), SectionSteps.shows(again, "Ben"));
        saveLead(again, "ATT-2003", "Carla Rossi", DialogInterface.BUTTON_POSITIVE);
        assertNotNull(AppDriver.await(() -> AttendeesTest.backendGet(again, "events/101/leads").contains("\"2003\"") ? true : null));

        // Ana's attendee is 2001.
        assertFalse(leadsOf("ben@example.com", "ben-pass-2").contains("\"2001\""));
        assertTrue(leadsOf("carla@example.com", "carla-pass-3").contains("\"2001\""));
    }
}
