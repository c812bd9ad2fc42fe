/*
 * Keeps an event's menu in SQLite and rebuilds it for display. The menu's items go in menuTable
 * and its colours and images in menuconfigTable, both keyed by event id. getInstance must run
 * first, because it sets the shared helper, context, event id and count helper that the other
 * methods read. A Menu arrives through insertList, saveMenu or the Volley listener, and insertMenu
 * replaces that event's rows in one transaction, storing a precomputed visibility flag per item
 * from the attendee's rights. getMenu reads back only the visible rows in display order, while the
 * smaller lookups answer by action, object or item id.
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
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Config;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Eager singleton: every caller shares one instance and the static fields below, so values set by
 * the latest getInstance call apply to all callers.
 */
public class ORMMenu extends ORMbase implements DatabaseOperation,IORM,IMenuRepository {


    /**
     * Each query method stores the database it opens here and closes it in its finally block;
     * being static, it is shared by every caller of the single instance.
     */
    private static SQLiteDatabase cidatabase;
    private static ORMMenu ourInstance = new ORMMenu();
    /**
     * Set only by getInstance; the query methods dereference it, so they need a prior getInstance
     * call.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static DatabaseOperationRequest<Menu> databaseOperation;
    /**
     * Kept so getItemTitle(String) can refresh the instance and resolve translations without a
     * context argument.
     */
    private static Context mContext;


    private ORMMenu(Context context) {
    }

    private ORMMenu() {

    }
    /**
     * Decides the mn_visible flag stored for an item. Without an attendee only items whose private
     * flag is not TRUE pass, so a null flag counts as public. A FALSE flag always passes.
     * Otherwise the item must pass both the delegate-group and the ticket-group checks.
     */
    private boolean evaluateItem(Item item, Attendee attendee){
        if(attendee == null){
            // Boolean.TRUE.equals keeps a null private flag from throwing; here null is treated as
            // public.
            return (true && !Boolean.TRUE.equals(item.isPrivate())); // if it does not have user data it only sees the non private menu tabs
        }else if(Boolean.FALSE.equals(item.isPrivate())){
            return true;
        }else{
            String delegateGroupId = attendee.getCategory_id();
            String ticketGroupId = attendee.getTicket_id();
            // When the text form of the rights collection contains "null", for example "[null]",
            // that dimension is open to everyone and the attendee's group is not checked.
            boolean delegateValidator = item.getAllDelegateRights().toString().contains("null");
            boolean ticketValidator = item.getAllTicketRights().toString().contains("null");
            boolean delegateValidation;
            boolean ticketValidation;
            if(delegateValidator){
                delegateValidation = true;
            }else{
                // Example: delegate rights ["12","15"] and attendee category "15" pass; category
                // "20" fails, which hides the item.
                delegateValidation = item.getAllDelegateRights().contains(delegateGroupId);
            }



            if(ticketValidator){
                ticketValidation = true;
            }else{
                ticketValidation = item.getAllTicketRights().contains(ticketGroupId);
            }
            // Both checks must hold: delegate rights "[null]" with ticket rights ["3"] still hide
            // the item from an attendee whose ticket id is "7".
            return delegateValidation && ticketValidation;
        }

    }

    /**
     * Rebuilds the database helper and count helper on every call, so later calls see the latest
     * context. It returns the same instance each time.
     */
    public static ORMMenu getInstance(Context callerContext){
        DatabaseHandler dbAdapter = new DatabaseHandler(callerContext);
        dbHelper = dbAdapter.getDbHelper();
        mContext = callerContext;
        // The preference read defaults to an empty string when no event has been chosen;
        // isTabIncluded, isItemPrivateIncluded, insertList and getItemTitle(String) all use this
        // event id.
        eventId = Preferences.getString("eventId","",callerContext);
        databaseOperation = new DatabaseOperationRequest<>();
        return ourInstance;
    }


    /**
     * El método sirve para crear la tabla de la base de datos con respecto a la entidad, los atributos
     * deben ir acompañados de su tipo en sqlite
     *
     * @param db : parametro de sqlite database, corresponde a la clase que nos toca crear la tabla.
     */
    @Override
    public void create(SQLiteDatabase db) {
        // Column order matters: getMenu reads menuTable rows by position. Positions run as event
        // id 0, color 1, title 2, icon 3, width 4, height 5, action 6, object 7, private 8, order
        // 9, text colour 10, second title 11, delegate rights 12, ticket rights 13, visible 14,
        // sobject 15, second image 16, id 17. Adding or moving a column shifts those indexes.
        String T = "menuTable";
        String CN = StaticResources.B_MENU_EVENT_ID;
        String CN1 = "mn_color";
        String CN2 = "mn_title";
        String CN3 = "mn_icon";
        String CN4 = "mn_witdh";
        String CN5 = "mn_heigth";
        String CN6 = "mn_action";
        String CN7 = "mn_object";
        String CN8 = "mn_is_private";
        // Unlike every other column, mn_withorder is INT, so getMenu's ORDER BY sorts numerically:
        // 2 comes before 10.
        String CN9 = "mn_withorder";
        String CN10 = "mn_colortxt";
        String CN11 = "mn_secondTitle";
        String CN12 = "mn_delegateRight";
        String CN13 = "mn_ticketRight";
        String CN14 = "mn_visible";
        String CN15 = "mn_sobject";
        String CN16 = "mn_second_image";
        String CN17 = "mn_id";

        String sql =
                "create table " + T + " (" + CN + " "
                        + "VARCHAR" + ","
                        + CN1 + " "
                        + "VARCHAR" + ","
                        + CN2 + " "
                        + "VARCHAR" + "," +
                        CN3 + " "
                        + "VARCHAR" + "," +
                        CN4 + " "
                        + "VARCHAR" + "," +
                        CN5 + " "
                        + "VARCHAR" + "," +
                        CN6 + " "
                        + "VARCHAR" + "," +
                        CN7 + " "
                        + "VARCHAR" + "," +
                        CN8 + " "
                        + "VARCHAR" + "," +
                        CN9 + " "
                        + "INT" + "," +
                        CN10 + " "
                        + "VARCHAR" + "," +
                        CN11 + " "
                        + "VARCHAR" + "," +
                        CN12 + " "
                        + "VARCHAR" + "," +
                        CN13 + " "
                        + "VARCHAR" + "," +
                        CN14 + " "
                        + "VARCHAR" + "," +
                        CN15 + " "
                        + "VARCHAR" + "," +
                        CN16 + " "
                        + "VARCHAR" + "," +
                        CN17 + " "
                        + "VARCHAR" + ")";

        // The same locals are reused for the config table. Here getMenu reads event id 0, colour
        // 1, header 2, text colour 3 and back image 4.
        T = "menuconfigTable";
        CN = StaticResources.B_MENU_CONF_EVENT_ID;
        CN1 = "mncf_color";
        CN2 = "mncf_header";
        CN3 = "mncf_colortext";
        CN4 = "mncf_backimage";

        String sql1 =
                "create table " + T + " (" + CN + " "
                        + "VARCHAR" + ","
                        + CN1 + " "
                        + "VARCHAR" + ","
                        + CN2 + " "
                        + "VARCHAR" + "," +
                        CN3 + " "
                        + "VARCHAR" + "," +
                        CN4 + " "
                        + "VARCHAR" + ")";

        // Create tables section
        db.execSQL(sql);
        db.execSQL(sql1);
    }

    /**
     * El método sirve para eliminar una entidad de la base de datos.
     *
     * @param element entidad que se quiere eliminar.
     */
    @Override
    public boolean delete(Object element) {
        return false;
    }

    @Override
    public boolean deleteById(Object element, long id) {
        return false;
    }

    /**
     * El método sirve para insertar una entidad de la base de datos.
     *
     * @param element entidad que se quiere guardar en la base de datos.
     */
    @Override
    public boolean insert(Object element) {
        return false;
    }

    @Override
    public boolean insertList(Object element) {
        // The element must be a Menu; any other type fails this cast with a ClassCastException.
        Menu menu = (Menu) element;
        try{
            // Tries to find the logged-in user's attendee record for the current event, so private
            // items can be checked against its rights.
            Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(ORMUser.getInstance(context).getUser().getId(),eventId); // intenta obtener el attendee interno
            insertMenu(menu,eventId,attendee);
        }catch (NullPointerException nex){
            // A NullPointerException here, for example when there is no user, falls back to a null
            // attendee, so only non-private items become visible.
            insertMenu(menu,eventId,null);
        }

        return true;

    }

    /**
     * Replaces all stored menu rows for eventId with the given menu inside one transaction. Each
     * item's visibility is computed now against the attendee, so getMenu can later filter on the
     * stored flag alone. Errors are printed and swallowed, and the method reports true either way.
     */
    public boolean insertMenu(Menu menu, String eventId, Attendee attendee){

        cidatabase = this.dbHelper.getReadableDatabase();

        try{
            cidatabase.beginTransaction(); // PARA PODER AGRUPAR
            if(menu != null){
               // The old rows for this event are removed before insertion, so repeated saves do
               // not pile up duplicates.
               cidatabase.delete("menuTable",StaticResources.B_MENU_EVENT_ID+" = ?",new String[]{eventId}); //BORRAMOS EL MENU ANTERIOR
               cidatabase.delete("menuconfigTable", StaticResources.B_MENU_CONF_EVENT_ID + " = ?", new String[]{eventId}); // Y SU CONFIGURACION
            }

            for (Item i : menu.getItemList()){

                ContentValues values =  new ContentValues();
                // The visited exhibitors item is rewritten both in the database and on the passed
                // Item object, so the caller's Menu changes as well. isExhibitorsTabIncluded
                // checks both action names for this reason.
                if(i.isVisited()&&i.getAction().equals("exhibitors")){ //Si el item es exhibitors y está marcado como visited se cambia el action y el icono en el db
                    i.setAction("exhibitor_game");
                    i.setIcon(StaticResources.ic_exhibitors_game);
                }
                values.put(StaticResources.B_MENU_EVENT_ID,eventId);
                values.put("mn_color",i.getTitleColor());
                values.put("mn_title",i.getTitle());
                values.put("mn_icon",i.getIcon());
                values.put("mn_witdh",i.getWidth());
                // Height is always stored empty, and getMenu skips column 5.
                values.put("mn_heigth","");
                values.put("mn_action",i.getAction());
                values.put("mn_object", i.getObject());
                // A Boolean put lands in this VARCHAR column as the text "1" or "0"; getMenu turns
                // it back into a boolean by comparing with "1".
                values.put("mn_is_private",i.isPrivate());
                values.put("mn_withorder",i.getOrder());
                // Each item row repeats the config's tint colour, which getMenu passes to the Item
                // constructor from column 10.
                values.put("mn_colortxt",menu.getConfig().getTintColor());
                values.put("mn_delegateRight", i.getAllDelegateRightsAsString());
                values.put("mn_ticketRight", i.getTicektRightsAsString());
                values.put("mn_id", i.getId());


                            // A second status, when present, overrides the item's own second title
                            // and icon in the stored row.
                            if (i.getSecondStatus() != null) {
                                values.put("mn_secondTitle", i.getSecondStatus().getTitle());
                                values.put("mn_second_image", i.getSecondStatus().getIcon());
                            } else {
                                values.put("mn_secondTitle", i.getSecondTitle());
                                values.put("mn_second_image", i.getSecondIcon());
                            }
                            int order = i.getOrder();

                //the order is currently not used to know what tabs are included

                values.put("mn_visible", evaluateItem(i,attendee));

                // The visibility value put just above follows the same rule as the private flag:
                // true becomes the text "1", which is what getMenu's mn_visible = '1' filter
                // selects. insertOrThrow makes a failing row throw, so the catch below skips
                // setTransactionSuccessful.
                cidatabase.insertOrThrow("menuTable", null, values);
            }

            // One config row is written per event, after all item rows and before the transaction
            // is marked successful.
            ContentValues _values = new ContentValues();

            _values.put(StaticResources.B_MENU_CONF_EVENT_ID,eventId);
            _values.put("mncf_color",menu.getConfig().getBackgorundColor());
            _values.put("mncf_header",menu.getConfig().getHeaderImage());
            _values.put("mncf_backimage",menu.getConfig().getBackgroundImage());
            _values.put("mncf_colortext",menu.getConfig().getTintColor());
            cidatabase.insertOrThrow("menuconfigTable", null, _values);
            cidatabase.setTransactionSuccessful();

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The transaction is marked successful only after every write succeeded, so an
            // exception rolls back the deletes and any rows inserted before it.
            cidatabase.endTransaction();
            if(cidatabase != null){
                cidatabase.close();
            }

        }

        return true;
    }

    /**
     * El método sirve para actualizar una entidad de la base de datos.
     *
     * @param element entidad que se quiere actualizar.
     */
    @Override
    public boolean update(Object element) {
        return false;
    }


    /**
     * El método sirve para crear un onbjeto ContentValues a partir de un objeto de tipo Object
     *
     * @param element entidad de la que se obtienen los valores.
     */
    @Override
    public ContentValues getContentValues(Object element) {
        Menu menu = (Menu) element;
        ContentValues values = new ContentValues();
        return null;
    }

    /**
     * El método sirve para obtener una entidad object de la base de datos a partir del cursor
     *
     * @param cursor cursor del que se lee la entidad.
     */
    @Override
    public Object getEntity(Cursor cursor) {

        return null;
    }

    /**
     * El método sirve para obtener una entidad de la base de datos a partir de un id
     *
     * @param id tipo de identificador que tendrá notre objeto para obtenerlo de manera única.
     */
    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    /**
     * El método sirve para obtener array Object a partir de un objeto y corresponde a los valores que tiene internamente.
     *
     * @param element entidad de la que se obtienen los valores.
     */
    @Override
    public Object[] getValuesAsArray(Object element) {
        return null;
    }

    /**
     * El método sirve para obtener una lista de objetos a partir de una expresión SQL que se debe adaptar por cada clase.
     *
     * @param sql expresión SQL que se ejecuta.
     */
    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }



    /**
     * El método sirve para preguntar si un menu incluye la tab de exhibitors
     */
    public boolean isExhibitorsTabIncluded(){
        // Both names are checked because insertMenu renames a visited exhibitors item's action to
        // exhibitor_game.
        return isTabIncluded("exhibitors") || isTabIncluded("exhibitor_game");
    }

    public boolean isSpeakersTabIncluded(){
        return isTabIncluded("speakers");
    }

    public boolean isAttendeesTabIncluded(){
        return isTabIncluded("attendees");
    }

    public boolean isSponsorsTabIncluded(){
        return isTabIncluded("sponsors");
    }

    public boolean isItemPrivateIncluded(String action){
        // Uses the event id set by getInstance. sqlEscapeString wraps each value in single quotes
        // and doubles any quote inside it. Only the event and the action filter the rows; the
        // mn_is_private value itself is not compared.
        String sql = "SELECT mn_is_private FROM menuTable WHERE (menuTable." + StaticResources.B_MENU_EVENT_ID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(eventId)) + " AND mn_action = " + DatabaseUtils.sqlEscapeString(String.valueOf(action)) + ")";
        cidatabase = dbHelper.getWritableDatabase();
        if(databaseOperation.count(sql, cidatabase) != 0) return true;
        return false;
    }
    public boolean isTabIncluded(String action){
        // Counts this event's rows with the given action. Any non-zero count, for example 2 items
        // with action "speakers", means the tab is present.
        String sql = "SELECT COUNT  (*) FROM menuTable WHERE menuTable." + StaticResources.B_MENU_EVENT_ID +" = "+DatabaseUtils.sqlEscapeString(String.valueOf(eventId))+" AND menuTable.mn_action = "+DatabaseUtils.sqlEscapeString(String.valueOf(action));
        cidatabase = dbHelper.getWritableDatabase();
        if(databaseOperation.count(sql, cidatabase) != 0) return true;
        return false;
    }

    /**
     * Returns the mn_object of the first row matching the given event and action. It returns ""
     * when no row matches, the value is null or the query fails. Unlike isTabIncluded, it uses the
     * eventId argument rather than the stored one.
     */
    public String getItemObjectAction(String eventId, String action){
        String object = "";
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            // The placeholders are bound in the same order as the array below: event id first,
            // then action.
            query = "SELECT  " + "mn_object" + "   FROM menuTable WHERE " + "(menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";
            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    object = cursor.getString(0);
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }


        }

        return object;
    }

    /**
     * Same lookup as getItemObjectAction but returns the stored title, which is "" when the row or
     * value is missing.
     */
    public String getItemTitle(String eventId, String action){
        String category = "";
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT " + "mn_title" + " FROM menuTable WHERE " + "(menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    category = cursor.getString(0);
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return category;
    }
    /**
     * Reads the stored title as getItemTitle does, then hands it to
     * Translation.getMenuStringFromAction; a missing row passes "" to the translation.
     */
    public String getItemTitleWithTraslation(String eventId, String action, Context context){
        String category = "";
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT " + "mn_title" + " FROM menuTable WHERE " + "(menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    category = cursor.getString(0);
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return Translation.getMenuStringFromAction(context, category);
    }

    /**
     * Adds mn_object to the match, so two tabs sharing an action but pointing at different objects
     * get their own titles.
     */
    public String getItemTabTitle(String eventId, String action, String object){
        String category = "";
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT " + "mn_title" + " FROM menuTable WHERE " + "(mn_object = ? AND menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(object), String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    category = cursor.getString(0);
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return category;
    }

    /**
     * Matches on the item's stored mn_id together with event and action, picking one tab when
     * several share an action.
     */
    public String getTabTitleByItemId(String eventId, String action, String id){
        String category = "";
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT " + "mn_title" + " FROM menuTable WHERE " + "(mn_id = ? AND menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(id), String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    category = cursor.getString(0);
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return category;
    }

    /**
     * True only when a row matches and its first column, the event id, is not null; with no match
     * or a failing query it is false.
     */
    public boolean isItemOnMenu(String eventId, String action){
        boolean isItemOnList = false;
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();
            query = "SELECT  " + "*" + "  FROM menuTable WHERE " + "(menuTable." + StaticResources.B_MENU_EVENT_ID + " = ? AND mn_action = ?)";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(eventId), String.valueOf(action)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                if ((cursor.getString(0) != null)) {
                    isItemOnList = true;
                }
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return isItemOnList;
    }

    /**
     * Calls getInstance again so the event id is re-read from preferences before the lookup;
     * mContext must already be set by an earlier getInstance. A stored title goes through
     * Translation.getMenuString, while an empty one falls back to a translation keyed only by the
     * action.
     */
    public String getItemTitle(String action){
        String response = "";

        String title = getInstance(mContext).getItemTitle(eventId,action);
        if(!title.equals("")){
            response = Translation.getMenuString(action, mContext, title);
        }else{
            response = Translation.getMenuStringFromAction(mContext,action);
        }

        return response;
    }

    /**
     * Rebuilds the Menu for event id from the stored rows. Only rows with mn_visible '1' are read,
     * ordered by mn_withorder, and the config row fills menu.setConfig. When no config row exists,
     * setConfig is not called. When a query fails, the Menu is returned with whatever had been set
     * before the failure.
     */
    public Menu getMenu(String id) //Menu viene por evento
    {

        Menu menu = new Menu();
        ArrayList<Item> myList;
        String query = "";
        Cursor cursor = null;
        try {

            cidatabase = dbHelper.getReadableDatabase();

            query = "SELECT COUNT  (*)  FROM menuTable WHERE menuTable." + StaticResources.B_MENU_EVENT_ID + " = " + id;
            System.out.println(" Cursor is null or empty");

            // Filtering on the stored flag means visibility reflects the attendee known at save
            // time; a later change in rights needs a new insertMenu to take effect.
            query = "SELECT  " + "*" + "  FROM menuTable WHERE " + "(menuTable.mn_visible =  '1' AND " +
                    "menuTable."+StaticResources.B_MENU_EVENT_ID+" = ?)" +
                    " ORDER BY mn_withorder ASC ";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                myList = new ArrayList<Item>();
                do {
                    // Arguments are read by column position from create: color (1) twice, title 2,
                    // icon 3, width 4, action 6, object 7, private flag as "1".equals(8), order 9,
                    // text colour 10, second title 11, delegate rights 12, ticket rights 13,
                    // second image 16 and id 17.
                    Item item = new Item(cursor.getString(1),cursor.getString(1),cursor.getString(2),cursor.getString(3)
                            ,cursor.getString(4),cursor.getString(6),cursor.getString(7),"1".equals(cursor.getString(8)),cursor.getInt(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(16),cursor.getString(17));
                    myList.add(item);
                    cursor.getString(1);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                myList = new ArrayList<Item>();
            }
            menu.setItemList(myList);

            query = "SELECT  " + "*" + "  FROM menuconfigTable WHERE " + StaticResources.B_MENU_CONF_EVENT_ID+" = ?";

            cursor = cidatabase.rawQuery(query,new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                // Argument order differs from column order: header (2) goes first, then "", colour
                // (1), text colour (3) and back image (4).
                Config config = new Config(cursor.getString(2),"",cursor.getString(1), cursor.getString(3), cursor.getString(4));
                menu.setConfig(config);
            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException db) {
            Utils.printMessage("Could not open menu in database");
            myList = new ArrayList<Item>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            myList = new ArrayList<Item>();
        }finally {
            if(cidatabase != null){
                cidatabase.close();
            }
            if(cursor != null){
                cursor.close();
            }

        }
        return menu;

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse repositoryResponse) {
    }

    @Override
    public void getObjectById(String searchword, IRepositoryResponse repositoryResponse) {
    }

    @Override
    public void getList(String id, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public Integer countByEventByField(String id, String field) {
        return null;
    }

    @Override
    public void saveList(ArrayList data, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse repositoryResponse) {

    }

    @Override
    public void printErrorLog(String message) {

    }

    @Override
    public void getMenu(String eventId, final IRepositoryResponse repositoryResponse) {
        // Runs synchronously on the calling thread and passes the result to the callback with code
        // 11.
        Menu menu = getMenu(eventId);
        repositoryResponse.onResponse(menu,11);
    }

    @Override
    public void saveMenu(Menu menu, String eventId, IRepositoryResponse repositoryResponse) {
        // The attendee stays null if the user lookup throws a NullPointerException, which limits
        // visibility to non-private items.
        Attendee attendee = null;
        try{
            attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(ORMUser.getInstance(context).getUser().getId(),eventId);

        }catch (NullPointerException nex){

        }

        // Because insertMenu catches its own errors, code 9 is sent to the callback even when the
        // save failed.
        insertMenu(menu,eventId,attendee);
        repositoryResponse.onResponse(menu,9);
    }

    /**
     * Builds a Volley success listener that stores the downloaded menu, then records a cache
     * timestamp under "C_MENU" for the current event. Only after both does it notify
     * responseListener with code 9, so a reader in the callback finds the new rows in place.
     */
    public Response.Listener<Menu> insertMenuSuccessListener(final VolleyResponseListener responseListener) {
        return new Response.Listener<Menu>() {
            @Override
            public void onResponse(Menu menu) {
                ORMMenu.this.insertList(menu);
                // Written after insertList so that the timestamp is stored only once the menu
                // insert has run.
                ORMCache.getInstance(context).inserTimestampActual("C_MENU",eventId);
                if(responseListener != null){
                    responseListener.onResponse(menu,9);
                }
            }
        };
    }
}
