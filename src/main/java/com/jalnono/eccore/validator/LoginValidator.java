/*
 * Treats a user as logged in when the ORMUser singleton for the stored context returns a user,
 * querying it on every call.
 */
package com.jalnono.eccore.validator;

import android.content.Context;

import com.jalnono.eccore.database.ORMUser;

public class LoginValidator {

    public boolean isUserLogged;

    public Context context;

    public boolean isUserLoggedOnApp(){
        if(ORMUser.getInstance(context).getUser()==null)
            return false;
        else
            return true;
    }

    public LoginValidator(Context context){
        this.context=context;
    }

}
