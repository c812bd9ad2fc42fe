/*
 * Stores an event's schedule in SQLite through one shared instance and reads it back as Session
 * objects. create builds the session, day and room tables; insertSessionList and insertMeetingList
 * replace stored rows inside transactions; the query methods turn sessionTable rows into Session
 * objects through getEntity. Apart from create, each method that touches the database opens a
 * handle from the helper set by getInstance, keeps it in the static cidatabase field and closes it
 * before returning, so getInstance must run first. Meetings are stored as session rows with
 * se_isMeeting set, and their ids are matched by the MT prefix.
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
import com.jalnono.eccore.model.Meeting;
import com.jalnono.eccore.model.MeetingMember;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.utilities.TimeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ORMSchedule extends ORMbase implements DatabaseOperation, IORM {
    /**
     * Created once when the class loads; getInstance returns this same object for every Context.
     */
    private static ORMSchedule ourInstance = new ORMSchedule();
    /**
     * Replaced on every getInstance call with the helper of a new DatabaseHandler for that
     * Context; it is null until the first call, so any method that dereferences it fails before
     * then.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Each method reassigns this before use and closes it when done, so between calls it holds a
     * closed handle.
     */
    private static SQLiteDatabase cidatabase;

    /**
     * Instantiates a new Ormschedule.
     */
    private ORMSchedule() {
    }

    /**
     * The shared helper is set from the given Context before the single instance is returned. The
     * query methods call this again with ORMbase.context while reading rows.
     */
    public static ORMSchedule getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        return ourInstance;
    }


    /**
     * Create the following tables sessionTable,dayTable,roomTable
     *
     * @param database the database the tables are created in
     */
    @Override
    public void create(SQLiteDatabase database) {
        // Boolean values put through ContentValues reach SQLite as 1 or 0, and the VARCHAR text
        // affinity stores them as '1' or '0'. getEntity compares against '1' when it turns these
        // columns back into booleans.
        String CREATE_SESSION_TABLE = "create table sessionTable ("
                + "se_id VARCHAR,"
                + StaticResources.B_SESSION_EVENT_ID + " VARCHAR,"
                + "se_eventday VARCHAR,"
                + "se_time VARCHAR,"
                + "se_opening VARCHAR,"
                + "se_description VARCHAR,"
                + "se_shortdesc VARCHAR,"
                + "se_room VARCHAR,"
                + "se_title VARCHAR,"
                + "se_sorder VARCHAR,"
                + "se_stream VARCHAR,"
                + "se_closing VARCHAR,"
                + "se_rate VARCHAR,"
                + "se_numspeakers VARCHAR,"
                + "se_translation VARCHAR,"
                + "se_isMeeting VARCHAR,"
                + "se_isOnline VARCHAR,"
                + "se_onlineImage VARCHAR,"
                + "se_closingTime VARCHAR,"
                + "se_openingTime VARCHAR,"
                + "se_urlVideo VARCHAR,"
                + "se_isRegistrable VARCHAR,"
                + "se_registerCapacity INTEGER,"
                + "se_userRegister VARCHAR)";

        String CREATE_DAY_TABLE = "create table dayTable ("
                + "da_id VARCHAR,"
                + "da_opening VARCHAR,"
                + "da_closing VARCHAR,"
                + StaticResources.B_DAY_EVENT_ID + " VARCHAR,"
                + "da_day VARCHAR)";

        String CREATE_ROOM_TABLE = "create table roomTable ("
                + "ro_id VARCHAR,"
                + "ro_name VARCHAR,"
                + StaticResources.B_ROOM_EVENTID + " VARCHAR)";
        // The tables are created in this order with no IF NOT EXISTS, so running create on a
        // database that already has any of them makes execSQL throw.
        database.execSQL(CREATE_SESSION_TABLE);
        database.execSQL(CREATE_DAY_TABLE);
        database.execSQL(CREATE_ROOM_TABLE);
    }

    /**
     * Always returns null, so a caller must check the result before unboxing it to an int.
     */
    @Override
    public Integer countByEventByField(String field, String eventId) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    /**
     * Get count schedule categories integer.
     *
     * @return the integer
     */
    public int getCountScheduleCategories() {
        // streamTable is not one of the tables create builds, so the count depends on it being
        // present. A missing table raises SQLiteException, which is caught below, and 0 is
        // returned.
        int total = 0;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String query = "SELECT COUNT  (*)  FROM streamTable";
            cursor = cidatabase.rawQuery(query, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                // COUNT(*) always yields exactly one row, so the else branch runs only when the
                // cursor is null. The count is read as text and then parsed.
                total = Integer.parseInt(cursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            // Both releases sit in finally, so the handle and cursor are closed even when the
            // query throws.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    @Override
    public void printErrorLog(final String message) {
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // Reads the row at the cursor's current position by column name, so it works on plain
        // sessionTable rows and also on rows joined with streamTable, provided the join adds no
        // column of the same name. A flag becomes true only when its stored text is exactly '1'.
        // se_isRegistrable and se_userRegister are null-checked first, so a missing value yields
        // false, while se_isOnline is passed on as a string. The caller owns the cursor and must
        // position it before the call.
        Session session = null;
        session = new Session(
                cursor.getString(cursor.getColumnIndex("se_id")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_SESSION_EVENT_ID)),
                cursor.getString(cursor.getColumnIndex("se_eventday")),
                cursor.getString(cursor.getColumnIndex("se_time")),
                cursor.getString(cursor.getColumnIndex("se_opening")),
                cursor.getString(cursor.getColumnIndex("se_description")),
                cursor.getString(cursor.getColumnIndex("se_shortdesc")),
                cursor.getString(cursor.getColumnIndex("se_room")),
                cursor.getString(cursor.getColumnIndex("se_title")),
                cursor.getString(cursor.getColumnIndex("se_sorder")),
                cursor.getString(cursor.getColumnIndex("se_stream")),
                cursor.getString(cursor.getColumnIndex("se_closing")),
                cursor.getString(cursor.getColumnIndex("se_rate")),
                cursor.getString(cursor.getColumnIndex("se_numspeakers")),
                cursor.getString(cursor.getColumnIndex("se_translation")),
                "1".equals(cursor.getString(cursor.getColumnIndex("se_isMeeting"))),
                cursor.getString(cursor.getColumnIndex("se_isOnline")),
                cursor.getString(cursor.getColumnIndex("se_onlineImage")),
                cursor.getString(cursor.getColumnIndex("se_urlVideo")),
                cursor.getString(cursor.getColumnIndex("se_closingTime")),
                cursor.getString(cursor.getColumnIndex("se_openingTime")),
                cursor.getString(cursor.getColumnIndex("se_isRegistrable")) == null ? false : Boolean.TRUE.equals(cursor.getString(cursor.getColumnIndex("se_isRegistrable")).equals("1")),
                cursor.getInt(cursor.getColumnIndex("se_registerCapacity")),
                cursor.getString(cursor.getColumnIndex("se_userRegister")) != null ? Boolean.TRUE.equals(cursor.getString(cursor.getColumnIndex("se_userRegister")).equals("1")) : false);
        return session;

    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String execSql) {
        return null;
    }

    /**
     * Insert session list.
     *
     * @param sessions        the sessions
     * @param eventId         the event id
     * @param eventTimeZoneId the event time zone id
     */
    public void insertSessionList(ArrayList<Session> sessions, String eventId, String eventTimeZoneId) {
        // Replaces an event's non-meeting sessions in one transaction: it deletes them first, then
        // inserts each session with its derived opening and closing times.
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            if (sessions != null && sessions.size() > 0) {
                // Only non-meeting rows of this event are removed, so stored meetings survive a
                // session refresh. The delete runs only for a non-empty list, so an empty list leaves
                // the existing sessions in place. It runs inside the transaction, so it is rolled
                // back with the inserts.
                cidatabase.delete("sessionTable", StaticResources.B_SESSION_EVENT_ID + " = ? AND se_isMeeting = \"0\"", new String[]{eventId});
            }
            // A null list skips the delete and then throws here. The catch logs the error, and the
            // transaction ends without being marked successful, so nothing is changed.
            for (Session session : sessions) {
                ContentValues values = new ContentValues();
                values.put("se_id", session.getId());
                values.put(StaticResources.B_SESSION_EVENT_ID, eventId);
                values.put("se_eventday", session.getEvent_day_id());
                values.put("se_time", session.getTime());
                values.put("se_opening", session.getOpening());
                values.put("se_description", session.getDescription());
                values.put("se_shortdesc", session.getShort_description());
                values.put("se_room", session.getRoom());
                values.put("se_title", session.getTitle());
                values.put("se_sorder", session.getOrder());
                values.put("se_stream", session.getEvent_stream_id());
                values.put("se_closing", session.getClosing());
                values.put("se_rate", session.getRate());
                values.put("se_numspeakers", session.getNumspeakers());
                values.put("se_translation", session.getTranslationOf());
                // Every row written here is marked as a non-meeting, which is what the delete
                // above matches on the next refresh.
                values.put("se_isMeeting", false);
                values.put("se_isOnline", session.isOnlineSession());
                values.put("se_urlVideo", session.getVideoUrl());
                values.put("se_onlineImage", session.getSessionImage());
                values.put("se_isRegistrable", session.isRegistrable());
                values.put("se_registerCapacity", session.getRegisterCapacity());
                values.put("se_userRegister", session.isUserRegister());
                // TimeHelper computes absolute end and start times from the session and the
                // event's time zone id. getFilterByDate compares these stored values with
                // TimeHelper.getNowInSeconds, so the two must use the same unit.
                values.put("se_closingTime", TimeHelper.getEndTimeSession(session, eventTimeZoneId));
                values.put("se_openingTime", TimeHelper.getBeginTimeSession(session, eventTimeZoneId));
                // insertOrThrow makes any failed insert throw. That skips
                // setTransactionSuccessful, so the delete and the earlier inserts roll back
                // together.
                cidatabase.insertOrThrow("sessionTable", null, values);
            }
            // Success is marked only after the last insert. endTransaction in finally then
            // commits, or rolls back if this line was not reached.
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        } finally {
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }

    /**
     * Insert meeting list.
     *
     * @param meetings       the meetings
     * @param eventId        the event id
     * @param mapeventDayIds the mapeventDayIds
     */
    public void insertMeetingList(ArrayList<Meeting> meetings, String eventId, HashMap<String, String> mapeventDayIds) {
        // Rebuilds the stored meetings in one transaction. Session and like rows whose ids start
        // with MT are deleted, then each meeting gets an optional member row, a session row and a
        // like row.
        cidatabase = dbHelper.getReadableDatabase();
        String clearString = "DELETE FROM sessionTable WHERE " + StaticResources.B_SESSION_EVENT_ID + " LIKE 'MT%'";
        try {
            cidatabase.beginTransaction();
            // The deletes run even for an empty list, so an empty list clears every stored MT
            // meeting. A null list skips them, then throws at the loop; the catch logs it and the
            // transaction rolls back.
            if (meetings != null) {
                cidatabase.execSQL("DELETE FROM sessionLikeTable WHERE selk_id LIKE 'MT%'");
                cidatabase.execSQL("DELETE FROM sessionTable WHERE se_id LIKE 'MT%'");
            }
            long v;
            for (Meeting meeting : meetings) {
                String firstName = "";
                String lastName = "";
                ContentValues valuesSpeaker = new ContentValues();
                // Only the first member is stored and used in the title. For example, first name A
                // and last name B give the title 'Meeting - A B'. With no members, no member row
                // is written and the title is 'Meeting - ' followed by one more space.
                if (meeting.getMembers().size() > 0) {
                    firstName = meeting.getMembers().get(0).getFirstName();
                    lastName = meeting.getMembers().get(0).getLastName();
                    String company = meeting.getMembers().get(0).getCompany();
                    String role = meeting.getMembers().get(0).getRole();
                    String photo = meeting.getMembers().get(0).getPhoto();
                    valuesSpeaker.put("me_meetingId", meeting.getId());
                    valuesSpeaker.put("me_firstName", firstName);
                    valuesSpeaker.put("me_lastName", lastName);
                    valuesSpeaker.put("me_userIs", meeting.getMembers().get(0).getRealUserId());
                    valuesSpeaker.put("me_company", company);
                    valuesSpeaker.put("me_role", role);
                    valuesSpeaker.put("me_photo", photo);
                    v = cidatabase.insertOrThrow("memberTable", null, valuesSpeaker);
                }
                ContentValues values = new ContentValues();
                values.put("se_id", meeting.getId());
                values.put(StaticResources.B_SESSION_EVENT_ID, eventId);
                // The day id is looked up by the meeting's timestamp, so a timestamp missing from
                // the map stores a NULL day id.
                values.put("se_eventday", mapeventDayIds.get(meeting.getTimeStamp()));
                values.put("se_time", meeting.getTimeStamp());
                values.put("se_opening", meeting.getTimeStart());
                values.put("se_description", meeting.getTableId());
                values.put("se_shortdesc", "");
                values.put("se_room", meeting.getTableId());
                values.put("se_title", "Meeting" + " - " + firstName + " " + lastName);
                values.put("se_sorder", "");
                values.put("se_stream", "");
                values.put("se_closing", meeting.getTimeEnd());
                values.put("se_rate", "");
                values.put("se_numspeakers", "0");
                values.put("se_translation", "");
                // Unlike insertSessionList, this sets no online, video, registration or computed
                // time columns, so they stay NULL. A NULL se_closingTime makes getFilterByDate's
                // comparisons false, so meetings never appear among the current sessions, and
                // getEntity reads their registration flags as false.
                values.put("se_isMeeting", true);
                v = cidatabase.insertOrThrow("sessionTable", null, values);
                // Each meeting also gets a like row with status '0', keyed by the meeting id. The
                // sessionLikeTable delete above removes it on the next rebuild when that id starts
                // with MT.
                ContentValues value = new ContentValues();
                value.put("selk_id", meeting.getId());
                value.put("selk_status", "0");
                v = cidatabase.insertOrThrow("sessionLikeTable", null, value);
            }
            cidatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }

    /**
     * Gets the sessions running now, filtered by search word and streams.
     *
     * @param searchWord the search word the session titles start with
     * @param stringIds  comma-separated stream ids
     * @return the sessions
     */
    public ArrayList<Session> getNowSessionsbyEventDayBySearchWordByStream(String searchWord, String stringIds) {
        // Builds one WHERE clause from three parts: the current-time window, an optional stream IN
        // list bound through placeholders, and an optional title prefix. For example, word 'Key'
        // and ids '3, 7' give the clause "... AND streamTable.st_id IN (?,?) AND se_title LIKE
        // 'Key%' AND sessionTable.se_id NOT LIKE 'MT%'", with arguments {"3","7"}. The LEFT JOIN
        // keeps sessions that have no stream, but once ids are given the IN test drops them, since
        // their st_id is NULL.
        ArrayList<Session> sessions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String query = "SELECT DISTINCT * FROM sessionTable "
                    + "LEFT JOIN streamTable ON sessionTable.se_stream=streamTable.st_id "
                    + "WHERE (" + getFilterByDate() + getFilterByCategories(stringIds) + getFilterBySearchWord(searchWord) + ") "
                    + "ORDER BY sessionTable.se_time";
            String[] categoryIds = getCategoryIds(stringIds);
            // The arguments must match the placeholders from getFilterByCategories one for one;
            // both come from getCategoryIds. With no ids, null is passed, because the query then
            // has no placeholders.
            cursor = cidatabase.rawQuery(query, categoryIds.length > 0 ? categoryIds : null);
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Both readers read the same joined row. getInstance runs again on every row,
                    // which reassigns the shared helper from ORMbase.context.
                    Session session = (Session) ORMSchedule.getInstance(ORMbase.context).getEntity(cursor);
                    Stream stream = (Stream) ORMStream.getInstance(ORMbase.context).getEntity(cursor);
                    session.setStream(stream);
                    sessions.add(session);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception, including a null searchWord or stringIds, is logged here, and the
            // list read so far is returned, empty when the failure came before the query.
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return sessions;
    }

    /**
     * Gets the stream filter clause for sessions.
     *
     * @param string comma-separated stream ids
     * @return the clause, empty when no ids are given
     */
    private String getFilterByCategories(String string) {
        // Adds one placeholder per id, so '4,9' becomes ' AND streamTable.st_id IN (?,?)'.
        // Splitting through getCategoryIds keeps the count equal to the bound arguments. A null
        // string throws.
        String clause = "";
        if (Boolean.valueOf(!string.isEmpty())) {
            String[] ids = getCategoryIds(string);
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                placeholders.append(i == 0 ? "?" : ",?");
            }
            clause = " AND  streamTable.st_id  IN  (" + placeholders + ")";
        }
        return clause;
    }

    /**
     * Splits the comma-separated stream ids.
     *
     * @param string comma-separated stream ids
     * @return the ids, empty when no ids are given
     */
    private String[] getCategoryIds(String string) {
        if (string.isEmpty()) {
            return new String[0];
        }
        // The -1 limit keeps trailing empty pieces, so '4,' yields two ids, '4' and an empty
        // string, and two placeholders. Trimming makes '4, 9' bind '9' rather than ' 9'.
        String[] ids = string.split(",", -1);
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].trim();
        }
        return ids;
    }

    /**
     * Gets the clause selecting sessions running now.
     *
     * @return the clause
     */
    private String getFilterByDate() {
        // Both bounds are strict. A session opening at 1000 and closing at 2000 matches when the
        // current time is 1500, but not at 1000 or 2000.
        long currentTime = TimeHelper.getNowInSeconds();  // el tiempo actual
        return "se_closingTime > " + currentTime + "  AND se_openingTime < " + currentTime;

    }

    /**
     * Gets the search word filter clause for sessions, leaving meetings out.
     *
     * @param searchWord the search word
     * @return the clause, empty when no search word is given
     */
    private String getFilterBySearchWord(String searchWord) {
        String clause = "";
        // For example, it's becomes LIKE 'it''s%'. Any % or _ typed in the word still acts as a
        // LIKE wildcard. Meetings are left out only when a word is given.
        if (Boolean.valueOf(!searchWord.isEmpty())) {
            // single quotes are doubled so the word stays inside the SQL literal
            clause = " AND se_title LIKE '" + searchWord.replace("'", "''") + "%'  "
                    + "AND sessionTable.se_id NOT LIKE " + " 'MT%'";
        }
        return clause;
    }

    /**
     * Gets session by sessionId.
     *
     * @param sessionId the sessionId
     * @return the session
     */
    public Session getSessionsbyId(String sessionId) {
        // If several rows share the id, the last one is returned. When none match, or a database
        // exception is caught, an empty Session is returned instead of null.
        Session session = new Session();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String query = "SELECT  " +
                    " * " +
                    "FROM sessionTable " +
                    "WHERE se_id = ?";
            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(sessionId)});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    session = (Session) ORMSchedule.getInstance(ORMbase.context).getEntity(cursor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                session = new Session();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 33 in database");
            session = new Session();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            session = new Session();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return session;
    }


    /**
     * Columns are read by position 0 to 5, so the table's first six columns must come in the order
     * the MeetingMember constructor expects. Only the first matching row is used, and null is
     * returned when none match or a database exception is caught.
     */
    public MeetingMember getMemberMeetingById(String idMeeting) {
        Cursor cursor = null;
        MeetingMember meetingMember = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String query = "  SELECT" +
                    " * " +
                    "FROM memberTable " +
                    " WHERE me_meetingId = ?";
            cursor = cidatabase.rawQuery(query, new String[]{String.valueOf(idMeeting)});
            if (null != cursor && cursor.moveToFirst() && cursor.getCount() > 0) {
                meetingMember = new MeetingMember(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("getSessionById error database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return meetingMember;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public boolean update(Object entity) {

        // Only the se_userRegister flag is written, for the row whose se_id equals the session's
        // id. An unknown id updates nothing, and the method still returns true.
        Session newSession = (Session) entity;
        cidatabase = dbHelper.getWritableDatabase();
        try {
            cidatabase.beginTransaction();
            ContentValues valuesRegister = new ContentValues();
            valuesRegister.put("se_userRegister", newSession.isUserRegister());
            String[] seIdArray = {newSession.getId()};
            cidatabase.update("sessionTable", valuesRegister, "se_id=?", seIdArray);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }

        return true;
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean deleteById(Object entity, long id) {
        // The long id is turned into text for the se_id match, so only sessions with numeric ids
        // can be removed this way. False is returned whether or not a row was deleted.
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.delete("sessionTable", "se_id = ?", new String[]{String.valueOf(id)});
        if (cidatabase != null) {
            cidatabase.close();
        }
        return false;
    }

    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object entities) {
        return null;
    }

    @Override
    public boolean insertList(Object entities) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

}
