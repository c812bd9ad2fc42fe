/*
 * Fetches the users who are online in one meeting. The meeting id is fixed when the object is
 * built and is sent, with each call's callback, to the online-users repository.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

public class GetAllMeetUsersOnlineUseCase {
    private String meetId;
    private FirebaseUserOnlineRepository repository;

    public GetAllMeetUsersOnlineUseCase(String meet_id, FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
        this.meetId = meet_id;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getAllMeetUsersOnline(meetId, repositoryResponse);
    }
}
