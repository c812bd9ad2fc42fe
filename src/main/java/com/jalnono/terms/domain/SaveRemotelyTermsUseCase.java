/*
 * Sends one term's acceptance to the destination repository, which saves it for an event. The
 * term, user id and accept value are fixed at construction and reused on every execute.
 */
package com.jalnono.terms.domain;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;

/**
 * This class is the Save remotely terms use case,
 * save accept terms on backend
 */

public class SaveRemotelyTermsUseCase {
    private String userId;
    private ITermsRepository destinationRepository;
    private Term term;
    private String accept;

    private IRepositoryResponse mResponse;

    public SaveRemotelyTermsUseCase(ITermsRepository<Term> destinationRepository,
                             String userId, Term term, String accept) {
        this.destinationRepository = destinationRepository;
        this.accept = accept;
        this.term = term;
        this.userId = userId;
    }

    public void execute(Context context, String EventId, IRepositoryResponse response) {
        // The event id comes from each call, not the constructor, and the outcome is delivered
        // only through response.
        destinationRepository.saveTerm(EventId, term, accept, response);
    }
}
