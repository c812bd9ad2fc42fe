/*
 * Asks the feed repository for all feeds, passing only the response callback, so the repository
 * alone decides which feeds are returned.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetAllFeedsUseCase {

    private String eventId;
    private IFeedRepository repository;

    public GetAllFeedsUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getAllFeeds(repositoryResponse);
    }
}
