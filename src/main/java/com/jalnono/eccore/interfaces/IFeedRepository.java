/*
 * Repository contract for feed messages: saving a message, saving a like by a given user, and
 * fetching all feeds or only the latest through a listener. It also has two calls that remove the
 * matching value listeners.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;

public interface IFeedRepository<T> extends IRepository<T> {
    void saveFeed(final FeedMessage feedMessage, IRepositoryResponse responseListener);
    void deleteFeedsValueListener();
    void getAllFeeds(IRepositoryResponse responseListener);
    void deleteGetLastFeedsValueListener();
    void getLastFeed(IRepositoryResponse responseListener);
    void saveFeedLike(final FeedMessage feedMessage, final User currentUser, IRepositoryResponse responseListener);
}
