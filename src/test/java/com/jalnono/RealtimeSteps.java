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
