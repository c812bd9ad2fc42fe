package com.jalnono.eccore.interfaces;

/**
 * Interface para controlar el proceso de notificación.
 *
 */

public interface INotificationRouting {

    /**
     * Avisa de que existe una notificación de tipo chat.
     */
    void onNotificationFromChat();

    /**
     * Opens the chat between the organiser and the current user.
     */
    void openChatActivity(String organizadorId, String currentUserIdString);

    void openListChatActivity();
}
