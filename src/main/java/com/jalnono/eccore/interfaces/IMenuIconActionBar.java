package com.jalnono.eccore.interfaces;

import java.io.Serializable;

/**
 * Interface que interactua con setOnClickListener del icono de MENÚ de Actionbar.
 *
 */

public interface IMenuIconActionBar extends Serializable {

    /**
     * Emite el evento cuando se hace clic en el icono de menú del Actionbar.
     */
    void onMenuClicked();

}
