/*
 * Stores leads in leadsTable, one row per lead keyed by lds_id and tagged with an event id, and
 * reads them back joined with attendeesTable. Each call to getInstance or to the Context
 * constructor replaces the static database helper that every insert and query uses, so one of them
 * must run before any data method. insertLeadsList replaces one event's leads inside a single
 * transaction. The read methods open the database, map each row into a Lead by fixed column
 * positions, and close it again. The IRepository methods run those reads and pass the result
 * straight to a callback.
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
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of leads: rated and annotated attendees, stored per event.
 **/
public class ORMLeads<T> extends ORMbase implements  DatabaseOperation, IORM, IRepository<T> {
	
	/**
	 * Single shared instance handed out by getInstance, built once at class load with the
	 * no-argument constructor.
	 */
	private static ORMLeads ourInstance = new ORMLeads();
	private static Context mContext;
	/**
	 * Static, so the helper from the latest getInstance or Context constructor call serves every
	 * instance.
	 */
	private static DatabaseHandler.DatabaseHelper dbHelper;
	/**
	 * Holds whichever database was opened last; each method reassigns it before use and closes it
	 * when done.
	 */
	private static SQLiteDatabase cidatabase;

	public ORMLeads() {
	}

	/**
	 * Reads the current event id from preferences, defaulting to an empty string, into the eventId
	 * field that saveList later passes as the event to replace.
	 */
	public ORMLeads(Context context) {
		eventId = Preferences.getString("eventId","",context);
		DatabaseHandler obj = new DatabaseHandler(context);
		dbHelper = obj.getDbHelper();
		mContext = context;
	}

	/**
	 * Rebinds the static helper and context to the given context on every call, then returns the
	 * same shared instance.
	 */
	public static ORMLeads getInstance(Context context) {
		DatabaseHandler obj = new DatabaseHandler(context);
		dbHelper = obj.getDbHelper();
		mContext = context;
		return ourInstance;
	}


	@Override
	public void create(SQLiteDatabase sqLiteDatabase) {
		// Column order matters because the read methods fetch by position: lds_id is 0,
		// lds_attendeeId 1, lds_rate 2, lds_note 3, the event id 4 and lds_userId 5, with joined
		// attendee columns following from 6.
		sqLiteDatabase
				.execSQL("create table leadsTable " +
						"(lds_id VARCHAR PRIMARY KEY," +
						"lds_attendeeId VARCHAR," +
						"lds_rate VARCHAR," +
						"lds_note VARCHAR," +
						StaticResources.B_LEADS_EVENTID+" VARCHAR," +
						"lds_userId VARCHAR" +
						")");
	}

	@Override
	public ContentValues getContentValues(Object object) {
		return null;
	}

	@Override
	public Object getEntity(Cursor cursor) {
		return null;
	}


	@Override
	public boolean insert(Object object) {
		return false;

	}


	@Override
	public void printErrorLog(String var) {

	}

	@Override
	public boolean update(Object object) {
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
	public ArrayList<Object> getListExecSQL(String sqlStatement) {
		return null;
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
	public Object[] getValuesAsArray(Object entity) {
		return null;
	}

	@Override
	public boolean insertList(Object entity) {
		return false;
	}


	/**
	 * Replaces the leads of event id with the given list; every lead is stored with id as its
	 * event, so the stored event comes from the argument rather than from the Lead.
	 */
	public void insertLeadsList(List<Lead> leadArrayList, String id) {
		cidatabase = dbHelper.getWritableDatabase();
		cidatabase.beginTransaction();
		if (leadArrayList!=null) {
			// Only that event's rows are removed; leads of other events stay.
			String deleteQuery = "DELETE FROM leadsTable WHERE "+StaticResources.B_LEADS_EVENTID+"=?";
			cidatabase.execSQL(deleteQuery, new Object[]{id});
		}
		try {
			// The delete runs inside the transaction, so it is rolled back with the inserts if one
			// of them fails.
			for (Lead lead : leadArrayList) {
				ContentValues cv = new ContentValues();
				cv.put("lds_id", lead.getId());
				cv.put("lds_attendeeId", lead.getAttendeeId());
				cv.put("lds_rate", lead.getRate());
				cv.put("lds_note", lead.getNote());
				cv.put(StaticResources.B_LEADS_EVENTID,id);
				cv.put("lds_userId", lead.getUserId());


				// insertOrThrow throws on a duplicate lds_id, the primary key; the catch then
				// stops the loop and the whole transaction is rolled back.
				long value = cidatabase.insertOrThrow("leadsTable", null, cv);
				if(value<0){
				}else if(value == 0){
				}else{
				}
			}
			cidatabase.setTransactionSuccessful();
		} catch (Exception e) {
			// Any exception, from a failed insert or a bad element, is only logged, and the method
			// returns normally either way.
			Utils.printMessage(e.getMessage());
			System.out.println(e);
		} finally {

			// The transaction is marked successful only after every insert, so a failure rolls
			// back the delete and whatever was inserted before it.
			cidatabase.endTransaction();
			if(cidatabase!=null) {
				cidatabase.close();
			}
		}
	}

	/**
	 *
	 * @return list of the event's leads joined with their attendees.
	 */
	public ArrayList<Lead> getLeadByUserIdEventId(String eventId) {

		Cursor cursor = null;
		ArrayList<Lead> array_list = new ArrayList<Lead>();

		try {

			cidatabase = dbHelper.getReadableDatabase();
			// The same eventId fills both placeholders, so a lead comes back only when its event
			// and its attendee's event both equal it; a lead whose attendee isn't stored for that
			// event is dropped by the inner join.
			String selectQuery = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable " +
					"ON leadsTable.lds_attendeeId  =  attendeesTable.at_id AND attendeesTable."+StaticResources.B_ATTENDEE_EVENT_ID+" = ? AND leadsTable."+StaticResources.B_LEADS_EVENTID+" = ?";

			cursor = cidatabase.rawQuery(selectQuery, new String[]{eventId, eventId});

			// No rows and a SQLite error both yield an empty list, never null.
			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {

					// Lead receives lds_id (0), lds_userId (5), lds_attendeeId (1), lds_rate (2)
					// and lds_note (3), in that order; the event id and attendee columns are not
					// read.
					array_list.add(
							new Lead(cursor.getString(0),
									cursor.getString(5),
									cursor.getString(1),
									cursor.getString(2),
									cursor.getString(3))
					);
				} while (cursor.moveToNext());

			}else{
				System.out.println(" Cursor is null or empty");
				array_list = new ArrayList<>();
			}
		} catch (SQLiteException exception) {
			Utils.printMessage("Could not open events in database");
			array_list = new ArrayList<>();
		} catch (SQLException exception) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + exception.getMessage());
			array_list = new ArrayList<>();
		} finally {

			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return array_list;
	}

	/**
	 * Works like getLeadByUserIdEventId but also requires the attendee's first or last name to
	 * contain the search word; lead and attendee must share an event, and that event must equal
	 * eventId.
	 */
	public ArrayList<Lead> getLeadBySearchWordAndEventId(String eventId,String likeQueryName) {

		Cursor cursor = null;
		ArrayList<Lead> array_list = new ArrayList<Lead>();

		try {

			cidatabase = dbHelper.getReadableDatabase();
			String selectQuery = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable ON leadsTable.lds_attendeeId = attendeesTable.at_id AND leadsTable."+StaticResources.B_LEADS_EVENTID+" = attendeesTable."+StaticResources.B_ATTENDEE_EVENT_ID+"" +
					" AND "+
					"leadsTable."+StaticResources.B_LEADS_EVENTID+" = ? AND +" +
					" (" +
					" attendeesTable.at_first_name LIKE ? " +
					"  OR attendeesTable.at_last_name LIKE ? " +
					")";
			// Wraps the word in % for a substring match: "an" becomes "%an%" and matches "Dan" or
			// "Anna", since SQLite LIKE ignores ASCII case. A % or _ inside the word acts as a
			// wildcard, and an empty word matches every non-null name.
			String likePattern = "%" + likeQueryName + "%";

			cursor = cidatabase.rawQuery(selectQuery, new String[]{eventId, likePattern, likePattern});

			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {

					array_list.add(
							new Lead(cursor.getString(0),
									cursor.getString(5),
									cursor.getString(1),
									cursor.getString(2),
									cursor.getString(3)));
				} while (cursor.moveToNext());

			}else{
				array_list = new ArrayList<>();
			}
		} catch (SQLiteException exception) {
			Utils.printMessage("Could not open events in database");
			array_list = new ArrayList<>();
		} catch (SQLException exception) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + exception.getMessage());
			array_list = new ArrayList<>();
		} finally {

			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return array_list;
	}

	/**
	 * Searches leads of every event: the join still pairs each lead with the attendee record of
	 * its own event, but no event id is bound.
	 */
	public ArrayList<Lead> getLeadBySearchWord(String likeQueryName) {

		Cursor cursor = null;
		ArrayList<Lead> array_list = new ArrayList<>();

		try {

			cidatabase = dbHelper.getReadableDatabase();
			String selectQuery = "SELECT  *  FROM leadsTable INNER JOIN attendeesTable " +
					"ON leadsTable.lds_attendeeId = attendeesTable.at_id AND leadsTable."+StaticResources.B_LEADS_EVENTID+" = attendeesTable."+StaticResources.B_ATTENDEE_EVENT_ID+""+
					" AND " +
					" ( " +
					" attendeesTable.at_first_name LIKE ? " +
					" OR attendeesTable.at_last_name LIKE ? " +
					")";
			String likePattern = "%" + likeQueryName + "%";

			cursor = cidatabase.rawQuery(selectQuery, new String[]{likePattern, likePattern});

			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {

					array_list.add(
							new Lead(cursor.getString(0),
									cursor.getString(5),
									cursor.getString(1),
									cursor.getString(2),
									cursor.getString(3)));
				} while (cursor.moveToNext());

			}else{
				array_list = new ArrayList<>();
			}
		} catch (SQLiteException exception) {
			Utils.printMessage("Could not open events in database");
			array_list = new ArrayList<>();
		} catch (SQLException exception) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + exception.getMessage());
			array_list = new ArrayList<>();
		} finally {

			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return array_list;
	}


	/**
	 * Returns the lead for one attendee in one event, or null when there is none or the query
	 * fails; if several rows match, the loop keeps the last one read.
	 */
	public Lead getLeadByAttendeeIdEvetnId(String attendeeId,String eventId) {

		Cursor cursor = null;

		Lead lead = null;



		try {
			cidatabase = dbHelper.getReadableDatabase();
			String selectQuery = "SELECT  *  FROM leadsTable " +
					"WHERE (" +
					StaticResources.B_LEADS_EVENTID+" = ? AND "+
					"lds_attendeeId = ?)";



			// Arguments follow the placeholder order: event id first, then attendee id.
			cursor = cidatabase.rawQuery(selectQuery, new String[]{eventId, attendeeId});

			if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
				do {

					lead = new Lead(cursor.getString(0),
							cursor.getString(5),
							cursor.getString(1),
							cursor.getString(2),
							cursor.getString(3));
				} while (cursor.moveToNext());

			}else{
				System.out.println(" Cursor is null or empty");


			}
		} catch (SQLiteException exception) {
			Utils.printMessage("Could not open events in database");

		} catch (SQLException exception) {
			Utils.printMessage("Could not getCategoryName data");
			Utils.printMessage("Exception:" + exception.getMessage());

		} finally {

			if (cidatabase != null) {
				cidatabase.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return lead;
	}

	@Override
	public Integer countByField() {
		return null;
	}

	@Override
	public Integer countByEventByField(String userId, String eventId) {
		return null;
	}

	/**
	 * Runs the query on the calling thread and hands the list to the callback with 0 as the second
	 * argument; the other two list methods below follow the same pattern.
	 */
	@Override
	public void getList(String eventId, IRepositoryResponse Response) {
		Response.onResponse(getLeadByUserIdEventId(eventId),0);
	}

	@Override
	public void getListBySearchword(String searchWord, IRepositoryResponse Response) {
		Response.onResponse(getLeadBySearchWord(searchWord),0);
	}

	@Override
	public void getObjectById(String id, IRepositoryResponse Response) {

	}

	@Override
	public void getListBySearchwordAndEventid(String eventId, String searchword, IRepositoryResponse Response) {
		Response.onResponse(getLeadBySearchWordAndEventId(eventId, searchword),0);

	}

	@Override
	public void saveList(ArrayList list, IRepositoryResponse Response) {
		insertLeadsList(list,super.eventId);
	}


}
