/*
 * Tells the meeting-user repository to remove its online-users listener; the call takes no
 * arguments and returns nothing, so there is no confirmation.
 */
package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IMeetUserRepository;

public class RemoveMeetUsersOnlineListenerUseCase {
    private String other, me;
    private IMeetUserRepository repository;

    public RemoveMeetUsersOnlineListenerUseCase(IMeetUserRepository meetUserRepository) {
        this.repository = meetUserRepository;
    }

    public void execute() {
        this.repository.removeUserMeetOnlineListener();
    }
}
