/*
 * Saves a comment under an event by passing the event id, the FeedComments object and the response
 * callback unchanged to the comments repository, which reports the result through that callback.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.ICommentsRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedComments;

public class SaveCommentFeedUseCase {
    private String eventId;
    private ICommentsRepository repository;

    public SaveCommentFeedUseCase(ICommentsRepository commentsRepository) {
        this.repository = commentsRepository;
    }

    public void execute(String eventId, FeedComments feedComments, IRepositoryResponse repositoryResponse) {
        this.repository.saveComment(eventId, feedComments, repositoryResponse);
    }
}
