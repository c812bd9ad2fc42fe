package com.jalnono.eccore.interfaces;

import java.io.Serializable;

/**
 * Es el método que recarga el listado de atendees, es la última acción que se invoca cuando se hace onScrollListener().
 *
 */

public interface IRefreshAttendeeFilter extends Serializable {

    /**
     * Método que se invoca cuando es necesario cargar nuevos atendees.
     *
     * @param page Página del listado.
     */
    void onLoadMore(int page);
}
