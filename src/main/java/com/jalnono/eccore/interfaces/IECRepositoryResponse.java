package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.JsonAPIError;

/**
 * Interface que procesará las diferentes llamadas instanciadas en un presenter.
 * En el caso de que se deba producir algún cambio en el registro tras el procesamiento se hará en su
 * correspondiente implementación.
 */

public interface IECRepositoryResponse {

    /**
     * Respuesta cuando la carga de datos se ha completado correctamente.
     *
     * @param object Objeto a refrescar en la interfaz de usuario.
     * @param code Código de respuesta.
     */
    void onResponse(Object object, final int code);

    /**
     * Respuesta cuando la carga de datos causado un error.
     *
     * @param code Código de error que debe ser transformado en un texto legible para el usuario.
     */
    void onError(final String code);
    
    /**
     * Error variant that receives a JsonAPIError list rather than a single code.
     */
    void onError(JsonAPIError errorList);


}
