/*
 * Stores highlighted attendees per event in attendeesHightlightedTable and reads them back by a
 * text status. Each row is tagged with the stored event id by the row mappers. getInstance sets
 * the static helper, context, request object and event id that the queries rely on, so it must run
 * before them. A Volley listener removes status 2 and 3 rows, and optionally every row of the
 * event, then bulk-inserts the received list. updateAttendeeHightlighted later rewrites one row's
 * status. Status 1 rows form the highlighted list and its count, while status 2 and 3 rows form
 * the recommended id string. String values in queries go through sqlValue.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeHightLighted;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMAttendeeHightlighted extends ORMbase implements DatabaseOperation, IORM, IAttendeeRepository<Attendee>
{
    private static ORMAttendeeHightlighted ourInstance = new ORMAttendeeHightlighted();
    private static DatabaseHandler.DatabaseHelper dbHelper = null;
    private static SQLiteDatabase cidatabase = null;
    /**
     * This is assigned only in getInstance, and the constructors leave it unchanged. Any method
     * here that uses it therefore relies on getInstance having run.
     */
    protected static DatabaseOperationRequest<AttendeeHightLighted> attendeeOperation;

    public ORMAttendeeHightlighted()
    {
    }

    public static ORMAttendeeHightlighted getInstance(Context context)
    {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        // context and eventId are static, so every call overwrites the values seen by all
        // instances.
        ORMAttendeeHightlighted.context  = context;
        attendeeOperation = new DatabaseOperationRequest<>();

        eventId = Preferences.getString("eventId", "", ORMAttendeeHightlighted.context);

        return ourInstance;
    }

    /**
     * Sets the same static context, event id and helper as getInstance, but does not set
     * attendeeOperation.
     */
    public ORMAttendeeHightlighted(Context context)
    {
        ORMAttendeeHightlighted.context = context;
        eventId = Preferences.getString("eventId", "", ORMAttendeeHightlighted.context);
        dbHelper = new DatabaseHandler(ORMAttendeeHightlighted.context).getDbHelper();
    }

    public ArrayList<AttendeeHightLighted> getAttendeesHighList(String eventId)
    {
        // Rows are selected by the eventId parameter here, not the stored one. hg_status and
        // hg_order are VARCHAR columns. Under the column's text affinity, SQLite treats the stored
        // text '1' as equal to the literal 1, and it sorts hg_order as text, so '10' comes before
        // '2'.
        String query = "SELECT " + " * " + " FROM " + "attendeesHightlightedTable" + " WHERE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " = " + sqlValue(eventId) + " AND hg_status = 1)" + " ORDER BY " + "hg_order" + " ASC ";
        cidatabase = dbHelper.getWritableDatabase();

        return attendeeOperation.rawQuery(this, query, cidatabase);
    }

    // Ids of recommended attendees as comma-separated text
    public String getAttendeesRecommendedAsString()
    {
        // Reads event matches AND (status 3 OR status 2), so only rows of the current event are
        // included.
        String query = "SELECT " + " hg_id " + " FROM " + "attendeesHightlightedTable" + " WHERE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " = " + sqlValue(eventId) + " AND (hg_status = " + 3 + " OR hg_status = " + 2  + ")) ";
        cidatabase = dbHelper.getWritableDatabase();
        DatabaseOperationRequest<String> oper = new DatabaseOperationRequest<String>();
        // The anonymous mapper turns each row into its hg_id. The resulting list prints as [a1,
        // b2]; removing the brackets and every space gives a1,b2, and an empty result gives an
        // empty string. Spaces inside an id are removed as well.
        return  oper.rawQuery(new IORM()
            {
                @Override
                public String getEntity(Cursor cursor)
                {
                    return cursor.getString(cursor.getColumnIndex("hg_id"));
                }
            }, query, cidatabase).toString().replaceAll("\\[","").trim().replaceAll("]", "").trim().replace(" ","");
    }

    public int getAttendeesSkippedCount()
    {
        int count = 0;
        cidatabase = dbHelper.getWritableDatabase();
        // Counts the status 1 rows of the stored eventId. The table name after COUNT (*) is only a
        // column alias for the result.
        String query = "SELECT " + " COUNT " + " (*) " + " attendeesHightlightedTable " + " FROM " + "attendeesHightlightedTable" + " WHERE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " = " + sqlValue(eventId) + " AND hg_status = 1) ";
        count = attendeeOperation.count(query, cidatabase);

        return count;
    }

    @Override
    public void create(SQLiteDatabase db)
    {
        // hg_id is the primary key across all events, so one attendee id cannot appear under two
        // events at the same time.
        db.execSQL("create table  attendeesHightlightedTable (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " VARCHAR,hg_id VARCHAR PRIMARY KEY,hg_status VARCHAR,hg_firstname VARCHAR,hg_lastname VARCHAR,hg_company VARCHAR,hg_role VARCHAR,hg_photo VARCHAR,hg_order VARCHAR,hg_uid VARCHAR)");
    }

    @Override
    public boolean insertList(Object object)
    {
        return false;
    }

    @Override
    public boolean insert(Object object)
    {
        // Expects a ListAttendeesHightlightedDTO, not a single attendee. A null object skips the
        // write but still returns true.
        AttendeeHightLighted.ListAttendeesHightlightedDTO dto = (AttendeeHightLighted.ListAttendeesHightlightedDTO)object;

        if(dto != null)
        {
            cidatabase = dbHelper.getWritableDatabase();
            // Conflict handling, and which mapper of this class builds each row, are left to
            // insertlistOnConflict.
            attendeeOperation.insertlistOnConflict(dto.getAttendeesIds(), AttendeeHightLighted.class, cidatabase, "attendeesHightlightedTable", "", this);
        }
        return true;
    }

    @Override
    public boolean delete(Object object)
    {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id)
    {
        return false;
    }


    @Override
    public boolean update(Object object)
    {
        return true;
    }

    public boolean updateAttendeeHightlighted(AttendeeHightLighted item, String sstatus)
    {
        cidatabase = dbHelper.getWritableDatabase();
         // Rows are matched by hg_id alone, not by event. The given status replaces hg_status, and
         // the database file is exported afterwards.
         attendeeOperation.update(AttendeeHightLighted.class, cidatabase, "attendeesHightlightedTable", "hg_id" + "=?", new String[]{item.getId()}, getContentValues(item, sstatus));
         Utils.exportDatabase(context);
        return true;
    }

    @Override
    public Object getEntity(Cursor crs)
    {
        // The arguments are positional: status, id, user id, first name, last name, company, role,
        // photo, order.
        AttendeeHightLighted attendeeDTO = new AttendeeHightLighted(crs.getString(crs.getColumnIndex("hg_status")), crs.getString(crs.getColumnIndex("hg_id")),
                crs.getString(crs.getColumnIndex("hg_uid")), crs.getString(crs.getColumnIndex("hg_firstname")),
                crs.getString(crs.getColumnIndex("hg_lastname")), crs.getString(crs.getColumnIndex("hg_company")),
                crs.getString(crs.getColumnIndex("hg_role")), crs.getString(crs.getColumnIndex("hg_photo")),
                crs.getString(crs.getColumnIndex("hg_order")));
        return attendeeDTO;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query)
    {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object)
    {
        AttendeeHightLighted item = (AttendeeHightLighted) object;
        ContentValues val = new ContentValues();
        // The stored eventId tags the row rather than any id on the item, and the status is always
        // written as 1.
        val.put(StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID, eventId);
        val.put("hg_id", item.getId());
        val.put("hg_status", "1");
        val.put("hg_firstname", item.getFirst_name());
        val.put("hg_lastname", item.getLast_name());
        val.put("hg_company", item.getCompany());
        val.put("hg_role", item.getRole());
        val.put("hg_photo", item.getPhoto_url());
        val.put("hg_order", item.getOrder());
        val.put("hg_uid", item.getUser_id());
        return val;
    }

    /**
     * Writes the same columns as the one-argument form but with the caller's status and without
     * hg_uid, so an update through it leaves that column as stored.
     */
    public ContentValues getContentValues(Object object, String sstatus)
    {
        AttendeeHightLighted item = (AttendeeHightLighted) object;
        ContentValues val = new ContentValues();
        val.put(StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID, eventId);
        val.put("hg_id", item.getId());
        val.put("hg_status", sstatus);
        val.put("hg_firstname", item.getFirst_name());
        val.put("hg_lastname", item.getLast_name());
        val.put("hg_company", item.getCompany());
        val.put("hg_role", item.getRole());
        val.put("hg_photo", item.getPhoto_url());
        val.put("hg_order", item.getOrder());
        return val;
    }

    @Override
    public Object[] getValuesAsArray(Object object)
    {
        AttendeeHightLighted attendee = (AttendeeHightLighted) object;
        // The positions follow the column order in create: event id, hg_id, status, names,
        // company, role, photo, order, user id. Unlike getContentValues, the status comes from the
        // item.
        return new Object[]
        {
                eventId,
                attendee.getId(),
                attendee.getStatus(),
                attendee.getFirst_name(),
                attendee.getLast_name(),
                attendee.getCompany(),
                attendee.getRole(),
                attendee.getPhoto_url(),
                attendee.getOrder(),
                attendee.getUser_id()
        };
    }

    @Override
    public Object getById(String id)
    {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword)
    {
        return null;
    }

    @Override
    public Integer countByField()
    {
        return null;
    }

    @Override
    public Integer countByEventByField(String s, String s1)
    {
        return null;
    }


    @Override
    public void printErrorLog(String error)
    {

    }

    @Override
    public void saveList(ArrayList<Attendee> list, IRepositoryResponse response)
    {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response)
    {

    }

    @Override
    public void getList(String searchTerm, IRepositoryResponse response)
    {

    }

    @Override
    public void getListBySearchword(String searchTerm, IRepositoryResponse response)
    {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchTerm, String eventId, IRepositoryResponse response)
    {

    }

    @Override
    public void getAttendeeInfoFromQR(String code, IRepositoryResponse response)
    {

    }
    @Override
    public void getAttendeeByUserId(String userId, IRepositoryResponse response)
    {
        // Looks up the attendee for the stored eventId and passes its id to the callback with code
        // 0.
        String attendeeId = getAttendeeId(userId, eventId);
        response.onResponse(attendeeId, 0);
    }

    public String getAttendeeId(String userId,String eventId)
    {
        // Reads attendeesTable, not the highlighted table. A null userId or eventId becomes = NULL
        // and matches no row.
        String query = ("SELECT " + " at_id " + " FROM " + "attendeesTable" + " WHERE " + "at_user_id" + " = " + sqlValue(userId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = " + sqlValue(eventId));
        cidatabase = dbHelper.getWritableDatabase();
        return attendeeOperation.execQueryObjectAsString(query, cidatabase);
    }

    public Response.Listener<AttendeeHightLighted.ListAttendeesHightlightedDTO> insertAttendeeListHightlightedSuccessListener(final VolleyResponseListener responseListener, final boolean clearAll)
    {
        return new Response.Listener<AttendeeHightLighted.ListAttendeesHightlightedDTO>()
        {
            @Override
            public void onResponse(AttendeeHightLighted.ListAttendeesHightlightedDTO response)
            {
                // Status 2 and 3 rows of the event are always removed before the insert, and with
                // clearAll every row of the event is removed as well. The caller listener then
                // receives the response with code 55.
                deletedUNRecommendedAndRecommended();

                if(clearAll)
                    deletedAllRecommended();


                insert(response);

                if (responseListener != null)
                {
                    responseListener.onResponse(response, 55);

                }
            }
        };
    }

    public void deletedAllRecommended()
    {

        cidatabase = dbHelper.getWritableDatabase();
        String query = "delete from " + "attendeesHightlightedTable" + " WHERE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " = " + sqlValue(eventId) + ") ";
        attendeeOperation.rawQuery(this, query, cidatabase);

    }

    public void deletedUNRecommendedAndRecommended()
    {

        cidatabase = dbHelper.getWritableDatabase();
        // Deletes status 2 and status 3 rows for this event only.
        String query = "delete from " + "attendeesHightlightedTable" + " WHERE (" + StaticResources.B_ATTENDEES_HIGHTLIGHTED_EVENT_ID + " = " + sqlValue(eventId) + " AND (hg_status = 2 OR hg_status = 3)) ";
        attendeeOperation.rawQuery(this, query, cidatabase);

    }

    private static String sqlValue(String value)
    {
        // sqlEscapeString adds quotes and doubles any inner quote, so a'b becomes 'a''b'. Null is
        // left as the bare keyword NULL.
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }
}
