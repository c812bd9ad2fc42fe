/*
 * Converts a LeadDTO to a Lead and hands it, with the DTO's event id, to
 * LeadRepository.saveSharingData.
 */
package com.jalnono.myleads.useCases;

import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.myleads.repositories.LeadRepository;

public class SaveLeadSharingDataUseCase {
    private LeadRepository repository;

    public SaveLeadSharingDataUseCase(LeadRepository repository) {
        this.repository = repository;
    }

    public void execute(LeadDTO lead, ICompletion completion) {
        // The Lead gets null as its first argument, because the event id goes to the repository
        // separately. The DTO's shareMyContact is not read here.
        Lead leadToRegister = new Lead(null, lead.getUserId(), lead.getAttendeeId(), lead.getRate(), lead.getNote());
        repository.saveSharingData(leadToRegister, lead.getEventId(), completion);
    }
}
