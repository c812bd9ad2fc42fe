/*
 * Coordinates a meeting home screen between the screen interface, the OpenTok connection wrapper
 * and the meet-user use cases. OnViewCreated sets up the action bar, asks for camera, audio and
 * internet permissions, and then builds the views from the VideoCall. fetchInfoVideoCall creates
 * the shared session, and the publisher, camera and end-connection methods call into that session,
 * so it must run before them. The remaining methods mark the local user as online, compare the
 * online count with the room limit, and store a last-read message timestamp in preferences.
 */
package com.jalnono.meet.homescreen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetView;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.OpenTokConnection;
import com.jalnono.eccore.mapper.MapperMeetUser;
import com.jalnono.eccore.model.CustomTimeStamp;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.useCases.meet.GetTotalMeetUsersOnlineUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUsersOnlineListenerUseCase;
import com.jalnono.eccore.useCases.meet.SaveMeetUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;

import java.util.ArrayList;

public class HomeScreenPresenter {
    private Activity activity;
    private HomeScreenView view;
    private IMeetView meetView;
    /**
     * Public and null until fetchInfoVideoCall assigns it. Of the members that use it, only
     * getPublisherView checks for null.
     */
    public OpenTokConnection session = null;
    private VideoCall videoCall;
    private GetTotalMeetUsersOnlineUseCase getTotalMeetUsersOnlineUseCase;
    private SaveMeetUserOnlineUseCase saveMeetUserOnlineUseCase;
    private RemoveMeetUsersOnlineListenerUseCase removeMeetUsersOnlineListenerUseCase;
    private String meetId;
    private MeetUser meetUser;

    public HomeScreenPresenter(Activity activity, HomeScreenView view, IMeetView meetView, VideoCall videoCall, GetTotalMeetUsersOnlineUseCase getTotalMeetUsersOnlineUseCase, SaveMeetUserOnlineUseCase saveMeetUserOnlineUseCase, RemoveMeetUsersOnlineListenerUseCase removeMeetUsersOnlineListenerUseCase, String meetId) {
        this.view = view;
        this.meetView = meetView;
        this.activity = activity;
        this.videoCall = videoCall;
        this.getTotalMeetUsersOnlineUseCase = getTotalMeetUsersOnlineUseCase;
        this.saveMeetUserOnlineUseCase = saveMeetUserOnlineUseCase;
        this.removeMeetUsersOnlineListenerUseCase = removeMeetUsersOnlineListenerUseCase;
        this.meetId = meetId;
    }

    /**
     * Permission requests are asynchronous, so initViews runs without waiting for the user's
     * answer.
     */
    public void OnViewCreated(Activity activity) {
        view.setUpActionBar();
        checkForPermissions(activity);
        view.initViews(videoCall);
    }

    public void addPreviewPublisher() {
        session.addPublisherListener();
    }

    /**
     * Requires the session. It passes the user's full name as the publisher name, and the
     * connection takes camera before audio, the reverse of this method's parameter order.
     */
    public void buildPublisher(boolean audioOn, boolean cameraOn) {
        session.buildPublisher(getFullName(), cameraOn, audioOn);
    }

    /**
     * If any of camera, audio or internet is missing, it requests all three together with request
     * code 0, even those already granted.
     */
    public void checkForPermissions(Activity activity) {
        ArrayList<String> permissionArrayList = new ArrayList<String>();

        boolean isCameraPermissionNeeded = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;

        boolean isAudioPermissionNeeded = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;

        boolean isInternetPermissionNeeded = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED;

        if (isCameraPermissionNeeded)
            permissionArrayList.add(Manifest.permission.CAMERA);

        if (isAudioPermissionNeeded)
            permissionArrayList.add(Manifest.permission.RECORD_AUDIO);

        if (isInternetPermissionNeeded)
            permissionArrayList.add(Manifest.permission.INTERNET);

        String[] permissions = new String[permissionArrayList.size()];
        int index = 0;
        for (String permission : permissionArrayList) {
            permissions[index++] = permission;
        }

        if (isCameraPermissionNeeded | isAudioPermissionNeeded | isInternetPermissionNeeded) {

            // Above Android 10 (API 29), when both stored "asked" flags are true, it shows the
            // permissions error toast instead of asking again. Otherwise, and on API 29 or lower,
            // it requests.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (Preferences.getBoolean("MEET_PERMISSIONS_CAMERA_ASKED", false, activity) && Preferences.getBoolean("MEET_PERMISSIONS_AUDIO_ASKED", false, activity)) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.meet_error_permissions), Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.INTERNET},
                            0);
                }
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA,
                                Manifest.permission.INTERNET},
                        0);
            }
        }
    }

    /**
     * Requests one named permission for the activity given to the constructor, also with request
     * code 0, so its result shares a code with the bulk request.
     */
    public void checkForPermissions(String requirement) {
        String[] permissions = new String[1];
        permissions[0] = requirement;
        ActivityCompat.requestPermissions(activity,
                permissions,
                0);
    }

    public void endConnection() {
        session.endConnection();
    }

    public void fetchInfoVideoCall(boolean audioOn, boolean cameraOn) {
        // Gets the connection from OpenTokConnection.getInstance with the call's session config.
        // It then starts the session with the full name, a false flag and the given camera and
        // audio states, before switching to the front camera.
        session = OpenTokConnection.getInstance(activity, meetView, videoCall.getVideoCallSessionConfig());
        session.initSession(meetView, getFullName(), false, cameraOn, audioOn);
        resetCameraToFront();
    }

    public String getFullName() {
        // Joins first and last name with one space, so "Ana" and "Ruiz" give "Ana Ruiz".
        String fullName = ORMUser.getInstance(activity).getUser().getFirst_name() + " " + ORMUser.getInstance(activity).getUser().getLast_name();
        return fullName;
    }

    public void getNumTotal() {
        getTotalMeetUsersOnlineUseCase.execute(meetId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseCode) {
                // The response is cast to long, so the use case must deliver a Long. For example,
                // with max participants 8, a count of 8 shows the full-room banner and 7 hides it.
                long userPresent = (long) response;
                //if userPresent >= maxParticipants show the full room banner
                if (userPresent >= videoCall.getVideoCallUserConfig().getMaxParticipants()) {
                    view.showFullRoomBanner();
                } else {
                    view.HideFullRoomBanner();
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public View getPublisherView() {
        if (session == null)
            return null;
        return session.getPublisherView();
    }

    public OpenTokConnection getSession() {
        return this.session;
    }

    public void refreshMessageNotReadTimeStamp(long time) {
        // Stores the timestamp form of the given time under the last-read message key, replacing
        // any earlier value.
        CustomTimeStamp CustomTimeStamp = new CustomTimeStamp(time);
        Preferences.put("MEET_LAST_MESSAGE_TIMESTAMP_READ", CustomTimeStamp.getTimestamp(), activity);
    }

    public void removeFirebaseListeners() {
        // We remove 1 listener: MeetUserOnline
        removeMeetUsersOnlineListenerUseCase.execute();
    }


    public void resetCameraToFront() {
        session.resetToFrontCamera();
    }

    public void saveUserOnline() {
        // Saves the mapped local user as online for this meetId. Both the response and the error
        // callbacks do nothing, so callers get no result back.
        saveMeetUserOnlineUseCase.execute(meetId, MapperMeetUser.getMeetUser(activity.getApplicationContext()), new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseCode) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Requires the session set up by fetchInfoVideoCall.
     */
    public void swapCamera() {
        session.swapcamera();
    }
}
