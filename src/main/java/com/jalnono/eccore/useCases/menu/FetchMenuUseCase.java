package com.jalnono.eccore.useCases.menu;

import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Menu;

/**
 * Fetches the menu of an event from the backend (source repository) and saves it in the local
 * store (destination repository), so a following GetMenuUseCase reads it.
 */
public class FetchMenuUseCase {

    private IMenuRepository sourceRepository;
    private IMenuRepository destinationRepository;

    public FetchMenuUseCase(IMenuRepository sourceRepository, IMenuRepository destinationRepository) {
        this.sourceRepository = sourceRepository;
        this.destinationRepository = destinationRepository;
    }

    /**
     * The source also answers with things that are not a menu: the event's tabs, fetched along
     * with it, and null when the stored menu is still fresh or the device is offline. Those are
     * passed on unchanged, as the store already holds what there is to read.
     */
    public void execute(final String eventId, final IRepositoryResponse response) {
        sourceRepository.getMenu(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int responseCode) {
                if (object instanceof Menu) {
                    // The caller's response goes to saveMenu, which answers after storing. It is
                    // not also called here, so the caller gets only one answer.
                    destinationRepository.saveMenu((Menu) object, eventId, response);
                } else {
                    response.onResponse(object, responseCode);
                }
            }

            @Override
            public void onError(String error) {
                // Source errors pass straight through; nothing is saved and the stored menu stays
                // as it was.
                response.onError(error);
            }
        });
    }
}
