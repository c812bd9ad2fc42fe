/*
 * Forwards filter reads and writes to the two injected use cases. saveSelectedFilter passes the
 * raw string through unchanged, and getSelectedFilter returns the use case's int result. Any
 * conversion between string and int therefore happens outside this class.
 */
package com.jalnono.events.fragment;

import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.useCases.events.filter.GetSelectedFilterUseCase;
import com.jalnono.eccore.useCases.events.filter.SaveSelectedFilterUseCase;

final public class EventsViewModel extends ViewModel {
    private final GetSelectedFilterUseCase getSelectedFilter;
    private final SaveSelectedFilterUseCase saveSelectedFilter;

    public EventsViewModel(
            GetSelectedFilterUseCase getSelectedFilter,
            SaveSelectedFilterUseCase saveSelectedFilter
    ) {
        this.getSelectedFilter = getSelectedFilter;
        this.saveSelectedFilter = saveSelectedFilter;
    }

    public int getSelectedFilter() {
        return this.getSelectedFilter.execute();
    }

    public void saveSelectedFilter(String filter) {
        this.saveSelectedFilter.execute(filter);
    }
}
