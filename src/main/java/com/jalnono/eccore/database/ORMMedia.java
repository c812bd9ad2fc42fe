/*
 * Stores and reads file records for a media item in the SQLite table mediaTable, keyed by media
 * type and media id. getInstance builds a DatabaseHandler from the given context and keeps its
 * helper in a static field, so it must run before any read or write. create defines the table,
 * insertMediaList replaces the rows for one media id and type inside a transaction, and
 * getMediaFromResource reads them back into Files objects by column position. Each of these two
 * operations opens the database through the helper and closes it before returning.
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
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Files;

import java.util.ArrayList;

public class ORMMedia extends ORMbase implements DatabaseOperation, IORM {

    /**
     * The single instance is created eagerly when the class loads.
     */
    private static ORMMedia ourInstance = new ORMMedia();
    /**
     * This is replaced on every getInstance call, so the shared instance always uses the helper
     * from the most recent context.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * This is shared by both data methods and reassigned at the start of each, so it only refers
     * to the connection of the current call.
     */
    private static SQLiteDatabase database;

    private ORMMedia() {
    }

    public static ORMMedia getInstance(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getDbHelper();
        return ourInstance;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String columnName, String columnValue) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String SQL) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        // Column order matters: getMediaFromResource reads indices 3 to 6 as file id, title, url
        // and mime, so a column inserted before these would shift every read.
        db.execSQL("create table mediaTable ("
                + "me_mediaType VARCHAR,"
                + "me_mediaId VARCHAR,"
                + StaticResources.B_MEDIA_EVENTID + " VARCHAR,"
                + "me_mediafileId VARCHAR,"
                + "me_mediafileTitle VARCHAR,"
                + "me_mediafileurl VARCHAR,"
                + "me_mediafileMime VARCHAR" + ")");

    }

    @Override
    public boolean insertList(Object collection) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public Object getBySearchword(String searchWord) {
        return null;
    }

    /**
     * The result is never null; it is empty when nothing matches or when a database error is
     * caught.
     */
    public ArrayList<Files> getMediaFromResource(int mediaType, String mediaId) {
        ArrayList<Files> listFiles = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getWritableDatabase();
            String strSQL = "SELECT  *  FROM mediaTable WHERE me_mediaType = ? AND me_mediaId = ?";
            // mediaType is stored as text by insertMediaList, so it is compared as text too, e.g.
            // type 2 matches the stored value "2".
            cursor = database.rawQuery(strSQL, new String[]{String.valueOf(mediaType), String.valueOf(mediaId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                listFiles = new ArrayList<Files>();
                Files file;
                do {
                    // Indices 0 to 2 hold media type, media id and event id and are not copied
                    // into the Files object.
                    file = new Files(cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
                    listFiles.add(file);
                } while (cursor.moveToNext());
            } else {
                //No media available
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            // Errors are logged and turned into an empty list so callers need no exception
            // handling.
            listFiles = new ArrayList<Files>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listFiles = new ArrayList<Files>();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return listFiles;
    }


    /**
     * All rows get the same event id, media id and media type; only the per-file fields differ.
     */
    public void insertMediaList(ArrayList<Files> fileList, String mediaId, int mediaType, String eventId) {
        int status = 0;
        long rowdId = 0;
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        if (fileList != null && fileList.size() > 0) {
            // Old rows for this mediaId and mediaType are removed only when new files are given,
            // so an empty list leaves the stored media untouched. The delete is part of the
            // transaction, so a failed insert below restores them.
            database.execSQL("DELETE FROM mediaTable WHERE me_mediaId= ? AND me_mediaType= ?",
                    new Object[]{mediaId, mediaType});
        }
        try {
            for (Files files : fileList) {
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_MEDIA_EVENTID, eventId);
                values.put("me_mediaId", mediaId);
                values.put("me_mediaType", String.valueOf(mediaType));
                values.put("me_mediafileId", files.getId());
                values.put("me_mediafileTitle", files.getTitle());
                values.put("me_mediafileurl", files.getUrl());
                values.put("me_mediafileMime", files.getMime());

                // insertOrThrow throws on a failed row, which jumps past setTransactionSuccessful
                // so the whole batch, including the delete above, is rolled back.
                rowdId = database.insertOrThrow("mediaTable", null, values);
                status = rowdId < 0 ? -1 : (rowdId == 0) ? 0 : 1;
            }
            // Reached only after every file was inserted, marking the delete and inserts to be
            // committed together.
            database.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        } finally {
            // Commits when the transaction was marked successful, otherwise rolls back; it must
            // run before the database is closed.
            database.endTransaction();
            if (database != null)
                database.close();
        }
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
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
    public void printErrorLog(String message) {

    }
}
