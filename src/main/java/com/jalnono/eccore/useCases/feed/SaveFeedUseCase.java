/*
 * Stores a feed message by passing it, together with the response callback, to the feed
 * repository, which does the saving and reports back through that callback.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedMessage;

public class SaveFeedUseCase {
    private String eventId;
    private IFeedRepository repository;

    public SaveFeedUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute(FeedMessage feedMessage, IRepositoryResponse repositoryResponse) {
        this.repository.saveFeed(feedMessage, repositoryResponse);
    }
}
