package com.jalnono;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalnono.attendees.adapter.DetailButtonsAdapter;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.linkedin.LinkedinActivity;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.terms.platform.TermsMainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * A user's steps through the app's own screens, against the backend stand-in that AppTest starts:
 * the start, picking an event, logging in, the entrance screens, the event's menu and its items.
 */
public final class SectionSteps {

    private SectionSteps() {
    }

    /** Starts the app from its launcher screen: the events list of the sample client. */
    public static Activity start() {
        // The splash is built here rather than through next(), so it is not in the controllers
        // that returnTo uses.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppDriver.next();
    }

    /** Taps the event at that position of the events list and returns the screen it opens. */
    public static Activity pick(Activity events, int position) {
        // Events come from the backend, so this waits until the list has a row at that position.
        ListView list = AppDriver.await(() -> {
            ListView shown = events.findViewById(R.id.events_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > position ? shown : null;
        });
        assertNotNull("event " + position, list);
        // The id passed is the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return AppDriver.next();
    }

    /**
     * Starts the app, opens the public event 101, logs the user in from its menu's Login item and
     * goes through the entrance screens: the event's menu, as that user.
     */
    public static Activity menuOf101As(String email, String password) {
        logIn(tap(pick(start(), 0), "login"), email, password);
        return toMenu(AppDriver.next());
    }

    /** Starts the app and taps the private event 102 in the events list: the login screen. */
    public static Activity toLoginForPrivateEvent() {
        return pick(start(), 1);
    }

    /** Types the e-mail and password in the login screen's two fields and taps "Log in". */
    public static void logIn(Activity login, String email, String password) {
        // Fields are in depth-first order: the first EditText gets the e-mail and the second the
        // password. Fewer than two throws; no "Log in" button gives a NullPointerException.
        List<EditText> fields = new ArrayList<>();
        TextView button = null;
        for (View v : views(login)) {
            if (v instanceof EditText) fields.add((EditText) v);
            else if (v instanceof TextView && "Log in".contentEquals(((TextView) v).getText())) button = (TextView) v;
        }
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        button.performClick();
    }

    /**
     * From that screen on, the screens the entrance opens up to the event's menu, as a user passes
     * them: every listed term accepted, the LinkedIn step skipped, the full banner waited out.
     */
    public static Activity toMenu(Activity screen) {
        // Any screen other than terms or LinkedIn is passed by waiting for the screen it starts
        // next, as with the banner.
        while (!(screen instanceof MenuActivity)) {
            if (screen instanceof TermsMainActivity) {
                for (int listId : new int[] {R.id.terms_client_list, R.id.terms_event_list}) {
                    ListView list = screen.findViewById(listId);
                    // Each term opens its detail screen and waits for it to close before the next
                    // is opened.
                    for (int i = 0; i < list.getCount(); i++) acceptTerm(list, i);
                }
                // The detail screens were started apart from this one, so its onResume is run by
                // hand, as when they close.
                resume(screen);
                screen.findViewById(R.id.terms_next_button).performClick();
            } else if (screen instanceof LinkedinActivity) {
                screen.findViewById(R.id.linkedin_skip).performClick();
            }
            screen = AppDriver.next();
        }
        return screen;
    }

    /** Opens the term at the position of a terms list and accepts it in its detail screen. */
    public static void acceptTerm(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Activity detail = AppDriver.next();
        detail.findViewById(R.id.terms_detail_accept).performClick();
        // await stops only on non-null, so "not finishing" is mapped to null.
        if (AppDriver.await(() -> detail.isFinishing() ? true : null) == null) {
            throw new AssertionError("the term's detail screen did not close");
        }
    }

    /** Brings a screen back to the front, as when the screen above it closes. */
    public static void resume(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /**
     * Opens the attendees section once, as a user would, so that the app holds the event's
     * attendees (the user's attendee status for favourites, notes, leads), then back to the menu.
     */
    public static Activity asAttendee(Activity menu) {
        Activity attendees = tap(menu, "attendees");
        assertNotNull("attendee status", AppDriver.await(() ->
                com.jalnono.eccore.manager.UserManager.getInstance(attendees).userStatus("101") == 2 ? true : null));
        attendees.finish();
        return menu;
    }

    /** Taps a detail screen's button (a row of a RecyclerView read through a touch listener). */
    public static void tapDetailButton(RecyclerView buttons, int detailId) {
        // A second tap soon after a first would be read as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DetailButtonsAdapter adapter = (DetailButtonsAdapter) buttons.getAdapter();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            // Only laid-out children are searched, so the button must be on screen.
            if (adapter.getItem(buttons.getChildAdapterPosition(child)).getIdDetail() != detailId) continue;
            float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // Both events share the down time t, and the up comes 50 ms later, so they read as one
            // tap.
            buttons.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            buttons.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        throw new AssertionError("no detail button " + detailId);
    }

    /** Opens the detail screen of the attendee of that first name from the attendees list. */
    public static Activity openAttendee(Activity attendees, String firstName) {
        ListView list = AppDriver.await(() -> {
            ListView l = attendees.findViewById(R.id.attendee_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item of the attendee list must be an AttendeeStarred.
            Attendee a = ((AttendeeStarred) list.getAdapter().getItem(i)).getAttendee();
            if (firstName.equals(a.getFirst_name())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return AppDriver.next();
            }
        }
        throw new AssertionError("no attendee " + firstName);
    }

    /** The first view, depth first, that passes the test. */
    public static View find(View view, Predicate<View> test) {
        // Pre-order: the root itself can match before its children.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View withTag(View view, String tag) {
        // Calling equals on the tag also covers views with a null tag.
        return find(view, v -> tag.equals(v.getTag()));
    }

    /** Taps the menu item of that action and returns the screen it opens. */
    public static Activity tap(Activity menu, String action) {
        // Menu items are found by a tag equal to the action name, and the lookup waits until the
        // menu has drawn them.
        View item = AppDriver.await(() -> withTag(menu.getWindow().getDecorView(), action));
        assertNotNull("menu item " + action, item);
        item.performClick();
        return AppDriver.next();
    }

    /** Every view of the screen, depth first. */
    public static List<View> views(Activity screen) {
        List<View> out = new ArrayList<>();
        all(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first view of that class in the screen. */
    public static <T extends View> T firstOf(Activity screen, Class<T> type) {
        for (View v : views(screen)) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** The texts shown in the screen, depth first. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts shown in a view and the views within it, depth first. */
    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        all(root, views);
        List<String> out = new ArrayList<>();
        // isShown leaves out views hidden themselves or under a hidden parent.
        for (View v : views) if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(Activity screen, String text) {
        // Matches any shown text that contains the text, not only an equal one.
        return AppDriver.await(() -> texts(screen).stream().anyMatch(t -> t.contains(text)) ? true : null) != null;
    }

    /** A snapshot of a path of the Realtime Database stand-in, read once. */
    public static Object read(String path) {
        AtomicReference<Object> out = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing path gives "" and an error gives the error itself. Both are non-null,
                // so await ends in either case instead of timing out.
                out.set(snapshot.exists() ? snapshot.getValue() : "");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                out.set(error);
            }
        });
        return AppDriver.await(out::get);
    }
}
