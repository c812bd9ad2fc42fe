/*
 * These tests work a session's detail screen as a logged-in attendee. A session is opened from the
 * agenda by title, buttons in the DetailButtonsAdapter list are tapped, and each action is
 * confirmed by reading the backend back through AttendeesTest.backendGet. Helpers find the button
 * list, wait for a given button, read a session's user_registered flag from the raw sessions JSON,
 * and turn the asynchronous check-in callback into a value. The rating test runs a second
 * BackendServer on an edited copy of the sample data and points backend.url at it, restoring the
 * shared server's URL in finally. share is public static, so other test classes can call it.
 */
package com.jalnono.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.repositories.defaultrep.DefaultCheckinRepository;
import com.jalnono.eccore.useCases.checkin.DoCheckinOnSessionUseCase;
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What an attendee (Carla) does in a session's detail (jobs 29, 30, 31, 32, 49): book and cancel a
 * seat, rate, write a note, share, check in; each reaches the backend stand-in and shows in a later
 * read.
 */
public class SessionActionsTest extends AppTest {

    /** Carla's agenda, first day, the session of that title. */
    private static Activity carlasSession(String title) {
        return openSession(SectionSteps.tap(SectionSteps.menuOf101As("carla@example.com", "carla-pass-3"), "agenda"), title);
    }

    private static Activity openSession(Activity agenda, String title) {
        ListView list = AgendaTest.sessionList(agenda);
        assertNotNull(list);
        // Titles are matched exactly against the adapter's items. The row view is built with
        // getView so that performItemClick gets a real row, and i serves as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((Session) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Activity detail = AppDriver.next();
                assertTrue(detail instanceof SessionDetailActivity);
                return detail;
            }
        }
        // If no title matches, the test fails here rather than returning null.
        throw new AssertionError("no session " + title);
    }

    /** The app closes its confirmation dialogs from a timer thread: waits until they are gone. */
    private static void awaitDialogsClosed() {
        assertNotNull(AppDriver.await(() -> {
            // Only the newest dialog is checked, and the wait is over when none was ever shown or
            // that one is no longer showing.
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() ? true : null;
        }));
    }

    /**
     * The list is found by its adapter type, not by id. This returns null while the detail hasn't
     * built it yet, which awaitButton allows for.
     */
    private static RecyclerView buttons(Activity detail) {
        return (RecyclerView) SectionSteps.find(detail.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DetailButtonsAdapter);
    }

    private static boolean registered(Activity app, String sessionId) {
        // The raw JSON is searched as text, taking the span from the session's id to the next
        // closing brace. For an entry like {"id":"502",...,"user_registered":true} that gives
        // true. The id must be present, and the flag counts only if it comes after id and before
        // any nested object.
        String sessions = AttendeesTest.backendGet(app, "events/101/sessions");
        int at = sessions.indexOf("\"id\":\"" + sessionId + "\"");
        int end = sessions.indexOf('}', at);
        return sessions.substring(at, end).contains("\"user_registered\":true");
    }

    @Test
    public void cancellingASeatAndBookingItAgainReachTheBackend() {
        // Carla holds a seat in session 502 in the sample data.
        Activity agenda = SectionSteps.tap(SectionSteps.menuOf101As("carla@example.com", "carla-pass-3"), "agenda");
        Activity detail = openSession(agenda, "Building with AI agents");
        // The sample data starts with the seat booked, so the first tap on the registrable button
        // cancels it.
        assertTrue(registered(detail, "502"));
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_session_registrable);
        // The wait is inverted here. It gives null while the session is still registered and ends
        // once the backend shows the seat released.
        assertNotNull(AppDriver.await(() -> registered(detail, "502") ? null : true));

        // Back in the agenda, the session opens again and books the seat.
        SectionSteps.resume(agenda);
        // A fresh detail activity is opened, and this time its button books the seat again.
        Activity again = openSession(agenda, "Building with AI agents");
        SectionSteps.tapDetailButton(buttons(again), R.id.detail_session_registrable);
        assertNotNull(AppDriver.await(() -> registered(again, "502") ? true : null));
    }

    @Test
    @Config(qualifiers = "h520dp")
    public void aSessionWithItsShareLinkReachesTheCalendarAndTheSeatBookingInItsSecondRow() {
        // Ana's detail of session 502 holds favourite, notes, share, calendar, survey and seat: two
        // rows, which begin just above the bottom of this screen.
        Activity detail = openSession(SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "agenda"),
                "Building with AI agents");
        // Waiting for the share button, which comes with a later answer, makes sure the button
        // list is complete before the second-row buttons are tapped.
        awaitButton(detail, R.id.detail_share);
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_calendar);
        // No calendar permission is granted, so the calendar tap ends in a permission request,
        // read back from the shadow activity.
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_session_registrable);
        // The seat button sits in the second row, near the bottom of the 520dp-high screen, and
        // its tap must still book the seat.
        assertNotNull(AppDriver.await(() -> registered(detail, "502") ? true : null));
    }

    @Test
    public void ratingASessionReachesTheBackend() throws Exception {
        // Event 101 asks for session surveys, which take the rating bar's place: the same data
        // with its session surveys off.
        JsonObject data = JsonParser.parseString(
                Files.readString(Paths.get("stubs/backend/sample-data.json"))).getAsJsonObject();
        // surveys.sessions is set to false only in the event option whose id is 101, and the rest
        // of the data is written out unchanged.
        for (JsonElement option : data.getAsJsonObject("client").getAsJsonArray("event_options")) {
            JsonObject o = option.getAsJsonObject();
            if (o.get("id").getAsString().equals("101")) o.getAsJsonObject("surveys").addProperty("sessions", false);
        }
        Path file = Files.createTempFile("no-session-surveys", ".json");
        Files.writeString(file, data.toString());
        // Port 0 is passed in and the server's actual port is read back with getPort.
        BackendServer noSurveys = BackendServer.start(0, file);
        System.setProperty("backend.url", "http://127.0.0.1:" + noSurveys.getPort());
        // The finally block puts backend.url back even when the rating check fails, so later
        // requests reach the shared server again.
        try {
            rateOpeningKeynote();
        } finally {
            noSurveys.stop();
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort());
        }
    }

    private void rateOpeningKeynote() {
        Activity detail = carlasSession("Opening keynote");
        SimpleRatingBar bar = (SimpleRatingBar) SectionSteps.find(detail.getWindow().getDecorView(),
                v -> v instanceof SimpleRatingBar);
        assertTrue(bar.isShown());
        // The touch lands at 99% of the bar's width, vertically centred, at its far right end,
        // which should give the top rating.
        float x = bar.getWidth() * 0.99f, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, both with down time t, make up one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The raw body of the rate read for session 501 must contain 5 before the wait ends.
        assertNotNull(AppDriver.await(() ->
                AttendeesTest.backendGet(detail, "users/1003/rate_session/501").contains("5") ? true : null));
        awaitDialogsClosed();
    }

    @Test
    public void aNoteOnASessionReachesTheBackend() {
        Activity detail = carlasSession("Opening keynote");
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_note);
        // The notes dialog is looked up by its fragment tag and awaited, because the fragment is
        // added after the tap rather than during it.
        DialogFragment notes = AppDriver.await(() -> (DialogFragment)
                ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("NotesDialog"));
        assertNotNull("notes dialog", notes);
        Dialog dialog = notes.getDialog();
        // Views are searched in the fragment's Dialog when it has one, or else in the fragment's
        // own view, and the same choice is made again for the send button.
        EditText input = dialog != null ? dialog.findViewById(R.id.et_message) : notes.getView().findViewById(R.id.et_message);
        input.setText("Bring questions on agents");
        (dialog != null ? dialog.findViewById(R.id.notes_fragment_send) : notes.getView().findViewById(R.id.notes_fragment_send)).performClick();
        assertNotNull(AppDriver.await(() ->
                AttendeesTest.backendGet(detail, "users/1003/notes").contains("Bring questions on agents") ? true : null));
        awaitDialogsClosed();
    }
    /** Waits for the detail's button of that id, there once the request that adds it is answered. */
    private static void awaitButton(Activity detail, int id) {
        // This returns null until the list exists and holds an item with that idDetail. A null
        // list ends the loop at once.
        assertNotNull("button " + id, AppDriver.await(() -> {
            RecyclerView b = buttons(detail);
            for (int i = 0; b != null && i < b.getAdapter().getItemCount(); i++) {
                if (((DetailButtonsAdapter) b.getAdapter()).getItem(i).getIdDetail() == id) return true;
            }
            return null;
        }));
    }

    /** Taps the detail's share button, there once its share record is in: the text handed to the system's share. */
    public static String share(Activity detail) {
        awaitButton(detail, R.id.detail_share);
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_share);
        // The share must start a chooser on the application, and the text comes from the wrapped
        // EXTRA_INTENT's EXTRA_TEXT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aSessionAndAnAttendeeAreSharedWithTheirPages() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        Activity session = openSession(SectionSteps.tap(menu, "agenda"), "Opening keynote");
        // The share text of session 501 is its public page URL, built from the event's slug and
        // the session id.
        assertEquals("https://events.example/e/tech-summit-2030/sessions/501", share(session));
        // An attendee's detail uses the same DetailButtonsAdapter list, so the same share helper
        // works there.
        Activity ben = SectionSteps.openAttendee(SectionSteps.tap(menu, "attendees"), "Ben");
        assertEquals("https://events.example/e/tech-summit-2030/attendees/2002", share(ben));
    }

    @Test
    public void theCheckinUseCaseChecksInTheUsersAttendeeAndRefusesAnyOtherId() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        // Only the session id and event id are set on the DTO.
        SessionDTO keynote = new SessionDTO();
        keynote.setId("501");
        keynote.setEventId("101");
        DoCheckinOnSessionUseCase checkin = new DoCheckinOnSessionUseCase(new DefaultCheckinRepository(menu));
        // Carla's attendee in event 101 is 2003; the event's own id names no attendee.
        assertEquals(true, checkinAnswer(checkin, keynote, "2003"));
        // Success comes through onResponse as true, and failure through onError with the text
        // error.
        assertEquals("error", checkinAnswer(checkin, keynote, "101"));
    }

    /**
     * Whichever callback runs sets answer, and await polls until it is non-null, so a null
     * response keeps the wait going.
     */
    private static Object checkinAnswer(DoCheckinOnSessionUseCase checkin, SessionDTO session, String attendeeId) {
        AtomicReference<Object> answer = new AtomicReference<>();
        checkin.execute(session, attendeeId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int action) {
                answer.set(response);
            }

            @Override
            public void onError(String error) {
                answer.set(error);
            }
        });
        return AppDriver.await(answer::get);
    }
}
