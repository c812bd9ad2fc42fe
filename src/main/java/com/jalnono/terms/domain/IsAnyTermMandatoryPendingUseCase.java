/*
 * Asks the terms repository whether any mandatory term is still pending, and passes the caller's
 * callback straight through.
 */
package com.jalnono.terms.domain;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;

/**
 * This class verify if exist any
 * mandatory pending term
 */

public class IsAnyTermMandatoryPendingUseCase {
    private String eventId;
    private IRepositoryResponse mResponse;
    private ITermsRepository termsRepository;

    public IsAnyTermMandatoryPendingUseCase(String eventId,
                                            ITermsRepository<Term> termsRepository) {
        this.eventId = eventId;
        this.termsRepository = termsRepository;
    }

    public void execute(Context context, IRepositoryResponse response) {
            // The result and any error arrive only through the response callback, and execute
            // returns nothing.
            termsRepository.isAnyMandatoryPendingTerm(response);
    }
}
