package com.jalnono.eccore.repositories;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.SessionDTO;

/**
 * Check-in needs the attendee id; check-out identifies the attendance from the session alone.
 */
public interface CheckinRepository {

    void doCheckInOnSession(SessionDTO sessionDTO, String attendeeId, IRepositoryResponse repositoryResponse);
    void doCheckOutOnSession(SessionDTO sessionDTO, IRepositoryResponse repositoryResponse);

}
