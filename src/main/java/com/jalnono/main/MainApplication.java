package com.jalnono.main;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.utilities.Preferences;

import java.io.InputStream;

/**
 * The app's Application: holds the process-wide instance and does what the app needs once per
 * process (Firebase, the screen width that the tab strips compare against, the image loaders).
 */
public class MainApplication extends Application {

    /**
     * Set in onCreate, so this is null for any code that runs before the Application is created.
     */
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
        // Stored in pixels as the display reports it when the process starts.
        Preferences.put(StaticResources.SHARED_PREFERENCES_DEVICE_WIDTH,
                getResources().getDisplayMetrics().widthPixels, this);
        // Pictures come from the same backend as the requests (BackendUrl).
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
                @Override
                public Request transformRequest(Request request) {
                    // Requests without a uri, such as resource ids, pass through unchanged; any
                    // other uri goes through BackendUrl.rewrite before loading.
                    return request.uri == null ? request
                            : request.buildUpon().setUri(Uri.parse(BackendUrl.rewrite(request.uri.toString()))).build();
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // Robolectric starts a new application for each test in the same process, where the
            // first one's Picasso stays; its transformer reads the setting at each request.
        }
        // Replaces Glide's loader for GlideUrl, so every network image URL also goes through
        // BackendUrl.rewrite; the requested width and height are not used for fetching.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
                        return new HttpUrlFetcher(new GlideUrl(BackendUrl.rewrite(url.toStringUrl())));
                    }
                };
            }

            // The factory holds nothing, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }

    /**
     * False when nothing is stored under ismultievent.
     */
    public boolean isMultievent() {
        return Preferences.getBoolean("ismultievent", false, this);
    }

    /**
     * Empty string when nothing is stored under eventId.
     */
    public String getEventId() {
        return Preferences.getString("eventId", "", this);
    }

    /** Leaves the current event, as logout does. */
    public void clearEvent() {
        // Both the stored current event and the in-memory one are reset, so they stay in
        // agreement.
        ORMInfo.getInstance(this).inserEventActual("");
        StaticResources.setEventChoosed("");
    }
}
