package com.jalnono.eccore.useCases.useronline;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Follows the ids of the users online in the last day; the response gets an ArrayList of user ids
 * with code 9 on every change until unsubscribe.
 */
public class GetAllUsersOnlineUseCase {
    private FirebaseUserOnlineRepository repository;

    public GetAllUsersOnlineUseCase(FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getAllUsersOnline(repositoryResponse);
    }

    /**
     * Stops the updates started by the latest execute on this repository.
     */
    public void unsubscribe() {
        // Call this when updates are no longer wanted; until then the response keeps getting every
        // change.
        this.repository.removeAllUserOnlineListener();
    }
}
