package com.jalnono;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.fragment.RoutingManager;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** Steps shared by the real-time tests (chat, feed, meetings): a logged-in menu and reads of the Realtime Database stand-in. */
public final class RealtimeSteps {

    private RealtimeSteps() {
    }

    public static View withTag(View view, String tag) {
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the app, logs carla in (terms of 101 accepted) and opens the menu of event 101. */
    public static Activity menuAsCarla() {
        // The Firebase sign-in of an earlier test survives in the process; a new start has none.
        FirebaseAuth.getInstance().signOut();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity events = AppDriver.next();
        AtomicReference<Object> login = new AtomicReference<>();
        new DefaultUserRepository(events).login("carla@example.com", "carla-pass-3", "",
                new IUserRepository.LoginCallback() {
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

    public static Activity tap(Activity menu, String action) {
        View item = withTag(menu.getWindow().getDecorView(), action);
        assertNotNull("menu item " + action, item);
        item.performClick();
        return AppDriver.next();
    }

    /** A snapshot of a path, read once. */
    public static Object read(String path) {
        AtomicReference<Object> out = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out.set(snapshot.exists() ? snapshot.getValue() : "");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                out.set(error);
            }
        });
        return AppDriver.await(out::get);
    }

}
