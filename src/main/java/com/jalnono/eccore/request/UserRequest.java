/*
 * Factories for user endpoints: a login POST, a profile GET and a profile-update PUT, each
 * returned for the caller to queue. Login sends the credentials as form parameters with null
 * headers. The update builds auth headers from StaticResources.currentUser. The GET and the PUT
 * each attach an inline RetryPolicy with a five-minute timeout whose retry() rethrows, so the
 * first failure goes straight to the error listener.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.connector.GsonPUTRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserRequest implements IRequest {

    /**
     * Always returns null; callers use the static factories instead.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }

    public static GsonPOSTRequest<UserInfo> getLoginRequest(Context context, String email, String password, String eventId, Response.Listener<UserInfo> listener, IErrorListener errorListener) {
        Map<String, String> headers = null;
        Map<String, String> params = new HashMap<String, String>();
        params.put("user", email);
        params.put("password", password);

        // client_id is sent only when an event id is given.
        if ( eventId != null ) {
            params.put("client_id", eventId);
        }

        Type type = null;

        // Uses the GsonPOSTRequest constructor without the leading boolean flag that the other
        // POSTs in this package pass.
        return new GsonPOSTRequest<UserInfo>("https://portal.example/api/v2/users/login", UserInfo.class, headers, params, listener, errorListener, context, null);
    }

    public static GsonGETRequest<UserInfo> getUserInfoRequest(Response.Listener<UserInfo> listener, IErrorListener errorListener, Context context, String idUser){
        String url = String.format("https://portal.example/api/v2/users/%s", idUser);

        Class<UserInfo> model = UserInfo.class;
        Map<String, String> params = new HashMap<String, String>();
        Type type = null;

        // Headers are null and params are empty, so this GET carries no auth headers of its own.
        GsonGETRequest<UserInfo> result = new GsonGETRequest<UserInfo>(url, model, null, params, listener, errorListener, context, type);
        // The timeout is 300000 ms, which is 5 minutes. retry() rethrows the error, so Volley
        // does not retry.
        RetryPolicy policy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 300000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 1;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        result.setRetryPolicy(policy);
        return result;
    }

    public static GsonPUTRequest<UserInfo> putUserUpdateInfoRequest(Context context, String firstName, String lastName, String company, String designation, String phoneNumber, String siteUrl, String shortBio, String facebookUrl, String twitterUrl, String linkedinUrl, String motto, Double latitude, Double longitude, String userId, String attendeeId, Response.Listener<UserInfo> listener, IErrorListener errorListener){

        Map<String, String> params = new HashMap<String, String>();

        params.put("first_name", firstName);
        params.put("last_name", lastName);
        // long_bio takes shortBio. The motto and facebookUrl arguments feed motto
        // and facebook_url as shown, and twitterUrl is sent as twitter_user.
        params.put("long_bio", shortBio);
        params.put("company", company);
        params.put("facebook_url", facebookUrl);
        // String.valueOf on a null Double returns the text "null", so a missing coordinate is sent
        // as that string rather than being left out.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("linkedin_url", linkedinUrl);
        params.put("motto", motto);
        params.put("phone", phoneNumber);
        params.put("site_url", siteUrl);
        params.put("user_id", userId);
        params.put("twitter_user", twitterUrl);
        params.put("role", designation);
        params.put("attendee_id",attendeeId);

        Gson gson = new Gson();
        // The user comes from the static StaticResources.currentUser, not from ORMUser, so that
        // field must be set before this is called.
        User user = StaticResources.currentUser;

        String url = String.format("https://portal.example/api/v2/users/%s/update_profile", userId);
        Type type = null;
        Map<String, String> headers = Utils.getHeaders(user, context);

        // The false flag matches the one TermRequest passes to its POST.
        GsonPUTRequest<UserInfo> result = new GsonPUTRequest<UserInfo>(false, url, UserInfo.class, headers, params, listener, errorListener, context, null);
        // Same timeout as getUserInfoRequest, but it reports a retry count of 2 and retry() rethrows the error.
        RetryPolicy policy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 300000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 2;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        result.setRetryPolicy(policy);
        return result;
    }
}
