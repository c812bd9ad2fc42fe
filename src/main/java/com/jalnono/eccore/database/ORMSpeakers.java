/*
 * Keeps event speakers in a local SQLite table and reads them back for the event id held in
 * preferences. getInstance must run before any other call. It stores the context, opens a database
 * helper, creates a fresh DatabaseOperationRequest and loads the current event id, all into static
 * fields that the methods below share. Speaker lists downloaded through the Volley listener go
 * through insertList and getContentValues into ponentsTable. Queries map rows back to Speaker
 * objects through getEntity. create also defines a speaker-session table, a full-text table and a
 * session table.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Database manage System: Content of the speaker tables
 *
 * @see ORMbase
 * @see DatabaseOperation
 * @see IORM
 * @see Speaker
 */
public class ORMSpeakers  extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Single instance created eagerly; getInstance returns this same object every time.
     */
    private static ORMSpeakers ourInstance =   new ORMSpeakers();
    /**
     * Generic helper that performs the list inserts, updates and queries; it is recreated on each
     * getInstance call.
     */
    private  static DatabaseOperationRequest<Speaker> databaseOperation;
    private  ORMSpeakers() {
    }

    /**
     * Every call overwrites the context, the helper, the operation helper and eventId, so later
     * queries use the event id stored in preferences at the time of the latest call.
     */
    public static ORMSpeakers getInstance(Context pcontext ){
        context = pcontext;
        DatabaseHandler dh = new DatabaseHandler(context);
        dbHelper = dh.getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    @Override
    public void create(SQLiteDatabase database) {

        // Column names here must match the keys written in getContentValues and the names read in
        // getEntity, since both address columns by name; the event id column name comes from
        // StaticResources.
        String Create_table =  "create table ponentsTable (" +
                "sp_first_name VARCHAR"    + "," +
                "sp_last_name VARCHAR" + "," +
                "sp_role VARCHAR" + "," +
                "sp_company VARCHAR" + "," +
                "sp_photo_url VARCHAR"  + "," +
                "sp_email VARCHAR" + "," +
                "sp_id VARCHAR" + "," +
                "sp_type VARCHAR"     + "," +
                StaticResources.B_SPEAKERS_EVENT_ID + " VARCHAR"   +  "," +
                "sp_language VARCHAR"   +  "," +
                "sp_translation_of VARCHAR"   +  "," +
                "sp_porder VARCHAR"   +  "," +
                "sp_numsession VARCHAR"   +  "," +
                "sp_description VARCHAR"  + "," +
                "sp_rate VARCHAR"  + "," +
                "sp_link VARCHAR"  + "," +
                "sp_fullname VARCHAR"  + "," +
                "sp_facebook_url VARCHAR"  + "," +
                "sp_youtube_url VARCHAR"  + "," +
                "sp_instagram_url VARCHAR"  + "," +
                "sp_twitter_url VARCHAR"  + "," +
                "sp_linkedin_url VARCHAR"  +  ")" ;
        database.execSQL(Create_table);


        // Repeats the first fourteen speaker columns, including the event id column, and adds
        // sps_sessionId.
        String create_tablespeakersession =  "create table speakersessionTable (" +
                "sp_first_name VARCHAR"    + "," +
                "sp_last_name VARCHAR" + "," +
                "sp_role VARCHAR" + "," +
                "sp_company VARCHAR" + "," +
                "sp_photo_url VARCHAR"  + "," +
                "sp_email VARCHAR" + "," +
                "sp_id VARCHAR" + "," +
                "sp_type VARCHAR"     + "," +
                StaticResources.B_SPEAKERS_EVENT_ID + " VARCHAR"   +  "," +
                "sp_language VARCHAR"   +  "," +
                "sp_translation_of VARCHAR"   +  "," +
                "sp_porder VARCHAR"   +  "," +
                "sp_numsession VARCHAR"   +  "," +
                "sp_description VARCHAR"   +  "," +
                "sps_sessionId VARCHAR)";
        database.execSQL(create_tablespeakersession);


        // fts3 virtual table for full-text search over the same fourteen speaker columns; FTS3
        // ignores the declared VARCHAR types.
        String create_tablefts= "CREATE VIRTUAL TABLE ponentsFTS USING fts3" +
                " (" +
                "sp_first_name VARCHAR"    + "," +
                "sp_last_name VARCHAR" + "," +
                "sp_role VARCHAR" + "," +
                "sp_company VARCHAR" + "," +
                "sp_photo_url VARCHAR"  + "," +
                "sp_email VARCHAR" + "," +
                "sp_id VARCHAR" + "," +
                "sp_type VARCHAR"     + "," +
                StaticResources.B_SPEAKERS_EVENT_ID + " VARCHAR"   +  "," +
                "sp_language VARCHAR"   +  "," +
                "sp_translation_of VARCHAR"   +  "," +
                "sp_porder VARCHAR"   +  "," +
                "sp_numsession VARCHAR"   +  "," +
                "sp_description VARCHAR" + ")";
        database.execSQL(create_tablefts);

        // Session rows linked to a speaker through ss_speaker_id, with an event id column whose
        // name comes from StaticResources.
        String create_table_session_speaker =  "create table sessionponentTable (" +
                "ss_id VARCHAR"   +  "," +
                "ss_eventday VARCHAR"   +  "," +
                "ss_time VARCHAR"   +  "," +
                "ss_description VARCHAR"   +  "," +
                "ss_color VARCHAR"   +  "," +
                "ss_image VARCHAR"   +  "," +
                "ss_short_description VARCHAR"   +  "," +
                "ss_room VARCHAR"   +  "," +
                "ss_title VARCHAR"   +  "," +
                "ss_opening VARCHAR"   +  "," +
                "ss_closing VARCHAR"   +  "," +
                "ss_type VARCHAR"   +  "," +
                "ss_max_attendee VARCHAR"   +  "," +
                "ss_language VARCHAR"   +  "," +
                "ss_translation VARCHAR"   +  "," +
                "ss_streamId VARCHAR"   +  "," +
                "ss_register_session VARCHAR"   +  "," +
                "ss_speaker_alias VARCHAR"   +  "," +
                "ss_session_private VARCHAR"+","+
                "ss_speaker_id VARCHAR"+","+
                StaticResources.B_SESSIONSPEAKER_SESSION_EVENTID+" VARCHAR"+","+
                "ss_isOnline VARCHAR"+","+
                "ss_urlVideo VARCHAR"+","+
                "ss_isRegistrable VARCHAR"+","+
                "ss_registerCapacity VARCHAR"+","+
                "ss_userRegister VARCHAR"+")" ;
        database.execSQL(create_table_session_speaker);


    }


    @Override
    public void printErrorLog(String pMessage) {

    }

    @Override
    public ContentValues getContentValues(Object pObject) {

        ContentValues contentValues = new ContentValues();

        // Throws ClassCastException if the object is not a Speaker.
        Speaker speaker = ( Speaker) pObject;

        contentValues.put("sp_first_name", speaker.getFirst_name());
        contentValues.put("sp_last_name", speaker.getLast_name());
        contentValues.put("sp_role", speaker.getRole());
        contentValues.put("sp_company", speaker.getCompany());
        contentValues.put("sp_photo_url", speaker.getPhoto_url());
        contentValues.put("sp_email", speaker.getEmail());
        contentValues.put("sp_id", speaker.getId());
        contentValues.put("sp_type", speaker.getType());
        contentValues.put("sp_language", speaker.getLanguaje());
        contentValues.put("sp_translation_of", speaker.getTranslation_of());
        contentValues.put("sp_porder", speaker.getOrder());
        contentValues.put("sp_numsession", speaker.getNum_sessions());
        contentValues.put("sp_description", speaker.getDescription());
        contentValues.put("sp_rate", speaker.getRate());
        contentValues.put("sp_link", speaker.getLink());
        contentValues.put("sp_fullname", speaker.getSearchableName());
        // The event id comes from the value loaded at getInstance, not from the Speaker, so every
        // row written through this mapper is tagged with the current event.
        contentValues.put(StaticResources.B_SPEAKERS_EVENT_ID, eventId);
        contentValues.put("sp_facebook_url",speaker.getFacebook_url());
        contentValues.put("sp_linkedin_url",speaker.getLinkedin_url());
        contentValues.put("sp_youtube_url",speaker.getYoutube_url());
        contentValues.put("sp_instagram_url",speaker.getInstagram_url());
        contentValues.put("sp_twitter_url",speaker.getTwitter_url());

        return contentValues;
    }

    @Override
    public Object getEntity(Cursor pCursor) {

        // Reads each column by name, so column order in the query does not matter; sp_type and the
        // event id column are not passed to the constructor, and the social URLs go in the order
        // facebook, youtube, instagram, twitter, linkedin.
        return new Speaker(
                pCursor.getString(pCursor.getColumnIndex("sp_first_name")),
                pCursor.getString(pCursor.getColumnIndex("sp_last_name")),
                pCursor.getString(pCursor.getColumnIndex("sp_role")),
                pCursor.getString(pCursor.getColumnIndex("sp_company")),
                pCursor.getString(pCursor.getColumnIndex("sp_photo_url")),
                pCursor.getString(pCursor.getColumnIndex("sp_email")),
                pCursor.getString(pCursor.getColumnIndex("sp_id")),
                pCursor.getString(pCursor.getColumnIndex("sp_language")),
                pCursor.getString(pCursor.getColumnIndex("sp_translation_of")),
                pCursor.getString(pCursor.getColumnIndex("sp_porder")),
                pCursor.getString(pCursor.getColumnIndex("sp_numsession")),
                pCursor.getString(pCursor.getColumnIndex("sp_description")),
                pCursor.getString(pCursor.getColumnIndex("sp_rate")),
                pCursor.getString(pCursor.getColumnIndex("sp_link")),
                pCursor.getString(pCursor.getColumnIndex("sp_fullname")),
                pCursor.getString(pCursor.getColumnIndex("sp_facebook_url")),
                pCursor.getString(pCursor.getColumnIndex("sp_youtube_url")),
                pCursor.getString(pCursor.getColumnIndex("sp_instagram_url")),
                pCursor.getString(pCursor.getColumnIndex("sp_twitter_url")),
                pCursor.getString(pCursor.getColumnIndex("sp_linkedin_url")));
    }

    @Override
    public ArrayList<Object> getListExecSQL(String pString) {
        return null;
    }

    @Override
    public boolean insert(Object pObject) {
        return false;
    }

    @Override
    public boolean insertList(Object pObject) {

        // The argument must be a Speaker.ListSpeakerDTO; any other type throws ClassCastException.
        ArrayList<Speaker> entityList  = ((Speaker.ListSpeakerDTO) pObject).getSpeakers();
        database = dbHelper.getWritableDatabase();
        // Delegates the row writes to DatabaseOperationRequest, passing this object as the row
        // mapper and the current eventId.
        databaseOperation.insertlist(entityList, Speaker.class, database, "ponentsTable",this,eventId);
        Utils.exportDatabase(context);


        // Returns true no matter how many rows were written.
        return true;
    }

    /**
     * Sets sp_rate on every row whose sp_id equals pId, in every event, because no event filter is
     * applied; returns false whatever the outcome.
     */
    public boolean updateRate(String pRate, String pId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put( "sp_rate" ,pRate);
        database = dbHelper.getWritableDatabase();
        String sql = "sp_id=?";
        String[] args = {pId};
        databaseOperation.update(Speaker.class, database,"ponentsTable",
                sql, args, contentValues);
        return false;
    }

    @Override
    public boolean update(Object pObject) {
        return false;
    }

    @Override
    public boolean delete(Object pObject) {
        return false;
    }

    @Override
    public boolean deleteById(Object pId, long pInteger) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object pObject) {
        return null;
    }

    @Override
    public Integer countByEventByField(String pEventId, String pLanguage) {
        return null;
    }

    @Override
    public Object getById(String pId) {
        return null;
    }

    @Override
    public Object getBySearchword(String pSearchWord) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    /**
     * A speaker matches when company, role, first name or last name starts with the word, or when
     * the full searchable name contains it anywhere; e.g. "an" matches first name "Anna" through
     * 'an%' and full name "Joan Smith" through '%an%'. SQLite's LIKE ignores ASCII case by
     * default.
     */
    public ArrayList<Speaker> getSpeakerListBySearchWord(String pword, int pLevel) {

        // Escape single quotes so the search word stays inside the LIKE literals
        String word = pword == null ? null : pword.replace("'", "''");

        // With the escaped word, input O'Neil gives sp_company LIKE 'O''Neil%', which SQLite reads
        // as the literal O'Neil followed by anything.
        String whereSearchword = "sp_company" + " LIKE " + "'" + word + "%'" + " OR "
                + "sp_role" + " LIKE " + "'" + word + "%'" + " OR "
                + "sp_first_name" + " LIKE " + "'" + word + "%'" + " OR "
                + "sp_last_name" + " LIKE " + "'" + word + "%'" + " OR "
                + "sp_fullname" + " LIKE " + "'%" + word+"%'";


        // Restrict the search to speakers of the current event
        String whereStat = " WHERE ( " + "("+whereSearchword+")" + " AND "
                + "(" + "ponentsTable"
                + "." + StaticResources.B_SPEAKERS_EVENT_ID + " = " + eventId + ")" + ")";
        // DISTINCT drops rows that are identical in every column.
        String query = "SELECT DISTINCT * FROM " + "ponentsTable" + whereStat;

        database = dbHelper.getWritableDatabase();
        return databaseOperation.getList(this,query,database);

    }
    /**
     * Returns every speaker row tagged with the event id loaded at the latest getInstance call, in
     * whatever order the table yields them.
     */
    public ArrayList<Speaker> getSpeakerList(){
        String query = "SELECT  "+"*" +
                "  FROM ponentsTable WHERE "+ StaticResources.B_SPEAKERS_EVENT_ID + " = " + eventId;
        database = dbHelper.getWritableDatabase();
        return databaseOperation.getList(this,query,database);
    }

    /**
     * Builds the Volley success callback for a speaker download; responseListener is called on
     * every response, so it must not be null.
     */
    public Response.Listener<Speaker.ListSpeakerDTO> insertSpeakerListSuccessListener(final VolleyResponseListener responseListener) {

        Response.Listener<Speaker.ListSpeakerDTO> listener = new Response.Listener<Speaker.ListSpeakerDTO>() {
            @Override
            public void onResponse(Speaker.ListSpeakerDTO speakerdto) {
                // Stores the list first, then records the cache timestamp under "C_SPEAKERS" for
                // this event, and only then notifies the caller, so the caller runs after the rows
                // are written.
                ORMSpeakers.this.insertList(speakerdto);
                ORMCache.getInstance(context).inserTimestampActual("C_SPEAKERS",eventId);
                responseListener.onResponse(speakerdto,1);

            }

        };

        return listener;
    }
}
