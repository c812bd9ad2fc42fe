package com.jalnono.myleads.domain.interactor;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.myleads.repositories.LeadRepository;

/**
 * Builds the use cases of the leads list. Each one answers its response with an ArrayList of Lead
 * read from the local store, where only the leads whose attendee is stored for the event are
 * listed.
 */
public class UseCaseLeadsFactory {

    /**
     * One use case, run once per execute.
     */
    public interface UseCase {
        /**
         * Answers through onResponse or onError of the response given.
         */
        void execute(IRepositoryResponse response);
    }

    private final Context context;
    private final String eventId;
    private final LeadRepository repository;

    public UseCaseLeadsFactory(Context context, String eventId, LeadRepository repository) {
        this.context = context;
        this.eventId = eventId;
        this.repository = repository;
    }

    /**
     * The user's leads in the event. Online they are downloaded first (the download replaces the
     * stored ones); a failed download reaches onError. Offline the stored leads are given.
     */
    public UseCase getLeads() {
        return new UseCase() {
            @Override
            public void execute(final IRepositoryResponse response) {
                if (!Utils.isOnline(context)) {
                    // Offline, the stored leads are answered at once with request code 29. Online,
                    // the code comes from the repository.
                    response.onResponse(ORMLeads.getInstance(context).getLeadByUserIdEventId(eventId), 29);
                    return;
                }
                repository.getList(eventId, new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object result, int requestCode) {
                        // The download's result object is not passed on; the stored leads are read
                        // again once it has run.
                        response.onResponse(ORMLeads.getInstance(context).getLeadByUserIdEventId(eventId), requestCode);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        response.onError(errorMessage);
                    }
                });
            }
        };
    }

    /**
     * Stored leads of the event whose attendee's first or last name contains the word.
     */
    public UseCase getLeadsBySearchWord(final String eventId, final String searchWord) {
        return new UseCase() {
            @Override
            public void execute(IRepositoryResponse response) {
                // Same request code as the offline getLeads answer.
                response.onResponse(ORMLeads.getInstance(context).getLeadBySearchWordAndEventId(eventId, searchWord), 29);
            }
        };
    }
}
