/*
 * Defines the configTable, statusTable and info schema and reads per-event configuration back out
 * of configTable. Each query method opens a readable database from the static helper set by
 * getInstance, runs a raw query, maps rows by column position, and closes the database and cursor
 * in finally. SQLite failures are logged through Utils and turned into a neutral result: null, an
 * empty list, 0 or false. getConfigFromRepository is the IConfigEventRepository entry point and
 * goes through getConfigFromEvent.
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
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.model.EventStyle;
import com.jalnono.eccore.model.EventSurveys;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMConfig extends ORMbase implements DatabaseOperation, IORM , IConfigEventRepository {

    /**
     * Static state shared by every caller of the single instance. getInstance replaces dbHelper
     * and databaseOperation on each call.
     */
    private static DatabaseOperationRequest<EventConfig> databaseOperation;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Each query method assigns the database it opens here and closes it in its finally block, so
     * the handle is only valid during one query.
     */
    private static SQLiteDatabase cidatabase;


    private static ORMConfig ourInstance = new ORMConfig();

    /**
     * Every call makes a new DatabaseHandler and reloads eventId from preferences.
     */
    public static ORMConfig getInstance(Context context) {

        // The query methods dereference dbHelper without a null check, so this must have run at
        // least once before any of them is called.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getDbHelper();

        databaseOperation =new DatabaseOperationRequest<EventConfig>();

        eventId = Preferences.getString("eventId","",context);
        return ourInstance;
    }

    /**
     * Creates three tables with text-only columns, which is why flags are read back as strings.
     * Readers index configTable columns by position, so order matters: 0 co_private, 1 event id,
     * 2–5 menu and language fields, 6–10 the five colors, 13–15 surveys, 17–20 privileges. Adding
     * or reordering columns shifts those indexes.
     */
    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("create table configTable (" +
                "co_private VARCHAR," +
                StaticResources.B_CONFIG_EVENT_ID + " VARCHAR," +
                "co_urlmenu VARCHAR," +
                "co_jsonmenu VARCHAR," +
                "co_multilanguage VARCHAR," +
                "co_defaultlanguage VARCHAR," +
                "co_main_color VARCHAR," +
                "co_secondary_color VARCHAR," +
                "co_backgorund_color VARCHAR," +
                "co_bartint_color VARCHAR," +
                "co_barcolor_color VARCHAR," +
                "co_hasbanners VARCHAR," +
                "co_jsonmenu_string VARCHAR," +
                "co_survey_speacker VARCHAR," +
                "co_survey_session VARCHAR," +
                "co_survey_post VARCHAR," +
                "co_wl VARCHAR," +
                "co_privi_favs VARCHAR," +
                "co_privi_rate VARCHAR," +
                "co_privi_notes VARCHAR," +
                "co_privi_linkedin VARCHAR)");

        // statusTable and info are only created here; nothing in this class reads or writes them.
        db.execSQL("create table statusTable (" +
                StaticResources.B_SATUS_EVENTID + " VARCHAR," +
                "st_feedStatus VARCHAR)");

        db.execSQL("create table info (" +
                "eventid VARCHAR," +
                "feedNonRead VARCHAR)");
    }

    /**
     * The generic DatabaseOperation and IORM methods from here on do not touch the database; they
     * return false or null.
     */
    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public boolean update(Object object) {
        return false;
    }

    @Override
    public boolean delete(Object object) {

        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventid, String pk) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void printErrorLog(String msg) {

    }

    @Override
    public Object getById(String pk) {
        return null;
    }

    @Override
    public Object getBySearchword(String seachword) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }




    /**
     * Returns null when the event has no configTable row or the query fails, the same as
     * getConfigFromEvent.
     */
    @Override
    public EventConfig getConfigFromRepository( String eventid){

               EventConfig eventConfig = getConfigFromEvent(eventid);

        return eventConfig;
    }
    /**
     * Looks up the configTable row for one event id, bound as a query argument rather than
     * concatenated. When several rows share the id, each is mapped in turn and the last one wins.
     * No match, or an SQLite error, yields null.
     */
    public EventConfig getConfigFromEvent(String eventid) {
        EventConfig eventConfig = null;
        Cursor mCursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String countQuery = "SELECT  * " +
                    " FROM configTable" +
                    " WHERE " + StaticResources.B_CONFIG_EVENT_ID + " = ?";
            mCursor = cidatabase.rawQuery(countQuery, new String[]{String.valueOf(eventid)});

            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {

                do {
                    // The style comes from columns 6–10 in table order: main, secondary,
                    // background, bar tint and bar color.
                    EventStyle eventStyle = new EventStyle(mCursor.getString(6),
                            mCursor.getString(7),
                            mCursor.getString(8),
                            mCursor.getString(9),
                            mCursor.getString(10));

                        // Privileges use columns 17–19 (favs, rate, notes), parsed with
                        // Boolean.parseBoolean so that only "true" in any case counts. The
                        // LinkedIn privilege is always true here. Column 13 (co_survey_speacker)
                        // is passed by position, while the three survey values are read by column
                        // name.
                        eventConfig = new EventConfig(mCursor.getString(0)

                                ,eventStyle
                                ,mCursor.getString(1)
                                ,mCursor.getString(2)
                                ,mCursor.getString(3)
                                ,mCursor.getString(4)
                                ,mCursor.getString(5)
                                ,new EventPrivileges(Boolean.parseBoolean(mCursor.getString(17))
                                , Boolean.parseBoolean(mCursor.getString(18))
                                , Boolean.parseBoolean(mCursor.getString(19))
                                , true,"")
                                ,mCursor.getString(13)
                                ,new EventSurveys(mCursor.getString(mCursor.getColumnIndex("co_survey_speacker"))
                                ,mCursor.getString(mCursor.getColumnIndex("co_survey_session"))
                                ,mCursor.getString(mCursor.getColumnIndex("co_survey_post")))
                        );

                } while (mCursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                eventConfig = null;
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            eventConfig = null;
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            eventConfig = null;
        } finally {
            // Both the database and the cursor are closed whether the query succeeded or failed,
            // the database first.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return eventConfig;
    }



    /**
     * Lists the event ids in configTable in query order. Duplicates are kept, and an empty table
     * or any SQLite error gives an empty list, never null.
     */
    public ArrayList<String> getEventList() {
        ArrayList<String> eventslist = new ArrayList<>();
        Cursor mCursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String countQuery = "SELECT  " + StaticResources.B_CONFIG_EVENT_ID + "  FROM configTable";
            mCursor = cidatabase.rawQuery(countQuery, null);

            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {

                do {
                    String eventid = "";
                    // skip the default configuration row
                    if (!"-1".equals(mCursor.getString(0))){
                        eventid = mCursor.getString(0);
                        eventslist.add(eventid);
                    }

                } while (mCursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                eventslist = new ArrayList<>();
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            eventslist = new ArrayList<>();
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            eventslist = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return eventslist;
    }


    /**
     * Maps every configTable row into an EventConfig, the default row included. Unlike
     * getConfigFromEvent, privileges and surveys are fixed values rather than stored columns: favs
     * true, rate false, notes true, LinkedIn true, and all three surveys true.
     */
    public ArrayList<EventConfig> getConfigList(){
        ArrayList<EventConfig> eventConfigList = new ArrayList<>();
        Cursor mCursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String countQuery = "SELECT  *  FROM configTable";
            mCursor = cidatabase.rawQuery(countQuery, null);

            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {

                do {
                    EventStyle eventStyle = new EventStyle(mCursor.getString(6),
                            mCursor.getString(7),
                            mCursor.getString(8),
                            mCursor.getString(9),
                            mCursor.getString(10));

                        EventConfig eventConfig = new EventConfig(mCursor.getString(0)
                                ,eventStyle
                                ,mCursor.getString(1)
                                ,mCursor.getString(2)
                                ,mCursor.getString(3)
                                ,mCursor.getString(4)
                                ,mCursor.getString(5)
                                ,new EventPrivileges(true
                            , false, true
                            , true,"")
                                ,mCursor.getString(13)
                                ,new EventSurveys(true,true,true));


                    // Rows are appended in query order, so the list has one entry per configTable
                    // row.
                    eventConfigList.add(eventConfig);

                } while (mCursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                eventConfigList = new ArrayList<>();
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            eventConfigList = new ArrayList<>();
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            eventConfigList = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return eventConfigList;
    }

    /**
     * Reads co_survey_post for one event and maps it to a code. "1" gives 1; any other text, such
     * as "0" or "true", gives 2; no row, or an SQLite error, gives 0. With several matching rows,
     * the last one decides.
     */
    public int getSurveyPostSession(String eventid) {
        Cursor mCursor = null;
        int idSurvey = 0;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String countQuery = "SELECT  " +
                    "co_survey_post  FROM configTable" +
                    " WHERE " + StaticResources.B_CONFIG_EVENT_ID + " = ?";
            mCursor = cidatabase.rawQuery(countQuery, new String[]{String.valueOf(eventid)});
            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {

                do {
                    String isSurvey;
                    isSurvey = mCursor.getString(0);

                    if(isSurvey.equals("1")){
                        idSurvey = 1;
                    }
                    else{
                        idSurvey = 2;
                    }
                } while (mCursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                idSurvey = 0;
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            idSurvey = 0;
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            idSurvey = 0;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return idSurvey;
    }

    /**
     * True when configTable holds at least one row of any kind, so a single default configuration
     * row is enough.
     */
    public boolean isAppSetUp() {
        boolean isSetup = false;
        Cursor mCursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String countQuery = "SELECT COUNT  (*)  FROM configTable";
            mCursor = cidatabase.rawQuery(countQuery, null);
            int count = -1;
            if (mCursor != null && mCursor.moveToFirst() && mCursor.getCount() > 0) {
                // COUNT(*) returns exactly one row, and its value is read as text and parsed. For
                // example, "3" becomes 3 and means set up, while "0" means not set up.
                count = Integer.parseInt(mCursor.getString(0));
                if (count > 0) {
                    isSetup = true;
                }
            } else {
                System.out.println(" Cursor is null or empty");
                isSetup = false;
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            isSetup = false;
        } catch (SQLException se) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + se.getMessage());
            isSetup = false;
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return isSetup;
    }
}
