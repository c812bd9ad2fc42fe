/*
 * Raw repository that fetches video call info by id, with separate listeners for the result and
 * for errors.
 */
package com.jalnono.eccore.interfaces;

public interface IVideoCallRepository extends  IRepository {

    void getVideoCallInfo(String id, IRepositoryResponse response, IErrorListener errorListener);
}
