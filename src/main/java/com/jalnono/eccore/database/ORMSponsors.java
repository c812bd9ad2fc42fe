/*
 * Stores and reads event sponsors and sponsor categories in a local SQLite database, with every
 * row tagged by an event id. Callers first get the shared instance through one of the getInstance
 * overloads, which set the static context, database helper, operation helper and current event id
 * that all other methods rely on. Sponsors fetched over the network reach insertList through the
 * Volley listener and are written to sponsorTable before the caller is notified. Categories are
 * replaced as a whole by insertSponsorCatListWithDefaultCategory. Sponsor reads build SQL text
 * filtered by event id and pass it, with this object as row mapper, to DatabaseOperationRequest,
 * while category reads walk their cursors directly.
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
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.ISafeContext;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Singleton whose state is held in static fields, so each getInstance call re-points that state
 * for every holder of the instance.
 */
public class ORMSponsors extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Created once when the class loads. Both getInstance overloads return this same object.
     */
    private static ORMSponsors ourInstance = new ORMSponsors();
    /**
     * Replaced with a new DatabaseOperationRequest on every getInstance call. It is null until the
     * first call.
     */
    private static DatabaseOperationRequest<Sponsor> databaseOperation;


    /**
     * Comes from a new DatabaseHandler built on each getInstance call. Every query and insert
     * method opens its database through it.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    /**
     * Reassigned by each read or write method, so it holds whichever handle was opened most
     * recently.
     */
    private static SQLiteDatabase cidatabase;

      private ORMSponsors() {

    }


    /**
     * Must run before any other method, because dbHelper and databaseOperation start out null.
     */
    public static ORMSponsors getInstance(Context context)
    {

        // ORMSponsors declares no context field, so this writes the static context inherited from
        // ORMbase. insertSponsorCatListWithDefaultCategory later reads that same field.
        ORMSponsors.context=context;

        // A null context is only logged. Setup still continues and passes the null to
        // DatabaseHandler.
        if ( ORMSponsors.context==null)
        {
            Utils.printMessage("context nulo");
        }

        DatabaseHandler databaseHandler=new DatabaseHandler(ORMSponsors.context);
        dbHelper=databaseHandler.getDbHelper();
        databaseOperation=new DatabaseOperationRequest<Sponsor>();
        // The event id is reloaded from preferences each time and falls back to an empty string
        // when none is stored. It is shared through ORMbase.
        ORMbase.eventId= Preferences.getString("eventId","",context);

        return ourInstance;
    }

    /**
     * Does the same setup as the single-argument overload, except that a null context is reported
     * through the ISafeContext callback instead of being logged. Setup still proceeds afterwards.
     */
    public static ORMSponsors getInstance(Context context,ISafeContext isafecontext)
    {

        ORMSponsors.context=context;

        if ( ORMSponsors.context==null)
        {
            isafecontext.OnNonSafetyContext();
        }

        DatabaseHandler databaseHandler=new DatabaseHandler(ORMSponsors.context);
        dbHelper=databaseHandler.getDbHelper();
        databaseOperation=new DatabaseOperationRequest<Sponsor>();
        ORMbase.eventId=Preferences.getString("eventId", "", context);

        return ourInstance;

    }


    /**
     * Creates the sponsor category table and the sponsor table.
     */
    @Override
    public void create(SQLiteDatabase db) {


        // The column order here (sc_id, event id, sc_name, sc_translateof) is what
        // getSponsorCategories depends on when it reads columns by index. The category insert
        // never writes sc_translateof, so that column stays null.
        String query_sponsorCatTable = "create table sponsorCatTable (sc_id VARCHAR," + StaticResources.B_SPONSOR_CATEGORY__EVENTID + " VARCHAR,sc_name VARCHAR,sc_translateof VARCHAR)";
        String query_sponsorTable = "create table sponsorTable (spo_if VARCHAR," + StaticResources.B_SPONSOR_EVENTID + " VARCHAR,spo_title VARCHAR,spo_image VARCHAR,spo_link VARCHAR,spo_categoryId VARCHAR,spo_description VARCHAR,spo_facebook_url VARCHAR,spo_youtube_url VARCHAR,spo_twitter_url VARCHAR,spo_instagram_url VARCHAR,spo_linkedin_url VARCHAR)";

        db.execSQL(query_sponsorCatTable);
        db.execSQL(query_sponsorTable);


    }

    /**
     * Builds a Sponsor from the current row of the cursor.
     *
     * @param cursor   cursor positioned on a sponsor row
     *
     */
    @Override
    public Object getEntity(Cursor cursor) {

        // Columns are looked up by name, but the constructor arguments are positional. The sixth
        // and eighth arguments receive empty strings, and the instagram column comes before the
        // twitter column. Any change to the Sponsor constructor's parameter order must be mirrored
        // here.
        Sponsor sponsor = new Sponsor(

                cursor.getString(cursor.getColumnIndex("spo_if")),
                cursor.getString(cursor.getColumnIndex(StaticResources.B_SPONSOR_EVENTID)),
                cursor.getString(cursor.getColumnIndex("spo_title")),
                cursor.getString(cursor.getColumnIndex("spo_image")),
                cursor.getString(cursor.getColumnIndex("spo_link")),
                "",
                cursor.getString(cursor.getColumnIndex("spo_categoryId")),
                "",
                cursor.getString(cursor.getColumnIndex("spo_description")),
                cursor.getString(cursor.getColumnIndex("spo_facebook_url")),
                cursor.getString(cursor.getColumnIndex("spo_youtube_url")),
                cursor.getString(cursor.getColumnIndex("spo_instagram_url")),
                cursor.getString(cursor.getColumnIndex("spo_twitter_url")),
                cursor.getString(cursor.getColumnIndex("spo_linkedin_url"))


        );
        return sponsor;


    }

    /**
     * Not supported for sponsors.
     *
     * @return always null.
     */
    @Override
    public Object[] getValuesAsArray(Object ormobject) {

        return null;
    }

    /**
     * This function loads the values of your ORMobject as ContentValues.
     *
     * @param ormobject ORMobject from where to peek the values
     * @return Values of ORMobject as ContentValues.
     */
    @Override
    public ContentValues getContentValues(Object ormobject) {

        // Any object other than a Sponsor makes this cast throw ClassCastException.
        Sponsor sponsor=(Sponsor)ormobject;

        ContentValues sponItem = new ContentValues();
        sponItem.put("spo_if",sponsor.getId());
        // The event id written is the shared ORMbase.eventId, not the sponsor's own field.
        // insertList sets the sponsor's field to this same value beforehand, so the two agree.
        sponItem.put(StaticResources.B_SPONSOR_EVENTID, ORMbase.eventId);
        sponItem.put("spo_title", sponsor.getTitle());
        sponItem.put("spo_link", sponsor.getLink());
        sponItem.put("spo_image", sponsor.getImage());
        sponItem.put("spo_categoryId", sponsor.getCategoryId());
        sponItem.put("spo_description", sponsor.getDescription());
        sponItem.put("spo_facebook_url", sponsor.getFacebook_url());
        sponItem.put("spo_youtube_url", sponsor.getYoutube_url());
        sponItem.put("spo_instagram_url", sponsor.getInstagram_url());
        sponItem.put("spo_twitter_url", sponsor.getTwitter_url());
        sponItem.put("spo_linkedin_url", sponsor.getLinkedin_url());


        return sponItem;
    }


    /**
     * Not supported for sponsors.
     *
     * @param searchword similar value to be searched for
     * @return always null.
     */
    @Override
    public Object getBySearchword(String searchword) {

        return null;
    }

    /**
     * Not supported for sponsors.
     *
     * @param searchClause sql code
     * @return always null.
     */
    @Override
    public ArrayList<Object> getListExecSQL(String searchClause) {

        return null;
    }

    /**
     * Not supported for sponsors.
     *
     * @param ormobject Object to be introduced
     * @return always false.
     */
    @Override
    public boolean insert(Object ormobject) {

        return false;
    }


    /**
     * Not supported for sponsors.
     *
     * @param id identifier
     * @return always null.
     */
    @Override
    public Object getById(String id) {

        return null;
    }

    /**
     * Not supported for sponsors.
     *
     * @param ormobject Object to be updated
     * @return always false.
     */
    @Override
    public boolean update(Object ormobject) {

        return false;
    }

    /**
     * Not supported for sponsors.
     *
     * @param ormobject Object to be deleted
     * @return always false.
     */
    @Override
    public boolean delete(Object ormobject) {

        return false;
    }


    /**
     * Not supported for sponsors.
     *
     * @param ormobject Object to be deleted
     * @param id        identifier of the entity to delete
     * @return always false.
     */
    @Override
    public boolean deleteById(Object ormobject, long id) {

        return false;
    }

    /**
     * Inserts the sponsors of a ListSponsorDTO for the current event and exports the database.
     *
     * @param sponsors ListSponsorDTO holding the sponsors
     * @return always false.
     */
    @Override
    public boolean insertList(final Object sponsors) {


        // The argument must be a ListSponsorDTO, otherwise the cast throws.
        Sponsor.ListSponsorDTO listSponsorDTO = (Sponsor.ListSponsorDTO) sponsors;
        ArrayList<Sponsor> sponsorsFromObj= listSponsorDTO.getSponsors();

        for (Sponsor sponsor :sponsorsFromObj)
        {
            // Stamps each sponsor with the current event id, so the objects match the rows later
            // read back by event id.
            sponsor.setEventId(ORMSponsors.eventId);

        }

        // The table name, this object and the event id are handed to the shared operation helper,
        // which performs the batch insert.
        cidatabase = dbHelper.getWritableDatabase();
        databaseOperation.insertlist(sponsorsFromObj, Sponsor.class, cidatabase, "sponsorTable", this,ORMSponsors.eventId);

        // Runs only after the batch insert call has returned.
        Utils.exportDatabase(ORMSponsors.context);


        // Returns false whatever the outcome, so callers cannot use the result to detect success.
        return false;
    }


        /**
         * Not supported for sponsors.
         *
         * @return always null.
         */
    @Override
    public Integer countByField() {

        return null;
    }

    /**
     * Not supported for sponsors.
     *
     * @param fieldname name of the parameter
     * @param eventId   event id
     * @return always null.
     */
    @Override
    public Integer countByEventByField(String fieldname, String eventId) {

        return null;
    }


    /**
     * Replaces the stored sponsor categories with the given ones, adding an "uncategorized" category.
     *
     * @param categories categories to store
     * @param eventId    event the default category belongs to
     */

    public void insertSponsorCatListWithDefaultCategory(ArrayList<SponsorCategory> categories, String eventId)
    {

        // Each call opens a writable handle and closes it in the finally block.
        cidatabase = dbHelper.getWritableDatabase();

        long result = -1;

        //start transact: the delete below is rolled back with the inserts if one fails
        cidatabase.beginTransaction();

        // Old categories are deleted only when a non-empty list arrives, so an empty list leaves
        // the table unchanged. A null list skips this block and then fails in the loop, where the
        // exception is caught and logged.
        if (categories != null) {

            if (categories.size() > 0) {
                cidatabase.execSQL("DELETE FROM sponsorCatTable");

                //add uncategorized

                categories.add(new SponsorCategory("0",eventId,ORMbase.context.getResources().getString(R.string.sponsorcat_uncategorized),""));

            }

        }



            try {


                for (SponsorCategory sponsorCategory : categories) {

                    ContentValues values = new ContentValues();
                    values.put("sc_id", sponsorCategory.getId());
                    values.put(StaticResources.B_SPONSOR_CATEGORY__EVENTID, sponsorCategory.getEventId());
                    values.put("sc_name", sponsorCategory.getName());
                     // insertOrThrow raises an exception on failure, which skips
                     // setTransactionSuccessful. The delete and all inserts are then rolled back
                     // together, and the exception is logged rather than rethrown.
                     result = cidatabase.insertOrThrow("sponsorCatTable", null, values);

                }

                cidatabase.setTransactionSuccessful();


            } catch (Exception ex) {
                Utils.printMessage(ex.getMessage());
                System.out.println(ex);
            } finally {

                // endTransaction commits only when the transaction was marked successful, and
                // rolls back otherwise. The database is closed after that.
                cidatabase.endTransaction();


                if (cidatabase != null) {

                    cidatabase.close();
                }
            }

    }


    /**
     * Builds a Volley success listener. It stores the sponsor list first and then forwards the
     * same DTO with code 2, so the callback can already read the new rows from the database.
     */
    public Response.Listener<Sponsor.ListSponsorDTO> insertSponsorListSuccessListener(final VolleyResponseListener volleyResponseListener) {
        return new Response.Listener<Sponsor.ListSponsorDTO>() {

            @Override
            public void onResponse(Sponsor.ListSponsorDTO listdto) {

                insertList(listdto);

                volleyResponseListener.onResponse(listdto, 2);
            }

        };
    }


    @Override
    public void printErrorLog(String message) {

    }



    /**
     * The event id is spliced into the SQL without quotes, so it must be text that SQLite reads as
     * a literal, such as 42. A null result depends on what getList returns.
     */
    public ArrayList<Sponsor> getSponsors(String eventId) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = " SELECT * FROM sponsorTable WHERE  " + StaticResources.B_SPONSOR_EVENTID + "=" + eventId;

        sponsorsList = databaseOperation.getList(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }


    /**
     * Looks up one row by spo_if. The id is spliced in unquoted, the same way as eventId in
     * getSponsors.
     */
    public Sponsor getSponsor(String sponsorId) {

        Sponsor sponsor=null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = " SELECT * FROM sponsorTable WHERE spo_if = "+sponsorId;

        sponsor = databaseOperation.getById(ORMSponsors.this, query, cidatabase);
        return sponsor;
    }

    /**
     * Never returns null. When there are no rows or an SQLiteException or SQLException occurs, it
     * returns an empty list. Other runtime exceptions propagate after the finally block has run.
     */
    public ArrayList<SponsorCategory> getSponsorCategories(String eventId) {

        ArrayList<SponsorCategory> categoriesList = new ArrayList<SponsorCategory>();

        SponsorCategory sponsorCategories;

        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();


            String selectQuery = "SELECT  *  FROM sponsorCatTable WHERE "+StaticResources.B_SPONSOR_CATEGORY__EVENTID+"= "+eventId;

                cursor = cidatabase.rawQuery(selectQuery, null);

            // moveToFirst already returns false when the result is empty, so the count check adds
            // nothing for empty results.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {

                    // Reads columns by position, following the column order set in create: id,
                    // event id, name, translation.
                    sponsorCategories = new SponsorCategory(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3));
                    categoriesList.add(sponsorCategories);
                } while (cursor.moveToNext());
            }
            else
            {
                System.out.println(" Cursor is null or empty");
                categoriesList=new ArrayList<SponsorCategory>();
            }

        } catch (SQLiteException ex) {

            Utils.printMessage("Could not open events in database");
            categoriesList=new ArrayList<SponsorCategory>();

        }
        catch (SQLException ex)
        {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:"+ex.getMessage());
            categoriesList=new ArrayList<SponsorCategory>();
        }
        finally {

            // The database is closed before the cursor.
            if (cidatabase != null) {
                cidatabase.close();

            }

            if (cursor != null) {
                cursor.close();

            }

        }

        return categoriesList;
    }


    /**
     * Returns an empty string for a null or empty id, when there is no matching row, or on an SQL
     * error.
     */
    public String getSponsorCategoriesNameById(String cat_id) {

        String categoryName="";



        if (cat_id!=null && !cat_id.equals("")) {

            Cursor cursor = null;
            try {

                cidatabase = dbHelper.getReadableDatabase();
                String selectQuery = "SELECT  sc_name  FROM sponsorCatTable WHERE sc_id= " + cat_id;

                cursor = cidatabase.rawQuery(selectQuery, null);

                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                    String lastName;
                    // If several rows share the id, the loop keeps the last one. For example, rows
                    // named "A" then "B" for id 5 yield "B".
                    do {

                        lastName = cursor.getString(0);

                    } while (cursor.moveToNext());
                    categoryName = lastName;
                } else {
                    System.out.println(" Cursor is null or empty");
                }

            } catch (SQLiteException ex) {

                Utils.printMessage("Could not open events in database");

            } catch (SQLException ex) {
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
        }

        return categoryName;
    }



    /**
     * Wraps the word in percent signs and quotes it, so "ab" becomes '%ab%'. Any % or _ typed
     * inside the word still act as LIKE wildcards.
     */
    private static String likeContains(String word) {
        return DatabaseUtils.sqlEscapeString("%" + word + "%");
    }

    /**
     * Matches sponsors of the event whose title contains the search word anywhere, using
     * likeContains.
     */
    public ArrayList<Sponsor> getSponsorListBySearchWord(String searchword, String eventId) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = "SELECT  *  FROM sponsorTable WHERE "+StaticResources.B_SPONSOR_EVENTID+"= "+eventId+" AND spo_title LIKE "+likeContains(searchword)+" ";


        sponsorsList = databaseOperation.rawQuery(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }

    /**
     * categoriesIds is spliced into IN (...) as comma-separated ids, so "1,2" gives IN (1,2). An
     * empty string drops the category filter and searches by title only.
     */
    public ArrayList<Sponsor> getSponsorListBySearchWordByCategories(String searchword, String eventId, String categoriesIds) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = "SELECT  *  FROM sponsorTable WHERE "+StaticResources.B_SPONSOR_EVENTID+"= "+eventId+" AND spo_title LIKE "+likeContains(searchword)+" ";

        if (!categoriesIds.equals("")) {

            query="SELECT  *  FROM sponsorTable WHERE "+StaticResources.B_SPONSOR_EVENTID+"= "+eventId+" AND spo_categoryId IN ("+categoriesIds+") AND spo_title LIKE "+likeContains(searchword)+" ";

        }


        sponsorsList = databaseOperation.rawQuery(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }


    /**
     * Same category filter as the search variant, without the title match. An empty categoriesIds
     * returns every sponsor of the event.
     */
    public ArrayList<Sponsor> getSponsorsByCategories(String eventId, String categoriesIds) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = "SELECT  *  FROM sponsorTable WHERE "+StaticResources.B_SPONSOR_EVENTID+"= "+eventId;

            if (!categoriesIds.equals("")) {

                query="SELECT  *  FROM sponsorTable WHERE ("+StaticResources.B_SPONSOR_EVENTID+"= "+eventId+" AND spo_categoryId IN ("+categoriesIds+"))";

            }


        sponsorsList = databaseOperation.rawQuery(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }

    // sponsors likes section

    public ArrayList<Sponsor> getFavsSponsorsByCategories(String eventId, String categoriesIds) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        // The join keeps only sponsors that have a row in sponsorLikeTable whose spolk_id equals
        // spo_if. DISTINCT compares all columns of both tables, so it removes only fully identical
        // joined rows.
        String query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id WHERE "+StaticResources.B_SPONSOR_EVENTID+"="+eventId;

        // An empty categoriesIds keeps the event filter only. Otherwise the same comma-separated
        // id format as the other category queries applies.
        if (!categoriesIds.equals("")) {

            query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id WHERE (spo_categoryId IN ("+categoriesIds+") AND "+StaticResources.B_SPONSOR_EVENTID+"="+eventId+")";


        }


        sponsorsList = databaseOperation.rawQuery(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }





    /**
     * Combines the liked-sponsor join with the title search from likeContains and the optional
     * category filter. Every variant keeps the event id filter.
     */
    public ArrayList<Sponsor> getFavsSponsorsByCategoriesAndSearchword(String eventId, String categoriesIds, String searchword) {

        ArrayList<Sponsor> sponsorsList = null;

        cidatabase = dbHelper.getWritableDatabase();

        String query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id WHERE ( spo_title LIKE "+likeContains(searchword)+"  AND "+StaticResources.B_SPONSOR_EVENTID+"="+eventId+" )";

        if (!categoriesIds.equals("")) {

            query = "SELECT DISTINCT * FROM sponsorTable JOIN sponsorLikeTable ON sponsorTable.spo_if = sponsorLikeTable.spolk_id WHERE (spo_title LIKE "+likeContains(searchword)+"  AND spo_categoryId IN ("+categoriesIds+") AND "+StaticResources.B_SPONSOR_EVENTID+"="+eventId+")";

        }


        // Each returned Sponsor is built by getEntity, which reads sponsorTable columns by name.
        // Any extra columns from the join are therefore ignored.
        sponsorsList = databaseOperation.rawQuery(ORMSponsors.this, query, cidatabase);
        return sponsorsList;
    }


}
