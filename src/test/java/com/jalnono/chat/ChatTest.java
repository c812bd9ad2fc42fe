/*
 * Tests the chat screens end to end against an in-process Realtime Database, reading and writing
 * its nodes directly to stage data and to check what the app stored. Each test signs in through
 * the menu of event 101, records the client uuid that prefixes every path, and drives screens
 * through AppDriver, which waits on the main looper for answers from other threads. Row contents
 * are read by binding adapter positions into fresh holders, while visibility and layout checks use
 * a list measured and laid out at a fixed size. Push tests feed a built RemoteMessage to the
 * messaging service and tap the notification it posts.
 */
package com.jalnono.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.main.R;
import com.jalnono.notifications.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.utilities.Preferences;

/** Chat (jobs 50-53) and its pushes (job 18) on the Realtime Database stand-in, under <client>/chat_v2 and <client>/notifications. */
public class ChatTest extends AppTest {

    /**
     * Path prefix of this client's data in the database; set by menu() or by the test itself once
     * signed in, and used to build every path below.
     */
    private String client;

    private Activity menu() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        // Clears the client's whole subtree, so no chat or notification written by another test is
        // left under it.
        FirebaseDatabase.getInstance().getReference(client).setValue(null);
        return menu;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Walks the view tree depth first, so nested rows yield their texts in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of each row of a screen's message list, once it has at least the given rows. */
    private static List<List<String>> rows(Activity screen, int atLeast) {
        RecyclerView list = screen.findViewById(R.id.messageRecyclerView);
        // The ternary turns false into null, which is what makes await keep polling; after thirty
        // seconds it returns null and the assertion fails.
        assertNotNull(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast ? true : null));
        List<List<String>> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every position, not just those on screen, so rows beyond the visible area are
            // read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> row = new ArrayList<>();
            texts(holder.itemView, row);
            out.add(row);
        }
        return out;
    }

    /** The laid-out row of a screen's message list at a position. */
    private static View shownRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.messageRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A fixed 480 by 800 layout makes the list create and position its rows, so
        // findViewHolderForAdapterPosition can return a laid-out holder.
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Same keys as the sender and receiver maps the chat writes, so staged messages read back like
     * real ones.
     */
    private static Map<String, Object> user(String id, String uid, String first, String last) {
        Map<String, Object> u = new HashMap<>();
        u.put("id", id);
        u.put("uid", uid);
        u.put("firstName", first);
        u.put("lastName", last);
        return u;
    }

    @Test
    public void aMessageSentToAnAttendeeIsStoredForBothSidesOfTheConversation() {
        Activity detail = SectionSteps.openAttendee(SectionSteps.tap(menu(), "attendees"), "Ana");
        SectionSteps.tapDetailButton(detail.findViewById(R.id.attendee_detail_buttons), R.id.detail_chat);
        Activity chat = AppDriver.next();
        assertTrue(chat instanceof MainMessagesChatActivity);
        // The chat sends once the backend has told it the other side's uid.
        assertNotNull(AppDriver.await(() -> ReflectionHelpers.getField(chat, "otherUId")));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Hi Ana");
        chat.findViewById(R.id.buttonMessage).performClick();

        // The signed-in user (uid fbuid-1003) sent to fbuid-1001, and the message list is stored
        // under the receiver's uid first.
        Map<?, ?> messages = (Map<?, ?>) SectionSteps.read(client + "/chat_v2/messages/fbuid-1001/fbuid-1003/messages");
        assertEquals(1, messages.size());
        assertEquals("Hi Ana", ((Map<?, ?>) messages.values().iterator().next()).get("message"));
        // The sender's own side keeps the last message, with sender and receiver as written; the
        // unread count is kept on the receiver's side instead.
        Map<?, ?> last = (Map<?, ?>) SectionSteps.read(client + "/chat_v2/conversations/fbuid-1003/fbuid-1001/lastMessage");
        assertEquals("fbuid-1001", ((Map<?, ?>) last.get("receiver")).get("uid"));
        assertEquals("fbuid-1003", ((Map<?, ?>) last.get("sender")).get("uid"));
        assertEquals(1, ((Map<?, ?>) SectionSteps.read(client + "/chat_v2/conversations/fbuid-1001/fbuid-1003/unreadMessages")).size());
        // Maps each row to the text only if it contains it, so exactly one row must show the sent
        // message.
        assertEquals(Collections.singletonList("Hi Ana"), rows(chat, 1).stream()
                .map(r -> r.contains("Hi Ana") ? "Hi Ana" : null).filter(x -> x != null).collect(Collectors.toList()));
        // Once the chat is closed, the conversation no longer reaches it.
        long listening = conversationListeners();
        AppDriver.close(chat);
        // Closing must drop exactly one listener, the one the chat held on this conversation.
        assertEquals(listening - 1, conversationListeners());
    }

    /** How many listeners the Realtime Database stand-in holds on conversations' messages. */
    private static long conversationListeners() {
        // Reads the static registrations list by reflection; each entry's query path is a list of
        // segments, joined with slashes before matching.
        List<?> registrations = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(ChatTest.class.getClassLoader(), "com.google.firebase.database.Store"), "registrations");
        return registrations.stream().filter(r -> String.join("/", ReflectionHelpers.<List<String>>getField(
                ReflectionHelpers.getField(r, "query"), "path")).contains("/chat_v2/messages/")).count();
    }

    /** The last message of a conversation as the other phone writes it, under its owner's uid. */
    private void conversation(Map<String, Object> owner, Map<String, Object> other, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("message", text);
        message.put("createdAt", 1797000000000L);
        message.put("sender", other);
        message.put("receiver", owner);
        // Stored under the owner's uid first, with the other user as sender, so it appears in the
        // owner's conversation list.
        FirebaseDatabase.getInstance().getReference(client + "/chat_v2/conversations/" + owner.get("uid") + "/" + other.get("uid") + "/lastMessage").setValue(message);
    }

    private static boolean online(Activity list, int position) {
        View dot = shownRow(list, position).findViewById(R.id.flag_user_online);
        // The dot sits on the avatar, inside its frame.
        assertTrue(dot.getBottom() <= ((View) dot.getParent()).getHeight());
        return dot.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChatsMenuItemListsTheOrganizerThenTheConversationsWithWhoIsOnline() {
        Map<String, Object> ana = user("1001", "fbuid-1001", "Ana", "Garcia");
        Map<String, Object> ben = user("1002", "fbuid-1002", "Ben", "Okafor");
        Map<String, Object> carla = user("1003", "fbuid-1003", "Carla", "Rossi");
        // Clears the whole database before signing in, as the client prefix is only known
        // afterwards.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        conversation(carla, ben, "See you at the keynote");
        conversation(carla, ana, "Thanks");
        // Written under the other user's uid as owner, so her list also has this conversation once
        // she signs in.
        conversation(ana, carla, "Thanks");

        Activity carlasList = SectionSteps.tap(menu, "chats");
        assertTrue(carlasList instanceof MainListRoomActivity);
        // Three rows: the organizer at position 0, then the two conversations.
        List<List<String>> rows = rows(carlasList, 3);
        assertEquals(3, rows.size());
        View organizerRow = shownRow(carlasList, 0);
        assertEquals(organizerRow.findViewById(R.id.ivUserChat).getTop(), organizerRow.findViewById(R.id.ivOrganizerChat).getTop());
        // The two conversations may come in either order at positions 1 and 2; 3 minus one index
        // gives the other, so benAt 1 means anaAt 2 and the reverse.
        int benAt = rows.get(1).contains("See you at the keynote") ? 1 : 2, anaAt = 3 - benAt;
        assertTrue(rows.get(benAt).toString(), rows.get(benAt).contains(Utils.getFullName("Ben", "Okafor")));

        // Ana logs in on her phone: each sees the other online; Ben, who has not logged in, is not.
        AppDriver.newInstall();
        Activity anasMenu = SectionSteps.menuOf101As("ana@example.com", "ana-pass-1");
        assertNotNull(AppDriver.await(() -> online(carlasList, anaAt) ? true : null));
        assertFalse(online(carlasList, benAt));
        Activity anasList = SectionSteps.tap(anasMenu, "chats");
        assertEquals(2, rows(anasList, 2).size());
        // Position 1 is her only conversation, after the organizer row.
        assertNotNull(AppDriver.await(() -> online(anasList, 1) ? true : null));

        // Ana logs out: Carla's list no longer shows her online.
        SectionSteps.tap(anasMenu, "login");
        // The inverted ternary makes await poll until the dot is no longer visible.
        assertNotNull(AppDriver.await(() -> online(carlasList, anaAt) ? null : true));
    }

    @Test
    public void theOrganizersAnnouncementsForTheEventShowInItsReadOnlyChat() {
        Activity menu = menu();
        Map<String, Object> note = new HashMap<>();
        note.put("message", "Doors open at 9");
        note.put("timeStamp", 1797000000L); // seconds
        note.put("real", true);
        note.put("topic", "event_101");
        FirebaseDatabase.getInstance().getReference(client + "/notifications/event_101/event_101").push().setValue(note);
        Map<String, Object> other = new HashMap<>(note);
        other.put("message", "Only for event 102");
        FirebaseDatabase.getInstance().getReference(client + "/notifications/event_101/event_102").push().setValue(other);

        Activity list = SectionSteps.tap(menu, "chats");
        assertTrue(rows(list, 1).get(0).contains("Doors open at 9"));
        shownRow(list, 0).findViewById(R.id.mainchat_layout).performClick();
        Activity chat = AppDriver.next();
        // The announcements chat hides its input, as it is read-only.
        assertEquals(View.GONE, chat.findViewById(R.id.editTextMessage).getVisibility());
        List<List<String>> rows = rows(chat, 1);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).contains("Doors open at 9"));
        assertEquals(1797000000000L, Preferences.getLong("chatOrganizerTime", 0, chat));
    }

    /**
     * A push as Firebase Cloud Messaging hands it to the app's messaging service, and a tap on the
     * notification it posts; without a body it is a data message, its title and body in the data.
     */
    private static Activity pushAndTap(String body, String... data) {
        Bundle message = new Bundle();
        if (body != null) {
            // The gcm.n keys make RemoteMessage treat the bundle as a notification message with
            // this title and body.
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", "Tech Summit");
            message.putString("gcm.n.body", body);
        }
        // Extra arguments are read as key and value pairs, in that order.
        for (int i = 0; i < data.length; i += 2) message.putString(data[i], data[i + 1]);
        // The service is built by Robolectric and handed the message directly, as Firebase Cloud
        // Messaging would on delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; cancelAll below keeps this true for a second
        // push in the same test.
        assertEquals(1, shown.size());
        try {
            shown.get(0).contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        manager.cancelAll(); // the notification cancels itself when tapped
        Activity screen = AppDriver.next();
        while (!(screen instanceof MainMessagesChatActivity)) screen = AppDriver.next();
        return screen;
    }

    @Test
    public void aChatPushOpensThatChatAndAnOrganizerPushOpensTheAnnouncements() {
        // The chat push is handled for a user signed in as an attendee.
        SectionSteps.asAttendee(menu());
        Map<String, Object> message = new HashMap<>();
        message.put("message", "Hi Carla");
        message.put("createdAt", 1797000000000L);
        message.put("sender", user("1001", "fbuid-1001", "Ana", "Garcia"));
        message.put("receiver", user("1003", "fbuid-1003", "Carla", "Rossi"));
        // Staged so the opened chat has a message to show.
        FirebaseDatabase.getInstance().getReference(client + "/chat_v2/messages/fbuid-1001/fbuid-1003/messages").push().setValue(message);
        // The app is in the background: Android lists none of its tasks.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.emptyList());
        Activity chat = pushAndTap("Hi Carla", "action", "chat", "id", "1001", "uid", "fbuid-1001", "event_id", "101");
        assertTrue(rows(chat, 1).get(0).contains("Hi Carla"));

        Map<String, Object> note = new HashMap<>();
        note.put("message", "Doors open at 9");
        note.put("timeStamp", 1797000000L);
        note.put("real", true);
        note.put("topic", "event_101");
        FirebaseDatabase.getInstance().getReference(client + "/notifications/event_101/event_101").push().setValue(note);
        // No body, so this is a data message and the title and body travel in the data pairs.
        Activity announcements = pushAndTap(null, "title", "Tech Summit", "body", "Doors open at 9", "action", "general", "event_id", "101");
        assertEquals(View.GONE, announcements.findViewById(R.id.editTextMessage).getVisibility());
        assertTrue(rows(announcements, 1).get(0).contains("Doors open at 9"));
    }
}
