/*
 * Stores the streams of the current event in a local SQLite table named streamTable and reads them
 * back. getInstance refreshes the shared static database helper, request helper and event id (read
 * from preferences) on every call, then returns the single shared instance, so it must run before
 * any query or insert. getContentValues turns a Stream into column values and getEntity turns a
 * row back into a Stream, and DatabaseOperationRequest calls back into both. The success listener
 * stores a downloaded list through insertList, records a cache timestamp and then notifies the
 * caller.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMStream extends ORMbase implements DatabaseOperation, IORM{
    /**
     * Single shared instance; all state lives in static fields, so every caller sees the values
     * set by the most recent getInstance call.
     */
    private static ORMStream ourInstance = new ORMStream();
    private static DatabaseOperationRequest<Stream> databaseOperation;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;
    /**
     * Event id read from preferences with an empty-string default; this is the class's own field,
     * separate from the eventId held in ORMbase, and it scopes both inserts and the event query.
     */
    private static String eventId;

    public static ORMStream getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    private ORMStream() {
    }

    @Override
    public void create(SQLiteDatabase cidatabase) {
        // Every column is VARCHAR and none is declared a key, so the table itself does not stop
        // two rows from sharing an st_id; st_sorder is also stored as text.
        cidatabase.execSQL(
                "create table streamTable ("
                        + "st_id VARCHAR,"
                        + "st_name VARCHAR,"
                        + "st_color VARCHAR,"
                        + "st_languaje VARCHAR,"
                        + "st_translationof VARCHAR,"
                        + StaticResources.B_STREAM_EVENT_ID+ " VARCHAR,"

                        + "st_sorder VARCHAR"
                        + ")"
        );
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        // Unchecked cast: the argument must be an ArrayList of Stream. The current event id is
        // passed to insertlist along with the table name and this object, which supplies the
        // column values.
        ArrayList<Stream> streamTabList = (ArrayList<Stream>) object;
        cidatabase = dbHelper.getWritableDatabase();
        databaseOperation.insertlist(streamTabList, Stream.class, cidatabase, "streamTable", this, eventId);
        return true;
    }

    @Override
    public boolean update(Object object) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public Object getById(String id) {
        cidatabase = dbHelper.getWritableDatabase();
        // Single quotes in the id are doubled so the literal stays closed, so O'Neil becomes
        // 'O''Neil'; String.valueOf turns a null id into the text null rather than throwing.
        String whereQuery = "SELECT   * FROM streamTable"
                + " WHERE "
                + "st_id = '"
                + String.valueOf(id).replace("'", "''") + "'";
        // The request helper is typed for Stream, so the cast only narrows the declared Object
        // return.
        return (Stream) databaseOperation.getById(this, whereQuery, cidatabase);
    }


    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String table, String eventid) {
        return null;
    }
    public ArrayList<Stream> getStreamsByEventId() {
        // Matches rows whose event column equals the event id captured by the last getInstance
        // call, with quotes doubled in the same way as getById.
        String whereQuery = "SELECT   * FROM streamTable"
                + " WHERE "
                + StaticResources.B_STREAM_EVENT_ID + " = '"
                + String.valueOf(eventId).replace("'", "''") + "'";
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.rawQuery(this, whereQuery, cidatabase);
    }

    @Override
    public ContentValues getContentValues(Object object) {
        // Column names here must match those in create and getEntity; the event column takes the
        // stream's own event id, not the preference value.
        Stream stream = (Stream) object;
        ContentValues cValues = new ContentValues();


        cValues.put("st_id", stream.getId());
        cValues.put("st_name", stream.getName());
        cValues.put("st_color", stream.getColor());
        cValues.put("st_languaje", stream.getLanguaje());
        cValues.put("st_translationof", stream.getTranslation_of());
        cValues.put(StaticResources.B_STREAM_EVENT_ID, stream.getEvent_id());
        cValues.put("st_sorder", stream.getOrder());

        return cValues;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // Arguments follow the order id, name, color, st_languaje, st_translationof, event id and
        // st_sorder, which must match the Stream constructor.
        Stream stream = new Stream(
                cursor.getString(cursor.getColumnIndex("st_id")),
                cursor.getString(cursor.getColumnIndex("st_name")),
                cursor.getString(cursor.getColumnIndex("st_color")),
                cursor.getString(cursor.getColumnIndex("st_languaje")),
                cursor.getString(cursor.getColumnIndex("st_translationof")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_STREAM_EVENT_ID)),
                cursor.getString(cursor.getColumnIndex("st_sorder"))

        );
        return stream;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String originalQuery) {
        return null;
    }

    public Response.Listener<ArrayList<Stream>> insertStreamSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<ArrayList<Stream>>() {
            @Override
            public void onResponse(ArrayList<Stream> response) {// El intermediario regresa una lista de streams
                insertList(response);
                ORMCache.getInstance(context).inserTimestampActual("C_STREAMS", eventId);
                if (responseListener != null)
                    responseListener.onResponse(response, 15);

            }
        };
    }

    @Override
    public void printErrorLog(String detail) {

    }
}
