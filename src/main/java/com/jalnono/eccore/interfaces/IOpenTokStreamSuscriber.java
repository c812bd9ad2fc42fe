package com.jalnono.eccore.interfaces;

import android.view.View;

/**
 * Eventos suscritos a Meet cuando cambian algún estado en las cámaras de otros usuarios.
 *
 */

public interface IOpenTokStreamSuscriber {

    /**
     * Evento OnStreamVideoOn. Se captura cuando al menos hay una persona conectada. Si la cámara no está activa,
     * el argumento video tendrá el valor FALSE.
     *
     * @param streamid Identificador del publicador.
     * @param name  Nombre del publicador.
     * @param videoview VideoView conectado.
     * @param audio El estado del Audio del Publicador, si está silenciado se envía TRUE, si no, FALSE.
     * @param video FALSE cuando el contendor de vídeo está invisible, TRUE cuando es visible.
     * @param position Posición en la cola de publicadores.
     * @param screencast TRUE cuando el publicador activa el botón de Screen Cast, FALSE cuando no lo está.
     */
    void onStreamVideoOn(String streamid, String name, View videoview, boolean audio, boolean video, int position, boolean screencast);

    /**
     * Evento OnStreamVideoOff. Se captura cuando la cámara se desactiva.
     *
     * @param streamid Identificador del publicador.
     * @param name  Nombre del publicador.
     * @param audio El estado del Audio del Publicador, si está silenciado se envía TRUE, si no, FALSE.
     * @param video FALSE cuando el contendor de vídeo está invisible, TRUE cuando es visible.
     * @param position Posición en la cola de publicadores.
     */
    void onStreamVideoOff(String streamid, String name, boolean audio, boolean video, int position);

    /**
     * Evento onStreamAudioChanged avisa al usuario de cambios en los estados del Audio de los otros usuarios.
     *
     * @param streamid Identificador del publicador.
     * @param name  Nombre del publicador.
     * @param audio El estado del Audio del Publicador, si está silenciado se envía TRUE, si no, FALSE.
     */
    void onStreamAudioChanged(String streamid, String name, boolean audio);
}
