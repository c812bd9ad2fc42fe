package com.jalnono.eccore.repositories;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.SessionDTO;

/**
 * Check-in needs the user uid; check-out identifies the attendance from the session alone.
 */
public interface CheckinRepository {

    void doCheckInOnSession(SessionDTO sessionDTO, String userUid, IRepositoryResponse repositoryResponse);
    void doCheckOutOnSession(SessionDTO sessionDTO, IRepositoryResponse repositoryResponse);

}
