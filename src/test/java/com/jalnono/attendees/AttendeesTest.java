/*
 * Tests the event's attendees section against a local backend server kept by AppTest. Each test
 * logs in through SectionSteps, opens the attendees item of event 101's menu, and waits through
 * AppDriver.await until a list, pager or card view holds rows. backendGet reads the server's
 * follow data with the token the app saved, so a star tapped in the UI is checked on the server
 * side. recommendedTab opens the section twice because the tabs rely on registration settings
 * stored by the first visit. One test restarts the server on edited sample data before doing so.
 */
package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.backend.BackendServer;
import com.jalnono.main.R;

import org.junit.Test;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnono.attendees.starred.StarredAttendeesFragment;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.model.AttendeeStarred;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Attendees (jobs 20-25) from the menu of event 101, logged in as Carla, against the stand-in. */
public class AttendeesTest extends AppTest {

    @Test
    public void theAttendeesItemListsTheEventsAttendees() {
        Activity attendees = SectionSteps.tap(SectionSteps.menuOf101As("carla@example.com", "carla-pass-3"), "attendees");
        assertTrue(attendees.getClass().getName(), attendees instanceof MainAttendeeTabActivity);
        // The lambda answers null while the list, its adapter or its rows are missing, and the row
        // count otherwise, so the count is only taken once rows have arrived.
        Integer count = AppDriver.await(() -> {
            ListView list = attendees.findViewById(R.id.attendee_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list.getAdapter().getCount() : null;
        });
        // The sample data gives this list three attendees.
        assertEquals(Integer.valueOf(3), count);
    }

    /** A GET to the stand-in with the app's own token, as a later read of what the app saved. */
    public static String backendGet(Activity app, String path) {
        try {
            // The base comes from the backend.url system property pointing at the running server,
            // with the API prefix and the given path appended.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/api/v2/" + path).openConnection();
            c.setRequestProperty("authorization", "Bearer " + ORMToken.getInstance(app).getToken());
            // For status 400 and above the error stream is read instead, so a failed request comes
            // back as its error body rather than as an exception from getInputStream.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so a network failure fails the calling
            // test and callers need no checks.
            throw new AssertionError(e);
        }
    }

    @Test
    public void anAttendeesDetailShowsThemAndItsStarFollowsThemOnTheBackend() {
        Activity attendees = SectionSteps.tap(SectionSteps.menuOf101As("carla@example.com", "carla-pass-3"), "attendees");
        Activity detail = SectionSteps.openAttendee(attendees, "Ben");
        assertTrue(detail instanceof AttendeesDetail);
        String title = ((TextView) detail.findViewById(R.id.attendee_detail_title)).getText().toString();
        assertTrue(title, title.contains("Ben"));
        // Before the star is tapped, the follows read for 1003 must not mention 1002 at all.
        assertTrue(!backendGet(detail, "events/101/attendees/follows/1003").contains("1002"));

        SectionSteps.tapDetailButton(detail.findViewById(R.id.attendee_detail_buttons), R.id.detail_fav);
        // After the favourite button is tapped, the same read is repeated through await until it
        // holds 1002 as a quoted JSON string, rather than being checked once.
        assertNotNull(AppDriver.await(() ->
                backendGet(detail, "events/101/attendees/follows/1003").contains("\"1002\"") ? true : null));
    }

    @Test
    public void theFavouritesTabListsTheAttendeesTheUserFollows() {
        // Ana follows Carla in the sample data.
        Activity attendees = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "attendees");
        // The pager is fetched through await because it may not be there yet when the tap returns.
        ViewPager pager = AppDriver.await(() -> attendees.findViewById(R.id.speaker_tab_view_pager));
        // The favourites tab is taken to be the pager's last page, whatever the number of tabs.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        // getItem gives the fragment for that position; its view is then searched for the list
        // once it has one.
        Fragment favs = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(last);
        ListView list = AppDriver.await(() -> {
            ListView l = favs.getView() == null ? null : favs.getView().findViewById(R.id.attendee_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertNotNull("favourites list", list);
        // Exactly one followed attendee is expected, and its first name is read through the
        // AttendeeStarred wrapper.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Carla", ((AttendeeStarred) list.getAdapter().getItem(0)).getAttendee().getFirst_name());
    }

    /**
     * The Recommended tab of the user's attendees section. The attendee tabs read the event's
     * registration settings, which they fetch for next time when they open (or the event's
     * entrance fetches): the second visit has the tab.
     */
    private static Fragment recommendedTab(String email, String password) {
        // The first visit is made for its side effect: it makes the registration configuration of
        // event 101 available locally for the second visit.
        Activity menu = SectionSteps.menuOf101As(email, password);
        SectionSteps.tap(menu, "attendees");
        // Waits until the stored configuration for event 101 is non-null before tapping again.
        AppDriver.await(() -> com.jalnono.eccore.database.ORMEventRegistrationConfiguration.getInstance(menu)
                .getRegistrationConfiguration("101"));
        Activity attendees = SectionSteps.tap(menu, "attendees");
        ViewPager pager = AppDriver.await(() -> attendees.findViewById(R.id.speaker_tab_view_pager));
        // Page 1 of the pager is the Recommended tab.
        pager.setCurrentItem(1);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
    }

    @Test
    public void theRecommendedTabShowsCardsOfTheOtherAttendees() {
        // Event 101 has matchmaking with Tinder-style cards.
        Fragment match = recommendedTab("carla@example.com", "carla-pass-3");
        // With card-style recommendations on for event 101, the tab must be
        // AttendeesMatchFragment.
        assertTrue(match.getClass().getName(), match instanceof com.jalnono.attendees.fragment.AttendeesMatchFragment);
        RecyclerView cards = AppDriver.await(() -> {
            RecyclerView rv = match.getView() == null ? null : match.getView().findViewById(R.id.recycler_matching);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        assertNotNull("recommendation cards", cards);
        // Two cards are expected, one for each of the other attendees.
        assertEquals(2, cards.getAdapter().getItemCount());
    }

    @Test
    public void withoutCardsTheRecommendedTabListsTheStarredAttendees() throws Exception {
        // Matchmaking without cards: the sample data with event 101's cards off.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/sample-data.json"))).getAsJsonObject();
        data.getAsJsonArray("registration_configuration").get(0).getAsJsonObject()
                .addProperty("show_recommendations_tinder_style", false);
        Path file = Files.createTempFile("no-cards", ".json");
        Files.writeString(file, data.toString());
        // The server from AppTest is replaced by one on port 0, meaning any free port, serving the
        // edited file. backend.url is reset to its port so that both the app and backendGet reach
        // the new server.
        server.stop();
        server = BackendServer.start(0, file);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort());

        // Ana starred Carla in the sample data.
        Fragment starred = recommendedTab("ana@example.com", "ana-pass-1");
        // With cards off, the same tab must be a StarredAttendeesFragment.
        assertTrue(starred.getClass().getName(), starred instanceof StarredAttendeesFragment);
        RecyclerView list = AppDriver.await(() -> {
            RecyclerView rv = starred.getView() == null ? null : starred.getView().findViewById(R.id.starred_attendees_list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        assertNotNull("starred attendees", list);
        // isShown needs the list and every ancestor to be visible, so a filled but hidden list
        // fails here.
        assertTrue(list.isShown());
        // Its own rows, laid out in the list.
        assertNotNull(AppDriver.await(() -> SectionSteps.texts(list).stream().anyMatch(t -> t.contains("Carla")) ? true : null));
    }
}
