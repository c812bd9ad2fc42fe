package com.jalnono.main;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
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
        // The chat screen builds an EmojiPopup, which throws unless a provider is installed once
        // per process. No emoji set artifact is in the build, so the provider offers one smiley
        // drawn with the app's own icon.
        final Emoji smile = new Emoji(0x1F642, new String[]{"slightly_smiling_face"}, R.drawable.ic_smile, false);
        EmojiManager.install(new EmojiProvider() {
            @Override
            public EmojiCategory[] getCategories() {
                return new EmojiCategory[]{new EmojiCategory() {
                    @Override
                    public Emoji[] getEmojis() {
                        return new Emoji[]{smile};
                    }

                    @Override
                    public int getIcon() {
                        return R.drawable.ic_smile;
                    }

                    @Override
                    public int getCategoryName() {
                        return R.string.app_name;
                    }
                }};
            }
        });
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
