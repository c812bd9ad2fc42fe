package com.jalnono.schedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * What an attendee (Carla) does in a session's detail (jobs 29, 30, 31): book and cancel a seat,
 * rate, write a note; each reaches the backend stand-in and shows in a later read.
 */
public class SessionActionsTest extends AppTest {

    /** Carla's agenda, first day, the session of that title. */
    private static Activity carlasSession(String title) {
        return openSession(SectionSteps.tap(SectionSteps.menuOf101As("carla@example.com", "carla-pass-3"), "agenda"), title);
    }

    private static Activity openSession(Activity agenda, String title) {
        ListView list = AgendaTest.sessionList(agenda);
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((Session) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Activity detail = AppDriver.next();
                assertTrue(detail instanceof SessionDetailActivity);
                return detail;
            }
        }
        throw new AssertionError("no session " + title);
    }

    /** The app closes its confirmation dialogs from a timer thread: waits until they are gone. */
    private static void awaitDialogsClosed() {
        assertNotNull(AppDriver.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() ? true : null;
        }));
    }

    private static RecyclerView buttons(Activity detail) {
        return (RecyclerView) SectionSteps.find(detail.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DetailButtonsAdapter);
    }

    private static boolean registered(Activity app, String sessionId) {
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
        assertTrue(registered(detail, "502"));
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_session_registrable);
        assertNotNull(AppDriver.await(() -> registered(detail, "502") ? null : true));

        // Back in the agenda, the session opens again and books the seat.
        SectionSteps.resume(agenda);
        Activity again = openSession(agenda, "Building with AI agents");
        SectionSteps.tapDetailButton(buttons(again), R.id.detail_session_registrable);
        assertNotNull(AppDriver.await(() -> registered(again, "502") ? true : null));
    }

    @Test
    public void ratingASessionReachesTheBackend() throws Exception {
        // Event 101 asks for session surveys, which take the rating bar's place: the same data
        // with its session surveys off.
        JsonObject data = JsonParser.parseString(
                Files.readString(Paths.get("stubs/backend/sample-data.json"))).getAsJsonObject();
        for (JsonElement option : data.getAsJsonObject("client").getAsJsonArray("event_options")) {
            JsonObject o = option.getAsJsonObject();
            if (o.get("id").getAsString().equals("101")) o.getAsJsonObject("surveys").addProperty("sessions", false);
        }
        Path file = Files.createTempFile("no-session-surveys", ".json");
        Files.writeString(file, data.toString());
        BackendServer noSurveys = BackendServer.start(0, file);
        System.setProperty("backend.url", "http://127.0.0.1:" + noSurveys.getPort());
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
        float x = bar.getWidth() * 0.99f, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull(AppDriver.await(() ->
                AttendeesTest.backendGet(detail, "users/1003/rate_session/501").contains("5") ? true : null));
        awaitDialogsClosed();
    }

    @Test
    public void aNoteOnASessionReachesTheBackend() {
        Activity detail = carlasSession("Opening keynote");
        SectionSteps.tapDetailButton(buttons(detail), R.id.detail_note);
        DialogFragment notes = AppDriver.await(() -> (DialogFragment)
                ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("NotesDialog"));
        assertNotNull("notes dialog", notes);
        Dialog dialog = notes.getDialog();
        EditText input = dialog != null ? dialog.findViewById(R.id.et_message) : notes.getView().findViewById(R.id.et_message);
        input.setText("Bring questions on agents");
        (dialog != null ? dialog.findViewById(R.id.notes_fragment_send) : notes.getView().findViewById(R.id.notes_fragment_send)).performClick();
        assertNotNull(AppDriver.await(() ->
                AttendeesTest.backendGet(detail, "users/1003/notes").contains("Bring questions on agents") ? true : null));
        awaitDialogsClosed();
    }
}
