/*
 * Stores and reads the beacons of an event in a SQLite table named beaconTable. getInstance sets
 * the static database helper and returns one eagerly created instance; since the helper starts out
 * null, getInstance must run before any other method. Each method opens the database from that
 * helper and runs statements filtered by eventId with a bound argument; the read methods and
 * insertBeacons close the database when done. The read methods return an empty list or false
 * instead of null when there are no rows or a SQL error occurs, and insertBeacons replaces an
 * event's beacons inside one transaction.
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

/**
 * Database access for beacons
 *
 */
public class ORMBeacon extends ORMbase {

    /**
     * Eager singleton; the helper is static, so each getInstance call replaces it for every holder
     * of this instance.
     */
    private static ORMBeacon ourInstance = new ORMBeacon();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;

    private ORMBeacon() {

    }

    public static ORMBeacon getInstance(Context context) {
        DatabaseHandler cia = new DatabaseHandler(context);
        dbHelper = cia.getDbHelper();
        return ourInstance;
    }

    /**
     * Function for deleting the beacons of an event
     *
     * @param beaconEventId
     * @return true
     */
    public boolean deleteBeacons(String beaconEventId) {
        cidatabase = dbHelper.getWritableDatabase();
        // An empty id skips the delete but still returns true; a null id throws
        // NullPointerException at this check.
        if (!beaconEventId.equals("")) {
            String DELETE_TABLE_BEACONS = "DELETE FROM beaconTable WHERE eventId = ?";
            // The id is bound as an argument, so quotes in it cannot change the statement.
            cidatabase.execSQL(DELETE_TABLE_BEACONS, new Object[]{beaconEventId});
        }
        return true;
    }

    /**
     * Function for getting Beacons
     *
     * @param beaconEventId
     * @return list with beacons
     */
    public ArrayList<Beacon> getBeaconsFromEvent(String beaconEventId) {
        Cursor cursor = null;
        ArrayList<Beacon> result = new ArrayList<Beacon>();
        String yourQuery;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            yourQuery = "SELECT  *  FROM beaconTable WHERE eventId = ?";
            cursor = cidatabase.rawQuery(yourQuery, new String[]{String.valueOf(beaconEventId)});
            // Unlike banner reads, no rows yields an empty list here, and so do both exception
            // paths below.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    // Six columns are read by position, so this relies on beaconTable's column
                    // order matching the order of the Beacon constructor's parameters.
                    Beacon beacon = new Beacon(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
                    result.add(beacon);
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                result = new ArrayList<Beacon>();
            }
        } catch (SQLiteException e) {
            Log.e("ContentValues", "Could not open beacons in database");
            result = new ArrayList<Beacon>();
        } catch (SQLException e) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + e.getMessage());
            result = new ArrayList<Beacon>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {

                cursor.close();
            }
        }
        return result;
    }

    /**
     * Function for getting Beacons as a String
     *
     * @param beaconEventId
     * @return list with beacons
     */
    public ArrayList<String> getBeaconsFromEventAsString(String beaconEventId) {
        Cursor cursor = null;
        ArrayList<String> result = new ArrayList<String>();
        String yourQuery;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            // Only the uuidmm column is selected, so each list entry is one beacon's uuidmm value.
            yourQuery = "SELECT uuidmm FROM beaconTable WHERE eventId = ?";
            cursor = cidatabase.rawQuery(yourQuery, new String[]{String.valueOf(beaconEventId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                result = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Log.e("ContentValues", "Could not open beacons in database");
            result = new ArrayList<String>();
        } catch (SQLException e) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + e.getMessage());
            result = new ArrayList<String>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {

                cursor.close();
            }
        }
        return result;
    }

    /**
     * Function to check if the event has any beacons
     *
     * @param beaconEventId
     * @return true if at least one beacon is stored for the event
     */
    public boolean hasBeaconsNearby(String beaconEventId) {
        Cursor cursor = null;
        boolean result = false;
        ArrayList<String> content = new ArrayList<String>();
        String yourQuery;
        int resultInt = 0;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            yourQuery = "SELECT COUNT  (*) FROM beaconTable WHERE eventId = ?";
            cursor = cidatabase.rawQuery(yourQuery, new String[]{String.valueOf(beaconEventId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                // COUNT always returns one row, read as a string and parsed, e.g. "3" becomes 3
                // and later makes the method return true.
                resultInt = Integer.parseInt(cursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
                resultInt = 0;
            }
        } catch (SQLiteException e) {
            Log.e("ContentValues", "Could not open beacons in database");
            result = false;
        } catch (SQLException e) {
            Log.e("ContentValues", "Could not getCategoryName data");
            Log.e("ContentValues", "Exception:" + e.getMessage());

        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {

                cursor.close();
            }
        }

        // On either exception resultInt keeps its initial 0, so the method returns false whenever
        // the count could not be read.
        if (resultInt > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Function for inserting Beacons
     *
     * @param beaconList
     * @param beaconEventId
     * @return whether every beacon was stored
     */
    public boolean insertBeacons(ArrayList<Beacon> beaconList, String beaconEventId) {
        cidatabase = dbHelper.getWritableDatabase();
        // The transaction begins before the delete, so the old rows and the new ones are replaced
        // together or not at all.
        cidatabase.beginTransaction();

        // Clears the beacons of beaconEventId before inserting, inside the transaction; a null
        // list skips the delete but then throws NullPointerException in the for loop.
        if (beaconList != null) {
            String DELETE_TABLE_BEACONS = "DELETE FROM beaconTable WHERE eventId = ?";
            cidatabase.execSQL(DELETE_TABLE_BEACONS, new Object[]{beaconEventId});
        }

        try {

            for (Beacon beacon : beaconList) {
                ContentValues values = new ContentValues();
                values.put("uuid", beacon.getUuid());
                values.put("id", beacon.getId());
                values.put("major", beacon.getMajor());
                values.put("minor", beacon.getMinor());
                values.put("eventId", beacon.getEventId());
                values.put("uuidmm", beacon.getUuidmm());
                // insertOrThrow throws SQLException when a row cannot be inserted, which ends the
                // loop and goes to the catch below.
                long retId = cidatabase.insertOrThrow("beaconTable", null, values);

                if (retId < 0) {

                } else if (retId == 0) {
                } else {

                }


            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
            // Returning here still runs the finally block, so the transaction ends without being
            // marked successful.
            return false;
        } finally {
            // The transaction is marked successful only after every insert, so a failure rolls
            // back the delete and the rows inserted before it.
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
        return true;
    }
}
