package com.jalnono.eccore.interfaces;

import android.content.Context;

import java.io.Serializable;

/**
 * ChatListener que interactua con Firebase:
 * -Espera resultado cuando se conecta ok,
 * -Obtiene el Token de la concatenacion organizerId + UserId
 * -Espera resultado cuando falla el login
 *
 */

public interface IChatLoggin extends Serializable{

    /**
     * Login results plus the token obtained for the chat.
     */
    void onChatLoggedOK(Context ctx);
    void onChatLoggedKO();
    void onTokenGot(String token);


}
