package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

/**
 * Declaración de interface para simular el paso de argumentos en los tests.
 */

public interface ArgumentTesting {

    /**
     * Para los test de fragments, la única forma de enviar argumentos para crear el nuevo fragmento
     * es haciendo uso del método setArguments
     */
    void setArgumentsForTesting(ArrayList<Object> args);
    
}
