/*
 * Holds one shared instance whose only working operation is create, which builds five two-column
 * VARCHAR tables, one each for session, speaker, exhibitor, sponsor and attendee likes, each
 * pairing an id with a status. getInstance has to run first to set the static helper. Every other
 * DatabaseOperation and IORM method does nothing: the boolean ones return false and the rest
 * return null or have empty bodies.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;

public class ORMFavs extends ORMbase implements DatabaseOperation, IORM {
    private static ORMFavs ourInstance = new ORMFavs();
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMFavs() {}

    /**
     * Each call builds a new DatabaseHandler and overwrites the static dbHelper, so the helper
     * from the latest call is the one every holder of the singleton uses; the instance itself is
     * created once, when the class loads.
     */
    public static ORMFavs getInstance(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        dbHelper = dbh.getDbHelper();
        return ourInstance;
    }


    /**
     * Inserting, updating and deleting return false without touching the database, so likes cannot
     * be saved through these methods.
     */
    @Override
    public boolean insert(Object object) {
        return false;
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
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String field) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public void printErrorLog(String error) {

    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase database) {
        final String sessionLike = "create table sessionLikeTable (selk_id VARCHAR,selk_status VARCHAR)";

        final String spkLike = "create table speakerLikeTable (spklk_id VARCHAR,spklk_status VARCHAR)";

        final String exhLike = "create table exhibitorLikeTable (exlk_id VARCHAR,exlk_status VARCHAR)";

        final String sponLike = "create table sponsorLikeTable (spolk_id VARCHAR,spolk_status VARCHAR)";

        final String attLike = "create table attendeeLikeTable (atlk_id VARCHAR,atlk_status VARCHAR)";

        // The statements have no IF NOT EXISTS clause, so execSQL throws when a table of the same
        // name already exists; this has to run on a database that lacks these tables.
        database.execSQL(sessionLike);
        database.execSQL(spkLike);
        database.execSQL(exhLike);
        database.execSQL(sponLike);
        database.execSQL(attLike);
    }
}
