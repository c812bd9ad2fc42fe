package com.jalnono.eccore.interfaces;

import android.content.Intent;

/**
 * Interface que contiene de métodos básicos que debe de tener un fragment que muestre un listado
 * de elementos obtenidos de la BD de AppBackand.
 *
 */

public interface IBaseView {

	/**
	 * Función que registra el receiver para controlar el resultado del servicio.
	 */
	void registerBanner();

	/**
	 * Función que inicializa el banner a partir de los datos que tiene el fragment.
	 */
	void setUpBanner();

	/**
	 * Función que destruye el receiver cuando ha terminado la búsqueda del banner.
	 */
	void unregisterBanner();

	/**
	 * Función que efectúa los cambios necesarios de la vista principal, en caso de configurarse
	 * un banner.
	 */
    void RefreshUIBanner(Intent myService);

	/**
	 * Función que obtiene el evento y si este es nuevo comprobament con el anterior y hace el Initloader.
	 */
	void initListView();

	/**
	 * Función que inicializa el ActionBar con la información de arriba.
	 */
	void setUpActionBar();

}
