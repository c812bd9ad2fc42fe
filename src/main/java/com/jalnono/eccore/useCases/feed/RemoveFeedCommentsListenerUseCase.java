/*
 * Tells the comments repository to remove its comment value listener; it passes no arguments and
 * no callback, so no result comes back to the caller.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.ICommentsRepository;

public class RemoveFeedCommentsListenerUseCase {
    private String other, me;
    private ICommentsRepository repository;

    public RemoveFeedCommentsListenerUseCase(ICommentsRepository commentsRepository) {
        this.repository = commentsRepository;
    }

    public void execute() {
        this.repository.deleteCommentValueListener();
    }
}
