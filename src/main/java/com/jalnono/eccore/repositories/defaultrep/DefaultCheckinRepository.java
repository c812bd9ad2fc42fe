/*
 * Sends session check-ins through ECCheckinService using the context given at construction;
 * doCheckOutOnSession has an empty body and never calls its repositoryResponse.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.repositories.CheckinRepository;
import com.jalnono.eccore.services.ECCheckinService;

public class DefaultCheckinRepository implements CheckinRepository {

	/**
	 * Held only so it can be passed on to ECCheckinService.
	 */
	Context context;

	public DefaultCheckinRepository(Context context) {
		this.context = context;
	}

	@Override
	public void doCheckInOnSession(SessionDTO sessionDTO, String attendeeId, IRepositoryResponse repositoryResponse) {
		// The attendee id is passed through to the check-in request unchanged.
		ECCheckinService.postRequestChecking(context, sessionDTO, attendeeId, repositoryResponse);
	}

	@Override
	public void doCheckOutOnSession(SessionDTO sessionDTO, IRepositoryResponse repositoryResponse) {

	}
}
