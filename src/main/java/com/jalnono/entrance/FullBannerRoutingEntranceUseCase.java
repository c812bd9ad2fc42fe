/*
 * Opens the full-screen banner for the stored event when one exists, the main menu when none does,
 * and the events list when no event id is stored. It reads the event id and user once in the
 * constructor. It then classifies event privacy and user presence into userOnEvent (0 to 3, as in
 * EventRoutingEntranceUseCase) and passes that code to the banner screen.
 */
package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

public class FullBannerRoutingEntranceUseCase {
    private IUserRepository userRepository;
    private Activity activity;
    private ITermsRepository termsRepository;
    private String eventId;
    private User user;
    private int userOnEvent;



    public FullBannerRoutingEntranceUseCase(Activity activity, IUserRepository userRepository){
        this.userOnEvent=userOnEvent;
        this.userRepository=userRepository;
        this.termsRepository=termsRepository;
        this.activity=activity;
        this.eventId = Preferences.getString("eventId", "", this.activity);
        this.user= userRepository.getUser();
    }
    public void execute(){
        // With no event selected, the configuration and banner lookups are skipped.
        if(eventId.equals("")){
            RoutingManager.getInstance().openMainActivityAndEvents(activity);
            return ;
        }
        EventConfig mconfig=ORMConfig.getInstance(activity).getConfigFromEvent(eventId);

        // 0 = public logged, 1 = public not logged, 2 = private logged, 3 = private not logged
        if(!mconfig.isEventPrivate()  && user==null) userOnEvent =1;
        if(!mconfig.isEventPrivate()&&user!=null) userOnEvent =0;
        if(mconfig.isEventPrivate() && user!=null) userOnEvent =2;
        if(mconfig.isEventPrivate() && user==null) userOnEvent =3;
        // Only banners of type "full" for this event are counted, so an event that has banners
        // only of other types goes to the main menu.
        if(ORMBanner.getInstance(activity).getCountBannerWithType(eventId,"full")>0) {
            RoutingManager.getInstance().openFullBanner(activity, eventId,userOnEvent);
        }else {
            RoutingManager.getInstance().openMainMenuActivity(activity);
        }

    }

}
