/*
 * Implements LeadRepository over Volley. Each working operation builds a request with LeadsService
 * and adds it to a VolleyConnector queue. Results therefore arrive later through the supplied
 * IRepositoryResponse or ICompletion, never as return values. The save methods turn a Lead plus a
 * separate event id into a LeadDTO before posting.
 */
package com.jalnono.myleads.repositories;

import android.content.Context;

import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.services.LeadsService;

import java.util.ArrayList;

public final class DefaultLeadRepository implements LeadRepository {
    private Context context;
    private VolleyConnector connector;

    public DefaultLeadRepository(Context context) {
        this.context = context;
        // The connector from VolleyConnector.getInstance is kept for both save paths.
        this.connector = VolleyConnector.getInstance(context);
    }

    private void saveRemotely(Lead lead, String eventId, ICompletion completion) {
        // The event id comes from the parameter, not from the lead; the post uses the LeadsService
        // overload with no sharing flag.
        LeadDTO leadDTO = new LeadDTO(eventId, lead.getUserId(), lead.getAttendeeId(), lead.getNote(), lead.getRate());
        CustomStringRequestContext postRequest = LeadsService.getPostRequest(context, leadDTO, completion);
        connector.addToRequestQueue(postRequest);
    }

    @Override
    public void getList(String eventId, IRepositoryResponse response) {
        VolleyConnector connector = VolleyConnector.getInstance(context);
        // The anonymous callback forwards success and error to the caller's response unchanged.
        CustomJsonArrayRequestContext request = LeadsService.getRequest(context, eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object result, int requestcode) {
                response.onResponse(result, requestcode);
            }

            @Override
            public void onError(String errorMessage) {
                response.onError(errorMessage);
            }
        });
        connector.addToRequestQueue(request);
    }

    @Override
    public void save(Lead lead, String eventId, ICompletion completion) {
        saveRemotely(lead, eventId, completion);
    }

    @Override
    public void saveSharingData(Lead lead, String eventId, ICompletion completion) {
        LeadDTO leadDTO = new LeadDTO(eventId, lead.getUserId(), lead.getAttendeeId(), lead.getNote(), lead.getRate());
        // Builds the same DTO as save, but posts it through the overload that takes a sharing
        // flag, passed as true here.
        CustomStringRequestContext postRequest = LeadsService.getPostRequest(context, leadDTO, true, completion);
        connector.addToRequestQueue(postRequest);
    }

    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse response) {
    }

    @Override
    public void getListBySearchwordAndEventid(String seachWord, String idEvent, IRepositoryResponse response) {
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {
    }

    @Override
    public void saveList(ArrayList list, IRepositoryResponse response) {
    }
}
