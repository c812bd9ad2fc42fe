/*
 * Registers and unregisters a user for a session by having SessionsService build a request and
 * adding it to the shared VolleyConnector queue. The list and search overrides have empty bodies
 * and never call their listener.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IScheduleRepository;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.services.SessionsService;

import java.util.ArrayList;

public class DefaultRegistrerRepository	implements IScheduleRepository {

	Context context;

	public DefaultRegistrerRepository(Context context) {
		this.context = context;
	}

	@Override
	public void doRegistrerOnSession(Session session, String userId, String eventId,
								IECRepositoryResponse IECRepositoryResponse) {
		// The service builds the request and receives the response listener, so the outcome
		// reaches IECRepositoryResponse only through that request. A null result means no request
		// was built; the method then returns without queueing anything and without calling the
		// listener here.
		CustomStringRequestContext customStringRequestContext = SessionsService.saveRegisterToSessionRequest(context, IECRepositoryResponse, userId,
				eventId,
				session.getId());
		if (customStringRequestContext == null)
			return;
		// VolleyConnector.getInstance returns the queue owner for this context; adding the request
		// sends it asynchronously, so this method returns before any response.
		VolleyConnector.getInstance(context).addToRequestQueue(customStringRequestContext);
	}

	@Override
	public void doUnRegisrerOnSession(Session session, String userId, String eventId, IECRepositoryResponse IECRepositoryResponse) {
		// Same flow as doRegistrerOnSession, using the unregister request built from the session
		// id.
		CustomStringRequestContext customStringRequestContext = SessionsService.saveUnRegisterToSessionRequest(context, IECRepositoryResponse, userId,
				eventId,
				session.getId());
		if (customStringRequestContext == null)
			return;
		VolleyConnector.getInstance(context).addToRequestQueue(customStringRequestContext);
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
