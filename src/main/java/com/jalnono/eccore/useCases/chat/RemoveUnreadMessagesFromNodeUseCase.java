/*
 * Asks the messages repository to remove the unread-messages node for the pair of user ids fixed
 * at construction, reporting to the callback given to execute.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public class RemoveUnreadMessagesFromNodeUseCase {


    private IMessagesRepository repository;
    /**
     * Passed to the repository in this order, me first and then other.
     */
    private String me,other;

    public RemoveUnreadMessagesFromNodeUseCase(String me, String other, IMessagesRepository repository) {
        this.repository = repository;
        this.me = me;
        this.other = other;
    }


    public void execute(IRepositoryResponse response) {
         repository.removeUnreadMessagesNode(me,other,response);
    }
}
