/*
 * Reads and replaces the rows of registrationTable through one shared instance. Each getInstance
 * call rebinds that instance's static database helper, so getInstance must run before either query
 * method. getRegistrationList turns every row matching an attendee id into a Registration, and
 * returns an empty list when nothing matches or SQL fails. insertRegistrationList clears the table
 * and writes a new list inside one transaction. Both methods open the database into a shared
 * static field and close it before they return.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Registration;

import java.util.ArrayList;

/**
 * ORM that works with Registration questions
 * Uses singleton pattern for the active instance, that is only one..
 */
public class ORMRegistration extends ORMbase {

    /**
     * Created eagerly once; the private constructor keeps it the only instance.
     */
    private static ORMRegistration ourInstance = new ORMRegistration();
    /**
     * Shared by both methods; each call reassigns it and closes it in its finally block.
     */
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMRegistration() {
    }

    /**
     * Static factory method for this ORM, uses singleton pattern to return the common instance,
     *  bound to a database helper for the given context.
     * @param context
     *  The application context where the ORM is initialized
     * @return
     *  The shared instance
     */
    public static ORMRegistration getInstance(Context context) {
        // Replaces the helper on every call, so the context passed last decides which database
        // later calls use.
        dbHelper = new DatabaseHandler(context).getDbHelper();
        return ourInstance;
    }


    public ArrayList<Registration> getRegistrationList(String attendeeId){
        // sqlEscapeString quotes and escapes the id; a null id becomes the text "null" through
        // String.valueOf and so matches only rows holding that literal.
        String selectQuery = "SELECT " + " * " + " FROM " + "registrationTable" + " WHERE " + "re_attendeId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(attendeeId));
        ArrayList<Registration> regList;
        Cursor cursor  = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                regList = new ArrayList<>();
                do{
                    // Columns are read by position 0 to 4, so the constructor argument order
                    // depends on the table's column order rather than on names.
                    Registration temp = new Registration(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4));
                    regList.add(temp);
                } while(cursor.moveToNext());
            } else{
                System.out.println(" Cursor is null or empty");
                // No matching rows gives an empty list, never null, and the SQL failure branches
                // below do the same.
                regList = new ArrayList<>();
            }
        } catch (SQLiteException mSQLiteException) {
            Utils.printMessage("Could not open events in database");
            regList = new ArrayList<>();
        } catch (SQLException mSQLException) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+mSQLException.getMessage());
            regList = new ArrayList<>();
        } finally {
            if(cidatabase != null)
                cidatabase.close();
            if(cursor != null)
                cursor.close();
        }
        return regList;
    }

    /**
     * Insertion of registration questions list
     * @param qestions ArrayList<{@link Registration}>
     */
    public void insertRegistrationList(ArrayList<Registration> qestions,String attendeeId) {
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.beginTransaction();
        if (qestions != null && qestions.size() > 0){
            // Deletes every row of the table, for any attendee, and only when the new list is
            // non-empty; an empty list leaves the stored rows as they were.
            cidatabase.execSQL("DELETE FROM "+"registrationTable");
        }
            try{
            // A null list throws here inside the try, is caught and logged, and the transaction
            // ends without being marked successful.
            for(Registration registration: qestions){
                ContentValues values = new ContentValues();
                values.put("re_id",            registration.getId());
                values.put("re_response",      registration.getResponse());
                values.put("re_language",      registration.getLanguage());
                values.put("re_question",      registration.getQuestion());
                values.put("re_type",          registration.getType());
                // Every row takes the attendeeId argument, not a value carried by the
                // Registration.
                values.put("re_attendeId",     attendeeId);
                // insertOrThrow raises SQLException on a constraint failure such as a duplicate
                // key, which the catch below logs, so one bad row discards the whole batch.
                cidatabase.insertOrThrow("registrationTable",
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
