/*
 * Keeps user notes in a local SQLite table, notesTable, and reads them back for display and for
 * syncing. getInstance must run first: it stores the DatabaseHelper in a static field that every
 * note method uses to open a database. Writes run inside transactions and store one Note per row,
 * with a status given by the caller. Reads run raw queries and map the first five columns to Note
 * objects. The status column drives sync: getNotesPostToSincro and getNotesUpdateToSincro fetch
 * rows with status "1" or "2", and isAnyNoteToSincro checks for any status other than "0".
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
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.List;

public class ORMNotes extends ORMbase implements DatabaseOperation, IORM {
    /**
     * Each note method assigns a new handle from dbHelper here. Because the field is static, every
     * caller of the singleton shares it.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Set by getInstance and null until then, so a note method called before getInstance fails
     * when it asks for a database.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    //Singleton
    private static ORMNotes ourInstance = new ORMNotes();

    /**
     * Each call builds a new DatabaseHandler and replaces the static helper, then returns the same
     * single instance. Every method afterwards uses the helper from the latest call.
     */
    public static ORMNotes getInstance(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        dbHelper = db.getDbHelper();
        return ourInstance;
    }
    private ORMNotes() {
    }
    @Override
    public void printErrorLog(String message) {

    }
    @Override
    public void create(SQLiteDatabase cidatabase) {
        // All six columns are text and there is no key or unique constraint, so inserting a note
        // whose no_id is already stored adds a second row instead of failing. Reads map columns by
        // position in this order: a SELECT * cursor gives no_id at index 0 through no_status at
        // index 5.
        String sql1 = "create table notesTable (no_id VARCHAR,no_user_id VARCHAR,no_note VARCHAR,no_resource_type VARCHAR,no_resource_id VARCHAR,no_status VARCHAR)";
        cidatabase.execSQL(sql1);
    }
    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getEntity(Cursor icursor) {
        return null;
    }
    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }
    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }
    @Override
    public Integer countByField() {
        return null;
    }
    @Override
    public Integer countByEventByField(String eventId, String type) {
        return null;
    }

    @Override
    public Object getBySearchword(String cityName) {
        return null;
    }

    @Override
    public boolean insertList(Object entities) {
        return false;
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }
    @Override
    public boolean deleteById(Object entity, long element) {
        return false;
    }
    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }
    //Note specific methods
    public void insertNotesListWithNoDelete(List<Note> entities,String userId,String no_status) {
        // Adds the notes to the rows already stored. Every row gets the same no_status argument in
        // place of any status the Note holds, and userId is not read.
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            for (Note entity : entities) {
                ContentValues valuesQuery = new ContentValues();
                ContentValues values = new ContentValues();
                valuesQuery.put("no_id", entity.getId());
                valuesQuery.put("no_note", entity.getNote());
                valuesQuery.put("no_resource_id", entity.getResource_id());
                valuesQuery.put("no_resource_type", entity.getResource_type());
                valuesQuery.put("no_user_id", entity.getUser_id());
                valuesQuery.put("no_status", no_status);
                // insertOrThrow raises on failure, so one failing note ends the loop and the notes
                // after it are never inserted.
                long inserted = cidatabase.insertOrThrow("notesTable", null, valuesQuery);
                int num = inserted < 0 ? -1 : (inserted == 0) ? 0 : 1;
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // The transaction is committed even after a failed insert
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }

    }
    /**
     * Replaces a user's notes in one transaction: it deletes every row whose no_user_id equals
     * userId, then inserts the given notes. The inserted rows carry each note's own user id, not
     * userId. The delete is skipped for a null or empty list. An empty list then commits nothing,
     * while a null list throws a NullPointerException at the loop, which the catch logs before
     * endTransaction rolls back.
     */
    public void insertNotesList(List<Note> entities,String userId,String no_status) {
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.beginTransaction();
        if(entities!=null && entities.size()>0){
            //Here delete all the notes from the user
            cidatabase.delete("notesTable", "no_user_id = ?",
                    new String[]{userId});
        }
        try {
            for (Note entity : entities) {
                ContentValues valuesQuery = new ContentValues();
                ContentValues values = new ContentValues();
                valuesQuery.put("no_id", entity.getId());
                valuesQuery.put("no_note", entity.getNote());
                valuesQuery.put("no_resource_id", entity.getResource_id());
                valuesQuery.put("no_resource_type", entity.getResource_type());
                valuesQuery.put("no_user_id", entity.getUser_id());
                valuesQuery.put("no_status", no_status);
                long inserted = cidatabase.insertOrThrow("notesTable", null, valuesQuery);
                int num = inserted < 0 ? -1 : (inserted == 0) ? 0 : 1;
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // The transaction is marked successful only after every note, so a failing note rolls
            // back the delete and the notes inserted before it.
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }
    /**
     * This is the single-note form of the list insert. Its transaction is committed in finally,
     * even after a failure, and userId is not used.
     */
    public void insertNote(Note entity, String userId, String status) {
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues valuesQuery = new ContentValues();
            ContentValues values2 = new ContentValues();
            valuesQuery.put("no_id", entity.getId());
            valuesQuery.put("no_note", entity.getNote());
            valuesQuery.put("no_resource_id", entity.getResource_id());
            valuesQuery.put("no_resource_type", entity.getResource_type());
            valuesQuery.put("no_user_id", entity.getUser_id());
            valuesQuery.put("no_status", status);
            // A failure here is only logged. The transaction still commits with no new row, and
            // the caller gets no signal because the method returns nothing.
            long inserted = cidatabase.insertOrThrow("notesTable", null, valuesQuery);
            int num = inserted < 0 ? -1 : (inserted == 0) ? 0 : 1;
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
    }
    /**
     * Rewrites the note text, status and resource type of every row with the note's no_id, leaving
     * the user and resource id as stored. It returns true whether zero, one or several rows match,
     * and even when the update throws, so the result says nothing about what changed.
     */
    public boolean updateNote(Note entity, String status) {
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues valuesQuery = new ContentValues();
            valuesQuery.put("no_note", entity.getNote());
            valuesQuery.put("no_status", status);
            valuesQuery.put("no_resource_type", entity.getResource_type());
            int updated = cidatabase.update("notesTable", valuesQuery, "no_id=?", new String[]{entity.getId()});
            int updatedIsNull = updated < 0 ? -1 : (updated == 0) ? 0 : 1;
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
     * The query compares userId with no_resource_id, not no_user_id. It returns null, not an empty
     * list, when no row matches or a database error occurs, so callers must check for null.
     */
    public ArrayList<Note> getNotesListByUserId(String userId) {
        ArrayList<Note> notes = new ArrayList<Note>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            String selectQuery = "SELECT  *  FROM notesTable WHERE no_resource_id = ?";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(userId)});
            // moveToFirst is false on an empty cursor, so the else branch handles the case where
            // no row matches.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Passes columns 0 to 4 (no_id, no_user_id, no_note, no_resource_type,
                    // no_resource_id) to the Note constructor by position; no_status is never read
                    // back.
                    notes.add(new Note(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                notes = null;
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            notes = null;
            return notes;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            notes = null;
            return notes;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return notes;
    }
    /**
     * Finds a note by resource type and id, and returns null when nothing matches or a database
     * error occurs.
     */
    public Note getNoteByResourceId(String resourceId,String type) {
        Note note = null;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            // no_id is text, so rows sort as strings. For ids 9 and 10 the order is "10" then "9",
            // and the note with id 9 is returned.
            String selectQuery = "SELECT  *  FROM notesTable WHERE (no_resource_type = ? AND no_resource_id  = ?) ORDER BY no_id ASC";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(resourceId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                // The last matching row wins
                do {
                    note = new Note(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                return note;
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            return note;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            return note;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return note;
    }
    /**
     * Returns the rows with the given status, one per resource id. It returns an empty list, never
     * null, when nothing matches or an error occurs.
     */
    public ArrayList<Note> getNotesToSincro(String no_status) {
        ArrayList<Note> notes = new ArrayList<Note>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            // With GROUP BY and SELECT *, SQLite returns one row for each no_resource_id and takes
            // the other columns from one row of that group. If a resource has three notes with
            // this status, only one of them comes back.
            String selectQuery = "SELECT  *  FROM notesTable WHERE no_status = ? GROUP BY no_resource_id";
            cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(no_status)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    notes.add(new Note(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                notes = new ArrayList<>();
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            notes = new ArrayList<>();
            return notes;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            notes = new ArrayList<>();
            return notes;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return notes;
    }
    /**
     * Returns true as soon as the query yields at least one row, without reading any column.
     */
    public boolean isAnyNoteToSincro() {
        ArrayList<Note> notes = new ArrayList<Note>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            // The text column is compared with the literal 0 as text, so any status other than "0"
            // counts, including the "1" and "2" used by the sync getters. Rows with a null status
            // never match.
            String selectQuery = "SELECT  *  FROM notesTable WHERE no_status != 0";
            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                } while (cursor.moveToNext());
                return true;
            } else {
                System.out.println(" Cursor is null or empty");
                return false;
            }
        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            return false;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            return false;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }
    /**
     * Lists the resource id of every note of the given type across all users, one entry per note,
     * so a resource with two notes appears twice. The query runs only when ORMUser returns a
     * stored user; with no user, an empty list comes back.
     */
    public ArrayList<String> getResourcesWithNotes(String resourceType) {
        ORMUser ormUser = ORMUser.getInstance(context);
        User user = ormUser.getUser();
        cidatabase = dbHelper.getReadableDatabase();
        ArrayList<String> resourceIds = new ArrayList<>();
        Cursor cursor = null;
        if (user != null) {
            try {

                cidatabase = dbHelper.getReadableDatabase();
                String selectQuery = "SELECT  no_resource_id  FROM notesTable WHERE no_resource_type = ?";
                cursor = cidatabase.rawQuery(selectQuery, new String[]{String.valueOf(resourceType)});
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    do {
                        resourceIds.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    resourceIds = new ArrayList<>();
                }
            } catch (SQLiteException sqle) {
                Utils.printMessage("Could not open events in database");
                resourceIds = new ArrayList<>();
                return resourceIds;
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                resourceIds = new ArrayList<>();
                return resourceIds;
            } finally {
                if (cidatabase != null) {
                    cidatabase.close();
                }
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return resourceIds;
    }

    public ArrayList<Note> getNotesPostToSincro() {
        // "" + 1 gives the text "1", which is bound as the no_status query argument.
        return getNotesToSincro("" + 1);
    }
    public ArrayList<Note> getNotesUpdateToSincro() {
        // Same lookup as above, for notes whose status is the text "2".
        return getNotesToSincro("" + 2);
    }
}
