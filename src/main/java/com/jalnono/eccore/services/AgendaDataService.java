/*
 * Fetches an event's agenda data and writes it to local storage, with getCachedRequest deciding
 * through ORMCache whether a fetch is due. The response listener parses the JSON root and decodes
 * each element of "days", "rooms" and "streams" with Gson. It then inserts days through
 * DatabaseHandler, rooms through ORMRooms and streams through ORMStream. Finally it signals the
 * caller with code 19 and a null payload, so callers reread the data from storage.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Room;
import com.jalnono.eccore.model.Stream;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgendaDataService extends BaseService {


    public static CustomStringRequestContext getCachedRequest(final Context context, VolleyResponseListener responseListener, final String eventID){

        // doRefreshTable decides per table key "C_DAYS" and event. When it is false, the method
        // returns null, so callers must handle a null request.
        if( ORMCache.getInstance(context).doRefreshTable("C_DAYS", eventID) ){
            CustomStringRequestContext result = getSessionDataReq(context,responseListener, eventID );
            // The timestamp is recorded when the request is built, not when it succeeds. A request
            // that fails or is never queued still counts as fresh until ORMCache next allows a
            // refresh.
            ORMCache.getInstance(context).inserTimestampActual("C_DAYS", eventID);
            return result;

        } else return null;

    }

    public static CustomStringRequestContext getSessionDataReq(final Context context, final VolleyResponseListener responseListener, final String eventID){
        String url = String.format("https://portal.example/api/v2/events/%s/sessions/agenda_data", eventID);

        final HashMap<String, String> params = new HashMap<String, String>();




        CustomStringRequestContext mRequest = new CustomStringRequestContext(context, Request.Method.GET, url, new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {

                try {

                    DatabaseHandler db = new DatabaseHandler(context);
                    ArrayList<Stream> streamNew = new ArrayList<Stream>();
                    ArrayList<Days> dayList = new ArrayList<Days>();
                    ArrayList<Room> roomList = new ArrayList<Room>();
                    Gson gson = new Gson();

                    // All three arrays are parsed before any insert. A missing "days", "rooms" or
                    // "streams" key makes getJSONArray throw before anything is written, and the
                    // listener is never called.
                    JSONObject rootob = new JSONObject(response);

                    JSONArray array = rootob.getJSONArray("days");
                    for (int i = 0; i < array.length(); i++){

                        // Concatenating with "" turns the JSONObject into its JSON text so Gson
                        // can decode it.
                        Days days = gson.fromJson("" + array.getJSONObject(i), Days.class);

                        dayList.add(days);
                    }



                    array = rootob.getJSONArray("rooms");
                    for (int i = 0; i < array.length(); i++){

                        Room room = gson.fromJson(""+array.getJSONObject(i), Room.class);

                        roomList.add(room);
                    }

                    array = rootob.getJSONArray("streams");
                    for (int i = 0; i < array.length(); i++){

                        Stream stream = gson.fromJson(""+array.getJSONObject(i), Stream.class);

                        streamNew.add(stream);
                    }




                    // Days go through DatabaseHandler while rooms and streams use their ORM
                    // singletons. Streams are inserted without the event id.
                    db.insertDaysList(dayList, eventID);

                    ORMRooms.getInstance(context).insertRoomsList(roomList, eventID);

                    ORMStream.getInstance(context).insertList(streamNew);

                    // A null responseListener throws here after the inserts. The catch below only
                    // prints the stack trace.
                    responseListener.onResponse(null, 19);

                } catch (Exception e) {
                    e.printStackTrace();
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

        // The params map is always empty, so no query parameters are added to the GET.
        mRequest.setParams(params);

        return mRequest;

    }
}
