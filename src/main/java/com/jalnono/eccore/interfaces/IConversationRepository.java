/*
 * Repository contract for conversation lists: all of them, one user's pending-to-read, or one
 * organizer's, each answered through a listener, plus two calls that remove listeners.
 */
package com.jalnono.eccore.interfaces;

public interface IConversationRepository<T> extends IRepository<T> {
    void getAllConversations(IRepositoryResponse responseListener);
    void getAllPendingToRead(final String userId, IRepositoryResponse responseListener);
    void deleteMainListRoomListener();
    void deletePendingToReadListener();
    void getOrganizerConversations(IRepositoryResponse responseListener, String organizerId);
}
