package com.jalnono.eccore.useCases.menu;

import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Reads the menu of an event from the local store (ORMMenu). The response gets a Menu, which has
 * an empty item list when nothing is stored for the event.
 */
public class GetMenuUseCase {

    private IMenuRepository repository;

    public GetMenuUseCase(IMenuRepository repository) {
        this.repository = repository;
    }

    public void execute(String eventId, IRepositoryResponse response) {
        // Whatever the store holds is returned; run FetchMenuUseCase first to have the latest menu
        // in it.
        repository.getMenu(eventId, response);
    }
}
