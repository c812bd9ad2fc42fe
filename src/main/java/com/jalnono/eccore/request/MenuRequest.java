/*
 * Builds the Volley GET for an event's menu under the app's path, decoded into one Menu object.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Menu;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MenuRequest implements IRequest {

    /**
     * Decoding uses Menu.class directly, and the request gets a new, empty query map.
     */
    public static GsonGETRequest<Menu> getMenuListRequest(final Response.Listener<Menu> successListener, final IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/apps/YOUR_APP_ID/menu/%s", eventId);
        Type responseType = new TypeToken<Menu>() {
        }.getType();
        return new GsonGETRequest<Menu>(url, Menu.class, null, new HashMap<String,String>(), successListener, errorListener, context);

    }

    /**
     * Returns null; the menu request comes from the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
