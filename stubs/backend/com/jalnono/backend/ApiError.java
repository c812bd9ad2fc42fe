// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Error answers in the shapes the app's error parsers read.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * An error answer. The body is a flat object of strings, read by ECError (status, code, msg,
 * error_description; GsonPOSTRequest needs msg non-null) and by VolleyErrorHelper (a
 * Map&lt;String,String&gt; with "error"). The session register/leave calls parse JsonAPIError
 * instead, so {@link #jsonApi} also adds an "errors" array with "detail".
 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final JsonObject body;

    private ApiError(int status, String msg, String description) {
        super(msg);
        this.status = status;
        body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("code", String.valueOf(status));
        body.addProperty("msg", msg);
        body.addProperty("error_description", description);
        body.addProperty("error", msg);
    }

    static ApiError of(int status, String msg, String description) {
        return new ApiError(status, msg, description);
    }

    /** 401; "Invalid token" makes the app refresh its token. */
    static ApiError unauthorized(String msg) {
        return new ApiError(401, msg, msg);
    }

    static ApiError invalidToken() {
        return unauthorized("Invalid token");
    }

    /** 403 "Action not allowed" (app constant ERROR_ACTION_NOT_ALOWED). */
    static ApiError notAllowed() {
        return new ApiError(403, "Action not allowed", "The token's user may not do this");
    }

    /** 403 with the app's ERROR_ACCESSING_ATTENDEES text. */
    static ApiError noAttendeeAccess() {
        return new ApiError(403, "You don't have permissions to access this event attendees", "Private event");
    }

    /** 404 "Incorrect details" (app constant ERROR_404_INCORRECTDETAILS): bad login. */
    static ApiError incorrectDetails() {
        return new ApiError(404, "Incorrect details", "Unknown user or wrong password");
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found", what + " not found");
    }

    /** An error that also carries a JSON:API "errors" list, for the session register/leave calls. */
    static ApiError jsonApi(int status, String detail) {
        ApiError e = new ApiError(status, detail, detail);
        JsonObject item = new JsonObject();
        item.addProperty("status", String.valueOf(status));
        item.addProperty("title", switch (status) { case 401 -> "Unauthorized"; case 403 -> "Forbidden"; case 404 -> "Not Found"; default -> "Unprocessable Entity"; });
        item.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(item);
        e.body.add("errors", errors);
        return e;
    }
}
