/*
 * Keeps the signed-in user's profile in Preferences rather than in SQLite, and uses that stored
 * user to work out how the user stands at an event. A shared instance is set up through
 * getInstance, which loads the Android context, database helper, operation object and current
 * event id into static fields; most other methods read those fields. Network success listeners and
 * saveUser take server replies and write the user through insertUser (replace) or update (merge).
 * The event-status methods combine the stored user with attendee queries on ORMAttendee, and
 * updateUserQR is the one method that writes userTable directly.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.IRefreshIsUserAttendeeBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMUser extends ORMbase implements DatabaseOperation, IORM, IUserRepository<User> {
    /**
     * Single shared instance; its static fields are filled only by getInstance, so calling
     * getInstance first is required before methods that use dbHelper, databaseOperation or
     * eventId.
     */
    private static ORMUser ourInstance = new ORMUser();
    private static DatabaseOperationRequest<User> databaseOperation;

    /**
     * Reopened as a writable database on every updateUserQR call.
     */
    private static SQLiteDatabase cidatabase;
    /**
     * This field hides ORMbase.dbHelper, so code in this class uses its own helper, set by
     * getInstance.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    public ORMUser() {
    }

    /**
     * Sets the context shared by every ORMbase subclass, not just this object.
     */
    public ORMUser(Context context) {
        ORMbase.context = context;
    }

    /**
     * Each call overwrites the shared context, builds a new helper and request object, and
     * re-reads eventId from Preferences ("" when not stored), then returns the same instance.
     */
    public static ORMUser getInstance(Context context) {
        ORMbase.context = context;
        dbHelper = new DatabaseHandler(context).getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", context);
        return ourInstance;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public void getList(String anId, IRepositoryResponse listener) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchword(String keyword, IRepositoryResponse listener) {

    }

    @Override
    public void getListBySearchwordAndEventid(String keyword, String eventId, IRepositoryResponse listener) {

    }

    @Override
    public Object getBySearchword(String keyword) {
        return null;
    }

    @Override
    public void create(SQLiteDatabase ldatabase) {
        // A SQLException while creating userTable is only logged, so memberTable and
        // registrationTable are still attempted; failures in those two statements propagate to the
        // caller.
        try {
            ldatabase.execSQL("create table userTable " +
                    "(us_id VARCHAR," +
                    "us_username VARCHAR," +
                    "us_email VARCHAR," +
                    "" +
                    "us_forgotten_password_time VARCHAR," +
                    "us_created_on VARCHAR," +
                    "us_last_login VARCHAR,"+
                    "us_active VARCHAR,"+
                    "us_linkedin_id VARCHAR,"+
                    "us_twitter_id VARCHAR,"+
                    "us_moderate VARCHAR,"+
                    "us_user_alias VARCHAR," +
                    "us_first_name VARCHAR," +
                    "us_last_name VARCHAR," +
                    "us_role VARCHAR," +
                    "us_company VARCHAR," +
                    "us_linkedin_url VARCHAR," +
                    "us_twitter_user VARCHAR," +
                    "us_public_account VARCHAR," +
                    "us_facebook_url VARCHAR," +
                    "us_googleplus_url VARCHAR," +
                    "us_site_url VARCHAR," +
                    "us_photo_url VARCHAR," +
                    "us_motto VARCHAR," +
                    "us_longitude VARCHAR," +
                    "us_latitude VARCHAR," +
                    "us_long_bio VARCHAR," +
                    "us_user_token VARCHAR," +
                    "us_user_qr VARCHAR," +
                    "us_phone VARCHAR," +
                    "us_eventid VARCHAR," +
                    "us_ticketId VARCHAR," +
                    "us_delegateId VARCHAR" +
                    ")");
        } catch (SQLException e) {
            Utils.printMessage(e.getMessage());
        }
        ldatabase.execSQL(
                "create table memberTable " +
                        "(me_meetingId VARCHAR," +
                        "me_firstName VARCHAR," +
                        "me_lastName VARCHAR," +
                        "me_userIs VARCHAR," +
                        "me_company VARCHAR," +
                        "me_role VARCHAR," +
                        "me_photo VARCHAR)");


        ldatabase.execSQL(
                "create table registrationTable " +
                        "(re_id VARCHAR," +
                        "re_question VARCHAR," +
                        "re_type VARCHAR," +
                        "re_language VARCHAR," +
                        "re_response VARCHAR," +
                        "re_attendeId VARCHAR)");

    }

    @Override
    public boolean insertList(Object list) {
        return false;
    }

    /**
     * Reads each column by name into the User constructor's parameter order; the cursor must sit
     * on a row that has every one of these 32 columns.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        return new User(
                cursor.getString(cursor.getColumnIndex("us_id")),
                cursor.getString(cursor.getColumnIndex("us_username")),
                cursor.getString(cursor.getColumnIndex("us_email")),
                cursor.getString(cursor.getColumnIndex("us_forgotten_password_time")),
                cursor.getString(cursor.getColumnIndex("us_created_on")),
                cursor.getString(cursor.getColumnIndex("us_last_login")),
                cursor.getString(cursor.getColumnIndex("us_active")),
                cursor.getString(cursor.getColumnIndex("us_linkedin_id")),
                cursor.getString(cursor.getColumnIndex("us_twitter_id")),
                cursor.getString(cursor.getColumnIndex("us_moderate")),
                cursor.getString(cursor.getColumnIndex("us_user_alias")),
                cursor.getString(cursor.getColumnIndex("us_first_name")),
                cursor.getString(cursor.getColumnIndex("us_last_name")),
                cursor.getString(cursor.getColumnIndex("us_role")),
                cursor.getString(cursor.getColumnIndex("us_company")),
                cursor.getString(cursor.getColumnIndex("us_linkedin_url")),
                cursor.getString(cursor.getColumnIndex("us_twitter_user")),
                cursor.getString(cursor.getColumnIndex("us_public_account")),
                cursor.getString(cursor.getColumnIndex("us_facebook_url")),
                cursor.getString(cursor.getColumnIndex("us_googleplus_url")),
                cursor.getString(cursor.getColumnIndex("us_site_url")),
                cursor.getString(cursor.getColumnIndex("us_photo_url")),
                cursor.getString(cursor.getColumnIndex("us_motto")),
                cursor.getString(cursor.getColumnIndex("us_longitude")),
                cursor.getString(cursor.getColumnIndex("us_latitude")),
                cursor.getString(cursor.getColumnIndex("us_long_bio")),
                cursor.getString(cursor.getColumnIndex("us_user_token")),
                cursor.getString(cursor.getColumnIndex("us_user_qr")),
                cursor.getString(cursor.getColumnIndex("us_phone")),
                cursor.getString(cursor.getColumnIndex("us_eventid")),
                cursor.getString(cursor.getColumnIndex("us_ticketId")),
                cursor.getString(cursor.getColumnIndex("us_delegateId"))
        );

    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean update(Object object) {
        // keep the ticket and delegate type of the stored user
        User newUser = (User)object;
        // A stored user is required here, since its ticket id and delegate type are read without a
        // null check.
        User currentUser = getUser();
        newUser.setTicketId(currentUser.getTicketId());
        newUser.setDelegateType(currentUser.getDelegateType());

        // The merged user goes to Preferences only; userTable is not written, and the result is
        // always true.
        Preferences.putUser((User)newUser, context);

        return true;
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
    public ContentValues getContentValues(Object object) {
        // us_forgotten_password_time, us_last_login and us_user_token are not put, so a row
        // inserted from these values leaves those columns null.
        ContentValues contentValues = new ContentValues();
        contentValues.put("us_id", ((User)object).getId());
        contentValues.put("us_username", ((User)object).getUsername());
        contentValues.put("us_email", ((User)object).getEmail());
        contentValues.put("us_created_on", ((User)object).getCreated_on());

        contentValues.put("us_active", ((User)object).getActive());
        contentValues.put("us_linkedin_id", ((User)object).getLinkedin_id());
        contentValues.put("us_twitter_id", ((User)object).getTwitter_id());
        contentValues.put("us_moderate", ((User)object).getModerate());

        contentValues.put("us_user_alias", ((User)object).getUser_alias());
        contentValues.put("us_first_name", ((User)object).getFirst_name());
        contentValues.put("us_last_name", ((User)object).getLast_name());
        contentValues.put("us_role", ((User)object).getRole());

        contentValues.put("us_company", ((User)object).getCompany());
        contentValues.put("us_linkedin_url", ((User)object).getLinkedin_url());
        contentValues.put("us_twitter_user", ((User)object).getTwitter_user());
        contentValues.put("us_public_account", ((User)object).getPublic_account());
        contentValues.put("us_facebook_url", ((User)object).getFacebook_url());
        contentValues.put("us_googleplus_url", ((User)object).getGoogleplus_url());
        contentValues.put("us_site_url", ((User)object).getSite_url());
        contentValues.put("us_photo_url", ((User)object).getPhoto_url());
        contentValues.put("us_motto", ((User)object).getMotto());
        contentValues.put("us_longitude", ((User)object).getLongitude());
        contentValues.put("us_latitude", ((User)object).getLatitude());
        contentValues.put("us_long_bio", ((User)object).getLong_bio());

        contentValues.put("us_user_qr", ((User)object).getQr());
        contentValues.put("us_phone", ((User)object).getPhone());
        // Written as an empty string whatever event the user belongs to.
        contentValues.put("us_eventid", "");
        contentValues.put("us_ticketId", ((User)object).getTicketId());
        contentValues.put("us_delegateId", ((User)object).getDelegateType());
        return contentValues;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public void printErrorLog(String message) {

    }

    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    /**
     * Callers such as getUserId and statusOfUserForThisEvent treat a null result as no signed-in
     * user.
     */
    @Override
    public User getUser() {
        return Preferences.getUser(context);
    }

    /**
     * The listener is ignored; the user is returned directly.
     */
    @Override
    public User getUser(IRepositoryResponse listener) {
        return (User) getUser();
    }



    @Override
    public void login(String email, String password, String eventId, LoginCallback callback) {

    }

    /**
     * Uses the eventId loaded by the last getInstance call, then reports the same UserInfo with
     * request code 18 before returning.
     */
    @Override
    public void saveUser(UserInfo info, IRepositoryResponse listener) {
        insertUser(info, eventId);
        listener.onResponse(info, 18);
    }

    @Override
    public void saveList(ArrayList<User> itemList, IRepositoryResponse listener) {

    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String fieldName) {
        return null;
    }


    /**
     * On success the reply's user is merged through update, keeping the stored ticket and delegate
     * type, and the whole UserInfo is reported with code 18.
     */
    public Response.Listener<UserInfo> insertUpdateSuccessListener(final VolleyResponseListener listener) {
        return new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                updateUser(response.getUser());
                listener.onResponse(response, 18);
            }
        };
    }


    /**
     * Same merge as insertUpdateSuccessListener, but only the User is passed on, with code 38.
     */
    public Response.Listener<UserInfo> insertUpdateUserSuccessListener(final VolleyResponseListener listener) {
        return new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                updateUser(response.getUser());
                listener.onResponse(response.getUser(), 38);
            }
        };
    }


    /**
     * On success the stored user is replaced through insertUser with the current eventId and the
     * UserInfo is reported with code 18.
     */
    public Response.Listener<UserInfo> insertUserSuccessListener(final VolleyResponseListener listener) {
        return new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                insertUser(response, eventId);
                listener.onResponse(response, 18);
            }
        };
    }

    /**
     * Unlike update, nothing is carried over from the stored user, so its ticket id and delegate
     * type are lost unless the new user already has them. The Firebase token is saved next to it
     * under "firebaseToken".
     */
    public void insertUser(UserInfo user, String eventId) {
        User currentUser = user.getUser();
        currentUser.setEventLoggedIn(eventId);
        currentUser.setClientUuid(user.getClientUuid());
        Preferences.putUser(currentUser, context);
        Preferences.put("firebaseToken", user.getFirebaseToken(), context);
    }

    /**
     * Copies the attendee's ticket id and category id into the stored user; a null attendee leaves
     * Preferences unchanged, and true is returned either way.
     */
    public boolean updateUserInfo(Attendee attendee) {
        User user = Preferences.getUser(context);
        if (attendee!=null){
            user.setTicketId(attendee.getTicket_id());
            user.setDelegateType(attendee.getCategory_id());
            Preferences.putUser(user, context);
        }
        return true;
    }


    /**
     * Needs a stored user, since the photo url is set on it without a null check.
     */
    public boolean updatePictureUser(String path) {
        User user = Preferences.getUser(context);
        user.setPhoto_url(path);
        Preferences.putUser(user, context);
        return true;
    }

    public boolean updateUser(User user) {
        update(user);
        return true;
    }

    /**
     * Looks up the attendee record for userId through ORMAttendee and copies it in via
     * updateUserInfo(Attendee).
     */
    public void updateUserInfo(String userId) {
        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(userId);
        updateUserInfo(attendee);
    }

    /**
     * Returns 0 when no user is stored, 2 when the user is an attendee of eventId, and 1 (guest)
     * otherwise. Example: stored user, eventId "E1" with 5 attendees and isUserAttendee returning
     * true gives 2; with 0 attendees it gives 1.
     */
    public int statusOfUserForThisEvent(String eventId, Context context) {
        // Calling getInstance here also resets the shared context and eventId.
        User user = getInstance(context).getUser();
        if (user == null) return 0;//non-user scanner

        try {
            // The count is thrown away; only an exception from it is caught and logged, while the
            // later count call is not guarded.
            ORMAttendee.getInstance(context).getAttendeeCount(eventId);
        } catch (Exception e) {

            Utils.printMessage("IOException "+e.getLocalizedMessage());
        }

        // A null or empty eventId skips the attendee checks and yields guest.
        if (eventId !=null && !eventId.equals("")) {
            if (ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) return 1;//guest

            // Boolean.TRUE.equals makes a null lookup result count as not an attendee.
            if (Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId)))
                return 2;//attendee
        }
        return 1;//guest

    }

    /**
     * Reports through webResponse instead of returning a code. When attendeesFound is false the
     * user is treated as allowed and gets onRefreshRequest(true). A null user gets
     * onRefreshRequestIsNotUser(0).
     */
    public void statusOfUserForThisEvent(User user, boolean attendeesFound, String eventId, Context context, final IRefreshIsUserAttendeeBack webResponse, final int requestCode, final Object arg) {

        if (attendeesFound) {

            if (user == null) {//isn't user
                webResponse.onRefreshRequestIsNotUser(0, context);
            } else {
                // With no attendees stored for the event, the user's own attendee record is
                // requested from ECAttendeesService; its response must be a Boolean, which is
                // passed on with requestCode and arg, and errors go to onRefreshErrorRequest.
                if (ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) {
                    if (ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) {
                        ECAttendeesService.handleRequestMyAttendeeAndInsertIfFound(context, eventId, new VolleyResponseListener() {
                            @Override
                            public void onResponse(Object response, int requestType) {
                                webResponse.onRefreshRequest((Boolean) response, requestCode, arg);
                            }

                            @Override
                            public void onError(String message) {
                                webResponse.onRefreshErrorRequest();
                            }
                        },user.getId(),false);
                    }
                } else {
                    // The lookup may run twice; a true result reports onRefreshRequest(true),
                    // false reports code 1, and a null result sends no callback at all.
                    if (Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {//it's an attendee
                        webResponse.onRefreshRequest(true, requestCode, arg);
                    } else {
                        if (Boolean.FALSE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {//isn't an attendee
                            webResponse.onRefreshRequestIsNotUser(1, context);//need to alert user
                        }
                    }
                }
            }
        } else {
            webResponse.onRefreshRequest(true, requestCode, arg);
        }
    }

    /**
     * Returns "" when no user is stored.
     */
    public String getUserId(Context context){
        User user = Preferences.getUser(context);
        if(user != null)
            return user.getId();
        else return "";
    }

    /**
     * Stores null as the user; userTable and the saved Firebase token are left unchanged.
     */
    public void deleteUser(){
        Preferences.putUser(null,context);
    }

    /**
     * Updates every userTable row whose us_id equals userId, through databaseOperation. It needs
     * getInstance first, because dbHelper and databaseOperation are set only there.
     */
    public void updateUserQR(String userQR, String userId){
        cidatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("us_user_qr", userQR);
        String[] arrayPlayerIDs = {userId};
        databaseOperation.update(User.class, cidatabase, "userTable", "us_id=?", arrayPlayerIDs, contentValues);
    }
}
