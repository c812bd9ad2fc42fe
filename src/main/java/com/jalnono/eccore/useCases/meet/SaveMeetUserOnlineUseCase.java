/*
 * Marks a user as online in a meeting by passing the meeting id, the MeetUser and the response
 * callback to the online-users repository, which reports the save result through that callback.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

public class SaveMeetUserOnlineUseCase {
    private String eventId;
    private FirebaseUserOnlineRepository repository;

    public SaveMeetUserOnlineUseCase(FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
    }

    public void execute(String meet_id, MeetUser user, IRepositoryResponse repositoryResponse) {
        this.repository.saveMeetUsersOnline(meet_id, user, repositoryResponse);
    }
}
