/*
 * Keeps a local SQLite record of which attendees are starred for the current event, and answers
 * attendee list queries that join that record with the attendee and like tables. getInstance hands
 * out one shared object and, on every call, rebuilds the database helper and query runner and
 * rereads the event id from preferences, so callers must go through it before querying; all of
 * this state is static and shared. Server responses arrive through the listener built by
 * insertAttendeeListStarredSuccessListener and are written by insert. The query methods build SQL
 * text, run it through operationRequest and turn each cursor row into an AttendeeStarred with
 * getEntity.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMAttendeeStarred extends ORMbase implements DatabaseOperation, IORM, IAttendeeRepository<Attendee> {
    /**
     * Assigned only in getInstance; an object built with the Context constructor has no query
     * runner until getInstance has been called.
     */
    protected static DatabaseOperationRequest<AttendeeStarred> operationRequest;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Reassigned from dbHelper.getWritableDatabase() before each query or write, and shared by all
     * callers through the static field.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Created eagerly with the empty constructor; getInstance returns this same object after
     * filling the static context, helper and event id it relies on.
     */
    private static ORMAttendeeStarred ourInstance = new ORMAttendeeStarred();

    public ORMAttendeeStarred() {
    }

    /**
     * Fills the shared base fields; the event id falls back to an empty string when no "eventId"
     * preference is stored.
     */
    public ORMAttendeeStarred(Context context) {
        ORMbase.context = context;
        ORMbase.eventId = Preferences.getString("eventId", "", context);
        dbHelper = new DatabaseHandler(ORMbase.context).getDbHelper();

    }

    public static ORMAttendeeStarred getInstance(Context mContext) {
        dbHelper = new DatabaseHandler(mContext).getDbHelper();
        context = mContext;
        operationRequest = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    public void getObjectById(String id, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchWord) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String field, String eventID) {
        return null;
    }

    public void getList(String eventId, IRepositoryResponse viewInterface) {
    }

    /**
     * Looks up the attendee under the shared eventId field rather than a parameter, and reports
     * the result with code 0.
     */
    public void getAttendeeByUserId(String userId, IRepositoryResponse repositoryResponse) {
        String rsUserId = getAttendeeId(userId, eventId);
        repositoryResponse.onResponse(rsUserId, 0);
    }

    /**
     * Both values are spliced into the SQL text exactly as given, so they must already be valid
     * SQL operands, such as numeric ids; the matching at_id comes back as a string.
     */
    public String getAttendeeId(String userId, String eventId) {
        String query = "SELECT " + " at_id " + " FROM " + "attendeesTable WHERE at_user_id = " + userId + " AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = " + eventId;
        cidatabase = dbHelper.getWritableDatabase();

        return operationRequest.execQueryObjectAsString(query, cidatabase);
    }

    public void getAttendeeInfoFromQR(String qrCode, IRepositoryResponse repositoryResponse) {

    }

    public void getListBySearchword(String searchWord, IRepositoryResponse viewInterface) {
    }

    public void printErrorLog(String error) {

    }

    /**
     * str_id holds an attendee's at_id, which the join queries match against attendeesTable.at_id;
     * the table has no key, so the same id can be stored more than once.
     */
    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + " attendeesStarredTable" + " (" + "str_id VARCHAR," + StaticResources.B_ATTENDEES_STARRED_EVENT_ID + " VARCHAR)");
    }

    /**
     * Expects the item to be a single attendee id string; the event column is always taken from
     * the shared eventId field.
     */
    public ContentValues getContentValues(Object item) {
        String attendeeStarredModelServer = (String) item;
        ContentValues values = new ContentValues();
        values.put(StaticResources.B_ATTENDEES_STARRED_EVENT_ID, eventId);
        values.put("str_id", attendeeStarredModelServer);
        return values;
    }

    /**
     * A null response writes nothing but still returns true; otherwise the ids from
     * getAttendeesIds go to insertlist together with this object and the shared event id.
     */
    public boolean insert(Object attendeeStarredList) {
        AttendeeStarred.ListAttendeesStarredDTO attendeeStarredModelServerList = (AttendeeStarred.ListAttendeesStarredDTO) attendeeStarredList;

        if (attendeeStarredModelServerList != null) {
            cidatabase = dbHelper.getWritableDatabase();
            operationRequest.insertlist(attendeeStarredModelServerList.getAttendeesIds(), AttendeeStarred.class, cidatabase, "attendeesStarredTable", this, eventId);
        }
        return true;
    }

    public boolean insertList(Object items) {
        return false;
    }

    public void saveList(ArrayList<Attendee> attendeesList, IRepositoryResponse attendeeRepositoryResponse) {

    }

    public boolean update(Object item) {
        return true;
    }

    /**
     * Matches rows by str_id; the new values come from getContentValues, so the event column is
     * set from the shared eventId field, not from the eventId parameter.
     */
    public boolean updateAttendeeStarred(String attendeeId, String eventId) {
        cidatabase = dbHelper.getWritableDatabase();
        final String where = "str_id=?";
        String[] whereArgs = {attendeeId};
        operationRequest.update(AttendeeStarred.class, cidatabase, "attendeesStarredTable", where, whereArgs, getContentValues(attendeeId));
        return true;
    }

    public boolean delete(Object item) {
        return false;
    }

    public boolean deleteById(Object itemId, long id) {
        return false;
    }

    @Override
    public void getListBySearchwordAndEventid(String searchWord, String eventId, IRepositoryResponse viewInterface) {
    }

    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    /**
     * Removes the starred rows for every event, not only the current one.
     */
    public void deleteStarredAttendees(){
        cidatabase = dbHelper.getWritableDatabase();
        cidatabase.execSQL("DELETE FROM attendeesStarredTable");
    }
    //retrieve starred attendees from the database
    public ArrayList<AttendeeStarred> getStarredAttendees(String eventId){

        // The WHERE condition str_id=at_id limits rows to starred attendees with a public profile.
        // The like table is left-joined, so a like row with atlk_status 2 does not match, but its
        // attendee still appears with null like columns.
        String sql = "SELECT DISTINCT" + " * " + "FROM " + "attendeesTable" + " INNER JOIN " + "attendeesStarredTable" +" " +
                " LEFT JOIN " + "attendeeLikeTable" +
                " ON attendeesTable.at_user_id = attendeeLikeTable.atlk_id AND attendeeLikeTable.atlk_status!=2 WHERE attendeesStarredTable.str_id=attendeesTable.at_id AND " + StaticResources.B_ATTENDEE_EVENT_ID+ " = "+eventId + " AND at_public_profile = \'1\' ";
        // Sorts by first name, then last name, ignoring case, so "anna" and "Anna" sort together.
        sql+=" ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this,sql, cidatabase);

    }

    public ArrayList<AttendeeStarred> getAttendeeStarredMyFavsList(String eventId) {
        // The inner join on the like table keeps only attendees that have a like row whose status
        // is not 2. The starred join is a left join, so liked attendees who are not starred still
        // appear with a null str_id.
        String sql = "SELECT DISTINCT * FROM attendeesTable" +
                " left join attendeesStarredTable on  attendeesStarredTable.str_id=attendeesTable.at_id" +
                " JOIN attendeeLikeTable ON attendeesTable.at_user_id = attendeeLikeTable.atlk_id AND attendeesTable."
                + StaticResources.B_ATTENDEE_EVENT_ID + " = " + eventId + " AND atlk_status != 2";
        sql += " ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    public ArrayList<AttendeeStarred> getAttendeeStarredMyFavsListBySearchword(String eventId, String searchWord) {
        // double quotes close the LIKE literal, so they are doubled
        searchWord = searchWord.replace("\"", "\"\"");
        // Builds prefix matches on four columns; for "Ann" each becomes, for example,
        // at_first_name LIKE "Ann%".
        String likeFilter = "at_company LIKE  \"" + searchWord + "%\" OR at_role LIKE \"" + searchWord + "%\" OR at_first_name LIKE  \"" + searchWord
                + "%\" OR at_last_name LIKE  \"" + searchWord + "%\"";
        String eventColumn = StaticResources.B_ATTENDEE_EVENT_ID;
        String sql = "SELECT DISTINCT * FROM attendeesTable" +
                " left join attendeesStarredTable on  attendeesStarredTable.str_id=attendeesTable.at_id" +
                " JOIN attendeeLikeTable ON (attendeesTable.at_user_id = attendeeLikeTable.atlk_id AND attendeesTable."
                + eventColumn + " = " + eventId + ") WHERE ( " + likeFilter + " AND attendeesTable." + eventColumn + " = " + eventId
                + " AND atlk_status != 2) ";
        sql += " ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    public ArrayList<AttendeeStarred> getAttendeesStarredList(String eventId) {

        // Every public attendee of the event, starred or not; both joins are left joins, so the
        // str_id and like columns may be null, and DISTINCT drops identical full rows.
        String sql = "SELECT " + "DISTINCT" + " * " + " FROM " + "attendeesTable" +
                " left join " + "attendeesStarredTable" + " on " + " attendeesStarredTable.str_id=attendeesTable.at_id "
                + " left join " + "attendeeLikeTable" + " on " + " attendeesTable.at_user_id=attendeeLikeTable.atlk_id " + "" +
                "  WHERE  (" + StaticResources.B_ATTENDEE_EVENT_ID + " = " + eventId + " AND at_public_profile = \'1\' )";
        sql+=" ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";

        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    /**
     * Turns ["12", "O'Neil"] into "'12', 'O''Neil'". A null element becomes 'null' through
     * String.valueOf, and an empty list gives an empty string.
     */
    private static String toQuotedList(ArrayList<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0)
                sb.append(", ");
            // Doubling each single quote keeps the value inside its SQL literal.
            sb.append('\'').append(String.valueOf(value).replace("'", "''")).append('\'');
        }
        return sb.toString();
    }

    /**
     * Filters on the shared eventId field, written as a quoted literal. No like table is joined,
     * so getEntity takes its branch for rows without like columns.
     */
    public ArrayList<AttendeeStarred> getAttendeesStarredListInArray(ArrayList<String> atId) {
        String ids = toQuotedList(atId);
        String sql = "SELECT " + " * " + " FROM " + "attendeesTable" +
                " left join " + "attendeesStarredTable" + " on " + " attendeesStarredTable.str_id=attendeesTable.at_id " +
                "WHERE (" + StaticResources.B_ATTENDEE_EVENT_ID + " = '" + eventId + "' AND at_user_id IN" + " (" + ids + " ))" +
                " ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    public ArrayList<AttendeeStarred> getAttendeesListInArray(ArrayList<String> atId) {
        String ids = toQuotedList(atId);
        // Like getAttendeesStarredListInArray but with the like join added and no ordering; here
        // the event id goes into the SQL unquoted.
        String sql = "SELECT " + " * " + " FROM " + "attendeesTable " + "attendeesTable " + "left join " +"attendeesStarredTable " +"on "+" attendeesStarredTable.str_id=attendeesTable.at_id " +
                 " left join "+"attendeeLikeTable"+ " on "+" attendeesTable.at_user_id=attendeeLikeTable.atlk_id "+
        "  WHERE (" + StaticResources.B_ATTENDEE_EVENT_ID + " = " + eventId + " AND at_user_id IN" + " (" + ids + " ))";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);

    }
    /**
     * An empty search word falls back to getAttendeesStarredListInArray, which filters on the
     * shared eventId field rather than eventID.
     */
    public ArrayList<AttendeeStarred> getAttendeesListStarredBySearchWordWithFilter(String searchWord, String eventID, ArrayList<String> atId) {
        if (searchWord.equals("")) {
            return getAttendeesStarredListInArray(atId);
        }
        // single quotes close the MATCH literal, so they are doubled
        searchWord = searchWord.replace("'", "''");
        // Builds a full-text query that does a column-scoped prefix match, so "Ann" gives
        // at_company: Ann* OR at_role: Ann* OR at_first_name: Ann* OR at_last_name: Ann*.
        String newSearchWord = "at_company: " + searchWord + "* OR at_role: " + searchWord + "* OR at_first_name: " + searchWord + "* OR at_last_name: " + searchWord + "*";
        String ids = toQuotedList(atId);
        // Appended straight after the closing quote of the MATCH literal, so the event and user-id
        // conditions narrow the text match.
        String addidsFilter = "AND " + "(" + StaticResources.B_ATTENDEE_EVENT_ID + " = '" + eventID + "' AND at_user_id IN" + " (" + ids + " ))";
        String sql = "SELECT " + " * " + " FROM " + "attendeesFTS" +
                " left join " + "attendeesStarredTable" + " on " + " attendeesStarredTable.str_id=attendeesFTS.at_id " +
                " left join " + "attendeeLikeTable" + " on " + " attendeesFTS.at_user_id=attendeeLikeTable.atlk_id " + "" +
                "  WHERE " + "attendeesFTS" + " MATCH " + "'" + newSearchWord + "'" + addidsFilter + " ORDER BY at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";

        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    /**
     * An empty search word returns every public attendee of the event through
     * getAttendeesStarredList.
     */
    public ArrayList<AttendeeStarred> getAttendeesLisStarredBySearchWord(String searchWord, String eventID) {
        if (searchWord.equals(""))
            return getAttendeesStarredList(eventID);
        // single quotes close the MATCH literal, so they are doubled
        searchWord = searchWord.replace("'", "''");
        searchWord = "at_company: " + searchWord + "* OR at_role: " + searchWord + "* OR at_first_name: " + searchWord + "* OR at_last_name: " + searchWord + "*";
        // The first SELECT matches the search text and the second matches eventID against the
        // event column of the full-text table; INTERSECT keeps only rows found by both and also
        // drops duplicates. The result is not ordered.
        String sql = "SELECT " + " * " + " FROM " + "attendeesFTS " + "attendeesFTS" +
                " left join " + "attendeesStarredTable" + " on " + " attendeesStarredTable.str_id=attendeesFTS.at_id " +
                " left join " + "attendeeLikeTable" + " on " + " attendeesFTS.at_user_id=attendeeLikeTable.atlk_id " + "" +
                " WHERE " + "attendeesFTS" + " MATCH " + "'" + searchWord + "'" + " INTERSECT SELECT " + " * " + " FROM " + "attendeesFTS " + "attendeesFTS" +
                " left join " + "attendeesStarredTable" + " on " + " attendeesStarredTable.str_id=attendeesFTS.at_id " +
                " left join " + "attendeeLikeTable" + " on " + " attendeesFTS.at_user_id=attendeeLikeTable.atlk_id " + "" +
                " WHERE " + "attendeesFTS"
                + " MATCH "
                + "'"
                + StaticResources.B_ATTENDEE_EVENT_ID
                + ": "
                + eventID
                + "'";
        cidatabase = dbHelper.getWritableDatabase();
        return operationRequest.rawQuery(this, sql, cidatabase);
    }

    //build the starred attendee from the current row
    public Object getEntity(Cursor cursor) {
        // The attendee fields are read from the same cursor row by ORMAttendee's mapper, then the
        // starred columns are added. str_id and the event column may be null when the starred
        // table was left-joined without a match.
        Attendee attendeeModel = (Attendee) ORMAttendee.getInstance(context).getEntity(cursor);
        //no like columns joined in this result
        if (cursor.getColumnIndex("atlk_id") == StaticResources.INVALD_INDEX)
            return new AttendeeStarred("", cursor.getString(cursor.getColumnIndex("str_id")), cursor.getString(cursor.getColumnIndex(StaticResources.B_ATTENDEES_STARRED_EVENT_ID)), attendeeModel);
        else
            return new AttendeeStarred(cursor.getString(cursor.getColumnIndex("atlk_id")), cursor.getString(cursor.getColumnIndex("str_id")), cursor.getString(cursor.getColumnIndex(StaticResources.B_ATTENDEES_STARRED_EVENT_ID)), attendeeModel);
    }

    public Object[] getValuesAsArray(Object item) {
        return null;
    }

    /**
     * Stores the server's starred list first, then notifies the caller, when one was given, with
     * code 54.
     */
    public Response.Listener<AttendeeStarred.ListAttendeesStarredDTO> insertAttendeeListStarredSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<AttendeeStarred.ListAttendeesStarredDTO>() {
            @Override
            public void onResponse(AttendeeStarred.ListAttendeesStarredDTO response) {
                insert(response);
                if (responseListener != null)
                    responseListener.onResponse(response, 54);
            }
        };
    }

    /**
     * Counts every attendee row of the event, whether or not it has a public profile or is
     * starred.
     */
    public int getAttendeeCount(String eventId) {
        cidatabase = dbHelper.getWritableDatabase();
        String query = "SELECT " + "COUNT" + " " + " (" + "*" + ") " + " FROM " + "attendeesTable" + " WHERE " + StaticResources.B_ATTENDEE_EVENT_ID + " = " + eventId;
        return operationRequest.count(query, cidatabase);
    }

}
