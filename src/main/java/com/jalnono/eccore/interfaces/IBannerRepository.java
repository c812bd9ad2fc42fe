/*
 * Repository contract that fetches one banner by id through a response listener.
 */
package com.jalnono.eccore.interfaces;

public interface IBannerRepository<T> extends IRepository<T> {
    void getBannerById(String bannerId, IRepositoryResponse responseListener);
}
