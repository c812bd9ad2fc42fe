package com.jalnono.meet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.CustomImageButton;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MainScreenView;
import com.jalnono.meet.users.MeetUsersDialog;

/**
 * What the meeting lobby and the meeting share: no action bar and no banner, the top and bottom
 * bars' microphone, camera and people buttons, whose images follow the microphone's and camera's
 * states, and the list of the people in the meeting.
 */
public abstract class MeetScreenActivity extends BaseActivity {

    protected String meetId;
    protected String eventId;
    protected boolean audioOn = true;
    protected boolean videoOn = true;

    public abstract void onAudioClick();

    public abstract void onCameraClick();

    protected abstract void swapCamera();

    /**
     * The microphone buttons (top and bottom), the camera button (bottom), the camera swap (top)
     * and the people button.
     */
    protected void bindBarButtons() {
        View.OnClickListener audio = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClick();
            }
        };
        findViewById(R.id.meet_bottom_button_audio).setOnClickListener(audio);
        // One listener serves both microphone buttons, so both toggle the same state.
        findViewById(R.id.meet_top_button_audio).setOnClickListener(audio);
        findViewById(R.id.meet_bottom_button_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCameraClick();
            }
        });
        // The top camera button swaps between cameras instead of switching the camera off; only
        // the bottom one calls onCameraClick.
        findViewById(R.id.meet_top_button_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapCamera();
            }
        });
        findViewById(R.id.meet_bottom_button_users).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUsersClick();
            }
        });
        // Sets the images to the current states, which are both on until a subclass changes them.
        refreshButtons();
    }

    /**
     * A switched-off microphone or camera shows its off image, dimmed.
     */
    protected void refreshButtons() {
        // The layout must use CustomImageButton for the two bottom buttons, which take eventId
        // along with the drawable, and a plain ImageButton for the top microphone.
        CustomImageButton bottomAudio = findViewById(R.id.meet_bottom_button_audio);
        CustomImageButton bottomCamera = findViewById(R.id.meet_bottom_button_camera);
        ImageButton topAudio = findViewById(R.id.meet_top_button_audio);
        bottomAudio.setImageDrawable(getResources().getDrawable(audioOn ? R.drawable.ic_detail_audio : R.drawable.ic_meet_mic_off), eventId);
        bottomCamera.setImageDrawable(getResources().getDrawable(videoOn ? R.drawable.ic_media_video : R.drawable.ic_meet_cam_off), eventId);
        topAudio.setImageResource(audioOn ? R.drawable.ic_detail_audio : R.drawable.ic_meet_mic_off);
        // An alpha of 0.4 dims the off state and 1 restores it, so every change has to set both
        // the image and the alpha.
        bottomAudio.setAlpha(audioOn ? 1f : 0.4f);
        topAudio.setAlpha(audioOn ? 1f : 0.4f);
        bottomCamera.setAlpha(videoOn ? 1f : 0.4f);
    }

    /**
     * The people in the meeting; the meeting screen hands itself to the list as its main view.
     */
    public void onUsersClick() {
        MeetUsersDialog dialog = new MeetUsersDialog();
        Bundle args = new Bundle();
        args.putString("meetId", meetId);
        // Only a screen that is a MainScreenView is passed to the list; otherwise the list gets no
        // view.
        if (this instanceof MainScreenView) {
            args.putSerializable("view", (MainScreenView) this);
        }
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "MeetUsersDialog");
    }

    public void setUpActionBar() {
        // true hides the action bar, because the meeting screens draw their own top and bottom
        // bars.
        hideActionbar(true);
    }

    /**
     * Left empty, along with the banner methods below: meeting screens show no banner.
     */
    public void registerBanner() {
    }

    public void setUpBanner() {
    }

    public void unregisterBanner() {
    }

    public void RefreshUIBanner(Intent myService) {
    }

    public void initListView() {
    }

    public void onCameraError() {
        Toast.makeText(this, getResources().getText(R.string.meet_label_error), Toast.LENGTH_SHORT).show();
    }
}
