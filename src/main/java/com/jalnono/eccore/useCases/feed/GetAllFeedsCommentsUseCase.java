/*
 * Fetches the comments for the given event by passing its id and the response callback straight to
 * the comments repository, which delivers the results through that callback.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.ICommentsRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class GetAllFeedsCommentsUseCase {
    private String eventId;
    private ICommentsRepository repository;

    public GetAllFeedsCommentsUseCase(ICommentsRepository commentsRepository) {
        this.repository = commentsRepository;
    }

    public void execute(String eventId, IRepositoryResponse repositoryResponse) {
        this.repository.getAllComments(eventId, repositoryResponse);
    }
}
