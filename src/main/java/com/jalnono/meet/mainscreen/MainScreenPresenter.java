package com.jalnono.meet.mainscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnono.eccore.base.OnClearFromRecentService;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetView;
import com.jalnono.eccore.interfaces.IOpenTokStreamSuscriber;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.OpenTokConnection;
import com.jalnono.eccore.model.VideoCallSession;
import com.jalnono.eccore.useCases.meet.GetChatMessagesNotReadUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetChatNotReadUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUserOnlineUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetUsersOnlineListenerUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the meeting screen; it registers itself as the stream listener on the shared
 * OpenTok connection so stream audio and video changes reach the view.
 */
public class MainScreenPresenter implements IOpenTokStreamSuscriber {

    public boolean videoOn = false;
    public boolean audioOn ;
    private Activity activity;
    public OpenTokConnection meetConnection;
    private MainScreenView view;
    private RemoveMeetUserOnlineUseCase removeMeetUserOnlineUseCase;
    private RemoveMeetUsersOnlineListenerUseCase removeMeetUsersOnlineListenerUseCase;
    private final Intent intentForServiceTodetectDisconnection;
    private GetChatMessagesNotReadUseCase getChatMessagesNotReadUseCase;
    private RemoveMeetChatNotReadUseCase removeMeetChatNotReadUseCase;

    /**
     * The connection is fetched before starConnection() because that method dereferences
     * meetConnection without a null check.
     */
    public MainScreenPresenter(Activity activity, MainScreenView view, RemoveMeetUserOnlineUseCase removeMeetUserOnlineUseCase, RemoveMeetUsersOnlineListenerUseCase removeMeetUsersOnlineListenerUseCase, VideoCallSession session, GetChatMessagesNotReadUseCase getChatMessagesNotReadUseCase, RemoveMeetChatNotReadUseCase removeMeetChatNotReadUseCase) {
        this.activity = activity;
        this.view = view;
        this.meetConnection = OpenTokConnection.getInstance(activity,view,session);
        // Runs while videoOn is still false and audioOn is still its default false, so the
        // publisher always starts with video hidden and audio off.
        starConnection();
        meetConnection.updateConnection(view,activity);
        this.removeMeetUserOnlineUseCase = removeMeetUserOnlineUseCase;
        this.removeMeetUsersOnlineListenerUseCase = removeMeetUsersOnlineListenerUseCase;
        // The intent is built once so that startServices() and stopServices() start and stop the
        // same service component.
        intentForServiceTodetectDisconnection = new Intent(activity, OnClearFromRecentService.class);
        this.getChatMessagesNotReadUseCase = getChatMessagesNotReadUseCase;
        this.removeMeetChatNotReadUseCase = removeMeetChatNotReadUseCase;
    }

    private String getFullName(){
        return ORMUser.getInstance(activity).getUser().getFirst_name()+" "+ORMUser.getInstance(activity).getUser().getLast_name();
    }

    /**
     * Maps a slot index to an id from R.array.subscriber_view_ids; an index outside the array
     * yields 0, the default passed to getResourceId.
     */
    private int getResIdForTextrIndex(int index) {
        TypedArray ta = activity.getResources().obtainTypedArray(R.array.subscriber_view_ids);
        int resourceId = ta.getResourceId(index, 0);
        // The TypedArray must be recycled after reading, or the resources it holds are not
        // returned.
        ta.recycle();
        return resourceId;
    }

    /**
     * showImage is accepted here but not passed on to getCardView.
     */
    private CardView getStyledView(String idValue, View layout, int position, String name , boolean showImage , boolean microOn , boolean showDialog , boolean isAppointment) {
        // A view can have only one parent, so it is detached from any previous container before it
        // is wrapped in a new card.
        if ((ViewGroup) layout.getParent() != null){
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Positions under 20, including the publisher's -1, are treated as slot indexes and mapped
        // to view ids; larger values are taken as ids already.
        if (position<20){
            position = getIdForView(position);
        }
        return view.getCardView(idValue, layout, position , name , microOn , showDialog , isAppointment);
    }

    private CardView getStyledViewWithId(String idValue, View layout, int viewId, String name , boolean showImage , boolean microOn , boolean showDialog , boolean isAppointment) {
        return view.getCardView(idValue, layout, viewId , name , microOn , showDialog , isAppointment);
    }

    public void OnViewCreated(){
        view.setUpActionBar();
        checkForPermissions();
    }

    /**
     * A missing connection is laid out as zero subscribers.
     */
    public void calculateLayout(){
        if (meetConnection == null){
            view.recalculateLayout(0);
        }else{
            view.recalculateLayout(meetConnection.getSuscribersOnConnection());
        }
    }

    public void changeOrientationView(int landscape) {
        view.onChangeOrientation(landscape);
    }

    /**
     * Checks camera, audio and internet permission; if any one is missing, the call is hung up
     * through the view.
     */
    public void checkForPermissions(){
        List<String> permissions = new ArrayList<>();
        boolean camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        boolean audio = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        boolean internet = ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED;
        if (camera )
            permissions.add(Manifest.permission.CAMERA);
        if (audio)
            permissions.add(Manifest.permission.RECORD_AUDIO);
        if (internet)
            permissions.add(Manifest.permission.INTERNET);
        String[] perm = new String[permissions.size()];
        int i=0;
        for(String p: permissions){
            perm[i] = p;
            i++;
        }
        if (camera || audio || internet){
            view.onHangClick();
        }
    }

    /**
     * Request code 0 is used for every single-permission request.
     */
    public void checkForPermissions(String permission){
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
    }

    public void configureAudioVideoPublisher(boolean videoOn, boolean audioOn) {
        meetConnection.configureAudioVideoPublisher(videoOn,audioOn);
    }

    /**
     * Does nothing when there is no connection; otherwise it stops the disconnection service
     * before the session is dropped and the user is removed from the online list.
     */
    public void endConnection() {
        if (meetConnection == null)return;
        stopServices();
        meetConnection.disconnectSession();
        removeMeetUserOnlineUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int code) {

            }

            @Override
            public void onError(String error) {

            }
        });
        removeMeetUsersOnlineListenerUseCase.execute();
    }

    /**
     * Index -1 always stands for the publisher's own view.
     */
    public int getIdForView(int index){
        if (index == -1)return R.id.publisher_view_id;
        return getResIdForTextrIndex(index);
    }

    public CardView getOldSuscriberStyledView(String idValue, View layout, int viewId , String name  , boolean showImage , boolean microOn , boolean showDialog , boolean isAppointment) {
        return getStyledViewWithId(idValue,layout, viewId ,name, showImage,microOn,showDialog,isAppointment);
    }

    /**
     * The publisher passes position -1, so its card always gets R.id.publisher_view_id.
     */
    public CardView getPublisherStyledView(String idValue, View layout) {
        return getStyledView(idValue,layout, -1,"",false,false,false,false);
    }

    public CardView getSuscriberStyledView(String idValue, View layout, int position , String name , boolean showImage , boolean microOn , boolean showDialog , boolean isAppointment) {
        return getStyledView(idValue,layout,position,name,showImage,microOn,showDialog,isAppointment);
    }

    public void initSession(IMeetView view, boolean videoOn, boolean audioOn) {
        meetConnection.initSession(view,getFullName(), true,videoOn,audioOn);
    }

    @Override
    public void onStreamAudioChanged(String id , String name , boolean audioOn) {
        view.refreshAudioView(id,name,audioOn);
    }

    @Override
    public void onStreamVideoOff(String id, String name, boolean imageVisible, boolean audioEnabled , int position) {
        view.refreshView(id,name,imageVisible,audioEnabled,position);
    }

    @Override
    public void onStreamVideoOn(String id, String name, View view, boolean imageVisible, boolean microOn , int nextPosition, boolean microEnabled) {
        this.view.addVideoOnSuscriber(id,view,name,nextPosition,imageVisible,microOn,microEnabled,false);
    }

    public void removeFirebaseListeners() {
        removeMeetChatNotReadUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int code) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void removeMessagesNotRead() {
        removeMeetChatNotReadUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int code) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Restores only when the saved state is 0 and resets it to 1 at once, so one saved state is
     * restored at most once; a missing value defaults to 1, which means no restore.
     */
    public void restoreSessionState(IMeetView view , Context activity,boolean videoOn,boolean defaultAudioOn) {
        if (Preferences.getInt("SHARED_PREFERENCES_MEET_STATE", 1,activity)==0){
            Preferences.put("SHARED_PREFERENCES_MEET_STATE",1,activity);
            // Falls back to the caller's videoOn when no camera state was saved.
            boolean videoOnActivity = Preferences.getBoolean("SHARED_PREFERENCES_MEET_IS_VIDEO_ON",videoOn,activity);
            view.setCameraEnabled(videoOnActivity);
            meetConnection.reconnectPublisher(view,getFullName(), videoOnActivity,defaultAudioOn);
            // The camera id is set before onResume so that capture resumes on the selected camera.
            OpenTokConnection.customVideoCapturer.setCameraId(this.activity);
            OpenTokConnection.customVideoCapturer.onResume();
        }
    }

    public void retrieveMessagesNotRead() {
        getChatMessagesNotReadUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int code) {
                // Assumes the use case returns the unread count as an Integer; any other type
                // fails this cast.
                int numberNewMessages = (int) object;
                Preferences.put("areNewMessages",true, activity);
                view.refreshNumerMessages(numberNewMessages);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * The state value written here is what restoreSessionState tests; saving 0 asks for a restore
     * on the next call.
     */
    public void saveSessionState(Context activity,boolean videoOn ,int state) {
        Preferences.put("SHARED_PREFERENCES_MEET_STATE", state,activity);
        Preferences.put("SHARED_PREFERENCES_MEET_IS_VIDEO_ON",videoOn,activity);
        Preferences.put("MEET_CAMERA",OpenTokConnection.customVideoCapturer.getCameraIndex(), this.activity);

    }

    public void setTimeStampForChatRetrieval() {
        // Stores the current time in epoch milliseconds.
        Preferences.put("mmetchattimestamp",new Date().getTime(),activity);
    }

    public void starConnection() {
        meetConnection.setVideoSuscriberListener(this);
        updateVideoFromConnection(videoOn);
        updateAudioFromConnection(audioOn);
    }

    /**
     * Stops capture and then releases the capturer; restoreSessionState resumes it.
     */
    public void startPauseVideoCapture(){
        OpenTokConnection.customVideoCapturer.stopCapture();
        OpenTokConnection.customVideoCapturer.release();
    }

    public void startServices(){
        activity.startService(intentForServiceTodetectDisconnection);
    }

    public void stopServices(){
        activity.stopService(intentForServiceTodetectDisconnection);
    }

    public void swapCamera() {
        meetConnection.swapcamera();
    }

    /**
     * Null-guarded because it may run before a connection exists.
     */
    public void updateAudioFromConnection(boolean audioOn) {
        if (meetConnection !=null)
            meetConnection.setAudioOnPublisher(audioOn);
    }

    public void updatePublisherAudio(boolean b) {
        meetConnection.setPublisherAudio(b);
    }

    public void updateVideoFromConnection(boolean videoOn) {
        if (meetConnection !=null)
            meetConnection.setVideoVisibility(videoOn);
    }
}
