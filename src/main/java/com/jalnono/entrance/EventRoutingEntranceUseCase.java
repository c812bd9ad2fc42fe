/*
 * Opens the main menu or the login screen for the event whose id is stored in preferences. The
 * constructor reads the event id and the current user once. execute loads that event's
 * configuration from ORMConfig and sorts the pair (private or public, user or none) into the code
 * userOnEvent, then switches on it. Only a private event without a user leads to login; the other
 * three codes open the main menu.
 */
package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

public class EventRoutingEntranceUseCase {
    private IUserRepository userRepository;
    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;
    private DoRouting doRouting;
    private ITermsRepository termsRepository;
    private DefaultTermRepository defaultTermRepository;
    private String eventId;
    private User user;
    private int userOnEvent;



    public EventRoutingEntranceUseCase(Activity activity, IUserRepository userRepository, IConfigEventRepository configEventRepository){
        this.userOnEvent=userOnEvent;

        FullBannerRoutingEntranceUseCase fullBannerRoutingEntranceUseCase =
                new FullBannerRoutingEntranceUseCase(activity,userRepository);
        this.userRepository=userRepository;
        this.termsRepository=termsRepository;
        this.activity=activity;
        this.getAppStatus =new GetAppStatus(userRepository,activity);
        this.getEventStatus=new GetEventStatus(userRepository,configEventRepository,activity);
        this.doRouting=new DoRouting(activity);
        this.defaultTermRepository=new DefaultTermRepository(activity);
        this.eventId = Preferences.getString("eventId", "", this.activity);
        // The user is captured here, so a login or logout after construction does not change what
        // execute decides.
        this.user= userRepository.getUser();
    }
    public void execute(){
        // The configuration comes from ORMConfig's shared instance, not from the
        // configEventRepository given to the constructor.
        EventConfig mconfig=ORMConfig.getInstance(activity).getConfigFromEvent(eventId);

        // 0 = public logged, 1 = public not logged, 2 = private logged, 3 = private not logged
        if(!mconfig.isEventPrivate()  && user==null) userOnEvent =1;
        // The four checks are mutually exclusive, so exactly one of them sets userOnEvent. For
        // example, a private event with a user present gives 2.
        if(!mconfig.isEventPrivate()&&user!=null) userOnEvent =0;
        if(mconfig.isEventPrivate() && user!=null) userOnEvent =2;
        if(mconfig.isEventPrivate() && user==null) userOnEvent =3;


        // Cases 0, 1 and 2 lead to the same main menu call.
        switch (userOnEvent){
            case 2:
                RoutingManager.getInstance().openMainMenuActivity(activity);
                break;
            case 3:
                RoutingManager.getInstance().openMainActivityAndLogin(activity);
                break;
            case 0:
                RoutingManager.getInstance().openMainMenuActivity(activity);
                break;
            case 1:
                RoutingManager.getInstance().openMainMenuActivity(activity);
                break;
        }

    }

}
