/*
 * Builds a MeetUser for the signed-in person by copying company, photo and role from the stored
 * User. The first and last names are joined through Utils, and the user id comes from
 * FirebaseManager's current user rather than from the stored record.
 */
package com.jalnono.eccore.mapper;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.model.User;

public class MapperMeetUser {

    public static MeetUser getMeetUser(Context context){
        // getUser's result is used without a null check, so a stored user must exist before this
        // is called.
        User user = ORMUser.getInstance(context).getUser();
        MeetUser meetUser = new MeetUser();
        meetUser.setCompany(user.getCompany());
        meetUser.setName(Utils.getFullName(user.getFirst_name(),user.getLast_name()));
        meetUser.setPhoto(user.getPhoto_url());
        meetUser.setRole(user.getRole());
        meetUser.setUserUuid(FirebaseManager.getInstance().getCurrentUserUid());
        return meetUser;
    }

}
