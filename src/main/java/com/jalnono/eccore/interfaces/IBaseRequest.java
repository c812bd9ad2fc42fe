package com.jalnono.eccore.interfaces;

import java.util.HashMap;

/**
 * Interface que sirve para obtener el mapa de parámetros con los valores que se
 * le pasan en el get para crear los objetos.
 *
 */

public interface IBaseRequest {

	/**
	 * Función que obtiene el mapa con los parámetros para crear los Objetos de las llamadas
	 * de AppBackand.
     */
	void getParameters(HashMap<String, String> request_map);

}
