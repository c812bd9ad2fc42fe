/*
 * Resends chat messages stored as unsent for the current event, but only while a user is stored.
 * Each message is posted through the Volley queue, all stored messages for the event are then
 * deleted, and a failed request stores its message again for a later run. getInstance opens a new
 * DatabaseHandler on every call and returns the single shared instance.
 */
package com.jalnono.eccore.manager;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMChat;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.MessageToSend;
import com.jalnono.eccore.services.PushService;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class SyncChatManager {

    private static SyncChatManager ourInstance = new SyncChatManager();
    private static DatabaseHandler mDatabase;

    public static SyncChatManager getInstance(Context context) {
        mDatabase = new DatabaseHandler(context);
        return ourInstance;
    }

    /**
     * Does nothing unless the eventId preference is non-empty and ORMChat reports an unsent
     * message; when the event is not found, the run ends before any request is queued and the
     * messages stay stored.
     */
    public void sincro(Context context) {
        String eId = "";
        if (ORMUser.getInstance(context).getUser() != null) {
            eId = Preferences.getString("eventId", "", context);
        }

        if (eId != null && !eId.isEmpty()) {
            if (ORMChat.getInstance(context).isAnyChatNotSent()) {
                ArrayList<MessageToSend> aItemsToSend = ORMChat.getInstance(context).getAllMessagesToSend(eId);
                Event event = ORMEvents.getInstance(context).getEventById(eId);
                if (event == null) {
                    return;
                }
                // The item and the event are captured by the error callback, which runs later.
                for (final MessageToSend item : aItemsToSend) {
                    VolleyConnector.getInstance(context).addToRequestQueue(PushService.getPostRequest(
                            context,
                            new VolleyResponseListener() {
                                @Override
                                public void onResponse(Object response, int action) {
                                }

                                @Override
                                public void onError(String volleyError) {
                                    // A failed send queues its message again for the next sync.
                                    ORMChat.getInstance(context).insertChatTOSEND(item.getTopic(), item.getBody(), event.getId());
                                }
                            },
                            item.getTopic(),
                            item.getBody(),
                            null,
                            event.getId()
                    ));
                }
                // Every stored message for the event is deleted as soon as the requests are
                // queued, before any reply arrives; a failed send stores its message again.
                ORMChat.getInstance(context).deleteAllMessagesSent(eId);
            }
        }
    }
}
