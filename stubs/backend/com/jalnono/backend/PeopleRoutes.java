// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Attendees, matchmaking, registration questions, leaderboard, sponsors, exhibitors, files,
// share links, leads and exhibitor visits.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PeopleRoutes extends Routes {

    /** Path word of FilesService / ShareService -> table and name used in 404s. */
    private static final Map<String, String[]> KINDS = Map.of(
            "speakers", new String[]{"speakers", "Speaker"},
            "sponsors", new String[]{"sponsors", "Sponsor"},
            "sessions", new String[]{"sessions", "Session"},
            "exhibitors", new String[]{"exhibitors", "Exhibitor"},
            "attendees", new String[]{"attendees", "Attendee"});

    PeopleRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        s.route("GET", "events/{e}/attendees", this::attendees);             // AttendeeRequest (list, user_id filter)
        s.route("GET", "events/{e}/attendees/{a}", this::attendeeInfo);      // AttendeeRequest.getAttendeeInfoRequest
        s.route("GET", "events/{e}/matchmaking/{a}/highlighted", this::highlighted); // AttendeeRequest ("/api/v2//events")
        s.route("GET", "events/{e}/matchmaking/{a}/starred", this::starred); // AttendeeRequest ("/api/v2//events")
        s.route("GET", "events/{e}/questions_filters", this::questionFilters);         // AttendeeRequest
        s.route("GET", "events/{e}/questions_filters_responses", this::questionAnswers); // AttendeeRequest
        s.route("GET", "events/{e}/attendees/{a}/registration_questionarie", r -> questionnaire(r, false)); // UserService
        s.route("GET", "events/{e}/attendees/{a}/public_registration_questionarie", r -> questionnaire(r, true)); // AttendeesService, UserService
        s.route("GET", "events/{e}/attendees/classification", this::classification);   // LeaderboardRequest.getClassificationList
        s.route("GET", "events/{e}/attendees/{a}/classification", this::myClassification); // LeaderboardRequest.getMyClassificationList
        s.route("GET", "events/{e}/sponsors", r -> data(list(inEventList("sponsors", r), Store::view)));   // SponsorRequest
        s.route("GET", "events/{e}/sponsors_categories", r -> list(inEventList("sponsor_categories", r), Store::view)); // SponsorService
        s.route("GET", "events/{e}/exhibitors", r -> data(list(inEventList("exhibitors", r), Store::view))); // ExhibitorService ("//events")
        s.route("GET", "events/{e}/exhibitors/categories", this::exhibitorFilter);     // ExhibitorFilterService
        for (String kind : new String[]{"speakers", "sponsors", "sessions", "exhibitors"}) {
            s.route("GET", "events/{e}/" + kind + "/{id}/files", r -> files(r, kind)); // FilesService
        }
        for (String kind : new String[]{"sessions", "sponsors", "speakers", "attendees", "exhibitors"}) {
            s.route("GET", "events/{e}/" + kind + "/{id}/share_url", r -> shareUrl(r, kind)); // ShareService
        }
        s.route("GET", "events/{e}/leads", this::leads);                     // LeadsService.getRequest
        s.route("POST", "events/{e}/leads", this::saveLead);                 // LeadsService.getPostRequest
        s.route("GET", "events/{e}/attendees/{a}/exhibitors_visited", this::visits);   // ExhibitorService.getVisitedRequest
        s.route("POST", "events/{e}/attendees/{a}/visit_exhibitor/{x}", this::visit);  // ExhibitorService.setVisitedPostRequest
    }

    private List<JsonObject> inEventList(String table, Req r) {
        event(r.var("e"));
        return db.byField(table, "event_id", r.var("e"));
    }

    // ---- attendees ----

    /** {"data": [...]}; user_id narrows it to that user's attendee record. */
    private Object attendees(Req r) {
        JsonObject ev = event(r.var("e"));
        checkAttendeeAccess(r, ev);
        String uid = r.p("user_id");
        return data(list(db.where("attendees", a -> r.var("e").equals(Store.str(a, "event_id"))
                && (uid == null || uid.equals(Store.str(a, "user_id")))), Store::view));
    }

    private Object attendeeInfo(Req r) {
        checkAttendeeAccess(r, event(r.var("e")));
        return Store.view(attendee(r.var("e"), r.var("a")));
    }

    /**
     * {"attendees": [...]} suggested for the caller's attendee: the others, most shared
     * registration answers first, minus the "reviewed" ids, after skipping "skip" of them.
     */
    private Object highlighted(Req r) {
        JsonObject me = ownAttendee(r, r.var("e"), r.var("a"));
        Set<String> reviewed = new HashSet<>(Arrays.asList(nz(r.p("reviewed")).split(",")));
        Set<String> mine = answerValues(me);
        List<JsonObject> candidates = db.where("attendees", a -> r.var("e").equals(Store.str(a, "event_id"))
                && !Store.str(a, "id").equals(Store.str(me, "id")) && !reviewed.contains(Store.str(a, "id")));
        candidates.sort(Comparator.comparingInt((JsonObject a) -> -shared(mine, a)).thenComparing(a -> Store.str(a, "id")));
        int skip = parseInt(r.p("skip"), 0);
        JsonArray out = new JsonArray();
        for (int i = skip; i < candidates.size(); i++) {
            JsonObject a = candidates.get(i);
            out.add(obj("attendee_id", Store.str(a, "id"), "user_id", Store.str(a, "user_id"),
                    "first_name", Store.str(a, "first_name"), "last_name", Store.str(a, "last_name"),
                    "company", Store.str(a, "company"), "role", Store.str(a, "role"),
                    "photo_url", Store.str(a, "photo_url"), "order", String.valueOf(out.size() + 1)));
        }
        return obj("attendees", out);
    }

    private static int shared(Set<String> mine, JsonObject other) {
        int n = 0;
        for (String v : answerValues(other)) if (mine.contains(v)) n++;
        return n;
    }

    private static Set<String> answerValues(JsonObject attendee) {
        Set<String> out = new HashSet<>();
        if (attendee.has("_answers")) {
            for (Map.Entry<String, JsonElement> e : attendee.getAsJsonObject("_answers").entrySet()) {
                for (String v : values(e.getValue())) out.add(e.getKey() + "=" + v);
            }
        }
        return out;
    }

    private static List<String> values(JsonElement answer) {
        List<String> out = new ArrayList<>();
        if (answer == null || answer.isJsonNull()) return out;
        if (answer.isJsonArray()) for (JsonElement e : answer.getAsJsonArray()) out.add(e.getAsString());
        else out.add(answer.getAsString());
        return out;
    }

    /** {"attendee_ids": [...]} starred for the caller's attendee. */
    private Object starred(Req r) {
        JsonObject me = ownAttendee(r, r.var("e"), r.var("a"));
        return obj("attendee_ids", Store.arr(me, "_starred").deepCopy());
    }

    /** {"<question id>": {"title", "order", "options": {"<option id>": name}}} of the filter questions. */
    private Object questionFilters(Req r) {
        event(r.var("e"));
        JsonObject out = new JsonObject();
        for (JsonObject q : questions(r.var("e"))) {
            if (!q.get("_filter").getAsBoolean()) continue;
            out.add(Store.str(q, "id"), obj("title", Store.str(q, "question"), "order", q.get("order").getAsInt(),
                    "options", q.getAsJsonObject("options").deepCopy()));
        }
        return out;
    }

    /** {"<user id>": [option names]}: each attendee's answers to the filter questions. */
    private Object questionAnswers(Req r) {
        JsonObject ev = event(r.var("e"));
        checkAttendeeAccess(r, ev);
        JsonObject out = new JsonObject();
        for (JsonObject a : db.byField("attendees", "event_id", r.var("e"))) {
            JsonArray names = new JsonArray();
            JsonObject answers = a.has("_answers") ? a.getAsJsonObject("_answers") : new JsonObject();
            for (JsonObject q : questions(r.var("e"))) {
                if (q.get("_filter").getAsBoolean()) for (String v : values(answers.get(Store.str(q, "id")))) names.add(v);
            }
            out.add(Store.str(a, "user_id"), names);
        }
        return out;
    }

    /**
     * [{"id", "question", "response", "language", "type"}]. The public variant shows the public
     * questions of any attendee; the full one only the caller's own. (The app takes any body
     * containing "status" as an error, so nothing here may contain that word.)
     */
    private Object questionnaire(Req r, boolean publicOnly) {
        JsonObject ev = event(r.var("e"));
        JsonObject a;
        if (publicOnly) {
            checkAttendeeAccess(r, ev);
            a = attendee(r.var("e"), r.var("a"));
        } else {
            a = ownAttendee(r, r.var("e"), r.var("a"));
        }
        JsonObject answers = a.has("_answers") ? a.getAsJsonObject("_answers") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonObject q : questions(r.var("e"))) {
            if (publicOnly && !q.get("_public").getAsBoolean()) continue;
            out.add(obj("id", Store.str(q, "id"), "question", Store.str(q, "question"),
                    "response", String.join(", ", values(answers.get(Store.str(q, "id")))),
                    "language", Store.str(ev, "default_language"), "type", Store.str(q, "type")));
        }
        return out;
    }

    // ---- leaderboard ----

    private List<JsonObject> ranking(String eventId) {
        List<JsonObject> all = db.byField("attendees", "event_id", eventId);
        all.sort(Comparator.comparingInt((JsonObject a) -> -points(a)).thenComparing(a -> Store.str(a, "id")));
        return all;
    }

    private static int points(JsonObject a) {
        return a.has("_points") ? a.get("_points").getAsInt() : 0;
    }

    private static JsonObject rankView(JsonObject a, int rank) {
        return obj("id", Store.str(a, "id"), "user_id", Store.str(a, "user_id"), "first_name", Store.str(a, "first_name"),
                "last_name", Store.str(a, "last_name"), "photo_url", Store.str(a, "photo_url"),
                "points", points(a), "rank", rank);
    }

    /** [LeaderboardAttendee] from rank offset+1, at most limit rows, most points first. */
    private Object classification(Req r) {
        checkAttendeeAccess(r, event(r.var("e")));
        List<JsonObject> all = ranking(r.var("e"));
        int offset = Math.max(0, parseInt(r.p("offset"), 0));
        int limit = Math.max(0, parseInt(r.p("limit"), 20));
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) out.add(rankView(all.get(i), i + 1));
        return out;
    }

    /** The "limit" rows around the given attendee (LeaderBoardContainerActivity passes its attendee id). */
    private Object myClassification(Req r) {
        checkAttendeeAccess(r, event(r.var("e")));
        JsonObject me = attendee(r.var("e"), r.var("a"));
        List<JsonObject> all = ranking(r.var("e"));
        int limit = Math.max(1, parseInt(r.p("limit"), 5));
        int at = all.indexOf(me);
        int start = Math.max(0, Math.min(at - limit / 2, all.size() - limit));
        JsonArray out = new JsonArray();
        for (int i = start; i < all.size() && i < start + limit; i++) out.add(rankView(all.get(i), i + 1));
        return out;
    }

    // ---- exhibitors, files, share ----

    /** {"categories": [...], "groups": [...]} (ExhibitorFilter). */
    private Object exhibitorFilter(Req r) {
        return obj("categories", list(inEventList("exhibitor_categories", r), Store::view),
                "groups", list(db.byField("exhibitor_groups", "event_id", r.var("e")), Store::view));
    }

    /** [{"id", "title", "url", "mime"}] attached to the speaker/sponsor/session/exhibitor. */
    private Object files(Req r, String kind) {
        event(r.var("e"));
        String[] k = KINDS.get(kind);
        inEvent(k[0], r.var("e"), r.var("id"), k[1]);
        return list(db.where("files", f -> kind.equals(Store.str(f, "owner_type")) && r.var("id").equals(Store.str(f, "owner_id"))),
                f -> obj("id", Store.str(f, "id"), "title", Store.str(f, "title"), "url", Store.str(f, "url"), "mime", Store.str(f, "mime")));
    }

    /** {"url": public page of the item}. */
    private Object shareUrl(Req r, String kind) {
        JsonObject ev = event(r.var("e"));
        String[] k = KINDS.get(kind);
        if (kind.equals("attendees")) checkAttendeeAccess(r, ev);
        inEvent(k[0], r.var("e"), r.var("id"), k[1]);
        return obj("url", Store.str(ev, "url") + "/" + kind + "/" + r.var("id"));
    }

    // ---- leads ----

    private JsonArray myLeads(String eventId, String userId) {
        return list(db.where("leads", l -> eventId.equals(Store.str(l, "event_id")) && userId.equals(Store.str(l, "user_id"))),
                l -> {
                    JsonObject v = Store.view(l);
                    v.remove("event_id");
                    return v;
                });
    }

    /** [Lead] saved by the token's user in the event. */
    private Object leads(Req r) {
        event(r.var("e"));
        return myLeads(r.var("e"), Store.str(currentUser(r), "id"));
    }

    /**
     * Form attendee_id, rate, note, swap_and_save ("true" also gives the scanned attendee a lead
     * for the caller). Saves or updates the caller's lead and answers the caller's leads.
     */
    private Object saveLead(Req r) {
        String eventId = r.var("e");
        event(eventId);
        String me = Store.str(currentUser(r), "id");
        JsonObject scanned = attendee(eventId, nz(r.p("attendee_id")));
        upsertLead(eventId, me, Store.str(scanned, "id"), r.p("rate"), r.p("note"));
        if ("true".equals(r.p("swap_and_save"))) {
            JsonObject mine = attendeeOfUser(eventId, me);
            if (mine == null) throw ApiError.notAllowed();
            upsertLead(eventId, Store.str(scanned, "user_id"), Store.str(mine, "id"), null, null);
        }
        return myLeads(eventId, me);
    }

    private void upsertLead(String eventId, String owner, String attendeeId, String rate, String note) {
        JsonObject lead = null;
        for (JsonObject l : db.byField("leads", "user_id", owner)) {
            if (eventId.equals(Store.str(l, "event_id")) && attendeeId.equals(Store.str(l, "attendee_id"))) lead = l;
        }
        if (lead == null) {
            lead = db.insert("leads", obj("event_id", eventId, "user_id", owner, "attendee_id", attendeeId, "rate", "0", "note", ""));
        }
        if (rate != null) lead.addProperty("rate", rate);
        if (note != null) lead.addProperty("note", note);
    }

    // ---- exhibitor visits ----

    private JsonArray visitList(String eventId, String attendeeId) {
        return list(db.where("exhibitor_visits", v -> eventId.equals(Store.str(v, "event_id"))
                && attendeeId.equals(Store.str(v, "attendee_id"))),
                v -> obj("exhibitor_id", Store.str(v, "exhibitor_id"), "visited_at", Store.str(v, "visited_at")));
    }

    /** [{"exhibitor_id", "visited_at"}] of the caller's attendee. */
    private Object visits(Req r) {
        JsonObject me = ownAttendee(r, r.var("e"), r.var("a"));
        return visitList(r.var("e"), Store.str(me, "id"));
    }

    /** Records a visit (query allowed_information_sharing=0|1) and answers the visit list. */
    private Object visit(Req r) {
        JsonObject me = ownAttendee(r, r.var("e"), r.var("a"));
        JsonObject ex = inEvent("exhibitors", r.var("e"), r.var("x"), "Exhibitor");
        String attendeeId = Store.str(me, "id");
        boolean known = !db.where("exhibitor_visits", v -> attendeeId.equals(Store.str(v, "attendee_id"))
                && Store.str(ex, "id").equals(Store.str(v, "exhibitor_id"))).isEmpty();
        if (!known) {
            String at = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.now());
            db.insert("exhibitor_visits", obj("event_id", r.var("e"), "attendee_id", attendeeId,
                    "exhibitor_id", Store.str(ex, "id"), "visited_at", at,
                    "allowed_information_sharing", "1".equals(r.p("allowed_information_sharing"))));
        }
        return visitList(r.var("e"), attendeeId);
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
