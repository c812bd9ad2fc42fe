/*
 * Turns a filter code string into an int and stores it in the selected-filter repository; a null
 * code returns early and stores nothing.
 */
package com.jalnono.eccore.useCases.events.filter;

import com.jalnono.eccore.repositories.events.filter.SelectedFilterRepository;

public final class SaveSelectedFilterUseCase {

    private static final String PAST = "1";
    private static final String INCOMING = "2";

    private final SelectedFilterRepository repository;

    public SaveSelectedFilterUseCase(SelectedFilterRepository repository) {
        this.repository = repository;
    }

    public void execute(String type) {
        if (type == null) return;

        // Stays 0 for any string other than "1" or "2", so "3" saves 0 while "2" saves 2.
        int result = 0;

        switch (type) {
            case PAST:
                result = 1;
                break;
            case INCOMING:
                result = 2;
                break;
        }

        repository.save(result);
    }
}
