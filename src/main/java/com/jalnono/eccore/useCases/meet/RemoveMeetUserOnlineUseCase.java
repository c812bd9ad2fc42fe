/*
 * Removes users from a meeting's online list. The meeting id is fixed when the object is built and
 * is sent, with each call's response callback, to the online-users repository, which reports the
 * result.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

public class RemoveMeetUserOnlineUseCase {
    private String meetId;
    private FirebaseUserOnlineRepository repository;

    public RemoveMeetUserOnlineUseCase(String meet_id, FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
        this.meetId = meet_id;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.removeMeetUsersOnline(meetId,repositoryResponse);
    }
}
