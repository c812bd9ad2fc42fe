/*
 * Looks up the stored user's status for an event through ORMUser, using the context saved by the
 * last getInstance call, which also opens a new DatabaseHandler.
 */
package com.jalnono.eccore.manager;

import android.content.Context;

import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMUser;

public class UserManager {

    private static Context mContext;
    private static UserManager ourInstance = new UserManager();
    private static DatabaseHandler mDatabase;

    public static UserManager getInstance(Context c) {
        mDatabase = new DatabaseHandler(c);
        mContext = c;
        return ourInstance;
    }

    public int userStatus(String eventId){
        return ORMUser.getInstance(mContext).statusOfUserForThisEvent(eventId, mContext);
    }
}
