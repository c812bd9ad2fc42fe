/*
 * Reads the stored filter choice as an int from the selected-filter repository and returns it
 * directly, with the result tagged by the source-only SelectedFilter annotation.
 */
package com.jalnono.eccore.useCases.events.filter;

import com.jalnono.eccore.repositories.events.filter.SelectedFilterRepository;

public final class GetSelectedFilterUseCase {

    private final SelectedFilterRepository repository;

    public GetSelectedFilterUseCase(SelectedFilterRepository repository) {
        this.repository = repository;
    }

    public @SelectedFilter
                int execute() {
        return repository.get();
    }
}
