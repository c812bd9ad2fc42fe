/*
 * Base list adapter that reports zero rows and returns no views, so a subclass has to override
 * getCount and getView to show anything. It adds an access check on a status value set through
 * setStatus. When status is not 2, the check shows a registration alert through mListenerUserback
 * if one is set and an attendance alert otherwise, then returns false. Privileges are looked up
 * per event through the given context.
 */
package com.jalnono.eccore.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.EventPrivileges;

public class BaseEcAdapter extends BaseAdapter {
    public IUserRegistrationBack mListenerUserback;
    /**
     * Starts at 0, so isUserAllowed denies access until setStatus passes 2.
     */
    public int status;
    public String mEventID = "";



    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    public boolean isUserAllowed(Context pContext) {
        if (status != 2) {
            if (mListenerUserback != null) {
                showUserAlertForLogin(mListenerUserback, pContext);
            } else {
                Utils.showAlert(pContext.getString(R.string.user_attendance_required), pContext);
            }
            return false;
        } else {
            return true;
        }
    }

    public void setStatus(int pStatus) {
        status = pStatus;
    }

    public void showUserAlertForLogin(IUserRegistrationBack pUserRegistration,Context pContext) {
        Utils.showAlertUserLogged(pContext.getString(R.string.user_registration_required), pUserRegistration, pContext);
    }

    public EventPrivileges getEventPrivileges(String pEventId, Context context) {
        return ORMPrivileges.getInstance(context).getPrivilegesList(pEventId);
    }
}
