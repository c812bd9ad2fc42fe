package com.jalnono.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.fragment.RoutingManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Attendees (jobs 20-25) from the menu of event 101, logged in as Carla, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    public static Activity menuAs(String email, String password) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        AtomicReference<Object> login = new AtomicReference<>();
        new DefaultUserRepository(events).login(email, password, "", new IUserRepository.LoginCallback() {
            @Override
            public void onSuccess(UserInfo user) {
                login.set(user);
            }

            @Override
            public void onFailure(ECError error) {
                login.set(error);
            }
        });
        assertTrue(AppDriver.await(login::get) instanceof UserInfo);
        ORMInfo.getInstance(events).inserEventActual("101");
        RoutingManager.getInstance().openMainMenuActivity(events);
        return AppDriver.next();
    }

    static View withTag(View view, String tag) {
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Activity tap(Activity menu, String action) {
        View item = withTag(menu.getWindow().getDecorView(), action);
        assertNotNull("menu item " + action, item);
        item.performClick();
        return AppDriver.next();
    }

    @Test
    public void theAttendeesItemListsTheEventsAttendees() {
        Activity attendees = tap(menuAs("carla@example.com", "carla-pass-3"), "attendees");
        assertTrue(attendees.getClass().getName(), attendees instanceof MainAttendeeTabActivity);
        Integer count = AppDriver.await(() -> {
            ListView list = attendees.findViewById(R.id.attendee_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list.getAdapter().getCount() : null;
        });
        assertEquals(Integer.valueOf(3), count);
    }
}
