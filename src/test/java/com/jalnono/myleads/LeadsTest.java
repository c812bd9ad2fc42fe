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
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;
import com.jalnono.myleads.platform.LeadsMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Leads of event 101: scan an attendee's QR, save the lead with note and rating, list them (jobs 44, 45). */
public class LeadsTest extends AppTest {

    /** Scans the attendee's QR in the leads screen, notes and rates the lead, saves it and answers the share question. */
    private static void saveLead(Activity leads, String qr, String name, int shareAnswer) {
        // The click only queues work on the main looper; idling it starts the scanner before the
        // next started activity is read.
        leads.findViewById(R.id.button_scan_lead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(leads).getNextStartedActivity();
        assertNotNull("the scanner was started", capture);
        // The scan comes back as ZXing's result extras in QR_CODE format, as if the scanner had
        // just read this code.
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, qr);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(leads).receiveResult(capture, Activity.RESULT_OK, result);

        Activity detail = AppDriver.next();
        assertTrue(detail instanceof LeadsDetail);
        assertTrue(SectionSteps.shows(detail, name));
        ((EditText) detail.findViewById(R.id.item_detail_lead_note)).setText("Wants a demo");
        ((SimpleRatingBar) detail.findViewById(R.id.ratingBarLeads)).setRating(4);
        // The options menu is built by hand on a MenuBuilder, and the save action is the item with
        // id s_action_filter.
        androidx.appcompat.view.menu.MenuBuilder options = new androidx.appcompat.view.menu.MenuBuilder(detail);
        detail.onCreateOptionsMenu(options);
        options.performIdentifierAction(R.id.s_action_filter, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(shareAnswer).performClick();
    }

    /** Logs out from the menu and in again as that user: the event's menu. */
    private static Activity logInAs(Activity menu, String email, String password) {
        // Login is done from the menu of the first listed event, and AppDriver.next() is the
        // screen that follows the login.
        Activity events = SectionSteps.tap(menu, "login");
        SectionSteps.logIn(SectionSteps.tap(SectionSteps.toMenu(SectionSteps.pick(events, 0)), "login"), email, password);
        return SectionSteps.toMenu(AppDriver.next());
    }

    @Test
    public void aScannedAttendeeIsSavedAsALeadWithNoteAndRatingAndGetsOneBackIfShared() {
        // Ana's own attendee is 2001, and that is the lead other users get when she says yes to
        // sharing.
        Activity menu = SectionSteps.asAttendee(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"));
        Activity leads = SectionSteps.tap(menu, "leads");
        assertTrue(leads instanceof LeadsMainActivity);
        assertTrue(SectionSteps.shows(leads, "No data available"));
        // "No" to sharing Ana's contact with Ben, "Yes" with Carla.
        saveLead(leads, "ATT-2002", "Ben Okafor", DialogInterface.BUTTON_NEGATIVE);

        // The backend keeps the lead, and a later visit of the section reads it back.
        assertNotNull(AppDriver.await(() -> AttendeesTest.backendGet(leads, "events/101/leads").contains("Wants a demo") ? true : null));
        // Tapping "leads" again opens a new screen, which reads the saved lead back.
        Activity again = SectionSteps.tap(menu, "leads");
        assertTrue(SectionSteps.texts(again).toString(), SectionSteps.shows(again, "Ben"));
        saveLead(again, "ATT-2003", "Carla Rossi", DialogInterface.BUTTON_POSITIVE);
        // The quotes make "2003" match a whole JSON string rather than digits inside a longer
        // value.
        assertNotNull(AppDriver.await(() -> AttendeesTest.backendGet(again, "events/101/leads").contains("\"2003\"") ? true : null));

        // Only Carla holds a lead of Ana's attendee (2001).
        Activity carla = logInAs(menu, "carla@example.com", "carla-pass-3");
        // Carla got 2001 because the answer was BUTTON_POSITIVE. Ben answered BUTTON_NEGATIVE, so
        // his list must lack it.
        assertTrue(AttendeesTest.backendGet(carla, "events/101/leads").contains("\"2001\""));
        Activity ben = logInAs(carla, "ben@example.com", "ben-pass-2");
        assertFalse(AttendeesTest.backendGet(ben, "events/101/leads").contains("\"2001\""));
    }
}
