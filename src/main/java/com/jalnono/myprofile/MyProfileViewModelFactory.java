/*
 * Builds MyProfileViewModel instances from a fixed context, view and use case for a
 * ViewModelProvider, which cannot pass constructor arguments itself.
 */
package com.jalnono.myprofile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;

public class MyProfileViewModelFactory implements ViewModelProvider.Factory {
    private IMyProfileView view;
    private Context context;
    private UpdateAttendeeDataUseCase updateAttendeeDataUseCase;

    public MyProfileViewModelFactory(Context context, IMyProfileView view,
                              UpdateAttendeeDataUseCase updateAttendeeDataUseCase) {
        this.context = context;
        this.updateAttendeeDataUseCase = updateAttendeeDataUseCase;
        this.view = view;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // modelClass is not consulted; each call builds a new MyProfileViewModel with the stored
        // dependencies.
        return (T) new MyProfileViewModel(context,view,updateAttendeeDataUseCase);

    }

}
