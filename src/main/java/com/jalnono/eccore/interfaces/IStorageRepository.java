/*
 * Repository that can also save raw image bytes under a uri, reporting the result asynchronously.
 */
package com.jalnono.eccore.interfaces;

public interface IStorageRepository<T> extends  IRepository<T>{
    void saveImage(String uri, byte[] image, IRepositoryResponse response);
}
