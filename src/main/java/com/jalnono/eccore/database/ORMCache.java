/*
 * Keeps one stored millisecond timestamp per element id and event id in the cacheTable SQLite
 * table, so callers can decide whether cached data is old enough to reload. getInstance must run
 * first, because it sets the shared static dbHelper that every query uses. getTimestampActual
 * reads the stored value. doRefreshTable and doLongRefreshTable compare it with the current time,
 * and doRefreshTable also stamps the row with the current time when it reports a refresh.
 * deleteCache writes a zero timestamp so the next check sees the entry as stale. Each method opens
 * and closes its own database handle.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;
import java.util.Date;

/**
 * This class implements {@link IORM} and {@link DatabaseOperation} to pass, get and make Cache values from the DataBase.
 *
 * @see ORMbase
 */
public class ORMCache extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Shared by every caller, and replaced on each getInstance call with the helper of a newly
     * built DatabaseHandler.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * Reassigned and closed inside each method, so it holds no open connection between calls.
     */
    private static SQLiteDatabase cidatabase;

    private static ORMCache ourInstance = new ORMCache();

    private ORMCache() {
    }

    /**
     * Always returns the same instance and only swaps dbHelper, so the last context passed decides
     * which helper later calls use.
     */
    public static ORMCache getInstance(Context context) {
        DatabaseHandler database = new DatabaseHandler(context);
        dbHelper = database.getDbHelper();
        return ourInstance;
    }

    @Override
    public boolean insertList(Object list) {
        return false;
    }

    @Override
    public void create(SQLiteDatabase db) {

        // No key is declared, so keeping one row per id depends on inserTimestampActual and
        // deleteCache deleting by id before they insert. Timestamps are stored as text and parsed
        // back with Long.parseLong.
        db.execSQL("create table cacheTable ("
                + "id VARCHAR"
                + "," + "timestamp VARCHAR DEFAULT '92233720368547758'"
                + "," + StaticResources.B_CACHE_EVENT_ID + " VARCHAR)");
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public boolean deleteById(Object entity, long objId) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sqlStatement) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public void printErrorLog(String line) {

    }

    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String userIdField) {
        return null;
    }

    public boolean doRefreshTable(String element, String eventId){

        Long miliActual=new Date().getTime();
        Long lasTimeStamp=getTimestampActual(element, eventId);
        // Example: a stored 1,000,000 and a current 1,040,000 give 40,000 ms, which is not below
        // 30,000, so the row is restamped and true is returned. A current 1,020,000 gives 20,000
        // and returns false.
        Long difMili=(miliActual-lasTimeStamp);

        if(difMili < 30000) return false;
        else{
            // Stamps the current time so the next 30-second window starts now; the getInstance
            // call also resets the shared dbHelper from context.
            getInstance(context).inserTimestampActual(element, eventId);
        }
        return true;
    }

    public boolean doLongRefreshTable(String element, String eventId){
        Long miliActual=new Date().getTime();
        Long lasTimeStamp=getTimestampActual(element, eventId);
        Long difMili=(miliActual-lasTimeStamp);

        // Uses a 300,000 ms threshold and, unlike doRefreshTable, leaves the stored timestamp
        // unchanged, so repeated calls keep measuring from the same stamp.
        if(difMili < 300000) return false;

        return true;
    }

    public Long getTimestampActual(String id, String eventId){
        // Returned when no timestamp is stored, so the entry counts as stale
        Long timestampActual=29000L;

        String timeName = "";

        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String sql = "SELECT "
                    + "  timestamp "
                    + "FROM cacheTable "
                    + "WHERE (id = ? AND "
                        + StaticResources.B_CACHE_EVENT_ID
                        + " = ?)";
            cursor = cidatabase.rawQuery(sql, new String[]{String.valueOf(id), String.valueOf(eventId)});
            // If several rows match, the loop keeps the value from the last one read.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    timeName = cursor.getString(0);
                } while (cursor.moveToNext());
            } else {
                timeName = "";
            }
        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            timeName = "";
        } catch (SQLException efficientBase) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + efficientBase.getMessage());
            timeName = "";
        } finally {
            // Both closes run even when the query throws.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty string here means no matching row or a failed query, and in that case the
        // fallback value is returned.
        if(!timeName.equals(""))
            timestampActual=Long.parseLong(timeName);
        return timestampActual;
    }

    public void inserTimestampActual(String id, String eventId){

        cidatabase = dbHelper.getWritableDatabase();

        // Removes every row with this id, whatever its event id, before the new row is inserted.
        // This delete runs outside the transaction below.
        String sql = "DELETE FROM cacheTable WHERE id = ?";
        cidatabase.execSQL(sql, new Object[]{id});

        long date_stamp = new Date().getTime();
        String timeStamp = date_stamp + "";

        try {
            cidatabase.beginTransaction();
            ContentValues value = new ContentValues();
            value.put("id", id);
            value.put("timestamp", timeStamp);
            value.put(StaticResources.B_CACHE_EVENT_ID, eventId);
            // insertOrThrow raises on failure, but the catch only logs the error, so the caller
            // gets no signal.
            long result = cidatabase.insertOrThrow("cacheTable", null, value);
            boolean success = (result > 0);

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }

    public void deleteCache(String id, String eventId){

        cidatabase = dbHelper.getWritableDatabase();

        String sql = "DELETE FROM cacheTable WHERE id = ?";
        cidatabase.execSQL(sql, new Object[]{id});

        long date_stamp = new Date().getTime();
        String timeStamp = date_stamp + "";

        try {
            cidatabase.beginTransaction();
            ContentValues value = new ContentValues();
            value.put("id", id);
            // With a zero timestamp, the next elapsed time equals the current epoch milliseconds,
            // far above both thresholds, so doRefreshTable and doLongRefreshTable return true.
            value.put("timestamp", "0");
            value.put(StaticResources.B_CACHE_EVENT_ID, eventId);
            long result = cidatabase.insertOrThrow("cacheTable", null, value);
            boolean success = (result > 0);

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }
}
