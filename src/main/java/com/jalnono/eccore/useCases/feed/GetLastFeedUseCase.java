/*
 * Asks the feed repository for the last feed, passing only the response callback, through which
 * the repository delivers the result or an error.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetLastFeedUseCase {
    private String eventId;
    private IFeedRepository repository;

    public GetLastFeedUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute(IRepositoryResponse repositoryResponse) {
        this.repository.getLastFeed(repositoryResponse);
    }
}
