package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.utilities.Preferences;

/**
 * Stores the current event id in preferences rather than in a table.
 */
public class ORMInfo extends ORMbase {
    private static ORMInfo ourInstance = new ORMInfo();
    private static Context mContext;

    private static SQLiteDatabase cidatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMInfo() {
    }

    /**
     * Keeps the passed context in a static field as well as replacing the shared helper.
     */
    public static ORMInfo getInstance(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        dbHelper = dbh.getDbHelper();
        mContext = context;
        return ourInstance;
    }

    /**
     * Reads eventId through the context given to getInstance; the default is an empty string when
     * nothing is stored.
     */
    public String getEventActual(){
        Utils.printMessage("::: getEventActual "+Preferences.getString("eventId","",mContext));
        return Preferences.getString("eventId","",mContext);
    }

    /**
     * Writes eventId through the context given to getInstance.
     */
    public void inserEventActual(String id){
        Utils.printMessage("::: inserEventActual "+id+" "+mContext.toString());
        Preferences.put("eventId", id, mContext);
    }
}
