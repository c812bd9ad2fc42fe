package com.jalnono;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.fragment.RoutingManager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Steps into a section of event 101: start, log in a user, the event's menu, a menu item. */
public final class SectionSteps {

    private SectionSteps() {
    }

    /** Starts the app, logs the user in and opens the menu of event 101. */
    public static Activity menuOf101As(String email, String password) {
        AppDriver.newProcess();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        AtomicReference<Object> login = new AtomicReference<>();
        new DefaultUserRepository(events).login(email, password, "", new IUserRepository.LoginCallback() {
            @Override
            public void onSuccess(UserInfo user) {
                login.set(user);
            }

            @Override
            public void onFailure(ECError error) {
                login.set(error);
            }
        });
        assertTrue(String.valueOf(AppDriver.await(login::get)), login.get() instanceof UserInfo);
        ORMInfo.getInstance(events).inserEventActual("101");
        RoutingManager.getInstance().openMainMenuActivity(events);
        return AppDriver.next();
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

    public static View withTag(View view, String tag) {
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the menu item of that action and returns the screen it opens. */
    public static Activity tap(Activity menu, String action) {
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
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(Activity screen, String text) {
        return AppDriver.await(() -> texts(screen).stream().anyMatch(t -> t.contains(text)) ? true : null) != null;
    }
}
