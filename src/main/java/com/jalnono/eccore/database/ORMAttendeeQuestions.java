/*
 * Stores the attendee questions of the current event and their answer options in two SQLite
 * tables, and reads them back. All shared state is static, so getInstance must run first. It sets
 * the database helper, the query request object and the event id from preferences, and every
 * insert, delete and query uses them. Data comes in as the Volley listener's response, a map from
 * question id to question. insertList writes that map as rows in one transaction. The read methods
 * filter by the same event id and turn cursor rows into questions, ids or options.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.AttendeeQuestion;
import com.jalnono.eccore.model.AttendeeQuestionOptions;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * T appears only in the IRepository contract, such as saveList's signature; the tables and queries
 * here are fixed to attendee questions.
 */
public class ORMAttendeeQuestions<T> extends ORMbase implements DatabaseOperation, IORM, IRepository<T>
{
    private static SQLiteDatabase cidatabase;

    protected static DatabaseOperationRequest<AttendeeQuestion> attendeeQuestionRequest;
    /**
     * One shared instance; getInstance returns it after resetting the static fields around it.
     */
    private static ORMAttendeeQuestions ourInstance = new ORMAttendeeQuestions();

    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * Each call builds a new DatabaseHandler, a new request object and rereads the event id.
     * Because these fields are static, a reference obtained earlier also sees the new helper and
     * event id after any later call.
     */
    public static ORMAttendeeQuestions getInstance(Context context) {
        dbHelper =  new DatabaseHandler(context).getDbHelper();
        ORMbase.context = context;
        attendeeQuestionRequest = new DatabaseOperationRequest<AttendeeQuestion>();
        eventId = Preferences.getString("eventId", "", ORMbase.context);
        return ourInstance;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        AttendeeQuestion attendeeQuestion = new AttendeeQuestion(
                cursor.getString(cursor.getColumnIndex("aqqid")),
                cursor.getString(cursor.getColumnIndex("aqtitle")),
                cursor.getInt(cursor.getColumnIndex("aqorder"))
        );

        return attendeeQuestion;
    }

    @Override
    public void printErrorLog(String identifier) {

    }

    @Override
    public Object getBySearchword(String seachword) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {

        // aqqid is the primary key across all events, not per event. If a question id already
        // exists under another event, insertOrThrow throws and the whole insertList rolls back.
        String CREATE_TABLE_ATTENDEE_QUESTION = "create table attendeeQuestionTable (aqeventId VARCHAR," +
                "aqqid VARCHAR PRIMARY KEY," +
                "aqtitle VARCHAR," +
                "aqorder VARCHAR)";

        db.execSQL(CREATE_TABLE_ATTENDEE_QUESTION);

        // This table has no key: one row per option, linked to its question through aqoqopid. Only
        // the delete in insertList keeps an event's options from repeating.
        String CREATE_TABLE_ATTENDEE_QUESTION_OPTIONS = "create table attendeeQuestionOptionsTable (aqoeventId VARCHAR ," +
                "aqoqopid VARCHAR ," +
                "aqooid VARCHAR ," +
                "aqoname VARCHAR)";

        db.execSQL(CREATE_TABLE_ATTENDEE_QUESTION_OPTIONS);
    }

    @Override
    public Integer countByEventByField(String eventId, String fieldValue) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String execSQL) {
        return null;
    }

    @Override
    public void getList(String eventId, IRepositoryResponse listener) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchword(String parameterValue, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String parameterValue, String eventId, IRepositoryResponse listener) {

    }

    /**
     * The map key replaces the empty aqqid that getContentValues put in, so key "q7" is stored as
     * aqqid "q7".
     */
    public ContentValues getContentValuesFromMap(String key, AttendeeQuestion object) {
        ContentValues values = this.getContentValues(object);

        values.put("aqqid", key);

        return values;
    }

    @Override
    public boolean update(Object object) { return false; }

    @Override
    public boolean insert(final Object object) { return false; }

    @Override
    public boolean insertList(Object object) {
        // A response that is not a HashMap throws here, before the transaction starts, and the
        // exception reaches the caller. Map values that are not AttendeeQuestion fail at the cast
        // inside the loop, which the catch handles.
        HashMap<String, Object> questionsById               = (HashMap<String, Object>) object;
        AttendeeQuestion attendeeQuestion                   = null;
        ContentValues attendeeQuestionValues                = null;
        ContentValues attendeeQuestionOptionsValues         = null;

        // The writable database is kept in the static field, which the query methods below also
        // reuse.
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.beginTransaction();

        // Old rows for the current event are deleted inside the transaction, so they come back if
        // the inserts below fail and roll back. An empty map still clears the event.
        if(questionsById!=null) {
            cidatabase.execSQL("DELETE FROM attendeeQuestionTable where aqeventId = " + DatabaseUtils.sqlEscapeString(eventId));
            cidatabase.execSQL("DELETE FROM attendeeQuestionOptionsTable where aqoeventId = " + DatabaseUtils.sqlEscapeString(eventId));
        }

        try {
            for (String key : questionsById.keySet()) {
                attendeeQuestion = (AttendeeQuestion) questionsById.get(key);
                attendeeQuestionValues = getContentValuesFromMap(key,attendeeQuestion);

                // insertOrThrow throws on a failed row instead of returning -1, so the catch can
                // skip setTransactionSuccessful and no partial set is kept.
                cidatabase.insertOrThrow("attendeeQuestionTable", null, attendeeQuestionValues);

                // Option map is option id to option name; each entry becomes one row tied to this
                // question's key and the current event.
                HashMap<String, String> attendeeOptions = attendeeQuestion.getOptions();

                if(attendeeOptions!=null) {
                    for (String keyOptions : attendeeOptions.keySet()) {
                        attendeeQuestionOptionsValues = new ContentValues();
                        attendeeQuestionOptionsValues.put("aqoqopid", key);
                        // A null option name throws at toString and rolls back every question in
                        // the batch, deletes included.
                        attendeeQuestionOptionsValues.put("aqoname", ((String) attendeeOptions.get(keyOptions)).toString());
                        attendeeQuestionOptionsValues.put("aqooid", keyOptions);
                        attendeeQuestionOptionsValues.put("aqoeventId",eventId);
                        cidatabase.insertOrThrow("attendeeQuestionOptionsTable", null, attendeeQuestionOptionsValues);
                    }
                }
            }
            cidatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }
        finally {
            // endTransaction is inherited from ORMbase. It commits only when every insert went in.
            endTransaction(cidatabase);
        }

        // False when an insert failed: the stored questions are left as they were.
        return false;
    }

    @Override
    public void saveList(ArrayList<T> list, IRepositoryResponse listener) {
    }

    @Override
    public ContentValues getContentValues(Object object){
        AttendeeQuestion questionAto        = (AttendeeQuestion) object;
        ContentValues questionAtoValues     = new ContentValues();

        questionAtoValues.put("aqeventId", eventId);
        questionAtoValues.put("aqqid", "");
        questionAtoValues.put("aqtitle", questionAto.getTitle());
        // The order is stored as a number in a VARCHAR column. The list queries cast it back to
        // an integer when sorting, so 2 sorts before 10.
        questionAtoValues.put("aqorder", Integer.valueOf(questionAto.getOrder()));

        return questionAtoValues;
    }

    @Override
    public Object[] getValuesAsArray(Object object){
        return  null;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object,long id) {
        return false;
    }

    public Response.Listener<Object> insertAtendeeQuestionSuccessListener(VolleyResponseListener responseListener) {
        return new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The cache timestamp for this event is written before the insert, so it changes
                // even when storing fails.
                ORMCache.getInstance(ORMbase.context).inserTimestampActual("C_ATTENDEEQUESTION",eventId);
                // On failure only onError is called and the method returns; on success the
                // listener gets the unchanged response map with 52.
                if (!ORMAttendeeQuestions.this.insertList(response)) {
                    if (responseListener != null) {
                        responseListener.onError("attendee questions not stored");
                    }
                    return;
                }

                if (responseListener != null) {
                    responseListener.onResponse(response, 52);
                }
            }
        };
    }

    /**
     * Returns the current event's questions without their options, sorted by the numeric value of
     * aqorder.
     */
    public ArrayList<AttendeeQuestion> getAttendeeQuestionListByOrderASC(){

        String selectQuery = "SELECT  *  FROM attendeeQuestionTable WHERE (" +
                "aqeventId" + " = " + DatabaseUtils.sqlEscapeString(eventId) + " ) " +
                "ORDER by CAST(aqorder AS INTEGER) ASC";

        cidatabase = dbHelper.getWritableDatabase();

        return attendeeQuestionRequest.rawQuery(this, selectQuery, cidatabase);
    }

    public ArrayList<Object> getAttendeeQuestionIdListByOrderASC(){

        String selectQuery = "SELECT  aqqid  FROM attendeeQuestionTable WHERE (" +
                "aqeventId" + " = " + DatabaseUtils.sqlEscapeString(eventId) + " ) " +
                "ORDER by CAST(aqorder AS INTEGER) ASC";

        cidatabase = dbHelper.getWritableDatabase();

        // Same filter and order as above, but each row becomes just its aqqid string.
        return attendeeQuestionRequest.rawArrayObjectQuery(new IORM() {
            @Override
            public Object getEntity(Cursor c) {
                return c.getString(c.getColumnIndex("aqqid"));
            }
        }, selectQuery, cidatabase);
    }

    /**
     * Options are sorted by name ignoring case, e.g. "apple" before "Banana". Each option gets the
     * questionId passed in, not a column read from the row.
     */
    public ArrayList<Object> getAttendeeOptionListIdByQuestionId(final String questionId){

        String selectQuery = "SELECT  *  FROM attendeeQuestionOptionsTable WHERE (" +
                "aqoeventId" + " = " + DatabaseUtils.sqlEscapeString(eventId) + " AND " +
                "aqoqopid" + " = " + DatabaseUtils.sqlEscapeString(questionId) + ")  " +
                "ORDER by aqoname COLLATE NOCASE ASC";

        cidatabase = dbHelper.getWritableDatabase();

        return attendeeQuestionRequest.rawArrayObjectQuery(new IORM() {
            @Override
            public Object getEntity(Cursor c) {
                return new AttendeeQuestionOptions(
                        c.getString(c.getColumnIndex("aqoname")),
                        c.getString(c.getColumnIndex("aqooid")),
                        questionId
                );
            }
        }, selectQuery, cidatabase);
    }
}
