/*
 * Tests of the login screen that private event 102 asks for. Before each test, openLogin opens a
 * fresh login screen. The tests then log in with right, wrong or empty credentials, or open the
 * forgotten-password page and post its form to the local backend. alertMessage gives the message
 * of the alert dialog currently showing, or null when none is up, so it also serves as an await
 * condition.
 */
package com.jalnono.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.main.R;
import com.jalnono.terms.platform.TermsMainActivity;
import com.jalnono.web.PasswordForgottenFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

/**
 * Log in (job 11) and forgot password (job 13) from the login screen that the private event 102
 * asks for, against the backend stand-in.
 */
public class LoginFragmentTest extends AppTest {

    /**
     * Replaced before every test by openLogin.
     */
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        login = SectionSteps.toLoginForPrivateEvent();
    }

    private static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no alert is up, including one already dismissed, so a stale dialog is
        // never read.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theRightPasswordGoesOnToTheTermsOfTheEvent() {
        SectionSteps.logIn(login, "ana@example.com", "ana-pass-1");
        // A correct login leads to the event's terms screen, which carries the event id 102.
        Activity next = AppDriver.next();
        assertTrue(next instanceof TermsMainActivity);
        assertEquals("102", next.getIntent().getStringExtra("eventId"));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        SectionSteps.logIn(login, "ana@example.com", "wrong");
        assertEquals("Wrong email or password", AppDriver.await(LoginFragmentTest::alertMessage));
        // No activity is started after the failed login, so the user stays on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheErrorWithoutAskingTheServer() {
        // Empty fields are refused locally: the message is checked right after the tap, with no
        // await, so no server answer could have produced it.
        SectionSteps.logIn(login, "", "");
        // Shown within the tap, before the main thread could take any answer from the server.
        assertEquals("Wrong email or password", alertMessage());
    }

    @Test
    public void forgotPasswordOpensThePasswordPageWhoseFormAnswersForKnownAndUnknownEmails() throws IOException {
        login.findViewById(R.id.login_forgot_password).performClick();
        // Idling runs the fragment transaction, so the password fragment sits in content_frame
        // when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = ((AppCompatActivity) login).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof PasswordForgottenFragment);
        WebView page = shown.getView().findViewById(R.id.onetwoone_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The web view loads the backend's forgot_password_mobile page under the current backend
        // URL.
        assertEquals(System.getProperty("backend.url") + "/account/forgot_password_mobile", url);

        // The page is fetched directly: a GET shows the email field, and a POST with a known or an
        // unknown address gets different answer texts.
        assertTrue(AppDriver.page(url, Map.of(), null).contains("<input type=\"email\" name=\"email\">"));
        assertTrue(AppDriver.page(url, Map.of(), "email=ben%40example.com").contains("sent a link to reset your password"));
        assertTrue(AppDriver.page(url, Map.of(), "email=nobody%40example.com").contains("no account with the e-mail"));
    }
}
