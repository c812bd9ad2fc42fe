/*
 * Drives the speakers screen of the first event in the start list: the list loads and opens a
 * speaker's detail, the screen's banner receiver is unregistered when it closes, and starring a
 * speaker writes the like to the backend and shows it in the favourites tab. The lists are polled
 * with AppDriver.await until an adapter with items appears.
 */
package com.jalnono.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.model.Speaker;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.attendees.AttendeesTest;
import com.jalnono.main.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/** Speakers (jobs 33, 34) from the menu of the public event 101, against the stand-in. */
public class SpeakersTest extends AppTest {

    @Test
    public void theSpeakersItemListsTheSpeakersAndOpensOnesDetail() {
        // pick(start(), 0) selects the first event on the start screen before its menu is used.
        Activity speakers = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "speakers");
        assertTrue(speakers instanceof MainSpeakerTabActivity);
        ListView list = AppDriver.await(() -> {
            ListView l = speakers.findViewById(R.id.ponent_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertNotNull("speaker list", list);
        // The sample data gives exactly three speakers.
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof SpeakerDetailActivity);
        String name = ((TextView) detail.findViewById(R.id.ponent_detail_name)).getText().toString();
        // Any of the three speakers' names is accepted, so the test does not depend on the list's
        // sort order.
        assertTrue(name, name.contains("Grace") || name.contains("Lena") || name.contains("Omar"));
    }

    @Test
    public void theSpeakersScreenStopsTakingBannersWhenItCloses() {
        Activity speakers = SectionSteps.tap(SectionSteps.pick(SectionSteps.start(), 0), "speakers");
        // The screen's receiver is read from its private broadcastReceiver field by reflection.
        BroadcastReceiver banners = ReflectionHelpers.getField(speakers, "broadcastReceiver");
        AppDriver.close(speakers);
        // After closing, no receiver registered with the application may be that same instance.
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(banners, registered.getBroadcastReceiver());
        }
    }

    @Test
    public void aSpeakerStarredInTheListIsLikedOnTheBackendAndListedInTheFavouritesTab() {
        // Ana likes Grace Liu (601) in the sample data and stars Omar Haddad (602).
        Activity speakers = SectionSteps.tap(SectionSteps.asAttendee(
                SectionSteps.menuOf101As("ana@example.com", "ana-pass-1")), "speakers");
        ListView all = AppDriver.await(() -> {
            ListView l = speakers.findViewById(R.id.ponent_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        int omar = 0;
        while (!"602".equals(((Speaker) all.getAdapter().getItem(omar)).getId())) omar++;
        all.getAdapter().getView(omar, null, all).findViewById(R.id.item_favourite).performClick();
        // Polls the backend response text until it contains the id in quotes, meaning the like was
        // stored.
        assertNotNull(AppDriver.await(() -> AttendeesTest.backendGet(speakers, "events/101/speakers/likes")
                .contains("\"602\"") ? true : null));

        ViewPager pager = AppDriver.await(() -> speakers.findViewById(R.id.speaker_tab_view_pager));
        pager.setCurrentItem(1);
        Fragment favs = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        ListView list = AppDriver.await(() -> {
            ListView l = favs.getView() == null ? null : favs.getView().findViewById(R.id.ponent_list);
            // More than one item is required, because the favourites list must hold the speaker
            // liked beforehand and the one just starred.
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 1 ? l : null;
        });
        assertNotNull("favourite speakers", list);
        assertEquals(2, list.getAdapter().getCount());
    }
}
