package com.jalnono.eccore.interfaces;

import android.content.Context;

/**
 * Interface que interactua con firebase:
 * -Espera resultado cuando se conecta ok,
 * -Espera resultado cuando falla el login
 *
 */

public interface FirebaseSignature {

    /**
     * Called with a context once the Firebase login succeeds.
     */
    void onFirebaseLoggedOK(Context ctx);
    void onFailFirebasetLogged();

}
