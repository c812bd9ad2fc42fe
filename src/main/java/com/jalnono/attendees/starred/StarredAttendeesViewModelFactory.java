/*
 * Builds StarredAttendeesViewModel with the four use cases given to the constructor, for use with
 * ViewModelProvider. The factory only keeps these references and passes them on unchanged on each
 * create call.
 */
package com.jalnono.attendees.starred;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;

/**
 * Only the constructor sets the fields, and create passes them on in the ViewModel's parameter
 * order.
 */
public class StarredAttendeesViewModelFactory implements ViewModelProvider.Factory {

    private final GetAllStarredAttendeesUseCase getAllAttendeeStarred;
    private final GetAllUsersOnlineUseCase getAllUsersOnline;
    private final ToggleFavouriteUserUseCase toggleFavouriteUser;
    private final GetEventBrandColorsUseCase getEventBrandColors;

    public StarredAttendeesViewModelFactory(
        GetAllStarredAttendeesUseCase getAllAttendeeStarred,
        GetAllUsersOnlineUseCase getAllUsersOnline,
        ToggleFavouriteUserUseCase toggleFavouriteUser,
        GetEventBrandColorsUseCase getEventBrandColors
    ) {
        this.getAllAttendeeStarred = getAllAttendeeStarred;
        this.getAllUsersOnline = getAllUsersOnline;
        this.toggleFavouriteUser = toggleFavouriteUser;
        this.getEventBrandColors = getEventBrandColors;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked, so a StarredAttendeesViewModel comes back for any class
        // asked for; use this factory only to obtain that class.
        return (T) new StarredAttendeesViewModel(
            getAllAttendeeStarred,
            getAllUsersOnline, 
            toggleFavouriteUser,
            getEventBrandColors
        );
    }
    
}
