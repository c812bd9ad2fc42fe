package com.jalnono.eccore.interfaces;

/**
 * Interface que sirve para comunicar con el servicio de conectividad de la aplicación.
 *
 */

public interface INetworkStateChanged {

    /**
     * Avisa de que el estado de la red ha cambiado, indicando en el argumento isConnected si está
     * conectado o no.
     *
     * @param isConnected TRUE si existe una conexión a internet establecida, si no, false.
     */
    void OnNetworkStateChanged (Boolean isConnected);
}
