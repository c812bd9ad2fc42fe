/*
 * Screen contract the presenter drives: building views from a video call, toggling the error and
 * full-room banners, and handling camera and audio taps.
 */
package com.jalnono.meet.homescreen;

import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.model.VideoCall;

public interface HomeScreenView extends IBaseView {
    void initViews(VideoCall videoCall);
    void showErrorBanner();
    void hideErrorBanner();
    void showFullRoomBanner();
    void HideFullRoomBanner();
    void onCameraClick();
    void onAudioClick();
}
