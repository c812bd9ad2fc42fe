package com.jalnono.terms.domain;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.services.ECTermsService;

/**
 * This class is the Fetch terms use case,
 * fetch the terms and save them on mobile
 */

public class FetchTermsUseCase {
    private ITermsRepository sourceRepository;
    private ITermsRepository destinationRepository;
    private IRepositoryResponse mResponse;
    private String eventId;

    public FetchTermsUseCase(String eventId, ITermsRepository<Term> sourceRepository,
                             ITermsRepository<Term> destinationRepository) {
        this.sourceRepository = sourceRepository;
        this.destinationRepository = destinationRepository;
        this.eventId = eventId;
    }

    /**
     * Fetches the user's terms from the source repository and saves the list into the destination
     * repository. The caller's response gets the save result or the fetch error.
     */
    public void execute(Context context, String userId, final IRepositoryResponse response) {
        // users/{id}/terms takes the user's id, in this request as in the one below.
        sourceRepository.getList(userId, new IRepositoryResponse() {
            @Override
            public void onError(String error) {
                response.onError(error);
            }

            @Override
            public void onResponse(Object object, int responseCode) {
                // The source must return a Term.ListTerms; any other type throws
                // ClassCastException here.
                Term.ListTerms list = (Term.ListTerms)object;
                destinationRepository.saveList(list, response);
            }
        });
        // This request starts right after getList without waiting for it and reports to the same
        // response, so that response can be called more than once.
        ECTermsService.getTermsListsRequest(context, userId, response);
    }
}
