package com.jalnono.eccore.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interface que sirve para obtener un listado de objetos de la BD que nos da el cursor.
 *
 */

public interface IListDTO<T> {

    /**
     * Función que obtiene un array de objetos.
     */
    public ArrayList<T> getListOfObjects(Class<T> tClass);

    /**
     * Función que obtiene un mapa HashMap de objetos.
     */
    public HashMap<String, T> getHashOfObjects(Class<T> tClass);
}
