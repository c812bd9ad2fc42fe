package com.jalnono.eccore.interfaces;

import java.io.Serializable;

/**
 * Inteface que interactua entre el activity que muestra el contenido padre y los fragments hijos.
 *
 */

public interface IRefreshBack extends Serializable{

    /**
     * Recarga el activity padre.
     */
    void onRefreshRequest();
}
