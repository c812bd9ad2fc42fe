/*
 * Lead storage contract: IRepository's list lookup keyed by event id, plus two asynchronous saves
 * that report through ICompletion, one of which posts with contact sharing.
 */
package com.jalnono.myleads.repositories;

import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;

public interface LeadRepository extends IRepository {
    @Override
    void getList(String eventId, IRepositoryResponse response);
    void save(Lead lead, String eventId, ICompletion completion);
    void saveSharingData(Lead lead, String eventId, ICompletion completion);
}
