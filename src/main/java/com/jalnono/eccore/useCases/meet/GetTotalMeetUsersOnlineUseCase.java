/*
 * Gets the number of users online in a meeting by passing the meeting id given to each call,
 * together with the callback, to the online-users repository.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

public class GetTotalMeetUsersOnlineUseCase {

    private String eventId;
    private FirebaseUserOnlineRepository repository;

    public GetTotalMeetUsersOnlineUseCase(FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
    }

    public void execute(String meet_id, IRepositoryResponse repositoryResponse) {
        this.repository.getMeetNumUsersOnline(meet_id, repositoryResponse);
    }
}
