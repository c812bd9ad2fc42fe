package com.jalnono.meet.mainscreen;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.interfaces.IMeetView;

import java.io.Serializable;

/**
 * Contract for the meeting screen. It is Serializable so the dialog can receive it as a fragment
 * argument.
 */
public interface MainScreenView extends IBaseView,IMeetView,Serializable {
    void getFirebaseMessagesNotRead();
    void onAudioClick();

    void onCameraClick();

    void onChangeOrientation(int landscape);

    void onChatClick();

    void onHangClick();

    void onUsersClick();

    /**
     * No isAppointment parameter appears here, although the presenter passes one.
     */
    CardView getCardView(String id , View view, int viewId , String name  , boolean showImage , boolean microOn , boolean showDialog ) ;

    void refreshAudioView(String id , String name , boolean audioOn);

    void refreshFirebaseMessagesNotRead();

    void refreshNumerMessages(int i);

    void refreshView(String id , String name , boolean imageVisible , boolean audioEnabled, int position);

    @Override
    void setCameraEnabled(boolean videoOnActivity);
}
