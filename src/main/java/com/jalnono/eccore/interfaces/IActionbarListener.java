package com.jalnono.eccore.interfaces;

import java.io.Serializable;

/**
 * Interface para interactuar con la Lista lateral del detalle dinámico del evento (drawer).
 *
 */

public interface IActionbarListener<T> extends Serializable{

    /**
     * Avisa al activity padre que la búsqueda ha sido realizada, para actualizar la url de la cabecera.
     */
	void onSearchDone(T view);

    /**
     * Evento que comunica que se ha clickeado en alguno de los items de la lista lateral del menú dinámico.
     *
     * @param position Posición en la lista.
     */
    void onItemClicked(int position);
}
