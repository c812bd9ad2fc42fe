/*
 * Tells the feed repository to remove its feeds value listener; the call takes no callback, so the
 * caller gets no confirmation.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;

public class RemoveAllFeedsListenerUseCase {

    private String other, me;
    private IFeedRepository repository;


    public RemoveAllFeedsListenerUseCase(IFeedRepository feedRepository) {
        this.repository = feedRepository;
    }

    public void execute() {
        this.repository.deleteFeedsValueListener();
    }
}
