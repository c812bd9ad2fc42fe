/*
 * Keeps the language ids chosen for each event, storing them through Preferences rather than in
 * the multilanguageTable that create defines; no other method here touches that table. getInstance
 * has to run before insertLanguages or getLanguagesFromEvent, because it sets the static context
 * both pass to Preferences. The remaining interface methods do nothing and return null or false.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Languages;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMLanguages extends ORMbase implements DatabaseOperation, IORM {

    /**
     * One eagerly built instance is shared. Each getInstance call overwrites the static helper and
     * context, so the most recent caller's context is the one used.
     */
    private static ORMLanguages ourInstance = new ORMLanguages();
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static Context mContext;

    public static ORMLanguages getInstance(Context context) {

        dbHelper = new DatabaseHandler(context).getDbHelper();
        mContext = context;
        return ourInstance;
    }

    private ORMLanguages() {
    }

    @Override
    public Integer countByEventByField(String condition, String eventID) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        // The event id column name comes from StaticResources, so it has to match wherever that
        // constant is used to read this table.
        db.execSQL("create table multilanguageTable (" +
                "mu_id VARCHAR," +
                StaticResources.B_MULTILANGUAGE_EVENTID+ " VARCHAR," +
                "mu_language VARCHAR)");
    }

    @Override
    public void printErrorLog(String log) {

    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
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
    public boolean update(Object object) {
        return false;
    }


    /**
     * Only each language's id is kept. An empty list stores an empty id list for the event.
     */
    public void insertLanguages(ArrayList<Languages> allLanguages, String eventId) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (Languages language : allLanguages) {
            arrayList.add(language.getId());
        }
        Preferences.putLanguages(arrayList, eventId, mContext);
    }

    /**
     * Returns what Preferences holds for this event, as written by insertLanguages, using the
     * context set by the latest getInstance call.
     */
    public ArrayList<String> getLanguagesFromEvent(String eventId) {
        return Preferences.getLanguages(eventId, mContext);
    }
}
