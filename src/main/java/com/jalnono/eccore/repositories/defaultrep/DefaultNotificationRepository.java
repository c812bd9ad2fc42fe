/*
 * Keeps the context and event id it was built with, but every override has an empty body, so no
 * listener passed to it is ever called. The languageId argument is not stored.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.interfaces.INotificationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

import java.util.ArrayList;

public class DefaultNotificationRepository implements INotificationRepository<String> {

	private Context context;
	/**
	 * Stored from the constructor; no method in this class reads it.
	 */
	private String eventId;

	public DefaultNotificationRepository(Context context, String eventId, String languageId) {
		this.context = context;
		this.eventId = eventId;
	}

	@Override
	public void doNotification(ChatMessageDTO ChatMessageDTO, IRepositoryResponse IRepositoryResponse) {

	}

	@Override
	public void getList(String s, IRepositoryResponse listener) {

	}

	@Override
	public void saveList(ArrayList<String> list, IRepositoryResponse listener) {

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
