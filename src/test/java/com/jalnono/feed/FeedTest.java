/*
 * Exercises the event feed screen under Robolectric: each test seeds one post under the signed-in
 * client's feed for event 101, opens the feed from the event menu, drives a row or the add screen,
 * and then reads the database back to check what was stored. feedWithOnePost sets the shared
 * client field, and every later path is built from it, so it must run first in each test. Waits on
 * asynchronous work go through AppDriver.await with lambdas that yield null while the expected
 * state is not there yet.
 */
package com.jalnono.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.database.FirebaseDatabase;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.feed.activity.MainFeedActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import org.robolectric.shadows.ShadowDialog;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.appcompat.view.menu.MenuBuilder;
import com.jalnono.feed.activity.AddFeedActivity;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import android.widget.EditText;
import android.widget.TextView;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.FeedImage;
import com.jalnono.feed.activity.FullImageActivity;
import com.jalnono.feed.activity.MainCommentsFeedActivity;
import com.jalnono.main.R;

/** The event feed (jobs 54-58): read from the Realtime Database stand-in at <client>/appfeeds/<event>. */
public class FeedTest extends AppTest {

    /**
     * Client UUID of the signed-in user. It is null until feedWithOnePost runs, and it is the
     * prefix of every database path read in these tests.
     */
    private String client;

    /** Carla's menu of event 101 and its feed, holding one post (with an image when given). */
    private Activity feedWithOnePost(String imageUrl) {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        // Clearing every event's feed for this client means the event node then holds only the
        // post pushed below, which later counts (one post, then two after a send) depend on.
        FirebaseDatabase.getInstance().getReference(client + "/appfeeds").setValue(null);
        // A null imageUrl gives a post without an image; otherwise a FeedImage with that URL and
        // an 800 by 400 size is attached, which the full-screen test needs.
        FeedMessage post = new FeedMessage("", 1, "Hello feed", 1700000000L,
                imageUrl == null ? null : new FeedImage(imageUrl, 800, 400), false, null, "Ana", "Alves", "");
        // push() stores the post under a generated child key, which tests later recover as the
        // single key of the event node.
        FirebaseDatabase.getInstance().getReference(client + "/appfeeds/101").push().setValue(post);
        return SectionSteps.tap(menu, "feeds");
    }

    /**
     * Waits until the feed list has an adapter with at least one item, then asks the adapter for
     * the first row with a null convertView; tests call it again after each click instead of
     * keeping an old row.
     */
    private static View row(Activity feed) {
        ListView list = feed.findViewById(R.id.messageRecyclerView);
        assertNotNull(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null));
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void theFeedMenuItemShowsTheEventsPosts() {
        Activity feed = feedWithOnePost(null);
        assertTrue(feed instanceof MainFeedActivity);
        View row = row(feed);
        // The name field shows the post's first and last names joined by one space.
        assertEquals("Hello feed", ((TextView) row.findViewById(R.id.item_text_feed_message)).getText().toString());
        assertEquals("Ana Alves", ((TextView) row.findViewById(R.id.feed_item_user_name)).getText().toString());
    }

    @Test
    public void likingAPostStoresTheUsersIdInItsLikesAndASecondTapRemovesIt() {
        Activity feed = feedWithOnePost(null);
        String userId = ORMUser.getInstance(feed).getUser().getId();
        // The event node is a map with exactly one entry after the seeding, so its first key is
        // the seeded post's key.
        String key = ((Map<?, ?>) SectionSteps.read(client + "/appfeeds/101")).keySet().iterator().next().toString();
        row(feed).findViewById(R.id.feed_likes_button).performClick();
        // After the first tap, the likes value must be a list holding only the current user's id;
        // polling continues until a List is read.
        assertEquals(Collections.singletonList(userId),
                AppDriver.await(() -> SectionSteps.read(client + "/appfeeds/101/" + key + "/likes") instanceof List ? SectionSteps.read(client + "/appfeeds/101/" + key + "/likes") : null));
        row(feed).findViewById(R.id.feed_likes_button).performClick();
        // A second tap leaves likes as an empty string rather than removing the node or leaving an
        // empty list.
        assertNotNull(AppDriver.await(() -> "".equals(SectionSteps.read(client + "/appfeeds/101/" + key + "/likes")) ? true : null));
    }

    @Test
    public void aCommentSentFromThePostsCommentsScreenIsStoredUnderThePost() {
        Activity feed = feedWithOnePost(null);
        String key = ((Map<?, ?>) SectionSteps.read(client + "/appfeeds/101")).keySet().iterator().next().toString();
        row(feed).findViewById(R.id.feed_comments_button).performClick();
        Activity comments = AppDriver.next();
        assertTrue(comments instanceof MainCommentsFeedActivity);
        ((EditText) comments.findViewById(R.id.edittext_feed_comment)).setText("Nice talk");
        comments.findViewById(R.id.button_send).performClick();
        // Comments are stored as a map under the post, keyed by generated keys; polling stops once
        // a Map is read there.
        Map<?, ?> stored = (Map<?, ?>) AppDriver.await(() -> SectionSteps.read(client + "/appfeeds/101/" + key + "/comments") instanceof Map
                ? SectionSteps.read(client + "/appfeeds/101/" + key + "/comments") : null);
        assertEquals(1, stored.size());
        // The one stored comment keeps the typed text under its "message" field.
        assertEquals("Nice talk", ((Map<?, ?>) stored.values().iterator().next()).get("message"));
    }

    @Test
    public void tappingAPostsImageOpensItFullScreen() {
        Activity feed = feedWithOnePost("https://cdn.example/feed/photo.jpg");
        row(feed).findViewById(R.id.feed_item_image).performClick();
        Activity full = AppDriver.next();
        assertTrue(full instanceof FullImageActivity);
        // The image URL reaches FullImageActivity unchanged in the "feedImage" extra.
        assertEquals("https://cdn.example/feed/photo.jpg", full.getIntent().getStringExtra("feedImage"));
    }

    /** The new post screen, from the feed's add button, with a photo taken and a text written. */
    private static Activity newPostWithAPhoto(Activity feed) {
        // The feed's options menu is inflated into a MenuBuilder and the s_action_filter item is
        // fired directly, which opens AddFeedActivity.
        MenuBuilder options = new MenuBuilder(feed);
        feed.onCreateOptionsMenu(options);
        options.performIdentifierAction(R.id.s_action_filter, 0);
        Activity add = AppDriver.next();
        assertTrue(add instanceof AddFeedActivity);

        // Camera and storage permissions are granted before the camera button is pressed, so the
        // press does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.button_camera).performClick();
        // The intent that the add screen started for a result is kept, so the photo can be
        // delivered back as that intent's answer.
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent shot = new Intent();
        // A 400 by 300 bitmap in the "data" extra plays the part of the captured photo; RESULT_OK
        // below makes the screen accept it.
        shot.putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, shot);
        // The preview view becomes visible only once the photo result has been taken in.
        assertEquals(View.VISIBLE, add.findViewById(R.id.feed_showimage).getVisibility());

        ((EditText) add.findViewById(R.id.feed_message)).setText("From the stage");
        return add;
    }

    @Test
    public void aPostWithAPhotoPickedThroughEasyImageIsUploadedAndPushedToTheFeed() {
        Activity add = newPostWithAPhoto(feedWithOnePost(null));
        add.findViewById(R.id.button_send).performClick();
        // The add screen finishing marks that the upload and the push have both completed.
        assertNotNull(AppDriver.await(() -> add.isFinishing() ? true : null));

        Map<?, ?> posts = (Map<?, ?>) SectionSteps.read(client + "/appfeeds/101");
        // The seeded post plus the new one; generated keys give no order, so the new post is found
        // by its message below.
        assertEquals(2, posts.size());
        Map<?, ?> mine = null;
        for (Object p : posts.values()) if ("From the stage".equals(((Map<?, ?>) p).get("message"))) mine = (Map<?, ?>) p;
        assertNotNull(mine);
        String url = (String) ((Map<?, ?>) mine.get("image")).get("url");
        String userId = ORMUser.getInstance(add).getUser().getId();
        // The stored image URL must contain the user's id as a path segment and end in .jpg; the
        // URL is the failure message.
        assertTrue(url, url.contains("/" + userId + "/") && url.endsWith(".jpg"));
        // The URL's path names a file on disk, which must hold the uploaded bytes.
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
    }

    /** A shown dialog with this message, or null. */
    private static Dialog told(String message) {
        // Scans every dialog shown so far and matches the exact text of its android.R.id.message
        // view; the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (text != null && message.equals(text.getText().toString())) return d;
        }
        return null;
    }

    @Test
    public void aPhotoThatCannotBeUploadedKeepsThePostOnScreenToSendAgain() throws IOException {
        Activity add = newPostWithAPhoto(feedWithOnePost(null));
        // The storage can't write the photo: a file stands where its folder goes.
        assertTrue(new File(add.getFilesDir(), "firebase-storage").createNewFile());
        add.findViewById(R.id.button_send).performClick();
        String error = add.getString(R.string.servces_generic_error);
        // A finishing screen yields null, so the wait never succeeds on a screen that closed;
        // otherwise it waits for the generic error dialog.
        assertNotNull(AppDriver.await(() -> add.isFinishing() ? null : told(error)));
        assertFalse(add.isFinishing());
        // The send button is enabled again, so the user can retry the same post.
        assertTrue(add.findViewById(R.id.button_send).isEnabled());
        // Only the seeded post remains, so nothing was pushed after the failed upload.
        assertEquals(1, ((Map<?, ?>) SectionSteps.read(client + "/appfeeds/101")).size());
    }
}
