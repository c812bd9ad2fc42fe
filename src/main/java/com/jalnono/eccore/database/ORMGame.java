/*
 * Stores an event's game pieces in gamePiecesTable as Beacon values, reads them back, and deletes
 * an event's rows from beaconTable. insertPieces replaces the table's contents with a list of
 * Beacons and insertPieceById adds a single row. getPieceFromEvent and getPiecesFromEvent look
 * rows up by eventId. getInstance has to run first to set the static helper, and each method
 * reassigns the shared static database handle. Errors during reads are logged and give null or an
 * empty list.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Beacon;

import java.util.ArrayList;

public class ORMGame extends ORMbase {
    
    private static ORMGame ourInstance = new ORMGame();

    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMGame() {
    }

    public static ORMGame getInstance(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        dbHelper = dbh.getDbHelper();
        return ourInstance;
    }

    /**
     * An empty eventId skips the delete and a null one throws NullPointerException; whenever the
     * method returns, it returns true. Unlike the other methods, this one leaves the database
     * open.
     */
    public boolean deleteBeacons(String eventId) {

        cidatabase = dbHelper.getWritableDatabase();
        if (!eventId.equals("")){
            cidatabase.execSQL("DELETE FROM beaconTable WHERE eventId = ?", new Object[]{eventId});
        }
        return true;
    }

    /**
     * name is bound as text, so 3 becomes "3". Only the first matching row becomes a Beacon, built
     * from columns 3, 4, 5, 2, 1 and 6 in that constructor order. The result is null when nothing
     * matches or a query error is caught.
     */
    public Beacon getPieceFromEvent(String event, int name) {

        Cursor cursor = null;
        Beacon beacon = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  "
                    + "* FROM gamePiecesTable WHERE (eventId = ? AND name = ? )";

            cursor = cidatabase.rawQuery(selectQuery, new String[]{event, String.valueOf(name)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        beacon = new Beacon(cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(2),cursor.getString(1),cursor.getString(6));
            } else {
                System.out
                        .println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
                Log.e(ContentValues.TAG, "Could not open beacons in database");
        } catch (SQLException e) {
                Log.e(ContentValues.TAG, "Could not getCategoryName data");
                Log.e(ContentValues.TAG, "Exception:" + e.getMessage());
        }finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return beacon;
    }

    /**
     * Returns the uuidmm value of each row for the event, in table order, or an empty list when
     * none match or a query error is caught.
     */
    public ArrayList<String> getPiecesFromEvent(String event) {

        Cursor cursor = null;
        ArrayList<String> pieces = new ArrayList<>();
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  "
                    + "uuidmm FROM gamePiecesTable WHERE eventId = ?";

            cursor = cidatabase.rawQuery(selectQuery, new String[]{event});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    pieces.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out
                        .println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Log.e(ContentValues.TAG, "Could not open beacons in database");
            pieces = new ArrayList<>();
        } catch (SQLException e) {
            Log.e(ContentValues.TAG, "Could not getCategoryName data");
            Log.e(ContentValues.TAG, "Exception:" + e.getMessage());
            pieces = new ArrayList<>();
        }finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return pieces;
    }

    /**
     * Adds one row with the given id, eventId and an empty name. getPieceFromEvent binds a
     * non-empty numeric string for name, so it never finds this row. The result is true even when
     * the insert threw, and the commit in finally runs either way.
     */
    public boolean insertPieceById(String id, String eventId){
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues initialValues = new ContentValues();
            initialValues.put("eventId", eventId);
            initialValues.put("name", "");
            initialValues.put("id", id);
            long id2 = cidatabase.insertOrThrow(
                    "gamePiecesTable", null,
                    initialValues);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }

    /**
     * Each Beacon becomes one row carrying eventId, the Beacon's id as name, and its uuid, major,
     * minor and uuidmm.
     */
    public boolean insertPieces(ArrayList<Beacon> list, String eventId){
        cidatabase = dbHelper.getWritableDatabase();
        if (list != null){
            // Clears every row of gamePiecesTable for all events, not only eventId. This delete
            // runs before the transaction begins, so a failed insert later does not bring the old
            // rows back.
            cidatabase.execSQL("DELETE FROM gamePiecesTable");
        }
        try {
            cidatabase.beginTransaction();
            // A null list skips the delete above and throws NullPointerException here, which the
            // catch turns into a false result.
            for (Beacon item : list){
                ContentValues initialValues = new ContentValues();
                initialValues.put("eventId", eventId);
                initialValues.put("name", item.getId());
                initialValues.put("uuid", item.getUuid());
                initialValues.put("major", item.getMajor());
                initialValues.put("minor", item.getMinor());
                initialValues.put("uuidmm", item.getUuidmm());
                long id = cidatabase.insertOrThrow(
                        "gamePiecesTable", null,
                        initialValues);
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
            return false;
        } finally {
            // Marked successful only after every insert, so a failure halfway rolls back the
            // inserts made so far and the method returns false.
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }
}
