/*
 * Loads a conversation's messages into a LiveData that the chat screen observes. The class is also
 * its own ViewModelProvider.Factory: the activity builds an instance with all its arguments and
 * passes it as the factory, and create hands that same object back. Loading starts in the
 * constructor through init, which reads either one conversation by key or the event's organizer
 * messages. onCleared detaches the repository listener.
 */
package com.jalnono.chat.roommain;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

import java.util.ArrayList;

public class RoomMainViewModel extends ViewModel implements ViewModelProvider.Factory {

    private MutableLiveData<ArrayList<ChatMessageDTO>> liveData;
    private Context mContext;
    private String mMessageConversationKey;
    private String mEventId;
    private Application mApplication;
    private IMessagesRepository repository;
    private String mOtherUserId;

    /**
     * init runs inside the constructor, so the repository request starts as soon as the object is
     * built, before any observer is attached.
     */
    public RoomMainViewModel(Application application,Context context, IMessagesRepository repository, String conversationKey, String otherUserId, String eventID) {
        mApplication = application;
        liveData = new MutableLiveData<>();
        mContext = context;
        this.repository = repository;
        mMessageConversationKey = conversationKey;
        mOtherUserId = otherUserId;
        mEventId=eventID;
        init(mOtherUserId);
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and returns this, so only this instance can be produced by this
        // factory.
        return (T) this;    }

    public MutableLiveData<ArrayList<ChatMessageDTO>>getMessagesMutableLiveData(){
        return liveData;
    }

    /**
     * otherUserId must be non-null, since equals is called on it.
     */
    public void init(String otherUserId) {
        // This receives mUser2Id from the activity, so "organizer" selects the
        // event-wide organizer messages keyed by mEventId.
        if(!otherUserId.equals("organizer")){
            repository.getMessagesFromConversation(mMessageConversationKey, new IRepositoryResponse() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onResponse(Object response, int requestType) {
                    ArrayList<ChatMessageDTO> mListLastConversations = (ArrayList<ChatMessageDTO>)response;
                    // Each response replaces the whole list, which makes the activity rebuild its
                    // adapter; setValue must be called on the main thread.
                    liveData.setValue(mListLastConversations);
                }
            });
        } else{
            repository.getMessagesFromOrganizer(mEventId, new IRepositoryResponse() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onResponse(Object response, int requestType) {
                    ArrayList<ChatMessageDTO> mListLastConversations = (ArrayList<ChatMessageDTO>)response;
                    liveData.setValue(mListLastConversations);
                }
            });
        }
    }

    /** The screen is gone for good: the conversation stops reaching this view model. */
    @Override
    protected void onCleared() {
        repository.deleteConversationValueListener();
    }
}
