/*
 * Persists a Client received from the server and turns it into app preferences and follow-up
 * requests. insert appends a default EventConfig to the client's event configs, registers their
 * colors with Styles, batch-writes them to configTable, and then writes the client's AppVersion to
 * appVersionTable. getInstance refreshes the static database helper, context, request helpers and
 * eventId shared by the single instance, so it must run before insert or the listener is used.
 * insertClientSuccessListener returns a Volley callback that records the private, multi-event and
 * category flags, inserts the client, and then either loads the event list for a new single-event
 * client or reports back to the caller.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.model.Client;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.model.EventStyle;
import com.jalnono.eccore.model.EventSurveys;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.VersionRequiredInfo;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMClient extends ORMbase implements DatabaseOperation, IORM , IAppVersionRepository<Object> {

    /**
     * Request helpers for Client, event-config lists and AppVersion writes. Like every static
     * here, they are shared by the single instance and replaced on each getInstance call.
     */
    private static DatabaseOperationRequest<Client> databaseOperation;
    private static DatabaseOperationRequest<Client.ListEventConfigDTO> databaseOperationEventConfig;
    private static DatabaseOperationRequest<AppVersion> databaseOperationAppVersion;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;
    private static String eventId;
    private static Context mContext;


    /**
     * Created eagerly, and the private constructor keeps it the only instance. getInstance only
     * refreshes the static state before returning this object.
     */
    private static ORMClient ourInstance = new ORMClient();

    private ORMClient() {}

    /**
     * Must be called before insert or the listener factory, because it sets dbHelper, mContext and
     * the three request helpers those paths use. eventId falls back to "" when the preference is
     * absent.
     */
    public static ORMClient getInstance(Context context) {

        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getDbHelper();

        mContext = context;

        databaseOperation =new DatabaseOperationRequest<Client>();
        databaseOperationEventConfig =new DatabaseOperationRequest<Client.ListEventConfigDTO>();
        databaseOperationAppVersion =new DatabaseOperationRequest<AppVersion>();

        dbHelper = databaseHandler.getDbHelper();

        eventId = Preferences.getString("eventId","",context);
        return ourInstance;
    }

    @Override
    public void create(SQLiteDatabase db) {
        return;
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse responseListener) {

    }


    @Override
    public void getList(String searchword, IRepositoryResponse responseListener) {

    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse responseListener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse responseListener) {

    }

    /**
     * Expects a Client; any other object fails the cast with ClassCastException. The writes run in
     * order: the event configs go to configTable first, then the app version goes to
     * appVersionTable through ORMAppVersion.
     */
    @Override
    public boolean insert(Object object) {

        Client client = (Client) object;
        ArrayList<EventConfig> listEventConfig = client.getEventsConfig();
        cidatabase = dbHelper.getWritableDatabase();
        ORMEventConfig ormEventConfig = new ORMEventConfig();

        // The default config built from the client is appended after the configs it came with. A
        // client that arrives with two events therefore yields a three-entry list.
        EventConfig firstEventConfig = EventConfig.getDefault(client);
        listEventConfig.add(firstEventConfig);

        // Colors are registered with Styles from the whole list, default included, before anything
        // is written.
        Styles.getInstance().setcolors(listEventConfig);

        // ORMEventConfig supplies the per-row mapping for this batch insert into configTable.
        databaseOperationEventConfig.insertlist(listEventConfig,
                Client.ListEventConfigDTO.class, cidatabase,
                "configTable",
                        ormEventConfig, "-1");

        cidatabase = dbHelper.getWritableDatabase();
        AppVersion data = client.getAppVersion();

        databaseOperationAppVersion.insert(data,
                AppVersion.class, cidatabase,
                "appVersionTable", ORMAppVersion.getInstance(context));

        // The result is false on every path, so callers cannot read success from it.
        return false;
    }
    /**
     * The user argument is not read; this calls insert and nothing else.
     */
    public void insertClient(Client client,User user) {
        insert(client);
    }
    /**
     * Does not store the list. It only exports the database through Utils and returns false.
     */
    @Override
    public boolean insertList(Object object) {
        ArrayList<Object> list = (ArrayList<Object>) object;
        Utils.exportDatabase(context);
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

    /**
     * Maps a row into an EventConfig by column name. Flag columns hold text, so
     * Boolean.parseBoolean decides them: "true" in any case gives true, while "1" or "yes" give
     * false.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        EventConfig eventConfig = new EventConfig(cursor.getString(cursor.getColumnIndex("co_private"))
                , new EventStyle(cursor.getString(cursor.getColumnIndex("co_main_color")),
                cursor.getString(cursor.getColumnIndex("co_secondary_color")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")))
                , cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                new EventPrivileges(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_favs")))
                        , Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_rate")))
                        , Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_notes")))
                        , Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_privi_linkedin"))), ""),
                cursor.getString(cursor.getColumnIndex("bn_timeRotation")),
                new EventSurveys(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_survey_speacker")))
                        , Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_survey_session")))
                        , Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("co_survey_post")))));
        VersionRequiredInfo info = new VersionRequiredInfo(cursor.getString(cursor.getColumnIndex("co_version_required"))
                , cursor.getString(cursor.getColumnIndex("co_version_required_message"))
                , cursor.getString(cursor.getColumnIndex("co_version_link")));

        AppVersion appVersion = new AppVersion(info);
        return eventConfig;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    /**
     * Casts to Client, so a non-Client argument throws, and returns an empty ContentValues.
     */
    @Override
    public ContentValues getContentValues(Object object) {
        Client client = (Client) object;
        ContentValues values = new ContentValues();

        return values;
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
    public void saveList(ArrayList<Object> list, IRepositoryResponse responseListener) {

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

    @Override
    public AppVersion getAppVersion() {

        return null;
    }


    /**
     * Builds the Volley success callback for the client request. volleyListener may be null, in
     * which case the outcome is simply not reported.
     */
    public Response.Listener<Client> insertClientSuccessListener(final VolleyResponseListener volleyListener) {
        return new Response.Listener<Client>() {
            @Override
            public void onResponse(Client client) {

                // A null response stores nothing and never calls volleyListener.
                if (client==null){
                    return;
                }
                // Counted before insert adds the default config. One server-side config therefore
                // means a single-event app, since 1 > 1 is false.
                Boolean isMultiEvent = (client.getEventsConfig().size() > 1);

                Preferences.put("ISPRIVATE", Boolean.valueOf(client.isPrivateApp()),context);
                Preferences.put("ismultievent", isMultiEvent,context);
                Preferences.put("hasCategories", Boolean.valueOf(client.isHasCategories()),context);

                // The client UUID is saved only when none is stored yet and the server sent a
                // non-empty one, so an existing UUID is not overwritten here.
                if (FirebaseManager.getInstance().getClientUuid(context).equals("")) {
                    if (!"".equals(client.getClientUuid())) {
                        Preferences.put("clientUuid", client.getClientUuid(), context);
                    }
                }

                // Needs at least one event config. On an empty list, get(0) throws
                // IndexOutOfBoundsException before the client is inserted.
                String eventid = client.getEventsConfig().get(0).getEventId();
                insert(client);
                // The "installled" flag is set to true after the first handled response, so the
                // install analytics update runs only while it is still false.
                if (!Preferences.getBoolean("installled", false, context)) {
                    FirebaseAnalyticsManager.getInstance(mContext).updateFirebaseOpenOrInstall(false);
                    Preferences.put("installled",true,context);
                }



                // A single-event app whose event is not yet stored locally saves it as the current
                // eventId and hands volleyListener to ECEventService to load the event. An already
                // stored event, or a multi-event client, reports straight back with code 4.
                if (!isMultiEvent){
                    if (ORMEvents.getInstance(context).getEventById(eventid)==null){
                        Preferences.put("eventId",eventid,context);
                        String eventIdSole = Preferences.getString("eventId","",context);
                        ECEventService.handleRequestEventList(context, client.getEventsConfig().get(0).getEventId(),volleyListener);
                    }else{
                        if (volleyListener!=null){
                            volleyListener.onResponse(client,4);
                        }
                    }
                }
                else{
                    if (volleyListener!=null){
                        volleyListener.onResponse(client,4);
                    }
                }


            }
        };
    }
}
