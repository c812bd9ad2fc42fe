/*
 * Fetches video call details by forwarding the call id to ECVideoCallService with the stored
 * context; the remaining overrides have empty bodies and never call their listener.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IVideoCallRepository;
import com.jalnono.eccore.services.ECVideoCallService;

import java.util.ArrayList;

public class DefaultVideoCallRepository implements IVideoCallRepository {

	Context context;

	public DefaultVideoCallRepository(Context context) {
		this.context = context;
	}

	@Override
	public void getVideoCallInfo(String videoCallId, IRepositoryResponse response, IErrorListener listener) {
		// The service expects the arguments in a different order, context, response, error
		// listener and then the call id, so the order here must not simply follow this method's
		// parameters.
		ECVideoCallService.handleRequestVideoCallInfo(context, response, listener, videoCallId);
	}

	@Override
	public void getList(String s, IRepositoryResponse listener) {

	}

	@Override
	public void saveList(ArrayList list, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchword(String searchWord, IRepositoryResponse listener) {

	}

	@Override
	public void getObjectById(String s, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchwordAndEventid(String searchWord, String eventId, IRepositoryResponse listener) {

	}
}
