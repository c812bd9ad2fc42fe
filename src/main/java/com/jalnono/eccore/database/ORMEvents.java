/*
 * Reads and writes event and event-category rows in a local SQLite database through a helper that
 * getInstance obtains from DatabaseHandler, and defines both table schemas in create. The list
 * queries share one pattern: open a readable database, build a SELECT whose WHERE and ORDER BY
 * come from a time-filter code, an optional title prefix and an optional category id, map each
 * cursor row to a model object, then close everything in finally. The database handle, context and
 * helper are static, so getInstance must run before any query to set dbHelper.
 * insertCategoryEventsList replaces the whole category table in one transaction.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ORMEvents extends ORMbase implements DatabaseOperation, IORM {
    /**
     * Static and shared by every method and caller: each query reassigns it to a newly opened
     * database and closes it in finally, so it is only meaningful inside a single call.
     */
    private static SQLiteDatabase cidatabase;
    private static Context context;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Created once at class load; getInstance returns this same object every time and only
     * refreshes the static context and helper around it.
     */
    private static ORMEvents ourInstance = new ORMEvents();

    /**
     * Each call builds a new DatabaseHandler from the given context and replaces the static
     * context and dbHelper, so the helper used afterwards belongs to the latest caller's context.
     */
    public static ORMEvents getInstance(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        ORMEvents.context = context;
        dbHelper = db.getDbHelper();
        new DatabaseOperationRequest<>();
        // Loads the saved "eventId" preference, defaulting to an empty string, into the eventId
        // field that this class inherits because it does not declare it.
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }


    /**
     * Delegates the lookup to ECORMEvent and casts its result to Event; an empty id returns null
     * without touching the database, and the id must not be null because equals is called on it.
     */
    public Event getEventById(String eventid) {
        if (!eventid.equals("")) {
            ECORMEvent ormEvent = ECORMEvent.getInstance(context);
            Event entity = (Event) ormEvent.getById(eventid);
            return entity;
        }
        return null;
    }

    /**
     * Loads every row of eventsCategoryTable and returns an empty list, not null, when the table
     * is empty or a SQLite error is caught.
     */
    public ArrayList<EventCategory> getEventCategoryList() {
        String selectQuery = "";
        ArrayList<EventCategory> eventcategory = null;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase(); // we are opening/retrieving a database to read from
            selectQuery = "SELECT  *  FROM eventsCategoryTable";
            cursor = cidatabase.rawQuery(selectQuery, null);

            // moveToFirst returning true already means at least one row exists, so the do-while
            // body runs once per row starting from the first.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // SELECT * returns columns in schema order, so indexes 0, 1 and 2 are evcid,
                    // evcstatus and evcname as declared in create.
                    EventCategory category = new EventCategory(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    if (eventcategory == null)
                        eventcategory = new ArrayList<>();
                    eventcategory.add(category);
                }
                while (cursor.moveToNext());

            } else {
                eventcategory = new ArrayList<>();
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            eventcategory = new ArrayList<>();
            Utils.printMessage("Could not open events in database");
        } catch (SQLException ex) {
            eventcategory = new ArrayList<>();
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Non-null in every path shown: filled by the loop, or freshly created in the empty branch
        // or in either catch.
        return eventcategory;
    }

    /**
     * Returns every event whose ev_categoriId equals categoryId, in whatever order SQLite yields,
     * or an empty list when none match or an error is caught.
     */
    public ArrayList<Event> getEventsListByCategoryId(String categoryId) {
        String selectQuery = "";
        ArrayList<Event> eventlist = null;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper
                    .getReadableDatabase(); // we are opening/retrieving a
            // database to read from

            selectQuery = "SELECT  *  FROM eventsTable WHERE ev_categoriId = ?";

            // The category id is bound to the ? placeholder instead of being concatenated, so
            // quotes in it cannot change the query text.
            cursor = cidatabase.rawQuery(selectQuery, new String[]{categoryId});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // The nineteen columns are passed in schema order, from ev_id at index 0
                    // through ev_twitterTag at index 18, so any change to the eventsTable layout
                    // in create must be matched here and in the other three list methods.
                    Event event = new Event(cursor.getString(0),
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10),
                            cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14),
                            cursor.getString(15), cursor.getString(16),
                            cursor.getString(17), cursor.getString(18)
                    );
                    if (eventlist == null)
                        eventlist = new ArrayList<>();
                    eventlist.add(event);
                }
                while (cursor.moveToNext());

            } else {

                eventlist = new ArrayList<>();
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException e) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not open events in database");
        } catch (SQLException ex) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventlist;
    }

    /**
     * Filters events by an optional title prefix and a time-filter code compared against the
     * current time in milliseconds, as read once from new Date() before the query is built.
     */
    public ArrayList<Event> getEventsListByNameByTime(String eventName, int timeFilter) {
        String selectQuery = "";
        String orderBy = " ORDER by ev_startTime asc";
        ArrayList<Event> eventlist = null;
        Cursor cursor = null;
        String mDestStr = "";
        Date date = new Date();
        long milliseconds1 = date.getTime();

        // Code 1 keeps events already ended, newest end first; code 2 keeps events ending after
        // now, ordered by start time ascending, using the default orderBy set above.
        if (timeFilter == 1) {
            orderBy = " ORDER by ev_endTime desc";
            mDestStr = "ev_endTime < " + milliseconds1;
        } else if (timeFilter == 2) {
            mDestStr = "ev_endTime > " + milliseconds1;
        } else if (timeFilter == 3) {
            // Code 3 keeps any event with an end time above zero and still sorts by start time
            // ascending.
            mDestStr = "ev_endTime > 0";
        } else {
            // Any other code, including 0 and -1, adds no time condition and no ordering.
            orderBy = "";
            mDestStr = "" ;
        }

        try {
            cidatabase = dbHelper.getReadableDatabase();
            // With no name and code 0 or -1 the query is replaced by a plain SELECT of the whole
            // table, so every event comes back unfiltered.
            if (eventName.equals("")) {
                selectQuery = "SELECT  *  FROM eventsTable WHERE ( " + mDestStr + ")" + orderBy;
                if (timeFilter == 0 || timeFilter == -1)
                    //no search word entered, return all list
                    selectQuery = "SELECT  *  FROM eventsTable";

            } else {
                // sqlEscapeString quotes the name with the % appended, so "Jazz" becomes 'Jazz%'
                // and matches titles that start with Jazz; for example code 1 with now = 5000
                // builds WHERE ( ev_endTime < 5000 AND ev_title LIKE 'Jazz%') ORDER by ev_endTime
                // desc, while codes 0 and -1 leave only the LIKE condition inside the parentheses.
                if (timeFilter != 0 && timeFilter != -1)
                    selectQuery = "SELECT  *  FROM eventsTable WHERE ( " + mDestStr + " AND " + "ev_title LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")" + orderBy;
                else
                    selectQuery = "SELECT  *  FROM eventsTable WHERE ( " + mDestStr + "  " + "ev_title LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")" + orderBy;
            }
            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    Event event = new Event(cursor.getString(0),
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10),
                            cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14),
                            cursor.getString(15), cursor.getString(16),
                            cursor.getString(17), cursor.getString(18)
                    );
                    if (eventlist == null)
                        eventlist = new ArrayList<>();
                    eventlist.add(event);
                }
                while (cursor.moveToNext());

            } else {

                eventlist = new ArrayList<>();
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException e) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not open events in database");
        } catch (SQLException ex) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventlist;
    }

    /**
     * Combines a title prefix, an optional category and a time-filter code into one WHERE clause;
     * the category is bound through selectionArgs while the time and the escaped name are written
     * into the SQL text.
     */
    public ArrayList<Event> getEventsListByNameByCategoryIdByTime(String eventName, String categoryId, int timeFilter) {
        String selectQuery = "";
        String[] selectionArgs = null;
        String orderBy = "";
        String mDestStr = "";

        ArrayList<Event> eventlist = null;
        Cursor cursor = null;
        Date date = new Date();

        // A null or empty category leaves the category out, and only codes 1 and 2 add a condition
        // here; any other code leaves mDestStr empty, so no WHERE is added and every row is
        // returned whatever the name.
        if (categoryId == null || categoryId.equals("")) {
            if (timeFilter == 1) {
                orderBy = " ORDER by ev_endTime desc";
                mDestStr = " WHERE (ev_endTime < " + date.getTime() + " AND " + "ev_title" + " LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")";
            } else if (timeFilter == 2) {
                orderBy = " ORDER by ev_startTime asc ";
                mDestStr = " WHERE (ev_endTime > " + date.getTime() + " AND " + "ev_title" + " LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")";
            }
        } else {
            if (timeFilter == 1) {
                orderBy = " ORDER by ev_endTime desc";
                // Example with categoryId "7", now = 5000 and name "Run": WHERE (ev_categoriId = ?
                // AND ev_endTime < 5000 AND ev_title LIKE 'Run%') ORDER by ev_endTime desc, with
                // "7" bound to the placeholder.
                mDestStr = " WHERE (ev_categoriId = ?" + " AND " + "ev_endTime" + " < " + date.getTime() + " AND " + "ev_title" + " LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")";
                selectionArgs = new String[]{categoryId};
            } else if (timeFilter == 2) {
                orderBy = " ORDER by ev_startTime asc ";
                mDestStr = " WHERE (ev_categoriId = ?" + " AND " + "ev_endTime" + " > " + date.getTime() + " AND " + "ev_title" + " LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")";
                selectionArgs = new String[]{categoryId};
            } else if (timeFilter == 0) {
                mDestStr = " WHERE (ev_categoriId = ?" + " AND " + "ev_title" + " LIKE " + DatabaseUtils.sqlEscapeString(eventName + "%") + ")";
                selectionArgs = new String[]{categoryId};
            }
        }
        try {
            cidatabase = dbHelper
                    .getReadableDatabase(); // we are opening/retrieving a
            // database to read from

            selectQuery = "SELECT  *  FROM eventsTable" + mDestStr + orderBy;

            // selectionArgs stays null whenever mDestStr has no ? placeholder, which is the case
            // in every branch that leaves the category out.
            cursor = cidatabase.rawQuery(selectQuery, selectionArgs);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    Event event = new Event(cursor.getString(0),
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10),
                            cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14),
                            cursor.getString(15), cursor.getString(16),
                            cursor.getString(17), cursor.getString(18)
                    );
                    if (eventlist == null)
                        eventlist = new ArrayList<>();
                    eventlist.add(event);
                }
                while (cursor.moveToNext());

            } else {

                eventlist = new ArrayList<>();
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException e) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not open events in database");
        } catch (SQLException ex) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventlist;
    }

    /**
     * Same filter construction as the name-based variant but without any title condition: codes 1
     * and 2 split ended and upcoming events around the current time, and a category, when given,
     * is bound as a parameter.
     */
    public ArrayList<Event> getEventsListPastOrIncoming(int timeFilter, String categoryId) {
        String selectQuery = "";
        String[] selectionArgs = null;
        String orderBy = "";
        String mDestStr = "";

        ArrayList<Event> eventlist = null;
        Cursor cursor = null;
        Date date = new Date();

        if (categoryId == null || categoryId.equals("")) {
            if (timeFilter == 1) {
                orderBy = " ORDER by ev_endTime desc";
                mDestStr = " WHERE (ev_endTime < " + date.getTime() + ")";
            } else if (timeFilter == 2) {
                orderBy = " ORDER by ev_startTime asc ";
                mDestStr = " WHERE (ev_endTime > " + date.getTime() + ")";
            }
        } else {
            if (timeFilter == 1) {
                orderBy = " ORDER by ev_endTime desc";
                mDestStr = " WHERE (ev_categoriId = ?" + " AND " + "ev_endTime" + " < " + date.getTime() + ")";
                selectionArgs = new String[]{categoryId};
            } else if (timeFilter == 2) {
                orderBy = " ORDER by ev_startTime asc ";
                mDestStr = " WHERE (ev_categoriId = ?" + " AND " + "ev_endTime" + " > " + date.getTime() + ")";
                selectionArgs = new String[]{categoryId};

            } else if (timeFilter == 0) {
                // Code 0 with a category returns all of that category's events unsorted; code 0
                // without a category adds no WHERE and returns the whole table.
                mDestStr = " WHERE (ev_categoriId = ?)";
                selectionArgs = new String[]{categoryId};
            }
        }
        try {
            cidatabase = dbHelper
                    .getReadableDatabase(); // we are opening/retrieving a
            // database to read from

            selectQuery = "SELECT  *  FROM eventsTable" + mDestStr + orderBy;

            cursor = cidatabase.rawQuery(selectQuery, selectionArgs);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    Event event = new Event(cursor.getString(0),
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10),
                            cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14),
                            cursor.getString(15), cursor.getString(16),
                            cursor.getString(17), cursor.getString(18)
                    );
                    if (eventlist == null)
                        eventlist = new ArrayList<>();
                    eventlist.add(event);
                }
                while (cursor.moveToNext());

            } else {

                eventlist = new ArrayList<>();
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException e) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not open events in database");
        } catch (SQLException ex) {
            eventlist = new ArrayList<>();
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + ex.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventlist;
    }

    /**
     * Replaces the category table's contents with the given list, opening a writable database that
     * is closed in finally.
     */
    public void insertCategoryEventsList(List<EventCategory> events) {
        String selectQuery = "";
        cidatabase = dbHelper.getWritableDatabase();
        // The existing rows are deleted before the transaction begins, so the delete is committed
        // on its own even if the later inserts fail.
        if (events != null) {
            selectQuery = "DELETE FROM eventsCategoryTable";
            cidatabase.execSQL(selectQuery);
        }
        try {

            // Wrapping the loop in one transaction lets all inserts be committed together when
            // endTransaction runs.
            cidatabase.beginTransaction();
            for (EventCategory item : events) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("evcid", item.getId());
                contentValues.put("evcstatus", item.getStatus());
                contentValues.put("evcname", item.getName());

                // insertOrThrow raises an exception on a failed insert instead of returning -1;
                // the catch below logs it and the loop stops at that item.
                long rowId = cidatabase.insertOrThrow("eventsCategoryTable", null,
                        contentValues);

            }
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            // Marking the transaction successful in finally means the rows inserted before any
            // exception are still committed when endTransaction runs.
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }
    }


    /**
     * Builds both tables with every column typed VARCHAR, so start and end times are stored as
     * text and compared in the queries against millisecond values from Date.getTime.
     */
    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("create table eventsTable " //database table
                + "(ev_id VARCHAR PRIMARY KEY,ev_ownerId VARCHAR,ev_title VARCHAR,ev_description VARCHAR,ev_image VARCHAR,ev_startTime VARCHAR,ev_endTime VARCHAR,ev_webSite VARCHAR,ev_closed VARCHAR,ev_timezone VARCHAR,ev_venueAddress VARCHAR,ev_venueName VARCHAR,ev_latitude VARCHAR,ev_longitude VARCHAR,ev_language VARCHAR,ev_url VARCHAR,ev_isprivate VARCHAR,ev_categoriId VARCHAR,ev_twitterTag VARCHAR)");

        // eventsCategoryTable declares no primary key, so duplicate evcid values are accepted; the
        // delete-then-insert in insertCategoryEventsList is what keeps its rows in step with the
        // latest list.
        db.execSQL("create table eventsCategoryTable " //database table
                + "(evcid VARCHAR,evcstatus VARCHAR,evcname VARCHAR)");
    }


    @Override
    public ArrayList<Object> getListExecSQL(String sqlString) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public void printErrorLog(String string) {

    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Integer countByEventByField(String id, String UserAccountId) {
        return null;
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean insertList(Object entity) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public boolean deleteById(Object entity, long id) {
        return false;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }
}
