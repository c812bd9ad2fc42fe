// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Pages of the platform's web site that the app opens in a WebView: the forgotten password.
package com.jalnono.backend;

import com.google.gson.JsonObject;

final class SiteRoutes extends Routes {

    SiteRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        s.sitePage("GET", "account/forgot_password_mobile", this::forgotPasswordForm);   // LoginFragment
        s.sitePage("POST", "account/forgot_password_mobile", this::forgotPassword);
    }

    private static BackendServer.Resp page(String body) {
        return BackendServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Forgot your password?"
                + "</title></head><body><h1>Forgot your password?</h1>" + body + "</body></html>");
    }

    private Object forgotPasswordForm(Req r) {
        return page("<form method=\"post\" action=\"/account/forgot_password_mobile\"><p>Your e-mail</p>"
                + "<input type=\"email\" name=\"email\"><button type=\"submit\">Send</button></form>");
    }

    /** A known e-mail gets a reset (its time is recorded on the user); an unknown one is told so. */
    private Object forgotPassword(Req r) {
        String email = nz(r.p("email")).trim();
        for (JsonObject u : db.table("users").values()) {
            if (email.equalsIgnoreCase(Store.str(u, "email"))) {
                // Only the request time is recorded here; no e-mail is sent, although the page
                // below says a link was sent.
                u.addProperty("forgotten_password_time", String.valueOf(Store.now()));
                return page("<p>We have sent a link to reset your password to " + esc(email) + ".</p>");
            }
        }
        return page("<p>There is no account with the e-mail " + esc(email) + ".</p>");
    }
}
