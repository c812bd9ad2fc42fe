package com.jalnono.myleads;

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

    @Test
    public void aScannedAttendeeIsSavedAsALeadWithNoteAndRating() {
        Activity menu = SectionSteps.asAttendee(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"));
        Activity leads = SectionSteps.tap(menu, "leads");
        assertTrue(leads instanceof LeadsMainActivity);
        assertTrue(SectionSteps.shows(leads, "No data available"));

        leads.findViewById(R.id.button_scan_lead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(leads).getNextStartedActivity();
        assertNotNull("the scanner was started", capture);
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, "ATT-2002");
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(leads).receiveResult(capture, Activity.RESULT_OK, result);

        Activity detail = AppDriver.next();
        assertTrue(detail instanceof LeadsDetail);
        assertTrue(SectionSteps.shows(detail, "Ben Okafor"));
        ((EditText) detail.findViewById(R.id.item_detail_lead_note)).setText("Wants a demo");
        ((SimpleRatingBar) detail.findViewById(R.id.ratingBarLeads)).setRating(4);
        androidx.appcompat.view.menu.MenuBuilder options = new androidx.appcompat.view.menu.MenuBuilder(detail);
        detail.onCreateOptionsMenu(options);
        options.performIdentifierAction(R.id.s_action_filter, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The backend keeps the lead, and a later visit of the section reads it back.
        assertNotNull(AppDriver.await(() -> AttendeesTest.backendGet(detail, "events/101/leads").contains("Wants a demo") ? true : null));
        Activity again = SectionSteps.tap(menu, "leads");
        assertTrue(SectionSteps.texts(again).toString(), SectionSteps.shows(again, "Ben"));
    }
}
