/*
 * Declares a repository of T that adds attendee lookups by QR content and by user id, answered
 * through IRepositoryResponse callbacks.
 */
package com.jalnono.eccore.database;

import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

public interface IAttendeeRepository<T> extends IRepository<T>
{
    public void getAttendeeInfoFromQR(String content,IRepositoryResponse response);
    public void getAttendeeByUserId(String userId,IRepositoryResponse response);

}
