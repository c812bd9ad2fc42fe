/*
 * Runs SQL against an SQLiteDatabase handed in by the caller and maps result rows to objects
 * through an IORM, which turns the cursor's current row into an entity. Read methods run a raw
 * query, walk the cursor from first to last row and close the cursor in a finally block. List
 * writers cast their argument to ArrayList, remove old rows, ask a DatabaseOperation for each
 * object's ContentValues and insert them inside one transaction. Every method except execSQL,
 * delete and printErrorLog closes the database it was given, so a handle is spent after one call.
 * Caught SQL errors are printed or swallowed rather than rethrown.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;

/**
 * Generic over the entity type T that the IORM produces; the casts to T are unchecked, so a
 * mismatched IORM only shows up as a ClassCastException where the caller uses the value.
 */
class DatabaseOperationRequest<T> {

    /**
     * Prefix for the messages logged by getById.
     */
    public static final String TAG = "DatabaseOperationRequest ";

    public DatabaseOperationRequest() {}

    /**
     *
     * Map an Entity from a SqlQuery
     *
     */
    public T getById(final IORM iormTarget, final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        // Declared outside the try so the finally block can close whatever cursor was opened.
        Cursor cursor = null;

        T object = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (cursor != null) {
                // Every row is mapped in turn and each overwrites object, so a query matching
                // three rows returns the entity of the third; no rows gives null.
                if (cursor.moveToFirst()  && cursor.getCount() > 0 && sqLiteDatabase.isOpen()) {
                    do {
                        object = (T)iormTarget.getEntity(cursor);
                    } while (cursor.moveToNext() );
                }
            }

            return  object;

        } catch (SQLiteException e) {
            // SQLiteException is a subclass of SQLException, so it must be caught first; both are
            // logged and the method falls through to return null.
            printErrorLog(TAG + " " + e.getMessage());
        } catch (SQLException e) {
            printErrorLog(TAG + " " + e.getMessage());
        }
        finally {

            // The database is closed on every path, including the successful return, so the caller
            // cannot reuse it after this call.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }
        }

        return  null;
    }

    /**
     *
     * Direct sql
     *
     */
    public  void execSQL(final String query, final SQLiteDatabase sqLiteDatabase) {

        // Unlike the query methods, this leaves the database open and lets any exception reach the
        // caller.
        sqLiteDatabase.execSQL(query, null);
    }

    /**
     *
     * Get a count or Integer Object
     *
     */
    public Integer count(final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        Cursor cursor = null;

        Integer number = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    // Column 0 of each row is parsed as an int and the last row wins: a count
                    // query returning one row holding 42 yields 42. A non-numeric or null value
                    // makes parseInt throw NumberFormatException, which is not caught and reaches
                    // the caller after the finally block closes everything.
                    if (cursor.getCount() > 0) {
                        do {
                            number = Integer.parseInt(cursor.getString(0));
                        } while (cursor.moveToNext() );
                    }
                }
            }
            // number stays null when the query returns no rows; SQL errors are swallowed and also
            // leave it null.
            return number;
        } catch (SQLiteException e) {
        } catch (SQLException e) {
        }
        finally {

            if(cursor != null) {
                cursor.close();
            }

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        return  number;
    }

    /**
     *
     * Get a String Object
     *
     */
    public String execQueryObjectAsString(final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        Cursor cursor = null;

        String object = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    if (cursor.getCount() > 0) {

                        if(sqLiteDatabase.isOpen()){

                            do {
                                // Column 0 is read as text from each row, keeping the last; no
                                // rows or a swallowed SQL error leave null.
                                object = cursor.getString(0);
                            } while (cursor.moveToNext() );

                        }
                    }
                }
            }

            return object;


        } catch (SQLiteException e) {
        } catch (SQLException e) {
        }
        finally {

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

            if(cursor != null) {
                cursor.close();
            }

        }

        return  object;
    }



    /**
     *
     * Generic Insert Transaction
     *
     */
    public void insert(Object objectToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, DatabaseOperation databaseOperation){

        try{

            // One transaction covers the delete and the insert, so the table is either replaced by
            // the new row or left as it was.
            sqLiteDatabase.beginTransaction();

            // A non-null object empties the whole table first, so after success the table holds
            // exactly one row: a table of five rows ends with one.
            if(objectToInsert != null) {
                // Runs inside the transaction, so the table is restored if the following
                // insert fails.
                sqLiteDatabase.execSQL("delete from " + nameTable);
            }

            // The caller's DatabaseOperation builds the row; its keys must match nameTable's
            // columns.
            final ContentValues contentValues = databaseOperation.getContentValues(objectToInsert);

            // insertOrThrow throws on a constraint or other failure, which skips
            // setTransactionSuccessful below.
            sqLiteDatabase.insertOrThrow(nameTable, null, contentValues);

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            // The transaction is committed only when the insert succeeded; otherwise it is
            // rolled back.
            sqLiteDatabase.endTransaction();
           if(sqLiteDatabase != null)
             sqLiteDatabase.close();
        }
    }

    /**
     *
     * Direct update transaction
     *
     */
    public void update(Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, String clause, String[] clauseItems, final ContentValues contentValues){

        try{

            sqLiteDatabase.beginTransaction();

            // clause is a WHERE fragment without the keyword, its ? placeholders filled from
            // clauseItems in order; a null clause updates every row.
            sqLiteDatabase.update(nameTable, contentValues, clause, clauseItems);

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }
    }

    /**
     *
     * Generic delete Transaction, using a where clause
     *
     */
    public void insert(Object objectToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, String clause, String[] clauseItems, final ContentValues contentValues){

        // Only rows matching clause, with clauseItems bound to its ? placeholders, are deleted,
        // and only when objectToInsert is non-null; nothing is inserted. The delete runs before
        // and outside the transaction opened below.
        if(objectToInsert != null) {
             sqLiteDatabase.delete(nameTable, clause, clauseItems);
        }

        try{

            sqLiteDatabase.beginTransaction();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }
    }

    /**
     *
     * Direct delete Transaction.
     *
     */
    public void delete(String nameTable, String whereClause, String[] whereArgs, final SQLiteDatabase  sqLiteDatabase){
        // A null whereClause removes every row; the database is not closed here, so the caller
        // keeps ownership of it.
        sqLiteDatabase.delete(nameTable, whereClause, whereArgs);
    }


    /**
     *
     * Generic insert list Transaction
     *
     */
    public void insertlist(Object objectsToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, DatabaseOperation databaseOperation, String eventID){

        // objectsToInsert must be an ArrayList or null; anything else throws ClassCastException
        // before the transaction starts.
        ArrayList<Object> objects = (ArrayList<Object>)objectsToInsert;

        // Event column name: the table's prefix from HM_PREFIX_TABLE, or nothing if the table has
        // no entry, followed by columNameEventId.
        String nameColumnQuery = StaticResources.HM_PREFIX_TABLE.getOrDefault(nameTable, "")+ StaticResources.columNameEventId;;

        try{
            sqLiteDatabase.beginTransaction();

        // An eventID of -1 clears the whole table. Otherwise, with a non-null list, only that
        // event's rows are deleted, with eventID bound as a parameter, or all rows when eventID is
        // empty. Example: with rows for events 7 and 8 and eventID 7, the rows for 8 stay and
        // those for 7 are replaced by the list.
        if(eventID.equals("-1")){
            sqLiteDatabase.execSQL("delete from "+nameTable);
        }else if(objects != null && objects.size() >= 0 ) {
            String query = "delete from " + nameTable;
            if(eventID != null && !eventID.equals("")) {
                query = query + " where " + nameColumnQuery + " = ?";
                sqLiteDatabase.execSQL(query, new Object[]{eventID});
            } else {
                sqLiteDatabase.execSQL(query);
            }
        }

            // A null list inserts nothing; only the delete above is then committed.
            if(objects != null) {
                for(Object object : objects){
                    ContentValues contentValues = databaseOperation.getContentValues(object);
                    // insertOrThrow makes the first failing row end the loop, rolling back the
                    // delete and every row inserted before it.
                    sqLiteDatabase.insertOrThrow(nameTable, null, contentValues);
                }
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }

    }


    public void insertlist(Object objectsToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, String whereClause, DatabaseOperation databaseOperation){

        ArrayList<Object> objects = (ArrayList<Object>)objectsToInsert;


        // whereClause is a complete SQL statement, run before and outside the transaction and only
        // when the list has items; it must not be null.
        if(objects != null && objects.size()>0 && !whereClause.equals("")){
             sqLiteDatabase.execSQL(whereClause);
        }

        try{
            sqLiteDatabase.beginTransaction();

            // A null list makes this loop throw, which is caught and logged.
            for(Object object : objects){
                ContentValues contentValues = databaseOperation.getContentValues(object);
                // insert returns -1 instead of throwing when a row fails, so failed rows are
                // skipped and the others are still written.
                sqLiteDatabase.insert(nameTable, null, contentValues);
            }

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }

    }

    /**
     *
     * Generic insert list insertOnConflict Transaction
     *
     */
    public void insertlistOnConflict(Object objectsToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, String whereClause, DatabaseOperation databaseOperation){

        ArrayList<Object> objects = (ArrayList<Object>)objectsToInsert;


        // As in insertlist, whereClause runs outside the transaction and only for a non-empty
        // list.
        if(objects != null && objects.size()>0 && !whereClause.equals("")){
            sqLiteDatabase.execSQL(whereClause);
        }

        try{
            sqLiteDatabase.beginTransaction();

            for(Object object : objects){
                databaseOperation.getValuesAsArray(object);

                String.format("INSERT OR IGNORE INTO attendeesHightlightedTable VALUES(%s)",databaseOperation.getValuesAsArray(object));
                // Each object's values from getValuesAsArray are bound in order to the ten
                // placeholders, and OR IGNORE skips a row that would break a unique or primary-key
                // constraint instead of failing. The target is attendeesHightlightedTable whatever
                // nameTable holds; nameTable only appears in the error log.
                sqLiteDatabase.execSQL("INSERT OR IGNORE INTO attendeesHightlightedTable VALUES (?, ?, ?, ?,?, ?, ?, ?,?, ?)", databaseOperation.getValuesAsArray(object));
            }

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }

    }

    /**
     *
     * Generic insert list inside Transaction, without deleting existing rows.
     *
     */
    public void insertlistWithOutDelete(Object objectsToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, DatabaseOperation databaseOperation, String eventID){

        ArrayList<Object> objects = (ArrayList<Object>)objectsToInsert;

        String nameColumnQuery = StaticResources.HM_PREFIX_TABLE.getOrDefault(nameTable, "")+StaticResources.columNameEventId;

        try{
            sqLiteDatabase.beginTransaction();

            // Appends without clearing old rows. insertOrThrow stops the loop at the first failing
            // row, but the transaction is still marked successful in finally, so earlier rows
            // stay: with four objects and the third failing, the first two are kept.
            for(Object object : objects){
                ContentValues contentValues = databaseOperation.getContentValues(object);
                sqLiteDatabase.insertOrThrow(nameTable, null, contentValues);
            }

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }

    }

    /**
     *
     * Generic insert list transaction and Full text search index
     *
     */
    public void insertlistAndFTS(Object objectsToInsert, Class<T> classObject, SQLiteDatabase  sqLiteDatabase, String nameTable, String nameTableFTS, DatabaseOperation databaseOperation, String eventID){

        // Both tables are filtered on this column, derived from nameTable's prefix, so
        // nameTableFTS needs a column of the same name when eventID is set.
        String nameColumnQuery = StaticResources.HM_PREFIX_TABLE.getOrDefault(nameTable, "")+StaticResources.columNameEventId;

        ArrayList<Object> objects = (ArrayList<Object>)objectsToInsert;

        try{
            sqLiteDatabase.beginTransaction();

        // Old rows are removed from both tables only when the list has items; an empty list leaves
        // both tables as they were.
        if(objects != null && objects.size()>0) {

            String query = "delete from " + nameTable;
            if(eventID != null && !eventID.equals("")) {
                query = query + " where " + nameColumnQuery + " = ?";
                sqLiteDatabase.execSQL(query, new Object[]{eventID});
            } else {
                sqLiteDatabase.execSQL(query);
            }

            query = "delete from " + nameTableFTS;
            if(eventID != null && !eventID.equals("")) {
                query = query + " where " + nameColumnQuery + " = ?";
                sqLiteDatabase.execSQL(query, new Object[]{eventID});
            } else {
                sqLiteDatabase.execSQL(query);
            }

        }

            // A null list throws here, is caught and logged, and the transaction rolls back,
            // leaving both tables unchanged.
            for(Object object : objects){
                ContentValues contentValues = databaseOperation.getContentValues(object);
                sqLiteDatabase.insertOrThrow(nameTable, null, contentValues);
                // Each row is written to the main table and the FTS table in turn, and a failure
                // rolls both back together with the deletes.
                sqLiteDatabase.insertOrThrow(nameTableFTS, null, databaseOperation.getContentValues(object));
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            printErrorLog(e.getMessage()+"-------"+nameTable);
        }finally {
            sqLiteDatabase.endTransaction();
            if(sqLiteDatabase != null)
                sqLiteDatabase.close();
        }

    }


    /**
     *
     * Print a log error
     *
     */
    public void printErrorLog(String message){
        // getClass names the runtime class of the instance; output goes to standard output, not
        // the Android log.
        System.out.println("DDBB ERROR  "+this.getClass()+" - "+message);
    }

    /**
     *
     * Get list of Objects as T, using a sql Query
     *
     */
    public ArrayList<T> getList(final IORM iormTarget, final String sql, final SQLiteDatabase sqLiteDatabase) {
        // Never returns null: no rows, a null cursor or a SQL error all give an empty list. Other
        // exceptions, such as an IllegalStateException from the cursor, reach the caller after the
        // finally block runs.
        ArrayList<T> list = new ArrayList<T>();
        Cursor     resultSet = null;

        try {

            resultSet = sqLiteDatabase.rawQuery(sql, null);

            if (resultSet != null) {
                if (resultSet.moveToFirst()  && resultSet.getCount() > 0) {
                    do {
                        // Rows are mapped in cursor order, so the list keeps any ORDER BY of the
                        // query.
                        list.add((T) iormTarget.getEntity(resultSet));
                    } while (resultSet.moveToNext() );
                }else{
                    list = new ArrayList<>();
                }
            }else{
                list = new ArrayList<>();
            }

        } catch (SQLiteException e) {
            list = new ArrayList<>();
        } catch (SQLException e) {
            list = new ArrayList<>();
        }
        finally {

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

            if(resultSet != null) {
                resultSet.close();
            }
        }

        return list;
    }

    /**
     *
     * Map as generic Object for a sql Query
     *
     */
    public ArrayList<T> rawQuery(final IORM iormTarget, final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        ArrayList<T> list = new ArrayList<T>();

        Cursor cursor = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (cursor != null) {
                if ( cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        list.add((T) iormTarget.getEntity(cursor));
                    } while (cursor.moveToNext() );
                }else{
                    list = new ArrayList<>();
                }
            }else{
                list = new ArrayList<>();
            }

        } catch (IllegalStateException e){
            // Unlike getList, an IllegalStateException raised while querying or reading the cursor
            // also yields an empty list.
            list = new ArrayList<>();
        } catch (SQLiteException e) {
            list = new ArrayList<>();
        } catch (SQLException e) {
             list = new ArrayList<>();
        }
        finally {

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

            if(cursor != null) {
                cursor.close();
            }

        }

        return  list;
    }


    /**
     *
     * Logic Like a raw query, but used in standard Objects that could not be T
     *
     */
    public ArrayList<Object> rawArrayObjectQuery(final IORM iormTarget, final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        // Same flow as rawQuery, but the result is typed ArrayList<Object>, so the IORM may return
        // entities of any type without a cast to T.
        ArrayList<Object> list = new ArrayList<Object>();

        Cursor cursor = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (cursor != null) {
                if ( cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        list.add((Object) iormTarget.getEntity(cursor));
                    } while (cursor.moveToNext() );
                }else{
                    list = new ArrayList<>();
                }
            }else{
                list = new ArrayList<>();
            }

        } catch (IllegalStateException e){
            list = new ArrayList<>();
        } catch (SQLiteException e) {
            list = new ArrayList<>();
        } catch (SQLException e) {
            list = new ArrayList<>();
        }
        finally {

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

            if(cursor != null) {
                cursor.close();
            }

        }

        return  list;
    }

    // Same logic as getById, without the error log
    public T rawQueryObject(final IORM iormTarget, final String sqlQuery, final SQLiteDatabase sqLiteDatabase) {

        Cursor     resultSet = null;

        T object = null;

        try {

            resultSet = sqLiteDatabase.rawQuery(sqlQuery, null);

            if (resultSet != null) {
                if (resultSet.moveToFirst()  && resultSet.getCount() > 0 && sqLiteDatabase.isOpen()) {
                    do {

                        // Unlike getById, a SQL error after some rows were mapped is swallowed and
                        // the last mapped entity is returned instead of null.
                        object = (T)iormTarget.getEntity(resultSet);

                    } while (resultSet.moveToNext() );
                }
            }

            return  object;

        } catch (SQLiteException e) {
        } catch (SQLException e) {
        }
        finally {

            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }

            if(resultSet != null) {
                resultSet.close();
            }
        }

        return  object;
    }
}
