/*
 * Runs one video call over the OpenTok Android SDK: a Session built from the call's session id and
 * token, one local Publisher fed by a CustomVideoCapturer, and one Subscriber per remote stream,
 * with views, errors and audio focus reported to an IMeetView. getInstance creates the shared
 * INSTANCE and a new capturer on each call. initSession then clears the subscriber lists, builds
 * the session and publisher, attaches listeners and connects, and the session listener's
 * onConnected publishes. The publisher, the subscriber list and map, the capturer, the camera
 * manager and the stream listener are static, so they outlive an instance until disconnectSession
 * clears the publisher and INSTANCE. Audio levels from the publisher and from subscribers all go
 * through checkAudioLevel, which picks the loudest speaker.
 */
package com.jalnono.eccore.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.custom.CustomVideoCapturer;
import com.jalnono.eccore.interfaces.IMeetView;
import com.jalnono.eccore.interfaces.IOpenTokStreamSuscriber;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRouting;
import com.jalnono.eccore.model.AudioLevel;
import com.jalnono.eccore.model.VideoCallSession;
import com.jalnono.eccore.utilities.Preferences;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable, but its static fields, which hold most of the call state, are never
 * part of a serialized form.
 */
public class OpenTokConnection implements Serializable {

    /**
     * Only stores references; getInstance is the path that also sets INSTANCE and builds the
     * capturer.
     */
    public OpenTokConnection(Activity activity, IMeetView meetView, VideoCallSession videoCallSession){
        this.activity = activity;
        this.meetView = meetView;
        this.videoCallSession = videoCallSession;
    }

    //region VARIABLES
    public static final String TAG = OpenTokConnection.class.getSimpleName();
    public static final float AUDIOLEVEL_THRESHOLDL = 0.02f;
    public static IRouting routing;
    /**
     * Static, so onConnected can name a publisher it builds with the last value stored by
     * buildPublisher.
     */
    private static String name;
    private static boolean hearMe;
    private int cameraIndex;
    /**
     * -1 means no camera id is known; onCameraError does nothing while it holds -1.
     */
    private static int cameraId = -1;
    /**
     * Set through setVideoSuscriberListener; the stream property and video listeners call it
     * without a null check, so it must be set before remote streams change audio or video.
     */
    private static IOpenTokStreamSuscriber streamSuscriberlistener;

    private static final int PERMISSIONS_REQUEST_CODE = 124;
    private static final int PREFERRED_FACING_CAMERA = 0;
    private static final int PREFERRED_BACK_CAMERA = 1;

    //endregion VARIABLES

    public static OpenTokConnection INSTANCE = null;
    IMeetView meetView;
    Activity activity;
    /**
     * The single local publisher shared by all instances: buildPublisher and onConnected create it
     * only when it is null, reconnectPublisher replaces it and disconnectSession clears it.
     */
    private static Publisher publisher;
    /**
     * Kept in step with subscriberStreams: onStreamReceived adds to both, onStreamDropped removes
     * from both and initSession clears both; list order gives the position reported to the view.
     */
    public static ArrayList<Subscriber> subscribers = new ArrayList<>();
    /**
     * Keyed by the Stream object, which onStreamDropped looks up directly, while onVideoEnabled
     * compares stream ids instead.
     */
    public static HashMap<Stream, Subscriber> subscriberStreams = new HashMap<>();
    VideoCallSession videoCallSession;

    public Session session;
    private static boolean isPublisherAdded = false;
    /**
     * Replaced on every getInstance call, even when INSTANCE is reused, so publishers built
     * afterwards take the newest capturer.
     */
    public static CustomVideoCapturer customVideoCapturer;

    //region Internal Methods
    /**
     * Method that adds the publisher listener
     */
    public void addPublisherListener() {
        // Needs a built publisher; the listener re-registers the audio level listener and reports
        // the view again once the own stream exists.
        publisher.setPublisherListener(publisherListener);
        // Fills the view, cropping the local video rather than letterboxing it.
        publisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL);

        meetView.onPublisherViewReady(publisher.getView());
    }

    /**
     * Stores the name even when a publisher already exists, so a publisher built later uses the
     * latest name; the existing publisher is kept and its audio and video flags are not
     * updated.
     */
    public void buildPublisher(String name, boolean videoEnabled, boolean audioEnabled) {
        this.name = name;
        if (publisher != null) return;
        publisher =  new Publisher.Builder(activity).capturer(customVideoCapturer).name(name).build();
        setUpPublisher(videoEnabled, audioEnabled);
    }

    /**
     * Does nothing before a publisher exists; unlike setUpPublisher it leaves the audio level
     * listener as it is.
     */
    public void configureAudioVideoPublisher(boolean videoEnabled, boolean audioEnabled) {
        if (publisher == null) return;

        publisher.setPublishVideo(videoEnabled);
        publisher.setPublishAudio(audioEnabled);
    }

    /**
     * Unsubscribing, unpublishing and removing the publisher view happen while the session is
     * still connected, then the session disconnects and INSTANCE is cleared so the next
     * getInstance builds a new object; the subscriber list and map keep their entries until
     * initSession clears them.
     */
    public void disconnectSession() {
        isPublisherAdded = false;
        if (null == session) {
            return;
        }

        if (subscribers.size() > 0) {
            for (Subscriber s: subscribers) {
                if (s != null)
                session.unsubscribe(s);
            }
        }

        if (null != publisher) {
            session.unpublish(publisher);
            meetView.onPublisherViewRemoved(publisher.getView());
            publisher = null;
        }
        session.disconnect();
        INSTANCE = null;
    }

    /**
     * Disconnects without unpublishing and without clearing the publisher or INSTANCE; needs
     * initSession to have set session first.
     */
    public void endConnection() {
        session.disconnect();
    }

    /**
     * Fetches the camera manager and builds a new capturer before it checks INSTANCE, passing true
     * as the last argument when an instance already exists; a reused instance keeps its old
     * activity, view and call session, which only updateConnection can change.
     */
    public static OpenTokConnection getInstance(Activity activity, IMeetView meetView, VideoCallSession videoCallSession) {
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        customVideoCapturer  = new CustomVideoCapturer(activity, Publisher.CameraCaptureResolution.MEDIUM, Publisher.CameraCaptureFrameRate.FPS_30, INSTANCE != null);
        if(INSTANCE != null) return INSTANCE;
        INSTANCE = new OpenTokConnection(activity, meetView, videoCallSession);
        return INSTANCE;
    }

    public View getPublisherView() {
        return publisher == null ? null : publisher.getView();
    }

    public static Publisher getPublisher() {
        return publisher;
    }

    /**
     * Replaces the shared publisher without unpublishing the old one or attaching any listener.
     */
    public static void setPublisher(Publisher publisher) {
        OpenTokConnection.publisher = publisher;
    }


    /**
     * Counts remote subscribers only, since addSuscribersToSystem never adds the own stream.
     */
    public int getSuscribersOnConnection() {
        return subscribers == null ? 0 : subscribers.size();
    }

    /**
     * Clearing the lists first restarts counts and positions at zero for the new session. The
     * publisher is built before connect so onConnected can publish it; without hasSessionListener
     * no publish or subscribe takes place, because both happen in sessionListener.
     */
    public void initSession(IMeetView meetView, String name, boolean hasSessionListener,boolean videoVisible, boolean audioVisible) {
        this.meetView = meetView;

        subscriberStreams.clear();
        subscribers.clear();

        // 1. Initialize a new Session object
        session = new Session.Builder(activity, StaticResources.getMeetApIKey(), videoCallSession.getSessionId())
                .sessionOptions(new Session.SessionOptions() {
                    // Asks the SDK to render into TextureViews rather than SurfaceViews.
                    @Override
                    public boolean useTextureViews() {
                        return true;
                    }

                })
                .build();

        // Its callbacks are empty, so connection events are received but not acted on.
        session.setConnectionListener(connectionListener);

        // 2. Initialize a Publisher object
        buildPublisher(name, videoVisible, audioVisible);

        // Set camera listener.
        setCameraListener();

        // The session listener holds onConnected, which publishes, and onStreamReceived, which
        // subscribes.
        if (hasSessionListener) session.setSessionListener(sessionListener);

        // 4. Connect to the OpenTok session
        session.connect(videoCallSession.getToken());
    }

    /**
     * Needs a connected session and an existing publisher: the old one is unpublished and a new
     * one with the current capturer and the given name is published at once, before its flags are
     * set. The meetView passed here is used only for setCameraEnabled and is not stored.
     */
    public void reconnectPublisher(IMeetView meetView, String name, boolean videoVisible, boolean audioVisible) {
        session.unpublish(publisher);
        publisher = new Publisher.Builder(activity).capturer(customVideoCapturer).name(name).build();
        session.publish(publisher);
        publisher.setAudioLevelListener(audioLevePublisherlListener);
        setUpPublisher(videoVisible, audioVisible);
        meetView.setCameraEnabled(videoVisible);

    }

    /**
     * Stores the front camera id, parsed as an int, under MEET_CAMERA before swapping; if
     * selecting it throws CameraAccessException, the previous cameraIndex is stored instead.
     */
    public void resetToFrontCamera() {
        try {
            cameraIndex = Integer.parseInt(customVideoCapturer.selectCameraFront());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        Preferences.put("MEET_CAMERA",cameraIndex,activity);
        customVideoCapturer.swapToFront();
    }

    /**
     * Stores the index returned by releasing the capturer under the same MEET_CAMERA key.
     */
    public void restartVideoCapturer() {
        cameraIndex = customVideoCapturer.release();
        Preferences.put("MEET_CAMERA",cameraIndex,activity);
    }

    public void setAudioOnPublisher(boolean audioVisible) {
        if (publisher != null)
        publisher.setPublishAudio(audioVisible);
    }

    public void setCameraListener() {
        publisher.setCameraListener(cameraListener);
    }

    public void setPublisherAudio(boolean audioVisible){

    }

    /**
     * Called right after a publisher is built, so it assumes one exists.
     */
    public void setUpPublisher(boolean videoVisible, boolean audioVisible){
        publisher.setPublishAudio(audioVisible);
        publisher.setPublishVideo(videoVisible);
        publisher.setAudioLevelListener(audioLevePublisherlListener);
    }

    /**
     * Stored statically, so it stays in effect across instances.
     */
    public void setVideoSuscriberListener(IOpenTokStreamSuscriber listener) {
        streamSuscriberlistener = listener;
    }

    public void setVideoVisibility(boolean videoVisible) {
        if(publisher != null)
        publisher.setPublishVideo(videoVisible);
    }

    /**
     * Needs a publisher; the SDK cycles the camera and the MEET_CAMERA preference is left
     * unchanged.
     */
    public void swapcamera() {
        publisher.cycleCamera();
    }

    /**
     * Points a reused INSTANCE at a new view and activity, which getInstance ignores once INSTANCE
     * exists.
     */
    public void updateConnection(IMeetView meetView, Activity activity) {
        this.meetView = meetView;
        this.activity = activity;
    }

    //endregion Internal Methods

    //region Variables AudioTester
    AudioLevel loudestAudioLevel = null;
    /**
     * With loudestAudioLevel, the state of checkAudioLevel: loudest is the speaker reported to the
     * view, candidate is the latest other stream that may overtake it.
     */
    AudioLevel candidateAudioLevel = null;
    private HashMap<String, AudioLevel> streamsAudio = new HashMap<String, AudioLevel>();
    //endregion

    //region Listeners
    CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@androidx.annotation.NonNull CameraDevice camera) {

        }

        @SuppressLint("MissingPermission")
        @Override
        public void onDisconnected(@androidx.annotation.NonNull CameraDevice camera) {
        }

        // Any error while opening a camera is passed on to the view.
        @SuppressLint("MissingPermission")
        @Override
        public void onError(@androidx.annotation.NonNull CameraDevice camera, int error) {
            meetView.onCameraError();
        }
    };

    /**
     * Set by getInstance; onCameraError uses it to reopen a camera.
     */
    static CameraManager cameraManager;


    /**
     * Publisher listeners
     */
    private PublisherKit.PublisherListener publisherListener = new PublisherKit.PublisherListener() {
        @Override
        public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
            Log.d(TAG, "onStreamCreated: Own stream " + stream.getStreamId() + " created");
            // Registered again here, so level updates follow the publisher that actually streams.
            publisherKit.setAudioLevelListener(audioLevePublisherlListener);
            meetView.onPublisherViewReady(publisherKit.getView());
        }

        @Override
        public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
            // Reset so the publisher counts as not added once its stream is gone.
            isPublisherAdded = false;
            Log.d(TAG, "onStreamDestroyed: Own stream " + stream.getStreamId() + " destroyed");
        }

        @Override
        public void onError(PublisherKit publisherKit, OpentokError opentokError) {

        }
    };

    public Session.SignalListener signalListener = new Session.SignalListener() {
        @Override
        public void onSignalReceived(Session session, String s, String s1, Connection connection) {

        }
    };

    public Session.ConnectionListener connectionListener = new Session.ConnectionListener() {
        @Override
        public void onConnectionCreated(Session session, Connection connection) {

        }

        @Override
        public void onConnectionDestroyed(Session session, Connection connection) {

        }
    };

    public Session.ReconnectionListener reconnectionListener = new Session.ReconnectionListener() {
        @Override
        public void onReconnecting(Session session) {

        }

        @Override
        public void onReconnected(Session session) {

        }
    };

    public SubscriberKit.StreamListener streamListener = new SubscriberKit.StreamListener() {
        @Override
        public void onDisconnected(SubscriberKit subscriberKit) {

        }

        @Override
        public void onReconnected(SubscriberKit subscriberKit) {

        }
    };

    /**
     * Session listeners
     */
    public Session.StreamPropertiesListener listener = new Session.StreamPropertiesListener() {
        // Forwards a remote stream's audio on or off by name and id; this listener is registered
        // in onConnected.
        @Override
        public void onStreamHasAudioChanged(Session session, Stream stream, boolean b) {
            streamSuscriberlistener.onStreamAudioChanged(stream.getName(), stream.getStreamId(), b);
        }

        @Override
        public void onStreamHasVideoChanged(Session session, Stream stream, boolean b) {

        }

        @Override
        public void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType streamVideoType) {

        }

        @Override
        public void onStreamVideoDimensionsChanged(Session session, Stream stream, int i, int i1) {

        }
    };

    /**
     * Reads the resource id at the given position of subscriber_view_ids, with 0 when that entry
     * holds no resource, and recycles the TypedArray once the value is read.
     */
    private int getResIdForSubscriberIndex(int index) {
        TypedArray subViewIds = activity.getResources()
                .obtainTypedArray(R.array.subscriber_view_ids);

        int subscriberId = subViewIds.getResourceId(index, 0);
        subViewIds.recycle();
        return subscriberId;
    }

    /**
     * The alert's back action finishes the activity held at that moment.
     */
    private void finishWithMessage(String message) {
        Utils.showAlertWithOnBack(activity.getResources().getString(R.string.meet_label_error),activity, new IRefreshBack() {
            @Override
            public void onRefreshRequest() {
                OpenTokConnection.this.activity.finish();
            }
        });
    }

    private SubscriberKit.VideoListener videoListener = new SubscriberKit.VideoListener(){

        // Scans the whole list and keeps the last match, or -1 when the stream has no subscriber;
        // for example, with subscribers for streams A, B and C, a callback for B gives 1.
        private int getPosOfSuscriber(SubscriberKit subscriberKit){
            int i;
            int pos = -1;
            for(i = 0; i < OpenTokConnection.subscribers.size(); i++) {
                if (OpenTokConnection.subscribers.get(i).getStream().getStreamId().equals(subscriberKit.getStream().getStreamId())) pos=i;
            }
            return pos;
        }

        @Override
        public void onVideoDataReceived(SubscriberKit subscriberKit) {

        }

        @Override
        public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
            // The position comes from the list, matched by stream id.
            streamSuscriberlistener.onStreamVideoOff(subscriberKit.getStream().getName(),
                    subscriberKit.getStream().getStreamId(), subscriberKit.getStream().hasVideo(), subscriberKit.getStream().hasAudio(),
                    getPosOfSuscriber(subscriberKit));
        }

        @Override
        public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
            // Takes the view by Stream object key but matches map entries by stream id, so the
            // event fires once for each entry with that id.
            SubscriberKit targetSubscriber = OpenTokConnection.subscriberStreams.get(subscriberKit.getStream());
            for (Map.Entry<Stream, Subscriber> entry : OpenTokConnection.subscriberStreams.entrySet()){
                if (entry.getKey().getStreamId().equals(subscriberKit.getStream().getStreamId())
                ) {
                    entry.getValue().getView();
                    streamSuscriberlistener.onStreamVideoOn(subscriberKit.getStream().getName(),
                            subscriberKit.getStream().getStreamId(), targetSubscriber.getView(), subscriberKit.getStream().hasVideo(), subscriberKit
                                    .getStream().hasAudio(), getPosOfSuscriber(subscriberKit),false);
                }
            }
        }

        @Override
        public void onVideoDisableWarning(SubscriberKit subscriberKit) {

        }

        @Override
        public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {

        }
    };

    /**
     * Publisher camera listener
     */
    Publisher.CameraListener cameraListener  = new Publisher.CameraListener() {
        @Override
        public void onCameraChanged(Publisher publisher, int i) {
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCameraError(Publisher publisher, OpentokError opentokError) {
            // Built before the check, but only used when an id is known.
            String cameraId = OpenTokConnection.cameraId+"";
            if(OpenTokConnection.cameraId == -1) return;
                try {
                    // A null handler makes the camera callbacks run on the calling thread's
                    // looper.
                    cameraManager.openCamera(cameraId,cameraStateCallback,null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                // Reports the publisher view again, so a publisher must exist.
                meetView.onPublisherViewReady(OpenTokConnection.publisher.getView());
        }
    };

    /**
     * Subscriber listeners
     */
    private SubscriberKit.AudioLevelListener audioLevelListener = new SubscriberKit.AudioLevelListener() {
        @Override
        public void onAudioLevelUpdated(SubscriberKit subscriberKit, float v) {
            // Each remote stream is tracked under its own stream id.
            checkAudioLevel(subscriberKit.getStream().getStreamId(),v);
        }

    };

    private PublisherKit.AudioLevelListener audioLevePublisherlListener = new PublisherKit.AudioLevelListener() {
        @Override
        public void onAudioLevelUpdated(PublisherKit publisherKit, float v) {
            // Skips levels until the own stream exists; the own audio is tracked under the empty
            // stream id.
            if(publisherKit.getStream() == null) return;
            checkAudioLevel("",v);
        }

        };

    /**
     * Example: A at 0.3 only sets loudest and returns without telling the view; B at 0.1 makes B
     * the candidate, 0.1 is not above 0.3, and A is reported; B at 0.5 raises the candidate, 0.5
     * beats 0.3, B becomes loudest with a fresh start time, the candidate clears and B is
     * reported.
     */
    private void checkAudioLevel(String streamId, float v) {
        if(loudestAudioLevel == null){
            loudestAudioLevel = new AudioLevel(streamId, System.currentTimeMillis(), System.currentTimeMillis(), v);
            return;
        }
        // A reading from a stream other than the current candidate starts a new candidate and
        // drops the old one.
        if(candidateAudioLevel == null || !candidateAudioLevel.getStreamId().equals(streamId)) candidateAudioLevel = new AudioLevel(streamId, System.currentTimeMillis(), System.currentTimeMillis(), v);
        else if(candidateAudioLevel.getStreamId().equals(streamId)) candidateAudioLevel.setTimeEnd(System.currentTimeMillis());

        // The loudest entry takes its own stream's latest level, so a quieter reading lowers it
        // and lets a candidate pass.
        if(loudestAudioLevel.getStreamId().equals(streamId)){
            loudestAudioLevel.setTimeEnd(System.currentTimeMillis());
            loudestAudioLevel.setValue(v);
        }
        if(candidateAudioLevel.getStreamId().equals(streamId)){
            candidateAudioLevel.setTimeEnd(System.currentTimeMillis());
            candidateAudioLevel.setValue(v);
        }
        // Only a strictly higher level takes over, so ties keep the current speaker.
        if (candidateAudioLevel.getValue()>loudestAudioLevel.getValue()){
            loudestAudioLevel = candidateAudioLevel;
            loudestAudioLevel.setTimeIni(System.currentTimeMillis());
            candidateAudioLevel = null;
        }
        // Every call after the first one reports the loudest speaker, even when it has not
        // changed.
        meetView.onAudioFocusChanged(loudestAudioLevel);
    }

    /**
     * Session listeners
     */
    private Session.SessionListener sessionListener = new Session.SessionListener() {

        // Repeats the own-stream check, so the publisher's stream never enters the list or map.
        private void addSuscribersToSystem(Subscriber subscriber, Stream stream){
            if(publisher == null || publisher.getStream() == null || !publisher.getStream().getStreamId().equals(stream.getStreamId())){
                subscribers.add(subscriber);
                subscriberStreams.put(stream,subscriber);
            }
        }

        @Override
        public void onConnected(Session session) {
            Log.d(TAG, "onConnected: Connected to session " + session.getSessionId());
            // onConnected reuses the publisher from buildPublisher when there is one; otherwise it
            // builds one with the capturer and the last stored name.
            if (publisher == null)
                publisher = new Publisher.Builder(activity).capturer(customVideoCapturer).name(name).build();
            publisher.setAudioLevelListener(audioLevePublisherlListener);
            // Publishing happens only here, once connected; initSession only builds the publisher.
            session.publish(publisher);
            session.setStreamPropertiesListener(listener);
            meetView.setCameraEnabled();
            meetView.onSessionConnected();
            meetView.onPublisherViewReady(publisher.getView());
        }

        @Override
        public void onDisconnected(Session session) {
            Log.d(TAG, "onDisconnected: disconnected from session " + session.getSessionId());
        }

        @Override
        public void onStreamReceived(Session session, Stream stream) {
            // The own published stream is not subscribed to.
            if (publisher != null && publisher.getStream() != null && publisher.getStream().getStreamId().equals(stream.getStreamId())) {
                return;
            }
            Subscriber subscriber = new Subscriber.Builder(activity, stream).build();
            subscriber.setVideoListener(videoListener);
            session.subscribe(subscriber);
            addSuscribersToSystem(subscriber,stream);
            // The new subscriber takes the last position as its reported index, and its view gets
            // the first id not used by another subscriber's view.
            int subId = 0;
            // Example: when the third subscriber arrives, and the other two views hold the ids at
            // positions 0 and 1, positions 0 and 1 are found in use and position 2 is taken.
            for (int i = 0; i < subscribers.size(); i++) {
                int candidateId = getResIdForSubscriberIndex(i);
                boolean used = false;
                for (Subscriber s : subscribers) {
                    if (s != subscriber && s.getView().getId() == candidateId) used = true;
                }
                if (!used) {
                    subId = candidateId;
                    break;
                }
            }
            subscriber.getView().setId(subId);
            subscriber.setAudioLevelListener(audioLevelListener);

            // Screen-share streams are fitted whole instead of cropped.
            if(stream.getStreamVideoType() == Stream.StreamVideoType.StreamVideoTypeScreen){
                subscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,BaseVideoRenderer.STYLE_VIDEO_FIT);
            }
            meetView.onSuscriberViewAdded(subscriber.getStream().getName(), subscriber.getView(),
                    stream.getStreamId(),
                    subscribers.size() - 1,stream.hasVideo(),stream.hasAudio(),
                    stream.getStreamVideoType() == Stream.StreamVideoType.StreamVideoTypeScreen);
        }

        @Override
        public void onStreamDropped(Session session, Stream stream) {
            Log.d(TAG, "onStreamDropped: Stream " + stream.getStreamId() + " dropped from session " + session.getSessionId());
            // Looked up by Stream object, as stored by onStreamReceived.
            Subscriber targetSubscriber = subscriberStreams.get(stream);

            // Streams without a subscriber, such as the own stream, are ignored.
            if (targetSubscriber == null) return;
            subscribers.remove(targetSubscriber);
            subscriberStreams.remove(stream);
            meetView.onSuscriberViewRemoved(targetSubscriber.getView(), targetSubscriber.getStream().getStreamId(), stream);

        }

        @Override
        public void onError(Session session, OpentokError opentokError) {
            // The three messages listed are ignored by exact text; any other error goes to the
            // view.
            if (opentokError.getMessage().equals("(null description)")
                    || opentokError.getMessage().equals("Cannot publish: the client is not connected to the OpenTok session.")
                    || opentokError.getMessage().equals("Unable to connect to a session that is already connected or unable to subscribe to a stream that is no longer in the session.")
            )
                return;
            meetView.onError();
        }

    };

    //endregion Listeners
}
