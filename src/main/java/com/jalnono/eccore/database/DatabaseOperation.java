/*
 * Declares what a table-specific class supplies so generic code can store, read, count and remove
 * its objects. DatabaseOperationRequest calls getContentValues and getValuesAsArray on it to build
 * each row it inserts.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Native sql operation methods
 *
 **/
public interface DatabaseOperation {


    boolean insert(Object objectToInsert);

    boolean insertList(Object listToInsert);

    boolean deleteById(Object objectToDelete, long id);

    boolean delete(Object objectToDelete);

    Integer countByEventByField(String keySeach, String id);

    Object[] getValuesAsArray(Object object);

    /**
     * The keys of the returned ContentValues are used as column names when
     * DatabaseOperationRequest inserts them into the target table.
     */
    ContentValues getContentValues(Object objectSearch);

    boolean update(Object objectToUpdate);

    void create(SQLiteDatabase sqLiteDatabase);

    void printErrorLog(String message);

    Object getById(String id);

    Object getBySearchword(String searchword);

    ArrayList<Object> getListExecSQL(String querySQL);

    Integer countByField();
}
