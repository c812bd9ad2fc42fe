package com.jalnono;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's steps into an event, through the app's own screens (backend stand-in started by
 * AppDriver): from the start to the login asked by the private event 102, the login itself, and
 * accepting terms in their detail screen.
 */
public final class EntranceSteps {

    private EntranceSteps() {
    }

    /** Every view of the screen, depth first. */
    private static List<View> views(Activity screen) {
        List<View> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Starts the app and taps the private event 102 in the events list: the login screen. */
    public static Activity toLoginForPrivateEvent() {
        AppDriver.newProcess();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        ListView list = events.findViewById(R.id.events_list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return AppDriver.next();
    }

    /** Types the e-mail and password in the login screen's two fields and taps "Log in". */
    public static void logIn(Activity login, String email, String password) {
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

    /** Opens the term at the position of a terms list and accepts it in its detail screen. */
    public static void acceptTerm(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Activity detail = AppDriver.next();
        detail.findViewById(R.id.terms_detail_accept).performClick();
        if (AppDriver.await(() -> detail.isFinishing() ? true : null) == null) {
            throw new AssertionError("the term's detail screen did not close");
        }
    }

    /** Brings a screen back to the front, as when the screen above it closes. */
    public static void resume(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }
}
