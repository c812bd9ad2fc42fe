/*
 * Builds the Volley GET for an event's additional tabs under the app's path, decoded from a JSON
 * array into an ArrayList of Tabs.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Tabs;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabRequest implements IRequest {

    public static GsonGETRequest<ArrayList<Tabs>> getTabListRequest(final Response.Listener<ArrayList<Tabs>> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/apps/%s/additional_tabs/%s", "YOUR_APP_ID", eventId);
        Type responseType = new TypeToken<List<Tabs>>() {
        }.getType();
        // No model class is passed; the List<Tabs> type token given last drives decoding.
        return new GsonGETRequest<ArrayList<Tabs>>(url, null, null, successListener, errorListener, context, responseType);
    }

    /**
     * Returns null; tabs are requested through the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
