package com.jalnono.main.registration.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;

import org.junit.Test;

import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entering an event that asks for its registration form (jobs 5, 8): carla, after the terms and
 * the LinkedIn step of event 102, fills the form in and goes on to the event's menu.
 */
public class RegistrationEntranceTest extends AppTest {

    private static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.events_list);
        // Events load asynchronously, so the list is awaited until its adapter has at least one
        // row.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null);
        return list;
    }

    private static Activity pick(ListView list, int position) {
        // A row view built with no convertView stands in for the tapped view, and the position is
        // passed as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return AppDriver.next();
    }

    @Test
    public void theSentFormLeadsToTheMenuAndIsNotAskedAgain() throws Exception {
        SectionSteps.logIn(SectionSteps.toLoginForPrivateEvent(), "carla@example.com", "carla-pass-3");
        Activity terms = AppDriver.next();
        // This user has only one event term to accept.
        SectionSteps.acceptTerm(terms.findViewById(R.id.terms_event_list), 0);
        SectionSteps.resume(terms);
        terms.findViewById(R.id.terms_next_button).performClick();
        Activity linkedin = AppDriver.next();
        linkedin.findViewById(R.id.linkedin_skip).performClick();
        Activity form = AppDriver.next();
        assertTrue(form instanceof RegistrationActivity);

        // The page as its web view loads it; its form sent as the page sends it, to its action.
        WebView view = form.findViewById(R.id.onetwoone_webview);
        String url = shadowOf(view).getLastLoadedUrl();
        // The web view's last headers are sent again so the server sees the same request as the
        // app's.
        String page = AppDriver.page(url, shadowOf(view).getLastAdditionalHttpHeaders(), null);
        // "." does not match line breaks here, so the action and the hidden "form" value must sit
        // on one line of the page.
        Matcher action = Pattern.compile("action=\"([^\"]+)\".*name=\"form\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        // The action is resolved against the page URL, so a relative action such as "send" becomes
        // a sibling of the page's path.
        String answer = AppDriver.page(new URL(new URL(url), action.group(1)).toString(), Map.of(),
                "form=" + action.group(2) + "&1021=Friday");
        assertTrue(answer, answer.contains("Android.callBackApplication(true, \"102\")"));
        // What the answer's script calls.
        ((WebAppInterface) shadowOf(view).getJavascriptInterface("Android")).callBackApplication(true, "102");

        Activity menu = AppDriver.next();
        assertTrue(menu instanceof MenuActivity);
        // Reaching the menu finishes every screen of the entrance: form, LinkedIn step and terms.
        assertTrue(form.isFinishing() && linkedin.isFinishing() && terms.isFinishing());

        // Entering 102 again, from the menu's events (its category, Business): its menu.
        Activity business = pick(list(SectionSteps.tap(menu, "events")), 1);
        assertEquals("2", business.getIntent().getStringExtra("eventCategory"));
        // The second entrance to 102 goes straight to the menu, with no form.
        assertTrue(pick(list(business), 0) instanceof MenuActivity);
    }
}
