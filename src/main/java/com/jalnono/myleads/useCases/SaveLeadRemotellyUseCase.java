/*
 * Posts a LeadDTO directly through LeadsService and the Volley queue, without a LeadRepository.
 * The request carries the DTO's own shareMyContact choice, and completion receives the outcome.
 */
package com.jalnono.myleads.useCases;

import android.content.Context;

import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.services.LeadsService;

public final class SaveLeadRemotellyUseCase {
    private Context context;

    public SaveLeadRemotellyUseCase(Context context) {
        this.context = context;
    }

    public void execute(LeadDTO lead, ICompletion completion) {
        CustomStringRequestContext postRequest = LeadsService.getPostRequest(context, lead, lead.getShareMyContact(), completion);
        // The connector is looked up on each call rather than stored.
        VolleyConnector connector = VolleyConnector.getInstance(context);
        connector.addToRequestQueue(postRequest);
    }
}
