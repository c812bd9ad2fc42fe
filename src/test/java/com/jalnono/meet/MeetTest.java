package com.jalnono.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.meet.errorscreen.MeetErrorActivity;
import com.jalnono.meet.homescreen.MeetHomeScreenActivity;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Video meetings (jobs 59-63): the video call from the backend, presence and chat under <client>/meets/<room>, OpenTok stand-in. */
public class MeetTest extends AppTest {

    private String client;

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
        assertEquals("vc101", lobby.getIntent().getStringExtra("meetId"));
        VideoCall call = (VideoCall) lobby.getIntent().getSerializableExtra("videocall");
        assertEquals(8, call.getVideoCallUserConfig().getMaxParticipants());
        assertEquals("2_MX4xMDF-fjE5MDQ3NzQ0MDB-VGVjaA", call.getVideoCallSessionConfig().getSessionId());
        assertEquals(View.GONE, lobby.findViewById(R.id.meet_info_full_room_dialog).getVisibility());
        assertTrue(lobby.findViewById(R.id.meet_join_meeet).isEnabled());
    }

    @Test
    public void joiningWithCameraAndMicrophoneAllowedEntersTheMeetingAndListsTheUserOnline() {
        Activity lobby = lobby();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        lobby.findViewById(R.id.meet_join_meeet).performClick();
        Activity meeting = AppDriver.next();
        assertTrue(meeting instanceof MeetMainScreenActivity);
        assertFalse(meeting.isFinishing());
        Map<?, ?> online = (Map<?, ?>) AppDriver.await(() -> SectionSteps.read(client + "/meets/vc101/usersOnline"));
        assertEquals(1, online.size());
        assertEquals("Carla Rossi", ((Map<?, ?>) online.values().iterator().next()).get("name"));
    }

    @Test
    public void aRoomWithAsManyPeopleOnlineAsItsMaximumShowsTheFullRoomBannerAndCannotBeJoined() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        client = FirebaseManager.getInstance().getClientUuid(menu);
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

    @Test
    public void anUnknownRoomOpensTheMeetingErrorScreen() {
        Activity menu = SectionSteps.menuOf101As("carla@example.com", "carla-pass-3");
        RoutingManager.getInstance().openActivityAndHomeActivity(menu, false, false, "vc999", 3, null);
        Activity error = AppDriver.next();
        assertTrue(error instanceof MeetErrorActivity);
        error.findViewById(R.id.go_back_button).performClick();
        assertTrue(error.isFinishing());
    }
}
