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
     * Reads eventId through context, not mContext; the default is an empty string when nothing is
     * stored.
     */
    public String getEventActual(){
        Utils.printMessage("::: getEventActual "+Preferences.getString("eventId","",context));
        return Preferences.getString("eventId","",context);
    }

    /**
     * Writes eventId through context; calling toString on it throws if context is null.
     */
    public void inserEventActual(String id){
        Utils.printMessage("::: inserEventActual "+id+" "+context.toString());
        Preferences.put("eventId", id, context);
    }
}
