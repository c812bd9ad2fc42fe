/*
 * Manages the signed-in user and that user's attendee status for an event. The current User lives
 * in Preferences: update, updateUserInfo, updatePictureUser, insertUser and deleteUser rewrite
 * that stored copy. Meanwhile, create defines userTable, memberTable and registrationTable, and
 * only updateUserQR changes rows in SQLite. The status methods combine the stored user with
 * ORMAttendee's cached attendees, and one overload falls back to ECAttendeesService when none are
 * cached. getInstance must run first: it sets the static context and eventId held in ORMbase,
 * which every other ORMbase subclass shares, plus this class's dbHelper and databaseOperation.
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
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMLastMessageRead extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Eagerly built shared instance. The public constructors can make others, but all of them read
     * the same static context and eventId.
     */
    private static ORMLastMessageRead ourInstance = new ORMLastMessageRead();
    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static DatabaseOperationRequest<User> databaseOperation;

    /**
     * Every call replaces the shared context, helper and operation object. It also reloads eventId
     * from the "eventId" preference, which defaults to an empty string.
     */
    public static ORMLastMessageRead getInstance(Context context) {
        ORMbase.context = context;
        dbHelper = new DatabaseHandler(ORMbase.context).getDbHelper();
        databaseOperation = new DatabaseOperationRequest<>();
        eventId = Preferences.getString("eventId", "", ORMbase.context);

        return ourInstance;
    }

    public ORMLastMessageRead() {
    }

    /**
     * context is static in ORMbase, so this assignment changes it for every instance and every
     * ORMbase subclass.
     */
    public ORMLastMessageRead(Context context) {
        this.context = context;
    }

    @Override
    public Integer countByEventByField(String condition, String eventID) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void create(SQLiteDatabase db) {

        // Only the userTable statement is guarded. A SQLException there is logged and the other
        // two tables are still created, while a failure on memberTable or registrationTable
        // propagates to the caller.
        try {
            db.execSQL("create table userTable (" +
                    "us_id VARCHAR," +
                    "us_username VARCHAR," +
                    "us_email VARCHAR," +
                    "us_forgotten_password_time VARCHAR," +
                    "us_created_on VARCHAR," +
                    "us_last_login VARCHAR," +
                    "us_active VARCHAR," +
                    "us_linkedin_id VARCHAR," +
                    "us_twitter_id VARCHAR," +
                    "us_moderate VARCHAR," +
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
                    "us_delegateId VARCHAR)");
        } catch (SQLException ex) {
            Utils.printMessage(ex.getMessage());
        }

        db.execSQL("create table memberTable (" +
                "me_meetingId VARCHAR," +
                "me_firstName VARCHAR," +
                "me_lastName VARCHAR," +
                "me_userIs VARCHAR," +
                "me_company VARCHAR," +
                "me_role VARCHAR," +
                "me_photo VARCHAR)");

        db.execSQL("create table registrationTable (" +
                "re_id VARCHAR," +
                "re_question VARCHAR," +
                "re_type VARCHAR," +
                "re_language VARCHAR," +
                "re_response VARCHAR," +
                "re_attendeId VARCHAR)");
    }

    @Override
    public void printErrorLog(String log) {

    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    /**
     * Builds the userTable row for a User. us_forgotten_password_time, us_last_login and
     * us_user_token are not set, us_eventid is always an empty string, and us_delegateId carries
     * the delegate type.
     */
    @Override
    public ContentValues getContentValues(Object object) {
        User myUser = (User) object;
        ContentValues iniValues = new ContentValues();
        iniValues.put("us_id", myUser.getId());
        iniValues.put("us_username", myUser.getUsername());
        iniValues.put("us_email", myUser.getEmail());
        iniValues.put("us_created_on", myUser.getCreated_on());
        iniValues.put("us_active", myUser.getActive());
        iniValues.put("us_linkedin_id", myUser.getLinkedin_id());
        iniValues.put("us_twitter_id", myUser.getTwitter_id());
        iniValues.put("us_moderate", myUser.getModerate());
        iniValues.put("us_user_alias", myUser.getUser_alias());
        iniValues.put("us_first_name", myUser.getFirst_name());
        iniValues.put("us_last_name", myUser.getLast_name());
        iniValues.put("us_role", myUser.getRole());
        iniValues.put("us_company", myUser.getCompany());
        iniValues.put("us_linkedin_url", myUser.getLinkedin_url());
        iniValues.put("us_twitter_user", myUser.getTwitter_user());
        iniValues.put("us_public_account", myUser.getPublic_account());
        iniValues.put("us_facebook_url", myUser.getFacebook_url());
        iniValues.put("us_googleplus_url", myUser.getGoogleplus_url());
        iniValues.put("us_site_url", myUser.getSite_url());
        iniValues.put("us_photo_url", myUser.getPhoto_url());
        iniValues.put("us_motto", myUser.getMotto());
        iniValues.put("us_longitude", myUser.getLongitude());
        iniValues.put("us_latitude", myUser.getLatitude());
        iniValues.put("us_long_bio", myUser.getLong_bio());
        iniValues.put("us_user_qr", myUser.getQr());
        iniValues.put("us_phone", myUser.getPhone());

        iniValues.put("us_eventid", "");
        iniValues.put("us_ticketId", myUser.getTicketId());
        iniValues.put("us_delegateId", myUser.getDelegateType());

        return iniValues;


    }

    /**
     * The cursor must already be on a row. Every userTable column is read, including the ones
     * getContentValues leaves unset.
     */
    @Override
    public Object getEntity(Cursor cursor) {
        // The constructor arguments are positional, so this order must match the User constructor
        // exactly.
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
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    /**
     * Returns an empty array, whereas getValuesAsArray in ORMLanguages and ORMLeaderBoard returns
     * null.
     */
    @Override
    public Object[] getValuesAsArray(Object object) {
        return new Object[0];
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    /**
     * Saves the incoming User to Preferences after copying the stored user's ticket id and
     * delegate type onto it, so those two fields keep their stored values whatever the incoming
     * object held. It expects a user to be stored already, modifies the object passed in, and
     * always returns true.
     */
    @Override
    public boolean update(Object object) {

        User actualUser = this.getUser();
        User userFromOutSide = (User) object;
        userFromOutSide.setTicketId(actualUser.getTicketId());
        userFromOutSide.setDelegateType(actualUser.getDelegateType());

        Preferences.putUser(userFromOutSide, context);
        return true;

    }

    /**
     * Returns true whatever update does; update itself never returns false.
     */
    public boolean updateUser(User userFromOutSide) {
        update((Object) userFromOutSide);
        return true;
    }

    /**
     * Copies the attendee's ticket id, and its category id as the delegate type, into the stored
     * user. A null attendee leaves the stored user untouched, and true is returned either way.
     */
    public boolean updateUserInfo(Attendee attendee) {
        User actualUser = Preferences.getUser(context);
        if (attendee != null) {
            actualUser.setTicketId(attendee.getTicket_id());
            actualUser.setDelegateType(attendee.getCategory_id());
            Preferences.putUser(actualUser, context);
        }

        return true;
    }

    /**
     * Replaces only the photo URL of the stored user and always returns true.
     */
    public boolean updatePictureUser(String photoUrl) {
        User actualUser = Preferences.getUser(context);
        actualUser.setPhoto_url(photoUrl);
        Preferences.putUser(actualUser, context);

        return true;
    }

    /**
     * Decides from cached data alone. No stored user gives onRefreshRequestIsNotUser(0), a cached
     * non-attendee gives code 1, and a confirmed attendee gives onRefreshRequest(true). When the
     * event has no cached attendees, no callback runs at all. Calling getInstance here also resets
     * the shared context to the one passed in.
     */
    public void offlineStatusOfUserForThisEvent(final String eventId, final Context context, final IRefreshIsUserAttendeeBack interf, final int requestCode, final Object sender) {
        User user = ORMLastMessageRead.getInstance(context).getUser();
        if (user == null) {
            //IS NOT USER
            interf.onRefreshRequestIsNotUser(0, context);
        } else {
            int attendeeCount = ORMAttendee.getInstance(context).getAttendeeCount(eventId);

            if (attendeeCount != 0) {
                if (Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {
                    //IS ATTENDEE
                    interf.onRefreshRequest(true, requestCode, sender);
                } else {
                    //IS NOT ATTENDEE
                    interf.onRefreshRequestIsNotUser(1, context);
                }

            }

        }
    }


    /**
     * With prevalidateAttendee false, the listener always gets onRefreshRequest(true) at once,
     * even for a null user. Otherwise a null user gets code 0, and an event with no cached
     * attendees triggers a network lookup whose outcome arrives later through the callbacks. A
     * cached attendee falls through to onRefreshRequest(true), and a non-attendee gets code 1. If
     * isUserAttendee returns null, neither branch matches and the method returns without any
     * callback.
     */
    public void statusOfUserForThisEvent(User user, boolean prevalidateAttendee, final String eventId, final Context context, final IRefreshIsUserAttendeeBack interf, final int requestCode, final Object sender) {


        //validate the attendee...
        if (prevalidateAttendee) {

            if (user == null) {
                //IS NOT USER
                interf.onRefreshRequestIsNotUser(0, context);
                return;
            } else {

                if (ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) {

                    if (ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) {
                        // The request runs asynchronously for this user's id. Errors reach
                        // onRefreshErrorRequest, and a response reaches onRefreshRequest with the
                        // caller's requestCode and sender.
                        ECAttendeesService.handleRequestMyAttendeeAndInsertIfFound(
                                context,
                                eventId,
                                new VolleyResponseListener() {
                                    @Override
                                    public void onError(String message) {
                                        interf.onRefreshErrorRequest();
                                    }

                                    @Override
                                    public void onResponse(Object response, int responseCode) {
                                        // The response is cast to Boolean, so the service must
                                        // deliver a Boolean here; errors take the error path.
                                        interf.onRefreshRequest((Boolean) response, requestCode, sender);

                                    }
                                }
                                ,
                                user.getId(),
                                false
                        );
                    }
                    // Returning here keeps the final success callback from firing before the
                    // network lookup has answered.
                    return;

                } else {
                    // A true result leaves this block and reaches the success callback at the end
                    // of the method.
                    if (Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {
                        //IS ATTENDEE
                    } else {
                        if (Boolean.FALSE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {
                            //IS NOT ATTENDEE
                            interf.onRefreshRequestIsNotUser(1, context);
                        }
                        return;
                    }
                }

            }
        }

        interf.onRefreshRequest(true, requestCode, sender);

    }


    /**
     * Returns a synchronous status code: 0 when no user is stored, 2 when the cached attendees
     * include the user, and 1 otherwise. Code 1 covers an empty eventId, an event with no cached
     * attendees, and a non-attendee.
     */
    public int statusOfUserForThisEvent(String eventId, Context context) {


        User user = ORMLastMessageRead.getInstance(context).getUser();
        if (user == null) {
            //IS NOT USER
            return 0;
        } else {

            // An exception from this first count is only logged; the same count is queried again
            // below, outside the try.
            try {
                ORMAttendee.getInstance(context).getAttendeeCount(eventId);
            } catch (Exception ex) {
                Utils.printMessage("IOException " + ex.getLocalizedMessage());
            }

            // An empty eventId short-circuits before the attendee count is read. For example,
            // eventId "" returns 1 even when a user is stored.
            if (eventId.equals("") || ORMAttendee.getInstance(context).getAttendeeCount(eventId) == 0) {


                return 1;

            } else {
                if (Boolean.TRUE.equals(ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId))) {
                    //IS ATTENDEE
                    return 2;
                } else {
                    //IS NOT ATTENDEE
                    return 1;
                }
            }

        }
    }

    /**
     * Callers treat a null result as no signed-in user.
     */
    public User getUser() {
        return Preferences.getUser(context);
    }

    /**
     * Passes the attendee that ORMAttendee finds for this user id to updateUserInfo(Attendee),
     * which leaves the stored user unchanged when that lookup gives null.
     */
    public void updateUserInfo(String userId) {
        ORMAttendee dbAttendee = ORMAttendee.getInstance(context);
        Attendee attendee = dbAttendee.getAttendeeInfoFromEvent(userId);
        this.updateUserInfo(attendee);
    }

    /**
     * Tags the user with the event it logged into before storing it, and saves the Firebase token
     * under the "firebaseToken" preference.
     */
    public void insertUser(UserInfo sender, String eventId) {
        User user = sender.getUser();
        user.setEventLoggedIn(eventId);
        Preferences.putUser(user, context);
        Preferences.put("firebaseToken", sender.getFirebaseToken(), context);
    }

    /**
     * Writes only to the userTable row whose us_id matches, not to the User in Preferences, so
     * getUser does not return the new QR. dbHelper and databaseOperation must have been set by
     * getInstance.
     */
    public void updateUserQR(String qr, String userId) {
        cidatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("us_user_qr", qr);
        String[] filtro = new String[]{userId};
        databaseOperation.update(
                User.class,
                cidatabase,
                "userTable",
                "us_id=?",
                filtro,
                contentValues);

    }

    /**
     * Stores the received UserInfo under the shared eventId as it stands when the response
     * arrives, then passes it on with response code 18.
     */
    public Response.Listener<UserInfo> insertUserSuccessListener(final VolleyResponseListener completedHandle) {
        return new Response.Listener<UserInfo>() {

            @Override
            public void onResponse(UserInfo userInfo) {
                insertUser(userInfo, eventId);
                completedHandle.onResponse(userInfo, 18);
            }
        };
    }

    /**
     * Uses the context argument rather than the shared one, and returns an empty string when no
     * user is stored.
     */
    public String getUserId(Context context) {
        String userId = "";
        User myUser = Preferences.getUser(context);
        if (myUser != null) userId = myUser.getId();

        return userId;
    }

    /**
     * Passes null to Preferences.putUser to drop the stored user.
     */
    public void deleteUser() {
        Preferences.putUser(null, context);
    }
}
