package com.jalnono.meet.mainscreen;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IScreenSharing;
import com.jalnono.eccore.model.AudioLevel;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.meet.GetChatMessagesNotReadUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetChatNotReadUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUserOnlineUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUsersOnlineListenerUseCase;
import com.jalnono.main.R;
import com.jalnono.meet.MeetScreenActivity;
import com.jalnono.main.databinding.ActivityMeetMainscreenBinding;
import com.jalnono.meet.chat.MeetChatDialog;
import com.jalnono.meet.errorscreen.MeetErrorActivity;
import com.opentok.android.Stream;

/**
 * The video meeting: the own camera and every other participant as cards in a grid, the
 * microphone and camera switches, the meeting chat with its unread count, the list of people in
 * the meeting, and hanging up. Started by RoutingManager.openActivityAndMeetActivity (from the
 * meeting lobby) with the fetched video call and the chosen camera and microphone states.
 *
 * The OpenTok connection reports streams with the stream's name before its id and with
 * (video, audio, screen share) flags; MainScreenPresenter forwards getCardView's booleans shifted
 * by one. The callbacks below read their arguments in the order those callers pass them, which the
 * parameter names say.
 */
public class MeetMainScreenActivity extends MeetScreenActivity implements MainScreenView, IScreenSharing {

    private ActivityMeetMainscreenBinding binding;
    private MainScreenPresenter presenter;
    private VideoCall videoCall;
    private String title;
    /** Where the meeting was opened from (0 chat link, 1 one-to-one page, 3 main menu). */
    private int meetFrom;
    private Bundle bundle;
    /**
     * Remembered so the chat dialog knows whether unread messages are waiting.
     */
    private int numberNewMessages = 0;
    private View publisherView;

    // The participant sharing a screen, if any, and whether the share is shown full screen.
    private String sharingStreamId;
    private String sharingName;
    private View sharingView;
    /**
     * Card id from presenter.getIdForView(position), used to find the sharing card again.
     */
    private int sharingCardId;
    /**
     * Also handed to every card built in getCardView.
     */
    private boolean sharingFullView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras as RoutingManager.openActivityAndMeetActivity puts them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            audioOn = extras.getBoolean("audio");
            videoOn = extras.getBoolean("camara");
            title = extras.getString("title");
            meetId = extras.getString("meetId");
            // Required: the presenter below reads its session config, so a missing "videocall"
            // extra throws NullPointerException.
            videoCall = (VideoCall) extras.getSerializable("videocall");
            meetFrom = extras.getInt("meetFrom");
            bundle = extras.getBundle("bundle");
        }
        eventId = ORMInfo.getInstance(this).getEventActual();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meet_mainscreen);

        FirebaseUserOnlineRepository userOnlineRepository = new FirebaseUserOnlineRepository(this);
        FirebaseMeetChatRepository meetChatRepository = new FirebaseMeetChatRepository(this, meetId);
        presenter = new MainScreenPresenter(this, this,
                new RemoveMeetUserOnlineUseCase(meetId, userOnlineRepository),
                new RemoveMeetUsersOnlineListenerUseCase(userOnlineRepository),
                videoCall.getVideoCallSessionConfig(),
                new GetChatMessagesNotReadUseCase(meetChatRepository),
                new RemoveMeetChatNotReadUseCase(meetId, meetChatRepository));
        // The presenter keeps its own copies of the flags; every change here sets both.
        presenter.videoOn = videoOn;
        presenter.audioOn = audioOn;
        binding.setPresenter(presenter);

        bindViews();

        // Without the camera, microphone or internet permission the presenter hangs up at once.
        presenter.OnViewCreated();
        // Nothing is connected for a screen that is already closing.
        if (isFinishing()) return;

        // The meeting chat shows the messages written from now on.
        presenter.setTimeStampForChatRetrieval();
        presenter.initSession(this, videoOn, audioOn);
        // Runs after initSession, on the session just started.
        presenter.startServices();
    }

    private void bindViews() {
        binding.meetTopButtonMeetname.setText(title);
        binding.meetContainer.setScreenSharingInterface(this);
        // The grid is at least as wide as the screen; only a screen-share strip scrolls sideways.
        binding.meetScrollContainer.setFillViewport(true);

        binding.meetBottomButtonChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatClick();
            }
        });
        binding.meetBottomButtonHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHangClick();
            }
        });
        // A tap on a screen share shown full screen goes back to the grid.
        binding.meetScreenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScreenSharingClicked();
            }
        });

        binding.meetBottomButtonChat.setImageDrawable(getResources().getDrawable(R.drawable.bg_meet_bottom_button_chat), eventId);
        binding.meetBottomButtonUsers.setImageDrawable(getResources().getDrawable(R.drawable.ic_atendees), eventId);
        binding.meetBottomButtonHang.setImageDrawable(getResources().getDrawable(R.drawable.ic_x), eventId);
        bindBarButtons();
        // The badge stays hidden until the first unread count arrives.
        refreshNumerMessages(0);
    }

    /**
     * The own card: the camera picture while the camera is on, the placeholder otherwise.
     */
    private void showPublisher() {
        if (videoOn && publisherView != null) {
            // The empty id marks the own card, as the empty stream id does in refreshAudio.
            CardView card = presenter.getPublisherStyledView("", publisherView);
            binding.meetContainer.refreshPublisherVideoOn(card);
        } else {
            binding.meetContainer.refreshPublisherVideoOff(getString(R.string.you), audioOn, videoOn, 0);
        }
        binding.meetContainer.refreshAudio(audioOn, "");
        presenter.calculateLayout();
    }

    //region lifecycle
    /**
     * Capture stops in the background; the state saved here is restored on return.
     */
    @Override
    protected void onPause() {
        // Hanging up and errors already save state with 1 before finishing, so onPause saves with
        // 0 only when the screen stays alive.
        if (!isFinishing()) {
            presenter.saveSessionState(this, videoOn, 0);
            presenter.startPauseVideoCapture();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one after onCreate included.
        presenter.restoreSessionState(this, this, videoOn, audioOn);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the meeting the same way hanging up does.
        onHangClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.changeOrientationView(newConfig.orientation);
    }
    //endregion

    //region MainScreenView
    @Override
    public void getFirebaseMessagesNotRead() {
        presenter.retrieveMessagesNotRead();
    }

    /**
     * The unread count is read again from the new read marker.
     */
    @Override
    public void refreshFirebaseMessagesNotRead() {
        presenter.removeMessagesNotRead();
        presenter.retrieveMessagesNotRead();
    }

    @Override
    public void refreshNumerMessages(int i) {
        numberNewMessages = i;
        // Zero or negative counts clear and hide the badge.
        binding.meetBottomNumberChat.setText(i > 0 ? String.valueOf(i) : "");
        binding.meetBottomNumberChat.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAudioClick() {
        audioOn = !audioOn;
        presenter.audioOn = audioOn;
        presenter.updateAudioFromConnection(audioOn);
        refreshButtons();
        binding.meetContainer.refreshAudio(audioOn, "");
    }

    @Override
    public void onCameraClick() {
        videoOn = !videoOn;
        presenter.videoOn = videoOn;
        presenter.updateVideoFromConnection(videoOn);
        refreshButtons();
        showPublisher();
    }

    @Override
    public void onChangeOrientation(int landscape) {
        presenter.calculateLayout();
    }

    @Override
    public void onChatClick() {
        MeetChatDialog dialog = new MeetChatDialog();
        Bundle args = new Bundle();
        args.putString("meetId", meetId);
        args.putSerializable("view", this);
        // True when the unread count is above zero.
        args.putBoolean("newmessages", numberNewMessages > 0);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "MeetChatDialog");
    }

    /**
     * Leaves the meeting: the session ends, this user leaves the meeting's users online and the
     * screen closes.
     */
    @Override
    public void onHangClick() {
        // 1 where the meeting is left (hang up, error); onPause passes 0.
        presenter.saveSessionState(this, videoOn, 1);
        presenter.removeFirebaseListeners();
        presenter.endConnection();
        // Runs after the connection has ended.
        finish();
    }

    @Override
    protected void swapCamera() {
        presenter.swapCamera();
    }

    /**
     * Builds a participant's card. MainScreenPresenter passes (microOn, showDialog, isAppointment)
     * in the places of (showImage, microOn, showDialog); isAppointment marks a screen share.
     */
    @Override
    public CardView getCardView(String id, View view, int viewId, String name, boolean microOn, boolean showDialog, boolean isAppointment) {
        // The own card gets the "you" label: an empty id with a null or empty name. A participant
        // with an empty name but a non-empty id keeps the empty name.
        String label = (name == null || name.isEmpty()) && "".equals(id) ? getString(R.string.you) : name;
        CardView card = binding.meetContainer.getCardViewForSuscriber(label, view,
                binding.meetContainer.getTextView(label), id, viewId, isAppointment, sharingFullView);
        return card;
    }

    /**
     * A participant's video went off: its card shows the placeholder (arguments in the order the
     * connection passes them: stream name, stream id, has video, has audio, position).
     */
    @Override
    public void refreshView(String name, String streamId, boolean hasVideo, boolean hasAudio, int position) {
        // hasVideo is not read; the card always switches to the placeholder.
        binding.meetContainer.refreshSuscriberVideoOff(name, false, hasAudio, streamId, 0);
        presenter.calculateLayout();
    }

    /**
     * A participant's microphone changed (stream name, stream id, audio on).
     */
    @Override
    public void refreshAudioView(String name, String streamId, boolean audioOn) {
        binding.meetContainer.refreshAudio(audioOn, streamId);
    }
    //endregion

    //region IMeetView
    @Override
    public void onPublisherViewReady(View publisherView) {
        this.publisherView = publisherView;
        showPublisher();
    }

    @Override
    public void onPublisherViewRemoved(View publisherView) {
        // The own card is removed by its fixed id, not by the view passed in.
        binding.meetContainer.removeView(R.id.publisher_view_id);
        this.publisherView = null;
    }

    /**
     * A participant joined (stream name, view, stream id, position, has video, has audio, is a
     * screen share).
     */
    @Override
    public void onSuscriberViewAdded(String name, View videoview, String streamId, int position,
                                     boolean hasVideo, boolean hasAudio, boolean isScreen) {
        CardView card;
        if (hasVideo) {
            // A screen share is recorded only when its stream arrives with video.
            if (isScreen) {
                sharingStreamId = streamId;
                sharingName = name;
                sharingView = videoview;
                // The same position gives the same id the presenter uses for the card, so the card
                // can be removed by id later.
                sharingCardId = presenter.getIdForView(position);
                binding.meetContainer.setSomeoneSharing(true);
            }
            card = presenter.getSuscriberStyledView(streamId, videoview, position, name, true, hasAudio, false, isScreen);
        } else {
            card = binding.meetContainer.getVideoOffCardView(name, streamId, 0, hasAudio);
            // Placeholder cards take the position's id as well, so they are found the same way as
            // video cards.
            card.setId(presenter.getIdForView(position));
        }
        binding.meetContainer.addView(card);
        binding.meetContainer.refreshAudio(hasAudio, streamId);
        presenter.calculateLayout();
    }

    @Override
    public void onSuscriberViewRemoved(View videoview, String streamId, Stream local) {
        // A null stream id, or no share (sharingStreamId null), skips the share cleanup.
        if (streamId != null && streamId.equals(sharingStreamId)) {
            // A sharing card is tagged with a map, not its stream id, so it goes by its id.
            if (sharingFullView) {
                // A share shown full screen is taken down and the grid shown again before its card
                // is removed.
                binding.meetScreenContainerFullScreen.removeAllViews();
                binding.meetScreenContainer.setVisibility(View.GONE);
                binding.meetScrollContainer.setVisibility(View.VISIBLE);
                sharingFullView = false;
            }
            binding.meetContainer.removeView(sharingCardId);
            binding.meetContainer.setSomeoneSharing(false);
            sharingStreamId = null;
            sharingView = null;
        }
        // The grid removal runs for every stream, the sharing one included.
        binding.meetContainer.removeView(videoview, streamId);
        presenter.calculateLayout();
    }

    /**
     * A participant's video came back (stream name, view, stream id, position, has video, has
     * audio, screen share, unused).
     */
    @Override
    public void addVideoOnSuscriber(String name, View view, String streamId, int position,
                                    boolean hasVideo, boolean hasAudio, boolean screencast, boolean unused) {
        binding.meetContainer.refreshSuscriberVideoOn(name, view, streamId, screencast, false);
        binding.meetContainer.refreshAudio(hasAudio, streamId);
        presenter.calculateLayout();
    }

    /**
     * The meeting failed: it is left and the meeting error screen shown.
     */
    @Override
    public void onError() {
        presenter.saveSessionState(this, videoOn, 1);
        presenter.endConnection();
        startActivity(new Intent(this, MeetErrorActivity.class));
        finish();
    }

    /**
     * The session connected with a fresh publisher: the chosen camera and microphone states go to
     * it.
     */
    @Override
    public void setCameraEnabled() {
        presenter.configureAudioVideoPublisher(videoOn, audioOn);
        refreshButtons();
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        videoOn = enabled;
        presenter.videoOn = enabled;
        refreshButtons();
        // A null connection, or one without a publisher view, keeps the view held before.
        View current = presenter.meetConnection == null ? null : presenter.meetConnection.getPublisherView();
        if (current != null) {
            publisherView = current;
        }
        showPublisher();
    }

    @Override
    public void recalculateLayout(int num) {
        // Before the first layout pass the grid has no height yet; the screen's is used instead.
        int height = binding.meetScrollContainer.getHeight();
        // getHeight is zero until the grid has been laid out, so the display height stands in for
        // it.
        if (height == 0) height = getResources().getDisplayMetrics().heightPixels;
        binding.meetContainer.setFullScreenHeight(height);
        binding.meetContainer.recalculateLayout(ConstraintSet.PARENT_ID, num);
    }

    /**
     * The loudest speaker's card gets the focus border.
     */
    @Override
    public void onAudioFocusChanged(AudioLevel audioLevel) {
        binding.meetContainer.refreshAudioFocus(audioLevel, true);
    }

    @Override
    public void onSessionConnected() {
        getFirebaseMessagesNotRead();
    }
    //endregion

    /**
     * The scale button of a screen share: shows the shared screen full size, or back in the grid.
     */
    @Override
    public void onScreenSharingClicked() {
        // Does nothing unless a participant is sharing with video.
        if (sharingView == null) return;
        // Toggled before the card is rebuilt, so getCardView below builds the grid version.
        sharingFullView = !sharingFullView;
        // The shared view moves between containers and can have only one parent, so it is detached
        // first.
        if (sharingView.getParent() != null) {
            ((ViewGroup) sharingView.getParent()).removeView(sharingView);
        }
        if (sharingFullView) {
            binding.meetScreenContainerFullScreen.addView(sharingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.meetScreenContainer.setVisibility(View.VISIBLE);
            binding.meetScrollContainer.setVisibility(View.GONE);
        } else {
            binding.meetScreenContainer.setVisibility(View.GONE);
            binding.meetScrollContainer.setVisibility(View.VISIBLE);
            // The old card is dropped by its id and rebuilt around the shared view. The last true
            // marks it as a screen share.
            binding.meetContainer.removeView(sharingCardId);
            binding.meetContainer.addView(getCardView(sharingStreamId, sharingView, sharingCardId, sharingName, true, false, true));
            presenter.calculateLayout();
        }
    }
}
