package com.jalnono.eccore.useCases.useronline;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Follows whether one user, given by user id, has been online in the last day; the response gets
 * true with code 8, and false only when the read is cancelled.
 */
public class GetUserOnlineUseCase {
    private FirebaseUserOnlineRepository repository;

    public GetUserOnlineUseCase(FirebaseUserOnlineRepository userOnlineRepository) {
        this.repository = userOnlineRepository;
    }

    public void execute(String userId, IRepositoryResponse repositoryResponse) {
        // A false answer marks a cancelled read, so it says nothing about the user being offline.
        this.repository.getUserOnline(userId, repositoryResponse);
    }
}
