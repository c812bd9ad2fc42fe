/*
 * Exercises DoCheckinOnSessionUseCase with a session DTO passed in by the caller. Each method
 * builds the use case over the shared repository field and runs it with an empty string as the
 * second argument and the shared response callback. It then builds the CheckinResult it expects:
 * false when the session has not started, true when check-in should succeed.
 */
package com.jalnono.eccore.test;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.CheckinResult;
import com.jalnono.eccore.model.SessionDTO;
import com.jalnono.eccore.repositories.CheckinRepository;
import com.jalnono.eccore.useCases.checkin.DoCheckinOnSessionUseCase;

public class CheckinOnSessionUseCaseTest {


    /**
     * Shared by both methods and handed unchanged to every use case built here, together with the
     * response field below.
     */
    CheckinRepository repository;
    IRepositoryResponse response;




    /*
    * @given Session not started
    * @when make checkin request
    * @then problem making checkin
    * */

    public void execute_givenSessionMustDoCheckinNotSuccessfull(SessionDTO dto) {

        DoCheckinOnSessionUseCase useCase;
        useCase = new DoCheckinOnSessionUseCase(repository);
        useCase.execute(dto,"",response);
        CheckinResult result =  new CheckinResult(false);

    }




    public void execute_givenSessionMustDoCheckinSuccessfull(SessionDTO dto) {

        DoCheckinOnSessionUseCase useCase;
        useCase = new DoCheckinOnSessionUseCase(repository);
        useCase.execute(dto,"",response);
        CheckinResult result = new CheckinResult(true);

    }
}
