/*
 * Robolectric tests of the exhibitor visit screen of event 101. One helper drives the scan flow:
 * tap the scan icon, accept the dialog, then answer the started scanner activity with a QR result.
 * Another helper reads the visited counter. One test scans a stand code and checks the local
 * exhibitor store, then reopens the screen and checks the counter. The other scans an attendee
 * code and expects a refusal message and no stored visit. Each wait passes AppDriver.await a
 * lambda that gives null until its condition holds and non-null once it does.
 */
package com.jalnono.exhibitorsVisited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The exhibitor visit game of event 101: scan a stand's QR code (job 39). */
public class ExhibitorGameTest extends AppTest {

    /** Taps the scan icon, answers the share question and returns the scanned text as zxing does. */
    static void scan(Activity game, String contents) {
        // The click opens a confirmation dialog, and its positive button must be pressed before
        // the scanner is launched.
        game.findViewById(R.id.exhibitor_visited_fragment_scan).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the scanner's start is recorded before
        // the next line reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The started intent is kept so the result is delivered as the answer to that exact
        // request; the assertion fails early if no scanner was started.
        Intent capture = shadowOf(game).getNextStartedActivity();
        assertNotNull("the scanner was started", capture);
        // The reply copies zxing's format: its scan action, the raw text under RESULT and QR_CODE
        // as the format, returned with RESULT_OK.
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, contents);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(game).receiveResult(capture, Activity.RESULT_OK, result);
    }

    /**
     * Reads the counter text, for example "Visited 0 of 2" when the event has two exhibitors and
     * none has been visited yet.
     */
    static String counter(Activity game) {
        return ((TextView) game.findViewById(R.id.exhibitor_visited_fragment_numvisited)).getText().toString();
    }

    @Test
    public void scanningAStandCountsItsExhibitorAsVisited() {
        Activity menu = SectionSteps.asAttendee(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"));
        Activity game = SectionSteps.tap(menu, "exhibitor_game");
        assertTrue(game instanceof ExhibitorVisitedContainerActivity);
        // The counter fills in asynchronously, so the check passes only once it reads exactly
        // "Visited 0 of 2".
        assertNotNull(AppDriver.await(() -> counter(game).equals("Visited 0 of 2") ? true : null));

        // Scanning EXH-851 must leave exactly one visited exhibitor for event 101, and its id list
        // must contain 851.
        scan(game, "EXH-851");
        assertNotNull(counter(game), AppDriver.await(() ->
                ORMExhibitor.getInstance(game).getExhibitorsVisitedCount("101") == 1
                        && ORMExhibitor.getInstance(game).getExhibitorsVisitedId("101").contains("851") ? true : null));

        // The backend keeps the visit: the next visit of the screen reads it back.
        game.finish();
        // Reopening from the same menu builds a fresh screen, whose counter must now read the
        // stored visit as 1 of 2.
        Activity again = SectionSteps.tap(menu, "exhibitor_game");
        assertNotNull(counter(again), AppDriver.await(() -> counter(again).equals("Visited 1 of 2") ? true : null));
    }

    @Test
    public void aCodeOfNoStandIsRefused() {
        Activity game = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "exhibitor_game");
        // ATT-2002 is a code that matches no stand, so the screen must refuse it instead of
        // counting it.
        scan(game, "ATT-2002");
        assertTrue(SectionSteps.texts(game).toString(), AppDriver.await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog may be missing or may lack a message view, so both are checked
            // before its text is read.
            TextView message = d == null ? null : d.findViewById(android.R.id.message);
            return message != null && d.isShowing()
                    && message.getText().toString().contains("may belong to an attendee") ? true : null;
        }) != null);
        // After the refused scan, the visited count of event 101 is still zero.
        assertEquals(0, ORMExhibitor.getInstance(game).getExhibitorsVisitedCount("101"));
    }
}
