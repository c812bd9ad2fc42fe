// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Shared helpers of the route classes: who is calling, id lookups, small JSON builders.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

abstract class Routes {

    final Store db;

    Routes(Store db) {
        this.db = db;
    }

    abstract void register(BackendServer server);

    // ---- the caller ----

    /** Id of the user that logged in with this request's token, or null. */
    static String userId(Req r) {
        return r.grant == null ? null : r.grant.userId;
    }

    /** The token's user; 403 "Action not allowed" when nobody logged in with this token. */
    JsonObject currentUser(Req r) {
        String id = userId(r);
        if (id == null) throw ApiError.notAllowed();
        return db.require("users", id, "User");
    }

    /** The user named in the path, who must be the token's user. */
    JsonObject self(Req r, String pathUserId) {
        db.require("users", pathUserId, "User");
        JsonObject me = currentUser(r);
        if (!pathUserId.equals(Store.str(me, "id"))) throw ApiError.notAllowed();
        return me;
    }

    // ---- events and attendees ----

    JsonObject event(String id) {
        return db.require("events", id, "Event");
    }

    /** The attendee record of the token's user in the event, or null. */
    JsonObject myAttendee(Req r, String eventId) {
        String uid = userId(r);
        return uid == null ? null : attendeeOfUser(eventId, uid);
    }

    JsonObject attendeeOfUser(String eventId, String userId) {
        for (JsonObject a : db.byField("attendees", "event_id", eventId)) {
            if (userId.equals(Store.str(a, "user_id"))) return a;
        }
        return null;
    }

    /** An attendee of the event named by its attendee id (or, failing that, its user id); 404 otherwise. */
    JsonObject attendee(String eventId, String ref) {
        JsonObject a = db.get("attendees", ref);
        if (a != null && eventId.equals(Store.str(a, "event_id"))) return a;
        a = attendeeOfUser(eventId, ref);
        if (a == null) throw ApiError.notFound("Attendee");
        return a;
    }

    /** An attendee record that belongs to the token's user. */
    JsonObject ownAttendee(Req r, String eventId, String ref) {
        JsonObject a = attendee(eventId, ref);
        if (!Store.str(a, "user_id").equals(Store.str(currentUser(r), "id"))) throw ApiError.notAllowed();
        return a;
    }

    /** Attendee data of a private event is only for its attendees. */
    void checkAttendeeAccess(Req r, JsonObject event) {
        if ("1".equals(Store.str(event, "private_event")) && myAttendee(r, Store.str(event, "id")) == null) {
            throw ApiError.noAttendeeAccess();
        }
    }

    /** A record of the table that belongs to the event; 404 otherwise. */
    JsonObject inEvent(String table, String eventId, String id, String what) {
        JsonObject o = db.require(table, id, what);
        if (!eventId.equals(Store.str(o, "event_id"))) throw ApiError.notFound(what);
        return o;
    }

    /** The event's registration questions in their order. */
    List<JsonObject> questions(String eventId) {
        List<JsonObject> qs = db.byField("registration_questions", "event_id", eventId);
        qs.sort(Comparator.comparingInt(q -> q.get("order").getAsInt()));
        return qs;
    }

    /** A small HTML page, for the URLs the app opens in a WebView with its token headers. */
    BackendServer.Resp page(Req r, String title) {
        return page(r, title, "");
    }

    /** The same page with more HTML at its end. */
    BackendServer.Resp page(Req r, String title, String body) {
        JsonObject ev = event(r.var("e"));
        JsonObject user = userId(r) == null ? null : db.get("users", userId(r));
        String who = user == null ? "Guest" : Store.str(user, "first_name") + " " + Store.str(user, "last_name");
        return BackendServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + esc(Store.str(ev, "title")) + "</p><p>" + esc(who)
                + "</p>" + body + "</body></html>");
    }

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- JSON builders ----

    static JsonArray list(Collection<JsonObject> items, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(view.apply(o));
        return a;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String k = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v instanceof Number n) o.addProperty(k, n);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    /** {"data": [...]}, the list wrapper of the app's List*DTO models. */
    static JsonObject data(JsonArray items) {
        return obj("data", items);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
