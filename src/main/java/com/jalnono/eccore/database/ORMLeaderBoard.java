/*
 * Caches leaderboard entries per event in leaderBoardTable, where ld_isFromClassification
 * separates general classification rows (1) from the user's own classification rows (0). Two
 * Volley success listeners store fetched lists, refresh an ORMCache timestamp and forward the list
 * with response codes 45 and 44. General classification arrives in pages whose offset is kept in
 * the "leaderclassification" preference and added to each row's rank; the first page replaces
 * earlier rows. The query methods read rows back by event, ordered by rank. getInstance must be
 * called first, since writes rely on the dbHelper, operation object and static eventId it sets.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMLeaderBoard extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Recreated on every getInstance call and used for all reads and writes in this class.
     */
    protected static DatabaseOperationRequest<LeaderboardAttendee> leaderBoardOperation;
    private static ORMLeaderBoard ourInstance = new ORMLeaderBoard();
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMLeaderBoard() {

    }

    /**
     * Refreshes shared state on each call. eventId comes from the "eventId" preference and is what
     * writes and deletes use, while the query methods take their own eventId argument.
     */
    public static ORMLeaderBoard getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        ORMbase.context = context;
        leaderBoardOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", ORMbase.context);
        return ourInstance;
    }

    @Override
    public Integer countByEventByField(String condition, String eventID) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("create table leaderBoardTable (" + StaticResources.B_LEADERBOARD_EVENT_ID + " VARCHAR," +
                "ld_attendeeId VARCHAR " +
                ",ld_lastName VARCHAR" +
                ",ld_firstName VARCHAR" +
                ",ld_rank INTEGER" +
                ",ld_points INTEGER" +
                ",ld_photo VARCHAR" +
                ",ld_isFromClassification INTEGER " + ")");
    }

    @Override
    public void printErrorLog(String log) {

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
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    /**
     * The event id column takes the shared static eventId, not a value from the object, so rows
     * are filed under whichever event was current when they were written.
     */
    @Override
    public ContentValues getContentValues(Object object) {

        LeaderboardAttendee leaderBoard = (LeaderboardAttendee) object;
        ContentValues iniValues = new ContentValues();
        iniValues.put(StaticResources.B_LEADERBOARD_EVENT_ID, eventId);
        iniValues.put("ld_attendeeId", leaderBoard.getId());
        iniValues.put("ld_photo", leaderBoard.getPhoto_url());
        iniValues.put("ld_firstName", leaderBoard.getFirst_name());
        iniValues.put("ld_lastName", leaderBoard.getLast_name());
        iniValues.put("ld_points", leaderBoard.getPoints());
        iniValues.put("ld_rank", leaderBoard.getRank());
        iniValues.put("ld_isFromClassification", leaderBoard.getFromClassification());

        return iniValues;
    }

    /**
     * Arguments are positional, so this order must match the LeaderboardAttendee constructor.
     * Points, rank and the flag are read as ints.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        return new LeaderboardAttendee(

                cursor.getString(cursor.getColumnIndex("ld_attendeeId")),
                cursor.getString(cursor.getColumnIndex("ld_firstName")),
                cursor.getString(cursor.getColumnIndex("ld_lastName")),
                cursor.getString(cursor.getColumnIndex("ld_photo")),
                cursor.getInt(cursor.getColumnIndex("ld_points")),
                cursor.getInt(cursor.getColumnIndex("ld_rank")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_LEADERBOARD_EVENT_ID)),
                cursor.getInt(cursor.getColumnIndex("ld_isFromClassification"))

        );
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    /**
     * Returns true without writing anything; rows are stored through insertlist instead.
     */
    @Override
    public boolean insert(Object object) {
        return true;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }


    /**
     * Likewise returns true without touching the table.
     */
    @Override
    public boolean update(Object object) {
        return true;
    }


    /**
     * The delete handed to insertlist targets only this event's own-classification rows, leaving
     * general classification rows and other events alone.
     */
    private void insertMyClassificationList(ArrayList<LeaderboardAttendee> models) {

        String sqlDelete;

        // sqlEscapeString quotes and escapes eventId before it is spliced into the statement.
        sqlDelete = "delete from leaderBoardTable where ( ld_isFromClassification=0  and " +
                StaticResources.B_LEADERBOARD_EVENT_ID + "=" + DatabaseUtils.sqlEscapeString(eventId) + ")";

        //insert
        cidatabase = dbHelper.getWritableDatabase();
        leaderBoardOperation.insertlist(
                models,
                LeaderboardAttendee.class,
                cidatabase,
                "leaderBoardTable",
                sqlDelete, this);

    }

    public Response.Listener<ArrayList<LeaderboardAttendee>> insertMyClassificationSuccessListener(final VolleyResponseListener completedHandle) {
        return new Response.Listener<ArrayList<LeaderboardAttendee>>() {

            @Override
            public void onResponse(ArrayList<LeaderboardAttendee> models) {
                insertMyClassificationList(models);
                // Records the refresh time under the "C_MY_LEADERBOARD" key for the current event.
                ORMCache.getInstance(context).inserTimestampActual("C_MY_LEADERBOARD", eventId);

                if (completedHandle != null)
                    completedHandle.onResponse(models, 45);

            }
        };
    }

    public Response.Listener<ArrayList<LeaderboardAttendee>> insertClassificationSuccessListener(final VolleyResponseListener completedHandle) {
        return new Response.Listener<ArrayList<LeaderboardAttendee>>() {

            @Override
            public void onResponse(ArrayList<LeaderboardAttendee> models) {
                // The offset advances by 20 per page regardless of how many rows arrived. For
                // example, pages at offset 0 and then 20 get ranks starting at 1 and 21, and the
                // stored offset becomes 40.
                int offset = Preferences.getInt("leaderclassification", 0, context);

                // A stored offset of -1 drops the page: nothing is written, no timestamp is
                // recorded and completedHandle is not called.
                if (offset == -1) return;
                insertClassificationList(models, offset);
                offset += 20;
                Preferences.put("leaderclassification", offset, context);
                ORMCache.getInstance(context).inserTimestampActual("C_LEADERBOARD", eventId);

                if (completedHandle != null)
                    completedHandle.onResponse(models, 44);

            }
        };
    }

    /**
     * Returns the top three general classification rows for the given event, lowest rank first.
     */
    public ArrayList<LeaderboardAttendee> getTopClassificationList(String eventId) {

        String sql =
                "SELECT  *  " +
                        "FROM leaderBoardTable " +
                        "WHERE (" + StaticResources.B_LEADERBOARD_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(eventId) +
                        " AND ld_isFromClassification = 1 " +
                        ") ORDER by " + "ld_rank " + "COLLATE NOCASE" +
                        " ASC LIMIT 3";


        cidatabase = dbHelper.getWritableDatabase();
        return leaderBoardOperation.rawQuery(this, sql, cidatabase);
    }


    public ArrayList<LeaderboardAttendee> getClassificationList(String eventId) {

        // Sorts by rank and skips the first three rows, which getTopClassificationList shows,
        // returning up to 99999 more.
        String sql =
                "SELECT  *  " +
                        "FROM leaderBoardTable " +
                        "WHERE (" + StaticResources.B_LEADERBOARD_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(eventId) +
                        " AND ld_isFromClassification = 1 " +
                        ") ORDER by " + "ld_rank " + "COLLATE NOCASE" +
                        " ASC LIMIT 3,99999";


        cidatabase = dbHelper.getWritableDatabase();
        return leaderBoardOperation.rawQuery(this, sql, cidatabase);
    }

    /**
     * Returns all own-classification rows for the event, with no limit.
     */
    public ArrayList<LeaderboardAttendee> getMyClassificationList(String eventId) {

        String sql =

                "SELECT  *  " +
                        "FROM leaderBoardTable " +
                        "WHERE (" + StaticResources.B_LEADERBOARD_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(eventId) +
                        " AND ld_isFromClassification = 0 " +
                        ") ORDER by " + "ld_rank " + "COLLATE NOCASE" +
                        " ASC ";


        cidatabase = dbHelper.getWritableDatabase();
        return leaderBoardOperation.rawQuery(this, sql, cidatabase);
    }


    /**
     * Marks each item as general classification and numbers it from offset+1, changing the same
     * objects the listener later forwards. With offset 20 and three items, the ranks are 21, 22
     * and 23.
     */
    private void insertClassificationList(ArrayList<LeaderboardAttendee> models, int offset) {

        int rank = 1;

        String sqlDelete;
        for (LeaderboardAttendee item : models
                ) {
            item.setFromClassification(true);
            item.setRank(rank + offset);
            rank++;
        }

        // Only the first page (offset 0) clears this event's earlier general rows. Later pages
        // pass an empty delete so previous pages stay.
        if (offset == 0) {

            sqlDelete =
                    "delete from leaderBoardTable where ( ld_isFromClassification=1  and " +
                            StaticResources.B_LEADERBOARD_EVENT_ID + "=" + DatabaseUtils.sqlEscapeString(eventId) + ")";

        } else
            sqlDelete = "";


        //insert
        cidatabase = dbHelper.getWritableDatabase();
        leaderBoardOperation.insertlist(
                models,
                LeaderboardAttendee.class,
                cidatabase,
                "leaderBoardTable",
                sqlDelete, this);


    }

    /**
     * Counts both own and general classification rows for the event.
     */
    public int getLeaderBoardCount(String eventId) {
        cidatabase = dbHelper.getWritableDatabase();
        String sql = "SELECT COUNT " + " (*) " + " FROM leaderBoardTable " +
                "WHERE " + StaticResources.B_LEADERBOARD_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(eventId);

        return leaderBoardOperation.count(sql, cidatabase);
    }


}
