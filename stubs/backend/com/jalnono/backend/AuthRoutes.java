// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Tokens, login, the user's own profile and photo, and terms.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AuthRoutes extends Routes {

    /** Profile fields the two update_profile calls send (UserRequest, UserService). */
    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "company", "role", "phone",
            "site_url", "motto", "long_bio", "facebook_url", "twitter_user", "linkedin_url", "latitude", "longitude"};
    /** The subset also kept on the user's attendee records. */
    private static final String[] ATTENDEE_FIELDS = {"first_name", "last_name", "company", "role", "site_url",
            "motto", "long_bio", "facebook_url", "twitter_user", "linkedin_url"};
    private static final Pattern TERM_VERSION = Pattern.compile("\"currentVersion\"\\s*:\\s*\"?([^\",}\\s]+)");

    private int photoCount;

    AuthRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        s.openRoute("POST", "oauth/token", this::token);              // TokenRequest (ECTokenService)
        s.route("POST", "users/login", this::login);                   // UserRequest.getLoginRequest
        s.route("GET", "users/{u}", this::userInfo);                   // UserRequest, UserService.getUserInfoRequest
        s.route("PUT", "users/{u}/update_profile", this::updateProfile); // UserRequest.putUserUpdateInfoRequest
        s.route("PUT", "users/update_profile", this::updateProfile);   // UserService ("users//update_profile")
        s.route("POST", "users/{u}/save_photo", this::savePhoto);      // SavePhotoService
        s.route("GET", "users/{u}/firebase_uid", this::firebaseUid);   // AttendeeRequest.getAttendeeFirebaseInfoRequest
        s.route("GET", "users/{u}/terms", this::terms);                // TermRequest.getTermsListsRequest
        s.route("OPTIONS", "users/{u}/terms", this::needAcceptTerms);  // TermRequest.getTermsNeedToAccepRequest
        s.route("POST", "users/{u}/terms", this::acceptTerms);         // TermRequest.postAcceptTermRequest
    }

    /**
     * Client credentials and refresh. The app sends "authorization: Basic " + getCredentials() and
     * the form field signature = sha256 hex of getRegEx(); both are checked against the same
     * environment variables the app's native stand-in reads.
     */
    private Object token(Req r) {
        String auth = r.header("authorization");
        if (!("Basic " + db.credentials).trim().equals(nz(auth).trim())) {
            throw ApiError.unauthorized("Invalid client credentials");
        }
        if (!Store.sha256Hex(db.regEx).equals(nz(r.p("signature")))) throw ApiError.unauthorized("Invalid signature");
        Store.Grant g = switch (nz(r.p("grant_type"))) {
            case "client_credentials" -> db.issue(null);
            case "refresh_token" -> db.refresh(r.p("refresh_token"));
            default -> throw ApiError.of(422, "Unsupported grant type", "grant_type must be client_credentials or refresh_token");
        };
        return obj("code", 200, "msg", "OK", "status", true, "access_token", g.access, "refresh_token", g.refresh,
                "token_type", "Bearer", "expires_in", Store.ACCESS_TTL_SECONDS);
    }

    /** Checks the password and ties the user to the token the app logged in with. */
    private Object login(Req r) {
        String login = nz(r.p("user")).trim();
        JsonObject user = null;
        for (JsonObject u : db.table("users").values()) {
            if (login.equalsIgnoreCase(Store.str(u, "email")) || login.equals(Store.str(u, "username"))) user = u;
        }
        if (user == null || !nz(r.p("password")).equals(Store.str(user, "password"))) throw ApiError.incorrectDetails();
        r.grant.userId = Store.str(user, "id");
        user.addProperty("last_login", String.valueOf(Store.now()));
        JsonObject info = obj("user", Store.view(user));
        info.addProperty("refresh_token", r.grant.refresh);
        // A custom token in the header.payload.signature form, whose payload names the user's uid.
        String uid = Store.str(user, "firebase_uid") != null ? Store.str(user, "firebase_uid") : "uid-" + r.grant.userId;
        String payload = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(obj("uid", uid).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        info.addProperty("firebase_token", "fb." + payload + "." + Store.sha256Hex(r.grant.refresh).substring(0, 24));
        info.addProperty("client_uuid", Store.str(db.client, "client_uuid"));
        return info;
    }

    private Object userInfo(Req r) {
        return obj("user", Store.view(self(r, r.var("u"))));
    }

    /** Form fields (users/{id}/update_profile) or a JSON body with user_id (users//update_profile). */
    private Object updateProfile(Req r) {
        String id = r.var("u") != null ? r.var("u") : r.p("user_id");
        if (id == null) throw ApiError.notFound("User");
        JsonObject user = self(r, id);
        List<JsonObject> attendees = db.byField("attendees", "user_id", id);
        for (String f : PROFILE_FIELDS) {
            String v = r.p(f);
            if (v == null || ((f.equals("latitude") || f.equals("longitude")) && v.equals("null"))) continue;
            user.addProperty(f, v);
        }
        for (String f : ATTENDEE_FIELDS) {
            if (r.p(f) != null) for (JsonObject a : attendees) a.addProperty(f, r.p(f));
        }
        return obj("user", Store.view(user));
    }

    /** Multipart part "photo"; the bytes are served back at the returned photo_url. */
    private Object savePhoto(Req r) {
        JsonObject user = self(r, r.var("u"));
        byte[] photo = r.files.get("photo");
        if (photo == null || photo.length == 0) throw ApiError.of(422, "No photo sent", "Expected a multipart part named photo");
        String path = "/uploads/users/" + r.var("u") + "/profile-" + (++photoCount) + ".png";
        db.uploads.put(path, photo);
        user.addProperty("photo_url", path);
        for (JsonObject a : db.byField("attendees", "user_id", r.var("u"))) a.addProperty("photo_url", path);
        return obj("photo_url", path);
    }

    private Object firebaseUid(Req r) {
        JsonObject user = db.require("users", r.var("u"), "User");
        String uid = Store.str(user, "firebase_uid");
        return obj("uid", uid != null ? uid : "uid-" + r.var("u"));
    }

    // ---- terms ----
    // users/{u}/terms names the user: the client's terms and the event terms of the user's events.

    private String termsUser(Req r) {
        return Store.str(db.require("users", r.var("u"), "User"), "id");
    }

    /** Client terms, and the event terms of the user's events. */
    private List<JsonObject> termsOf(String userId, String type) {
        Set<String> events = new LinkedHashSet<>();
        for (JsonObject a : db.byField("attendees", "user_id", userId)) events.add(Store.str(a, "event_id"));
        return db.where("terms", t -> type.equals(Store.str(t, "type"))
                && (type.equals("client") || events.contains(Store.str(t, "eventId"))));
    }

    private boolean accepted(String userId, JsonObject term) {
        JsonObject user = db.get("users", userId);
        return user != null && Store.contains(Store.arr(user, "_accepted_terms"), Store.str(term, "currentVersion"));
    }

    private JsonObject termView(JsonObject t, String userId) {
        JsonObject v = Store.view(t);
        v.remove("type");
        v.addProperty("accepted", String.valueOf(accepted(userId, t)));
        JsonObject ev = db.get("events", Store.str(t, "eventId"));
        if (ev != null) {
            v.addProperty("eventTitle", Store.str(ev, "title"));
            v.addProperty("eventShortDescription", Store.str(ev, "description"));
            v.addProperty("eventDescription", Store.str(ev, "description"));
        }
        return v;
    }

    /** {"clientTerms": [...], "eventTerms": [...]}; pending=1 leaves out the ones already accepted. */
    private Object terms(Req r) {
        String userId = termsUser(r);
        boolean pendingOnly = "1".equals(r.p("pending"));
        JsonObject out = new JsonObject();
        for (String type : new String[]{"client", "event"}) {
            JsonArray a = new JsonArray();
            for (JsonObject t : termsOf(userId, type)) {
                if (!pendingOnly || !accepted(userId, t)) a.add(termView(t, userId));
            }
            out.add(type + "Terms", a);
        }
        return out;
    }

    /** {"needAcceptTerms": "true"|"false", "hook": ...}: a mandatory term of the user is unaccepted. */
    private Object needAcceptTerms(Req r) {
        String userId = termsUser(r);
        boolean need = false;
        List<JsonObject> candidates = new ArrayList<>(termsOf(userId, "client"));
        candidates.addAll(termsOf(userId, "event"));
        for (JsonObject t : candidates) {
            if ("mandatory".equals(Store.str(t, "requirement")) && !accepted(userId, t)) need = true;
        }
        return obj("needAcceptTerms", String.valueOf(need), "hook", String.valueOf(need));
    }

    /**
     * Form field terms = [{"currentVersion":V, "accepted":X}] (the app writes the values unquoted,
     * so the versions are picked out with a pattern). Answers the first accepted term.
     */
    private Object acceptTerms(Req r) {
        JsonObject user = self(r, termsUser(r));
        Matcher m = TERM_VERSION.matcher(nz(r.p("terms")));
        JsonObject first = null;
        while (m.find()) {
            for (JsonObject t : db.byField("terms", "currentVersion", m.group(1))) {
                JsonArray acc = Store.arr(user, "_accepted_terms");
                if (!Store.contains(acc, m.group(1))) acc.add(m.group(1));
                if (first == null) first = t;
            }
        }
        if (first == null) throw ApiError.notFound("Term");
        return termView(first, Store.str(user, "id"));
    }
}
