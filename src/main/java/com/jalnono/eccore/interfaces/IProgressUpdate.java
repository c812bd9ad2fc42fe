package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.ECError;

/**
 * Interface para notificar de los cambios en los estados de progreso.
 *
 */

public interface IProgressUpdate {

    /**
     * Método será llamado cuando el proceso haya comenzado.
     */
    void OnStartProgressContext();

    /**
     * Método será llamado cuando el proceso haya comenzado.
     */
    void OnStartProgressContext(String message);

    /**
     * Método será llamado cuando el proceso haya terminado.
     */
    void OnEndProgressContext(ECError ecError);
}
