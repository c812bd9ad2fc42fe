/*
 * Tells the feed repository to remove the value listener tied to the last-feed lookup; nothing is
 * returned and no callback is passed.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;

public class RemoveGetLastFeedsListenerUseCase {
    private String other, me;
    private IFeedRepository repository;

    public RemoveGetLastFeedsListenerUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute() {
        this.repository.deleteGetLastFeedsValueListener();
    }
}
