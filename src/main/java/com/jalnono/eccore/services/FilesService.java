package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Files request.
 *
 *
 */

public class FilesService extends BaseService {

    /**
     * Gets speaker, sponsor, session or exhibitor's files request.
     *
     * @param context the context
     * @param listener the listener
     * @param eventId the event id
     * @param ownerId Id from the attendee/speaker/sponsor ...
     * @param ownerType owner type: 0 sponsor, 1 speaker, 2 session, 3 exhibitor
     * @return the request response object
     */
    public static CustomStringRequestContext getRequest (final Context context, final VolleyResponseListener listener, final String eventId, final String ownerId, final int ownerType){

        String url = "";
        //Identify the service type depending on the ownerType service parameter.
        //Speakers
        if(ownerType == 1){
            String api_url_param = "https://portal.example/api/v2/events/%s/speakers/%s/files";
            url = String.format(api_url_param, eventId, ownerId);
        }
        //Sponsors
        else if(ownerType == 0){
            String api_url_param = "https://portal.example/api/v2/events/%s/sponsors/%s/files";
            url = String.format(api_url_param, eventId, ownerId);
        }
        //Sessions
        else if(ownerType == 2){
            String api_url_param = "https://portal.example/api/v2/events/%s/sessions/%s/files";
            url = String.format(api_url_param, eventId, ownerId);
        }
        //Exhibitors
        else if(ownerType == 3) {
            String api_url_param = "https://portal.example/api/v2/events/%s/exhibitors/%s/files";
            url = String.format(api_url_param, eventId, ownerId);
        }

        final User user = ORMUser.getInstance(context).getUser();

        Map<String, String> params;
        params = new HashMap<>();

        CustomStringRequestContext customStringRequestContext = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson mGson = new Gson();
                    Type listType = new TypeToken<List<Files>>() {}.getType();
                    ArrayList<Files> mediaList = mGson.fromJson(response.toString(), listType);

                    // The ownerType code is stored with each media row so the same owner id under
                    // different types stays separate.
                    int dataOwner = ownerType;

                    ORMMedia.getInstance(context).insertMediaList(mediaList, ownerId, dataOwner, eventId);

                    // 25 is the service identifier for file lists.
                    listener.onResponse(mediaList, 25);

                } catch (Exception ex) {
                    listener.onError(ex.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only this error path checks listener for null; the success and catch paths do
                // not.
                if(listener != null) {
                    listener.onError(error.toString());
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }

        };

        customStringRequestContext.setParams(params);

        return customStringRequestContext;
    }

}
