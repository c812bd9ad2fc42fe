/*
 * Keeps event map records (id, image, event id) in mapsTable, a table with no primary key.
 * insertMapsList replaces the whole table in one transaction, and getMapList reads back the rows
 * of one event. getInstance must run first, because it sets the static helper through which both
 * methods open the database.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Maps;

import java.util.ArrayList;

/**
 * Local table of event maps (id, image, event id).
 *
 */

public class ORMMaps extends ORMbase implements DatabaseOperation, IORM {
    /**
     * Table and column names shared by create, insertMapsList and getMapList.
     */
    private static final String B_MAPS_TABLE="mapsTable";
    private static final String B_MAPS_ID="id";
    private static final String B_MAPS_IMAGE="image";
    private static final String B_MAPS_EVENT_ID="eventId";


    /**
     * Only instance; the private constructor leaves getInstance as the way to reach it.
     */
    private static ORMMaps ourInstance = new ORMMaps();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;
    private ORMMaps() {
    }
    /**
     * Replaces the static helper on every call, so all callers use the helper built from the
     * latest context.
     */
    public static ORMMaps getInstance(Context context) {
        DatabaseHandler obj = new DatabaseHandler(context);
        dbHelper = obj.getDbHelper();
        return ourInstance;
    }


    @Override
    public ContentValues getContentValues(Object Maps) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public boolean insert(Object Maps) {
        return false;
    }

    @Override
    public boolean insertList(Object Maps) {
        return false;
    }

    @Override
    public void printErrorLog(String comment) {

    }

    @Override
    public boolean update(Object Maps) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String likeQueryName) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchWord) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }


    @Override
    public void create(SQLiteDatabase database) {
        // Columns are created in the order getMapList reads them: id 0, image 1, eventId 2.
        database
                .execSQL("create table "+B_MAPS_TABLE+" ("+
                        B_MAPS_ID+" VARCHAR,"+
                        B_MAPS_IMAGE+" VARCHAR,"+
                        B_MAPS_EVENT_ID+" VARCHAR"+
                        ")");
    }

    /**
     * Replaces the stored maps with the given list inside one transaction; rows of every event are
     * cleared, not only those of the events in the list.
     */
    public void insertMapsList(ArrayList<Maps> mapsArrayList) {
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.beginTransaction();
        // An empty list deletes nothing, so the stored maps stay as they were.
        if(mapsArrayList != null && mapsArrayList.size() > 0 ){
            String deleteQuery = "DELETE FROM "+B_MAPS_TABLE;
            cidatabase.execSQL(deleteQuery);
        }
        try {
            for (Maps maps : mapsArrayList) {
                ContentValues cv = new ContentValues();
                cv.put(B_MAPS_ID, maps.getId());
                cv.put(B_MAPS_IMAGE, maps.getImage());
                cv.put(B_MAPS_EVENT_ID,maps.getEvent_id());

                // The table has no primary key, so duplicate ids are all stored; a failing insert
                // stops the loop and rolls back the delete and the earlier rows.
                cidatabase.insertOrThrow(B_MAPS_TABLE, null, cv);
            }
            // Skipped when any insert throws, so the transaction is marked successful only after
            // every row was written.
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            endTransaction(cidatabase);

        }
    }

    public ArrayList<Maps> getMapList(String eventId) {

        Cursor cursor = null;
        ArrayList<Maps> array_list = new ArrayList<Maps>();

        try {

            cidatabase = dbHelper.getWritableDatabase();
            // The event id is bound as the only placeholder, so only that event's maps come back.
            String selectQuery = "SELECT   * FROM "+B_MAPS_TABLE+" WHERE "+B_MAPS_EVENT_ID+"=?";

            cursor = cidatabase.rawQuery(selectQuery, new String[]{eventId});

            // No rows and a SQLite error both give an empty list, never null.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {

                    // Maps receives id, image and event id by column position.
                    array_list.add(
                            new Maps(cursor.getString(0),
                                    cursor.getString(1),
                                    cursor.getString(2)));
                } while (cursor.moveToNext());

            }else{
                System.out.println(" Cursor is null or empty");
                array_list = new ArrayList<>();
            }
        } catch (SQLiteException exception) {
            Utils.printMessage("Could not open events in database");
            array_list = new ArrayList<>();
        } catch (SQLException exception) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + exception.getMessage());
            array_list = new ArrayList<>();
        } finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return array_list;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String searchWord, String eventId) {
        return null;
    }
}
