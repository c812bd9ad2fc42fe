/*
 * Builds Volley requests that read and write a user's rating of a speaker or of a session on the
 * portal API. Each static method formats the path from the user id and the target id, reads the
 * stored User once, and returns an unsent request whose headers come from Utils.getHeaders for
 * that User; the caller must add it to a request queue. Replies are parsed with Gson into the
 * nested RateInfo. Both speaker requests also write the rate to the local database through
 * DatabaseHandler.updatePonentRate, and both GET requests pass the rate on to a
 * VolleyResponseListener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomJsonRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RateService {

    /**
     * Fetches the user's current rating of one speaker. On success the reply is stored locally
     * before the listener is called, so a listener that rereads the database already sees the new
     * rate; the listener receives the rate string with the constant 11.
     */
    public static CustomStringRequestContext getPonentRateRequest(final Context context, final VolleyResponseListener listener, String userId, String speakerId){
        Map<String, String> params = new HashMap<>();
        String baseUrl = String.format("https://portal.example/api/v2/users/%s/rate_speaker/%s", userId, speakerId);
        // The User is read here, when the request is built, and the getHeaders override below
        // captures it; if the stored user changes before the queue sends the request, the headers
        // still come from this earlier User.
        User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext customJsonObjectRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                baseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                RateInfo rate = gson.fromJson(String.valueOf(response), RateInfo.class);
                DatabaseHandler db = new DatabaseHandler(context);
                // The speaker id written here is the one in the reply's speakerId key, not the
                // speakerId argument passed to this method.
                db.updatePonentRate(rate.getRate(),rate.getSpeakerId());
                listener.onResponse(rate.getRate(), 11);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listener!=null) {
                    listener.onError(error.toString());
                }
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user,context);
            }
        };
        customJsonObjectRequestContext.setParams(params);
        return customJsonObjectRequestContext;
    }

    /**
     * Sends the user's new rating of a speaker as a PUT with the JSON body {"rate": rate}; the
     * rate goes as a string, so rate "4" gives {"rate":"4"}. No listener is taken: the reply only
     * refreshes the local speaker rate, and parse, database and network errors are printed through
     * Utils.printMessage.
     */
    public static CustomJsonRequestContext getPutUpdatePonentRateRequest(final Context context, String rate,String idSpeaker, String userId) {
        final DatabaseHandler db = new DatabaseHandler(context);
        JSONObject params = new JSONObject();
        try {
            params.put("rate", rate);
        }catch (Exception e){

        }
        String create_rate = String.format("https://portal.example/api/v2/users/%s/rate_speaker/%s", userId,idSpeaker );
        User user = ORMUser.getInstance(context).getUser();
        final HashMap<String, String> paramsToSend = new HashMap<>();
        CustomJsonRequestContext customJsonObjectRequestContext = new CustomJsonRequestContext(context, Request.Method.PUT,
                create_rate, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    // response is the JSONObject Volley already parsed; String.valueOf turns it
                    // back into text so Gson can map it onto RateInfo.
                    RateInfo rate = gson.fromJson(String.valueOf(response), RateInfo.class);
                    DatabaseHandler db = new DatabaseHandler(context);
                    db.updatePonentRate(rate.getRate(),rate.getSpeakerId());
                }catch (Exception e){
                    Utils.printMessage(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.printMessage(error.toString());
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user,context);
            }
        };
        customJsonObjectRequestContext.setParams(paramsToSend);
        // HIGH priority lets Volley's queue dispatch this write ahead of waiting requests of lower
        // priority.
        customJsonObjectRequestContext.setPriority(com.android.volley.Request.Priority.HIGH);
        return customJsonObjectRequestContext;
    }

    /**
     * Sends the user's rating of a session as a PUT with the same {"rate": rate} body and HIGH
     * priority as the speaker write; network and parse errors are printed through
     * Utils.printMessage and no caller is notified.
     */
    public static CustomJsonRequestContext getPutUpdateSessionRateRequest(final Context context, String rate,String idSession, String userId) {
        final DatabaseHandler db = new DatabaseHandler(context);
        JSONObject params = new JSONObject();
        try {
            params.put("rate", rate);
        }catch (Exception e){

        }
        String create_rate = String.format("https://portal.example/api/v2/users/%s/rate_session/%s", userId,idSession );
        final HashMap<String, String> paramsToSend = new HashMap<>();
        final User user = ORMUser.getInstance(context).getUser();
        CustomJsonRequestContext customJsonObjectRequestContext = new CustomJsonRequestContext(context, Request.Method.PUT,
                create_rate, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    RateInfo rate = gson.fromJson(String.valueOf(response), RateInfo.class);
                }catch (Exception e){
                    Utils.printMessage(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.printMessage(error.toString());
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders()  {
                return Utils.getHeaders(user,context);
            }
        };
        customJsonObjectRequestContext.setParams(paramsToSend);
        customJsonObjectRequestContext.setPriority(com.android.volley.Request.Priority.HIGH);
        return customJsonObjectRequestContext;
    }

    /**
     * Fetches the user's rating of one session; unlike the speaker read, nothing is written to the
     * database, and the listener gets the rate string with the constant 11 straight from the
     * parsed reply.
     */
    public static CustomStringRequestContext getSessionRateRequest(final Context context, final VolleyResponseListener listener, String userId, String sessionId){
        Map<String, String> params = new HashMap<>();

        String getSpeakerRate = String.format("https://portal.example/api/v2/users/%s/rate_session/%s", userId, sessionId);

        User user = ORMUser.getInstance(context).getUser();
        CustomStringRequestContext customJsonObjectRequestContext = new CustomStringRequestContext(context, Request.Method.GET,
                getSpeakerRate, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                RateInfo rate = gson.fromJson(String.valueOf(response), RateInfo.class);
                listener.onResponse(rate.getRate(), 11);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error.toString());

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders()  {
                return Utils.getHeaders(user,context);
            }
        };
        customJsonObjectRequestContext.setParams(params);
        return customJsonObjectRequestContext;
    }


    private class RateInfo implements Serializable {

        @SerializedName("id")
        String id;
        @SerializedName("userId")
        String userId;
        @SerializedName("speakerId")
        String speakerId;
        @SerializedName("rate")
        String rate;

        public RateInfo(String id, String userId, String speaker_id, String rate){
            this.id = id;
            this.userId = userId;
            this.speakerId = speaker_id;
            this.rate = rate;
        }

        public String getId() {
            return id;
        }

        public String getRate() {
            return rate;
        }

        public String getSpeakerId() {
            return speakerId;
        }

        public String getUserId() {
            return userId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSpeakerId(String speakerId) {
            this.speakerId = speakerId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
