/*
 * User repository that returns the current User directly, or also while taking a callback, and
 * saves UserInfo asynchronously. It logs in with credentials and an event id and answers through
 * the nested LoginCallback with either a UserInfo or an ECError.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;

public interface IUserRepository<T> extends IRepository<T> {
    User getUser();
    void saveUser(UserInfo object, IRepositoryResponse response);
    void login(String user, String password, String eventId, LoginCallback callback);

    User getUser(IRepositoryResponse response);

    interface LoginCallback {
        void onSuccess(UserInfo user);
        void onFailure(ECError error);
    }
}
