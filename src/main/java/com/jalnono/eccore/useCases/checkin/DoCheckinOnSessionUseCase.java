/*
 * Checks an attendee in to a session by passing the session, the attendee id and the response
 * callback unchanged to the check-in repository, which reports the outcome through that callback.
 */
package com.jalnono.eccore.useCases.checkin;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.repositories.CheckinRepository;

public class DoCheckinOnSessionUseCase {

    private CheckinRepository checkinRepository;

    public DoCheckinOnSessionUseCase(CheckinRepository checkinRepository) {
        this.checkinRepository = checkinRepository;
    }

    public void execute(SessionDTO sessionDTO, String attendeeId, IRepositoryResponse repositoryResponse) {
        this.checkinRepository.doCheckInOnSession(sessionDTO, attendeeId, repositoryResponse);
    }

}
