/*
 * Keeps the app's local SQLite database, the file meevents, and gives typed reads and writes over
 * it for event days, sessions, speakers, sponsors, exhibitors, attendees, the token and the user's
 * likes of each. Most methods take a handle from the inner DatabaseHelper, run one query or one
 * batch of inserts, and close the handle before returning. Likes are stored with a status string:
 * the ...PostStringToSincro and ...StringToSincro methods read status 1, the
 * ...DeleteStringToSincro methods read status 2, favourite listings skip status 2, and the update
 * methods move a row from one status to another. Mapping of session, stream and user rows is left
 * to the ORM singletons, which also build the schema when the helper creates the database. Logout
 * empties user tables, resets per-user preferences and moves the Firebase session to anonymous
 * before a new token is requested.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.LikeExhibitors;
import com.jalnono.eccore.model.LikePonents;
import com.jalnono.eccore.model.LikePostSession;
import com.jalnono.eccore.model.LikeSession;
import com.jalnono.eccore.model.LikeSponsor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.token.GetNewTokenUseCase;
import com.jalnono.eccore.useCases.useronline.UnRegisterUserOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Column-name constants such as B_DAY_EVENT_ID, B_SPONSOR_EVENTID and B_SPEAKERS_EVENT_ID are used
 * unqualified, so they come from StaticResources. Those constants are the only values spliced into
 * query text; values that come from callers go through ? placeholders and bound arguments.
 */
public class DatabaseHandler extends StaticResources {

    // Database Version
    private static int DATABASE_VERSION = 1010;
    /**
     * Shared by the methods below. Each one assigns the helper's handle here before it works and
     * closes it at the end or in its own finally. The field therefore holds the handle of
     * whichever call ran last, and no method relies on a value left here by another.
     */
    SQLiteDatabase database = null;
    /**
     * Created once per handler in the constructor. Every handle request goes through this helper,
     * so the file name meevents and DATABASE_VERSION are fixed in one place.
     */
    DatabaseHelper dbHelper = null;
    /**
     * Used for the ORM singletons, preferences, Volley and Toasts. The inner helper also reads it
     * in onCreate and onUpgrade, so it has to be set before the first handle is requested.
     */
    private Context mContext = null;
    private static String TAG = "DatabaseHandler";
    public ORMMaps ormMaps;


    /**
     * Building the helper does not open the database. SQLiteOpenHelper creates or upgrades the
     * file on the first getReadableDatabase or getWritableDatabase call made by a method below.
     */
    public DatabaseHandler(Context context) {
        mContext = context;
        dbHelper = new DatabaseHelper(mContext);
    }

    /**
     * Filled in by the DatabaseHelper constructor when a non-null context is passed; otherwise it
     * stays null.
     */
    private String DATABASE_PATH;

    /**
     * Package-private, so only classes in this package can reach the helper directly and open
     * their own handles on the same file.
     */
    DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Builds the comma-separated placeholder list for an SQL IN clause, one ? for each value that
     * will be bound. A count of 3 gives "?,?,?" and a count of 1 gives "?". A count of zero or
     * less gives an empty string, which would make IN () invalid, so callers only use it when they
     * have at least one id.
     */
    private static String bindPlaceholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(",");
            builder.append("?");
        }
        return builder.toString();
    }

    /**
     * Removes the like row outright. updateAttendeeLike only changes atlk_status, but after this
     * delete the id is gone from every list and check, including the status 2 list that
     * getMyAttendeesDeleteStringToSincro builds.
     */
    public void deleteAttendeeLike(String id) {
        database = dbHelper.getWritableDatabase();

        String[] args = {id};
        database.delete("attendeeLikeTable", "atlk_id = ?", args);

        if (database != null) database.close();
    }

    /**
     * Deletes the exhibitor like by exlk_id. After this,
     * isExhibitortFavouriteForAddOfflineAndOnline returns false for the id, which a status change
     * through updateExhibitorLike would not cause.
     */
    public void deleteExhibitorsLike(String id) {
        database = dbHelper.getWritableDatabase();

        String[] args = {id};
        database.delete("exhibitorLikeTable", "exlk_id = ?", args);

        if (database != null) database.close();
    }

    /**
     * Deletes the speaker like by spklk_id. After this, the id no longer appears in
     * getMyPonentsDeleteStringToSincro even if its status was 2.
     */
    public void deletePonentsLike(String id) {
        database = dbHelper.getWritableDatabase();

        String[] args = {id};
        database.delete("speakerLikeTable", "spklk_id = ?", args);

        if (database != null) database.close();
    }

    /**
     * Deletes the session like by selk_id. Unlike insertSessionLikeList's bulk clear, this delete
     * also removes ids that start with MT.
     */
    public void deleteSessionLike(String id) {
        database = dbHelper.getWritableDatabase();

        String[] args = {id};
        database.delete("sessionLikeTable", "selk_id = ?", args);

        if (database != null) database.close();
    }

    /**
     * Deletes the sponsor like by spolk_id. The row then drops out of the sponsorTable join in
     * getMyFavsSponsorsList and of both sponsor sync lists.
     */
    public void deleteSponsorLike(String id) {
        database = dbHelper.getWritableDatabase();

        String[] args = {id};
        database.delete("sponsorLikeTable", "spolk_id = ?", args);

        if (database != null) database.close();
    }


    /**
     * Logs out in a fixed order: online presence is unregistered, Firebase signs out and then
     * signs in anonymously, queued Volley requests are cancelled, the stored user is deleted, user
     * tables are emptied, and a new token is requested last. With includingEvents, the tables of
     * event content and the chosen event are cleared as well.
     */
    public void dologout(Context context, boolean includingEvents) {
        // Unregister the user's online presence
        FirebaseUserOnlineRepository data = new FirebaseUserOnlineRepository(context);
        UnRegisterUserOnlineUseCase unRegisterEventAttendee = new UnRegisterUserOnlineUseCase(data);
        // Both callbacks are empty, so logout neither waits for the unregister result nor stops
        // when it fails.
        unRegisterEventAttendee.execute(context, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int requestCode) {
            }

            @Override
            public void onError(String error) {
            }
        });
        //cambiar a anonymous en firebase
        FirebaseManager.getInstance().signOut();
        FirebaseManager.getInstance().SignAnonymouslyWithOutUser();
        // Volley does not deliver responses for cancelled requests, so listeners of requests
        // queued before logout are not called once this line has run.
        VolleyConnector.getInstance(mContext).cancelPendingRequests();
        // The user is removed through ORMUser before userTable is emptied below, so both routes
        // end with no stored user.
        ORMUser.getInstance(context).deleteUser();


        ORMUser.getInstance(context).getUser();
        // One writable handle serves every DELETE that follows and is closed once, after the last
        // of them.
        database = dbHelper.getWritableDatabase();
        database.execSQL("DELETE FROM attendeeLikeTable");
        database.execSQL("DELETE FROM attendeesTable");
        database.execSQL("DELETE FROM attendeesFTS");
        database.execSQL("DELETE FROM chatTable");
        database.execSQL("DELETE FROM chatGrupalTable");
        database.execSQL("DELETE FROM termsTable");
        database.execSQL("DELETE FROM attendeesStarredTable");
        database.execSQL("DELETE FROM attendeesHightlightedTable");
        database.execSQL("DELETE FROM leadsTable");
        database.execSQL("DELETE FROM sessionTable");

        // With includingEvents, the info table is emptied and the current event is set to an empty
        // string both through ORMInfo and through setEventChoosed, before the event content tables
        // are emptied.
        if (includingEvents) {

            database.execSQL("DELETE FROM info");
            ORMInfo.getInstance(context).inserEventActual("");
            setEventChoosed("");

            database.execSQL("DELETE FROM ponentsTable");
            database.execSQL("DELETE FROM sessionTable");
            database.execSQL("DELETE FROM mapsTable");
            database.execSQL("DELETE FROM ponentsFTS");
            database.execSQL("DELETE FROM roomTable");
            database.execSQL("DELETE FROM sponsorTable");
            database.execSQL("DELETE FROM streamTable");
        }

        // These tables are emptied on every logout, whether includingEvents is set or not: notes,
        // the four like tables other than attendeeLikeTable (emptied above), visited exhibitors
        // and userTable.
        database.execSQL("DELETE FROM notesTable");
        database.execSQL("DELETE FROM sessionLikeTable");
        database.execSQL("DELETE FROM speakerLikeTable");
        database.execSQL("DELETE FROM exhibitorLikeTable");
        database.execSQL("DELETE FROM sponsorLikeTable");
        database.execSQL("DELETE FROM exhibitorsVisitedTable");
        database.execSQL("DELETE FROM userTable");

        if (database != null) database.close();

        // Runs after the handle is closed. Its callbacks are empty, so logout returns without
        // waiting for the new token.
        new GetNewTokenUseCase(null, mContext, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int requestCode) {

            }

            @Override
            public void onError(String error) {

            }
        }).execute();
    }

    /**
     * Clears the stored token strings and the per-user preference entries, then runs the
     * two-argument logout. Each per-user key is a prefix plus user_id: for user_id "42",
     * "C_SESSIONS_" becomes "C_SESSIONS_42". Only that user's entries are reset to 0L, and entries
     * stored under other user ids keep their values.
     */
    public void dologout(Context context, boolean includingEvents, String user_id) {

        Preferences.put("refresh", "", this.mContext);
        Preferences.put("token", "", this.mContext);
        // The login and registration flags are set to explicit values rather than removed:
        // onLoginProcessLinkedDone becomes true and onRegistrationProcess becomes 0.
        Preferences.put("onLoginProcessLinkedDone", true, this.mContext);
        Preferences.put("onRegistrationProcess", 0, this.mContext);
        Preferences.put("C_LIKES_ATTENDEES_" + user_id, 0L, this.mContext);
        Preferences.put("C_LIKES_SESSIONS_" + user_id, 0L, this.mContext);
        Preferences.put("C_SESSIONS_" + user_id, 0L, this.mContext);
        Preferences.put("C_TABS_" + user_id, 0L, this.mContext);
        Preferences.put("C_ROOMS_" + user_id, 0L, this.mContext);
        Preferences.put("C_DAYS_" + user_id, 0L, this.mContext);
        Preferences.put("C_SURVEYS_" + user_id, 0L, this.mContext);
        Preferences.put("C_SPON_" + user_id, 0L, this.mContext);
        Preferences.put("C_SPON_CAT_" + user_id, 0L, this.mContext);
        Preferences.put("C_GRUPALCHAT_" + user_id, 0L, this.mContext);
        Preferences.put("C_TOKEN_" + user_id, 0L, this.mContext);
        Preferences.put("C_BANNERS_" + user_id, 0L, this.mContext);
        Preferences.put("C_LANGUAGES_" + user_id, 0L, this.mContext);
        Preferences.put("C_NOTES_" + user_id, 0L, this.mContext);
        Preferences.put("C_LIKES_EXHIBITORS_" + user_id, 0L, this.mContext);
        Preferences.put("C_LIKES_SPEAKERS_" + user_id, 0L, this.mContext);
        Preferences.put("C_LEADERBOARD_" + user_id, 0L, this.mContext);
        Preferences.put("C_ATTENDEES_" + user_id, 0L, this.mContext);
        Preferences.put("C_ATTENDEEQUESTION_" + user_id, 0L, this.mContext);
        // Tables and Firebase state are cleared only after every preference above has been
        // written.
        dologout(context, includingEvents);
    }

    /**
     * Copies the database file meevents from the app's data directory to the root of external
     * storage under the same name, then shows a Toast with the target path. When external storage
     * reports it cannot be written, nothing is copied and no message appears. Any exception, such
     * as a missing source file, is shown as a Toast instead of being thrown.
     */
    public void exportDDBB() {

        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // java.io.File collapses the doubled separators, so this resolves to
                // data/<package>/databases/meevents under the data directory, the same file name
                // that DatabaseHelper opens.
                String currentDBPath = "//data//" + mContext.getPackageName() + "//databases//meevents";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, "/meevents");
                FileChannel src = new FileInputStream(currentDB).getChannel();
                FileChannel dst = new FileOutputStream(backupDB).getChannel();

                // FileOutputStream opened without append truncates the backup first, so an older
                // and longer backup leaves no tail. transferFrom then copies src.size() bytes into
                // the destination starting at position 0.
                dst.transferFrom(src, 0, src.size());

                src.close();
                dst.close();

                Toast.makeText(mContext, "EXPORTADA "+backupDB.toString(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns one event's sponsor categories sorted by sc_name. The first four columns are read by
     * position as id, name, order and event id, so they have to stay in that order in
     * sponsorCatTable. No matching category, or a caught SQL error, gives an empty list, never
     * null.
     */
    public LinkedList<SponsorCategory> getCategoriesOfSponsorsByEventId(String eventId) {
        LinkedList<SponsorCategory> categories = new LinkedList<>();

        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM sponsorCatTable WHERE " + B_SPONSOR_CATEGORY__EVENTID + " = ? ORDER BY sc_name ASC ";
            cursor = database.rawQuery(query, new String[]{eventId});

            // moveToFirst puts the cursor on row 0 before the do-while, so the first row is read
            // before moveToNext advances; an empty result goes to the else branch. The query
            // methods below follow the same pattern.
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String orden = cursor.getString(2);
                    String eventId2 = cursor.getString(3);

                    categories.add(new SponsorCategory(id, name, orden, eventId2));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                categories = new LinkedList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 39 in database");
            categories = new LinkedList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            categories = new LinkedList<>();
        } finally {
            // The finally block runs on success and after both caught exceptions, so the handle
            // and the cursor are released on every path out of the try.
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return categories;
    }

    /**
     * Looks up a day by da_id. When several rows share the id, the loop keeps the last one read.
     * When none match, or an SQL error is caught, the result is null, so callers must test for it.
     */
    public Days getDaybyEventDay(String id) {
        Days days = null;
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT   * FROM dayTable WHERE da_id = ? ORDER BY da_day ASC ";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    days = new Days(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty on event day");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 28 in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return days;
    }

    /**
     * Lists every day of an event in da_day order, mapping the first five columns by position into
     * Days. The result is an empty list, not null, when nothing matches or an SQL error is caught.
     */
    public ArrayList<Days> getDaysbyEventId(String id) {
        ArrayList<Days> days = new ArrayList<Days>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT * FROM dayTable WHERE " + B_DAY_EVENT_ID + " = ? ORDER BY da_day ASC ";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    days.add(new Days(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty  on days");
                days = new ArrayList<Days>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 26 in database");
            days = new ArrayList<Days>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            days = new ArrayList<Days>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return days;
    }

    /**
     * Returns the liked sessions of one event day whose title starts with word, ordered by
     * se_time. The inner JOIN on sessionLikeTable keeps only sessions that have a like row with a
     * status other than 2. The LEFT JOIN keeps sessions with no stream, and their stream columns
     * then read as NULL.
     */
    public ArrayList<Session> getFavsSessionsbyEventDayBySearchWord(String word, String eventDay) {
        ArrayList<Session> listAgenda = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            // Arguments bind in the order they appear: eventDay for se_eventday, then word + "%"
            // for the title. Word "Key" matches "Keynote", and because SQLite's default LIKE
            // ignores ASCII case, "key" matches it too. A null word becomes the pattern "null%" by
            // Java string concatenation.
            String query = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream = streamTable.st_id JOIN sessionLikeTable ON sessionLikeTable.selk_id = sessionTable.se_id   WHERE (se_eventday = ?"
                    + "   AND se_title LIKE ? AND sessionLikeTable.selk_status !=2 ) ORDER BY sessionTable.se_time";
            // The search word is bound as an argument
            cursor = database.rawQuery(query, new String[]{eventDay, word + "%"});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    // Each joined row holds both session and stream columns. The same cursor
                    // position is therefore handed to ORMSchedule and then to ORMStream, and each
                    // one builds its object from that single row.
                    Session schedule = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    schedule.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    listAgenda.add(schedule);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                listAgenda = new ArrayList<Session>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("getFavsSessionsbyEventDayBySearchWord");
            listAgenda = new ArrayList<Session>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listAgenda = new ArrayList<Session>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return listAgenda;
    }

    /**
     * Runs the same search as getFavsSessionsbyEventDayBySearchWord, narrowed to the streams
     * listed in ids, a comma-separated string. A null ids is replaced by an empty string, and
     * either one means no stream filter.
     */
    public ArrayList<Session> getFavsSessionsbyEventDayBySearchWordByStream(String word, String eventDay, String ids) {
        ArrayList<Session> listAgenda = new ArrayList<>();
        Cursor cursor = null;
        String whereClause = "";
        if (ids == null) ids = "";
        try {
            database = dbHelper.getReadableDatabase();
            List<String> args = new ArrayList<>();
            args.add(eventDay);
            // Worked example: ids "s1, s2" splits into "s1" and " s2", which are trimmed to s1 and
            // s2. That gives args [eventDay, s1, s2, word%] and the clause st_id IN (?,?). A
            // trailing comma, as in "s1,", yields one element, because split drops trailing empty
            // strings.
            String[] streamIds = ids.equals("") ? new String[0] : ids.split(",");
            for (String streamId : streamIds) {
                args.add(streamId.trim());
            }
            args.add(word + "%");
            // The argument list must follow the placeholder order in this text: the day first,
            // then the stream ids, then the title pattern. With a stream filter, sessions without
            // a stream drop out, because their NULL st_id never satisfies IN.
            String query = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream=streamTable.st_id  JOIN sessionLikeTable ON sessionLikeTable.selk_id = sessionTable.se_id  WHERE (se_eventday = ?"
                    + "  " + ((streamIds.length > 0) ? "AND  streamTable.st_id IN (" + bindPlaceholders(streamIds.length) + ")" : whereClause)
                    + " AND se_title LIKE ?  AND sessionLikeTable.selk_status!=2 ) ORDER BY sessionTable.se_time";
            // The search word is bound as an argument
            cursor = database.rawQuery(query, args.toArray(new String[0]));

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Session schedule = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    schedule.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    listAgenda.add(schedule);
                } while (cursor.moveToNext());
            } else {
                listAgenda = new ArrayList<Session>();
            }
        } catch (SQLiteException e) {
            listAgenda = new ArrayList<Session>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listAgenda = new ArrayList<Session>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return listAgenda;
    }

    /**
     * Maps the fifth column of each day row to its first column. Rows arrive in da_day order, so
     * when two rows share a fifth-column value, the later row overwrites the earlier one in the
     * map. The map is empty when nothing matches or an SQL error is caught.
     */
    public HashMap<String, String> getHashDaysbyEventId(String id) {
        HashMap<String, String> maps = new HashMap<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT   * FROM dayTable WHERE " + B_DAY_EVENT_ID + " = ? ORDER BY da_day ASC ";
            cursor = database.rawQuery(query, new String[]{id});


            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Days days = new Days(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                    maps.put(cursor.getString(4), cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty on hash days");
                maps = new HashMap<String, String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 27 in database");
            maps = new HashMap<String, String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            maps = new HashMap<String, String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return maps;
    }

    /**
     * Returns the ids of attendee likes whose status is anything other than 2, so status 1 rows
     * are included. getMyAttendeeStringToSincro narrows the same table to status 1 only.
     */
    public ArrayList<String> getMyAttendeeString() {
        ArrayList<String> attendeesId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  atlk_id FROM attendeeLikeTable WHERE atlk_status != 2";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    attendeesId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                attendeesId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 13 in database");
            attendeesId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            attendeesId = new ArrayList<>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return attendeesId;
    }

    /**
     * Returns only the status 1 attendee like ids, as plain strings.
     * getMyAttendeesPostStringToSincro reads the same rows but wraps each id together with the
     * user id.
     */
    public ArrayList<String> getMyAttendeeStringToSincro() {
        ArrayList<String> attendeesId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  atlk_id FROM attendeeLikeTable WHERE atlk_status=1";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    attendeesId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                attendeesId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 15 in database");
            attendeesId = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            attendeesId = new ArrayList<>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return attendeesId;
    }

    /**
     * Builds the attendee likes that have status 2, each paired with the current user's id.
     * getUser is called before any handle is opened; when no user is stored, the query is skipped
     * and the list comes back empty.
     */
    public ArrayList<LikeAttendees> getMyAttendeesDeleteStringToSincro() {
        ArrayList<LikeAttendees> attendeesId = new ArrayList<>();
        User user = getUser();

        if (user != null) {
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM attendeeLikeTable WHERE atlk_status=2";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        // Only the first column of each row is read, and user.getId() is the same
                        // for every entry in the list.
                        LikeAttendees speaker = new LikeAttendees(cursor.getString(0), user.getId());
                        attendeesId.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    attendeesId = new ArrayList<LikeAttendees>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 12 in database");
                attendeesId = new ArrayList<LikeAttendees>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                attendeesId = new ArrayList<LikeAttendees>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return attendeesId;
    }

    /**
     * Builds the status 1 attendee likes with the user id. A row holds one status value, so a row
     * never appears both here and in the status 2 list.
     */
    public ArrayList<LikeAttendees> getMyAttendeesPostStringToSincro() {
        ArrayList<LikeAttendees> attendeesId = new ArrayList<>();
        User user = getUser();

        if (user != null) {
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM attendeeLikeTable WHERE atlk_status=1";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikeAttendees speaker = new LikeAttendees(cursor.getString(0), user.getId());
                        attendeesId.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    attendeesId = new ArrayList<LikeAttendees>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 4 in database");
                attendeesId = new ArrayList<LikeAttendees>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                attendeesId = new ArrayList<LikeAttendees>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return attendeesId;
    }

    /**
     * Status 1 exhibitor likes are returned as LikePonents objects, the same type the speaker sync
     * lists use. Each one pairs the first column of the row with the user id, and the list is
     * empty when no user is stored.
     */
    public ArrayList<LikePonents> getMyExhibitorsPostStringToSincro() {
        ArrayList<LikePonents> exhibitorsId = new ArrayList<>();
        User user = getUser();

        if (user != null) {

            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM exhibitorLikeTable WHERE exlk_status=1";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikePonents speaker = new LikePonents(cursor.getString(0), user.getId());
                        exhibitorsId.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    exhibitorsId = new ArrayList<LikePonents>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 5 in database");
                exhibitorsId = new ArrayList<LikePonents>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                exhibitorsId = new ArrayList<LikePonents>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return exhibitorsId;
    }

    /**
     * Returns the exhibitor like ids whose status is not 2. Unlike isExhibitorFavourite, this
     * query does not accept a NULL status, because NULL != 2 is not true in SQL.
     */
    public ArrayList<String> getMyExhibitorsString() {
        ArrayList<String> exhibitorsId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  exlk_id FROM exhibitorLikeTable WHERE exlk_status != 2";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    exhibitorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 3 in database");
            exhibitorsId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            exhibitorsId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return exhibitorsId;
    }

    /**
     * Joins exhibitors to their like rows. The event filter and the status test sit in the ON
     * clause, which for an inner join selects the same rows a WHERE would. The reads at positions
     * 0 to 21 count from exhibitorTable's columns, which SELECT * lists before those of
     * exhibitorLikeTable.
     */
    public ArrayList<Exhibitor> getMyFavsExhibitorList(String eventId) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT * FROM exhibitorTable JOIN exhibitorLikeTable ON exhibitorTable.ex_id = exhibitorLikeTable.exlk_id AND exhibitorTable."
                    + B_EXHIBITOR_EVENT_ID + " = ? AND exlk_status != 2";
            cursor = database.rawQuery(query, new String[]{eventId});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    exhibitorList.add(new Exhibitor(cursor.getString(0),
                            cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18),
                            cursor.getString(19), cursor.getString(20), cursor.getString(21)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<Exhibitor>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 44 in database");
            exhibitorList = new ArrayList<Exhibitor>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            exhibitorList = new ArrayList<Exhibitor>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return exhibitorList;
    }

    /**
     * Reads each column by name through getColumnIndex, so this mapping does not depend on column
     * order. The argument order of the Speaker constructor here is the order the positional reads
     * in getMyFavsPonentsListBySearchWord must match.
     */
    public ArrayList<Speaker> getMyFavsPonentsList(String eventId) {
        ArrayList<Speaker> ponentList = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT * FROM ponentsTable JOIN speakerLikeTable ON ponentsTable.sp_id = speakerLikeTable.spklk_id AND ponentsTable."
                    + B_SPEAKERS_EVENT_ID + " = ? AND spklk_status != 2";
            cursor = database.rawQuery(query, new String[]{eventId});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Speaker speaker = new Speaker(cursor.getString(cursor.getColumnIndex("sp_first_name")),
                            cursor.getString(cursor.getColumnIndex("sp_last_name")),
                            cursor.getString(cursor.getColumnIndex("sp_role")),
                            cursor.getString(cursor.getColumnIndex("sp_company")),
                            cursor.getString(cursor.getColumnIndex("sp_photo_url")),
                            cursor.getString(cursor.getColumnIndex("sp_email")),
                            cursor.getString(cursor.getColumnIndex("sp_id")),
                            cursor.getString(cursor.getColumnIndex("sp_language")),
                            cursor.getString(cursor.getColumnIndex("sp_translation_of")),
                            cursor.getString(cursor.getColumnIndex("sp_porder")),
                            cursor.getString(cursor.getColumnIndex("sp_numsession")),
                            cursor.getString(cursor.getColumnIndex("sp_description")),
                            cursor.getString(cursor.getColumnIndex("sp_rate")),
                            cursor.getString(cursor.getColumnIndex("sp_link")),
                            cursor.getString(cursor.getColumnIndex("sp_fullname")),
                            cursor.getString(cursor.getColumnIndex("sp_facebook_url")),
                            cursor.getString(cursor.getColumnIndex("sp_youtube_url")),
                            cursor.getString(cursor.getColumnIndex("sp_instagram_url")),
                            cursor.getString(cursor.getColumnIndex("sp_twitter_url")),
                            cursor.getString(cursor.getColumnIndex("sp_linkedin_url"))
                    );
                    ponentList.add(speaker);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                ponentList = new ArrayList<Speaker>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 43 in database");
            ponentList = new ArrayList<Speaker>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            ponentList = new ArrayList<Speaker>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return ponentList;
    }

    /**
     * Uses the same join as getMyFavsPonentsList and adds a WHERE that accepts a speaker when the
     * company, role, first name or last name starts with word. The five arguments bind as eventId
     * for the ON clause, then the same pattern four times, in the order of the LIKE terms.
     */
    public ArrayList<Speaker> getMyFavsPonentsListBySearchWord(String eventId, String word, int category) {
        // The search word is bound as an argument to every LIKE
        String whereClause = "sp_company LIKE ? OR "
                + "sp_role LIKE ? OR "
                + "sp_first_name LIKE ? OR "
                + "sp_last_name LIKE ?";
        // Example: word "Dev" gives "Dev%", which matches a role "Developer" but not "Web
        // developer", because the pattern is anchored only at the start of the value.
        String pattern = word + "%";

        whereClause = " WHERE ( " + whereClause + ")";
        ArrayList<Speaker> ponentList = new ArrayList<>();
        Cursor cursor = null;
        try {

            database = dbHelper.getReadableDatabase();

            String query = "SELECT DISTINCT * FROM ponentsTable JOIN speakerLikeTable ON ponentsTable.sp_id = speakerLikeTable.spklk_id AND ponentsTable."
                    + B_SPEAKERS_EVENT_ID + " = ? AND speakerLikeTable.spklk_status != 2" + whereClause + " ";

            cursor = database.rawQuery(query, new String[]{eventId, pattern, pattern, pattern, pattern});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    // Positions 0 to 19 go straight into the Speaker constructor. They line up
                    // only if ponentsTable lists its columns in the named order used by
                    // getMyFavsPonentsList; any other order puts values in the wrong properties
                    // without raising an error.
                    Speaker speaker = new Speaker(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19)
                    );
                    ponentList.add(speaker);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                ponentList = new ArrayList<Speaker>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 37 in database");
            ponentList = new ArrayList<Speaker>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            ponentList = new ArrayList<Speaker>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return ponentList;
    }

    /**
     * Sponsors are joined to likes on spo_if, the column that insertSponsorList fills with the
     * sponsor id. The reads at positions 0 to 13 come from sponsorTable's columns, which SELECT *
     * lists first.
     */
    public ArrayList<Sponsor> getMyFavsSponsorsList(String eventId) {
        ArrayList<Sponsor> sponsorList = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();

            String query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id AND sponsorTable."
                    + B_SPONSOR_EVENTID + " = ? AND spolk_status != 2";
            cursor = database.rawQuery(query, new String[]{eventId});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Sponsor sponsor = new Sponsor(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13));
                    sponsorList.add(sponsor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorList = new ArrayList<Sponsor>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 40 in database");
            sponsorList = new ArrayList<Sponsor>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorList = new ArrayList<Sponsor>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return sponsorList;
    }

    /**
     * An empty string literal as category returns the same list as getMyFavsSponsorsList. A
     * non-empty category adds the spo_categoryId filter. Likes with status 2 are excluded.
     */
    public ArrayList<Sponsor> getMyFavsSponsorsListByCat(String category, String eventId) {
        if (category == "") {
            return getMyFavsSponsorsList(eventId);
        } else {
            ArrayList<Sponsor> sponsorList = new ArrayList<>();
            String whereClause = "";
            String[] whereArgs;
            if (!category.equals("")) {
                // With a category, the placeholders come in the order category, then event id,
                // which matches whereArgs. Here the filters sit in WHERE instead of ON, and for
                // this inner join that selects the same rows.
                whereClause = " WHERE (spo_categoryId=? AND " + B_SPONSOR_EVENTID + "=? AND spolk_status != 2)";
                whereArgs = new String[]{category, eventId};
            } else {
                whereClause = " WHERE (" + B_SPONSOR_EVENTID + "=? AND spolk_status != 2)";
                whereArgs = new String[]{eventId};
            }
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id"
                        + whereClause;

                cursor = database.rawQuery(query, whereArgs);

                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        Sponsor sponsor = new Sponsor(cursor.getString(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7),
                                cursor.getString(8),
                                cursor.getString(9),
                                cursor.getString(10),
                                cursor.getString(11),
                                cursor.getString(12),
                                cursor.getString(13));
                        sponsorList.add(sponsor);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    sponsorList = new ArrayList<Sponsor>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 42 in database");
                sponsorList = new ArrayList<Sponsor>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                sponsorList = new ArrayList<Sponsor>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
            return sponsorList;
        }
    }

    /**
     * Builds the speaker likes that have status 2, each with the user id. With no stored user, the
     * query is skipped and an empty list is returned.
     */
    public ArrayList<LikePonents> getMyPonentsDeleteStringToSincro() {
        ArrayList<LikePonents> speakers = new ArrayList<>();
        User user = getUser();

        if (user != null) {
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM speakerLikeTable WHERE spklk_status=2";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikePonents speaker = new LikePonents(cursor.getString(0), user.getId());
                        speakers.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    speakers = new ArrayList<LikePonents>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 9 in database");
                speakers = new ArrayList<LikePonents>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                speakers = new ArrayList<LikePonents>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }

        }
        return speakers;
    }

    /**
     * Builds the speaker likes that have status 1, each with the user id. It is the counterpart of
     * the status 2 list above, and a row cannot appear in both.
     */
    public ArrayList<LikePonents> getMyPonentsPostStringToSincro() {
        ArrayList<LikePonents> speakers = new ArrayList<>();
        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM speakerLikeTable WHERE spklk_status=1";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikePonents speaker = new LikePonents(cursor.getString(0), user.getId());
                        speakers.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    speakers = new ArrayList<LikePonents>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 6 in database");
                speakers = new ArrayList<LikePonents>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                speakers = new ArrayList<LikePonents>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return speakers;
    }

    /**
     * Returns the speaker like ids whose status is not 2. Rows with a NULL status are left out
     * here, although isPonentFavourite counts them as favourites.
     */
    public ArrayList<String> getMyPonentsString() {
        ArrayList<String> speakersId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spklk_id FROM speakerLikeTable WHERE spklk_status != 2";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    speakersId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                speakersId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 2 in database");
            speakersId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakersId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return speakersId;
    }

    /**
     * Session like rows with status 2 are wrapped in LikePostSession using only the id, with no
     * user id attached. The method still returns an empty list when no user is stored, just as the
     * sync lists that do attach one.
     */
    public ArrayList<LikePostSession> getMySessionDeleteStringToSincro() {
        ArrayList<LikePostSession> schedules = new ArrayList<>();
        User user = getUser();

        if (user != null) {

            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM sessionLikeTable WHERE selk_status=2";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikePostSession schedule = new LikePostSession(cursor.getString(0));
                        schedules.add(schedule);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    schedules = new ArrayList<LikePostSession>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 11 in database");
                schedules = new ArrayList<LikePostSession>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                schedules = new ArrayList<LikePostSession>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return schedules;
    }

    /**
     * Wraps the status 1 session likes in LikePostSession. The getUser check is the same one the
     * status 2 list makes.
     */
    public ArrayList<LikePostSession> getMySessionsPostStringToSincro() {
        ArrayList<LikePostSession> schedules = new ArrayList<>();
        User user = getUser();

        if (user != null) {

            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM sessionLikeTable WHERE selk_status=1";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikePostSession schedule = new LikePostSession(cursor.getString(0));
                        schedules.add(schedule);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    schedules = new ArrayList<LikePostSession>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 8 in database");
                schedules = new ArrayList<LikePostSession>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                schedules = new ArrayList<LikePostSession>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return schedules;
    }

    /**
     * Returns every session like id whose status is not 2, including ids that start with MT, which
     * the non-favourite session searches leave out.
     */
    public ArrayList<String> getMySessionsString() {
        ArrayList<String> sessionsId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  selk_id FROM sessionLikeTable WHERE selk_status != 2";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    sessionsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sessionsId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 17 in database");
            sessionsId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sessionsId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return sessionsId;
    }

    /**
     * Returns only the status 1 session like ids, as plain strings, without needing a stored user.
     */
    public ArrayList<String> getMySessionsStringToSincro() {
        ArrayList<String> sessionsId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  selk_id FROM sessionLikeTable WHERE selk_status=1";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    sessionsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sessionsId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 14 in database");
            sessionsId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sessionsId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return sessionsId;
    }

    /**
     * Builds the sponsor likes that have status 2, each with the user id. The list is empty when
     * no user is stored, whatever the table holds.
     */
    public ArrayList<LikeSponsor> getMySponsorsDeleteStringToSincro() {
        ArrayList<LikeSponsor> sponsorsActive = new ArrayList<>();
        User user = getUser();
        if (user != null) {

            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM sponsorLikeTable WHERE spolk_status=2";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikeSponsor speaker = new LikeSponsor(cursor.getString(0), user.getId());
                        sponsorsActive.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    sponsorsActive = new ArrayList<LikeSponsor>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 10 in database");
                sponsorsActive = new ArrayList<LikeSponsor>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                sponsorsActive = new ArrayList<LikeSponsor>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return sponsorsActive;
    }

    /**
     * Builds the sponsor likes that have status 1, each with the user id.
     */
    public ArrayList<LikeSponsor> getMySponsorsPostStringToSincro() {
        ArrayList<LikeSponsor> sponsorsActive = new ArrayList<>();
        User user = getUser();
        if (user != null) {
            Cursor cursor = null;
            try {
                database = dbHelper.getReadableDatabase();
                String query = "SELECT  * FROM sponsorLikeTable WHERE spolk_status=1";
                cursor = database.rawQuery(query, null);
                if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                    do {
                        LikeSponsor speaker = new LikeSponsor(cursor.getString(0), user.getId());
                        sponsorsActive.add(speaker);
                    } while (cursor.moveToNext());
                } else {
                    System.out.println(" Cursor is null or empty");
                    sponsorsActive = new ArrayList<LikeSponsor>();
                }
            } catch (SQLiteException e) {
                Utils.printMessage("Could not open 7 in database");
                sponsorsActive = new ArrayList<LikeSponsor>();
            } catch (SQLException e) {
                Utils.printMessage("Could not getCategoryName data");
                Utils.printMessage("Exception:" + e.getMessage());
                sponsorsActive = new ArrayList<LikeSponsor>();
            } finally {
                if (database != null) database.close();
                if (cursor != null) cursor.close();
            }
        }
        return sponsorsActive;
    }

    /**
     * Returns the sponsor like ids whose status is not 2.
     */
    public ArrayList<String> getMySponsorsString() {
        ArrayList<String> sponsorsId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spolk_id FROM sponsorLikeTable WHERE spolk_status != 2";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    sponsorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorsId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 18 in database");
            sponsorsId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorsId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return sponsorsId;
    }

    /**
     * Returns only the status 1 sponsor like ids, as plain strings.
     */
    public ArrayList<String> getMySponsorsStringToSincro() {
        ArrayList<String> sponsorsId = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spolk_id FROM sponsorLikeTable WHERE spolk_status=1";
            cursor = database.rawQuery(query, null);
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    sponsorsId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorsId = new ArrayList<String>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 16 in database");
            sponsorsId = new ArrayList<String>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorsId = new ArrayList<String>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return sponsorsId;
    }

    public ArrayList<Speaker> getPonentsList(String eventId) {
        ArrayList<Speaker> allSpeakers = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM ponentsTable WHERE " + B_SPEAKERS_EVENT_ID + " = ?";
            cursor = database.rawQuery(query, new String[]{eventId});
            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                allSpeakers = new ArrayList<Speaker>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 46 in database");
            allSpeakers = new ArrayList<Speaker>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            allSpeakers = new ArrayList<Speaker>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return allSpeakers;
    }

    /**
     * Returns the helper's handle without storing it in the database field. Nothing in this class
     * closes a handle obtained this way, so closing it falls to the caller.
     */
    public SQLiteDatabase getRedeableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    /**
     * Lists the sessions stored for one speaker in sessionponentTable. The inner join keeps only
     * rows whose ss_id also exists in sessionTable. The registration fields come from
     * sessionTable's se_ columns, and everything else comes from the speaker's ss_ copy.
     */
    public ArrayList<SessionPonent> getSessionBySpeaker(String id_session, String id_speaker) {
        ArrayList<SessionPonent> listInfoSession = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM sessionponentTable JOIN sessionTable ON ( sessionTable.se_id = sessionponentTable.ss_id )  WHERE ss_speaker_id = ?";
            cursor = database.rawQuery(query, new String[]{id_speaker});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    // se_isRegistrable and se_userRegister count as true only when the stored text
                    // is exactly "1"; "0", "true" or any other text gives false.
                    // se_registerCapacity is read as an int.
                    listInfoSession.add(new SessionPonent(cursor.getString(cursor.getColumnIndex("ss_id")),
                            cursor.getString(cursor.getColumnIndex("ss_eventday")),
                            cursor.getString(cursor.getColumnIndex("ss_time")),
                            cursor.getString(cursor.getColumnIndex("ss_description")),
                            cursor.getString(cursor.getColumnIndex("ss_color")),
                            cursor.getString(cursor.getColumnIndex("ss_image")),
                            cursor.getString(cursor.getColumnIndex("ss_short_description")),
                            cursor.getString(cursor.getColumnIndex("ss_room")),
                            cursor.getString(cursor.getColumnIndex("ss_title")),
                            cursor.getString(cursor.getColumnIndex("ss_opening")),
                            cursor.getString(cursor.getColumnIndex("ss_closing")),
                            cursor.getString(cursor.getColumnIndex("ss_type")),
                            cursor.getString(cursor.getColumnIndex("ss_max_attendee")),
                            cursor.getString(cursor.getColumnIndex("ss_language")),
                            cursor.getString(cursor.getColumnIndex("ss_translation")),
                            cursor.getString(cursor.getColumnIndex("ss_streamId")),
                            cursor.getString(cursor.getColumnIndex("ss_register_session")),
                            cursor.getString(cursor.getColumnIndex("ss_speaker_alias")),
                            cursor.getString(cursor.getColumnIndex("ss_session_private")),
                            cursor.getString(cursor.getColumnIndex("ss_speaker_id")),
                            cursor.getString(cursor.getColumnIndex(B_SESSIONSPEAKER_SESSION_EVENTID)),
                            cursor.getString(cursor.getColumnIndex("ss_isOnline")),
                            cursor.getString(cursor.getColumnIndex("ss_urlVideo")),
                            Boolean.TRUE.equals(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("se_isRegistrable")).equals("1"))),
                            cursor.getInt(cursor.getColumnIndex("se_registerCapacity")),
                            Boolean.TRUE.equals(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("se_userRegister")).equals("1")))));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                listInfoSession = new ArrayList<>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 22 in database");
            listInfoSession = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listInfoSession = new ArrayList<>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return listInfoSession;
    }

    /**
     * Searches every session of a day by title prefix, liked or not, and leaves out any session
     * whose id starts with MT. Those MT ids are also the ones that insertSessionLikeList keeps
     * when it clears the like table.
     */
    public ArrayList<Session> getSessionsbyEventDayBySearchWord(String word, String eventDay) {
        ArrayList<Session> listAgenda = new ArrayList<>();
        Cursor cursor = null;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream=streamTable.st_id WHERE (se_eventday = ?"
                    + " AND se_title LIKE ?  AND sessionTable.se_id  NOT LIKE  'MT%' ) ORDER BY sessionTable.se_time";
            // The search word is bound as an argument
            cursor = database.rawQuery(query, new String[]{eventDay, word + "%"});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Session schedule = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    schedule.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    listAgenda.add(schedule);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                listAgenda = new ArrayList<Session>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 31 in database");
            listAgenda = new ArrayList<Session>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listAgenda = new ArrayList<Session>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return listAgenda;
    }

    /**
     * Applies the same stream filter as getFavsSessionsbyEventDayBySearchWordByStream, but over
     * all sessions. Here ids must not be null, since it is used directly in ids.equals; pass an
     * empty string when no stream filter is wanted.
     */
    public ArrayList<Session> getSessionsbyEventDayBySearchWordByStream(String word, String eventDay, String ids) {
        ArrayList<Session> listAgenda = new ArrayList<>();
        Cursor cursor = null;
        String whereClause = "";
        try {
            database = dbHelper.getReadableDatabase();
            List<String> args = new ArrayList<>();
            args.add(eventDay);
            String[] streamIds = ids.equals("") ? new String[0] : ids.split(",");
            for (String streamId : streamIds) {
                args.add(streamId.trim());
            }
            args.add(word + "%");
            // The MT exclusion is a literal in the query text and needs no argument, so the
            // arguments stay the day, the stream ids and the title pattern, in that order.
            String query = "  SELECT   DISTINCT * FROM sessionTable LEFT JOIN streamTable ON sessionTable.se_stream=streamTable.st_id  WHERE (se_eventday = ?"
                    + "  " + ((streamIds.length > 0) ? "AND  streamTable.st_id IN (" + bindPlaceholders(streamIds.length) + ")" : whereClause)
                    + " AND se_title LIKE ?  AND sessionTable.se_id NOT LIKE  'MT%') ORDER BY sessionTable.se_time";

            // The search word is bound as an argument
            cursor = database.rawQuery(query, args.toArray(new String[0]));

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    Session schedule = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                    schedule.setStream((Stream) ORMStream.getInstance(mContext).getEntity(cursor));
                    listAgenda.add(schedule);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                listAgenda = new ArrayList<Session>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 32 in database");
            listAgenda = new ArrayList<Session>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            listAgenda = new ArrayList<Session>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return listAgenda;
    }

    /**
     * Looks up one session by se_id, and when several rows match, the last one read wins. When
     * nothing matches or an SQL error is caught, an empty Session from the no-argument constructor
     * is returned instead of null, so null cannot be used to detect a missing session.
     */
    public Session getSessionsbyId(String ids) {
        Session schedules = new Session();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT   * FROM sessionTable WHERE se_id = ?";
            cursor = database.rawQuery(query, new String[]{ids});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    schedules = (Session) ORMSchedule.getInstance(mContext).getEntity(cursor);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                schedules = new Session();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 33 in database");
            schedules = new Session();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            schedules = new Session();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return schedules;
    }

    /**
     * Returns null, not an empty list, when the session has no rows in speakersessionTable or when
     * an SQL error is caught, so callers have to test for null before iterating.
     */
    public ArrayList<Speaker> getSpeakerSessionList(String sessionID) {
        ArrayList<Speaker> speakerList = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();

            String query = "SELECT  *  FROM speakersessionTable WHERE sps_sessionId = ?";
            cursor = database.rawQuery(query, new String[]{sessionID});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                speakerList = null;
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 45 in database");
            speakerList = null;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            speakerList = null;
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return speakerList;
    }

    /**
     * Returns an event's sponsors sorted by spo_if, the column that insertSponsorList fills with
     * the sponsor id. The first 14 columns are mapped by position into Sponsor objects, and the
     * list is empty when nothing matches or an error is caught.
     */
    public ArrayList<Sponsor> getSponsorOrderByCategory(String eventId) {
        ArrayList<Sponsor> sponsorList = new ArrayList<>();
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();

            String query = "SELECT  *  FROM sponsorTable WHERE " + B_SPONSOR_EVENTID + "= ? ORDER BY spo_if";
            cursor = database.rawQuery(query, new String[]{eventId});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    sponsorList.add(new Sponsor(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                            cursor.getString(11), cursor.getString(12), cursor.getString(13)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                sponsorList = new ArrayList<Sponsor>();
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open 20 in database");
            sponsorList = new ArrayList<Sponsor>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            sponsorList = new ArrayList<Sponsor>();
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return sponsorList;
    }

    /**
     * Returns the access_token of the last row read from tokenTable, or null when the table is
     * empty or the query fails. isToken runs the same query but reports only whether any row
     * exists.
     */
    public String getToken() {
        Cursor cursor = null;
        String token = null;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  access_token  FROM tokenTable";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                do {
                    token = cursor.getString(0);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return token;
    }

    /**
     * Asks ORMUser on every call, so the sync-list methods see the user as stored at the moment
     * they run.
     */
    public User getUser() {
        return ORMUser.getInstance(mContext).getUser();
    }

    /**
     * Like getRedeableDatabase, this hands out the helper's handle without tracking it, so closing
     * it falls to the caller.
     */
    public SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Adds one attendee like with the given status inside a transaction. An exception from
     * insertOrThrow, such as a constraint the table defines, is printed and not rethrown, so the
     * caller receives no signal that the row was not added.
     */
    public void insertAttendeeLike(LikeAttendees likeAttendees, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("atlk_id", likeAttendees.getEventAttendeeId());
            values.put("atlk_status", status);

            database.insertOrThrow("attendeeLikeTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Replaces the attendee likes with the given ids, all with the same status. The table is
     * emptied only when the list has at least one entry, so an empty list leaves the current likes
     * in place. A failing insert ends the loop, and the rows written before it are kept, because
     * setTransactionSuccessful runs in the finally block on every path.
     */
    public void insertAttendeeLikeList(List<LikeAttendees> likeAttendees, String status) {
        database = dbHelper.getWritableDatabase();

        if ((likeAttendees != null) && (likeAttendees.size() > 0)) {
            database.execSQL("DELETE FROM attendeeLikeTable");
        }

        try {
            database.beginTransaction();

            for (LikeAttendees likeAttendee : likeAttendees) {
                ContentValues values = new ContentValues();

                values.put("atlk_id", likeAttendee.getEventAttendeeId());
                values.put("atlk_status", status);

                database.insertOrThrow("attendeeLikeTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Clears the event's existing attendees first, because removeFirts is passed as true.
     */
    public void insertAttendeesList(List<Attendee> attendees, String eventId) {
        insertAttendeesList(attendees, true, eventId);
    }

    /**
     * Writes each attendee to attendeesTable and to attendeesFTS with identical values, so the two
     * tables hold the same rows for an event. With removeFirts false, rows are added to what the
     * event already has. With true and a non-empty list, the event's rows are first deleted from
     * both tables.
     */
    public void insertAttendeesList(List<Attendee> attendees, boolean removeFirts, String eventId) {
        database = dbHelper.getWritableDatabase();

        if ((attendees != null) && (attendees.size() > 0) && removeFirts) {
            String whereClause = B_ATTENDEE_EVENT_ID + " = ?";
            database.delete("attendeesTable", whereClause, new String[]{eventId});

            whereClause = B_ATTENDEE_EVENT_ID + " = ?";
            database.delete("attendeesFTS", whereClause, new String[]{eventId});
        }

        try {
            database.beginTransaction();

            for (Attendee attendeeRetro : attendees) {
                ContentValues values = new ContentValues();
                ContentValues valuesFts = new ContentValues();

                values.put(B_ATTENDEE_EVENT_ID, eventId);
                // at_guest_of and at_confirmed are written as empty strings for every attendee,
                // and the event id comes from the eventId parameter, not from the Attendee object.
                values.put("at_guest_of", "");
                values.put("at_ticket_id", attendeeRetro.getTicket_id());
                values.put("at_first_name", attendeeRetro.getFirst_name());
                values.put("at_last_name", attendeeRetro.getLast_name());
                values.put("at_role", attendeeRetro.getRole());
                values.put("at_company", attendeeRetro.getCompany());
                values.put("at_photo_url", attendeeRetro.getPhoto_url());
                values.put("at_email", attendeeRetro.getEmail());
                values.put("at_user_id", attendeeRetro.getUser_id());
                values.put("at_id", attendeeRetro.getId());
                values.put("at_confirmed", "");

                values.put("at_updated", attendeeRetro.getUpdated());
                values.put("at_qr_code", attendeeRetro.getQr_code());
                values.put("at_category_id", attendeeRetro.getCategory_id());

                valuesFts.put(B_ATTENDEE_EVENT_ID, eventId);
                valuesFts.put("at_guest_of", "");
                valuesFts.put("at_ticket_id", attendeeRetro.getTicket_id());
                valuesFts.put("at_first_name", attendeeRetro.getFirst_name());
                valuesFts.put("at_last_name", attendeeRetro.getLast_name());
                valuesFts.put("at_role", attendeeRetro.getRole());
                valuesFts.put("at_company", attendeeRetro.getCompany());
                valuesFts.put("at_photo_url", attendeeRetro.getPhoto_url());
                valuesFts.put("at_email", attendeeRetro.getEmail());
                valuesFts.put("at_user_id", attendeeRetro.getUser_id());
                valuesFts.put("at_id", attendeeRetro.getId());
                valuesFts.put("at_confirmed", "");

                valuesFts.put("at_updated", attendeeRetro.getUpdated());
                valuesFts.put("at_qr_code", attendeeRetro.getQr_code());
                valuesFts.put("at_category_id", attendeeRetro.getCategory_id());


                // For each attendee, the attendeesTable insert runs just before the attendeesFTS
                // insert. If the second one throws, the first row stays while its copy is missing,
                // and the loop stops at that attendee.
                database.insertOrThrow("attendeesTable", null, values);
                database.insertOrThrow("attendeesFTS", null, valuesFts);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * When the list is non-empty, deletes the days stored under the eventId parameter, then
     * inserts each day under the event id carried by its own Days object. da_id, opening, closing
     * and da_day are copied field by field.
     */
    public void insertDaysList(ArrayList<Days> days, String eventId) {
        database = dbHelper.getWritableDatabase();

        if ((days != null) && (days.size() > 0)) {
            String whereClause = B_DAY_EVENT_ID + " = ?";
            database.delete("dayTable", whereClause, new String[]{eventId});
        }

        try {
            database.beginTransaction();

            for (Days day : days) {
                ContentValues values = new ContentValues();
                values.put("da_id", day.getId());
                values.put("da_opening", day.getOpening());
                values.put("da_closing", day.getClosing());
                values.put(B_DAY_EVENT_ID, day.getEvent_id());
                values.put("da_day", day.getDay());

                database.insertOrThrow("dayTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * The value of LikeExhibitors.getEventSpeakerId fills exlk_id, the id that
     * isExhibitorFavourite, updateExhibitorLike and deleteExhibitorsLike match on.
     */
    public void insertExhibitorLike(LikeExhibitors likeExhibitors, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("exlk_id", likeExhibitors.getEventSpeakerId());
            values.put("exlk_status", status);

            database.insertOrThrow("exhibitorLikeTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Replaces the exhibitor likes with the given ids, all stored with the same status. An empty
     * list leaves the table untouched, because the clearing DELETE only runs for a non-empty list.
     */
    public void insertExhibitorsLikeList(List<String> exhibitorsId, String status) {
        database = dbHelper.getWritableDatabase();

        if ((exhibitorsId != null) && (exhibitorsId.size() > 0)) {
            database.execSQL("DELETE FROM exhibitorLikeTable");
        }

        try {
            database.beginTransaction();

            for (String exhibitor : exhibitorsId) {
                ContentValues values = new ContentValues();

                values.put("exlk_id", exhibitor);
                values.put("exlk_status", status);

                database.insertOrThrow("exhibitorLikeTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Takes the raw speaker id rather than a like object and stores it in spklk_id with the given
     * status.
     */
    public void insertPonentLike(String speakerId, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spklk_id", speakerId);
            values.put("spklk_status", status);

            database.insertOrThrow("speakerLikeTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Replaces the speaker likes with the given ids under one status. Unlike the session version,
     * this DELETE has no id exception, so every existing speaker like is removed first.
     */
    public void insertPonentLikeList(List<String> speakerId, String status) {
        database = dbHelper.getWritableDatabase();

        if ((speakerId != null) && (speakerId.size() > 0)) {
            database.execSQL("DELETE FROM speakerLikeTable");
        }

        try {
            database.beginTransaction();

            for (String speaker : speakerId) {
                ContentValues values = new ContentValues();

                values.put("spklk_id", speaker);
                values.put("spklk_status", status);

                database.insertOrThrow("speakerLikeTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Stores one event's speakers in ponentsTable, with a narrower copy of each row in ponentsFTS.
     * With removeFirst and a non-empty list, both tables first lose this event's rows. sp_fullname
     * is the first name, a space and the last name: "A" and "B" give "A B", and a null last name
     * turns into the text "null" by string concatenation.
     */
    public void insertPonentsList(List<Speaker> speakers, boolean removeFirst, String eventId) {

        database = dbHelper.getWritableDatabase();

        if ((speakers != null) && (speakers.size() > 0) && removeFirst) {
            String whereClause = B_SPEAKERS_EVENT_ID + " = ?";
            database.delete("ponentsTable", whereClause, new String[]{eventId});
            whereClause = B_SPEAKERS_EVENT_ID + " = ?";
            database.delete("ponentsFTS", whereClause, new String[]{eventId});
        }
        try {
            database.beginTransaction();

            for (Speaker speaker : speakers) {
                ContentValues values = new ContentValues();
                ContentValues valueFTS = new ContentValues();

                values.put("sp_company", speaker.getCompany());
                values.put("sp_email", speaker.getEmail());
                values.put("sp_first_name", speaker.getFirst_name());
                values.put("sp_id", speaker.getId());
                values.put("sp_language", speaker.getLanguaje());
                values.put("sp_last_name", speaker.getLast_name());
                values.put("sp_porder", speaker.getOrder());
                values.put("sp_photo_url", speaker.getPhoto_url());
                values.put("sp_role", speaker.getRole());
                values.put("sp_description", speaker.getDescription());
                values.put("sp_rate", speaker.getRate());
                values.put("sp_translation_of", speaker.getTranslation_of());
                values.put("sp_fullname", speaker.getFirst_name() + " " + speaker.getLast_name());
                // Both rows carry the event id that the delete above removes them by.
                values.put(B_SPEAKERS_EVENT_ID, eventId);

                // The search table takes the columns it shares with ponentsTable.
                for (String column : new String[]{"sp_first_name", "sp_last_name", "sp_role", "sp_company",
                        "sp_photo_url", "sp_email", "sp_id", B_SPEAKERS_EVENT_ID, "sp_language",
                        "sp_translation_of", "sp_porder", "sp_description"}) {
                    valueFTS.put(column, values.getAsString(column));
                }

                // For each speaker, ponentsTable is written before ponentsFTS. sp_rate and
                // sp_fullname go only to ponentsTable, because the copy loop above leaves them
                // out.
                database.insertOrThrow("ponentsTable", null, values);
                database.insertOrThrow("ponentsFTS", null, valueFTS);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /* Stores the sessions of a speaker in sessionponentTable */

    public void insertPonentsSessionList(ArrayList<SessionPonent> schedules, String eventId, String speakerId) {

        // When the list is non-empty, removes every row stored for speakerId, whatever its event.
        // The new rows are tagged with the speakerId and eventId arguments rather than with values
        // from the SessionPonent objects.
        database = dbHelper.getWritableDatabase();
        if ((schedules != null) && (schedules.size() > 0)) {

            database.delete("sessionponentTable", "ss_speaker_id = ?", new String[]{speakerId});
        }

        try {
            database.beginTransaction();

            for (SessionPonent schedule : schedules) {
                ContentValues values = new ContentValues();
                values.put("ss_id", schedule.getId());
                values.put("ss_eventday", schedule.getEvent_day_id());
                values.put("ss_time", schedule.getTime());
                values.put("ss_description", schedule.getDescription());
                values.put("ss_color", schedule.getSession_color());
                values.put("ss_image", schedule.getSessionImage());
                values.put("ss_room", schedule.getRoom());
                values.put("ss_title", schedule.getTitle());
                values.put("ss_opening", schedule.getOpening());
                values.put("ss_closing", schedule.getClosing());
                values.put("ss_type", schedule.getType());
                values.put("ss_max_attendee", schedule.getMax_attendees());
                values.put("ss_language", schedule.getLanguaje());
                values.put("ss_translation", schedule.getTranslation_complete());
                values.put("ss_streamId", schedule.getEvent_stream_id());
                values.put("ss_register_session", schedule.getRegister_per_session());
                values.put("ss_speaker_alias", schedule.getSpeakers_alias());
                values.put("ss_session_private", schedule.getPrivates());
                values.put("ss_speaker_id", speakerId);
                values.put(B_SESSIONSPEAKER_SESSION_EVENTID, eventId);

                values.put("ss_urlVideo", schedule.getVideoUrl());
                // ss_urlVideo and ss_isOnline are written here and read back by
                // getSessionBySpeaker under the same column names.
                values.put("ss_isOnline", schedule.isOnlineSession());

                database.insertOrThrow("sessionponentTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Stores the speakers of one session in speakersessionTable, tagging each row with sessionId
     * in sps_sessionId. A non-empty list first deletes the rows already stored for that session.
     */
    public void insertPonentsSessionsList(List<Speaker> speakers, String eventId, String sessionId) {
        database = dbHelper.getWritableDatabase();

        if ((speakers != null) && (speakers.size() > 0)) {

            database.delete("speakersessionTable", "sps_sessionId = ?", new String[]{sessionId});
        }

        try {
            database.beginTransaction();

            for (Speaker speaker : speakers) {
                ContentValues values = new ContentValues();

                values.put("sp_company", speaker.getCompany());
                values.put("sp_email", speaker.getEmail());
                values.put("sp_first_name", speaker.getFirst_name());
                values.put("sp_id", speaker.getId());
                values.put("sp_language", speaker.getLanguaje());
                values.put("sp_last_name", speaker.getLast_name());
                values.put("sp_porder", speaker.getOrder());
                values.put("sp_photo_url", speaker.getPhoto_url());
                values.put("sp_role", speaker.getRole());
                values.put("sp_description", speaker.getDescription());
                values.put("sps_sessionId", sessionId);

                database.insertOrThrow("speakersessionTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Adds one session like under LikeSession.getEventSessionId with the given status. A failure
     * is printed and not rethrown.
     */
    public void insertSessionLike(LikeSession sessionLike, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("selk_id", sessionLike.getEventSessionId());
            values.put("selk_status", status);

            database.insertOrThrow("sessionLikeTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Before inserting the new ids, removes every session like except those whose id starts with
     * MT, so MT rows survive each refresh through this method. Passing an MT id that is already
     * stored makes insertOrThrow meet the existing row, and if that throws, the loop stops there.
     */
    public void insertSessionLikeList(List<String> sessionId, String status) {
        database = dbHelper.getWritableDatabase();

        if ((sessionId != null) && (sessionId.size() > 0)) {
            // SQLite's default LIKE ignores ASCII case, so ids that start with "mt" are kept as
            // well.
            database.execSQL("DELETE FROM sessionLikeTable WHERE selk_id NOT LIKE 'MT%'");
        }

        try {
            database.beginTransaction();

            for (String s : sessionId) {
                ContentValues values = new ContentValues();

                values.put("selk_id", s);
                values.put("selk_status", status);

                database.insertOrThrow("sessionLikeTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * The value of LikeSponsor.getSponsorId fills spolk_id, which getMyFavsSponsorsList joins to
     * sponsorTable.spo_if.
     */
    public void insertSponsorLike(LikeSponsor sponsorLike, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spolk_id", sponsorLike.getSponsorId());
            values.put("spolk_status", status);

            database.insertOrThrow("sponsorLikeTable", null, values);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * Replaces the sponsor likes with the given ids, all with the same status. The table is
     * emptied only for a non-empty list.
     */
    public void insertSponsorLikeList(List<String> sponsorsId, String status) {
        database = dbHelper.getWritableDatabase();

        if ((sponsorsId != null) && (sponsorsId.size() > 0)) {
            database.execSQL("DELETE FROM sponsorLikeTable");
        }

        try {
            database.beginTransaction();

            for (String sponsor : sponsorsId) {
                ContentValues values = new ContentValues();

                values.put("spolk_id", sponsor);
                values.put("spolk_status", status);

                database.insertOrThrow("sponsorLikeTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * The DELETE has no event filter, so a non-empty list removes the stored sponsors of every
     * event before the inserts. Each new row takes its event id from Sponsor.getEventId, and only
     * id, event id, title, image, link and description are written.
     */
    public void insertSponsorList(ArrayList<Sponsor> sponsors, String eventId) {
        database = dbHelper.getWritableDatabase();

        if ((sponsors != null) && (sponsors.size() > 0)) {
            database.execSQL("DELETE FROM sponsorTable");
        }

        try {
            database.beginTransaction();

            for (Sponsor sponsor : sponsors) {
                ContentValues values = new ContentValues();

                values.put("spo_if", sponsor.getId());
                values.put(B_SPONSOR_EVENTID, sponsor.getEventId());
                values.put("spo_title", sponsor.getTitle());
                values.put("spo_image", sponsor.getImage());
                values.put("spo_link", sponsor.getLink());
                values.put("spo_description", sponsor.getDescription());


                database.insertOrThrow("sponsorTable", null, values);
            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
    }

    /**
     * True when at least one attendee like has status 1. The empty while only walks the cursor to
     * its end; the result is already settled once moveToFirst succeeds.
     */
    public boolean isAnyFavoriteAttendeePending() {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  atlk_id  FROM attendeeLikeTable WHERE atlk_status=1";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;

            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * Counts any status other than 0, so rows with status 1 or status 2 both make this true,
     * unlike the attendee check, which looks at status 1 alone. An empty result falls through
     * silently, with no message printed.
     */
    public boolean isAnyFavoritePonentPending() {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM speakerLikeTable WHERE spklk_status != 0";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * True when any session like has a status other than 0, which includes status 2 rows that the
     * favourite listings skip.
     */
    public boolean isAnyFavoriteSessionPending() {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM sessionLikeTable WHERE selk_status!=0";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * True when any sponsor like has a status other than 0, so rows with status 1 or status 2 both
     * count.
     */
    public boolean isAnyFavoriteSponsorPending() {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM sponsorLikeTable WHERE spolk_status!=0";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * True when a row for id exists with a status other than 2. In SQL, a NULL status fails != 2,
     * so such a row counts as not favourite here, unlike isExhibitorFavourite, which accepts NULL
     * explicitly.
     */
    public boolean isAttendeeFavourite(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  atlk_id  FROM attendeeLikeTable WHERE (atlk_id=? AND atlk_status != 2)";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * Accepts a row whose status is NULL as well as any status other than 2, so a like stored
     * without a status still counts as a favourite.
     */
    public boolean isExhibitorFavourite(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  exlk_id  FROM exhibitorLikeTable WHERE exlk_id=? AND (exlk_status != 2 OR exlk_status IS NULL )";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * Ignores status entirely: any row for id, including one with status 2, makes this true, so it
     * tells whether exhibitorLikeTable already holds the id before another insert.
     */
    public boolean isExhibitortFavouriteForAddOfflineAndOnline(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  exlk_id  FROM exhibitorLikeTable WHERE exlk_id=?";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * Accepts a NULL status or any status other than 2, the same rule isExhibitorFavourite uses
     * for exhibitors.
     */
    public boolean isPonentFavourite(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spklk_id  FROM speakerLikeTable WHERE spklk_id=? AND (spklk_status != 2 OR spklk_status IS NULL )";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * True whenever a speaker like row exists for id, whatever its status, including status 2.
     */
    public boolean isPonentFavouriteForAddOfflineAndOnline(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spklk_id  FROM speakerLikeTable WHERE spklk_id=?";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return foundFavourites;
    }

    /**
     * True when a session like for id exists with a status other than 2. A NULL status counts as
     * not favourite, and an empty result is logged through Utils rather than standard output.
     */
    public boolean isSessionFavourite(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  selk_id  FROM sessionLikeTable WHERE (selk_id=? AND selk_status != 2)";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                Utils.printMessage(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return foundFavourites;
    }

    /**
     * True when a sponsor like for id exists with a status other than 2. A row with a NULL status
     * does not count.
     */
    public boolean isSponsorFavourite(String id) {
        Cursor cursor = null;
        boolean foundFavourites = false;

        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  spolk_id  FROM sponsorLikeTable WHERE (spolk_id=? AND spolk_status != 2)";
            cursor = database.rawQuery(query, new String[]{id});

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) ;
                foundFavourites = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open evnts in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }

        return foundFavourites;
    }

    /**
     * True when tokenTable has at least one row. The token value itself is not read, so a row
     * holding a null access_token still counts.
     */
    public boolean isToken() {
        Cursor cursor = null;
        boolean isToken = false;
        try {
            database = dbHelper.getReadableDatabase();
            String query = "SELECT  access_token  FROM tokenTable";
            cursor = database.rawQuery(query, null);

            if ((cursor != null) && (cursor.moveToFirst()) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                }
                isToken = true;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open istoken in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (database != null) database.close();
            if (cursor != null) cursor.close();
        }
        return isToken;
    }

    /**
     * Sets atlk_status on the row with this id; an id with no row changes nothing. The method
     * returns true in every case: when a row matched, when none did, and when the update threw.
     */
    public boolean updateAttendeeLike(String idAttendee, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("atlk_status", status);

            String id = idAttendee;

            database.update("attendeeLikeTable", values, "atlk_id=?", new String[]{id});
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }

        return true;
    }

    /**
     * Sets exlk_status for this exhibitor id and returns true whatever the update did, including
     * when no row matched.
     */
    public boolean updateExhibitorLike(String idExhibitor, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("exlk_status", status);

            String id = idExhibitor;

            database.update("exhibitorLikeTable", values, "exlk_id=?", new String[]{id});
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }
        return true;
    }

    /**
     * Sets spklk_status for this speaker id and returns true in every case, including when no row
     * matched.
     */
    public boolean updatePonentLike(String idSpeaker, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spklk_status", status);

            String id = idSpeaker;

            database.update("speakerLikeTable", values, "spklk_id=?", new String[]{id});
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }

        return true;
    }

    /**
     * Hands the rate to ORMSpeakers and returns its result unchanged, without opening a handle
     * here.
     */
    public boolean updatePonentRate(String idSpeaker, String rate) {
        return ORMSpeakers.getInstance(mContext).updateRate(idSpeaker, rate);
    }

    /**
     * Sets selk_status for this session id, MT ids included, and returns true in every case,
     * including when no row matched.
     */
    public boolean updateSessionLike(String idSchedule, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("selk_status", status);

            String id = idSchedule;

            database.update("sessionLikeTable", values, "selk_id=?", new String[]{id});
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }

        return true;
    }

    /**
     * Sets spolk_status for this sponsor id and returns true in every case, including when no row
     * matched.
     */
    public boolean updateSponsorLike(String idSponsor, String status) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("spolk_status", status);

            String id = idSponsor;

            database.update("sponsorLikeTable", values, "spolk_id=?", new String[]{id});
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            if (database != null) database.close();
        }

        return true;
    }

    /**
     * Inner, non-static class, so its constructor can write DATABASE_PATH on the enclosing handler
     * and onCreate can reach mContext. It opens the file meevents at DATABASE_VERSION.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, "meevents", null, DatabaseHandler.DATABASE_VERSION);
            if (context != null) {
                // For a package p this becomes /data/data/p/databases/, built from the package
                // name alone; the field stays null when the helper is given a null context.
                DatabaseHandler.this.DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each ORM singleton receives the same db handle, in the order listed, to set up its
            // part of the schema. All the calls share one try, so an exception from one of them
            // skips every call after it and is only printed, not rethrown.
            try {

                ORMAttendeeQuestionsResponses.getInstance(mContext).create(db);
                ORMAttendeeQuestions.getInstance(mContext).create(db);
                ORMAttendeeStarred.getInstance(mContext).create(db);
                ORMAttendeeHightlighted.getInstance(mContext).create(db);
                ORMUser.getInstance(mContext).create(db);
                ORMChat.getInstance(mContext).create(db);
                ORMLeaderBoard.getInstance(mContext).create(db);
                ORMConfig.getInstance(mContext).create(db);
                ORMToken.getInstance(mContext).create(db);
                ORMAttendee.getInstance(mContext).create(db);
                ORMExhibitor.getInstance(mContext).create(db);
                ORMBanner.getInstance(mContext).create(db);
                ORMSpeakers.getInstance(mContext).create(db);
                ORMNotes.getInstance(mContext).create(db);
                ORMStream.getInstance(mContext).create(db);
                ORMSchedule.getInstance(mContext).create(db);
                ORMEvents.getInstance(mContext).create(db);
                ORMSponsors.getInstance(mContext).create(db);
                ORMMaps.getInstance(mContext).create(db);
                ORMFavs.getInstance(mContext).create(db);
                ORMMenu.getInstance(mContext).create(db);
                ORMTabs.getInstance(mContext).create(db);
                ORMCache.getInstance(mContext).create(db);
                ORMLanguages.getInstance(mContext).create(db);
                ORMMedia.getInstance(mContext).create(db);
                ORMChatGrupal.getInstance(mContext).create(db);
                ORMFirebaseSuscription.getInstance(mContext).create(db);
                ORMLeads.getInstance(mContext).create(db);
                ORMShare.getInstance(mContext).create(db);
                ORMTerm.getInstance(mContext).create(db);
                ORMEventRegistrationConfiguration.getInstance(mContext).create(db);
                ORMAppVersion.getInstance(mContext).create(db);

            } catch (Exception e) {
                Utils.printMessage(e.getMessage());
            }
        }

        /**
         * Every version change takes this path, whatever oldVersion and newVersion are: the
         * database named meevents is deleted through the Context, then onCreate runs again on db.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drop Older and create new one
            mContext.deleteDatabase("meevents");
            onCreate(db);
        }
    }
}
