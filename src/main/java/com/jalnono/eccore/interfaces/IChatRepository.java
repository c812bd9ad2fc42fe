/*
 * Repository contract returning conversations as a ChatMessageDTO while also reporting to a
 * listener.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

public interface IChatRepository<T> extends IRepository<T> {
    ChatMessageDTO getAllConversations(IRepositoryResponse responseListener);
}
