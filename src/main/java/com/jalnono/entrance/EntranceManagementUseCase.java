/*
 * Drives the app entrance by asking IsNeededToRequestTermsUseCase whether terms must be requested,
 * then branching on the status it reports. Status 50 goes through OpenLinkedinUseCase, then either
 * to DoRouting or, when an event id is stored, to that event's registration configuration. Status
 * 49 fetches the terms and opens the terms screen. The errors "no user found" and, for a user
 * without an id, "Action not allowed" fall back to DoRouting. The event id is read from
 * preferences once in the constructor, so execute works with the value stored at construction
 * time.
 */
package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.LinkedlinActivityRequest;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.useCases.registration.UseCaseGetEventRegistration;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.terms.domain.FetchTermsUseCase;
import com.jalnono.terms.domain.IsNeededToRequestTermsUseCase;

public class EntranceManagementUseCase {
    private IUserRepository userRepository;
    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;
    private DoRouting doRouting;
    private ITermsRepository termsRepository;
    private DefaultTermRepository defaultTermRepository;
    private String eventId;


    public EntranceManagementUseCase(Activity activity, IUserRepository userRepository, ITermsRepository iTermsRepository,IConfigEventRepository configEventRepository){
        this.userRepository=userRepository;
        this.termsRepository=iTermsRepository;
        this.activity=activity;
        this.getAppStatus =new GetAppStatus(userRepository,activity);
        this.getEventStatus=new GetEventStatus(userRepository,configEventRepository,activity);
        this.doRouting=new DoRouting(activity);
        this.defaultTermRepository=new DefaultTermRepository(activity);
        // An empty string here means no event is selected; execute uses it to choose DoRouting
        // over the registration lookup.
        this.eventId = Preferences.getString("eventId", "", this.activity);
    }
    public void execute(){
        IsNeededToRequestTermsUseCase isNeededToRequestTermsUseCase =
                new IsNeededToRequestTermsUseCase(this.userRepository,this.termsRepository);
        isNeededToRequestTermsUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int currentStatus) {
                // Statuses 50 and 49 are tested separately, with no else, so any other status
                // routes nowhere from this callback.
                if(currentStatus== 50) {

                    new OpenLinkedinUseCase(activity, new LinkedlinActivityRequest() {
                        @Override
                        public void linkedinSetUp(boolean isComplete) {
                            // An incomplete setup routes nowhere from here.
                            if(isComplete) {
                                if ( "".equals(eventId)) {
                                    // The returned screen code is ignored because DoRouting has
                                    // already opened the screen itself.
                                    doRouting.getDestiny();
                                } else {
                                    // Refreshes the registration list, then reads this event's
                                    // configuration locally. A failed request reads the stored
                                    // configuration just the same.
                                    ECEventService.handleRequestEventRegistrationList(activity, userRepository.getUser().getId(), new VolleyResponseListener() {
                                        @Override
                                        public void onError(String message) {
                                            onResponse(null, 0);
                                        }

                                        @Override
                                        public void onResponse(Object response, int status) {
                                            // Neither the response nor the status is read. The
                                            // lookup below takes the configuration for the stored
                                            // eventId from the local ORM store.
                                            ORMEventRegistrationConfiguration ormEventRegistrationConfiguration=new ORMEventRegistrationConfiguration(activity);
                                            UseCaseGetEventRegistration useCase= new UseCaseGetEventRegistration(eventId, ormEventRegistrationConfiguration);
                                            useCase.execute(new IRepositoryResponse() {
                                                @Override
                                                public void onResponse(Object object, int currentStatus) {
                                                    // When no configuration is stored for the event,
                                                    // routing falls back to DoRouting's general
                                                    // decision.
                                                    if(object==null){
                                                        doRouting.getDestiny();
                                                        return;
                                                    }
                                                    EventRegistrationConfiguration configuration=((EventRegistrationConfiguration)object) ;
                                                    // The registration form takes precedence over the
                                                    // banner and main menu.
                                                    if(configuration.hasToShowRegistrationForm()){
                                                        RoutingManager.getInstance().openRegistrationActivity(activity);
                                                        return;
                                                    }
                                                    // Otherwise the full banner flow picks between the
                                                    // event's banner and the main menu.
                                                    FullBannerRoutingEntranceUseCase useCase=new FullBannerRoutingEntranceUseCase(activity,userRepository);
                                                    useCase.execute();
                                                }

                                                // A lookup error routes nowhere.
                                                @Override
                                                public void onError(String errorMessage) {

                                                }
                                            });
                                        }

                                    });
                                }
                            }
                        }
                    }).execute();
                }
                if(currentStatus==49) {
                    // The fetched object is not read. Any response leads to the terms screen for
                    // the stored event, while an error leaves routing undone.
                    new FetchTermsUseCase(eventId,defaultTermRepository,termsRepository).execute(activity, userRepository.getUser().getId(), new IRepositoryResponse() {
                        @Override
                        public void onResponse(Object object, int currentStatus) {
                            // specialStatus is written before the terms screen is opened.
                            Preferences.put("specialStatus", 17, activity);
                            RoutingManager.getInstance().openTermAndConditionActivity(activity,eventId);
                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    });

                }
            }

            @Override
            public void onError(String errorMessage) {
                // Only these two messages are handled; any other message leaves routing undone.
                switch (errorMessage) {

                    case "no user found":
                        doRouting.getDestiny();
                        break;

                    case "Action not allowed":
                        // A user with a non-empty id gets no routing on this error; only a missing
                        // or empty id goes through DoRouting.
                        if(userRepository.getUser().getId()==null || userRepository.getUser().getId().equals("")) {
                            doRouting.getDestiny();
                        }
                        break;

                }


            }
        });
    }
}
