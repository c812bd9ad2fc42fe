/*
 * Checks through the terms repository whether any term is pending, so callers can decide if terms
 * must be requested. The result comes back through the callback.
 */
package com.jalnono.terms.domain;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.Term;

/**
 * This class is the pending terms use case
 */

public class IsNeededToRequestTermsUseCase {
    private ITermsRepository termsRepository;
    private IRepositoryResponse mResponse;
    private IUserRepository userRepository;

    public IsNeededToRequestTermsUseCase(ITermsRepository<Term> termsRepository) {
        this.termsRepository = termsRepository;
    }

    /**
     * This constructor also takes the user repository that execute hands to isAnyPendingTerm.
     */
    public IsNeededToRequestTermsUseCase(IUserRepository userRepository,
                                         ITermsRepository<Term> termsRepository) {
        this.termsRepository = termsRepository;
        this.userRepository = userRepository;
    }

    public void execute(IRepositoryResponse response) {
            // The arguments here go callback first, then user repository, which is the reverse of
            // isAnyUserPendingTerm.
            termsRepository.isAnyPendingTerm( response, userRepository);
    }
}
