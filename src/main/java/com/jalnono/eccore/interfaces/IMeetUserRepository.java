/*
 * Repository contract whose single added call removes the online-user meet listener.
 */
package com.jalnono.eccore.interfaces;

public interface IMeetUserRepository<T> extends IRepository<T> {
    void removeUserMeetOnlineListener();
}
