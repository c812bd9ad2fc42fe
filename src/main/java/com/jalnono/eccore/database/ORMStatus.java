/*
 * Keeps a feed status per event in statusTable through one shared singleton instance. getInstance
 * must run first, since it sets the static dbHelper that both other methods open the database
 * from. insertFeedStatus clears the table and stores one event id with its status, and
 * isAnyFeedNotRead reads the status back for an event id. Each method opens the database into the
 * shared cidatabase field and closes it before returning.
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

public class ORMStatus extends ORMbase  {

    private static ORMStatus ourInstance = new ORMStatus();

    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;


    private ORMStatus() {

    }


    /**
     * Builds a new DatabaseHandler on every call and replaces the static helper, so all later
     * calls use the helper from the latest context.
     */
    public static ORMStatus getInstance(Context context)
    {


        DatabaseHandler databaseHandler=new DatabaseHandler(context);
        dbHelper= databaseHandler.getDbHelper();

        return ourInstance;

    }


    public void insertFeedStatus(String eventId, String status) {

        cidatabase = dbHelper.getWritableDatabase();

        long result = -1;



            // Runs before the transaction begins, so the old rows stay deleted even if the insert
            // below fails, which leaves the table empty.
            cidatabase.execSQL("DELETE FROM statusTable");



            try {


                //start transact
                cidatabase.beginTransaction();


                    ContentValues values = new ContentValues();

                    values.put(StaticResources.B_SATUS_EVENTID, eventId);
                values.put("st_feedStatus", status);


                    // insertOrThrow raises an exception on a failed insert, and the catch below
                    // only logs it.
                    result = cidatabase.insertOrThrow("statusTable", null, values);



            } catch (Exception ex) {
                Utils.printMessage(ex.getMessage());
                System.out.println(ex);
            } finally {

                // The finally block runs after a failed insert too, so the transaction is marked
                // successful either way.
                cidatabase.setTransactionSuccessful();

                cidatabase.endTransaction();


                if (cidatabase != null) {

                    cidatabase.close();
                }
            }

    }


    public Boolean isAnyFeedNotRead(String eventId) {

        String feedStatus="";

        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT st_feedStatus FROM statusTable WHERE " + StaticResources.B_SATUS_EVENTID + " = " + eventId;

            cursor = cidatabase.rawQuery(selectQuery, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                String lastStatus;
                // Walks through every matching row, so the value kept is the status in the last
                // row.
                do {

                    lastStatus = cursor.getString(0);

                } while (cursor.moveToNext());
                feedStatus = lastStatus;
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException ex) {

            Utils.printMessage("Could not open events in database");

        } catch (SQLException ex) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());

        } finally {

            if (cidatabase != null) {
                cidatabase.close();

            }

            if (cursor != null) {
                cursor.close();

            }


        }


        // Returns true only when the stored status is exactly "true". No matching row, any other
        // value, or a caught exception all give false.
        if (Boolean.TRUE.equals(feedStatus.equals("true")))
        {

            return true;

        }


        return false;
    }

}
