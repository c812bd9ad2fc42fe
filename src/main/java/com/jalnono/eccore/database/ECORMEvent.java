/*
 * Caches events in the local SQLite table eventsTable and reads them back. A single shared
 * instance is handed out by getInstance, which must run first because it sets the static context,
 * database helper, DatabaseOperationRequest and stored event id that the queries use. Writes turn
 * an Event into column values with getContentValues. Reads pass this object to
 * DatabaseOperationRequest, which maps cursor rows back through getEntity. A Volley listener links
 * a network event list to insertList and then exports the database.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ECORMEvent extends ORMbase implements DatabaseOperation, IORM
{
    /**
     * These static fields are shared by every caller and are overwritten on each getInstance call,
     * so the last context passed in is the one used.
     */
    private static Context context = null;
    private static SQLiteDatabase cidatabase = null;
    private static Event dtoevent = null;
    private static DatabaseHandler.DatabaseHelper dbHelper = null;
    private static String eventId;
    private static DatabaseOperationRequest<Event> databaseOperation;


    private static ECORMEvent ourInstance = new ECORMEvent();

    /**
     * Each call rebuilds the helper and the request object and rereads eventId from preferences,
     * which defaults to an empty string when none is stored. It then returns the same instance.
     */
    public static ECORMEvent getInstance(Context context)
    {
        ECORMEvent.context = context;
        dbHelper = new DatabaseHandler(ECORMEvent.context).getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();

        eventId = Preferences.getString("eventId","", context);


        return ourInstance;
    }

    private ECORMEvent()
    {

    }

    @Override
    public void create(SQLiteDatabase db)
    {

    }

    @Override
    public boolean delete(Object object)
    {
        return true;
    }

    @Override
    public boolean deleteById(Object object, long id)
    {
        return true;
    }

    @Override
    public Object getById(String id)
    {

        // The id is quoted by sqlValue. A null id produces WHERE ev_id = NULL, which in SQL
        // matches no row.
        String query = "SELECT " + " * " + " FROM " + "eventsTable" + " WHERE " + "ev_id" + " = " + sqlValue(id);
        Event resp = new Event();

        cidatabase = dbHelper.getWritableDatabase();
        // DatabaseOperationRequest calls back into this object to turn the matching row into an
        // Event. Its result replaces the placeholder Event built above.
        resp = (Event) databaseOperation.getById(this, query, cidatabase);

        return resp;
    }

    private static String sqlValue(String value)
    {
        // sqlEscapeString wraps the value in single quotes and doubles any inner quote, so a'b
        // becomes 'a''b'. Null is left unquoted as the SQL keyword.
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    @Override
    public Object getBySearchword(String searchword)
    {
        return null;
    }

    @Override
    public boolean insert(Object object)
    {
        Event dtomodel = (Event) object;


        cidatabase = dbHelper.getWritableDatabase();


        // The selection ev_id = ? with the event id is handed to insert along with the row values.
        databaseOperation.insert(dtomodel, Event.class, cidatabase, "eventsTable", "ev_id" + " = ?", new String[]{dtomodel.getId()}, getContentValues(dtomodel));

        return true;
    }


    @Override
    public boolean insertList(Object object)
    {
        // The cast throws ClassCastException for anything other than a ListEventDTO. getEvents
        // must not return null, or the loop below throws.
        Event.ListEventDTO evdtlst = (Event.ListEventDTO) object;



        ArrayList <Event> evts = evdtlst.getEvents();
        // Each event's languages are stored first, keyed by that event's id, before the events
        // themselves are inserted.
        for (Event evt:evts)
        {
            ORMLanguages.getInstance(context).insertLanguages(evt.getLanguages(),evt.getId());
        }
        cidatabase = dbHelper.getWritableDatabase();

        // this is passed so the bulk insert can map each Event through this class.
        databaseOperation.insertlist(evdtlst.getEvents(), Event.class, cidatabase,"eventsTable",this,"");

        return true;
    }


    @Override
    public boolean update(Object object)
    {
        return true;
    }

    @Override
    public Integer countByField()
    {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventID, String fiedNAme)
    {
        return null;
    }

    /**
     * Maps an Event to the columns that getEntity reads.
     */
    @Override
    public ContentValues getContentValues(Object object)
    {
        Event item = (Event) object;

        ContentValues val = new ContentValues();
        val.put("ev_id", item.getId());
        val.put("ev_ownerId", item.getOwner_id());
        val.put("ev_title", item.getTitle());
        val.put("ev_description", item.getDescription());
        val.put("ev_image", item.getImage());
        val.put("ev_startTime", item.getStart_time());
        val.put("ev_endTime", item.getEnd_time());
        val.put("ev_webSite", item.getWebisite());
        val.put("ev_closed", item.getClosed());
        val.put("ev_timezone", item.getTimezone());
        val.put("ev_venueAddress", item.getVenue_addess());
        val.put("ev_venueName", item.getVenue_name());
        val.put("ev_latitude", item.getLatitude());
        val.put("ev_longitude", item.getLongitude());
        val.put("ev_language", item.getDefault_languaje());
        val.put("ev_url", item.getUrl());
        val.put("ev_categoriId", item.getCategoryId());
        val.put("ev_isprivate", item.getIsprivate());
        val.put("ev_twitterTag", item.getTwitterTag());

        return val;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Event getEntity(Cursor crs)
    {
        // The constructor arguments are positional, so their order here must match the Event
        // constructor's parameters, with ev_isprivate before ev_categoriId. If a column is
        // missing, getColumnIndex returns -1 and getString then fails.
        Event resp = new Event(crs.getString(crs.getColumnIndex("ev_id")),
                crs.getString(crs.getColumnIndex("ev_ownerId")),
                crs.getString(crs.getColumnIndex("ev_title")),
                crs.getString(crs.getColumnIndex("ev_description")),
                crs.getString(crs.getColumnIndex("ev_image")),
                crs.getString(crs.getColumnIndex("ev_startTime")),
                crs.getString(crs.getColumnIndex("ev_endTime")),
                crs.getString(crs.getColumnIndex("ev_webSite")),
                crs.getString(crs.getColumnIndex("ev_closed")),
                crs.getString(crs.getColumnIndex("ev_timezone")),
                crs.getString(crs.getColumnIndex("ev_venueAddress")),
                crs.getString(crs.getColumnIndex("ev_venueName")),
                crs.getString(crs.getColumnIndex("ev_latitude")),
                crs.getString(crs.getColumnIndex("ev_longitude")),
                crs.getString(crs.getColumnIndex("ev_language")),
                crs.getString(crs.getColumnIndex("ev_url")),
                crs.getString(crs.getColumnIndex("ev_isprivate")),
                crs.getString(crs.getColumnIndex("ev_categoriId")),
                crs.getString(crs.getColumnIndex("ev_twitterTag"))
                );
        return resp;
    }

    @Override
    public ArrayList<Object> getListExecSQL(final String query)
    {
        return null;
    }

    @Override
    public void printErrorLog(String error)
    {
        // Errors go to standard output, prefixed with the runtime class name.
        System.out.println("DDBB ERROR  " + this.getClass().toString() + " - " + error);
    }

    /**
     * On each response the events are inserted and the database is exported. Only after that does
     * the optional caller listener receive the list, with code 6.
     */
    public Response.Listener<Event.ListEventDTO> insertEventListSuccessListener(final VolleyResponseListener responseListener)
    {
        return new Response.Listener<Event.ListEventDTO>()
        {
            @Override
            public void onResponse(Event.ListEventDTO response)
            {
                insertList(response);
                Utils.exportDatabase(context);
                if (responseListener != null)
                {
                    responseListener.onResponse(response, 6);
                }
            }
        };
    }

    public ArrayList<Event> getEventsList()
    {
        ArrayList <Event> eventsiList = new ArrayList<Event> ();
        try
        {
            // If opening the database or running the query throws, the catch rebuilds the helper
            // from the stored context. The method then returns the empty list created above.
            cidatabase = dbHelper.getWritableDatabase();
            eventsiList = databaseOperation.rawQuery(this, "SELECT " + " * " + " FROM " + "eventsTable"  , cidatabase);
        }
        catch (Exception e)
        {
            dbHelper = new DatabaseHandler(context).getDbHelper();
            databaseOperation.rawQuery(this, "SELECT " + " * " + " FROM " + "eventsTable"  , cidatabase);
            e.printStackTrace();
        }

        return eventsiList;
    }

}
