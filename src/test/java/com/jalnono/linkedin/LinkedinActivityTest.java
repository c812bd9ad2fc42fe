/*
 * Covers LinkedinActivity twice: once reached through the normal sign-in flow for a private event,
 * where skipping must carry on to the event menu, and once launched directly with no signed-in
 * user, where it must close at once.
 */
package com.jalnono.linkedin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The LinkedIn step (job 7) that the entrance opens once ana's terms for event 102 are accepted. */
public class LinkedinActivityTest extends AppTest {

    @Test
    public void skipContinuesTheEntranceToTheEventMenu() {
        // Signs in through the private-event login, which leads to the terms screen.
        SectionSteps.logIn(SectionSteps.toLoginForPrivateEvent(), "ana@example.com", "ana-pass-1");
        Activity terms = AppDriver.next();
        ListView clientTerms = terms.findViewById(R.id.terms_client_list);
        ListView eventTerms = terms.findViewById(R.id.terms_event_list);
        // One client term and two event terms are accepted before the next button is pressed.
        SectionSteps.acceptTerm(clientTerms, 0);
        SectionSteps.acceptTerm(eventTerms, 0);
        SectionSteps.acceptTerm(eventTerms, 1);
        SectionSteps.resume(terms);
        terms.findViewById(R.id.terms_next_button).performClick();
        Activity linkedin = AppDriver.next();
        assertTrue(linkedin instanceof LinkedinActivity);

        linkedin.findViewById(R.id.linkedin_skip).performClick();

        // Event 102 asks for no registration form and shows no banner: its menu.
        Activity menu = AppDriver.next();
        assertTrue(menu instanceof MenuActivity);
        // Skipping stores the event id "102" in preferences under "eventId".
        assertEquals("102", Preferences.getString("eventId", "", menu));
    }

    @Test
    public void withNoUserSignedInTheScreenClosesItself() {
        // Empty eventId and status extras; setup() runs the whole start-up lifecycle, after which
        // the screen must already be finishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkedinActivity.class)
                .putExtra("eventId", "").putExtra("status", "");
        assertTrue(Robolectric.buildActivity(LinkedinActivity.class, intent).setup().get().isFinishing());
    }
}
