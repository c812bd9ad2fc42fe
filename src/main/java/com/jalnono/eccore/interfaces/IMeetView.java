package com.jalnono.eccore.interfaces;

import android.view.View;

import com.jalnono.eccore.model.AudioLevel;
import com.opentok.android.Stream;

import java.io.Serializable;

/**
 * Eventos suscritos a Meet para montar su layout.
 *
 */

public interface IMeetView extends Serializable {

    /**
     * Evento OnPublisherViewReady. Se envía el View construido por Meet.
     *
     * @param publisherView View a añadir al inicio del contenedor de Meet.
     */
    void onPublisherViewReady(View publisherView);

    /**
     * Evento OnPublisherViewRemoved. Se envía el View destruido por Meet.
     *
     * @param publisherView View a eliminar del contenedor de Meet.
     */
    void onPublisherViewRemoved(View publisherView);

    /**
     * Evento OnStreamVideoOn. Se captura cuando al menos hay una persona conectada. Si la cámara no está activa,
     * el argumento video tendrá el valor FALSE.
     *
     * @param streamId Identificador del publicador.
     * @param name  Nombre del publicador.
     * @param videoview VideoView conectado.
     * @param audiomute El estado del Audio del Publicador, si está silenciado se envía TRUE, si no, FALSE.
     * @param audio El estado del Audio del Usuario, si está silenciado se envía TRUE, si no, FALSE.
     * @param video El estado de Vídeo del usuario, si tiene la cámara desactivada se envía FALSE, si no, TRUE.
     */
    void onSuscriberViewAdded(String streamId, View videoview, String name, int position,
                              boolean audiomute, boolean audio, boolean video);

    /**
     * Evento OnStreamVideoOff. Se captura cuando la cámara se desactiva.
     *
     * @param videoview VideoView desconectado.
     * @param streamId Identificador del publicador.
     */
    void onSuscriberViewRemoved(View videoview, String streamId, Stream local);

    /**
     * Evento OnStreamVideoOnCut. Se captura cuando la cámara está activa y se cambia la posición del text.
     *
     * @param streamId Identificador del publicador.
     * @param name Nombre del publicador.
     * @param view VideoView a añadir al inicio del contenedor de Meet.
     * @param videoaudioMute TRUE si tiene el audio silenciado, si no, FALSE
     */
    void addVideoOnSuscriber(String streamId,  View view, String name, int position,
                             boolean videoaudioMute, boolean camara, boolean audio, boolean screencast);

    /**
     * Evento onCameraError. Saltará cuando no puedas acceder a la cámara si esta ya está en uso.
     */
    void onCameraError();

    /**
     * General Meet error, separate from onCameraError.
     */
    void onError();

    /**
     * The no-argument form takes no state; the boolean form sets the camera on or off explicitly.
     */
    void setCameraEnabled();

    void setCameraEnabled(boolean enabled);

    /**
     * num is the value the Meet layout is recalculated for.
     */
    void recalculateLayout(int num);

    /**
     * Reports an audio level change from Meet.
     */
    void onAudioFocusChanged(AudioLevel audioLevel);

    /**
     * Called once the Meet session is connected.
     */
    void onSessionConnected();
}
