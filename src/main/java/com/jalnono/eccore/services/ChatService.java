/*
 * Fetches an event's group chats and saves them through ORMChatGrupal, keyed by event and
 * attendee. It then reports them to the listener with code 35. getCachedRequest builds the request
 * only when ORMCache says the "C_GRUPALCHAT" table is due and returns null otherwise. Both
 * listener paths check for a null listener, so one may be omitted.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMChatGrupal;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ChatGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChatService extends BaseService {


    public static CustomStringRequestContext getCachedRequest(final Context context, final VolleyResponseListener responseListener, final String eventId, final String my_attendee_id){


        if ( ORMCache.getInstance(context).doRefreshTable("C_GRUPALCHAT", eventId) ){
            CustomStringRequestContext result = getRequest(context, responseListener, eventId, my_attendee_id);
            // As in AgendaDataService, the time is stamped at build time. A request that is built
            // but fails still delays the next refresh.
            ORMCache.getInstance(context).inserTimestampActual("C_GRUPALCHAT", eventId);
            return result;
        } else return null;


    }

    public static CustomStringRequestContext getRequest(final Context context, final VolleyResponseListener responseListener, final String eventId, final String my_attendee_id){
        final String url = "https://portal.example/api/v2/";

        CustomStringRequestContext chatRequest = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ChatGroup>>(){}.getType();
                    // The body is decoded as a JSON array of ChatGroup. Malformed JSON throws, and
                    // the catch below forwards that exception's text to onError.
                    ArrayList<ChatGroup> keyList = gson.fromJson(response.toString(), type);

                    // The list is saved before the listener checks, so storage is updated even
                    // when there is no listener.
                    ORMChatGrupal.getInstance(context).insertChatsGroupList(keyList, eventId, my_attendee_id);

                    if ( responseListener != null ){
                        // When Gson yields null, for example for an empty body, no callback is
                        // made at all.
                        if ( keyList != null )
                            responseListener.onResponse(keyList, 35);

                    }
                } catch (Exception e) {
                    if ( responseListener != null )
                        responseListener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                if ( responseListener != null ){
                    responseListener.onError(error.toString());
                }

            }

        });

        return chatRequest;
    }


}
