/*
 * Builds Volley success listeners that forward survey responses to a caller-supplied listener,
 * each tagged with its own code: 24 for sessions, 20 for speakers and 21 for post-event surveys.
 * None of the storage methods touch the database; each returns false or null or does nothing, so
 * no survey data is kept locally. getInstance still refreshes the shared static helper, context
 * and event id before it returns the single shared instance.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class ORMSurvey extends ORMbase implements DatabaseOperation, IORM {

    private static ORMSurvey ourInstance = new ORMSurvey();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;
    /**
     * These are the class's own static context and event id, separate from those in ORMbase, and
     * each getInstance call overwrites them.
     */
    private static Context context;
    private static String eventId;

    public static ORMSurvey getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getDbHelper();
        ORMSurvey.context = context;
        new DatabaseOperationRequest<>();
        // When no event id is stored, the empty string is the default.
        eventId = Preferences.getString("eventId", "", ORMSurvey.context);
        return ourInstance;
    }

    private ORMSurvey() {
    }

    public void insertSessionSurvey(String session) {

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
    public void create(SQLiteDatabase cidatabase) {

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
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String originalQuery) {
        return null;
    }

    /**
     * The raw response string is passed through unparsed; when responseListener is null the
     * response is dropped without any error.
     */
    public Response.Listener<String> routingSurveySessionSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (responseListener != null)
                    responseListener.onResponse(response, 24);
            }
        };
    }

    /**
     * Same pass-through as the session listener, reporting code 20 instead.
     */
    public Response.Listener<String> routingSurveySpeakerSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (responseListener != null)
                    responseListener.onResponse(response, 20);
            }
        };
    }

    /**
     * Same pass-through again, reporting code 21 for the post-event survey.
     */
    public Response.Listener<String> routingSurveyPostEventSuccessListener(
            final VolleyResponseListener responseListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (responseListener != null)
                    responseListener.onResponse(response, 21);
            }
        };
    }

    @Override
    public void printErrorLog(String detail) {

    }
}
