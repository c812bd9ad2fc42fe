/*
 * Keeps subscription identifiers in the one-column firebaseSubscribed table and tells whether a
 * given identifier is stored. getInstance sets the static helper that every method uses, so it has
 * to be called before any of them. Each query method opens the database, runs one statement, and
 * closes the database and cursor in finally. Caught SQLite errors are logged and become an empty
 * list or false. The generic DatabaseOperation and IORM methods return false or null, so all reads
 * and writes go through the named methods here.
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

import java.util.ArrayList;

public class ORMFirebaseSuscription extends ORMbase implements DatabaseOperation,IORM{
    private static ORMFirebaseSuscription ourInstance = new ORMFirebaseSuscription();

    /**
     * Every method and every caller shares this handle; each method reassigns it before use and
     * closes it at the end.
     */
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMFirebaseSuscription() {

    }

    /**
     * On every call, replaces the static dbHelper with one from a fresh DatabaseHandler for the
     * given context.
     */
    public static ORMFirebaseSuscription getInstance(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        dbHelper = dbh.getDbHelper();
        return ourInstance;
    }

    /**
     * Removes every row whose suscription equals id, so duplicate rows for the same id all go, and
     * an unknown id changes nothing. A DELETE returns no rows, so moveToFirst fails and the
     * empty-cursor message prints on every run.
     */
    public void deleteSubscription(String id){
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "DELETE "
                    + " FROM firebaseSubscribed WHERE suscription = ?";
            // the delete runs when the cursor is first moved
            cursor = cidatabase.rawQuery(selectQuery, new String[]{id});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
            } else {
                System.out
                        .println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Collects column 0 of each row, the suscription value, in table order, keeping duplicates.
     * Returns an empty list when the table is empty or a query error is caught.
     */
    public ArrayList<String> getSuscriptions(){
        ArrayList<String> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT   * FROM firebaseSubscribed";
            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    events.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out
                        .println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            events = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            events = new ArrayList<>();
        }finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return events;
    }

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
    public void create(SQLiteDatabase database) {
        // The table has no primary key or unique constraint, so inserting the same identifier
        // twice stores two rows.
        final String createFirebaseString = "create table firebaseSubscribed (suscription VARCHAR)";

        database.execSQL(createFirebaseString);
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    /**
     * Returns true only when at least one row matches conversationId exactly. A caught SQLite
     * error leaves the result false, so an error reads the same as not subscribed.
     */
    public boolean isSuscribedTo(String conversationId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT  suscription FROM firebaseSubscribed WHERE suscription = ?";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{conversationId});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
               result = true;
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return  result;

    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    /**
     * Adds one row for conversationId without checking whether it already exists; checking
     * isSuscribedTo first avoids a duplicate row.
     */
    public void insertSuscription(String conversationId) {
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues initialValues = new ContentValues();
            initialValues.put("suscription", conversationId);
            long id = cidatabase.insertOrThrow(
                    "firebaseSubscribed", null,
                    initialValues);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Marking success in finally commits the transaction whether or not insertOrThrow
            // threw; when it threw, nothing was inserted, so the commit is empty.
            // getWritableDatabase sits outside the try, so an error opening the database reaches
            // the caller.
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }
}
