/*
 * Packs four yes/no flags into one 4-bit code, most significant bit first: the multievent
 * preference, the ISPRIVATE preference, an on-event bit, and whether the repository has a user.
 */
package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.utilities.Preferences;

public class GetAppStatus {
    private IUserRepository repository;
    private Context context;


    public GetAppStatus(IUserRepository repository, Context context){
        this.repository=repository;
        this.context=context;
    }
    /*
    Flags position
        0=multievent
        1=private
        2=eventLogged
        3=loggedOnApp
     */
    public int execute(){

        boolean multievent=Preferences.getBoolean("ismultievent",false,context);
        boolean isprivate=Preferences.getBoolean("ISPRIVATE",false,context);
       // This bit is fixed at 0, so the value-2 bit of the result stays clear.
       boolean isonEvent=false;
        boolean isLoggedOnApp = new IsUserLoggedOnApp(repository, context).execute();
        String multieventBit=(multievent)?"1":"0";
        String privateBit=(isprivate)?"1":"0";
        String onEventBit=(isonEvent)?"1":"0";
        String loggedOnAppBit=(isLoggedOnApp)?"1":"0";
        // Example: multievent true, private false, user present gives "1001", which parses in base
        // 2 to 9.
        int value=Integer.parseInt(multieventBit+privateBit+onEventBit+loggedOnAppBit,2);
        return value;

    }
}
