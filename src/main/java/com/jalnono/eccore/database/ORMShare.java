/*
 * Stores and looks up share records in an SQLite table whose key is built from a resource type and
 * a resource id. getInstance must be called first because it loads the database helper that every
 * query method opens a connection from. updateShare upserts a Share, and hasShare and getShare
 * look rows up by the key type + "_" + id. Each of these opens the writable database, runs one
 * statement and closes it again. Most interface methods have no behaviour here and return null or
 * false.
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
import com.jalnono.eccore.model.Share;

import java.util.ArrayList;

/**
 * Database manage System: Content of the share table
 *
 * @see ORMbase
 * @see DatabaseOperation
 * @see IORM
 * @see Share
 */
public class ORMShare extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Single instance created eagerly; getInstance returns this same object on every call.
     */
    private static ORMShare ourInstance = new ORMShare();
    /**
     * Helper used to open connections; it is replaced on every getInstance call, so the helper
     * from the latest context is the one in use.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static Context context;
    /**
     * Connection shared by the methods below; each method reassigns it and closes it before
     * returning, so no connection stays open between calls.
     */
    private static SQLiteDatabase database;


    private ORMShare() {

    }

    /**
     * Builds a new DatabaseHandler on each call just to take its helper; it must run before any
     * query method, since those dereference dbHelper.
     */
    public static ORMShare getInstance(Context pcontext){
        DatabaseHandler dh  = new DatabaseHandler(pcontext);
        dbHelper = dh.getDbHelper();
        return ourInstance;
    }


    @Override
    public void create(SQLiteDatabase database) {


        // sh_shareid is the primary key, so there is at most one row per share key; the positional
        // insert in updateShare relies on this column order.
        String CREATE_USERS_TABLE = "create table shareTable (" +
                "sh_shareid VARCHAR PRIMARY KEY "  + "," +
                "sh_url VARCHAR"     + "," +
                "sh_resourde_id VARCHAR"     + "," +
                "sh_resource_type VARCHAR"    + ")" ;

        database.execSQL(CREATE_USERS_TABLE);


    }




    @Override
    public void printErrorLog(String pMessage) {

    }

    /**
     * Returns null; getShare maps rows itself by column position.
     */
    @Override
    public ContentValues getContentValues(Object pObject) {
        return null;
    }

    @Override
    public Object getEntity(Cursor pCursor) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String pString) {
        return null;
    }

    /**
     * Does nothing for a null entity.
     */
    public void updateShare(Share pEntity) {
        if (pEntity != null) {
            database = dbHelper.getWritableDatabase();
            try {
                database.beginTransaction();
                ContentValues values = new ContentValues();

                // INSERT OR REPLACE removes any row with the same sh_shareid before inserting, so
                // saving an existing share overwrites it instead of failing on the primary key;
                // values go in table column order: key, url, resource id, resource type.
                String sql = "INSERT OR REPLACE INTO shareTable VALUES(?,?,?,?)";
                database.execSQL(sql, new Object[]{
                        String.valueOf(pEntity.getPrimKey()),
                        String.valueOf(pEntity.getUrl()),
                        String.valueOf(pEntity.getResourceId()),
                        String.valueOf(pEntity.getResourceType())});
            }
            catch (Exception pE) {
                Utils.printMessage(pE.getMessage());
                System.out.println(pE);
            } finally{
                // setTransactionSuccessful must come before endTransaction, otherwise ending the
                // transaction rolls it back.
                database.setTransactionSuccessful();
                database.endTransaction();
                if (database != null)
                    database.close();
            }
        }
    }

    @Override
    public boolean insert(Object pObject) {
        return false;
    }

    @Override
    public boolean insertList(Object pListObject) {
        return false;
    }

    @Override
    public boolean update(Object pObject) {
        return false;
    }

    @Override
    public boolean delete(Object pObject) {
        return false;
    }

    @Override
    public boolean deleteById(Object pId, long pInteger) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object pObject) {
        return null;
    }

    @Override
    public Integer countByEventByField(String pEventId, String pLanguage) {
        return null;
    }

    @Override
    public Object getById(String pId) {
        return null;
    }

    @Override
    public Object getBySearchword(String pSearchWord) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }




    // Returns true if a share row exists for the given resource type and id
    public boolean hasShare(String resourceType,String resourceId){
        Cursor pcursor = null;
        boolean has =false;
        try {
            database = dbHelper.getWritableDatabase();
            String query = "SELECT   * FROM shareTable WHERE sh_shareid=?";
            // The lookup key is the resource type, an underscore, then the resource id; e.g. type
            // "session" and id "42" look up sh_shareid "session_42".
            pcursor = database.rawQuery(query, new String[]{resourceType + "_" + resourceId});

            if (pcursor != null && pcursor.moveToFirst() && pcursor.getCount() > 0) {
                while (pcursor.moveToNext()) {
                }
                has = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not open share in database");
        }
        catch (SQLException sqle) {
            Utils.printMessage("Could not share data");
            Utils.printMessage("Exception:" + sqle.getMessage());
        }
        finally{
            if (database != null) {
                database.close();
            }
            if (pcursor != null) {
                pcursor.close();
            }
        }

        return has;
    }

    /**
     * Takes the id first and the type second, the reverse of hasShare, but builds the same type_id
     * key; returns null when no row matches or a SQL error is caught.
     */
    public Share getShare(String resourceId,String resourceType){
        Share share=null;

        Cursor pcursor = null;
        try {
            database = dbHelper.getWritableDatabase();
            String query = "SELECT   * FROM shareTable WHERE sh_shareid=?";
            pcursor = database.rawQuery(query, new String[]{resourceType + "_" + resourceId});

            if (pcursor != null && pcursor.moveToFirst() && pcursor.getCount() > 0) {
                do {
                    // Columns are read by position in table order (key, url, resource id, resource
                    // type); because the key is unique, the loop sees at most one row.
                    share = new Share(pcursor.getString(0),pcursor.getString(1),pcursor.getString(2),pcursor.getString(3));
                } while (pcursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not open share in database");
        }
        catch (SQLException sqle) {
            Utils.printMessage("Could not share data");
            Utils.printMessage("Could not share data");
            Utils.printMessage("Exception:" + sqle.getMessage());
        }
        finally{
            if (database != null) {
                database.close();
            }
            if (pcursor != null) {
                pcursor.close();
            }
        }

        return share;
    }
}
