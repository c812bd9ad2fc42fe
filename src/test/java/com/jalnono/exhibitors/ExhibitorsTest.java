/*
 * Tests the exhibitors section of event 101 for a logged-in user. It checks the list loaded from
 * the backend, the options-menu search narrowing it, a row opening the detail screen with its
 * share link, and a favourite tapped in the list appearing under the second tab. names() turns any
 * list's adapter into company names. list() waits for the first ListView with a given id that has
 * rows, since the screen can hold more than one view with that id.
 */
package com.jalnono.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.main.R;
import com.jalnono.schedule.SessionActionsTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Exhibitors of event 101: list, search, favourites and detail (jobs 37, 38), and its share (job 32). */
public class ExhibitorsTest extends AppTest {

    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items that are not Exhibitor objects are skipped, so the result holds only company
            // names, in adapter order.
            if (item instanceof Exhibitor) out.add(((Exhibitor) item).getCompany());
        }
        return out;
    }

    /** The first list with that id that shows something. */
    static ListView list(Activity screen, int id) {
        return AppDriver.await(() -> {
            for (View v : SectionSteps.views(screen)) {
                // Any view found with this id is cast to ListView, so the id must only belong to
                // ListViews here or the cast throws.
                if (v.getId() == id && ((ListView) v).getCount() > 0) return (ListView) v;
            }
            return null;
        });
    }

    @Test
    public void exhibitorsListFromTheBackendIsSearchedAndOpensTheDetailThatSharesItsPage() {
        Activity exhibitors = SectionSteps.tap(SectionSteps.menuOf101As("ana@example.com", "ana-pass-1"), "exhibitors");
        ListView all = list(exhibitors, R.id.ponent_list);
        assertNotNull(all);
        assertEquals(List.of("Chipforge", "Agentix"), names(all));

        SearchView search = (SearchView) shadowOf(exhibitors).getOptionsMenu()
                .findItem(R.id.s_action_search).getActionView();
        // setQuery with submit false only changes the query text, and the assertion reads the same
        // adapter, so the list must narrow in place without a submit.
        search.setQuery("agen", false);
        assertEquals(List.of("Agentix"), names(all));

        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof ExhibitorDetailActivity);
        assertTrue(SectionSteps.shows(detail, "Agentix"));
        // The detail receives the Exhibitor under the extra key "exhibiotr", and its id 852 is the
        // one the shared link must end with.
        assertEquals("852", ((Exhibitor) detail.getIntent().getSerializableExtra("exhibiotr")).getId());
        assertEquals("https://events.example/e/tech-summit-2030/exhibitors/852", SessionActionsTest.share(detail));
    }

    @Test
    public void anExhibitorMadeFavouriteShowsInTheFavouritesTab() {
        Activity exhibitors = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "exhibitors");
        ListView all = list(exhibitors, R.id.ponent_list);
        // The favourite control is clicked on a row view freshly built by the adapter, so no
        // layout is needed to reach it.
        all.getAdapter().getView(0, null, all).findViewById(R.id.item_favourite).performClick();

        // Tab 1 is selected again on every poll. Any ListView other than the first whose names
        // include the favourited company is taken, and its full list must then be exactly that one
        // company.
        List<String> favs = AppDriver.await(() -> {
            SectionSteps.firstOf(exhibitors, com.google.android.material.tabs.TabLayout.class).getTabAt(1).select();
            for (View v : SectionSteps.views(exhibitors)) {
                if (v instanceof ListView && v != all && names((ListView) v).contains("Chipforge")) return names((ListView) v);
            }
            return null;
        });
        assertEquals(List.of("Chipforge"), favs);
    }
}
