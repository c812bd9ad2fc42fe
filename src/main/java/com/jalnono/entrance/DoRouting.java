/*
 * Chooses the entrance screen from an app status code and an event status code, and opens it
 * through RoutingManager. The no-argument getDestiny builds new GetAppStatus and GetEventStatus
 * objects on every call and passes their codes to the two-argument overload. That overload checks
 * the cases in order and opens the first match. The returned number says which screen was opened:
 * 1 events list, 0 full banner flow, 2 login, -1 full banner flow as fallback.
 */
package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

public class DoRouting {
    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;
    public DoRouting(Activity activity){
        this.activity=activity;

    }
    public int getDestiny(){
        ORMUser ormUser=ORMUser.getInstance(activity);
        ORMConfig ormConfig=ORMConfig.getInstance(activity);
        this.getAppStatus =new GetAppStatus(ormUser,activity);
        this.getEventStatus=new GetEventStatus(ormUser,ormConfig,activity);
        return this.getDestiny(this.getAppStatus.execute(),this.getEventStatus.execute());
    }

    /**
     * Example: appStatus 9 (multievent, user present) with eventStatus 1 (no event, user present)
     * misses the first three checks and matches the fourth, opening the events list and returning
     * 1.
     */
    public int getDestiny(int appStatus,int eventStatus){
        // Only a non-multievent app whose event status is 5 (event stored, no user, private) takes
        // the else branch straight to login.
        if(Preferences.getBoolean("ismultievent",false,this.activity) || eventStatus!=5) {
            if ((appStatus == 8||appStatus == 10) && eventStatus == 0) {
                RoutingManager.getInstance().openMainActivityAndEvents(this.activity);
                return 1;
            }
            FullBannerRoutingEntranceUseCase fullBannerRoutingEntranceUseCase;
            if( appStatus==8 && eventStatus==4){
                fullBannerRoutingEntranceUseCase= new FullBannerRoutingEntranceUseCase(this.activity,new ORMUser());
                fullBannerRoutingEntranceUseCase.execute();
                return 0;
            }
            // Order matters: 8 with 0 is already taken by the first check, so this case catches 8
            // with 5, and 12 or 14 with 0 or 5.
            if ( ((appStatus==12||appStatus==14)||(appStatus==8)) && (eventStatus==0||eventStatus==5)) {
                RoutingManager.getInstance().openMainActivityAndLogin(this.activity);
                return 2;
            }
            if (((appStatus==9||appStatus==11)||(appStatus == 13 || appStatus == 15)) && eventStatus==1) {

                RoutingManager.getInstance().openMainActivityAndEvents(this.activity);
                return 1;
            }
            if (((appStatus==9||appStatus==11)||(appStatus == 13 || appStatus == 15)) && (eventStatus==6||eventStatus==7)) {
                fullBannerRoutingEntranceUseCase= new FullBannerRoutingEntranceUseCase(this.activity,new ORMUser());
                fullBannerRoutingEntranceUseCase.execute();
                return 0;
            }
        }
        else {
            //No multievent, private event and no user logged => open login
            RoutingManager.getInstance().openMainActivityAndLogin(this.activity);
            return 2;
        }
        // Any pair not matched above ends here.
        FullBannerRoutingEntranceUseCase fullBannerRoutingEntranceUseCase= new FullBannerRoutingEntranceUseCase(this.activity,new ORMUser());
        fullBannerRoutingEntranceUseCase.execute();
        return -1;
    }
}
