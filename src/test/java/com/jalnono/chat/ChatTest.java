package com.jalnono.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import org.junit.Test;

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

/** Chat (jobs 50-53) on the Realtime Database stand-in, under <client>/chat_v2 and <client>/notifications. */
public class ChatTest extends AppTest {

    private String client;

    private Activity menu() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        FirebaseDatabase.getInstance().getReference(client).setValue(null);
        return menu;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of each row of a screen's message list, once it has at least the given rows. */
    private static List<List<String>> rows(Activity screen, int atLeast) {
        RecyclerView list = screen.findViewById(R.id.messageRecyclerView);
        assertNotNull(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast ? true : null));
        List<List<String>> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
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
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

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
        Activity menu = menu();
        RoutingManager.getInstance().openChatActivity(menu, "1001", "101", 11);
        Activity chat = AppDriver.next();
        assertTrue(chat instanceof MainMessagesChatActivity);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Hi Ana");
        chat.findViewById(R.id.buttonMessage).performClick();

        Map<?, ?> messages = (Map<?, ?>) SectionSteps.read(client + "/chat_v2/messages/fbuid-1001/fbuid-1003/messages");
        assertEquals(1, messages.size());
        assertEquals("Hi Ana", ((Map<?, ?>) messages.values().iterator().next()).get("message"));
        Map<?, ?> last = (Map<?, ?>) SectionSteps.read(client + "/chat_v2/conversations/fbuid-1003/fbuid-1001/lastMessage");
        assertEquals("fbuid-1001", ((Map<?, ?>) last.get("receiver")).get("uid"));
        assertEquals("fbuid-1003", ((Map<?, ?>) last.get("sender")).get("uid"));
        assertEquals(1, ((Map<?, ?>) SectionSteps.read(client + "/chat_v2/conversations/fbuid-1001/fbuid-1003/unreadMessages")).size());
        assertEquals(Collections.singletonList("Hi Ana"), rows(chat, 1).stream()
                .map(r -> r.contains("Hi Ana") ? "Hi Ana" : null).filter(x -> x != null).collect(Collectors.toList()));
    }

    private void conversationWith(String id, String uid, String first, String last, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("message", text);
        message.put("createdAt", 1797000000000L);
        message.put("sender", user(id, uid, first, last));
        message.put("receiver", user("1003", "fbuid-1003", "Carla", "Rossi"));
        FirebaseDatabase.getInstance().getReference(client + "/chat_v2/conversations/fbuid-1003/" + uid + "/lastMessage").setValue(message);
    }

    @Test
    public void theChatsMenuItemListsTheOrganizerThenTheConversationsWithWhoIsOnline() {
        Activity menu = menu();
        conversationWith("1002", "fbuid-1002", "Ben", "Okafor", "See you at the keynote");
        conversationWith("1001", "fbuid-1001", "Ana", "Garcia", "Thanks");
        // Online means a timestamp in usersOnline/<user id> from the last 24 hours.
        FirebaseDatabase.getInstance().getReference(client + "/usersOnline/1002").setValue(System.currentTimeMillis());
        FirebaseDatabase.getInstance().getReference(client + "/usersOnline/1001").setValue(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);

        Activity list = SectionSteps.tap(menu, "chats");
        assertTrue(list instanceof MainListRoomActivity);
        List<List<String>> rows = rows(list, 3);
        assertEquals(3, rows.size());
        List<String> ben = rows.get(1).contains("See you at the keynote") ? rows.get(1) : rows.get(2);
        assertTrue(ben.toString(), ben.contains(Utils.getFullName("Ben", "Okafor")));
        int benAt = rows.indexOf(ben), anaAt = 3 - benAt;
        assertEquals(View.VISIBLE, shownRow(list, benAt).findViewById(R.id.flag_user_online).getVisibility());
        assertEquals(View.GONE, shownRow(list, anaAt).findViewById(R.id.flag_user_online).getVisibility());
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
        assertEquals(View.GONE, chat.findViewById(R.id.editTextMessage).getVisibility());
        List<List<String>> rows = rows(chat, 1);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).contains("Doors open at 9"));
        assertEquals(1797000000000L, Preferences.getLong("chatOrganizerTime", 0, chat));
    }
}
