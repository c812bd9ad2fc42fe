/*
 * Handles login by delegating to an ECUserService it creates, adapting that service's listener to
 * the LoginCallback interface. Both getUser overloads return null, and the other overrides have
 * empty bodies. Code that asks this repository for the current user, such as
 * DefaultTermRepository.isAnyPendingTerm, therefore sees no user.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.services.ECUserService;

import java.util.ArrayList;

public class DefaultUserRepository implements IUserRepository<User> {

	private Context context;
	/**
	 * One service instance is created per repository and reused for every login call.
	 */
	private ECUserService service;

	public DefaultUserRepository(Context context) {
		this.context = context;
		this.service = new ECUserService();
	}

	@Override
	public void saveUser(UserInfo userInfo, IRepositoryResponse userRepositoryListener) {

	}

	@Override
	public void login(String login, String password, String eventId, LoginCallback callback) {
		// Login results arrive asynchronously through the anonymous listener. A null callback is
		// allowed; the result is then dropped rather than causing an exception.
		service.handleRequestLogin(context,
				login,
				password,
				eventId,
				new ECUserService.Listener() {
					@Override
					public void onLoginSuccess(UserInfo userInfo) {
						if (callback != null) {
							callback.onSuccess(userInfo);
						}
					}

					@Override
					public void onLoginFailure(ECError error) {
						if (callback != null) {
							callback.onFailure(error);
						}
					}
				});
	}

	@Override
	public User getUser() {
		return null;
	}

	@Override
	public void getList(String s, IRepositoryResponse listener) {

	}

	@Override
	public void saveList(ArrayList<User> list, IRepositoryResponse listener) {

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

	@Override
	public User getUser(IRepositoryResponse userRepositoryListener) {
		return null;
	}
}
