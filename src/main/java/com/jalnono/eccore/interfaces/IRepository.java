/*
 * Generic asynchronous data source: lookups by id, event, search word or both, and list saves, all
 * deliver their result through an IRepositoryResponse callback instead of a return value.
 */
package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

public interface IRepository<T> {

    void getObjectById(String id, IRepositoryResponse response);
    void getList(String eventId, IRepositoryResponse response );
    void getListBySearchword(String search, IRepositoryResponse response);
    void getListBySearchwordAndEventid(String searchSt, String eventId, IRepositoryResponse response);
    void saveList(ArrayList<T> list, IRepositoryResponse response );
}
