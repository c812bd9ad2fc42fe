/*
 * Repository contract for an event's comments: save one, fetch all through a listener, and remove
 * the comment value listener.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.FeedComments;

public interface ICommentsRepository<T> extends IRepository<T> {
    void saveComment(final String eventId, FeedComments comentario, IRepositoryResponse responseListener);
    void deleteCommentValueListener();
    void getAllComments(String eventId, IRepositoryResponse responseListener);
}
