/*
 * Serves an event's menu by forwarding the request to ECMenuService together with the context
 * given at construction. getMenu is the only override with a body; the save and list lookups
 * return at once without invoking the listener they receive.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.services.ECMenuService;

import java.util.ArrayList;

public class DefaultMenuRepository implements IMenuRepository<Term> {

	private Context context;

	public DefaultMenuRepository(Context context) {
		this.context = context;
	}

	@Override
	public void getMenu(String eventId, IRepositoryResponse IRepositoryResponse) {
		// The response object goes straight to the service, so the menu result and any error come
		// back from there and not from this class.
		ECMenuService.handleRequestMenu(context, eventId, IRepositoryResponse);
	}

	@Override
	public void saveMenu(Menu menu, String eventId, IRepositoryResponse IRepositoryResponse) {

	}

	@Override
	public void getList(String eventId, IRepositoryResponse listener) {

	}

	@Override
	public void saveList(ArrayList<Term> list, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchword(String searchWord, IRepositoryResponse listener) {

	}

	@Override
	public void getObjectById(String termId, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchwordAndEventid(String searchWord, String eventId, IRepositoryResponse listener) {

	}
}
