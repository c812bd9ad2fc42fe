// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// App configuration, events, menus, tabs, banners, maps, web pages (the registration form among
// them), video calls and push.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AppRoutes extends Routes {

    /** Keys of the registration forms given out, each naming the attendee it was given to. */
    private final Map<String, String> forms = new HashMap<>();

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
        s.route("GET", "events/{e}/registration_form", this::registrationForm);   // RegistrationPresenter
        s.openRoute("POST", "events/{e}/registration_form", this::sendRegistrationForm); // the form's page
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
     * The event's registration questions as a form for the token user's attendee. The page posts
     * without the app's headers, so the form carries a key that names that attendee.
     */
    private Object registrationForm(Req r) {
        event(r.var("e"));
        JsonObject mine = myAttendee(r, r.var("e"));
        if (mine == null) throw ApiError.notAllowed();
        String key = UUID.randomUUID().toString();
        forms.put(key, Store.str(mine, "id"));
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"/api/v2/events/" + esc(r.var("e"))
                + "/registration_form\"><input type=\"hidden\" name=\"form\" value=\"" + key + "\">");
        for (JsonObject q : questions(r.var("e"))) {
            String id = Store.str(q, "id");
            form.append("<p>").append(esc(Store.str(q, "question"))).append("</p>");
            if ("text".equals(Store.str(q, "type"))) form.append("<input type=\"text\" name=\"").append(id).append("\">");
            if ("select".equals(Store.str(q, "type"))) form.append("<select name=\"").append(id).append("\">");
            for (Map.Entry<String, JsonElement> o : q.getAsJsonObject("options").entrySet()) {
                String name = esc(o.getValue().getAsString());
                if ("select".equals(Store.str(q, "type"))) form.append("<option>").append(name).append("</option>");
                else form.append("<label><input type=\"checkbox\" name=\"").append(id).append('.').append(o.getKey())
                        .append("\" value=\"").append(name).append("\">").append(name).append("</label>");
            }
            if ("select".equals(Store.str(q, "type"))) form.append("</select>");
        }
        return page(r, "Registration form", form.append("<button type=\"submit\">Send</button></form>").toString());
    }

    /**
     * The sent form: the answers go to the attendee its key names (one of this event's), whose
     * form is then done; the answer page tells the app through its bridge.
     */
    private Object sendRegistrationForm(Req r) {
        event(r.var("e"));
        JsonObject a = db.get("attendees", forms.get(nz(r.p("form"))));
        if (a == null || !r.var("e").equals(Store.str(a, "event_id"))) throw ApiError.notAllowed();
        JsonObject answers = a.has("_answers") ? a.getAsJsonObject("_answers") : new JsonObject();
        for (JsonObject q : questions(r.var("e"))) {
            String id = Store.str(q, "id");
            if ("multiselect".equals(Store.str(q, "type"))) {
                JsonArray picked = new JsonArray();
                r.params.forEach((k, v) -> {
                    if (k.startsWith(id + ".")) picked.add(v);
                });
                answers.add(id, picked);
            } else if (r.p(id) != null) {
                answers.addProperty(id, r.p(id));
            }
        }
        a.add("_answers", answers);
        a.addProperty("_registration_form_completed", true);
        return BackendServer.Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Registration form</title>"
                + "</head><body><p>Thank you, your registration is complete.</p><script>Android.callBackApplication(true, \""
                + esc(r.var("e")) + "\");</script></body></html>");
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
