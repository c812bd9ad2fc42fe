/*
 * These Robolectric tests log in through SectionSteps.menuOf101As, tap one of event 101's menu
 * entries by its key and check what the opened activity shows or sends. Screens are read through
 * SectionSteps.texts and shows, and the backend is read back through AttendeesTest.backendGet.
 * Asynchronous results go through AppDriver.await, where a lambda returns null until the expected
 * state is reached. The photo test drives the camera result and the options menu by hand, because
 * Robolectric has neither a real camera nor a real toolbar.
 */
package com.jalnono.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.leaderboard.LeaderBoardContainerActivity;
import com.jalnono.main.R;

import org.junit.Test;

/**
 * The user's own sections of event 101 from the menu: profile with registrations, QR badge,
 * leaderboard and one-to-one meetings (jobs 42, 43, 46, 47, 48).
 */
public class MySectionsTest extends AppTest {

    @Test
    public void myProfileShowsTheBackendsUserAndRegistrationAnswers() {
        Activity profile = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "my_profile");
        // The tapped entry is checked by the fragmenttype extra on its intent, and the default 0
        // makes a missing extra fail the assertion.
        assertEquals(13, profile.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(profile, "ana@example.com"));
        // The first argument is the failure message, so a miss prints every text collected from
        // the screen.
        assertTrue(SectionSteps.texts(profile).toString(), SectionSteps.texts(profile).contains("Nubesoft"));
        assertTrue(SectionSteps.texts(profile).contains("CTO"));
        // Registration tab: Ana's answers from the backend's questionnaire.
        assertTrue(SectionSteps.texts(profile).toString(), SectionSteps.shows(profile, "Vegetarian"));
        assertTrue(SectionSteps.texts(profile).contains("Industry"));
    }

    @Test
    public void aPhotoTakenAndSavedReachesTheBackendAndTheAvatarLoadsIt() {
        Activity profile = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "my_profile");
        assertTrue(SectionSteps.shows(profile, "ana@example.com"));
        // CAMERA is granted before the click, so the click is expected to start an activity for
        // result rather than ask for the permission, and getNextStartedActivityForResult below
        // relies on that.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.my_profile_change_pic_btn).performClick();
        // The camera hands its picture back as a bitmap in "data".
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        // receiveResult hands the result back to the profile activity as if the started activity
        // had returned it, and the 160 by 120 ARGB bitmap is just a non-empty picture.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent("inline-data")
                .putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));

        // With no real window there is no options menu, so a MenuBuilder is filled through
        // onCreatePanelMenu and the action with id s_action_filter, the save step of this test, is
        // invoked on it directly.
        MenuBuilder menu = new MenuBuilder(profile);
        profile.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        menu.performIdentifierAction(R.id.s_action_filter, 0);
        // The upload is first confirmed on the backend, where the user record must point under
        // /uploads/users/1001/ before the avatar is checked.
        assertNotNull("photo_url of the upload", AppDriver.await(() ->
                AttendeesTest.backendGet(profile, "users/1001").contains("/uploads/users/1001/") ? true : null));
        // Picasso puts the picture it loaded from the new photo_url in the avatar.
        ImageView avatar = profile.findViewById(R.id.user_circle_image);
        // The drawable is compared by its class's simple name, so a placeholder or any other
        // drawable keeps the wait going.
        assertNotNull("the avatar loads the upload", AppDriver.await(() ->
                avatar.getDrawable() != null && avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable") ? true : null));
    }

    @Test
    public void theQrBadgeShowsTheUserAndACode() {
        Activity qr = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "qr");
        assertEquals(26, qr.getIntent().getIntExtra("fragmenttype", 0));
        assertTrue(SectionSteps.shows(qr, "Ana Garcia"));
        assertTrue(SectionSteps.texts(qr).contains("Nubesoft"));
        // A non-null drawable on qr_image shows a code was rendered, but its content is not
        // decoded.
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_image)).getDrawable());
    }

    @Test
    public void theLeaderboardRanksTheEventsAttendeesByPoints() {
        Activity board = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "leaderboard");
        assertTrue(board instanceof LeaderBoardContainerActivity);
        assertTrue(SectionSteps.shows(board, "120"));
        // Ranking is checked by position in the collected texts. If 80 is absent, indexOf gives -1
        // and the check fails, so both scores must be on screen with 120 first.
        assertTrue(SectionSteps.texts(board).toString(), SectionSteps.texts(board).indexOf("120")
                < SectionSteps.texts(board).indexOf("80"));
    }

    @Test
    public void oneToOneMeetingsLoadTheBackendsAutologinPage() {
        Activity meetings = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "121");
        assertEquals(31, meetings.getIntent().getIntExtra("fragmenttype", 0));
        WebView web = SectionSteps.firstOf(meetings, WebView.class);
        // This waits until the WebView has loaded any URL. The server port differs per run, so
        // only the host prefix and the path are compared.
        String url = AppDriver.await(() -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/events/101/onetoone/autologin"));
        // The autologin page gets the login token in an authorization header, not in the URL.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().get("authorization").startsWith("Bearer "));
    }
}
