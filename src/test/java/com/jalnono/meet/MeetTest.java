/*
 * Robolectric tests of the video meetings of event 101 through the app's Firebase Realtime
 * Database. Each test first clears the client's node, then writes participants and chat messages
 * under it the way another device would. The tests check the lobby, the meeting screen, the chat
 * badge and dialogs, and the error screen for an unknown room. Dialogs are found by fragment tag
 * and read through their decor views, with helpers that give null until the expected content
 * appears.
 */
package com.jalnono.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.main.R;
import com.jalnono.meet.errorscreen.MeetErrorActivity;
import com.jalnono.meet.homescreen.MeetHomeScreenActivity;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Video meetings (jobs 59-63): the video call from the backend, presence and chat under <client>/meets/<room>, OpenTok stand-in. */
public class MeetTest extends AppTest {

    /**
     * The client id that every database path starts with, set in each test after logging in.
     */
    private String client;

    /**
     * The client's node is set to null before the lobby opens, so presence and chat from earlier
     * tests are gone and the room starts empty.
     */
    private Activity lobby() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        FirebaseDatabase.getInstance().getReference(client).setValue(null);
        return SectionSteps.tap(menu, "meet");
    }

    @Test
    public void theMeetMenuItemOpensTheLobbyOfItsRoomWithTheCallFromTheBackend() {
        Activity lobby = lobby();
        assertTrue(lobby.getClass().getName(), lobby instanceof MeetHomeScreenActivity);
        // Room vc101 and its call data come from the backend; the call allows at most 8
        // participants.
        assertEquals("vc101", lobby.getIntent().getStringExtra("meetId"));
        VideoCall call = (VideoCall) lobby.getIntent().getSerializableExtra("videocall");
        assertEquals(8, call.getVideoCallUserConfig().getMaxParticipants());
        assertEquals("2_MX4xMDF-fjE5MDQ3NzQ0MDB-VGVjaA", call.getVideoCallSessionConfig().getSessionId());
        // With nobody online, the full-room banner is hidden and the join button is enabled.
        assertEquals(View.GONE, lobby.findViewById(R.id.meet_info_full_room_dialog).getVisibility());
        assertTrue(lobby.findViewById(R.id.meet_join_meeet).isEnabled());
    }

    @Test
    public void joiningEntersTheMeetingWhereAParticipantsUnreadMessageShowsUnderNewMessagesAndBothAreListed() {
        Activity lobby = lobby();
        // Camera, audio and network permissions are granted up front, so joining goes straight
        // into the meeting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        lobby.findViewById(R.id.meet_join_meeet).performClick();
        Activity meeting = AppDriver.next();
        assertTrue(meeting instanceof MeetMainScreenActivity);
        assertFalse(meeting.isFinishing());
        // Joining writes the user under usersOnline, which must then hold exactly one entry, named
        // after the logged-in user.
        Map<?, ?> online = (Map<?, ?>) AppDriver.await(() -> SectionSteps.read(client + "/meets/vc101/usersOnline"));
        assertEquals(1, online.size());
        assertEquals("Carla Rossi", ((Map<?, ?>) online.values().iterator().next()).get("name"));

        // Ana joins from her phone and writes while Carla's chat is closed.
        meeting.findViewById(R.id.meet_bottom_button_chat).performClick();
        // The chat is opened and closed, so the message written next arrives while the chat is
        // closed and counts as unread.
        AppDriver.await(() -> dialog(meeting, "MeetChatDialog")).findViewById(R.id.meet_chat_closer).performClick();
        // Waits until the chat dialog fragment is no longer found under its tag.
        AppDriver.await(() -> meeting.getFragmentManager().findFragmentByTag("MeetChatDialog") == null ? true : null);
        Map<String, Object> ana = new HashMap<>();
        ana.put("name", "Ana Garcia");
        ana.put("userUuid", "fbuid-1001");
        ana.put("company", "Nubesoft");
        ana.put("role", "CTO");
        ana.put("photo", "/img/user2.png");
        ana.put("timestamp", System.currentTimeMillis());
        // Written as a second device would: a presence entry under device-ana, then a chat message
        // pushed under a generated key with a server timestamp.
        FirebaseDatabase.getInstance().getReference(client + "/meets/vc101/usersOnline/device-ana").setValue(ana);
        FirebaseDatabase.getInstance().getReference(client + "/meets/vc101/chat").push()
                .setValue(new MeetChat("Can you hear me?", ServerValue.TIMESTAMP, "Ana Garcia", "fbuid-1001", "device-ana"));
        TextView badge = meeting.findViewById(R.id.meet_bottom_number_chat);
        // The unread badge must read exactly 1 for the one message.
        assertNotNull(AppDriver.await(() -> "1".equals(badge.getText().toString()) ? true : null));
        meeting.findViewById(R.id.meet_bottom_button_chat).performClick();
        // In the reopened chat, the "New messages" divider must come before the unread message.
        List<String> chat = AppDriver.await(() -> texts(dialog(meeting, "MeetChatDialog"), "Can you hear me?"));
        assertNotNull(chat);
        assertTrue(chat.toString(), chat.indexOf("New messages") >= 0 && chat.indexOf("New messages") < chat.indexOf("Can you hear me?"));

        // Who is in the meeting: Carla first, then Ana.
        dialog(meeting, "MeetChatDialog").findViewById(R.id.meet_chat_closer).performClick();
        // The users dialog must list the joined user before the second participant.
        meeting.findViewById(R.id.meet_bottom_button_users).performClick();
        List<String> users = AppDriver.await(() -> texts(dialog(meeting, "MeetUsersDialog"), "Ana Garcia"));
        assertNotNull(users);
        assertTrue(users.toString(), users.indexOf("Carla Rossi") >= 0 && users.indexOf("Carla Rossi") < users.indexOf("Ana Garcia"));
        dialog(meeting, "MeetUsersDialog").findViewById(R.id.meet_users_closer).performClick();
    }

    /**
     * Gives the decor view of the dialog fragment with that tag, or null while the fragment or its
     * dialog does not exist yet.
     */
    private static View dialog(Activity meeting, String tag) {
        DialogFragment dialog = (DialogFragment) meeting.getFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The shown texts of a dialog, once one of them is the given text. */
    private static List<String> texts(View view, String awaited) {
        // Gives null for a missing view, or while the awaited text is not among the shown texts.
        if (view == null) return null;
        List<String> out = SectionSteps.texts(view);
        return out.contains(awaited) ? out : null;
    }

    @Test
    public void aRoomWithAsManyPeopleOnlineAsItsMaximumShowsTheFullRoomBannerAndCannotBeJoined() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        // Eight presence entries, the room's maximum, are written before the lobby opens, so it
        // must show the full banner and disable joining.
        FirebaseDatabase.getInstance().getReference(client).setValue(null);
        for (int i = 0; i < 8; i++) {
            Map<String, Object> user = new HashMap<>();
            user.put("name", "Guest " + i);
            user.put("userUuid", "uid-" + i);
            user.put("timestamp", System.currentTimeMillis());
            FirebaseDatabase.getInstance().getReference(client + "/meets/vc101/usersOnline/device-" + i).setValue(user);
        }
        Activity lobby = SectionSteps.tap(menu, "meet");
        assertNotNull(AppDriver.await(() ->
                lobby.findViewById(R.id.meet_info_full_room_dialog).getVisibility() == View.VISIBLE ? true : null));
        assertFalse(lobby.findViewById(R.id.meet_join_meeet).isEnabled());
    }

    /**
     * Builds the id and uid pair that a chat message stores for its sender and its receiver.
     */
    private static Map<String, Object> user(String id, String uid) {
        Map<String, Object> u = new HashMap<>();
        u.put("id", id);
        u.put("uid", uid);
        return u;
    }

    @Test
    public void aMeetLinkToAnUnknownRoomInAChatMessageOpensTheMeetingErrorScreen() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
        FirebaseDatabase.getInstance().getReference(client).setValue(null);
        // Ana's phone writes her message to Carla.
        Map<String, Object> message = new HashMap<>();
        // The text is a meet link to room vc999, which the backend does not know; it is pushed at
        // the path keyed by sender uid, then receiver uid.
        message.put("message", "https://events.example/meet/vc999");
        message.put("createdAt", 1797000000000L);
        message.put("sender", user("1001", "fbuid-1001"));
        message.put("receiver", user("1003", "fbuid-1003"));
        FirebaseDatabase.getInstance().getReference(client + "/chat_v2/messages/fbuid-1001/fbuid-1003/messages").push().setValue(message);

        // Opens the sender's entry in the attendees list, then its chat button.
        Activity detail = SectionSteps.openAttendee(SectionSteps.tap(menu, "attendees"), "Ana");
        SectionSteps.tapDetailButton(detail.findViewById(R.id.attendee_detail_buttons), R.id.detail_chat);
        Activity chat = AppDriver.next();
        // Waits for a message view with a text layout and a non-zero width, since a touch on an
        // unlaid view cannot reach the link.
        TextView text = AppDriver.await(() -> (TextView) SectionSteps.find(chat.getWindow().getDecorView(),
                v -> v.getId() == R.id.txtMessage && ((TextView) v).getLayout() != null && v.getWidth() > 0));
        assertNotNull(text);
        // Carla taps the link.
        float x = text.getWidth() / 2f, y = text.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The link to the unknown room opens the meet error screen, which shows its error label
        // and finishes when go back is pressed.
        Activity error = AppDriver.next();
        assertTrue(error.getClass().getName(), error instanceof MeetErrorActivity);
        assertTrue(SectionSteps.texts(error).contains(error.getString(R.string.meet_label_error)));
        error.findViewById(R.id.go_back_button).performClick();
        assertTrue(error.isFinishing());
    }
}
