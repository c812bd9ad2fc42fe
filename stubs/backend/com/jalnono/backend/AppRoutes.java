// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// App configuration, events, menus, tabs, banners, maps, web pages, video calls and push.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class AppRoutes extends Routes {

    AppRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        s.route("GET", "apps/{app}", this::client);                          // ClientRequest
        s.route("GET", "apps/{app}/menu/{e}", this::menu);                   // MenuRequest
        s.route("GET", "apps/{app}/additional_tabs/{e}", r -> forEvent(r, "tabs"));   // TabRequest, TabService
        s.route("GET", "apps/{app}/banners/{e}", r -> forEvent(r, "banners"));        // BannerRequest
        s.route("GET", "apps/{app}/maps/{id}", this::maps);                  // MapsService
        s.route("GET", "events", this::events);                              // EventRequest.getEventListRequest
        s.route("GET", "events/categories", r -> list(db.table("event_categories").values(), Store::view)); // EventsService
        s.route("GET", "events/configuration", this::registrationConfiguration); // EventRequest ("//events/configuration")
        s.route("GET", "events/{e}/registration_form", r -> page(r, "Registration form")); // RegistrationPresenter
        s.route("GET", "events/{e}/onetoone/autologin", r -> page(r, "One-to-one meetings")); // OneTwoOneFragment, RegistrationFragment
        s.route("GET", "events/{e}/webview_post_event_survey", r -> page(r, "Post-event survey")); // SurveyRequest, MenuActivity
        s.route("GET", "videocalls/{id}", this::videoCall);                  // VideoCallRequest ("//videocalls")
        s.route("POST", "push", this::push);                                 // PushService
    }

    private void app(Req r) {
        if (!Store.contains(Store.arr(db.client, "_app_ids"), r.var("app"))) throw ApiError.notFound("App");
    }

    /** Client: style, app_version, event_options (one per event; more than one = multi-event). */
    private Object client(Req r) {
        app(r);
        return Store.view(db.client);
    }

    /** Menu {"items": [...], "config": {...}} of the event (MenuRequest passes the event id). */
    private Object menu(Req r) {
        app(r);
        event(r.var("e"));
        List<JsonObject> menus = db.byField("menus", "event_id", r.var("e"));
        if (menus.isEmpty()) throw ApiError.notFound("Menu");
        JsonObject m = Store.view(menus.get(0));
        m.remove("event_id");
        return m;
    }

    /** A plain list of the table's records for the event. */
    private Object forEvent(Req r, String table) {
        app(r);
        event(r.var("e"));
        return list(db.byField(table, "event_id", r.var("e")), Store::view);
    }

    /** Maps of an event, or the one map, named by the last path segment. */
    private Object maps(Req r) {
        app(r);
        String id = r.var("id");
        List<JsonObject> maps = db.where("maps", m -> id.equals(Store.str(m, "event_id")) || id.equals(Store.str(m, "id")));
        if (maps.isEmpty() && db.get("events", id) == null) throw ApiError.notFound("Map");
        return list(maps, Store::view);
    }

    /** {"data": [...]} filtered by id_where_in (comma separated ids; all events when absent). */
    private Object events(Req r) {
        String in = nz(r.p("id_where_in")).trim();
        List<String> ids = Arrays.asList(in.split("\\s*,\\s*"));
        return data(list(db.where("events", e -> in.isEmpty() || ids.contains(Store.str(e, "id"))), Store::view));
    }

    /** {"events": [...]}: registration settings per event; the form flag is the token user's. */
    private Object registrationConfiguration(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : db.table("registration_configuration").values()) {
            JsonObject v = Store.view(c);
            JsonObject mine = myAttendee(r, Store.str(c, "id"));
            v.addProperty("registration_form_completed",
                    mine != null && mine.has("_registration_form_completed") && mine.get("_registration_form_completed").getAsBoolean());
            out.add(v);
        }
        return obj("events", out);
    }

    /**
     * {"videoCall": {...}, "vonage": {"sessionId", "token", "duration"}}; the call's token is
     * derived from the Meet API key (ECLIB_GET_MEET_AP_I_KEY), the session and the user.
     */
    private Object videoCall(Req r) {
        JsonObject user = currentUser(r);
        JsonObject call = db.require("video_calls", r.var("id"), "Video call");
        String eventId = Store.str(call, "event_id");
        if (eventId != null && myAttendee(r, eventId) == null) throw ApiError.notAllowed();
        String session = Store.str(call, "_session_id");
        String token = "T1==" + Store.sha256Hex(db.meetApiKey + ":" + session + ":" + Store.str(user, "id"));
        JsonObject info = Store.view(call);
        info.addProperty("max_participants", call.get("maxParticipants").getAsInt());
        return obj("videoCall", info,
                "vonage", obj("sessionId", session, "token", token, "duration", Store.str(call, "_duration")));
    }

    /** Chat push from SyncChatManager: form to, notification, data, event_id. */
    private Object push(Req r) {
        JsonObject user = currentUser(r);
        event(nz(r.p("event_id")));
        JsonObject note = obj("from_user_id", Store.str(user, "id"), "to", r.p("to"), "event_id", r.p("event_id"),
                "notification", r.p("notification"), "sent_at", String.valueOf(Store.now()));
        db.insert("push_notifications", note);
        return obj("result", true, "id", Store.str(note, "id"));
    }
}
