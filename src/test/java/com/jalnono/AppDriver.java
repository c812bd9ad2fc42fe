package com.jalnono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

/**
 * Runs the app as Android would under Robolectric: the backend stand-in it talks to, the screens
 * it starts one after the other, and waits for answers that arrive on Volley's threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the backend stand-in with the sample data and points the app's hosts at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/sample-data.json"));
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /**
     * Robolectric gives each test a new application but keeps the app's static fields: this puts
     * back the values a new install starts with.
     */
    public static void newProcess() {
        StaticResources.eventChoosed = "-1";
        StaticResources.currentUser = new User("-1");
        StaticResources.authorization = "-1";
        // A new install has no signed-in Firebase user either.
        FirebaseAuth.getInstance().signOut();
        // Nor the request queue of the one before, with its threads and its requests.
        ReflectionHelpers.setStaticField(VolleyConnector.class, "mInstance", null);
        // Nor the encrypted preferences and the Firebase app opened on the one before's files.
        ReflectionHelpers.setStaticField(Preferences.class, "encryptedSharedPrefs", null);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Another phone: a new install of the app beside the screens of the one before, which keep
     * running; both reach the same backend and Firebase.
     */
    public static void newInstall() {
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        Preferences.getDefaultSharedPreferences(app).edit().clear().commit();
        Preferences.getEncryptedPreferences(app).edit().clear().commit();
        for (String database : app.databaseList()) app.deleteDatabase(database);
    }

    /** Runs the main looper until the supplier gives a value, for at most thirty seconds. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            result = value.get();
        }
        return result;
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /** Another screen covers this one and closes again: Android stops the screen, then resumes it. */
    public static void returnTo(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().restart().start().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen goes for good (back, or a rotation): Android pauses, stops and destroys it. */
    public static void close(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts, and starts it as Android would. */
    public static Activity next() {
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        if (intent == null) throw new AssertionError("no screen was started");
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            CONTROLLERS.put(activity, controller);
            // The task list that Android keeps and the app reads, with this screen on top.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = intent.getComponent();
            shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The page at the URL as a web view of the app gets it (with the headers it was given), or,
     * with a form, what the page's form sends there (fields URL-encoded); an error status throws.
     */
    public static String page(String url, Map<String, String> headers, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(http::setRequestProperty);
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
