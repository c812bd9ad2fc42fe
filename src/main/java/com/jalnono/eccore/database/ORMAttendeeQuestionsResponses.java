/*
 * Stores attendees' answers to the attendee questions and filters attendees by those answers.
 * Responses arrive through the Volley listener as a map from user id to the list of answer names.
 * insertResponsesList writes them to attendeeResponseTable, one row per user and answer, in a
 * single transaction. getAttendeeResponsesByFiltering joins those rows with attendeesTable and
 * intersects one match per question, so only users who picked a listed answer for every filtered
 * question come back. The question-row methods repeat those of ORMAttendeeQuestions on its tables.
 * As there, getInstance must run first to set the static helper, request and event id.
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
import com.jalnono.eccore.model.AttendeeQuestionResponse;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

public class ORMAttendeeQuestionsResponses<T> extends ORMbase implements DatabaseOperation, IORM, IRepository<T> {
  private static SQLiteDatabase cidatabase;

  protected static DatabaseOperationRequest<AttendeeQuestionResponse> attendeeQuestionResponseRequest;
  private static ORMAttendeeQuestionsResponses ourInstance = new ORMAttendeeQuestionsResponses();

  private static DatabaseHandler.DatabaseHelper dbHelper;

  /**
   * Each call replaces the static helper and request and rereads the event id from preferences;
   * earlier references to the instance see the new values.
   */
  public static ORMAttendeeQuestionsResponses getInstance(Context context) {
    dbHelper =  new DatabaseHandler(context).getDbHelper();
    ORMbase.context = context;
    attendeeQuestionResponseRequest = new DatabaseOperationRequest<AttendeeQuestionResponse>();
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

    // No key and no event column: a row is one user and one answer name, and the same pair may
    // appear more than once.
    String CREATE_TABLE_ATTENDEE_RESPONSE = "create table attendeeResponseTable (rpuid VARCHAR," +
      "rpname VARCHAR)";

    db.execSQL(CREATE_TABLE_ATTENDEE_RESPONSE);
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
   * The map key overwrites the id that getContentValues stored, so the key decides aqqid.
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
    HashMap<String, Object> questionsById               = (HashMap<String, Object>) object;
    AttendeeQuestion attendeeQuestion                   = null;
    ContentValues attendeeQuestionValues                = null;
    ContentValues attendeeQuestionOptionsValues         = null;

    // Shares the same static writable database field that the query methods use.
    cidatabase = dbHelper.getWritableDatabase();
    cidatabase.beginTransaction();

    // The old rows are cleared only for a non-empty map, inside the transaction. A null map skips
    // the deletes and then throws at keySet, which is caught below.
    if(questionsById!=null && questionsById.size() > 0) {
      cidatabase.execSQL("DELETE FROM attendeeQuestionTable where aqeventId = " + DatabaseUtils.sqlEscapeString(eventId));
      cidatabase.execSQL("DELETE FROM attendeeQuestionOptionsTable where aqoeventId = " + DatabaseUtils.sqlEscapeString(eventId));
    }

    try {
      for (String key : questionsById.keySet()) {
        attendeeQuestion = (AttendeeQuestion) questionsById.get(key);
        attendeeQuestionValues = getContentValuesFromMap(key,attendeeQuestion);

        cidatabase.insertOrThrow("attendeeQuestionTable", null, attendeeQuestionValues);

        HashMap<String, String> attendeeOptions = attendeeQuestion.getOptions();

        if(attendeeOptions!=null) {
          for (String keyOptions : attendeeOptions.keySet()) {
            attendeeQuestionOptionsValues = new ContentValues();
            attendeeQuestionOptionsValues.put("aqoqopid", key);
            attendeeQuestionOptionsValues.put("aqoname", ((String) attendeeOptions.get(keyOptions)).toString());
            attendeeQuestionOptionsValues.put("aqooid", keyOptions);
            attendeeQuestionOptionsValues.put("aqoeventId",eventId);
            cidatabase.insertOrThrow("attendeeQuestionOptionsTable", null, attendeeQuestionOptionsValues);
          }
        }
      }
      cidatabase.setTransactionSuccessful();
    } catch (Exception e) {
      Utils.printMessage(e.getMessage());
    }
    finally {
      endTransaction(cidatabase);
    }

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
    // The question's own id goes in first; getContentValuesFromMap then replaces it with the map
    // key.
    questionAtoValues.put("aqqid", questionAto.getId());
    questionAtoValues.put("aqtitle", questionAto.getTitle());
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
  public boolean deleteById(Object object, long id) {
    return false;
  }

  public Response.Listener<Object> insertAtendeeQuestionResponseSuccessListener(VolleyResponseListener responseListener) {
    return new Response.Listener<Object>() {
      @Override
      public void onResponse(Object response) {
        // Writes the cache timestamp under the same key the question listener uses, before the
        // responses are stored.
        ORMCache.getInstance(ORMbase.context).inserTimestampActual("C_ATTENDEEQUESTION",eventId);
        // Unchecked cast: the response must be a map from user id to answer names. A non-map
        // throws here, before the listener is told.
        HashMap<String, ArrayList<String>> rs = (HashMap<String, ArrayList<String>>) response;
        // insertResponsesList returns nothing, so the listener below is called with 52 whatever
        // the outcome of the store.
        ORMAttendeeQuestionsResponses.this.insertResponsesList(rs);

        if (responseListener != null) {
          responseListener.onResponse(response, 52);
        }
      }
    };
  }

  /**
   * Replaces every stored response for all events, not only the current one. The delete runs
   * inside the transaction, so the old responses come back if the inserts fail.
   */
  public void insertResponsesList(HashMap<String, ArrayList<String>> responses) {
    cidatabase = dbHelper.getWritableDatabase();
    cidatabase.beginTransaction();

    // A null map skips the delete and then throws at keySet; the catch logs it, and no rows
    // change.
    if(responses!=null) {
      cidatabase.execSQL("DELETE FROM attendeeResponseTable");
    }

    try {
      for (String key : responses.keySet()) {
        ArrayList<String> resp           = responses.get(key);
        // One ContentValues per user is reused for each answer, and both keys are overwritten
        // before every insert. User u1 with [Yes, No] gives rows (u1, Yes) and (u1, No).
        ContentValues attendeeResponses   = new ContentValues();

        // A null answer list for a user throws here and rolls back the whole batch, the delete
        // included.
        for(String r : resp){
          attendeeResponses.put("rpuid", key);
          attendeeResponses.put("rpname", r);
          cidatabase.insertOrThrow("attendeeResponseTable", null, attendeeResponses);
        }
      }
      cidatabase.setTransactionSuccessful();
    } catch (Exception e) {
      Utils.printMessage(e.getMessage());
    }
    finally {
      endTransaction(cidatabase);
    }
  }

  /**
   * Builds one SELECT per question that has at least one selected answer and joins them with
   * INTERSECT. {q1:[A,B], q2:[C]} returns users who have A or B and also have C. Only answer names
   * go into the SQL; the question key just groups them, so one answer name under two questions
   * matches the same rows. Users missing from attendeesTable drop out through the inner join.
   */
  public ArrayList<Object> getAttendeeResponsesByFiltering(HashMap<String, ArrayList<String>> filters) {
    String execSql = "";
    cidatabase = dbHelper.getWritableDatabase();

    // Intersect the attendees matching the selected responses of each question
    for(String question : filters.keySet()){
      if(filters.get(question).size() > 0){
        ArrayList<String> response = filters.get(question);
        String where = "";
        if(response.size() > 0){
          String or = "";
          for(String res : response){
            // Every answer adds a term ending in OR, and the term after the loop closes the chain
            // by repeating the first answer. For [A,B] this gives rpname = 'A' OR rpname = 'B' OR
            // rpname = 'A', which matches the same rows as A or B.
            or += "attendeeResponseTable.rpname = " + DatabaseUtils.sqlEscapeString((String) res) +" OR ";
          }

          where += or + "attendeeResponseTable.rpname = " + DatabaseUtils.sqlEscapeString((String) response.get(0));
          where = " ( " + where + ") ";
        }

        // INTERSECT goes only between selects, so the first select gets none.
        if(!execSql.isEmpty()){
          execSql += " INTERSECT " ;
        }

        // INTERSECT compares both selected columns, so a user matches when the same rpuid and
        // first name pair appears in every select. Only rpuid is read back.
        execSql += " SELECT    rpuid rpuid,attendeesTable.at_first_name   FROM attendeeResponseTable" +
          " INNER JOIN attendeesTable ON (attendeeResponseTable.rpuid =  attendeesTable .at_user_id   ) " +
          " WHERE "
          + "( " + where + ")" ;
      }
    }

    return attendeeQuestionResponseRequest.rawArrayObjectQuery(new IORM() {
      @Override
      public Object getEntity(Cursor c) {
        return c.getString(c.getColumnIndex("rpuid"));
      }
    }, execSql, cidatabase);
  }

  public ArrayList<Object> getAttendeeOptionListIdByQuestionId(final String questionId){

    // Same query as in the question class but with no ORDER BY, so the options come back in
    // whatever order SQLite returns them.
    String selectQuery = "SELECT  *  FROM attendeeQuestionOptionsTable WHERE (" +
      "aqoeventId" + " = " + DatabaseUtils.sqlEscapeString(eventId) + " AND " +
      "aqoqopid" + " = " + DatabaseUtils.sqlEscapeString(questionId) + ")";

    cidatabase = dbHelper.getWritableDatabase();

    return attendeeQuestionResponseRequest.rawArrayObjectQuery(new IORM() {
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
