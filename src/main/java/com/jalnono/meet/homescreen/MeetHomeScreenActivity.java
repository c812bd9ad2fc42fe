package com.jalnono.meet.homescreen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IMeetView;
import com.jalnono.eccore.model.AudioLevel;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.meet.GetTotalMeetUsersOnlineUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUsersOnlineListenerUseCase;
import com.jalnono.eccore.useCases.meet.SaveMeetUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.meet.MeetScreenActivity;
import com.jalnono.main.databinding.ActivityMeetHomescreenBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.opentok.android.Stream;

/**
 * The meeting lobby, opened by MeetRouter once the room's video call is known: a preview of the
 * own camera, microphone and camera switches, a "room is full" notice when the room already holds
 * its maximum of participants, and the buttons to join the meeting or go back. Joining marks this
 * user as present in the meeting and opens the meeting screen with the chosen camera and
 * microphone states.
 */
public class MeetHomeScreenActivity extends MeetScreenActivity implements HomeScreenView, IMeetView {

    private ActivityMeetHomescreenBinding binding;
    private HomeScreenPresenter presenter;
    private VideoCall videoCall;
    private String title;
    private int meetFrom;
    private Bundle bundle;
    /**
     * Set and cleared only by the full-room banner methods; joinMeeting checks it as well as the
     * disabled button.
     */
    private boolean roomFull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras as MeetRouter puts them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoCall = (VideoCall) extras.getSerializable("videocall");
            meetId = extras.getString("meetId");
            title = extras.getString("title");
            meetFrom = extras.getInt("meetFrom");
            bundle = extras.getBundle("bundle");
        }
        // Used for the button colours and the bar buttons.
        eventId = ORMInfo.getInstance(this).getEventActual();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meet_homescreen);

        FirebaseUserOnlineRepository userOnlineRepository = new FirebaseUserOnlineRepository(this);
        // Must follow setContentView, because the binding it is handed to exists only from there
        // on. meetId and videoCall stay null when the intent had no extras.
        presenter = new HomeScreenPresenter(this, this, this, videoCall,
                new GetTotalMeetUsersOnlineUseCase(userOnlineRepository),
                new SaveMeetUserOnlineUseCase(userOnlineRepository),
                new RemoveMeetUsersOnlineListenerUseCase(userOnlineRepository),
                meetId);
        binding.setPresenter(presenter);
        presenter.OnViewCreated(this);
    }

    //region HomeScreenView
    /**
     * Fills the screen for the fetched call, starts the camera preview and looks whether the room
     * has space left.
     */
    @Override
    public void initViews(VideoCall videoCall) {
        binding.meetTopButtonMeetname.setText(title);

        // The chat belongs to the meeting itself; in the lobby only the people already in the
        // room can be seen.
        binding.meetBottomButtonChat.setVisibility(View.GONE);
        bindBarButtons();
        binding.meetJoinMeeet.setColorWithRoundCorner(eventId, true);
        binding.meetJoinMeeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinMeeting();
            }
        });
        binding.meetJoinBackMenu.setColorWithRoundCorner(eventId, false);
        binding.meetJoinBackMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sends the current camera and microphone flags, so the preview starts with whatever was
        // last toggled.
        presenter.fetchInfoVideoCall(audioOn, videoOn);
        presenter.addPreviewPublisher();
        presenter.getNumTotal();
    }

    @Override
    public void showErrorBanner() {
        binding.meetInfoErrorDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorBanner() {
        binding.meetInfoErrorDialog.setVisibility(View.GONE);
    }

    /**
     * A full room cannot be joined.
     */
    @Override
    public void showFullRoomBanner() {
        // The flag is set before the button is disabled, so a join that still gets through is
        // turned back in joinMeeting.
        roomFull = true;
        binding.meetInfoFullRoomDialog.setVisibility(View.VISIBLE);
        binding.meetJoinMeeet.setEnabled(false);
    }

    @Override
    public void HideFullRoomBanner() {
        // Reopens the join once the room has space again.
        roomFull = false;
        binding.meetInfoFullRoomDialog.setVisibility(View.GONE);
        binding.meetJoinMeeet.setEnabled(true);
    }

    @Override
    public void onCameraClick() {
        videoOn = !videoOn;
        applyPreviewStates();
    }

    @Override
    public void onAudioClick() {
        audioOn = !audioOn;
        applyPreviewStates();
    }

    //endregion

    @Override
    protected void swapCamera() {
        presenter.swapCamera();
    }

    /**
     * Pushes the camera and microphone flags to the preview. Before a session exists, only the
     * buttons and the preview's visibility follow them. INVISIBLE keeps the preview's place in the
     * container, where GONE would free it.
     */
    private void applyPreviewStates() {
        if (presenter.getSession() != null) {
            presenter.getSession().configureAudioVideoPublisher(videoOn, audioOn);
        }
        refreshButtons();
        View preview = presenter.getPublisherView();
        if (preview != null) {
            preview.setVisibility(videoOn ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Marks this user as present in the meeting, lets the preview go and opens the meeting screen,
     * which builds its own session on the same connection.
     */
    private void joinMeeting() {
        // A full room joins nothing: no listener is removed and nothing is saved.
        if (roomFull) return;
        // Order: stop listening, save this user as online, end the preview, open the meeting.
        presenter.removeFirebaseListeners();
        presenter.saveUserOnline();
        if (presenter.getSession() != null) {
            presenter.endConnection();
        }
        RoutingManager.getInstance().openActivityAndMeetActivity(this, videoCall, videoOn, audioOn, title, meetId, meetFrom, bundle);
        // The lobby is closed, so going back from the meeting does not return to it.
        finish();
    }

    /**
     * Leaving the lobby drops the preview connection altogether.
     */
    @Override
    public void onBackPressed() {
        // Unlike joinMeeting, this disconnects the session instead of ending the connection.
        presenter.removeFirebaseListeners();
        if (presenter.getSession() != null) {
            presenter.getSession().disconnectSession();
        }
        super.onBackPressed();
    }

    /**
     * The presenter asks for the camera, microphone and internet with request code 0; once
     * answered, it is recorded that both were asked, so they are not asked again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // Both flags are written whatever grantResults hold, so a denied permission also
            // counts as asked.
            Preferences.put("MEET_PERMISSIONS_CAMERA_ASKED", true, this);
            Preferences.put("MEET_PERMISSIONS_AUDIO_ASKED", true, this);
        }
    }

    //region IMeetView
    /**
     * The preview fills the space between the top and bottom buttons.
     */
    @Override
    public void onPublisherViewReady(View publisherView) {
        if (publisherView == null) return;
        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // the preview is detached from any earlier container first.
        if (publisherView.getParent() != null) {
            ((ViewGroup) publisherView.getParent()).removeView(publisherView);
        }
        // The container holds only the one preview.
        binding.meetContainer.removeAllViews();
        binding.meetContainer.addView(publisherView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The preview may arrive after the camera was toggled, so it takes the current flag.
        publisherView.setVisibility(videoOn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPublisherViewRemoved(View publisherView) {
        binding.meetContainer.removeView(publisherView);
    }

    /** The lobby has no session listener, so no other participant's stream reaches it. */
    @Override
    public void onSuscriberViewAdded(String streamId, View videoview, String name, int position, boolean audiomute, boolean audio, boolean video) {
    }

    @Override
    public void onSuscriberViewRemoved(View videoview, String streamId, Stream local) {
    }

    @Override
    public void addVideoOnSuscriber(String streamId, View view, String name, int position, boolean videoaudioMute, boolean camara, boolean audio, boolean screencast) {
    }

    @Override
    public void onError() {
        // Stays shown until onSessionConnected hides it.
        showErrorBanner();
    }

    @Override
    public void setCameraEnabled() {
        applyPreviewStates();
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        // The camera state is set from outside, and the buttons and preview follow it.
        videoOn = enabled;
        applyPreviewStates();
    }

    @Override
    public void recalculateLayout(int num) {
    }

    @Override
    public void onAudioFocusChanged(AudioLevel audioLevel) {
    }

    @Override
    public void onSessionConnected() {
        hideErrorBanner();
    }
    //endregion
}
