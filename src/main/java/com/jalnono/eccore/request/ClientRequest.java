/*
 * Builds the Volley GET for the app's client configuration, decoded into one Client object, with
 * its own retry policy.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Client;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClientRequest implements IRequest {

    public static GsonGETRequest<Client> getClientRequest(final Response.Listener<Client> successListener, final IErrorListener errorListener, Context context, String menuId) {
        String url = "https://api.platform.example/api/v2/apps/YOUR_APP_ID";
        Type responseType = new TypeToken<Client>() {
        }.getType();
        GsonGETRequest<Client> request = new GsonGETRequest<Client>(url, Client.class, null, null, successListener, errorListener, context);
        // DefaultRetryPolicy takes a 300000000 ms initial timeout (about 83 hours), one retry and
        // a backoff multiplier of 1.0. Volley adds timeout times multiplier on each retry, so the
        // retry waits up to 600000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000000,
                1,
                1.0f));
        return request;
    }

    /**
     * Returns null; the static factory is the entry point.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
