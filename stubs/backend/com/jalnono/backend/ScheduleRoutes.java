// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Agenda: sessions, days, rooms, streams, speakers, session registration and check-in,
// one-to-one meetings, ratings and notes.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ScheduleRoutes extends Routes {

    ScheduleRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        s.route("GET", "events/{e}/sessions", r -> data(list(eventList("sessions", r), x -> sessionView(r, x)))); // SessionsService
        s.route("GET", "events/{e}/sessions/agenda_data", this::agenda);     // AgendaDataService
        s.route("GET", "events/{e}/streams", r -> list(eventList("streams", r), Store::view));   // StreamRequest
        s.route("GET", "events/{e}/speakers", this::speakers);               // SpeakerRequest (PonentsService with type=)
        s.route("GET", "events/{e}/sessions/{s}/speakers", this::sessionSpeakers); // PonentsService.getPonentsOfSession
        s.route("GET", "events/{e}/speakers/{s}/sessions", this::speakerSessions); // PonentsService.getSessionOfPonentsRequest
        s.route("GET", "events/{e}/sessions/{s}/webview_session_survey", r -> survey(r, "sessions", "Session survey")); // SurveyRequest, SessionDetailPresenter
        s.route("GET", "events/{e}/speakers/{s}/webview_speaker_survey", r -> survey(r, "speakers", "Speaker survey")); // SurveyRequest, SpeakerDetailActivity
        s.route("POST", "events/{e}/attendees/{a}/register_session", r -> registration(r, true));  // SessionsService ("//events")
        s.route("POST", "events/{e}/attendees/{a}/leave_session", r -> registration(r, false));    // SessionsService ("//events")
        s.route("POST", "events/{e}/attendees/{a}/checkin_session", this::checkin); // CheckinRequest
        s.route("GET", "events/{e}/onetoone/confirmed_meetings", this::meetings);   // MeetingsService
        s.route("GET", "users/{u}/rate_speaker/{s}", r -> rate(r, "speakers", false));  // RateService.getPonentRateRequest
        s.route("PUT", "users/{u}/rate_speaker/{s}", r -> rate(r, "speakers", true));   // RateService.getPutUpdatePonentRateRequest
        s.route("GET", "users/{u}/rate_session/{s}", r -> rate(r, "sessions", false));  // RateService.getSessionRateRequest
        s.route("PUT", "users/{u}/rate_session/{s}", r -> rate(r, "sessions", true));   // RateService.getPutUpdateSessionRateRequest
        s.route("GET", "users/{u}/notes", this::notes);                      // NotesService.getRequest
        s.route("POST", "users/{u}/notes", this::addNote);                   // NotesService.getPostRequest
        s.route("PUT", "users/{u}/notes/{n}", this::updateNote);             // NotesService.getPutRequest (".../notes/{n}/")
    }

    private List<JsonObject> eventList(String table, Req r) {
        event(r.var("e"));
        return db.byField(table, "event_id", r.var("e"));
    }

    /** Session as the app's Session model reads it; user_registered is the token user's. */
    private JsonObject sessionView(Req r, JsonObject s) {
        JsonObject v = Store.view(s);
        JsonObject me = myAttendee(r, Store.str(s, "event_id"));
        v.addProperty("user_registered", me != null && Store.contains(Store.arr(s, "_registered"), Store.str(me, "id")));
        v.addProperty("num_speakers", String.valueOf(Store.arr(s, "_speaker_ids").size()));
        return v;
    }

    private JsonObject speakerView(JsonObject sp) {
        JsonObject v = Store.view(sp);
        String id = Store.str(sp, "id");
        v.addProperty("num_sessions", String.valueOf(db.where("sessions", s -> Store.contains(Store.arr(s, "_speaker_ids"), id)).size()));
        return v;
    }

    /** {"days": [...], "rooms": [...], "streams": [...]}. */
    private Object agenda(Req r) {
        return obj("days", list(eventList("days", r), Store::view),
                "rooms", list(db.byField("rooms", "event_id", r.var("e")), Store::view),
                "streams", list(db.byField("streams", "event_id", r.var("e")), Store::view));
    }

    /** {"data": [...], "deleted": []}; a plain list when "type" is sent (PonentsService.getRequest). */
    private Object speakers(Req r) {
        JsonArray all = list(eventList("speakers", r), this::speakerView);
        return r.p("type") != null ? all : obj("data", all, "deleted", new JsonArray());
    }

    private Object sessionSpeakers(Req r) {
        JsonObject s = inEvent("sessions", r.var("e"), r.var("s"), "Session");
        JsonArray out = new JsonArray();
        for (var id : Store.arr(s, "_speaker_ids")) {
            JsonObject sp = db.get("speakers", id.getAsString());
            if (sp != null) out.add(speakerView(sp));
        }
        return out;
    }

    /** [SessionPonent]: the speaker's sessions, with the stream colour. */
    private Object speakerSessions(Req r) {
        inEvent("speakers", r.var("e"), r.var("s"), "Speaker");
        return list(db.where("sessions", s -> Store.contains(Store.arr(s, "_speaker_ids"), r.var("s"))), s -> {
            JsonObject v = sessionView(r, s);
            JsonObject stream = db.get("streams", Store.str(s, "event_stream_id"));
            v.addProperty("session_color", stream == null ? "" : Store.str(stream, "color"));
            v.addProperty("type", "session");
            return v;
        });
    }

    private Object survey(Req r, String table, String title) {
        JsonObject item = inEvent(table, r.var("e"), r.var("s"), table.equals("sessions") ? "Session" : "Speaker");
        String name = table.equals("sessions") ? Store.str(item, "title") : Store.str(item, "first_name") + " " + Store.str(item, "last_name");
        return page(r, title + ": " + name);
    }

    /**
     * JSON body {"session_id": n}, for the caller's own attendee {a} of event {e}. Errors carry a
     * JSON:API "errors" list, which is what SessionsService parses.
     */
    private Object registration(Req r, boolean join) {
        String eventId = r.var("e");
        if (db.get("events", eventId) == null) throw ApiError.jsonApi(404, "Event not found");
        JsonObject me;
        try {
            me = ownAttendee(r, eventId, r.var("a"));
        } catch (ApiError e) {
            throw ApiError.jsonApi(e.status, e.getMessage());
        }
        String sessionId = nz(r.p("session_id"));
        JsonObject s = db.get("sessions", sessionId);
        if (s == null || !eventId.equals(Store.str(s, "event_id"))) throw ApiError.jsonApi(404, "Session not found");
        JsonArray registered = Store.arr(s, "_registered");
        String attendeeId = Store.str(me, "id");
        if (join && !Store.contains(registered, attendeeId)) {
            if (!s.get("is_registrable").getAsBoolean()) throw ApiError.jsonApi(422, "This session does not take registrations");
            if (registered.size() >= s.get("register_capacity").getAsInt()) throw ApiError.jsonApi(422, "This session is full");
            registered.add(attendeeId);
        } else if (!join) {
            Store.removeValue(registered, attendeeId);
        }
        return obj("session_id", sessionId, "attendee_id", attendeeId, "registered", join);
    }

    /**
     * Form checkin=1, session_id, for the token user's attendee named in the path. Answers
     * {"result": true} (CheckinResult).
     */
    private Object checkin(Req r) {
        String eventId = r.var("e");
        event(eventId);
        JsonObject me = inEvent("attendees", eventId, r.var("a"), "Attendee");
        if (!Store.str(me, "user_id").equals(Store.str(currentUser(r), "id"))) throw ApiError.notAllowed();
        JsonObject s = inEvent("sessions", eventId, nz(r.p("session_id")), "Session");
        JsonArray checkins = Store.arr(me, "_checkins");
        if ("0".equals(r.p("checkin"))) Store.removeValue(checkins, Store.str(s, "id"));
        else if (!Store.contains(checkins, Store.str(s, "id"))) checkins.add(Store.str(s, "id"));
        return obj("result", true);
    }

    /** [Meeting] of the token's user; members are the other participants. */
    private Object meetings(Req r) {
        event(r.var("e"));
        String me = Store.str(currentUser(r), "id");
        return list(db.where("meetings", m -> r.var("e").equals(Store.str(m, "event_id")) && Store.contains(Store.arr(m, "_user_ids"), me)), m -> {
            JsonObject v = Store.view(m);
            v.remove("event_id");
            JsonArray members = new JsonArray();
            for (var uid : Store.arr(m, "_user_ids")) {
                if (uid.getAsString().equals(me)) continue;
                JsonObject u = db.get("users", uid.getAsString());
                if (u == null) continue;
                members.add(obj("real_user_id", Store.str(u, "id"), "first_name", Store.str(u, "first_name"),
                        "last_name", Store.str(u, "last_name"), "company", Store.str(u, "company"),
                        "role", Store.str(u, "role"), "photo_url", Store.str(u, "photo_url")));
            }
            v.add("members", members);
            return v;
        });
    }

    /** {"id", "userId", "speakerId"|"sessionId", "rate"}; "0" until the user rates. PUT body {"rate": "4.0"}. */
    private Object rate(Req r, String table, boolean write) {
        JsonObject user = self(r, r.var("u"));
        String kind = table.equals("speakers") ? "speaker" : "session";
        db.require(table, r.var("s"), kind.equals("speaker") ? "Speaker" : "Session");
        String uid = Store.str(user, "id");
        JsonObject rating = null;
        for (JsonObject x : db.byField("ratings", "target_id", r.var("s"))) {
            if (kind.equals(Store.str(x, "kind")) && uid.equals(Store.str(x, "user_id"))) rating = x;
        }
        if (write) {
            String value = nz(r.p("rate")).trim();
            double d;
            try {
                d = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                d = -1;
            }
            if (d < 0 || d > 5) throw ApiError.of(422, "Invalid rate", "rate must be a number from 0 to 5");
            if (rating == null) rating = db.insert("ratings", obj("kind", kind, "user_id", uid, "target_id", r.var("s")));
            rating.addProperty("rate", value);
        }
        return obj("id", rating == null ? null : Store.str(rating, "id"), "userId", uid,
                kind + "Id", r.var("s"), "rate", rating == null ? "0" : Store.str(rating, "rate"));
    }

    // ---- notes ----

    private static JsonObject noteView(JsonObject n) {
        return obj("id", Store.str(n, "id"), "user_id", Store.str(n, "user_id"), "note", Store.str(n, "note"),
                "resource_type", Store.str(n, "resource_type"), "resource_id", Store.str(n, "resource_id"));
    }

    private Object notes(Req r) {
        self(r, r.var("u"));
        return list(db.byField("notes", "user_id", r.var("u")), ScheduleRoutes::noteView);
    }

    /** Form note, resource_type, resource_id; answers the new Note. */
    private Object addNote(Req r) {
        self(r, r.var("u"));
        if (r.p("note") == null || r.p("resource_type") == null || r.p("resource_id") == null) {
            throw ApiError.of(422, "Missing note fields", "note, resource_type and resource_id are required");
        }
        return noteView(db.insert("notes", obj("user_id", r.var("u"), "note", r.p("note"),
                "resource_type", r.p("resource_type"), "resource_id", r.p("resource_id"))));
    }

    /** JSON body note, resource_type, resource_id; answers the updated Note. */
    private Object updateNote(Req r) {
        self(r, r.var("u"));
        JsonObject n = db.require("notes", r.var("n"), "Note");
        if (!r.var("u").equals(Store.str(n, "user_id"))) throw ApiError.notFound("Note");
        for (String f : new String[]{"note", "resource_type", "resource_id"}) {
            if (r.p(f) != null) n.addProperty(f, r.p(f));
        }
        return noteView(n);
    }
}
