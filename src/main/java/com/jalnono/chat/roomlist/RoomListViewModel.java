/*
 * Holds the room list's conversations as LiveData. The constructor calls init at once, which
 * fetches all conversations and, only after that succeeds, fetches the organizer conversations. It
 * then publishes one list with the organizer entries first. An error in either step leaves the
 * LiveData without a value. The class is also its own ViewModelProvider.Factory, building new
 * instances from the dependencies it holds.
 */
package com.jalnono.chat.roomlist;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.useCases.chat.GetAllConversationsUseCase;
import com.jalnono.eccore.useCases.chat.GetOrganizerConversationsUseCase;

import java.util.ArrayList;

public class RoomListViewModel extends ViewModel implements ViewModelProvider.Factory {

    private Application mApplication;
    /**
     * Has no value until both fetches succeed, so observers receive nothing if either step fails.
     */
    private MutableLiveData<ArrayList<ChatConversationDTO>> liveData;
    private Context context;
    private IConversationRepository repository;

    GetOrganizerConversationsUseCase organizerConversationsUseCase;
    GetAllConversationsUseCase allConversationsUseCase;

    public RoomListViewModel(GetOrganizerConversationsUseCase organizerConversationsUseCase,
                             GetAllConversationsUseCase allConversationsUseCase,
                             Application application,
                             Context context,
                             IConversationRepository conversationRepository) {

        //Initialize Data
        this.mApplication = application;
        // Created before init runs so the callbacks always have a target.
        liveData = new MutableLiveData<>();
        this.organizerConversationsUseCase = organizerConversationsUseCase;
        this.allConversationsUseCase = allConversationsUseCase;
        this.repository = conversationRepository;

        // Runs from the constructor, so every instance, including those built by create, starts
        // fetching right away.
        init();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        return (T) new RoomListViewModel(organizerConversationsUseCase, allConversationsUseCase, mApplication, context, repository);
    }

    /**
     * Returns the mutable object itself, so callers can observe it and can also set values on it.
     */
    public MutableLiveData<ArrayList<ChatConversationDTO>> getConversationMutableLiveData() {

        return liveData;
    }

    /**
     * The two fetches run in sequence: the organizer fetch starts only inside the first fetch's
     * success callback, with that result captured as all.
     */
    public void init() {
        allConversationsUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int status) {

                ArrayList<ChatConversationDTO> all = (ArrayList<ChatConversationDTO>) response;

                organizerConversationsUseCase.execute(new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object response, int status) {
                        ArrayList<ChatConversationDTO> organizer = (ArrayList<ChatConversationDTO>) response;
                        // Appends into the organizer list, so organizer entries come first.
                        // Example: 1 organizer conversation and 3 others give a list of 4 with the
                        // organizer at index 0.
                        organizer.addAll(all);
                        // LiveData.setValue must be called on the main thread, so this callback
                        // has to arrive there.
                        liveData.setValue(organizer);
                    }

                    @Override
                    public void onError(String error) {

                    }
                });


            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
