/*
 * Stores and reads one registration configuration row per event in eventRegistrationTable. A
 * Volley success listener built here receives a downloaded configuration list, writes it through
 * the shared operation helper and then notifies the caller. Reads go through
 * getRegistrationConfiguration, getEventConfiguration (which reports through a repository
 * callback) and a row count, each building a query for one event id. getInstance must run first,
 * since it sets the static helper, operation object, context and event id that every query uses.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IEventRegistrationRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMEventRegistrationConfiguration extends ORMbase implements DatabaseOperation, IORM, IEventRegistrationRepository<User> {


    /**
     * Handle from the latest getWritableDatabase call, overwritten before each query.
     */
    private static SQLiteDatabase cidatabase;

    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Single shared instance; the public constructors create separate objects that still share the
     * static fields.
     */
    private static ORMEventRegistrationConfiguration ourInstance = new ORMEventRegistrationConfiguration();
    private static DatabaseOperationRequest<EventRegistrationConfiguration> databaseOperation;

    /**
     * Only sets the shared context; dbHelper and databaseOperation stay unset until getInstance
     * runs.
     */
    public ORMEventRegistrationConfiguration(Context e) {
        context = e;
    }

    public ORMEventRegistrationConfiguration() {
    }

    /**
     * Each call rebuilds the helper and operation object from the given context and reloads the
     * event id from preferences, with an empty string as default.
     */
    public static ORMEventRegistrationConfiguration getInstance(Context e) {

        context = e;
        dbHelper = new DatabaseHandler(context).getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", e);
        return ourInstance;
    }

    private ArrayList<EventRegistrationConfiguration> getList(){
        String query = "SELECT  *  FROM " + "ponentsTable WHERE " + StaticResources.B_SPEAKERS_EVENT_ID + " = " + eventId;
        cidatabase = dbHelper.getWritableDatabase();



        return databaseOperation.getList( this, query, cidatabase);
    }

    /**
     * Passes the whole list together with a statement that deletes every row of
     * eventRegistrationTable, then exports the database file through Utils.
     */
    private void insertEventRegistrationConfiguration(EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO registrationConfigs, String eventId) {
        ArrayList<EventRegistrationConfiguration> registrationConfigurationList = registrationConfigs.getEventsConfiguration();
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase = dbHelper.getWritableDatabase();
        databaseOperation.insertlist(registrationConfigurationList, EventRegistrationConfiguration.class, cidatabase, "eventRegistrationTable", "delete from eventRegistrationTable", this);
        Utils.exportDatabase(context);

    }

    @Override
    public void getList(String eventId, IRepositoryResponse listener) {

    }


    @Override
    public void create(SQLiteDatabase db) {
        // Five VARCHAR columns with no key or uniqueness rule, so nothing in the table stops
        // several rows sharing one er_eventId.
        db.execSQL("create table eventRegistrationTable (er_eventId VARCHAR,re_isMatchmaking VARCHAR,re_isformCompleted VARCHAR,re_isEnable VARCHAR,re_hasTinderStyle VARCHAR)");

    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Object getById(String Id) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        EventRegistrationConfiguration eventRegistrationConfiguration;
        // Flags are read with getInt and compared with zero, so a stored "1" becomes true and "0"
        // becomes false; er_eventId is read as text.
        eventRegistrationConfiguration = new EventRegistrationConfiguration(cursor.getInt(cursor.getColumnIndex("re_isMatchmaking")) > 0, cursor.getString(cursor.getColumnIndex("er_eventId")), cursor.getInt(cursor.getColumnIndex("re_isformCompleted")) > 0, cursor.getInt(cursor.getColumnIndex("re_isEnable")) > 0, cursor.getInt(cursor.getColumnIndex("re_hasTinderStyle")) > 0);
        return eventRegistrationConfiguration;
    }

    @Override
    public ContentValues getContentValues(Object object) {

        EventRegistrationConfiguration eventRegistrationConfiguration = (EventRegistrationConfiguration) object;
        ContentValues registrationValues = new ContentValues();
        // The model's getId value fills er_eventId, the column every query here filters on.
        registrationValues.put("er_eventId", eventRegistrationConfiguration.getId());
        registrationValues.put("re_isMatchmaking", eventRegistrationConfiguration.getMatchmaking());
        registrationValues.put("re_isformCompleted", eventRegistrationConfiguration.getRegistration_form_completed());
        registrationValues.put("re_isEnable", eventRegistrationConfiguration.getEnableRegistrationFormOnAppLogin());
        registrationValues.put("re_hasTinderStyle", eventRegistrationConfiguration.getTinderStyle());
        return registrationValues;
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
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
    public Integer countByEventByField(String field, String value) {
        return null;
    }


    public EventRegistrationConfiguration getRegistrationConfiguration(String eventId2) {
        // The id is appended as-is: for eventId2 "42" the query ends with "er_eventId = 42".
        String query = "SELECT  *  FROM " + "eventRegistrationTable WHERE " + "er_eventId = " + eventId2;
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.getById(this, query, cidatabase);
    }

    @Override
    public void saveList(ArrayList<User> list, IRepositoryResponse listener) {

    }


    @Override
    public void getEventConfiguration(String eventId, IRepositoryResponse listener) {

        String query = "SELECT  *  FROM " + "eventRegistrationTable WHERE " + "er_eventId = " + eventId;
        // Rebuilds the helper from the shared context on each call.
        dbHelper = new DatabaseHandler(context).getDbHelper();
        cidatabase = dbHelper.getWritableDatabase();
        try {
            // The listener is called inside the try, so an exception thrown by getById or by the
            // listener's own onResponse is reported through onError with its message. Success uses
            // response code 1123.
            listener.onResponse(databaseOperation.getById(this, query, dbHelper.getWritableDatabase()), 1123);
        } catch (Exception e) {
            listener.onError(e.getMessage());
        }
    }

    @Override
    public void getObjectById(String eventID, IRepositoryResponse listener) {

    }

    /**
     * This method is not implemented here and returns null, like the other unused members.
     */
    @Override
    public EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO getEventRegistrationConfigurationList(IRepositoryResponse repositoryResponse){



        return null;
    }

    /**
     * Returns a Volley listener; when a response arrives, the rows are written before the caller's
     * listener is told, so the caller can read them straight away.
     */
    public Response.Listener<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO> insertUserEventRegistrationListSuccessListener(VolleyResponseListener volleyListener) {
        return new Response.Listener<EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO>() {
            @Override
            public void onResponse(EventRegistrationConfiguration.ListEvenRegistrationCongiftDTO registrationConfigs) {
                // Uses the shared eventId field set by getInstance.
                insertEventRegistrationConfiguration(registrationConfigs, eventId);
                if (volleyListener != null) {

                    // The caller's listener receives the same DTO with code 53 and is skipped when
                    // null.
                    volleyListener.onResponse(registrationConfigs, 53);
                }
            }
        };
    }
    /**
     * Counts the rows whose er_eventId matches the given id; the comparison uses the same unquoted
     * form as the other queries here.
     */
    public int getCountRegistrationConfiguration(String eventId2) {
        String query = "SELECT COUNT (*) FROM  eventRegistrationTable where er_eventId = " + eventId2;
        cidatabase = dbHelper.getWritableDatabase();
        return databaseOperation.count(query, cidatabase);
    }


    @Override
    public void printErrorLog(String error) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse listener) {

    }
}
