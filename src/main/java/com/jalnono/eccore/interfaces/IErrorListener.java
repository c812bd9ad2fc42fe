package com.jalnono.eccore.interfaces;

import com.android.volley.Response;
import com.jalnono.eccore.model.ECError;

/**
 * Interface declarada para extender la funcionalidad del listener de Error instanciado en las peticiones
 * que se realizan usando Volley.
 *
 */

public interface IErrorListener extends Response.ErrorListener{

    /**
     * Respuesta cuando la llamada a volley causado un error.
     *
     * @param ecerror Error recibido en los parámetros.
     */
    void onErrorResponse(ECError ecerror);
}
