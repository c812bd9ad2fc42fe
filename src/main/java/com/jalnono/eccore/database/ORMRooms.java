/*
 * Keeps each event's rooms in roomTable behind one shared instance whose static helper is replaced
 * on every getInstance call. getRoomName looks up a name by room id together with event id.
 * insertRoomsList replaces one event's rooms within a single transaction. Each method opens the
 * database into a shared static field and closes it before returning.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Room;

import java.util.ArrayList;

public class ORMRooms extends ORMbase {

    private static ORMRooms ourInstance = new ORMRooms();
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMRooms() {

    }

    /**
     * Static factory method for this ORM, uses singleton pattern to return the common instance,
     *  bound to a database helper for the given context.
     * @param context
    *  The application context where the ORM is initialized
     * @return
    *  The shared instance
     */
    public static ORMRooms getInstance(Context context) {
        // Rebinds the shared helper each time, so the context passed last decides the database
        // used by later calls.
        dbHelper = new DatabaseHandler(context).getDbHelper();
        return ourInstance;
    }

    /**
     * Get the name of the room
     * @param roomId
     */
    public String getRoomName(String roomId, String eventId){
        String roomName = "";
        // Both ids are escaped and quoted, and a room is found only under the matching event.
        String selectQuery = "SELECT  "
                + "ro_name"+" "
                + " FROM "
                + "roomTable"
                + " WHERE "
                + "("
                + "ro_id" +" = " + DatabaseUtils.sqlEscapeString(String.valueOf(roomId))
                + " AND "
                + StaticResources.B_ROOM_EVENTID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(eventId))
                + ")";
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(selectQuery, null);
            // If several rows match, the loop leaves the name of the last one; with no match or on
            // an SQL error the method returns the empty string.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do{
                    roomName = cursor.getString(0);
                } while(cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }catch (SQLiteException mSQLiteException){
            Utils.printMessage("Could not open 25 in database");
        }catch (SQLException mSQLException){
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+mSQLException.getMessage());
        }finally {
            if(cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        return roomName;
    }

    public void insertRoomsList(ArrayList<Room> rooms, String eventID) {
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.beginTransaction();
        // Removes only rows whose event column equals the eventID argument, and only for a
        // non-empty list. Inserted rows take their event from each Room, which may hold a
        // different value.
        if (rooms != null && rooms.size() > 0)
            cidatabase.delete(  "roomTable", StaticResources.B_ROOM_EVENTID + " = ?", new String[] {eventID});
        try{

            // A null list throws here, is caught and logged, and the transaction is not marked
            // successful.
            for(Room room: rooms){
                ContentValues values = new ContentValues();
                values.put("ro_id",                             room.getId());
                values.put("ro_name",                           room.getName());
                values.put(StaticResources.B_ROOM_EVENTID,      room.getEvent_id());
                // A duplicate or constraint failure throws, so the whole batch is discarded.
                cidatabase.insertOrThrow("roomTable",
                        null,
                        values);

            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Marked successful only after the last insert: a failure rolls back the delete too.
            cidatabase.endTransaction();
            if (cidatabase != null)
                cidatabase.close();
        }

    }

}
