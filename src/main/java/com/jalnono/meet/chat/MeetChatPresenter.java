package com.jalnono.meet.chat;

import android.content.Context;
import android.widget.Toast;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.CustomTimeStamp;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.useCases.meet.GetAllChatMessagesUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetChatUseCase;
import com.jalnono.eccore.useCases.meet.SaveChatMessageUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.meet.mainscreen.MainScreenView;

import java.util.ArrayList;

/**
 * Glues the chat use cases to MeetChatView and keeps the read marker and the keyboard detection.
 */
public class MeetChatPresenter {

    private int mainlayoutHeight;
    GetAllChatMessagesUseCase getAllChatMessagesUseCase;
    SaveChatMessageUseCase saveChatMessageUseCase;
    MainScreenView mainScreenView;
    RemoveMeetChatUseCase removeChatUseCase;
    public Context context;
    public MeetChatView view;
    private String eventId;

    public MeetChatPresenter(Context context, MeetChatView view, GetAllChatMessagesUseCase getAllChatMessagesUseCase, SaveChatMessageUseCase saveChatMessageUseCase, MainScreenView mainScreenView, RemoveMeetChatUseCase removeChatUseCase){
        this.context = context;
        this.view = view;
        // The event id chooses the primary color for all of the styling.
        this.eventId = ORMInfo.getInstance(context).getEventActual();
        this.getAllChatMessagesUseCase = getAllChatMessagesUseCase;
        this.saveChatMessageUseCase = saveChatMessageUseCase;
        this.mainScreenView = mainScreenView;
        this.removeChatUseCase = removeChatUseCase;
    }

    public String getEventId(){
        return this.eventId;
    }

    public void onViewCreated(){
        view.initViews();
        view.initAdapter();
    }

    public void readMessages(){
        getAllChatMessagesUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int requestCode) {
                // Cast without a check: the repository has to answer with an ArrayList of
                // MeetChat.
                ArrayList<MeetChat> meetChats = (ArrayList<MeetChat>) o;
                // Empty result shows the placeholder view, and the adapter is never attached.
                if(meetChats.size() > 0){
                    view.hideNoMessagesview();
                    view.fillWithComments(meetChats);
                } else {
                    view.showNoMessagesview();
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void removeMeetChatListener(){
        removeChatUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int requestCode) {
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void setNewMeasurementOfLayout(int heightofScreen){
        // The layout height shrinks below the display height only when the keyboard is showing;
        // until setHeighOfLayout runs the baseline is 0, so this always reports closed.
        if(heightofScreen < this.mainlayoutHeight){
            view.onOpenSoftKeyBoard();
        } else {
            view.onCloseSoftKeyBoard();
        }
    }

    public void setHeighOfLayout(int height){
        this.mainlayoutHeight = height;
    }

    public void sendMessage(MeetChat meetChat){
        // The input is cleared once the save finishes; on failure it is kept and the user is told.
        saveChatMessageUseCase.execute(meetChat, new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int requestCode) {
                view.refreshEditText();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void updateLastMessageRead(Object timestamp){
        CustomTimeStamp customTimeStamp = new CustomTimeStamp(timestamp);
        Preferences.put("MEET_LAST_MESSAGE_TIMESTAMP_READ", customTimeStamp.getTimestamp(), this.context);
        mainScreenView.refreshFirebaseMessagesNotRead();
        // Zero unread messages are reported right away, whatever the unread query later finds.
        mainScreenView.refreshNumerMessages(0);
    }
}
