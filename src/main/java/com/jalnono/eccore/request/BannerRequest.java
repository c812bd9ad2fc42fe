/*
 * Builds the Volley GET for an event's banners under the app's path and decodes the JSON array
 * into an ArrayList of Banner.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Banner;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BannerRequest implements IRequest {

    /**
     * No model class is passed; the List<Banner> type token given as the last argument tells
     * GsonGETRequest how to decode the array.
     */
    public static GsonGETRequest<ArrayList<Banner>> getBannerRequest(Response.Listener<ArrayList<Banner>> successListener, IErrorListener errorListener, Context context, String eventId) {
        String url = String.format("https://api.platform.example/api/v2/apps/%s/banners/%s", "YOUR_APP_ID", eventId);
        Type responseType = new TypeToken<List<Banner>>() {
        }.getType();
        return new GsonGETRequest<ArrayList<Banner>>(url, null, null, successListener, errorListener, context, responseType);
    }

    /**
     * Returns null; banners are requested through the static factory.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }
}
