/*
 * Reads per-event privilege flags from SQLite through one shared instance. getInstance must be
 * called before any read, because it sets the static helper that each query method opens a
 * readable database from, and each later call replaces that helper. The three read methods each
 * run a raw query and treat a column holding exactly "1" as true. They log and swallow SQLite
 * errors and close the database and cursor in finally. They return a single flag, a flat list of
 * flags, or an EventPrivileges object that falls back to granting everything.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.EventPrivileges;

import java.util.ArrayList;

public class ORMPrivileges extends ORMbase {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static ORMPrivileges ourInstance = new ORMPrivileges();
    /**
     * Static, so it is shared by every query method, reassigned on each call and closed in that
     * call's finally block.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Null until getInstance runs, so a query made before then fails on the first line of its try
     * block.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMPrivileges() {
    }

    /**
     * Static factory method for this ORM, uses singleton pattern to return the common instance,
     *  bound to a database helper for the given context.
     * @param context
     *  The application context where the ORM is initialized
     * @return
     *  The shared instance
     */
    public static ORMPrivileges getInstance(Context context) {
        // Builds a new DatabaseHandler on every call, so the helper tracks the most recent context
        // passed in.
        dbHelper = new DatabaseHandler(context).getDbHelper();
        return ourInstance;
    }


    /**
     * Reads column 0 of each row and overwrites the result each time, so the last row decides:
     * rows "0" then "1" give true; no rows or a caught error give false.
     */
    public boolean getPrivilege(String eventID, String privilegeName){
        boolean privilege = false;
        String selectQuery = "";
        Cursor cursor = null;
        try{
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(selectQuery, null);
            if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0){
                do{
                    // Only the exact string "1" is true; "0", "true" or "yes" all give false.
                    privilege=cursor.getString(0).equals("1");
                } while(cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }catch (SQLiteException mSQLiteException){
            Utils.printMessage("Could not open events in database");
        }catch (SQLException mSQLException){
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+mSQLException.getMessage());
        }finally {
            if(cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        return privilege;
    }


    /**
     * Appends three flags per row from columns 1 to 3, in the order becomeSpeaker, visibility,
     * sendQuestions, and ignores column 0. Two rows therefore give six entries, and no rows give
     * an empty list.
     */
    public ArrayList<Boolean> getPrivileges(String eventID){
        ArrayList<Boolean> privileges = new ArrayList<>();
        String selectQuery = "";
        Cursor cursor = null;
        try{
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(selectQuery, null);
            if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0){
                do{
                    boolean becomeSpeaker = cursor.getString(1).equals("1");
                    boolean visibility = cursor.getString(2).equals("1");
                    boolean sendQuestions = cursor.getString(3).equals("1");
                    privileges.add(becomeSpeaker);
                    privileges.add(visibility);
                    privileges.add(sendQuestions);
                } while(cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }catch (SQLiteException mSQLiteException){
            Utils.printMessage("Could not open events in database");
        }catch (SQLException mSQLException){
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+mSQLException.getMessage());
        }finally {
            if(cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        return privileges;
    }

    public boolean insertEventPrivilegeList(EventPrivileges eventPrivileges, String eventId) {
        boolean result = false;

        return result;
    }



    /**
     * Returns the stored {@link EventPrivileges}, or privileges that grant everything for the given
     *  event id when none could be read.
     */
    public EventPrivileges getPrivilegesList(String eventID){
        // Null marks that no row was read and selects the all-true fallback below.
        EventPrivileges eventPrivileges = null;
        String selectQuery = "";
        Cursor cursor = null;
        try{
            cidatabase = dbHelper.getReadableDatabase();
            cursor = cidatabase.rawQuery(selectQuery, null);
            if(cursor != null && cursor.moveToFirst() && cursor.getCount() > 0){
                do{
                    // Columns 1 to 4 are the flags and column 0 the id; each row replaces the
                    // previous object, so the last row is returned.
                    eventPrivileges = new EventPrivileges(cursor.getString(1).equals("1")
                            ,cursor.getString(2).equals("1")
                            ,cursor.getString(3).equals("1")
                            ,cursor.getString(4).equals("1")
                            ,cursor.getString(0));
                } while(cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        }catch (SQLiteException mSQLiteException){
            Utils.printMessage("Could not open events in database");
        }catch (SQLException mSQLException){
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+mSQLException.getMessage());
        }finally {
            if(cidatabase != null)
                cidatabase.close();
            if (cursor != null)
                cursor.close();
        }
        if (eventPrivileges == null) {
            // This fallback takes its id from the eventID argument, whereas a stored row takes it
            // from column 0.
            return new EventPrivileges(true,true,true,true,eventID);
        }
        return eventPrivileges;
    }
}
