/*
 * Reads the app version requirement stored in appVersionTable. getInstance sets the shared static
 * helper, context and DatabaseOperationRequest, and it must run before getAppVersion.
 * getAppVersion hands this object to rawQueryObject so that getEntity can turn a row of three text
 * columns into an AppVersion. getContentValues flattens an AppVersion into the same columns. The
 * repository callbacks and most IORM operations here have empty bodies or return false or null.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.model.VersionRequiredInfo;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMAppVersion extends ORMbase implements DatabaseOperation, IORM, IAppVersionRepository
{
    private static ORMAppVersion ourInstance = new ORMAppVersion();

    private static DatabaseHandler.DatabaseHelper dbHelper = null;
    private static SQLiteDatabase cidatabase = null;
    private static DatabaseOperationRequest<AppVersion> databaseOperationAppVersion;
    private static String eventId;
    private static Context mContext;

    /**
     * Each call replaces the static helper and request object and rereads eventId from
     * preferences, with an empty string as the default. It then returns the single instance
     * created when the class loads.
     */
    public static ORMAppVersion getInstance(Context context)
    {
        DatabaseHandler handler = new DatabaseHandler(context);
        dbHelper = handler.getDbHelper();
        mContext  = context;
        databaseOperationAppVersion = new DatabaseOperationRequest<>();
        dbHelper = handler.getDbHelper();

        eventId = Preferences.getString("eventId","", context);
        return ourInstance;
    }

    /**
     * The repository callbacks below have empty bodies, so a response passed to them is never
     * invoked.
     */
    @Override
    public void getObjectById(final String id,final IRepositoryResponse response)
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
    public void saveList(final ArrayList list, final IRepositoryResponse response)
    {

    }


    @Override
    public void create(SQLiteDatabase db)
    {
        // All three columns are VARCHAR with no key, so the table can hold more than one row.
        db.execSQL("create table appVersionTable (av_version_required VARCHAR,av_version_required_message VARCHAR,av_version_link VARCHAR)");
    }


    /**
     * Returns false without writing anything; this class writes no rows to appVersionTable.
     */
    @Override
    public boolean insert(Object object)
    {
        return false;
    }


    @Override
    public boolean update(Object object)
    {
        return false;
    }


    @Override
    public AppVersion getAppVersion()
    {
        cidatabase = dbHelper.getWritableDatabase();
        // The AppVersion returned comes from rawQueryObject mapping the result through getEntity.
        return databaseOperationAppVersion.rawQueryObject(this, "SELECT *  FROM appVersionTable", cidatabase);
    }

    @Override
    public boolean insertList(Object object)
    {
        return false;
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
    public Object[] getValuesAsArray(Object object)
    {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object)
    {
        // getVersionRequiredInfo must not return null, since each put below dereferences it.
        AppVersion item = (AppVersion) object;

        ContentValues val = new ContentValues();
        val.put("av_version_required", item.getVersionRequiredInfo().getRequired());
        val.put("av_version_required_message", item.getVersionRequiredInfo().getMessage());
        val.put("av_version_link", item.getVersionRequiredInfo().getLink());
        return val;
    }

    @Override
    public Object getEntity(Cursor crs)
    {
        // The column order here matches create and getContentValues: required value, message,
        // link.
        VersionRequiredInfo version = new VersionRequiredInfo(crs.getString(crs.getColumnIndex("av_version_required")),
                crs.getString(crs.getColumnIndex("av_version_required_message")),
                crs.getString(crs.getColumnIndex("av_version_link")));
        AppVersion appVersion = new AppVersion(version);
        return appVersion;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query)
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

    /**
     * Errors passed here are discarded.
     */
    @Override
    public void printErrorLog(String error)
    {

    }

}
