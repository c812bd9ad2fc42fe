/*
 * Drives the sponsors screen of event 101: the full list groups sponsors under category headers
 * and opens a sponsor's detail, coming back restarts the banner service, and a sponsor marked as a
 * favourite appears in the favourites tab. The helpers find lists by id anywhere in the screen's
 * views and turn their adapter items into titles, so the order of headers and sponsors can be
 * checked with indexOf.
 */
package com.jalnono.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.manager.BannerIntentService;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** Sponsors of event 101 by category, their favourites and detail (jobs 35, 36). */
public class SponsorsTest extends AppTest {

    /** The titles in a sponsors list: category sections and sponsors, in order. */
    private static List<String> titles(ListView list) {
        // Header items are wrapped in brackets so that a category named like a sponsor cannot be
        // mistaken for one; for example, a Gold header becomes "[Gold]".
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Sponsor s = (Sponsor) adapter.getItem(i);
            out.add(s.isSection() ? "[" + s.getTitle() + "]" : s.getTitle());
        }
        return out;
    }

    private static List<ListView> lists(Activity screen) {
        List<ListView> out = new ArrayList<>();
        // Every view with the sponsor_list id, in the order SectionSteps.views yields them; the
        // first is the full list.
        for (View v : SectionSteps.views(screen)) if (v.getId() == R.id.sponsor_list) out.add((ListView) v);
        return out;
    }

    /** The favourites tab's list. */
    private static ListView favourites(Activity screen) {
        // The favourites tab's list uses the attendee_list id; the first match is returned, or
        // null when the tab's view is not built yet.
        for (View v : SectionSteps.views(screen)) if (v.getId() == R.id.attendee_list) return (ListView) v;
        return null;
    }

    @Test
    public void sponsorsShowByCategoryAndOpenTheirDetail() {
        Activity sponsors = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "sponsors");
        // Waits until the first sponsor list exists and has at least one item.
        ListView all = AppDriver.await(() -> lists(sponsors).isEmpty() || lists(sponsors).get(0).getCount() == 0
                ? null : lists(sponsors).get(0));
        assertNotNull(all);
        List<String> titles = titles(all);
        // Each sponsor must come after its own category's header.
        assertTrue(titles.toString(), titles.indexOf("Deepwell") > titles.indexOf("[Gold]"));
        assertTrue(titles.toString(), titles.indexOf("Cloudcount") > titles.indexOf("[Silver]"));

        int deepwell = titles.indexOf("Deepwell");
        // The position and the id both equal the sponsor's index in the list.
        all.performItemClick(all.getAdapter().getView(deepwell, null, all), deepwell, deepwell);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SponsorsDetailActivity);
        assertEquals("Deepwell", ((TextView) detail.findViewById(R.id.sponsor_detail_name)).getText().toString());
    }

    @Test
    public void theBannersRotateAgainWhenTheUserComesBackToTheSponsors() {
        Activity sponsors = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "sponsors");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Earlier service starts are cleared, so the next started service can only come from the
        // return below.
        app.clearStartedServices();
        AppDriver.returnTo(sponsors);
        Intent banners = app.getNextStartedService();
        assertNotNull(banners);
        // The service started on return must be BannerIntentService.
        assertEquals(BannerIntentService.class.getName(), banners.getComponent().getClassName());
    }

    @Test
    public void aSponsorMadeFavouriteShowsInTheFavouritesTab() {
        Activity sponsors = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "sponsors");
        ListView all = AppDriver.await(() -> lists(sponsors).isEmpty() || lists(sponsors).get(0).getCount() == 0
                ? null : lists(sponsors).get(0));
        int deepwell = titles(all).indexOf("Deepwell");
        // Clicks the favourite star in a row built fresh for the sponsor's position.
        all.getAdapter().getView(deepwell, null, all).findViewById(R.id.sponsor_favourite).performClick();

        // Each poll selects the second tab again and returns the titles only once the starred
        // sponsor is listed there.
        List<String> favs = AppDriver.await(() -> {
            SectionSteps.firstOf(sponsors, TabLayout.class).getTabAt(1).select();
            if (favourites(sponsors) == null) return null;
            List<String> t = titles(favourites(sponsors));
            return t.contains("Deepwell") ? t : null;
        });
        assertNotNull("Deepwell in the favourites tab", favs);
        // A sponsor that was not starred stays out of the favourites tab.
        assertTrue(favs.toString(), !favs.contains("Cloudcount"));
    }
}
