/*
 * Stores the exhibitors of an event, their categories, visited marks, and filter groups and
 * categories in five SQLite tables, and answers list, count and lookup queries over them.
 * getInstance returns one eagerly built instance and replaces a static database helper on each
 * call. Every method then opens its own handle into the shared static cidatabase and closes it
 * before returning. Write methods delete the event's earlier rows and insert new ones inside a
 * transaction. Read methods build SQL by concatenation, make values into literals through
 * sqlLiteral, double the quotes in search words, and read cursor columns by position.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.ExhibitorCategory;
import com.jalnono.eccore.model.ExhibitorFilter;
import com.jalnono.eccore.model.ExhibitorGroup;
import com.jalnono.eccore.model.ExhibitorVisited;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Rows are read as positional cursor columns, so every reader depends on the column order fixed in
 * create: index 0 is ex_first_name, 6 is ex_id, 8 is the event id, 19 is ex_stand and 21 is qr.
 */
public class ORMExhibitor extends ORMbase implements IORM, DatabaseOperation {

    /**
     * Helper from the most recent getInstance call. Every method gets its database from it, so a
     * later getInstance with another Context changes the source for every caller.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * One handle shared by all methods and reassigned by each of them. Helpers such as
     * getExhibitorsVisitedIdLis and getFilterCategoryList close it in their finally block. That is
     * why the list methods call those helpers before opening their own handle.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * Created when the class loads; getInstance always returns this object.
     */
    private static ORMExhibitor ourInstance = new ORMExhibitor();
    /**
     * Column list for the DISTINCT and INTERSECT queries. It repeats the create order, so
     * getString(0) to getString(21) read the same columns as a SELECT * on exhibitorTable. ex_id
     * and the event id are qualified so they resolve to exhibitorTable when other tables are
     * joined. Adding a column means changing create, this list and every Exhibitor construction
     * together.
     */
    String exhibitorColumns = "ex_first_name ,ex_last_name ,ex_role ,ex_company ,ex_photo_url ,ex_email ,exhibitorTable.ex_id ,ex_type ,exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " ,ex_language ,ex_translation_of ,ex_porder ,ex_numsession ,ex_description ,ex_rate ,ex_twitter ,ex_linkedin ,ex_youtube ,ex_instagram ,ex_stand ,link ,qr ";

    /**
     * Builds a new DatabaseHandler from the given Context on every call and keeps only its helper,
     * in the static field.
     */
    public static ORMExhibitor getInstance(Context context) {
        dbHelper = (new DatabaseHandler(context)).getDbHelper();
        return ourInstance;
    }

    private ORMExhibitor() {
    }

    /**
     * Turns a value into an SQL literal. A null becomes the keyword NULL; anything else is quoted
     * by DatabaseUtils.sqlEscapeString with inner quotes doubled, so O'Brien becomes 'O''Brien'. A
     * condition such as col = NULL matches no row, so a null event id gives empty results rather
     * than an error.
     */
    private static String sqlLiteral(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    @Override
    public ArrayList<Object> getListExecSQL(String SQL) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {
        String createEventTable = "create table exhibitorTable ("
                + "ex_first_name VARCHAR,"
                + "ex_last_name VARCHAR,"
                + "ex_role VARCHAR,"
                + "ex_company VARCHAR,"
                + "ex_photo_url VARCHAR,"
                + "ex_email VARCHAR,"
                + "ex_id VARCHAR,"
                + "ex_type VARCHAR,"
                + StaticResources.B_EXHIBITOR_EVENT_ID + " VARCHAR,"
                + "ex_language VARCHAR,"
                + "ex_translation_of VARCHAR,"
                + "ex_porder VARCHAR,"
                + "ex_numsession VARCHAR,"
                + "ex_description VARCHAR,"
                + "ex_rate VARCHAR,"
                + "ex_twitter VARCHAR,"
                + "ex_linkedin VARCHAR,"
                + "ex_youtube VARCHAR,"
                + "ex_instagram VARCHAR,"
                + "ex_stand VARCHAR,"
                + "link VARCHAR,"
                + "qr VARCHAR"
                + ")";
        db.execSQL(createEventTable);
        // One row per pair of exhibitor id and category id, tagged with the event. The category
        // queries join on excpid and on this event column.
        String createExhibitorCatTable = "create table exhibitorCategoryTable ("
                + "excpid VARCHAR,"
                + "excpcategoryId VARCHAR,"
                + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " VARCHAR"
                + ")";
        db.execSQL(createExhibitorCatTable);
        // exv_exhibitorsvisitedId is the primary key, so insertOrThrow with an id already present
        // raises an SQLException.
        String createExhibitorVisitedTable = "create table exhibitorsVisitedTable ("
                + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " VARCHAR,"
                + "exv_exhibitorsvisitedId VARCHAR PRIMARY KEY ,"
                + "exv_date VARCHAR"
                + ")";
        db.execSQL(createExhibitorVisitedTable);
        // Columns in position order: event id, group id, name. The readers use index 1 for the
        // group id and index 2 for the name.
        String createExhibitorFilterTable = "create table ExhibitorsFilterGroup ("
                + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " VARCHAR,"
                + "exfgroupId VARCHAR,"
                + "exfname VARCHAR"
                + ")";
        db.execSQL(createExhibitorFilterTable);
        // Columns in position order: event id, group id, category id, name, description. The
        // readers use indexes 1 to 3.
        String createFiltercatTable = "create table ExhibitorsFilterCategory ("
                + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " VARCHAR,"
                + "exct_groupId VARCHAR,"
                + "exct_categoryId VARCHAR,"
                + "exct_name VARCHAR,"
                + "exct_descripcion VARCHAR"
                + ")";
        db.execSQL(createFiltercatTable);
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
    public boolean insert(Object o) {
        return false;
    }

    @Override
    public boolean insertList(Object o) {
        return false;
    }

    @Override
    public boolean update(Object o) {
        return false;
    }

    @Override
    public boolean delete(Object o) {
        return false;
    }

    @Override
    public boolean deleteById(Object o, long id) {
        return false;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object o) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object o) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String value, String conditionSQL) {
        return null;
    }

    @Override
    public void printErrorLog(String sql) {

    }

    /**
     * Writes a batch of exhibitors for one event inside one transaction. The event's earlier rows
     * in exhibitorTable and exhibitorCategoryTable are removed only when deletePrevious is set and
     * the list has at least one element, so an empty list leaves stored data untouched. Any
     * exception is caught and logged. setTransactionSuccessful is the last step of the try, so an
     * exception rolls back the deletes and every insert made so far.
     */
    public void insertExhibitorList(List<Exhibitor> exhibitorList, boolean deletePrevious, String event_id) {

        cidatabase = dbHelper.getReadableDatabase();
        cidatabase.beginTransaction();
        try {
        if (exhibitorList != null && exhibitorList.size() > 0) {

            // The deletes run inside the transaction, so they are undone together with the inserts
            // if a later insert throws.
            if (deletePrevious) {
                cidatabase.delete("exhibitorTable", StaticResources.B_EXHIBITOR_EVENT_ID + " = ?", new String[]{event_id});
                cidatabase.delete("exhibitorCategoryTable", StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = ?", new String[]{event_id});

            }
        }

            // A null list passes the guard above and makes this loop throw. The catch logs it and
            // nothing is committed.
            for (Exhibitor exhibitor : exhibitorList) {

                // Columns not put here (ex_type, ex_translation_of, ex_numsession) are stored as
                // NULL, as is any field whose getter returns null.
                ContentValues exhibitorContentValues = new ContentValues();
                ContentValues exhibitorCatContentValues = new ContentValues();
                exhibitorContentValues.put("ex_company", exhibitor.getCompany());
                exhibitorContentValues.put("ex_email", exhibitor.getEmail());
                // The event id comes from the parameter, not from the Exhibitor, so every row of
                // the batch carries the same event.
                exhibitorContentValues.put(StaticResources.B_EXHIBITOR_EVENT_ID, event_id);
                exhibitorContentValues.put("ex_first_name", exhibitor.getName());
                exhibitorContentValues.put("ex_id", exhibitor.getId());
                exhibitorContentValues.put("ex_language", exhibitor.getLanguaje());
                exhibitorContentValues.put("ex_last_name", exhibitor.getLast_name());
                exhibitorContentValues.put("ex_porder", exhibitor.getOrder());
                exhibitorContentValues.put("ex_photo_url", exhibitor.getPhoto_url());
                exhibitorContentValues.put("ex_role", exhibitor.getRole());
                exhibitorContentValues.put("ex_description", exhibitor.getDescription());
                exhibitorContentValues.put("ex_rate", exhibitor.getRate());
                exhibitorContentValues.put("ex_twitter", exhibitor.getTwitter());
                exhibitorContentValues.put("ex_linkedin", exhibitor.getLinkedin());
                exhibitorContentValues.put("ex_youtube", exhibitor.getYoutube());
                exhibitorContentValues.put("ex_instagram", exhibitor.getInstagram());
                exhibitorContentValues.put("ex_stand", exhibitor.getStand());
                exhibitorContentValues.put("link", exhibitor.getLink());
                exhibitorContentValues.put("qr", exhibitor.getQrCode());

                // One ContentValues is reused for every category; each put overwrites the three
                // keys, so each insert carries only the current category. An exhibitor with
                // categories [c1, c2] produces the two rows (id, c1) and (id, c2).
                List<String> exhibitorCatList = exhibitor.getCategories();
                for (String categories : exhibitorCatList) {
                    exhibitorCatContentValues.put("excpid", exhibitor.getId());
                    exhibitorCatContentValues.put("excpcategoryId", categories);
                    exhibitorCatContentValues.put(StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID, event_id);
                    long lineaId = cidatabase.insertOrThrow("exhibitorCategoryTable", null, exhibitorCatContentValues);
                }
                // The exhibitor row goes in after its category rows. exhibitorTable has no key, so
                // a repeated ex_id is stored again rather than rejected.
                long lineaId = cidatabase.insertOrThrow("exhibitorTable", null, exhibitorContentValues);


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
     * Replaces the filter groups and filter categories stored for an event. The deletes run before
     * beginTransaction, so they are committed on their own whatever happens next.
     * setTransactionSuccessful sits in finally, so rows inserted before an exception stay
     * committed and the remaining rows are not inserted. A null filter skips the deletes; the
     * later dereference throws into the catch and the tables are left unchanged.
     */
    public void insertExhibitorFilterList(ExhibitorFilter exhibitorFilter, String event_id) {
        cidatabase = dbHelper.getWritableDatabase();

        if (exhibitorFilter != null) {
            cidatabase.delete("ExhibitorsFilterGroup", StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = ?", new String[]{event_id});
            cidatabase.delete("ExhibitorsFilterCategory", StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = ?", new String[]{event_id});
        }

        try {
            cidatabase.beginTransaction();

            ArrayList<ExhibitorGroup> exhibitorGroups = exhibitorFilter.getGroups();
            ArrayList<ExhibitorCategory> exhibitorCategories = exhibitorFilter.getCategories();


            // Each group becomes one row of event, group id and name.
            for (ExhibitorGroup exhibitorGroup : exhibitorGroups) {
                ContentValues filterContentValues = new ContentValues();
                filterContentValues.put(StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID, event_id);
                filterContentValues.put("exfname", exhibitorGroup.getName());
                filterContentValues.put("exfgroupId", exhibitorGroup.getGroupId());
                long lineaId = cidatabase.insertOrThrow("ExhibitorsFilterGroup", null, filterContentValues);
            }

            // Category rows carry their group id, which getExhibitorsFilterCategoryList and
            // getExhibitorsFilterCategoryListMS use to sort them by group.
            for (ExhibitorCategory exhibitorCategory : exhibitorCategories) {
                ContentValues filtercatContentValues = new ContentValues();
                filtercatContentValues.put(StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID, event_id);
                filtercatContentValues.put("exct_groupId", exhibitorCategory.getGroupId());
                filtercatContentValues.put("exct_name", exhibitorCategory.getName());
                filtercatContentValues.put("exct_categoryId", exhibitorCategory.getCategoryId());
                filtercatContentValues.put("exct_descripcion", exhibitorCategory.getDescription());
                long lineaId = cidatabase.insertOrThrow("ExhibitorsFilterCategory", null, filtercatContentValues);
            }

        } catch (Exception e) {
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
     * Replaces the visited marks of an event with the given list. The delete runs before the
     * transaction starts and only for a non-empty list, so an empty list keeps the old marks.
     * exv_exhibitorsvisitedId is a primary key, so an id repeated in the list, or still marked
     * under another event, makes insertOrThrow throw. The loop stops there, and with
     * setTransactionSuccessful in finally the rows inserted before it stay committed.
     */
    public void insertExhibitorVisitedList(List<ExhibitorVisited> exhibitorVisitedList, String event_id) {
        cidatabase = dbHelper.getReadableDatabase();
        if (exhibitorVisitedList != null && exhibitorVisitedList.size() > 0) {

            cidatabase.delete("exhibitorsVisitedTable", StaticResources.B_EXHIBITOR_VISITED_EVENT_ID + " = ?", new String[]{event_id});

        }


        try {
            cidatabase.beginTransaction();

            // A null list makes this loop throw; the catch logs it and the empty transaction is
            // committed.
            for (ExhibitorVisited exhibitorVisited : exhibitorVisitedList) {
                ContentValues exhibitorVisitedContentValues = new ContentValues();
                ContentValues otrasContentValues = new ContentValues();
                // getVisitedAt is stored as given in exv_date; its format is not checked.
                exhibitorVisitedContentValues.put("exv_date", exhibitorVisited.getVisitedAt());
                exhibitorVisitedContentValues.put(StaticResources.B_EXHIBITOR_VISITED_EVENT_ID, event_id);
                exhibitorVisitedContentValues.put("exv_exhibitorsvisitedId", exhibitorVisited.getExhibitorId());


                long lineaId = cidatabase.insertOrThrow("exhibitorsVisitedTable", null, exhibitorVisitedContentValues);

            }
        } catch (Exception e) {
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
     * Marks a single exhibitor as visited in an event, with an empty date string. Nothing is
     * deleted first, so an id that is already marked makes insertOrThrow throw on the primary key.
     * The exception is only logged, and the existing row keeps its old event and date.
     */
    public void insertExhibitorVisitedList(String exhibitorId, String event_id) {
        cidatabase = dbHelper.getReadableDatabase();

        try {
            cidatabase.beginTransaction();


            ContentValues exhibitorVisitedContentValues = new ContentValues();
            exhibitorVisitedContentValues.put("exv_date", "");
            exhibitorVisitedContentValues.put(StaticResources.B_EXHIBITOR_VISITED_EVENT_ID, event_id);
            exhibitorVisitedContentValues.put("exv_exhibitorsvisitedId", exhibitorId);


            long lineaId = cidatabase.insertOrThrow("exhibitorsVisitedTable", null, exhibitorVisitedContentValues);


        } catch (Exception e) {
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
     * Returns the group ids (column 1 of ExhibitorsFilterGroup) of an event in cursor order. The
     * list is empty when the event has no groups or the query fails. A group id stored twice
     * appears twice.
     */
    public ArrayList<String> getExhibitorsFilterGroupIdList(String event_id) {
        ArrayList<String> filterList = new ArrayList<>();
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getReadableDatabase();


            String selectQuery = "SELECT "
                    + " * "
                    + " FROM ExhibitorsFilterGroup"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + sqlLiteral(event_id);

            cursor = cidatabase.rawQuery(selectQuery, null);
            // moveToFirst is false for an empty result, so the do-while runs only when there is at
            // least one row, and it reads the first row before advancing.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


                do {
                    filterList.add(cursor.getString(1));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            // SQLiteException is caught first because it extends android.database.SQLException.
            // Other exception types are not caught and reach the caller.
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not alExhibitorFilterGroupIdList data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            // The shared handle is closed on every path, so the next method must get a fresh one
            // from dbHelper.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return filterList;
    }

    /**
     * Same query as getExhibitorsFilterGroupIdList, but each row becomes a Dupla of group id and
     * group name, from columns 1 and 2.
     */
    public ArrayList<Dupla> getExhibitorsFilterGroupList(String event_id) {
        ArrayList<Dupla> filterList = new ArrayList<>();
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getReadableDatabase();


            String selectQuery = "SELECT "
                    + " * "
                    + " FROM ExhibitorsFilterGroup"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + sqlLiteral(event_id);


            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    filterList.add(new Dupla(cursor.getString(1), cursor.getString(2)));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return filterList;
    }

    /**
     * Builds a map from group id to group name for an event. A group id stored twice keeps the
     * name from the later row in cursor order.
     */
    public HashMap<String, String> getExhibitorsFilterGroupListHM(String event_id) {
        ArrayList<Dupla> filterList = new ArrayList<>();
        HashMap<String, String> groupsList = new HashMap<>();
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getReadableDatabase();


            String selectQuery = "SELECT "
                    + " * "
                    + " FROM ExhibitorsFilterGroup"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_FILTER_GROUP_EVENT_ID + " = " + sqlLiteral(event_id);

            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    groupsList.put(cursor.getString(1), cursor.getString(2));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupsList;
    }

    /**
     * Returns a map from category id (column 2) to category name (column 3) for one group of an
     * event. Both parameters pass through sqlLiteral, so a null groupId gives exct_groupId = NULL
     * and an empty map.
     */
    public HashMap<String, String> getExhibitorsFilterCategoryList(String event_id, String groupId) {
        HashMap<String, String> filterList = new HashMap<>();
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getReadableDatabase();

            String selectQuery = "SELECT "
                    + " * "
                    + " FROM ExhibitorsFilterCategory"
                    + " WHERE "
                    + "(" + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + sqlLiteral(event_id) +
                    " AND exct_groupId = " + sqlLiteral(groupId) + ")";

            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


                do {
                    filterList.put(cursor.getString(2), cursor.getString(3));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return filterList;
    }

    /**
     * Lists an event's exhibitors filtered by visit state: 1 keeps only visited ids, 2 keeps only
     * ids not visited, and 0 or any other value keeps all. The visited ids are read first through
     * getExhibitorsVisitedIdLis, because that call opens and closes the shared cidatabase. Calling
     * it after the handle below is opened would close that handle under this query.
     */
    public ArrayList<Exhibitor> getExhibitorsList(String event_id, int visitFilter) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        Cursor cursor = null;
        String condicion = "";
        String exhVisitados = getExhibitorsVisitedIdLis(event_id);
        switch (visitFilter) {
            case 1:
                // Example: visited ids a and b give " AND exhibitorTable.ex_id IN ('a', 'b')".
                // With no visited ids the list is "()". SQLite accepts an empty list, so IN then
                // matches nothing and NOT IN matches every exhibitor.
                condicion = " AND exhibitorTable.ex_id IN " + exhVisitados;
                break;
            case 2:
                condicion = " AND exhibitorTable.ex_id NOT IN " + exhVisitados;
                break;
            case 0:
            default:
                condicion = "";
                break;
        }


        try {
            cidatabase = dbHelper.getReadableDatabase();


            // The event condition and the visit clause share one parenthesis: WHERE (event = 'e1'
            // AND exhibitorTable.ex_id IN (...)).
            String selectQuery = "SELECT "
                    + " * "
                    + " FROM exhibitorTable"
                    + " WHERE ("
                    + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(event_id) +
                    condicion + ")";

            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


                do {

                    // Columns 0 to 21 go to the constructor positionally, in the order set by
                    // create.
                    exhibitorList.add(new Exhibitor(cursor.getString(0),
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
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21)

                    ));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                // An empty result and both SQL failures return an empty list rather than null.
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }

    /**
     * Lists an event's exhibitors with the same visit filter as getExhibitorsList(String, int),
     * plus a substring match of searchWord against ex_stand, ex_first_name or ex_company. Single
     * quotes are doubled so the word stays inside the quoted LIKE pattern; % and _ in the word
     * still act as wildcards. A null searchWord is concatenated as the text null, so only rows
     * containing null as text in those columns match.
     */
    public ArrayList<Exhibitor> getExhibitorsListVisitedBySearchWord(String eventId, int visitFilter, String searchWord) {
        ArrayList<Exhibitor> exhibitorList = new ArrayList<>();
        Cursor cursor = null;
        String condicion = "";
        String exhVisitados = getExhibitorsVisitedIdLis(eventId);
        switch (visitFilter) {
            case 1:
                condicion = " AND exhibitorTable.ex_id IN " + exhVisitados;
                break;
            case 2:
                condicion = " AND exhibitorTable.ex_id NOT IN " + exhVisitados;
                break;
            case 0:
            default:
                condicion = "";
                break;
        }
        // comillas escapadas para el literal LIKE
        if (searchWord != null) {
            // Doubling keeps the word as one literal: O'Brien becomes '%O''Brien%'.
            searchWord = searchWord.replace("'", "''");
        }

        try {
            cidatabase = dbHelper.getReadableDatabase();


            // The search clause is ANDed after the visit clause inside the outer parentheses. For
            // the word ab it reads ( ex_stand LIKE '%ab%' OR ex_first_name LIKE '%ab%' OR
            // ex_company LIKE '%ab%' ).
            String selectQuery = "SELECT   * FROM exhibitorTable  WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId)
                    + condicion
                    + " AND ( ex_stand LIKE '%" + searchWord + "%'  OR ex_first_name LIKE '%" + searchWord
                    + "%' OR  ex_company LIKE '%" + searchWord + "%' ))";

            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


                do {
                    exhibitorList.add(new Exhibitor(cursor.getString(0),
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
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21)));

                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return exhibitorList;
    }


    /**
     * Lists an event's exhibitors narrowed by category filters and a search word. filters maps a
     * filter group to the category ids chosen in it; catidList is the text of all chosen ids, such
     * as [c1, c2], and is used only to count them. When at least one id is chosen, the method
     * builds one subquery per group and joins them with INTERSECT, so an exhibitor must match
     * every group. Otherwise it runs a plain query on exhibitorTable with the search clause.
     */
    public ArrayList<Exhibitor> getExhibitorsList(String event_id, HashMap<String, ArrayList<String>> filters, String catidList, String searchWord) {
        Cursor exhibCursor = null;
        ArrayList<Exhibitor> exhibitorsList = new ArrayList<>();
        String searchCondition = "";

        // A null or blank word leaves searchCondition empty, so no text filter is added. A
        // non-blank word is matched untrimmed.
        if (searchWord != null) {
            if (!searchWord.trim().equals("")) {
                // comillas escapadas para el literal LIKE
                String escapedWord = searchWord.replace("'", "''");
                searchCondition = " AND ( ex_stand LIKE '%" + escapedWord + "%'  OR "
                        + "ex_first_name LIKE '%" + escapedWord + "%' OR  "
                        + "ex_company LIKE '%" + escapedWord + "%' )";
            }
        }

        // The filter categories are read here, before the handle below is opened, because
        // getFilterCategoryList closes the shared cidatabase.
        List<String> confList = getFilterCategoryList(event_id);
        int filterListSize = confList.size();
        int usedFiltersSize = 0;
        // Removing the brackets and spaces and splitting on commas turns "[c1, c2]" into c1 and
        // c2, so usedFiltersSize is 2. "[]" becomes an empty string and the count stays 0.
        catidList = catidList.replace("[", ""); //limpiamos brackets
        catidList = catidList.replace("]", "");
        if (catidList != null) {
            if (!catidList.equals("")) {
                String[] lista = catidList.replace(" ", "").split(",");
                if (lista.length > 0) {
                    List<String> usedFilterIds = new ArrayList<>(Arrays.asList(lista));

                    usedFiltersSize = usedFilterIds.size();
                }
            }
        }

        try {
            cidatabase = dbHelper.getReadableDatabase();
            String sql = "";
            /**
             *  query by category and  words
             */
            String selectQuery = "SELECT "
                    + " * "
                    + " FROM exhibitorTable"
                    + " WHERE " + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(event_id);

            // A null map runs the plain query. A map with no chosen ids also runs the plain query,
            // so category filtering applies only when usedFiltersSize is positive.
            if (filters != null) {
                if (!filters.equals("")) {
                    if (usedFiltersSize > 0) {
                        // Each subquery joins exhibitor rows to their category rows on exhibitor
                        // id and event. It selects exhibitorColumns DISTINCT, so an exhibitor in
                        // several chosen categories appears once. The WHERE parenthesis stays open
                        // for the category clause added per group.
                        String categoryQuery = "SELECT    DISTINCT " + exhibitorColumns + "   FROM "
                                + "exhibitorTable"

                                + " INNER JOIN exhibitorCategoryTable"
                                + " ON (exhibitorTable.ex_id=exhibitorCategoryTable.excpid"
                                + " AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID
                                + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID
                                + "  )"

                                + "  WHERE (  "
                                + "exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID
                                + " = " + sqlLiteral(event_id)
                                + searchCondition;


                        Iterator myVeryOwnIterator = filters.keySet().iterator();
                        //build sql foreach category in filters  //get for category size exhibitor list cat1 INTERSECT exhibitor list cat32  ....
                        int iter = 0;
                        // Example: filters {g1: [c1, c2], g2: [c3]} produce (exhibitors in c1 or
                        // c2) INTERSECT (exhibitors in c3), so only exhibitors with a category
                        // from each group remain. HashMap key order sets the order of the
                        // subqueries, which does not change the rows selected.
                        while (myVeryOwnIterator.hasNext()) {
                            String myKey = (String) myVeryOwnIterator.next();

                            ArrayList<String> myValue = filters.get(myKey);
                            if (myValue.size() > 0) {
                                Iterator<String> subIterator = myValue.iterator();
                                String categorias = "";
                                // Each id gets a trailing OR. Repeating the first id after the
                                // loop closes the chain, and a repeated alternative does not
                                // change which rows match. For [c1, c2] the clause is
                                // excpcategoryId = 'c1' OR excpcategoryId = 'c2' OR excpcategoryId
                                // = 'c1'.
                                while (subIterator.hasNext()) {
                                    categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(subIterator.next()) + " OR ";
                                }
                                categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(myValue.get(0));

                                categorias = " AND ( " + categorias + ") ";
                                sql += categoryQuery + categorias + ")";
                            } else {
                                // A group with an empty list keeps every exhibitor that has at
                                // least one category row for the event. In the INTERSECT it only
                                // removes exhibitors with no category.
                                sql += categoryQuery + ")"; //caso 1
                            }


                            // INTERSECT goes between subqueries but not after the last one. iter
                            // counts the keys already processed to detect the last.
                            if (iter == filters.size() - 1) {

                            } else {
                                sql += " INTERSECT ";
                            }
                            iter++;

                        }

                        System.out.println("SQL DB " + sql);
                        exhibCursor = cidatabase.rawQuery(sql, null);

                    } else {

                        sql = selectQuery + searchCondition;

                        exhibCursor = cidatabase.rawQuery(sql, null);
                    }

                }
            } else {
                selectQuery = selectQuery + searchCondition;
                exhibCursor = cidatabase.rawQuery(selectQuery, null);

            }
            // The plain and the INTERSECT queries both return exhibitorTable columns in create
            // order, so one mapping handles either result.
            if (exhibCursor != null && exhibCursor.moveToFirst()
                    && exhibCursor.getCount() > 0) {
                do {
                    exhibitorsList.add(new Exhibitor(exhibCursor.getString(0),
                            exhibCursor.getString(1),
                            exhibCursor.getString(2),
                            exhibCursor.getString(3),
                            exhibCursor.getString(4),
                            exhibCursor.getString(5),
                            exhibCursor.getString(6),
                            exhibCursor.getString(7),
                            exhibCursor.getString(8),
                            exhibCursor.getString(9),
                            exhibCursor.getString(10),
                            exhibCursor.getString(11),
                            exhibCursor.getString(12),
                            exhibCursor.getString(13),
                            exhibCursor.getString(14),
                            exhibCursor.getString(15),
                            exhibCursor.getString(16),
                            exhibCursor.getString(17),
                            exhibCursor.getString(18),
                            exhibCursor.getString(19),
                            exhibCursor.getString(20),
                            exhibCursor.getString(21)

                    ));

                } while (exhibCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorsList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibCursor != null) {
                exhibCursor.close();
            }
        }
        return exhibitorsList;
    }

    /**
     * Obtiene el listado de expositores filtrado por visita, categorias y palabra de busqueda
     */
    public ArrayList<Exhibitor> getExhibitorsListVisited(String searchWord, String eventId, HashMap<String, ArrayList<String>> filters, String categoryList, int visited) {
        // Combines the visit filter (visited 0 keeps all, 1 keeps visited, 2 keeps not visited;
        // any other value adds no clause), the category filters and the search word. Category
        // subqueries run only when the number of chosen ids is positive and differs from the
        // number of filter categories stored for the event. When all ids or none are chosen, the
        // query with only the visit and search conditions runs.
        Cursor exhibCursor = null;
        ArrayList<Exhibitor> exhibitorsList = new ArrayList<>();
        // This helper and getExhibitorsVisitedIdLis below run before cidatabase is opened in the
        // try, since each opens and closes the shared handle itself.
        List<String> confList = getFilterCategoryList(eventId);
        int filterListSize = confList.size();
        int usedFiltersSize = 0;

        // Brackets are not removed here: "[c1, c2]" splits into "[c1" and "c2]", which still
        // counts 2. "[]" is excluded explicitly.
        if (categoryList != null) if (!categoryList.equals(""))
            if (!categoryList.equals("[]")) {
                String[] lista = categoryList.replace(" ", "").split(",");
                if (lista.length > 0) {
                    List<String> usedFilterIds = new ArrayList<>(Arrays.asList(lista));

                    usedFiltersSize = usedFilterIds.size();
                }
            }

        String visitedSQL = "";

        String exhVisit = getExhibitorsVisitedIdLis(eventId);
        switch (visited) {
            case 0:
                visitedSQL = "";
                break;
            case 1:
                // The visit clause ends in AND because it comes before the event condition: WHERE
                // (exhibitorTable.ex_id IN ('a') AND event = 'e1').
                visitedSQL = "exhibitorTable.ex_id IN " + exhVisit + " AND ";
                break;
            case 2:
                visitedSQL = "exhibitorTable.ex_id NOT IN " + exhVisit + " AND ";
                break;
        }
        // comillas escapadas para el literal LIKE
        if (searchWord != null) {
            searchWord = searchWord.replace("'", "''");
        }

        try {
            cidatabase = dbHelper.getReadableDatabase();
            String sql = "";
            String searchCondition = "";

            String selectQuery = "SELECT "
                    + " * "
                    + " FROM exhibitorTable"
                    + " WHERE ("
                    + visitedSQL
                    + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId)
                    + ")";

            // A non-empty word rebuilds selectQuery with the search clause inside the parentheses
            // and keeps searchCondition for the subqueries. An empty word leaves the plain query
            // and an empty condition.
            if (searchWord != null) {
                if (!searchWord.equals("")) {
                    searchCondition = " AND ( ex_stand LIKE '%" + searchWord + "%'  OR ex_first_name LIKE '%" + searchWord + "%' OR  ex_company LIKE '%" + searchWord + "%' )";
                    selectQuery = "SELECT   * FROM exhibitorTable  WHERE (" + visitedSQL + " exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId) + " AND ( ex_stand LIKE '%" + searchWord + "%'  OR ex_first_name LIKE '%" + searchWord + "%' OR  ex_company LIKE '%" + searchWord + "%' ))";
                }
            }

            if (filters != null) {
                if (!filters.equals("")) {
                    // Example: the event stores 5 filter categories. Choosing "[c1, c2]" gives 2,
                    // so the INTERSECT path runs. Choosing all 5, or none, runs selectQuery.
                    if (usedFiltersSize != filterListSize) {
                        if (usedFiltersSize > 0) {
                            // visitedSQL goes inside each subquery's WHERE. searchCondition
                            // follows the category clause before the closing parenthesis, so every
                            // INTERSECT part reads WHERE ( visit AND event AND (categories) AND
                            // (search)).
                            String categoryQuery = "SELECT    DISTINCT " + exhibitorColumns + "   FROM "
                                    + "exhibitorTable"

                                    + " INNER JOIN exhibitorCategoryTable"
                                    + " ON (exhibitorTable.ex_id = exhibitorCategoryTable.excpid"
                                    + " AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID
                                    + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID
                                    + "  )"

                                    + "  WHERE ( "
                                    + visitedSQL
                                    + " exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID + " = " + sqlLiteral(eventId);


                            Iterator myVeryOwnIterator = filters.keySet().iterator();
                            //build sql foreach category in filters  //get for category size exhibitor list cat1 INTERSECT exhibitor list cat32  ....
                            int iter = 0;
                            while (myVeryOwnIterator.hasNext()) {
                                String myKey = (String) myVeryOwnIterator.next();

                                ArrayList<String> myValue = filters.get(myKey);
                                if (myValue.size() > 0) {
                                    Iterator<String> subIterator = myValue.iterator();
                                    String categorias = "";
                                    while (subIterator.hasNext()) {
                                        categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(subIterator.next()) + " OR ";
                                    }
                                    categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(myValue.get(0));

                                    categorias = " AND ( " + categorias + ") ";
                                    sql += categoryQuery + categorias + searchCondition + ")";
                                } else {
                                    sql += categoryQuery + searchCondition + ")"; //caso 1
                                }


                                if (iter == filters.size() - 1) {

                                } else {
                                    sql += " INTERSECT ";
                                }
                                iter++;

                            }

                            System.out.println("SQL DB " + sql);


                        } else {
                            // usedFiltersSize is 0 here, so the visit-and-search query built above
                            // runs unchanged.
                            sql = selectQuery;

                        }

                        exhibCursor = cidatabase.rawQuery(sql, null);

                    } else if (usedFiltersSize == filterListSize) {
                        exhibCursor = cidatabase.rawQuery(selectQuery, null);
                    }

                }
            } else {
                exhibCursor = cidatabase.rawQuery(selectQuery, null);
            }


            if (exhibCursor != null && exhibCursor.moveToFirst()
                    && exhibCursor.getCount() > 0) {
                do {
                    exhibitorsList.add(new Exhibitor(exhibCursor.getString(0),
                            exhibCursor.getString(1),
                            exhibCursor.getString(2),
                            exhibCursor.getString(3),
                            exhibCursor.getString(4),
                            exhibCursor.getString(5),
                            exhibCursor.getString(6),
                            exhibCursor.getString(7),
                            exhibCursor.getString(8),
                            exhibCursor.getString(9),
                            exhibCursor.getString(10),
                            exhibCursor.getString(11),
                            exhibCursor.getString(12),
                            exhibCursor.getString(13),
                            exhibCursor.getString(14),
                            exhibCursor.getString(15),
                            exhibCursor.getString(16),
                            exhibCursor.getString(17),
                            exhibCursor.getString(18),
                            exhibCursor.getString(19),
                            exhibCursor.getString(20),
                            exhibCursor.getString(21)
                    ));

                } while (exhibCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorsList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibCursor != null) {
                exhibCursor.close();
            }
        }
        return exhibitorsList;
    }

    /**
     * Counts an event's rows in exhibitorTable and returns 0 when the query fails. COUNT always
     * yields exactly one row, even for no matches; its value is read as a string and parsed to
     * int.
     */
    public int getExhibitorsCount(String event_id) {
        Cursor exhibitorsCountCursor = null;
        int response = 0;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT"
                    + " COUNT  (*) "
                    + " FROM exhibitorTable"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_EVENT_ID
                    + " = " + sqlLiteral(event_id);
            exhibitorsCountCursor = cidatabase.rawQuery(selectQuery, null);
            if (exhibitorsCountCursor != null && exhibitorsCountCursor.moveToFirst()
                    && exhibitorsCountCursor.getCount() > 0) {
                response = Integer.parseInt(exhibitorsCountCursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibitorsCountCursor != null) {
                exhibitorsCountCursor.close();
            }
        }
        return response;
    }

    /**
     * Counts the visited marks stored for an event, in the same way as getExhibitorsCount.
     */
    public int getExhibitorsVisitedCount(String event_id) {
        Cursor exhibitorsCountCursor = null;
        int response = 0;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT"
                    + " COUNT  (*) "
                    + " FROM exhibitorsVisitedTable"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID
                    + " = " + sqlLiteral(event_id);
            exhibitorsCountCursor = cidatabase.rawQuery(selectQuery, null);
            if (exhibitorsCountCursor != null && exhibitorsCountCursor.moveToFirst()
                    && exhibitorsCountCursor.getCount() > 0) {
                response = Integer.parseInt(exhibitorsCountCursor.getString(0));
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibitorsCountCursor != null) {
                exhibitorsCountCursor.close();
            }
        }
        return response;
    }

    /**
     * Returns the ids of exhibitors visited in an event as SQL list text, ready to follow IN or
     * NOT IN, for example ('a', 'b'). The text is built in the finally block, so a failed query
     * still yields "()" rather than null. Each id goes through sqlLiteral, so quotes inside ids
     * are escaped and a null id becomes NULL.
     */
    public String getExhibitorsVisitedIdLis(String event_id) {
        Cursor exhibitorsCursor = null;
        ArrayList<String> exhibitorsVisitedList = new ArrayList<>();
        String sqlExhVisit = "";
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  exv_exhibitorsvisitedId"
                    + " FROM exhibitorsVisitedTable"
                    + " WHERE ("
                    + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID
                    + " = " + sqlLiteral(event_id)
                    + ")";

            exhibitorsCursor = cidatabase.rawQuery(selectQuery, null);

            if (exhibitorsCursor != null && exhibitorsCursor.moveToFirst()
                    && exhibitorsCursor.getCount() > 0) {

                do {
                    exhibitorsVisitedList.add(exhibitorsCursor.getString(0));
                } while (exhibitorsCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsVisitedList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorsVisitedList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsVisitedList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibitorsCursor != null) {
                exhibitorsCursor.close();
            }
            // A comma goes before every element except the first: i = 0 appends 'a', and i = 1
            // appends ", " and 'b', giving ('a', 'b').
            StringBuilder idList = new StringBuilder("(");
            for (int i = 0; i < exhibitorsVisitedList.size(); i++) {
                if (i > 0) {
                    idList.append(", ");
                }
                idList.append(sqlLiteral(exhibitorsVisitedList.get(i)));
            }
            sqlExhVisit = idList.append(")").toString();
        }
        return sqlExhVisit;
    }

    /**
     * Same query as getExhibitorsVisitedIdLis, returned as a plain list of ids instead of SQL
     * text. The list is empty when there are no rows or the query fails.
     */
    public ArrayList<String> getExhibitorsVisitedId(String event_id) {
        Cursor exhibitorsCursor = null;
        ArrayList<String> exhibitorsVisitedList = new ArrayList<>();
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  exv_exhibitorsvisitedId"
                    + " FROM exhibitorsVisitedTable"
                    + " WHERE ("
                    + StaticResources.B_EXHIBITOR_VISITED_EVENT_ID
                    + " = " + sqlLiteral(event_id)
                    + ")";

            exhibitorsCursor = cidatabase.rawQuery(selectQuery, null);

            if (exhibitorsCursor != null && exhibitorsCursor.moveToFirst()
                    && exhibitorsCursor.getCount() > 0) {

                do {
                    exhibitorsVisitedList.add(exhibitorsCursor.getString(0));
                } while (exhibitorsCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsVisitedList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorsVisitedList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsVisitedList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibitorsCursor != null) {
                exhibitorsCursor.close();
            }
        }
        return exhibitorsVisitedList;
    }

    /**
     * Returns the category id of every filter category stored for an event. The list methods
     * compare the number of chosen ids against its size. There is no DISTINCT, so an id stored
     * under two groups is counted twice.
     */
    public ArrayList<String> getFilterCategoryList(String event_id) {
        ArrayList<String> filterCategoryList = new ArrayList<>();
        Cursor filterCatCursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  "
                    + "ExhibitorsFilterCategory.exct_categoryId "
                    + " FROM ExhibitorsFilterCategory"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + sqlLiteral(event_id);

            filterCatCursor = cidatabase.rawQuery(selectQuery, null);


            if (filterCatCursor != null && filterCatCursor.moveToFirst()
                    && filterCatCursor.getCount() > 0) {


                do {
                    filterCategoryList.add(filterCatCursor.getString(0));
                } while (filterCatCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");

            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            filterCategoryList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getFilterCat data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            filterCategoryList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (filterCatCursor != null) {
                filterCatCursor.close();
            }
        }
        return filterCategoryList;
    }

    /**
     * Lists the event's exhibitors that have a row in exhibitorLikeTable whose exlk_status is not
     * 2, narrowed as in getExhibitorsListVisited. Category INTERSECT subqueries run only when
     * some, but not all, filter categories are chosen. Otherwise the liked exhibitors are filtered
     * by the search clause alone.
     */
    public ArrayList<Exhibitor> getMyFavsExhibitorListByCat(String event_id, HashMap<String, ArrayList<String>> filters, String catidList, String searchWord) {
        Cursor exhibCursor = null;
        ArrayList<Exhibitor> exhibitorsList = new ArrayList<>();
        String searchCondition = "";
        int usedFiltersSize = 0;
        List<String> confList = getFilterCategoryList(event_id);
        int filterListSize = confList.size();
        if (catidList != null) {
            if (!catidList.equals(""))
                if (!catidList.equals("[]")) {

                    // Brackets are not removed: "[c1, c2]" splits into two pieces and counts 2.
                    String[] lista = catidList.replace(" ", "").split(",");
                    if (lista.length > 0) {
                        List<String> usedFilterIds = new ArrayList<>(Arrays.asList(lista));

                        usedFiltersSize = usedFilterIds.size();
                    }
                }
        }
        // comillas escapadas para el literal LIKE
        if (searchWord != null) {
            searchWord = searchWord.replace("'", "''");
        }


        try {
            cidatabase = dbHelper.getReadableDatabase();
            // SELECT * over the join lists exhibitorTable columns first, so indexes 0 to 21 still
            // hold exhibitor fields. The like table's columns follow and are not read.
            String selectQuery = "SELECT *"
                    + " FROM exhibitorTable"
                    + " JOIN exhibitorLikeTable"
                    + " ON exhibitorTable.ex_id = exhibitorLikeTable.exlk_id"
                    + " AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(event_id)
                    + " AND exlk_status != 2";
            /**
             *  query by category and  words
             */
            if (filters != null && !filters.equals("")
                    && !(usedFiltersSize == filterListSize || usedFiltersSize <= 0)) {
                // In this branch the search clause is built only for a non-empty word, and it
                // reaches each subquery through categoryQuery.
                if (searchWord != null) {
                    if (!searchWord.equals("")) {
                        searchCondition = " AND ( ex_stand LIKE '%" + searchWord + "%'  OR "
                                + "ex_first_name LIKE '%" + searchWord + "%' OR  "
                                + "ex_company LIKE '%" + searchWord + "%' )";
                    }
                }
                // Each subquery joins the like table (status not 2) and the category table. An
                // exhibitor must therefore be liked and carry a chosen category of that group, and
                // the groups are intersected as in getExhibitorsList.
                String categoryQuery = "SELECT    DISTINCT " + exhibitorColumns + "   FROM "
                        + "exhibitorTable"

                        //favs
                        + " INNER JOIN exhibitorLikeTable"
                        + " ON (exhibitorTable.ex_id=exhibitorLikeTable.exlk_id"
                        + " AND exlk_status != 2 ) "

                        //cat
                        + "INNER JOIN exhibitorCategoryTable"
                        + " ON (exhibitorTable.ex_id=exhibitorCategoryTable.excpid"
                        + " AND exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID
                        + "=exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID
                        + "  )"

                        + "  WHERE (  "
                        + "exhibitorCategoryTable." + StaticResources.B_EXHIBITOR_CATEGORIES_EVENT_ID
                        + " = " + sqlLiteral(event_id)
                        + searchCondition;


                Iterator myVeryOwnIterator = filters.keySet().iterator();
                //build sql foreach category in filters  //get for category size exhibitor list cat1 INTERSECT exhibitor list cat32  ....
                String sql = "";
                int iter = 0;
                while (myVeryOwnIterator.hasNext()) {
                    String myKey = (String) myVeryOwnIterator.next();

                    ArrayList<String> myValue = filters.get(myKey);
                    if (myValue.size() > 0) {
                        Iterator<String> subIterator = myValue.iterator();
                        String categorias = "";
                        while (subIterator.hasNext()) {
                            categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(subIterator.next()) + " OR ";
                        }
                        categorias += " exhibitorCategoryTable.excpcategoryId = " + sqlLiteral(myValue.get(0));

                        categorias = " AND ( " + categorias + ") ";
                        sql += categoryQuery + categorias + ")";
                    } else {
                        sql += categoryQuery + ")"; //caso 1
                    }


                    if (iter == filters.size() - 1) {

                    } else {
                        sql += " INTERSECT ";
                    }
                    iter++;

                }
                // The intersected subqueries replace the liked-exhibitor query entirely, so the
                // event condition now comes from the category table's event column.
                selectQuery = sql;

            } else {

                // In this branch the search clause is always appended. An empty word gives LIKE
                // '%%', which matches any non-null value, so a row is dropped only when all three
                // columns are NULL.
                searchCondition = " AND ( ex_stand LIKE '%" + searchWord + "%'  OR "
                        + "ex_first_name LIKE '%" + searchWord + "%' OR  "
                        + "ex_company LIKE '%" + searchWord + "%' )";

                selectQuery = selectQuery + searchCondition;
            }

            exhibCursor = cidatabase.rawQuery(selectQuery, null);
            if (exhibCursor != null && exhibCursor.moveToFirst()
                    && exhibCursor.getCount() > 0) {
                do {
                    exhibitorsList.add(new Exhibitor(exhibCursor.getString(0),
                            exhibCursor.getString(1),
                            exhibCursor.getString(2),
                            exhibCursor.getString(3),
                            exhibCursor.getString(4),
                            exhibCursor.getString(5),
                            exhibCursor.getString(6),
                            exhibCursor.getString(7),
                            exhibCursor.getString(8),
                            exhibCursor.getString(9),
                            exhibCursor.getString(10),
                            exhibCursor.getString(11),
                            exhibCursor.getString(12),
                            exhibCursor.getString(13),
                            exhibCursor.getString(14),
                            exhibCursor.getString(15),
                            exhibCursor.getString(16),
                            exhibCursor.getString(17),
                            exhibCursor.getString(18),
                            exhibCursor.getString(19),
                            exhibCursor.getString(20),
                            exhibCursor.getString(21)
                    ));

                } while (exhibCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open 44 in database");
            exhibitorsList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibCursor != null) {
                exhibCursor.close();
            }
        }
        return exhibitorsList;
    }


    /**
     * Looks up an exhibitor of an event by its stored qr value. It returns the first matching row,
     * or null when nothing matches or the query fails. The qr text is quoted by
     * DatabaseUtils.sqlEscapeString before it is placed in the condition.
     */
    public Exhibitor isExhibitorQrOnList(String qr, String event_id) {

        Cursor exhibCursor = null;
        Exhibitor exhibitor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();

            qr = DatabaseUtils.sqlEscapeString(qr);
            String selectQuery = "SELECT *  FROM exhibitorTable WHERE ("
                    + StaticResources.B_EXHIBITOR_EVENT_ID
                    + " = "
                    + sqlLiteral(event_id)
                    + " AND qr = "
                    + qr
                    + ")";

            exhibCursor = cidatabase.rawQuery(selectQuery, null);
            // Only the first row is read, so if several exhibitors of the event share a qr value,
            // cursor order decides which one is returned.
            if (exhibCursor != null
                    && exhibCursor.moveToFirst()
                    && exhibCursor.getCount() > 0) {
                exhibitor = new Exhibitor(exhibCursor.getString(0),
                        exhibCursor.getString(1),
                        exhibCursor.getString(2),
                        exhibCursor.getString(3),
                        exhibCursor.getString(4),
                        exhibCursor.getString(5),
                        exhibCursor.getString(6),
                        exhibCursor.getString(7),
                        exhibCursor.getString(8),
                        exhibCursor.getString(9),
                        exhibCursor.getString(10),
                        exhibCursor.getString(11),
                        exhibCursor.getString(12),
                        exhibCursor.getString(13),
                        exhibCursor.getString(14),
                        exhibCursor.getString(15),
                        exhibCursor.getString(16),
                        exhibCursor.getString(17),
                        exhibCursor.getString(18),
                        exhibCursor.getString(19),
                        exhibCursor.getString(20),
                        exhibCursor.getString(21));

            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");

        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibCursor != null) {
                exhibCursor.close();
            }
        }
        return exhibitor;

    }

    /**
     * Searches an event's exhibitors for a word in ex_stand, ex_first_name or ex_company. An empty
     * word goes to getExhibitorsList(eventId, filters, "", ""), which has no chosen ids and runs
     * the plain event query, so every exhibitor of the event comes back. A null word throws
     * NullPointerException at the first equals call, before the try, so the exception reaches the
     * caller.
     */
    public ArrayList<Exhibitor> getExhibitorsListBySearchWord(String searchWord, String eventId, HashMap<String, ArrayList<String>> filters) {
        Cursor exhibCursor = null;
        ArrayList<Exhibitor> exhibitorsList = new ArrayList<>();

        if (searchWord.equals("")) {
           return getExhibitorsList(eventId, filters, "", "");
        }
        // comillas escapadas para el literal LIKE
        searchWord = searchWord.replace("'", "''");

        try {
            cidatabase = dbHelper.getReadableDatabase();
            String selectQuery = "";

            // After the early return the word is non-empty, so the first branch builds the query,
            // and the quote doubling above keeps the word inside each LIKE literal.
            if (searchWord != null) {
                if (!searchWord.equals("")) {
                    selectQuery = "SELECT   * "
                            + "FROM exhibitorTable "
                            + " WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId)
                            + " AND ( ex_stand LIKE '%" + searchWord + "%'  "
                            + "OR ex_first_name LIKE '%" + searchWord + "%' OR  "
                            + "ex_company LIKE '%" + searchWord + "%' ))";

                } else {
                    if (searchWord.equals("")) {
                        selectQuery = "SELECT   * "
                                + "FROM exhibitorTable "
                                + " WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId) + ")";
                    } else {
                        selectQuery = "SELECT   * "
                                + "FROM exhibitorTable "
                                + " WHERE (exhibitorTable." + StaticResources.B_EXHIBITOR_EVENT_ID + " = " + sqlLiteral(eventId)
                                + " AND ( ex_stand LIKE '%" + searchWord + "%'   "
                                + "OR   ex_first_name LIKE '%" + searchWord + "%' OR  "
                                + "ex_company LIKE '%" + searchWord + "%' ))";
                    }

                }

            }
            exhibCursor = cidatabase.rawQuery(selectQuery, null);
            if (exhibCursor != null && exhibCursor.moveToFirst()
                    && exhibCursor.getCount() > 0) {
                do {
                    exhibitorsList.add(new Exhibitor(exhibCursor.getString(0),
                            exhibCursor.getString(1),
                            exhibCursor.getString(2),
                            exhibCursor.getString(3),
                            exhibCursor.getString(4),
                            exhibCursor.getString(5),
                            exhibCursor.getString(6),
                            exhibCursor.getString(7),
                            exhibCursor.getString(8),
                            exhibCursor.getString(9),
                            exhibCursor.getString(10),
                            exhibCursor.getString(11),
                            exhibCursor.getString(12),
                            exhibCursor.getString(13),
                            exhibCursor.getString(14),
                            exhibCursor.getString(15),
                            exhibCursor.getString(16),
                            exhibCursor.getString(17),
                            exhibCursor.getString(18),
                            exhibCursor.getString(19),
                            exhibCursor.getString(20),
                            exhibCursor.getString(21)
                    ));

                } while (exhibCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                exhibitorsList = new ArrayList<>();
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
            exhibitorsList = new ArrayList<>();
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + s_e.getMessage());
            exhibitorsList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (exhibCursor != null) {
                exhibCursor.close();
            }
        }
        return exhibitorsList;
    }

    /**
     * Groups an event's filter categories by group id. Each key is a group id (column 1), and its
     * list holds Dupla(category id, name) from columns 2 and 3 in cursor order. Example: rows (g1,
     * c1, Red), (g1, c2, Blue), (g2, c3, Big) give {g1: [(c1, Red), (c2, Blue)], g2: [(c3, Big)]}.
     * An empty result or a failure returns an empty map.
     */
    public HashMap<String, ArrayList<Dupla>> getExhibitorsFilterCategoryListMS(String eventId) {
        HashMap<String, ArrayList<Dupla>> filterList = new HashMap<>();
        Cursor cursor = null;

        try {
            cidatabase = dbHelper.getReadableDatabase();


            String selectQuery = "SELECT "
                    + " * "
                    + " FROM ExhibitorsFilterCategory"
                    + " WHERE "
                    + StaticResources.B_EXHIBITOR_FILTER_CAT_EVENT_ID + " = " + sqlLiteral(eventId);

            cursor = cidatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


                do {
                    // A group already in the map gets the row added to its list; the first row of
                    // a group creates that list.
                    if (filterList.containsKey(cursor.getString(1))) { //id del grupo ya contenido
                        filterList.get(cursor.getString(1)).add(new Dupla(cursor.getString(2), cursor.getString(3)));

                    } else {
                        ArrayList<Dupla> nuevaLista = new ArrayList<>();
                        nuevaLista.clear();
                        nuevaLista.add(new Dupla(cursor.getString(2), cursor.getString(3)));
                        filterList.put(cursor.getString(1), nuevaLista);

                    }

                } while (cursor.moveToNext());
            }
        } catch (SQLiteException sqlite_e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException s_e) {
            Utils.printMessage("Could not getFilterGroups data");
            Utils.printMessage("Exception:" + s_e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return filterList;
    }


}
