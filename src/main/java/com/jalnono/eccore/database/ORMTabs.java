/*
 * Caches the tab pages of the current event in a local SQLite table named tabsTable and looks up a
 * single tab by id. getInstance refreshes the shared static database helper, event id and request
 * helper, so it must run before any query or insert; context and eventId are static fields
 * inherited from ORMbase. getContentValues and getEntity map between Tabs objects and rows, and
 * both take the event id from the current field rather than from the object or row. The success
 * listener stores a downloaded list, records two cache timestamps and then notifies the caller.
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
import com.jalnono.eccore.model.Tabs;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMTabs extends ORMbase implements DatabaseOperation, IORM {

    private static SQLiteDatabase cidatabase;

    private static DatabaseOperationRequest<Tabs> databaseOperation;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static ORMTabs ourInstance = new ORMTabs();

    public static ORMTabs getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        eventId = Preferences.getString("eventId", "", ORMTabs.context);
        databaseOperation = new DatabaseOperationRequest<>();
        return ourInstance;
    }

    private ORMTabs() {
    }

    @Override
    public void create(SQLiteDatabase cidatabase) {

        // The event column name comes from StaticResources and must match the name used by
        // getContentValues and getTabByIdByEventId.
        cidatabase.execSQL(
                "create table tabsTable ("
                        + "tb_id VARCHAR,"
                        + StaticResources.B_TABS_EVENT_ID + " VARCHAR,"
                        + "tb_name VARCHAR,"
                        + "tb_header VARCHAR,"
                        + "tb_content VARCHAR"
                        + ")"
        );
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        // Unchecked cast: the argument must be an ArrayList of Tabs. After the write,
        // Utils.exportDatabase is called with the shared context.
        ArrayList<Tabs> tabsList = (ArrayList<Tabs>) object;
        cidatabase = dbHelper.getWritableDatabase();
        databaseOperation.insertlist(tabsList, Tabs.class, cidatabase, "tabsTable", this, eventId);
        Utils.exportDatabase(context);
        return true;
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
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String table, String eventid) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        Tabs tabs = (Tabs) object;
        ContentValues cvalues = new ContentValues();
        // The event column is filled from the current event id, not from the Tabs object, so every
        // row written belongs to whichever event was read last.
        cvalues.put(StaticResources.B_TABS_EVENT_ID, eventId);
        cvalues.put("tb_content", tabs.getContent());
        cvalues.put("tb_header", tabs.getHeaderImage());
        cvalues.put("tb_id", tabs.getId());
        cvalues.put("tb_name", tabs.getName());
        return cvalues;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        // The event id also comes from the current field rather than the row; this agrees with the
        // stored value because getTabByIdByEventId only selects rows of the current event.
        Tabs partsEventTabs = new Tabs(
                cursor.getString(cursor.getColumnIndex("tb_id")),
                eventId,
                cursor.getString(cursor.getColumnIndex("tb_name")),
                cursor.getString(cursor.getColumnIndex("tb_header")),
                cursor.getString(cursor.getColumnIndex("tb_content"))
        );
        return partsEventTabs;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String originalQuery) {
        return null;
    }

    /**
     * Matches both the current event and the given tab id; getById returns a Tabs directly because
     * the request helper is typed for Tabs.
     */
    public Tabs getTabByIdByEventId(String tabId) {
        cidatabase = dbHelper.getWritableDatabase();
        // quotes in the ids are doubled so each literal stays closed
        String sqlQuery = "SELECT   * FROM tabsTable WHERE "
                + StaticResources.B_TABS_EVENT_ID + "='" + String.valueOf(eventId).replace("'", "''") + "' AND "
                + "tb_id = '" + String.valueOf(tabId).replace("'", "''") + "'";
        return databaseOperation.getById(this, sqlQuery, cidatabase);
    }

    public Response.Listener<ArrayList<Tabs>> insertTabListSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<ArrayList<Tabs>>() {
            // Stores the list, then stamps both the C_TABS and C_MENU cache entries for this
            // event, then reports with code 16 only if a listener was given.
            @Override
            public void onResponse(ArrayList<Tabs> response) {
                insertList(response);

                ORMCache.getInstance(context).inserTimestampActual("C_TABS", eventId);
                ORMCache.getInstance(context).inserTimestampActual("C_MENU", eventId);
                if(responseListener !=null)
                    responseListener.onResponse(response, 16);

            }
        };
    }

    @Override
    public void printErrorLog(String detail) {

    }

}
