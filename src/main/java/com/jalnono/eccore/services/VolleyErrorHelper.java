/*
 * Turns a Volley error into a message for the user. getMessage tests the error type in a fixed
 * order: timeout, then server or auth failure, then network. Anything else falls back to a generic
 * string resource. Server and auth failures go to handleServerError, which may take the text from
 * the response body. Inputs that are not one of these Volley types, including null, get the
 * generic message.
 */
package com.jalnono.eccore.services;

import android.content.Context;
import android.content.res.Resources;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class VolleyErrorHelper {
    /**
     * Returns a message for the user that describes the given error.
     */

    public static String getMessage(Object error, Context context) {
        // TimeoutError is checked first and mapped to the server-down string, not the no-internet
        // one.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.services_generic_server_down);

        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.services_no_internet);
        } else {
            return context.getResources().getString(R.string.servces_generic_error);
        }
    }

    /**
     * Checks if the error is due to network problems.
     */
    private static boolean isNetworkProblem(Object error) {
        // In Volley, NoConnectionError is itself a NetworkError, so the first test already covers
        // it.
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }


    /**
     * Checks if the error is server related.
     */
    private static boolean isServerProblem(Object error) {
        // AuthFailureError is grouped with ServerError, so both can yield a message read from the
        // response body.
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Handles the server error; for 401, 404 and 422 responses it reads the "error" field
     * of the JSON object in errorResponse.data.
     */
    @SuppressWarnings({"unchecked", "null"})
    private static String handleServerError(Object error, Context context) {
        String returnMessage = "";

        VolleyError volleyError = (VolleyError) error;
        NetworkResponse response = volleyError.networkResponse;

        if (response != null) {
            // Only 401, 404 and 422 have their body read. Any other status, such as 500, yields
            // the server-down string.
            if (response.statusCode == 401 || response.statusCode == 404 || response.statusCode == 422) {
                try {
                    // Extracting data from json object

                    Gson gson = new Gson();

                    // The body is decoded with the platform default charset and must be a flat
                    // JSON object of strings. A body like {"error":"Invalid token"} returns
                    // "Invalid token". A non-object body or nested values make Gson throw, and the
                    // catch falls back to the error's own message, which may be null.
                    Map<String, String> errorMessageJson = gson.fromJson(new String(response.data), new TypeToken<Map<String, String>>() {
                    }.getType());

                    if (errorMessageJson != null && errorMessageJson.containsKey("error")) {
                        returnMessage = errorMessageJson.get("error");
                    } else {
                        returnMessage = volleyError.getMessage();
                    }
                } catch (Exception e1) {
                    Utils.printMessage(e1.getMessage());
                    returnMessage = volleyError.getMessage();
                }
            } else {
                returnMessage = context.getResources().getString(R.string.services_generic_server_down);
            }
        } else {
            // With no network response at all, the generic error string is returned.
            returnMessage = context.getResources().getString(R.string.servces_generic_error);
        }

        return returnMessage;
    }

}
