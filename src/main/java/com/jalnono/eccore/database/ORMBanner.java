/*
 * Stores and reads banners for an event in a SQLite table named bannerTable. getInstance (or the
 * public constructor) refreshes static state shared by every holder: a database helper, a
 * DatabaseOperationRequest and the eventId read from preferences; getInstance also sets the
 * context. It then returns one eagerly created instance, so it must run before any query. Writes
 * go through insertList, which hands the list to DatabaseOperationRequest together with this
 * instance, whose getEntity and getContentValues convert between cursor rows and Banner objects.
 * Some reads use that helper (getById, count), while getBannerList and getRandomBanner build
 * Banner objects from column positions fixed by create.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for banner associated database calls.
 *
 */
public class ORMBanner extends ORMbase implements DatabaseOperation, IORM, IBannerRepository {

    /**
     * Eager singleton: every field below is static, so each getInstance call or use of the public
     * constructor overwrites the state seen by all code holding this instance.
     */
    private static ORMBanner ourInstance = new ORMBanner();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static DatabaseOperationRequest<Banner> databaseOperation;
    private static SQLiteDatabase cidatabase;
    /**
     * Read from preferences with "" as default; insertList and the Volley listener use this value,
     * and it changes only when getInstance or the constructor runs again.
     */
    private static String eventId;
    private static Context context;

    /**
     * Sets the same static fields as getInstance except context, which keeps whatever value
     * getInstance last gave it (null if it never ran); insertList and the listener pass that
     * context on.
     */
    public ORMBanner(Context context) {
        DatabaseHandler cia = new DatabaseHandler(context);
        databaseOperation = new DatabaseOperationRequest<>();
        dbHelper = cia.getDbHelper();

        eventId = Preferences.getString("eventId", "", context);

    }

    private ORMBanner() {

    }

    public static ORMBanner getInstance(Context context) {
        ORMBanner.context = context;
        DatabaseHandler cia = new DatabaseHandler(context);
        databaseOperation = new DatabaseOperationRequest<>();
        dbHelper = cia.getDbHelper();

        eventId = Preferences.getString("eventId", "", ORMBanner.context);
        return ourInstance;
    }

    /**
     * Creates the bannerTable
     *
     * @param db
     */
    @Override
    public void create(SQLiteDatabase db) {

        // Column positions follow this order: imagePath 0, timePreview 1, timeRotation 2, type 3,
        // event id 4, bn_id 5; getBannerList and getRandomBanner read by these indexes. There is
        // no key, so inserting the same banner twice stores two rows.
        String CREATE_IMAGES_TABLE = "create table bannerTable (bn_imagePath VARCHAR," + "bn_timePreview VARCHAR," + "bn_timeRotation VARCHAR," + "bn_type VARCHAR," + StaticResources.B_BANNER_EVENTID + " VARCHAR," + "bn_id VARCHAR" + ")";
        db.execSQL(CREATE_IMAGES_TABLE);
    }

    @Override
    public boolean insert(Object entity) {
        return false;
    }

    @Override
    public boolean insertList(Object obj) {
        // obj must be an ArrayList of Banner or the cast throws ClassCastException;
        // insertBannerList passes its List argument straight here, so the same holds there.
        ArrayList<Banner> list = (ArrayList<Banner>) obj;
        cidatabase = dbHelper.getWritableDatabase();
        // The helper receives the eventId taken from preferences, not one from the banners; the
        // method reports true whatever the helper does.
        databaseOperation.insertlist(list, Banner.class, cidatabase, "bannerTable", this, eventId);
        Utils.exportDatabase(context);
        return true;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public Object getById(String id) {
        cidatabase = dbHelper.getWritableDatabase();
        // sqlEscapeString wraps the id in single quotes and escapes embedded quotes, so id 7
        // becomes bn_id = '7' and is compared as text; a null id becomes the literal 'null'.
        String query = "SELECT * FROM bannerTable WHERE bn_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));

        return databaseOperation.getById(this, query, cidatabase);
    }

    @Override
    public boolean deleteById(Object entity, long id) {
        return false;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {

        // Columns are found by name here, so this mapping does not depend on the column order that
        // getBannerList relies on; id is passed before event id.
        Banner banner = new Banner(cursor.getString(cursor.getColumnIndex("bn_imagePath")), cursor.getString(cursor.getColumnIndex("bn_timePreview")), cursor.getString(cursor.getColumnIndex("bn_timeRotation")), cursor.getString(cursor.getColumnIndex("bn_type")), cursor.getString(cursor.getColumnIndex("bn_id")), cursor.getString(cursor.getColumnIndex(StaticResources.B_BANNER_EVENTID)));


        return banner;
    }

    @Override
    public ContentValues getContentValues(Object obj) {

        Banner banner = (Banner) obj;

        ContentValues values = new ContentValues();
        values.put("bn_imagePath", banner.getImagePath());
        values.put("bn_timePreview", banner.getTimePreview());
        values.put("bn_timeRotation", banner.getTimeRotation());
        values.put("bn_type", banner.getType());
        values.put(StaticResources.B_BANNER_EVENTID, banner.getEventId());
        values.put("bn_id", banner.getId());

        return values;
    }

    @Override
    public void printErrorLog(String error) {

    }

    /**
     * Function for getting a banner with specific id
     *
     * @param bannerId
     * @return banner
     */
    public Banner getBannerById(String bannerId) {
        return (Banner) this.getById(bannerId);
    }

    /**
     * Function for getting all banners from specific events
     *
     * @param eventId
     * @return list of banners, or null if there are none or the query failed
     */
    public ArrayList<Banner> getBannerList(String eventId) {
        Cursor cursor = null;
        ArrayList<Banner> result = new ArrayList<Banner>();
        String yourQuery;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            yourQuery = "SELECT  *  FROM bannerTable WHERE " + StaticResources.B_BANNER_EVENTID + " = ?";
            cursor = cidatabase.rawQuery(yourQuery, new String[]{String.valueOf(eventId)});
            // An empty result makes moveToFirst false, so this method returns null rather than an
            // empty list; callers must check for null.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    // Index 5 (bn_id) is passed before index 4 (event id), matching the argument
                    // order getEntity uses for the Banner constructor.
                    Banner banner = new Banner(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4));
                    result.add(banner);
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                result = null;
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
            result = null;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            result = null;
        } finally {

            // The database handle from the helper is closed after every read, so each call reopens
            // it.
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {

                cursor.close();
            }
        }
        return result;
    }

    /**
     * Function for getting a random banner of a given type from specific events
     *
     * @param eventId
     * @param bannerType banner type
     * @return banner, or null if none was found
     */
    public Banner getRandomBanner(String eventId, String bannerType) {
        Cursor cursor = null;
        Banner result = null;
        String yourQuery, randomQuery;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            yourQuery = "SELECT  *  FROM bannerTable WHERE " + StaticResources.B_BANNER_EVENTID + " = " + eventId;
            // ORDER BY RANDOM() LIMIT 1 lets SQLite pick one matching row, so the loop below runs
            // at most once and result is that row or stays null.
            randomQuery = "SELECT * FROM bannerTable " + "WHERE (" + StaticResources.B_BANNER_EVENTID + " = ? AND bn_type = ?)" + " ORDER BY RANDOM() LIMIT 1";
            cursor = cidatabase.rawQuery(randomQuery, new String[]{String.valueOf(eventId), String.valueOf(bannerType)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    // Columns 5 and 4 are passed in the same order as getBannerList, so id and
                    // event id reach the Banner constructor as in that method.
                    Banner banner = new Banner(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4));
                    result = banner;
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {

                cursor.close();
            }
        }
        return result;
    }

    /**
     * Function to check the amount of banners with specific type
     *
     * @param eventId
     * @param type
     * @return amount of banners with specific type
     */
    public int getCountBannerWithType(String eventId, String type) {
        Integer result = 0;

        // A null eventId throws NullPointerException here; only the empty string is skipped.
        if (!eventId.equals("")) {
            String yourQuery;
            cidatabase = dbHelper.getWritableDatabase();
            // Both values are quoted by sqlEscapeString, so eventId 12 and type top give WHERE
            // (event column = '12' AND bn_type = 'top').
            yourQuery = "SELECT COUNT  (*)  FROM bannerTable WHERE (" + StaticResources.B_BANNER_EVENTID + " = " + DatabaseUtils.sqlEscapeString(eventId) + " AND bn_type = " + DatabaseUtils.sqlEscapeString(String.valueOf(type)) + ") ";

            try {
                // If count throws, the message is logged and result stays 0, the same as an empty
                // eventId.
                result = databaseOperation.count(yourQuery, cidatabase);
            } catch (Exception e) {
                Utils.printMessage(e.getMessage());
            }
        }
        return result;
    }


    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    @Override
    public void getList(String query, IRepositoryResponse in) {

    }

    @Override
    public void saveList(ArrayList list, IRepositoryResponse in) {

    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Integer countByEventByField(String event, String type) {
        return null;
    }

    /**
     * Volley listener that stores the received banners
     *
     * @param responseListener
     * @return Response.Listener
     */
    public Response.Listener<ArrayList<Banner>> insertBannerSuccessListener(final VolleyResponseListener responseListener) {
        // The returned listener stores the received list, records a cache timestamp and then
        // notifies the optional caller listener, in that order.
        return new Response.Listener<ArrayList<Banner>>() {
            @Override
            public void onResponse(final ArrayList<Banner> bannersList) {
                insertList(bannersList);
                // The timestamp is keyed by "C_BANNERS" and the eventId from preferences, not by
                // any event id carried in the received banners.
                ORMCache.getInstance(context).inserTimestampActual("C_BANNERS", eventId);
                if (responseListener != null) {
                    responseListener.onResponse(bannersList, 27);
                }
            }
        };
    }

    /**
     * Inserts a list of banners
     *
     * @param bannerList
     * @param bannerId
     * @return boolean value true
     */
    public boolean insertBannerList(List<Banner> bannerList, String bannerId) {
        // bannerId plays no part in the insert, and true is returned whatever insertList does.
        insertList(bannerList);
        return true;
    }


    @Override
    public void getObjectById(String id, IRepositoryResponse in) {

    }

    @Override
    public void getBannerById(String bannerId, IRepositoryResponse in) {
        // Runs synchronously: the callback fires before this method returns, with whatever
        // getBannerById produced and the code 0.
        in.onResponse(this.getBannerById(bannerId),0);
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse in) {

    }

    @Override
    public void getListBySearchwordAndEventid(String eventId, String searchword, IRepositoryResponse in) {

    }
}
