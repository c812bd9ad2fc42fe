/*
 * Builds the two OAuth token requests for one token endpoint: a client_credentials grant and a
 * refresh_token grant. The first hashes a value from StaticResources with SHA-256, hex-encodes the
 * digest as the signature, and stores both the raw value and the signature in Preferences. The
 * refresh request reads that stored signature back, so getTokenRequest must have run at least once
 * before it; otherwise the refresh sends the default empty signature. Both send form-encoded
 * bodies with Basic credentials and an X-App-Details header that holds the app token serialized to
 * JSON.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.manager.AppTokenManager;
import com.jalnono.eccore.model.Token;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class TokenRequest implements IRequest{

    /**
     * Always returns null; the static factories below are what callers use.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }

    public static GsonPOSTRequest<Token> getTokenRequest(Response.Listener<Token> listener, IErrorListener errorListener, Context mContext) {

        String url = String.format("https://portal.example/api/v2/oauth/token/");

        final Map<String, String> params = new HashMap<String, String>();

        boolean proxy = false;

        // If SHA-256 is unavailable, the catch only logs. Params then stay empty, and the request
        // is still built with no grant_type or signature.
        try {
            String aut = StaticResources.getRegEx();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            md.update(aut.getBytes());
            byte[] digest = md.digest();
            String authcodify = Utils.bytesToHexString(digest);

            // The raw value is kept under "aut" and in StaticResources, and the hex digest under
            // "signatureCodified". getRefreshTokenRequest reads that last key.
            Preferences.put("aut", aut, mContext);

            StaticResources.setAuthorization(aut);
            Preferences.put("signatureCodified", authcodify, mContext);

            params.put("grant_type", "client_credentials");
            params.put("signature", authcodify);
        } catch (NoSuchAlgorithmException e) { Utils.printMessage(e.getMessage());}

        Map<String, String> headers = null;
        // Any exception while filling headers is only logged. The map keeps whichever entries were
        // added before the failure, and the request is still returned.
        try {
            headers = new HashMap<String, String>();
            String credentials = StaticResources.getCredentials();
            Gson gson = new Gson();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("X-App-Details", gson.toJson(AppTokenManager.getInstance().getToken()));
            headers.put("authorization", "Basic " + credentials);
        } catch (Exception e) { Utils.printMessage(e.getMessage());}

        Type type = null;
        return new GsonPOSTRequest<Token>(proxy, url, Token.class, headers, params , listener, errorListener, mContext, null);

    }

    public static GsonPOSTRequest<Token> getRefreshTokenRequest(Response.Listener<Token> listener, IErrorListener errorListener, Context mContext) {

        String url = String.format("https://portal.example/api/v2/oauth/token/");

        final Map<String, String> params = new HashMap<String, String>();

        boolean proxy = false;

        // A failure here, for example while reading the refresh token from ORMToken, is logged and
        // leaves params partly filled. The request is still sent.
        try {
            // If no token request has stored a signature yet, this falls back to "".
            String signatureCodified = Preferences.getString("signatureCodified", "", mContext);
            params.put("grant_type", "refresh_token");
            params.put("signature", signatureCodified);
            String refresh_token = ORMToken.getInstance(mContext).getRefreshToken();
            params.put("refresh_token", refresh_token);

        } catch (Exception e) { Utils.printMessage(e.getMessage());}

        Map<String, String> headers = new HashMap<String, String>();

        Gson gson = new Gson();
        headers.put("accept: ", "application/json");

        // Unlike getTokenRequest, header building here is outside any try, so an exception from
        // AppTokenManager or Gson reaches the caller.
        headers.put("X-App-Details", gson.toJson(AppTokenManager.getInstance().getToken()));
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("authorization", "Basic " + StaticResources.getCredentials());

        Type type = null;

        return new GsonPOSTRequest<Token>(proxy, url, Token.class, headers, params , listener, errorListener, mContext, null);

    }
}
