/*
 * Repository contract to load or save an event's menu through a response listener.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Menu;

public interface IMenuRepository<T> extends IRepository<T> {
    void getMenu(String eventId, IRepositoryResponse responseListener);
    void saveMenu(Menu menu, String eventId, IRepositoryResponse responseListener);
}
