/*
 * Checks the codes that DoRouting, GetAppStatus and GetEventStatus return for given settings.
 * users() fakes IUserRepository with a proxy whose getUser returns the given user. privateEvent()
 * gives a config for event 101 whose first argument is the privacy flag. The Preferences entries
 * written before each call supply the multievent, private and current-event values these classes
 * read.
 */
package com.jalnono.entrance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** The status and route codes that the start's routing (job 1) rests on. */
@RunWith(RobolectricTestRunner.class)
public class EntranceStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private IUserRepository<?> users(User user) {
        return (IUserRepository<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUserRepository.class},
                (proxy, method, args) -> method.getName().equals("getUser") ? user : null);
    }

    private IConfigEventRepository privateEvent(String isPrivate) {
        EventConfig config = new EventConfig(isPrivate, null, "101", null, null, null, null, null, null, null);
        // The repository is a lambda, so any event id asked for gets the same config.
        return eventId -> config;
    }

    @Test
    public void routeCodesFollowTheStatuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoRouting routing = new DoRouting(activity);
        ORMUser.getInstance(activity); // as getDestiny() does before it routes
        Preferences.put("eventId", "", context);
        Preferences.put("ismultievent", true, context);
        // With multievent set and no event stored, app status 8 routes to 1 with second code 0 and
        // to 2 with 5.
        assertEquals(1, routing.getDestiny(8, 0));
        assertEquals(2, routing.getDestiny(8, 5));
        assertEquals(2, routing.getDestiny(12, 0));
        assertEquals(1, routing.getDestiny(9, 1));
        assertEquals(0, routing.getDestiny(13, 6));
        // Status 0 with 4 gives -1 while multievent is set; once the preference is false, 0 with 5
        // gives 2.
        assertEquals(-1, routing.getDestiny(0, 4));
        Preferences.put("ismultievent", false, context);
        assertEquals(2, routing.getDestiny(0, 5));
    }

    @Test
    public void appStatusPacksMultieventPrivateAndLoggedIn() {
        Preferences.put("ismultievent", true, context);
        Preferences.put("ISPRIVATE", false, context);
        // Multievent, public and a logged-in user give 9; single event, private and no user give
        // 4.
        assertEquals(9, new GetAppStatus(users(new User("7")), context).execute());
        Preferences.put("ismultievent", false, context);
        Preferences.put("ISPRIVATE", true, context);
        assertEquals(4, new GetAppStatus(users(null), context).execute());
    }

    @Test
    public void eventStatusTellsNoEventPublicAndPrivate() {
        Preferences.put("eventId", "", context);
        // With no event id stored the result is 1 even for a private event. With 101 stored, a
        // private event with a user gives 7, and a public event without one gives 4.
        assertEquals(1, new GetEventStatus(users(new User("7")), privateEvent("true"), context).execute());
        Preferences.put("eventId", "101", context);
        assertEquals(7, new GetEventStatus(users(new User("7")), privateEvent("true"), context).execute());
        assertEquals(4, new GetEventStatus(users(null), privateEvent("false"), context).execute());
    }
}
