/*
 * Records a like on a feed message by the given user by handing the message, the user and the
 * response callback to the feed repository, which reports the outcome through that callback.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;

public class SaveFeedLikeUseCase {

    private String eventId;
    private IFeedRepository repository;

    public SaveFeedLikeUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute(FeedMessage feedMessage, User us, IRepositoryResponse repositoryResponse) {
        this.repository.saveFeedLike(feedMessage,us, repositoryResponse);
    }
}
