package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Token;
import com.jalnono.eccore.utilities.Preferences;

/**
 * Singleton holding the OAuth access and refresh tokens. It still creates tokenTable, but the
 * tokens themselves live in preferences under "token" and "refresh", the keys that Preferences
 * keeps with the other credentials and that logout empties.
 */
public class ORMToken extends ORMbase {

    /**
     * Created once when the class loads; getInstance only swaps the shared context.
     */
    private static ORMToken ourInstance = new ORMToken();

    private ORMToken() {
    }

    /**
     * Every call overwrites the shared static context, so createErrorListener and the preference
     * reads use the latest caller's context.
     */
    public static ORMToken getInstance(Context context) {
        ORMbase.context = context;
        return ourInstance;
    }

    /**
     * Column names must match what DatabaseHandler.getToken and isToken query.
     */
    public void create(SQLiteDatabase db) {
        // A plain "create table": execSQL throws if it runs on a database that already has the
        // table.
        db.execSQL("create table " + StaticResources.B_TOKEN_TABLE + " (" +
                StaticResources.B_TOKEN_ACCESS_TOKEN + " VARCHAR," +
                "refresh_token VARCHAR)");
    }

    /**
     * Returns "" rather than null when no token has been stored yet.
     */
    public String getToken() {
        return Preferences.getString("token", "", context);
    }

    /**
     * Returns "" rather than null when no refresh token has been stored yet.
     */
    public String getRefreshToken() {
        return Preferences.getString("refresh", "", context);
    }

    /**
     * A null token is not stored: Preferences drops null values, so the previous token stays. A
     * stored token also resets the recovery attempts counted by createErrorListener.
     */
    public void insertToken(Token token) {
        // Each key is written on its own, so a null refresh token keeps the old refresh token even
        // when the access token changes.
        Preferences.put("token", token.getAccess_token(), context);
        Preferences.put("refresh", token.getRefresh_token(), context);
        restoreAsKForTokenTries();
    }

    /**
     * Volley listener for the client-credentials request. It stores both tokens, then passes the
     * Token on with SERVICE_TOKEN (17).
     */
    public Response.Listener<Token> insertTokenSuccessListener(final VolleyResponseListener listener) {
        return new Response.Listener<Token>() {
            @Override
            public void onResponse(Token token) {
                // Tokens are stored before the listener runs, so the listener can read them
                // through getToken.
                insertToken(token);
                // With a null listener the tokens are still stored.
                if (listener != null) {
                    listener.onResponse(token, StaticResources.SERVICE_TOKEN);
                }
            }
        };
    }

    /**
     * Same as insertTokenSuccessListener for the refresh request, answering with
     * SERVICE_REFRESH_TOKEN (42).
     */
    public Response.Listener<Token> insertRefreshTokenSuccessListener(final VolleyResponseListener listener) {
        return new Response.Listener<Token>() {
            @Override
            public void onResponse(Token token) {
                // Same order as the client-credentials listener: store the tokens first, then
                // notify.
                insertToken(token);
                if (listener != null) {
                    listener.onResponse(token, StaticResources.SERVICE_REFRESH_TOKEN);
                }
            }
        };
    }
}
