/*
 * Robolectric tests of the app's start against a local backend server, beginning at the splash
 * screen. They check which screen opens for a client with two events and for a client with only
 * the private one. They also check that picking the public event opens its menu, that a stored
 * full banner is shown before the menu, and that logging out clears the user. Helpers build a
 * one-event backend from the sample data, read the centre pixel of a served picture and pull the
 * bitmap out of an image view. The backend.url property decides which server the app calls, so a
 * test that swaps servers must restore it.
 */
package com.jalnono.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.backend.BackendServer;
import com.jalnono.banner.FullBannerActivity;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The app's start (jobs 1, 2, 5, 9, 10, 12): from SplashActivity against the backend stand-in, whose
 * client has two events, 101 public and 102 private, or one of them.
 */
public class StartTest extends AppTest {

    /** The same backend with a client of one event only. */
    private static BackendServer singleEventBackend(String eventId) throws Exception {
        // Loads the sample data and keeps only the event option whose id equals eventId; with
        // "102", the client then lists event 102 alone.
        JsonObject data = JsonParser.parseString(
                Files.readString(Paths.get("stubs/backend/sample-data.json"))).getAsJsonObject();
        JsonArray options = new JsonArray();
        for (JsonElement option : data.getAsJsonObject("client").getAsJsonArray("event_options")) {
            if (option.getAsJsonObject().get("id").getAsString().equals(eventId)) options.add(option);
        }
        data.getAsJsonObject("client").add("event_options", options);
        // The filtered data goes to a temporary file that the new server serves in place of the
        // sample file.
        Path file = Files.createTempFile("single-event", ".json");
        Files.writeString(file, data.toString());
        // Port 0 lets the server take a free port, which getPort reports for the URL.
        BackendServer single = BackendServer.start(0, file);
        // Pointing backend.url at the new server makes the app call it; the caller must stop the
        // server and restore the property afterwards.
        System.setProperty("backend.url", "http://127.0.0.1:" + single.getPort());
        return single;
    }

    /** The colour in the middle of the picture that the stand-in serves for a URL of its data. */
    private static int servedColour(String url) throws IOException {
        // BackendUrl.rewrite maps the public image URL onto the local server, so the test decodes
        // the same bytes the app loads.
        try (InputStream in = new URL(BackendUrl.rewrite(url)).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // The centre pixel serves as a fingerprint of the picture, to be compared with the
            // centre pixel the banner view shows.
            return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
    }

    /** The picture that the image view shows (Glide's also when cross-faded or squared), or null. */
    private static Bitmap shownPicture(ImageView view) {
        Drawable shown = view.getDrawable();
        // A cross-fade holds the new picture as its second layer, index 1; getCurrent then
        // resolves a state or level drawable to the one drawn.
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        if (shown != null) shown = shown.getCurrent();
        // Plain and Glide bitmap drawables both yield their bitmap; any other drawable, or none,
        // yields null, meaning no picture yet.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap()
                : shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap() : null;
    }

    @Test
    public void aClientWithSeveralEventsStartsOnTheEventsList() {
        Activity events = SectionSteps.start();
        assertTrue(events instanceof LoadContentActivity);
        // The list screen opens with fragment type 4 and shows both events of the client.
        assertEquals(4, events.getIntent().getIntExtra("fragmenttype", 0));
        assertEquals(2, ((ListView) events.findViewById(R.id.events_list)).getAdapter().getCount());
    }

    @Test
    public void aPublicEventOpensItsMenuWhoseItemsOpenTheSections() {
        // Position 0 is event 101, which opens its menu straight away and becomes the current
        // event.
        Activity menu = SectionSteps.pick(SectionSteps.start(), 0);
        assertTrue(menu instanceof MenuActivity);
        assertEquals("101", ORMInfo.getInstance(menu).getEventActual());
        Activity agenda = SectionSteps.tap(menu, "agenda");
        // Tapping the agenda tile opens a content screen carrying fragment type 6.
        assertEquals(6, agenda.getIntent().getIntExtra("fragmenttype", 0));
    }

    @Test
    public void theEventsFullBannerShowsOnceTheMenuHasStoredItThenTheMenu() throws IOException {
        // The menu is opened first so that it can store the event's banners; event 101 is then
        // picked again from the same list, and this time the full banner appears first.
        Activity events = SectionSteps.start();
        Activity menu = SectionSteps.pick(events, 0);
        // Every tile of the menu shows its picture (a tile has nothing else to show).
        assertNotNull(AppDriver.await(() -> SectionSteps.withTag(menu.getWindow().getDecorView(), "agenda")));
        // Every view with id menu_btn must end up showing a bitmap.
        for (View tile : SectionSteps.views(menu)) {
            if (tile.getId() == com.jalnono.eccore.R.id.menu_btn) {
                assertNotNull(AppDriver.await(() -> shownPicture((ImageView) tile)));
            }
        }
        // The second pick is meaningful only once at least one full banner of 101 has been stored.
        assertNotNull(AppDriver.await(() ->
                ORMBanner.getInstance(menu).getCountBannerWithType("101", "full") > 0 ? true : null));
        Activity banner = SectionSteps.pick(events, 0);
        assertTrue(banner instanceof FullBannerActivity);
        // The banner screen receives the banner id as an extra, here 951, and that banner's
        // picture URL is fetched below for comparison.
        assertEquals("951", banner.getIntent().getStringExtra("banner"));
        // The banner's own picture, as the stand-in serves it.
        Bitmap shown = AppDriver.await(() -> shownPicture(banner.findViewById(R.id.imgbanner)));
        assertEquals(servedColour("https://events.example/img/banners/951.png"),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // After the banner screen, the app moves on to the event's menu.
        assertTrue(AppDriver.next() instanceof MenuActivity);
    }

    @Test
    public void aSingleEventClientAsksAGuestToLogInToItsPrivateEvent() throws Exception {
        // With only event 102 offered, the start skips the list and opens the login screen,
        // fragment type 1, with 102 as the current event.
        BackendServer single = singleEventBackend("102");
        try {
            Activity login = SectionSteps.start();
            assertEquals(1, login.getIntent().getIntExtra("fragmenttype", 0));
            assertEquals("102", ORMInfo.getInstance(login).getEventActual());
        } finally {
            single.stop();
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort());
        }
    }

    @Test
    public void loggingOutFromTheMenuForgetsTheUserAndReturnsToTheEvents() {
        // In 101's menu, the login tile logs the user out: the stored user becomes null and the
        // events list, type 4, opens.
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");

        Activity after = SectionSteps.tap(menu, "login");
        assertNull(ORMUser.getInstance(after).getUser());
        assertEquals(4, after.getIntent().getIntExtra("fragmenttype", 0));
    }
}
