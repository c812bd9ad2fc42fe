/*
 * Keeps event attendees in a local SQLite table plus an fts3 full-text copy, and reads them back
 * by user id, attendee id, QR code, event, search words or a like list. Query methods build SQL
 * text with quoteSql or escapeSql and get a database from the static dbHelper. Most reads pass
 * that text to the static operation helper, while the favourites queries walk the cursor here and
 * close the database themselves. The database, helper, operation, context and current eventId are
 * all static and shared. Only getInstance sets operation, so call it before any query; the
 * constructors leave it untouched. The Volley listener factories store server responses, stamp the
 * attendee cache time and then forward to the caller's listener.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.UidClass;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

public class ORMAttendee extends ORMbase implements DatabaseOperation, IORM,
		IAttendeeRepository<Attendee> {

	/**
	 * Last database handle opened. Every method overwrites it and several close it, so no method
	 * can rely on a handle left by another call.
	 */
	private static SQLiteDatabase cidatabase;
	/**
	 * Shared by every instance and replaced whenever the context constructor or getInstance runs,
	 * so all instances use whichever helper was built last.
	 */
	private static DatabaseHandler.DatabaseHelper dbHelper;
	/**
	 * Built with the no-argument constructor, so its working state comes entirely from the static
	 * fields that getInstance fills in.
	 */
	private static ORMAttendee ourInstance = new ORMAttendee();
	protected static DatabaseOperationRequest<Attendee> operation;

	/**
	 * Sets context, eventId and the helper. eventId is read from the "eventId" preference and is
	 * an empty string when unset. Queries still need operation, which only getInstance assigns.
	 */
	public ORMAttendee(Context context) {
		this.context = context;
		eventId =  Preferences.getString("eventId", "", context);
		dbHelper = new DatabaseHandler(this.context).getDbHelper();
	}
	public ORMAttendee() {
	}

	// Doubles single quotes so the value can sit inside an SQL string literal
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien. A null value is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	// Wraps a value as an SQL string literal, or NULL when there is no value
	private static String quoteSql(String value) {
		// Example: 7 becomes '7'. A null value becomes NULL, and a "column = NULL" comparison
		// matches no rows.
		return value == null ? "NULL" : "'" + escapeSql(value) + "'";
	}

	// Builds the comma separated literal list for an SQL IN clause
	private static String quoteSqlList(List<String> values) {
		// Example: ["a", "b"] gives 'a', 'b'. An empty list gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(quoteSql(value));
		}
		return sb.toString();
	}

	/**
	 * Maps the current cursor row into an Attendee, in the order the constructor takes its
	 * arguments. The favourites queries use it because they read the cursor themselves. The
	 * at_googleplus_url column exists in the table but is not read.
	 */
	private Attendee contructAttendeWithCursor(Cursor cursor) {
		return new Attendee(
				cursor.getString(cursor
						.getColumnIndex(StaticResources.B_ATTENDEE_EVENT_ID)),
				cursor.getString(cursor
						.getColumnIndex("at_first_name")),
				cursor.getString(cursor
						.getColumnIndex("at_last_name")),
				cursor.getString(cursor
						.getColumnIndex("at_role")),
				cursor.getString(cursor
						.getColumnIndex("at_company")),
				cursor.getString(cursor
						.getColumnIndex("at_photo_url")),
				cursor.getString(cursor
						.getColumnIndex("at_email")),
				cursor.getString(cursor
						.getColumnIndex("at_user_id")),
                cursor.getString(cursor
                        .getColumnIndex("at_id")),
				cursor.getString(cursor
						.getColumnIndex("at_updated")),
				cursor.getString(cursor
						.getColumnIndex("at_qr_code")),
				cursor.getString(cursor
						.getColumnIndex("at_motto")),
				cursor.getString(cursor
						.getColumnIndex("at_longbio")),
				cursor.getString(cursor
						.getColumnIndex("at_public_profile")),
				cursor.getString(cursor
						.getColumnIndex("at_linkedin_url")),
				cursor.getString(cursor
						.getColumnIndex("at_twitter_user")),
				cursor.getString(cursor
						.getColumnIndex("at_facebook_url")),
				cursor.getString(cursor
						.getColumnIndex("at_ticket_id")),
				cursor.getString(cursor
						.getColumnIndex("at_category_id")),
				cursor.getInt(cursor
						.getColumnIndex("at_confirmed")),
				cursor.getString(cursor
						.getColumnIndex("at_uid")),
				cursor.getString(cursor
						.getColumnIndex("at_website")));
	}

	/**
	 * Each call builds a fresh helper and operation and rereads eventId from preferences. A change
	 * of event therefore takes effect on the next call, for every holder of the shared instance.
	 */
	public static ORMAttendee getInstance(Context context) {
		dbHelper = new DatabaseHandler(context).getDbHelper();
		ORMAttendee.context = context;
		operation = new DatabaseOperationRequest<Attendee>();
		eventId = Preferences.getString("eventId", "", ORMAttendee.context);
		return ourInstance;
	}

	/**
	 * Stores nothing. It only records the cache time for C_ATTENDEES in the current event, then
	 * passes the data on with code 0.
	 */
	public Response.Listener<Attendee.ListAttendeesDTO> attendeeListSuccessListener(
			final VolleyResponseListener responseListener) {
		return new Response.Listener<Attendee.ListAttendeesDTO>() {
			@Override
			public void onResponse(Attendee.ListAttendeesDTO data) {
				ORMCache.getInstance(context).inserTimestampActual("C_ATTENDEES", eventId);
				if (responseListener != null)
					responseListener.onResponse(data, 0);
			}
		};
	}

	@Override
	public Integer countByEventByField(String eventId, String searchWord) {
		return null;
	}

	@Override
	public Integer countByField() {
		return null;
	}

	@Override
	public void create(SQLiteDatabase db) {
		// Both tables declare the same columns in the same order. The filtered search depends on
		// this, because it INTERSECTs rows from attendeesFTS with rows from attendeesTable and
		// compound selects compare columns by position.
		db.execSQL("create table attendeesTable ("
				+ StaticResources.B_ATTENDEE_EVENT_ID
				+ " VARCHAR,at_first_name VARCHAR,at_last_name VARCHAR,at_role VARCHAR,at_company VARCHAR,at_photo_url VARCHAR,at_email VARCHAR,at_user_id VARCHAR,at_id VARCHAR,at_updated VARCHAR,at_qr_code VARCHAR,at_motto VARCHAR,at_longbio VARCHAR,at_public_profile VARCHAR,at_linkedin_url VARCHAR,at_twitter_user VARCHAR,at_facebook_url VARCHAR,at_googleplus_url VARCHAR,at_ticket_id VARCHAR,at_category_id VARCHAR,at_confirmed INTEGER,at_uid INTEGER,at_website VARCHAR)");
		db.execSQL("CREATE VIRTUAL TABLE attendeesFTS USING fts3 ("
				+ StaticResources.B_ATTENDEE_EVENT_ID
				+ " VARCHAR,at_first_name VARCHAR,at_last_name VARCHAR,at_role VARCHAR,at_company VARCHAR,at_photo_url VARCHAR,at_email VARCHAR,at_user_id VARCHAR,at_id VARCHAR,at_updated VARCHAR,at_qr_code VARCHAR,at_motto VARCHAR,at_longbio VARCHAR,at_public_profile VARCHAR,at_linkedin_url VARCHAR,at_twitter_user VARCHAR,at_facebook_url VARCHAR,at_googleplus_url VARCHAR,at_ticket_id VARCHAR,at_category_id VARCHAR,at_confirmed INTEGER,at_uid INTEGER,at_website VARCHAR)");
	}

	@Override
	public boolean delete(Object object) {
		return false;
	}

	@Override
	public boolean deleteById(Object object, long id) {
		return false;
	}

	/**
	 * Matches on both at_id and the event column, so the same attendee id in another event is not
	 * returned.
	 */
	public Attendee getAttendeeById(String attendeId, String eventId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE at_id = "
				+ quoteSql(attendeId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID
				+ " = " + quoteSql(eventId);
		cidatabase = dbHelper.getWritableDatabase();
		Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
		return at;
	}

	@Override
	public void getAttendeeByUserId(String userId, IRepositoryResponse responseListener) {
		// Uses the static eventId of the current event, not an argument.
		responseListener.onResponse(getAttendeeId(userId, eventId), 0);
	}

	public int getAttendeeCount(String eventId) {
		cidatabase = dbHelper.getWritableDatabase();
		String selectQuery = "SELECT COUNT " + " (*) " + " FROM attendeesTable WHERE "
				+ StaticResources.B_ATTENDEE_EVENT_ID + " = " + quoteSql(eventId);
		return operation.count(selectQuery, cidatabase);
	}

	/**
	 * Returns the at_id text of the matching row as the helper reports it.
	 */
	public String getAttendeeId(String userId, String eventId) {
		String selectQuery = "SELECT " + " at_id " + " FROM attendeesTable WHERE at_user_id = "
				+ quoteSql(userId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = "
				+ quoteSql(eventId);
		cidatabase = dbHelper.getWritableDatabase();
		String at = operation.execQueryObjectAsString(selectQuery, cidatabase);
		return at;
	}

    /**
     * Has no event filter, so it can match this user's row from any stored event.
     */
    public Attendee getAttendeeInfo(String userId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE at_user_id = "
				+ quoteSql(userId);
		cidatabase = dbHelper.getWritableDatabase();
		Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
		return at;
	}

    public Attendee getAttendeeInfoFromAttendeeId(String attendeeId, String eventId) {
        String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE at_id = "
                + quoteSql(attendeeId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID
                + " = " + quoteSql(eventId);
        cidatabase = dbHelper.getWritableDatabase();
        Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
        return at;
    }

	/**
	 * Same lookup as getAttendeeInfoFromUserId, but uses the static current eventId.
	 */
	public Attendee getAttendeeInfoFromEvent(String userId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE at_user_id = "
				+ quoteSql(userId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID
				+ " = " + quoteSql(eventId);
		cidatabase = dbHelper.getWritableDatabase();
		Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
		return at;
	}

	/**
	 * The code is escaped once and then placed between quotes twice, so a scanned value can match
	 * either the QR code or the attendee id within the current event. A null code becomes the
	 * literal text 'null' here, not SQL NULL.
	 */
	public Attendee getAttendeeInfoFromQR(String code) {
		code = escapeSql(code);
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE (at_qr_code = '"
				+ code + "' OR at_id = '" + code + "') AND " + StaticResources.B_ATTENDEE_EVENT_ID
				+ " = " + quoteSql(eventId);
		cidatabase = dbHelper.getWritableDatabase();
		Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
		return at;
	}

	@Override
	public void getAttendeeInfoFromQR(String code, IRepositoryResponse responseListener) {
		responseListener.onResponse(getAttendeeInfoFromQR(code), 0);
	}

	public Attendee getAttendeeInfoFromUserId(String userId, String eventId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE at_user_id = "
				+ quoteSql(userId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID
				+ " = " + quoteSql(eventId);
		cidatabase = dbHelper.getWritableDatabase();
		Attendee at = operation.rawQueryObject(this, selectQuery, cidatabase);
		return at;
	}

	/**
	 * Lists the event's attendees except the row whose at_id equals the userId argument. Names are
	 * sorted by first name and then last name, ignoring case.
	 */
	public ArrayList<Attendee> getAttendeesChatList(String eventId, String userId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE ("
				+ StaticResources.B_ATTENDEE_EVENT_ID + " = "
				+ quoteSql(eventId) + " AND at_id != " + quoteSql(userId) +
				") ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQuery, cidatabase);
	}

	/**
	 * An empty search falls back to the plain chat list. Otherwise double quotes are replaced with
	 * spaces and the result is trimmed. If nothing is left, it also falls back. The words are
	 * split on runs of spaces, so "ann  lee" gives two word queries.
	 */
	public ArrayList<Attendee> getAttendeesChatListFTSBySearchWord(String searchWord,
																   String eventId, int orderMode, String userId) {
		if (searchWord.equals("")){
			return getAttendeesChatList(eventId,userId);
		}
		searchWord = escapeSql(searchWord.replace("\"", " ").trim());
		if (searchWord.equals("")){
			return getAttendeesChatList(eventId,userId);
		}
		// Each word is an fts prefix query, and a row must match every word. For example, ann
		// matches Anna in any of the four columns.
		String selectQueryMN = "";
		for (String word : searchWord.split(" +")) {
			String searchWhere = "at_company: "+word+"* OR at_role: "+word+"* OR at_first_name: "+word+"* OR at_last_name: "+word+"*";
			selectQueryMN += "SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+ searchWhere + "' INTERSECT ";
		}
		// The word queries find text matches and the last one limits them to the event and to
		// other attendees. INTERSECT keeps only the rows found by all.
		selectQueryMN += "SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+
				StaticResources.B_ATTENDEE_EVENT_ID+": "+escapeSql(eventId) + "' AND at_id != '"+escapeSql(userId)+"'";
		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQueryMN, cidatabase);
	}

	/**
	 * Returns only rows whose at_public_profile is '1'.
	 */
	public ArrayList<Attendee> getAttendeesList(String eventId) {
		String selectQuery = "SELECT  * " + " FROM attendeesTable WHERE ("
				+ StaticResources.B_ATTENDEE_EVENT_ID + " = "
				+ quoteSql(eventId) + " AND at_public_profile = '1' ) ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";
		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQuery, cidatabase);
	}

	/**
	 * Treats the whole escaped term as one prefix query without splitting it into words. Unlike
	 * getAttendeesList, it does not filter on at_public_profile and does not sort the result.
	 */
	public ArrayList<Attendee> getAttendeesListFTSBySearchWord(String searchWord,
															   String eventId) {
		if (searchWord.equals("")){
			return getAttendeesList(eventId);
		}
		searchWord = escapeSql(searchWord);
		String searchWhere = "at_company: "+searchWord+"* OR at_role: "+searchWord+"* OR at_first_name: "+searchWord+"* OR at_last_name: "+searchWord+"*";
		String selectQueryMN = "SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+
				searchWhere + "' INTERSECT SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+
				StaticResources.B_ATTENDEE_EVENT_ID+": "+escapeSql(eventId)+"'";
		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQueryMN, cidatabase);
	}

	/**
	 * An empty search returns getAttendeesListInArray, which uses the static eventId rather than
	 * this eventId argument. Otherwise it keeps only rows that pass three INTERSECTed selects: the
	 * text match, the FTS event match, and attendeesTable rows of the event whose at_user_id is in
	 * filterUserIds.
	 */
	public ArrayList<Attendee> getAttendeesListFTSBySearchWordWithFilter(String searchWord,
																   String eventId, ArrayList<String> filterUserIds) {
		if (searchWord.equals("")){
			return getAttendeesListInArray(filterUserIds);
		}
		searchWord = escapeSql(searchWord);
		String searchWhere = "at_company: "+searchWord+"* OR at_role: "+searchWord+"* OR at_first_name: "+searchWord+"* OR at_last_name: "+searchWord+"*";
		String inArrayParameter = quoteSqlList(filterUserIds);
		String subCondition = "SELECT  *  FROM attendeesTable WHERE (" +
				StaticResources.B_ATTENDEE_EVENT_ID + " = " +
				quoteSql(eventId) + " AND at_user_id IN ("+inArrayParameter+" ))";

		String selectQueryMN = "SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+
				searchWhere + "' INTERSECT SELECT  * " + " FROM attendeesFTS WHERE attendeesFTS MATCH '"+
				StaticResources.B_ATTENDEE_EVENT_ID + ": "+escapeSql(eventId)+"'"
				+ " INTERSECT "
				+subCondition;
		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQueryMN, cidatabase);
	}

	/**
	 * Filters by the static eventId and the given user ids. There is no ordering.
	 */
	public ArrayList<Attendee> getAttendeesListInArray(ArrayList<String> filterUserIds) {
		String inArrayParameter = quoteSqlList(filterUserIds);
		String selectQueryMN = "SELECT  *  FROM attendeesTable WHERE (" +
				StaticResources.B_ATTENDEE_EVENT_ID + " = " +
				quoteSql(eventId) + " AND at_user_id IN ("+inArrayParameter+" ))";

		cidatabase = dbHelper.getWritableDatabase();
		return operation.rawQuery(this, selectQueryMN, cidatabase);
	}

	@Override
	public Object getById(String Id) {
		return null;
	}

	@Override
	public Object getBySearchword(String word) {
		return null;
	}

	/**
	 * The event column is always filled from the static eventId, not from the attendee, so rows
	 * are stored under the current event. at_googleplus_url is not written.
	 */
	@Override
	public ContentValues getContentValues(Object object) {
		Attendee attendee = (Attendee) object;
		ContentValues values = new ContentValues();
		values.put(StaticResources.B_ATTENDEE_EVENT_ID, eventId);
		values.put("at_first_name", attendee.getFirst_name());
		values.put("at_last_name", attendee.getLast_name());
		values.put("at_role", attendee.getRole());
		values.put("at_company", attendee.getCompany());
		values.put("at_photo_url", attendee.getPhoto_url());
		values.put("at_email", attendee.getEmail());
		values.put("at_user_id", attendee.getUser_id());
		values.put("at_id", attendee.getId());
		values.put("at_updated", attendee.getUpdated());
		values.put("at_qr_code", attendee.getQr_code());
		values.put("at_motto", attendee.getMotto());
		values.put("at_longbio", attendee.getLong_bio());
		values.put("at_public_profile", attendee.getPublic_account());
		values.put("at_linkedin_url", attendee.getLinkedin());
		values.put("at_facebook_url", attendee.getAttendeeFacebook());
		values.put("at_twitter_user", attendee.getAttendeeTwitter());
		values.put("at_confirmed", attendee.getConfirmed());
		values.put("at_ticket_id", attendee.getTicket_id());
		values.put("at_category_id", attendee.getCategory_id());
		values.put("at_uid", attendee.getUid());
		values.put("at_website", attendee.getWebsite());
		return values;
	}

	/**
	 * Uses the same column mapping as contructAttendeWithCursor, but returns Object as the IORM
	 * interface requires.
	 */
	@Override
	public Object getEntity(Cursor cursor) {
		Attendee localAttendee = new Attendee(
				(cursor.getString(cursor
						.getColumnIndex(StaticResources.B_ATTENDEE_EVENT_ID))),
				(cursor.getString(cursor
						.getColumnIndex("at_first_name"))),
				(cursor.getString(cursor
						.getColumnIndex("at_last_name"))),
				(cursor.getString(cursor
						.getColumnIndex("at_role"))),
				(cursor.getString(cursor
						.getColumnIndex("at_company"))),
				(cursor.getString(cursor
						.getColumnIndex("at_photo_url"))),
				(cursor.getString(cursor
						.getColumnIndex("at_email"))),
				(cursor.getString(cursor
						.getColumnIndex("at_user_id"))),
				(cursor.getString(cursor
						.getColumnIndex("at_id"))),
				(cursor.getString(cursor
						.getColumnIndex("at_updated"))),
				(cursor.getString(cursor
						.getColumnIndex("at_qr_code"))),
				(cursor.getString(cursor
						.getColumnIndex("at_motto"))),
				(cursor.getString(cursor
						.getColumnIndex("at_longbio"))),
				(cursor.getString(cursor
						.getColumnIndex("at_public_profile"))),
				(cursor.getString(cursor
						.getColumnIndex("at_linkedin_url"))),
				(cursor.getString(cursor
						.getColumnIndex("at_twitter_user"))),
				(cursor.getString(cursor
						.getColumnIndex("at_facebook_url"))),
				(cursor.getString(cursor
						.getColumnIndex("at_ticket_id"))),
				(cursor.getString(cursor
						.getColumnIndex("at_category_id"))),
				(cursor.getInt(cursor
						.getColumnIndex("at_confirmed"))),
				(cursor.getString(cursor
						.getColumnIndex("at_uid"))),
				(cursor.getString(cursor
						.getColumnIndex("at_website"))));
		return localAttendee;
	}

	@Override
	public void getList(String eventId, IRepositoryResponse responseListener) {

	}

	@Override
	public void getListBySearchword(String searchWord, IRepositoryResponse responseListener) {

	}

	@Override
	public void getListBySearchwordAndEventid(String eventId, String searchWord, IRepositoryResponse responseListener) {

	}

	@Override
	public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

	/**
	 * Joins attendees to liked ids on at_user_id = atlk_id, limits them to the event, and drops
	 * likes with status 2. An empty result or an SQL error yields an empty list, never null. The
	 * database is closed in the finally block.
	 */
	public ArrayList<Attendee> getMyFavsAttendeesList(String eventId) {
		ArrayList<Attendee> tamplist = new ArrayList<Attendee>();
		Cursor cursor = null;
		try {
			cidatabase = dbHelper.getReadableDatabase();
			String strQuery = "SELECT DISTINCT * FROM attendeesTable JOIN attendeeLikeTable ON attendeesTable.at_user_id = attendeeLikeTable.atlk_id AND attendeesTable."
					+ StaticResources.B_ATTENDEE_EVENT_ID + " = "+ quoteSql(eventId) + " AND atlk_status != 2 ORDER by at_first_name COLLATE NOCASE ASC, at_last_name COLLATE NOCASE ASC";

			cursor = cidatabase.rawQuery(strQuery, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {
					tamplist.add(contructAttendeWithCursor(cursor));
				} while (cursor.moveToNext());

			} else {
				System.out.println(" Cursor is null or empty");
				tamplist = new ArrayList<Attendee>();
			}

		} catch (SQLiteException ex) {
			Utils.printMessage("Could not open 35 in database");
			tamplist = new ArrayList<Attendee>();
		} catch (SQLException ex) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + ex.getMessage());
			tamplist = new ArrayList<Attendee>();
		} finally {
			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return tamplist;
	}

	/**
	 * Returns null, not an empty list, when nothing matches or a query fails, so callers must
	 * check for null. Unlike getMyFavsAttendeesList, it does not filter on like status and does
	 * not sort.
	 */
	public ArrayList<Attendee> getMyFavsAttendeesListBySearchWord(
			String eventId, String searchWord, int orderMode) {
		searchWord = escapeSql(searchWord);
		// Example: ann gives at_company LIKE 'ann%' OR ... for each of the four columns. SQLite
		// LIKE ignores case for ASCII letters, so this also matches Annika.
		String strWhere = "at_company LIKE '"+searchWord+"%' OR at_role LIKE '"+searchWord+"%' OR at_first_name LIKE '"+searchWord+"%' OR at_last_name LIKE '"+searchWord+"%'";
		strWhere = " WHERE ( "+ strWhere +")";

		ArrayList<Attendee> tamplist = new ArrayList<Attendee>();
		Cursor cursor = null;
		try {
			cidatabase = dbHelper.getReadableDatabase();
			String strQuery = "SELECT DISTINCT * FROM attendeesTable JOIN attendeeLikeTable ON attendeesTable.at_user_id = attendeeLikeTable.atlk_id AND attendeesTable."
					+ StaticResources.B_ATTENDEE_EVENT_ID + " = "+ quoteSql(eventId) + strWhere;

			cursor = cidatabase.rawQuery(strQuery, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {
					tamplist.add(contructAttendeWithCursor(cursor));
				} while (cursor.moveToNext());

			} else {
				System.out.println(" Cursor is null or empty");
				tamplist = null;
			}

		} catch (SQLiteException ex) {
			Utils.printMessage("Could not open 36 in database");
			tamplist = null;
		} catch (SQLException ex) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + ex.getMessage());
			tamplist = null;
		} finally {
			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return tamplist;
	}

	@Override
	public void getObjectById(String id, IRepositoryResponse responseListener) {

	}

	@Override
	public Object[] getValuesAsArray(Object objectt) {
		return null;
	}

	/**
	 * Looks for this user's row in the event with at_public_profile = 0. Returns true when the
	 * helper returns null or "0", and false when it returns any other at_id.
	 */
	public boolean hasAttendeeRightForChat(String userId, String eventId) {
		String selectQuery = "SELECT " + " at_id " + " FROM attendeesTable WHERE at_user_id = "
				+ quoteSql(userId) + " AND " + StaticResources.B_ATTENDEE_EVENT_ID + " = "
				+ quoteSql(eventId) + " AND at_public_profile = 0 ";
		cidatabase = dbHelper.getWritableDatabase();
		String at = operation.execQueryObjectAsString(selectQuery, cidatabase);
		if(at == null || at.equals("0")){
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean insert(Object postData) {
		// Expects a ListAttendeesDTO; any other type fails the cast. The helper receives the
		// static eventId with the list. This method returns true whenever no exception is thrown.
		Attendee.ListAttendeesDTO attendeesDTO = (Attendee.ListAttendeesDTO) postData;
		ArrayList<Attendee> attendees = attendeesDTO.getAttendees();
		cidatabase = dbHelper.getWritableDatabase();

		operation.insertlistAndFTS(attendees, Attendee.class, cidatabase,
				"attendeesTable", "attendeesFTS", this, eventId);

		return true;
	}

	/**
	 * Scans the downloaded list for the first attendee whose user id equals userId and copies that
	 * attendee into the user record. It then stores the list. The caller gets true with code 40
	 * when a match was found, and false with code 41 otherwise. The cache time is stamped after
	 * the callback in both cases.
	 */
	public Response.Listener<Attendee.ListAttendeesDTO> insertAndMyAttendeeSuccessListener(final VolleyResponseListener responseListener, final String userId) {
		return new Response.Listener<Attendee.ListAttendeesDTO>() {
			@Override
			public void onResponse(Attendee.ListAttendeesDTO data) {
				ArrayList<Attendee> attendees = data.getAttendees();
				Boolean found = false;
				for(int i = 0; !found && i < attendees.size(); i++) {
					if(attendees.get(i).getUser_id().equals(userId)) {
						found = true;
						ORMUser.getInstance(context).updateUserInfo(attendees.get(i));
					}
				}

				insert(data);
				if(found){
					insert(data);
					if (responseListener != null){
						responseListener.onResponse(true, 40);
					}
				} else {
					if (responseListener != null){
						responseListener.onResponse(false, 41);
					}
				}
				ORMCache.getInstance(context).inserTimestampActual("C_ATTENDEES", eventId);
			}
		};
	}

	/**
	 * The old likes are deleted only when the new list is non-empty, so an empty list leaves the
	 * stored likes in place. Every inserted row gets the same status value. The inserts run inside
	 * one transaction.
	 */
	public void insertAttendeeLikeList(List<LikeAttendees> objs, String status) {
		cidatabase = dbHelper.getReadableDatabase();
		if (objs != null && objs.size() > 0) {
			cidatabase.execSQL("DELETE FROM attendeeLikeTable");
		}
		try {
			cidatabase.beginTransaction();

			for (LikeAttendees obj : objs) {
				ContentValues values = new ContentValues();

				values.put("atlk_id", obj.getEventAttendeeId());
				values.put("atlk_status", status);

				long rowId = cidatabase.insertOrThrow("attendeeLikeTable", null,
						values);
				if (rowId < 0) {

				} else if (rowId == 0) {

				} else {

				}
			}
		} catch (Exception e) {
			// An insert failure is logged here and stops the loop, so later items are not
			// inserted.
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
	 * Stores the list before stamping the cache time and calling back, so the listener sees the
	 * data already in the database.
	 */
	public Response.Listener<Attendee.ListAttendeesDTO> insertAttendeeListSuccessListener(final VolleyResponseListener responseListener) {
		return new Response.Listener<Attendee.ListAttendeesDTO>() {
			@Override
			public void onResponse(Attendee.ListAttendeesDTO data) {
				insert(data);
				ORMCache.getInstance(context).inserTimestampActual("C_ATTENDEES", eventId);
				if (responseListener != null)
					responseListener.onResponse(data, 0);
			}
		};
	}

	/**
	 * The list is copied into an ArrayList because insertlistAndFTS is called with one.
	 */
	public void insertAttendeesList(List<Attendee> objects) {
		cidatabase = dbHelper.getWritableDatabase();
		operation.insertlistAndFTS(new ArrayList<Attendee>(objects), Attendee.class, cidatabase,
				"attendeesTable", "attendeesFTS", this, eventId);
	}

	@Override
	public boolean insertList(Object obj) {
		return false;
	}

	/**
	 * Null or empty ids return false without opening the database. Building the query first does
	 * no harm because quoteSql accepts null.
	 */
	public Boolean isUserAttendee(String userId, String eventId){
		String selectQuery = "SELECT COUNT " + " (*) " + " FROM attendeesTable WHERE at_user_id = " + quoteSql(userId) +" AND " + StaticResources.B_ATTENDEE_EVENT_ID + "=" + quoteSql(eventId);

		if(userId != null && eventId != null){
			if (userId.equals("") || eventId.equals(""))
				return false;
		} else {
			return false;
		}

		cidatabase = dbHelper.getWritableDatabase();
		int  status = operation.count(selectQuery, cidatabase);
		// A count of 0 means no row for this user in the event. Any positive count gives true.
		if(status == 0)
			return false;

		return true;
	}

	@Override
	public void printErrorLog(String msg) {

	}

	@Override
	public void saveList(ArrayList<Attendee> list, IRepositoryResponse responseListener) {

	}

	/**
	 * Matches on at_id only, across all events. The event column is rewritten with the static
	 * eventId through getContentValues. Returns true whenever no exception is thrown.
	 */
	@Override
	public boolean update(Object postData) {

		cidatabase = dbHelper.getWritableDatabase();
		Attendee attendee = (Attendee) postData;
		operation.update(Attendee.class, cidatabase, "attendeesTable",
				"at_id=?", new String[] { attendee.getId() },
				getContentValues(attendee));

		return true;
	}

	public boolean updateAttendee(Attendee attendee) {
		update(attendee);
		return true;
	}

	public Response.Listener<Attendee> updateAttendeeSuccessListener(final VolleyResponseListener responseListener) {
		return new Response.Listener<Attendee>() {
			@Override
			public void onResponse(Attendee data) {
				updateAttendee(data);
				if (responseListener != null)
					responseListener.onResponse(data, 0);
			}
		};
	}

	/**
	 * Reads this user's row in the current event, sets the uid returned by the server and writes
	 * the row back before passing it to the caller.
	 */
	public Response.Listener<UidClass> updateAttendeeWithFirebaseTokenSuccessListener(final String userId, final VolleyResponseListener responseListener) {
		return new Response.Listener<UidClass>() {
			@Override
			public void onResponse(UidClass data) {
				Attendee attendee = getAttendeeInfoFromEvent(userId);
				attendee.setUid(data.getUid());
				updateAttendee(attendee);
				if (responseListener != null)
					responseListener.onResponse(attendee, 0);
			}
		};
	}
}
