/*
 * A user counts as logged on exactly when the repository's getUser returns non-null.
 */
package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.interfaces.IUserRepository;

public class IsUserLoggedOnApp {
    private IUserRepository repository;
    private Context context;



    public IsUserLoggedOnApp(IUserRepository repository, Context context){
        this.repository=repository;
        this.context=context;
    }
    public boolean execute(){
        return (repository.getUser()!=null);
    }
}
