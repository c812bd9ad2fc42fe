/*
 * Builds a 2- or 3-bit event code. The first bit says whether an event id is stored and the second
 * whether the repository has a user. The third bit, added only when an event is stored, says
 * whether its config marks it private. Results are 0 or 1 without an event and 4 to 7 with one.
 */
package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.utilities.Preferences;

public class GetEventStatus {
    private IUserRepository repository;
    private IConfigEventRepository configRepo;
    private Context context;
    private String eventId;


    public GetEventStatus(IUserRepository repository, IConfigEventRepository configEventRepository, Context context){
        this.repository=repository;
        this.configRepo=configEventRepository;
        this.eventId= Preferences.getString("eventId","",context);
        this.context=context;
    }
    /*
    Flags position
        0=ONEVENT
        1=ISLOGGED

    0&&X=NO EVENT
    1&&X& 0=PUBLIC
    1&&X& 1=PRIVATE
     */
    public int execute(){
        int first=(eventId.equals(""))?0:1;
        int last = -1;
        // A null repository counts as no user instead of being passed to IsUserLoggedOnApp.
        if(this.repository!=null){
            boolean isLoggedOnApp = new IsUserLoggedOnApp(repository, context).execute();
            last=(isLoggedOnApp)?1:0;
        }else{
            last=0;
        }

        String forBinary=String.valueOf(first)+String.valueOf(last);
        if(first==0) {
            return Integer.parseInt(forBinary, 2);
        }else{
            if(first==1){
                // Only the exact string "true" counts as private. Example: event stored, user
                // present and private gives "111", which is 7.
                int isPrivate= (configRepo.getConfigFromRepository(eventId).getIsprivate().equals("true"))?1:0;
                forBinary+=isPrivate;
                return Integer.parseInt(forBinary,2);
            }
        }
        return Integer.parseInt(forBinary,2);
    }
}
