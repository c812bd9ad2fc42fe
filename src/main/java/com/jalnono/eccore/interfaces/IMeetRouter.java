package com.jalnono.eccore.interfaces;

import android.app.Activity;

import java.io.Serializable;

/**
 * Interface pública para encender Meet.
 *
 */

public interface IMeetRouter extends Serializable {

    /**
     * Función que invoca el inicio de Meet pasándole la siguiente información.
     *
     * @param act Activity donde mostrar Meet.
     * @param sessionId ID de la sesión requerida por Meet.
     * @param maxpublishers  Número máximo de conexiones de publicadores.
     * @param apikey Clave de acceso de la API de Meet.
     * @param token Clave que vincula el número de sesión TOKBOX con el sessionid principal.
     */
    void onShowMeet(Activity act, String sessionId, int maxpublishers, String apikey, String token);
}
