/*
 * Asks the terms repository whether the user held by a given user repository has any pending term,
 * and reports through the supplied callback.
 */
package com.jalnono.terms.domain;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.Term;

/**
 * This class is the Any terms Pending use case,
 * check mobile user
 */


public class IsAnyTermPendingUseCase {
    private ITermsRepository termsRepository;
    private IRepositoryResponse mResponse;
    private String eventId;

    public IsAnyTermPendingUseCase(ITermsRepository<Term> termsRepository) {
        this.eventId = eventId;
        this.termsRepository = termsRepository;
    }

    public void execute(IUserRepository userRepository, IRepositoryResponse response) {
            // The user repository is passed with each call, not at construction, so one instance
            // can check different user sources.
            termsRepository.isAnyUserPendingTerm( userRepository, response);
    }
}
