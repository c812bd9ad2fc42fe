/*
 * Drives the app screen by screen under Robolectric with native graphics, for a person to look at
 * rather than to assert on. A local backend server is started first, then the splash activity is
 * set up. Each activity reached has its visible texts gathered, is saved as a numbered PNG and is
 * logged before AppDriver.next() is asked for the following one. The walk ends when next() throws
 * an AssertionError, and the server is stopped in the finally block whether or not the walk fails.
 */
package com.jalnono;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnono.backend.BackendServer;
import com.jalnono.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's run command (not one of the tests): starts the backend stand-in, launches the app
 * from SplashActivity, prints each screen it reaches with its texts and saves it as a PNG in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        BackendServer server = AppDriver.startBackend();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The loop ends once screen is null, which the catch below brings about when next()
            // reports with an AssertionError that no further screen came.
            for (int step = 1; screen != null; step++) {
                StringBuilder texts = new StringBuilder();
                collectTexts(screen.getWindow().getDecorView(), texts);
                // The step number leads the file name, so step 1 on the splash screen gives
                // target/screens/1-SplashActivity.png.
                File png = new File("target/screens", step + "-" + screen.getClass().getSimpleName() + ".png");
                AppDriver.screenshot(screen, png);
                System.out.println("screen " + step + ": " + screen.getClass().getName() + " shows" + texts
                        + "\n  saved " + png);
                try {
                    screen = AppDriver.next();
                } catch (AssertionError noMoreScreens) {
                    screen = null;
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE is skipped together with all its
     * children, and a TextView with empty text adds nothing, so each text appears once as "
     * [text]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
