/*
 * Builds EventsViewModel for ViewModelProvider from the two use cases given to the constructor.
 * create ignores the requested class and returns an EventsViewModel cast to T. It must therefore
 * only be used with get(EventsViewModel.class); with any other class, the unchecked cast fails
 * with ClassCastException where the result is used.
 */
package com.jalnono.events.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.useCases.events.filter.GetSelectedFilterUseCase;
import com.jalnono.eccore.useCases.events.filter.SaveSelectedFilterUseCase;

final public class EventsViewModelFactory implements ViewModelProvider.Factory {
    private final GetSelectedFilterUseCase getSelectedFilter;
    private final SaveSelectedFilterUseCase saveSelectedFilter;

    public EventsViewModelFactory(
            GetSelectedFilterUseCase getSelectedFilter,
            SaveSelectedFilterUseCase saveSelectedFilter) {
        this.getSelectedFilter = getSelectedFilter;
        this.saveSelectedFilter = saveSelectedFilter;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new EventsViewModel(
                this.getSelectedFilter,
                this.saveSelectedFilter
        );
    }
}
