package com.jalnono.main;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.utilities.Preferences;

/**
 * The app's Application: holds the process-wide instance and does what the app needs once per
 * process (Firebase, the screen width that the tab strips compare against).
 */
public class MainApplication extends Application {

    private static MainApplication current;

    public static MainApplication getCurrent() {
        return current;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
        FirebaseApp.initializeApp(this);
        // The chat screen builds an EmojiPopup, which needs an emoji set installed once per process.
        EmojiManager.install(new GoogleEmojiProvider());
        Preferences.put(StaticResources.SHARED_PREFERENCES_DEVICE_WIDTH,
                getResources().getDisplayMetrics().widthPixels, this);
    }

    public boolean isMultievent() {
        return Preferences.getBoolean("ismultievent", false, this);
    }

    public String getEventId() {
        return Preferences.getString("eventId", "", this);
    }

    /** Leaves the current event, as logout does. */
    public void clearEvent() {
        ORMInfo.getInstance(this).inserEventActual("");
        StaticResources.setEventChoosed("");
    }
}
