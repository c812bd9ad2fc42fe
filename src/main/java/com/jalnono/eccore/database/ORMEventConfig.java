/*
 * Maps event configuration rows to and from the EventConfig model for a SQLite-backed repository.
 * Callers obtain the single shared instance through getInstance, which on every call refreshes the
 * static context, database helper, operation helper and current event id before returning it.
 * getEntity turns one cursor row into an EventConfig with its nested style, privileges and
 * surveys, while getContentValues flattens an EventConfig back into column values for writing.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.model.EventStyle;
import com.jalnono.eccore.model.EventSurveys;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMEventConfig extends ORMbase implements  DatabaseOperation, IORM {

    /**
     * Current event id read from preferences on each getInstance call; it is an empty string when
     * no id has been stored.
     */
    private static String eventId;

    private static Context mContext;

    /**
     * Created once when the class loads; getInstance always returns this same object, so the
     * static fields below are shared by every caller.
     */
    private static ORMEventConfig ourInstance = new ORMEventConfig();

    private static DatabaseHandler.DatabaseHelper dbHelper;

    private static SQLiteDatabase cidatabase;

    /**
     * Replaced with a fresh helper on each getInstance call.
     */
    private static DatabaseOperationRequest<EventConfig> databaseOperation;


    @Override
    public void printErrorLog(String s) {

    }


    /**
     * Must be called before any database work, because it is the only place that sets dbHelper,
     * mContext, databaseOperation and eventId; a later call with another Context replaces them for
     * all holders of the instance.
     */
    public static ORMEventConfig getInstance(Context c) {
        DatabaseHandler handler = new DatabaseHandler(c);
        dbHelper = handler.getDbHelper();
        mContext = c;
        databaseOperation = new DatabaseOperationRequest<>();
        dbHelper = handler.getDbHelper();
        eventId = Preferences.getString("eventId","",c);
        return ourInstance;
    }

    @Override
    public void create(SQLiteDatabase db) {


    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object o) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // Reads every column by name, so the cursor's column order does not matter. Privilege
        // columns pass through Boolean.parseBoolean, so only a stored "true" in any letter case
        // gives true; for example "1", "false" or null all give false. The last EventPrivileges
        // argument is always an empty string.
        return new EventConfig(cursor.getString(cursor.getColumnIndex("co_private")),
                new EventStyle(cursor.getString(cursor.getColumnIndex("co_main_color")),
                        cursor.getString(cursor.getColumnIndex("co_secondary_color")),
                        cursor.getString(cursor.getColumnIndex("co_backgorund_color")),
                        cursor.getString(cursor.getColumnIndex("co_bartint_color")),
                        cursor.getString(cursor.getColumnIndex("co_barcolor_color"))),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_CONFIG_EVENT_ID)),
                cursor.getString(cursor.getColumnIndex("co_urlmenu")),
                cursor.getString(cursor.getColumnIndex("co_jsonmenu")),
                cursor.getString(cursor.getColumnIndex("co_hasbanners")),
                cursor.getString(cursor.getColumnIndex("co_jsonmenu_string")),
                new EventPrivileges(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_favs"))),
                        Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_rate"))),
                        Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_notes"))),
                        Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_linkedin"))), ""),
                cursor.getString(cursor.getColumnIndex("co_wl")),
                new EventSurveys(cursor.getString(cursor.getColumnIndex("co_survey_speacker")),
                        cursor.getString(cursor.getColumnIndex("co_survey_session")),
                        cursor.getString(cursor.getColumnIndex("co_survey_post"))));
    }

    @Override
    public ContentValues getContentValues(Object object) {

        // The cast throws ClassCastException if the object is not an EventConfig; getStyle,
        // getPrivileges and getSurveys are dereferenced below, so each must be non-null.
        EventConfig item = (EventConfig)object;

        // Only the columns put here are written; co_backgorund_color, co_jsonmenu and
        // co_hasbanners, which getEntity reads, get no value from this map.
        ContentValues values = new ContentValues();
        values.put("co_barcolor_color", item.getStyle().getBarColor());
        values.put("co_bartint_color", item.getStyle().getBarTintColor());
        values.put("co_private", item.getIsprivate());
        values.put("co_urlmenu", item.getMenuurl());
        values.put(StaticResources.B_CONFIG_EVENT_ID, item.getEventId());
        // Both language columns are always written as empty strings, whatever the item holds.
        values.put("co_multilanguage", "");
        values.put("co_defaultlanguage", "");
        values.put("co_jsonmenu_string", item.getJsonmenuString());
        values.put("co_wl", item.getWl());
        values.put("co_main_color", item.getStyle().getMainColor());
        values.put("co_secondary_color", item.getStyle().getSecondaryColor());
        values.put("co_privi_favs", item.getPrivileges().getFavs());
        values.put("co_privi_rate", item.getPrivileges().getRate());
        values.put("co_privi_notes", item.getPrivileges().getNote());
        values.put("co_privi_linkedin", item.getPrivileges().gethasLinkendin());
        values.put("co_survey_post", item.getSurveys().getPostEvent());
        values.put("co_survey_session", item.getSurveys().getSessions());
        values.put("co_survey_speacker", item.getSurveys().getSpeakers());

        return values;
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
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
    public Integer countByEventByField(String field, String value) {
        return null;
    }
}
