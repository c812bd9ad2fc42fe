/*
 * Tests the registration form activity of event 102, opened with no extras in a new process where
 * 102 is stored as the current event. Its web page reports each submission through the JavaScript
 * interface registered as "Android". The test calls that bridge directly and counts failures until
 * the activity offers its exit dialog.
 */
package com.jalnono.main.registration.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.main.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The registration form (job 8) of event 102, as RoutingManager.openRegistrationActivity opens it
 * (no extras: the current event's form). Its page reports back through the "Android" bridge; the
 * form sent from the entrance is RegistrationEntranceTest.
 */
public class RegistrationActivityTest extends AppTest {

    private RegistrationActivity form;
    private WebView page;

    @Before
    public void openTheForm() throws Exception {
        // The new process starts first and the current event is stored after it, so the activity
        // built next reads 102 during its setup.
        AppDriver.newProcess();
        ORMInfo.getInstance(RuntimeEnvironment.getApplication()).inserEventActual("102");
        form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Idling runs the activity's posted setup, so the web view and its bridge are ready before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        page = form.findViewById(R.id.onetwoone_webview);
    }

    private WebAppInterface bridge() {
        // Fetches the object the page calls as Android from the web view's shadow, fresh on each
        // call.
        return (WebAppInterface) shadowOf(page).getJavascriptInterface("Android");
    }

    @Test
    public void theFifthFailedRegistrationOffersTheExit() {
        // Four failures in a row must not yet bring up an alert dialog.
        for (int i = 0; i < 4; i++) bridge().callBackApplication(false, "102");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The fifth failure shows the alert with the registration-required text, while the
        // activity stays open.
        bridge().callBackApplication(false, "102");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof AlertDialog);
        assertEquals(form.getString(R.string.user_registration_required),
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        assertFalse(form.isFinishing());
    }
}
