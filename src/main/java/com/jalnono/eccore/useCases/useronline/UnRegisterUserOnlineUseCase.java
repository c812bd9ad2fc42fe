package com.jalnono.eccore.useCases.useronline;

import android.content.Context;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Removes the logged-in user from the users online, as on logout; the response gets true with
 * code 11.
 */
public class UnRegisterUserOnlineUseCase {
    private FirebaseUserOnlineRepository repository;

    public UnRegisterUserOnlineUseCase(FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
    }

    /**
     * With no user stored there is no entry to remove, and the response gets an error; an empty
     * id would name the whole usersOnline node.
     */
    public void execute(Context context, IRepositoryResponse repositoryResponse) {
        // The id is read from the stored user, not passed in, so this always removes the user
        // logged in on this device.
        String userId = ORMUser.getInstance(context).getUserId(context);
        if (userId == null || userId.isEmpty()) {
            repositoryResponse.onError("ERROR_REP_DEREGISTER_USER");
            return;
        }
        // Repository errors reach the same response as the success answer.
        this.repository.unRegisterUserOnline(userId, repositoryResponse);
    }
}
